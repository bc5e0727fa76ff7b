/*
 * Shows a three-tab screen: a ViewPager holds one MyWalletYgOneFragment per tab, and three header
 * layouts above it act as the tabs. onCreate inflates the layout and binds the views, then
 * initView gives topTabs a count of three before attaching the tab click listeners and the
 * adapter; the adapter also reads that count as its page count. topTabs' onTabChanged repaints the
 * headers by first resetting all three through initViewColor and then highlighting the chosen one.
 * The starting tab comes from the TAB_INDEX intent extra, and the return button finishes the
 * activity.
 */
package com.melvavex.lp.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.core.logger.Logger;
import com.melvavex.lp.R;
import com.melvavex.lp.widgets.TopTabs;
import com.melvavex.resources.RedirectUtils;

public class MyWalletYgActivity extends BaseAppCompatActivity {

    @Bind(R.id.subject_tv)
    TextView subject_tv;

    @Bind(R.id.my_wallet_yg_dhg_text)
    TextView my_wallet_yg_dhg_text;
    @Bind(R.id.my_wallet_yg_dhg_)
    TextView my_wallet_yg_dhg_;

    @Bind(R.id.my_wallet_yg_yhg_text)
    TextView my_wallet_yg_yhg_text;
    @Bind(R.id.my_wallet_yg_yhg_)
    TextView my_wallet_yg_yhg_;

    @Bind(R.id.my_wallet_yg_yswc_text)
    TextView my_wallet_yg_yswc_text;
    @Bind(R.id.my_wallet_yg_yswc_)
    TextView my_wallet_yg_yswc_;

    @Bind(R.id.concern_list_vp)
    ViewPager concern_list_vp;

    @Bind(R.id.my_wallet_yg_dhg_layout)
    RelativeLayout my_wallet_yg_dhg_layout;
    @Bind(R.id.my_wallet_yg_yhg_layout)
    RelativeLayout my_wallet_yg_yhg_layout;
    @Bind(R.id.my_wallet_yg_yswc_layout)
    RelativeLayout my_wallet_yg_yswc_layout;


    /**
     * Every case first resets all headers to black text and a white bar, then gives the chosen
     * tab's text and bar the title color. For index 1, the middle header ends up colored and the
     * other two stay plain. Indices outside 0 to 2 change nothing.
     */
    private TopTabs topTabs = new TopTabs(){
        @Override
        protected void onTabChanged(int index) {
            // Any exception while repainting is logged and swallowed, so the headers may be left
            // partly reset if a call fails midway.
            try {
                switch (index) {
                    case 0:
                        initViewColor();
                        my_wallet_yg_dhg_text.setTextColor(getResources().getColor(R.color.title_bg_color));
                        my_wallet_yg_dhg_.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
                        break;

                    case 1:
                        initViewColor();
                        my_wallet_yg_yhg_text.setTextColor(getResources().getColor(R.color.title_bg_color));
                        my_wallet_yg_yhg_.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
                        break;

                    case 2:
                        initViewColor();
                        my_wallet_yg_yswc_text.setTextColor(getResources().getColor(R.color.title_bg_color));
                        my_wallet_yg_yswc_.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
                        break;
                }
            } catch (Exception e) {
                Logger.L.error("selecte tab item error:", e);
            }
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_wallet_yg_view);
        // Binding must happen before initView, because initView uses the bound fields straight
        // away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        subject_tv.setText("我的预购");
        // A missing extra means tab 0. ViewPager clamps an out-of-range value, so a value of 5
        // opens the last page.
        int tabindex = getIntent().getIntExtra("TAB_INDEX", 0);

        // This is set first because the adapter's getCount, the tab-line setup and the page-change
        // listener all read getTabnum.
        topTabs.setTabnum(3);
        // Each header's listener is created with the pager and a fixed position from 0 to 2,
        // matching the adapter's page order.
        my_wallet_yg_dhg_layout.setOnClickListener(topTabs.new FragmentTabClickListener(concern_list_vp, 0));
        my_wallet_yg_yhg_layout.setOnClickListener(topTabs.new FragmentTabClickListener(concern_list_vp, 1));
        my_wallet_yg_yswc_layout.setOnClickListener(topTabs.new FragmentTabClickListener(concern_list_vp, 2));
        topTabs.initTabLineWidth(this, null, topTabs.getTabnum());
        // The adapter must be attached before setCurrentItem, or the pager has no pages to move
        // to.
        concern_list_vp.setAdapter(new PanelFragments(getSupportFragmentManager()));
        concern_list_vp.setCurrentItem(tabindex);
        // This listener is attached after the initial setCurrentItem, so it does not receive that
        // first selection.
        concern_list_vp.setOnPageChangeListener(topTabs.new OnTabsPageChangeListener(null, topTabs.getTabnum()));
        // Keeps one page on each side of the current one alive; with three pages, sitting on the
        // middle page keeps all three fragments.
        concern_list_vp.setOffscreenPageLimit(1);

    }

    @OnClick({R.id.return_ib})
    public void onClick(View v) {
        // Only the return button is bound to this handler; any other id falls through with no
        // effect.
        switch (v.getId()) {
            case R.id.return_ib:
                RedirectUtils.finishActivity(this);
                break;

        }
    }

    /**
     * Resets all three headers to the unselected look of black text and a white bar; onTabChanged
     * calls it before highlighting one tab.
     */
    private void initViewColor() {
        my_wallet_yg_dhg_text.setTextColor(getResources().getColor(R.color.text_black));
        my_wallet_yg_dhg_.setBackgroundColor(getResources().getColor(R.color.white_color));

        my_wallet_yg_yhg_text.setTextColor(getResources().getColor(R.color.text_black));
        my_wallet_yg_yhg_.setBackgroundColor(getResources().getColor(R.color.white_color));

        my_wallet_yg_yswc_text.setTextColor(getResources().getColor(R.color.text_black));
        my_wallet_yg_yswc_.setBackgroundColor(getResources().getColor(R.color.white_color));
    }


    /**
     * Maps pager positions to list fragments: position 0 gets index 1, position 1 gets index 2,
     * and any other position gets index 3.
     */
    private class PanelFragments extends FragmentPagerAdapter {

        public PanelFragments(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when the fragment manager does not already hold a
         * fragment for that position, so an existing fragment is reused instead of a new one being
         * built.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = position == 0 ? MyWalletYgOneFragment.newInstance(1) :
                    (position == 1 ? MyWalletYgOneFragment.newInstance(2) :
                            MyWalletYgOneFragment.newInstance(3));

            return fragment;
        }

        @Override
        public int getCount() {
            // Reads the tab count set in initView, which is 3, so the page count and the header
            // count stay equal.
            return topTabs.getTabnum();
        }
    }



}
