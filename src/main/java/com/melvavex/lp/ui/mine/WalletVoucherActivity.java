/*
 * Shows the user's vouchers in three pages of a ViewPager, each with a tab text view above it.
 * onCreate binds views, registers with EventBus and calls initView, which reads optional category
 * and productPrice extras, wires the tabs and pager to topTabs and opens the page given by
 * TAB_INDEX. PanelFragments builds the pages and passes category and productPrice only to the
 * first. topTabs restyles the tabs when the current tab changes, and onMonthed keeps the id and
 * amount of the last posted VoucherItem. onDestroy unregisters from EventBus, pairing the register
 * in onCreate.
 */
package com.melvavex.lp.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseFragmentActivity;
import com.melvavex.core.logger.Logger;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.VoucherItem;
import com.melvavex.lp.widgets.TopTabs;
import com.melvavex.resources.RedirectUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

//我的优惠券
public class WalletVoucherActivity extends BaseFragmentActivity {


    @Bind(R.id.subject_tv)
    TextView subject_tv;
    @Bind(R.id.wallet_voucher_ky)
    TextView wallet_voucher_ky;
    @Bind(R.id.wallet_voucher_sy)
    TextView wallet_voucher_sy;
    @Bind(R.id.wallet_voucher_gq)
    TextView wallet_voucher_gq;
    @Bind(R.id.concern_list_vp)
    ViewPager concern_list_vp;

    /**
     * Stays 0 when no extras arrive, and Bundle.getInt also returns 0 for a missing key; 0 makes
     * the first page use its no-argument constructor.
     */
    private int category;
    private double productPrice;


    /**
     * Each case first resets all three tabs through initTextView, then highlights the tab for
     * newTab, so for 0 to 2 exactly one tab ends highlighted. Any exception thrown while restyling
     * is logged, not rethrown.
     */
    private TopTabs topTabs = new TopTabs() {
        @Override
        protected void onTabChanged(int newTab) {
            try {
                switch (newTab) {
                case 0:
                    initTextView();
                    wallet_voucher_ky.setTextColor(getResources().getColor(R.color.white_color));
                    wallet_voucher_ky.setBackgroundColor(getResources().getColor(R.color.buy_radio_color));
                    break;
                case 1:

                        initTextView();
                        wallet_voucher_sy.setTextColor(getResources().getColor(R.color.white_color));
                        wallet_voucher_sy.setBackgroundColor(getResources().getColor(R.color.buy_radio_color));


                    break;
                case 2:

                        initTextView();
                        wallet_voucher_gq.setTextColor(getResources().getColor(R.color.white_color));
                        wallet_voucher_gq.setBackgroundColor(getResources().getColor(R.color.buy_radio_color));


                    break;

                }
            } catch (Exception e) {
                Logger.L.error("selecte tab item error:", e);
            }
        }
    };



    private String voucherId = "";
    private String voucherPrice = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_voucher_view);
        ButterKnife.bind(this);
        // Registration makes onMonthed receive posted VoucherItem events until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {


        subject_tv.setText("我的抵用券");
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            category = bundle.getInt("category");
            productPrice = bundle.getDouble("productPrice");
        }
        // Defaults to the first page when the caller passes no TAB_INDEX.
        int tabindex = getIntent().getIntExtra("TAB_INDEX", 0);
        // Must come before the adapter and listeners below, which read getTabnum for the page
        // count and offscreen limit.
        topTabs.setTabnum(3);
        // These replace the listeners ButterKnife attached during bind, since a view keeps one
        // click listener, so tab taps reach topTabs rather than onClick.
        wallet_voucher_ky.setOnClickListener(topTabs.new FragmentTabClickListener(concern_list_vp, 0));
        wallet_voucher_sy.setOnClickListener(topTabs.new FragmentTabClickListener(concern_list_vp, 1));
        wallet_voucher_gq.setOnClickListener(topTabs.new FragmentTabClickListener(concern_list_vp, 2));
        topTabs.initTabLineWidth(this, null, topTabs.getTabnum());
        concern_list_vp.setAdapter(new PanelFragments(getSupportFragmentManager()));
        concern_list_vp.setCurrentItem(tabindex);
        concern_list_vp.setOnPageChangeListener(topTabs.new OnTabsPageChangeListener(null, topTabs.getTabnum()));
        // With three pages, a limit of 3 keeps every page alive once created, so switching tabs
        // does not rebuild fragments.
        concern_list_vp.setOffscreenPageLimit(topTabs.getTabnum());
    }

    @OnClick({R.id.return_ib, R.id.wallet_voucher_ky, R.id.wallet_voucher_sy, R.id.wallet_voucher_gq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_ib:
                RedirectUtils.finishActivity(this);
                break;
        }
    }


    private class PanelFragments extends FragmentPagerAdapter {

        public PanelFragments(FragmentManager fm) {
            super(fm);
        }

        /**
         * Example: category 5 gives page 0 from newInstance(5, productPrice), while category 0
         * gives a plain WalletVoucherOneFragment. Index 1 gives the second fragment and any other
         * index the third.
         */
        @Override
        public Fragment getItem(int i) {
            if (i==0) {
                WalletVoucherOneFragment wvof = new WalletVoucherOneFragment();
                if(category!=0){
                    wvof = WalletVoucherOneFragment.newInstance(category,productPrice);
                }
                return wvof;
            } else if (i == 1) {
                return new WalletVoucherTwoFragment();
            } else {
                return new WalletVoucherThreeFragment();
            }
        }

        @Override
        public int getCount() {
            // Returns 3, because initView calls setTabnum(3) before creating this adapter.
            return topTabs.getTabnum();
        }

    }

    /**
     * Runs on the main thread for each posted VoucherItem; a later item overwrites the earlier id
     * and amount.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMonthed(VoucherItem item){
        voucherId = item.getId();
        voucherPrice = item.getCouponAmount();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets the unselected look, black text on white, on all three tabs; onTabChanged then
     * overrides it for one tab.
     */
    private void initTextView(){
        wallet_voucher_ky.setTextColor(getResources().getColor(R.color.text_black));

        wallet_voucher_sy.setTextColor(getResources().getColor(R.color.text_black));

        wallet_voucher_gq.setTextColor(getResources().getColor(R.color.text_black));

        wallet_voucher_ky.setBackgroundColor(getResources().getColor(R.color.white_color));
        wallet_voucher_sy.setBackgroundColor(getResources().getColor(R.color.white_color));
        wallet_voucher_gq.setBackgroundColor(getResources().getColor(R.color.white_color));
    }


}
