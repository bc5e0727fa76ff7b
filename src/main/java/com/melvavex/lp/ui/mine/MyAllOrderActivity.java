/*
 * Hosts a five-tab order screen: a ViewPager of order-list fragments, five text tabs and a cursor
 * image that slides beneath them. onCreate inflates the layout and binds the views, then initView
 * wires each tab to a page, picks the starting page from the TAB_INDEX extra and attaches the
 * page-change listener. TopTabs routes tab changes back into tabChanged, which recolours the tab
 * texts so that only the current tab uses the selected colour. The return button posts an
 * IndexEvent on the default EventBus and then starts Main.
 */
package com.melvavex.lp.ui.mine;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.core.logger.Logger;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.IndexEvent;
import com.melvavex.lp.ui.Main;
import com.melvavex.lp.widgets.TopTabs;
import com.melvavex.resources.RedirectUtils;

import de.greenrobot.event.EventBus;

/**
 * 我的所有订单
 */
public class MyAllOrderActivity extends BaseAppCompatActivity {

    @Bind(R.id.return_ib)
    ImageButton returnIb;
    @Bind(R.id.subject_tv)
    TextView subjectTv;
    @Bind(R.id.my_allOrder_tv)
    TextView myAllOrderTv;
    @Bind(R.id.my_waitPay_tv)
    TextView myWaitPayTv;
    @Bind(R.id.my_waitSend_tv)
    TextView myWaitSendTv;
    @Bind(R.id.my_waitIdentify_tv)
    TextView myWaitIdentifyTv;
    @Bind(R.id.my_waitGet_tv)
    TextView myWaitGetTv;
    @Bind(R.id.concern_fans_cursor)
    ImageView concernFansCursor;
    @Bind(R.id.concern_list_vp)
    ViewPager concernListVp;

    /**
     * Its only customisation is forwarding onTabChanged to tabChanged. The tab count set in
     * initView also drives the adapter's getCount.
     */
    private TopTabs topTabs = new TopTabs() {
        @Override
        protected void onTabChanged(int position) {
            MyAllOrderActivity.this.tabChanged(position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_all_order);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // just inflated. It must also come before initView, which dereferences every bound field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        subjectTv.setText("我的购买");
        int tabindex = 0;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras or a missing key both give 0, the first tab. A value outside 0–4 is
            // clamped by ViewPager.setCurrentItem to a valid page but matches no case in
            // tabChanged. For example, 7 shows page 4 and leaves the tab colours as the layout
            // defines them.
            tabindex = getIntent().getExtras().getInt("TAB_INDEX", 0);

        }
        // The count of 5 must be set before initTabLineWidth and before the adapter is attached,
        // because both read getTabnum(). It also has to match the five tab views and the five
        // cases in tabChanged.
        topTabs.setTabnum(5);
        myAllOrderTv.setOnClickListener(topTabs.new FragmentTabClickListener(concernListVp, 0));
        myWaitPayTv.setOnClickListener(topTabs.new FragmentTabClickListener(concernListVp, 1));
        myWaitSendTv.setOnClickListener(topTabs.new FragmentTabClickListener(concernListVp, 2));
        myWaitIdentifyTv.setOnClickListener(topTabs.new FragmentTabClickListener(concernListVp, 3));
        myWaitGetTv.setOnClickListener(topTabs.new FragmentTabClickListener(concernListVp, 4));
        topTabs.initTabLineWidth(this, concernFansCursor, topTabs.getTabnum());
        concernListVp.setAdapter(new PanelFragments(getSupportFragmentManager()));
        concernListVp.setCurrentItem(tabindex);
        // The page-change listener is attached only after setCurrentItem, so the initial tab is
        // coloured by this direct call rather than by a page event.
        tabChanged(tabindex);
        concernListVp.setOnPageChangeListener(topTabs.new OnTabsPageChangeListener(concernFansCursor, topTabs.getTabnum()));
    }

    @OnClick(R.id.return_ib)
    public void onReturnClick(){
        IndexEvent indexEvent = new IndexEvent();
        // Sets indexThree to 3 and posts the event on the default bus before starting Main. This
        // method itself does not finish the activity.
        indexEvent.setIndexThree(3);
        EventBus.getDefault().post(indexEvent);
        RedirectUtils.startActivity(this,Main.class);
    }

    private void tabChanged(int position) {
        try {
            // Both colour lookups sit inside the try, so a missing resource is logged instead of
            // crashing, and every tab colour stays as it was. Each case gives exactly one tab the
            // selected colour. A position outside 0–4 falls through the switch and changes
            // nothing.
            ColorStateList selectedColor = getResources().getColorStateList(R.color.title_bg_color);
            ColorStateList defaultColor = getResources().getColorStateList(R.color.text_black);
            switch (position) {
                case 0:
                    myAllOrderTv.setTextColor(selectedColor);
                    myWaitPayTv.setTextColor(defaultColor);
                    myWaitSendTv.setTextColor(defaultColor);
                    myWaitIdentifyTv.setTextColor(defaultColor);
                    myWaitGetTv.setTextColor(defaultColor);
                    break;
                case 1:
                    myAllOrderTv.setTextColor(defaultColor);
                    myWaitPayTv.setTextColor(selectedColor);
                    myWaitSendTv.setTextColor(defaultColor);
                    myWaitIdentifyTv.setTextColor(defaultColor);
                    myWaitGetTv.setTextColor(defaultColor);
                    break;
                case 2:
                    myAllOrderTv.setTextColor(defaultColor);
                    myWaitPayTv.setTextColor(defaultColor);
                    myWaitSendTv.setTextColor(selectedColor);
                    myWaitIdentifyTv.setTextColor(defaultColor);
                    myWaitGetTv.setTextColor(defaultColor);
                    break;
                case 3:
                    myAllOrderTv.setTextColor(defaultColor);
                    myWaitPayTv.setTextColor(defaultColor);
                    myWaitSendTv.setTextColor(defaultColor);
                    myWaitIdentifyTv.setTextColor(selectedColor);
                    myWaitGetTv.setTextColor(defaultColor);
                    break;
                case 4:
                    myAllOrderTv.setTextColor(defaultColor);
                    myWaitPayTv.setTextColor(defaultColor);
                    myWaitSendTv.setTextColor(defaultColor);
                    myWaitIdentifyTv.setTextColor(defaultColor);
                    myWaitGetTv.setTextColor(selectedColor);
                    break;
            }
        } catch (Exception e) {
            Logger.L.error("selecte tab item error:", e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound view field, so code that runs after onDestroy must not
        // assume those fields are set.
        ButterKnife.unbind(this);
    }

    private class PanelFragments extends FragmentPagerAdapter {

        public PanelFragments(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page index maps to a MyAllOrderOneFragment created with the same index.
            // Positions 0–3 are matched explicitly, and any other position, in practice 4, takes
            // the last branch. FragmentPagerAdapter calls getItem only when the FragmentManager
            // holds no fragment for that position yet.
            return  position == 0?
                    MyAllOrderOneFragment.newInstance(0):
                    position == 1?
                            //待付款
                            MyAllOrderOneFragment.newInstance(1):
                            position == 2?
                                    //待发货
                                    MyAllOrderOneFragment.newInstance(2):
                                    position == 3?
                                            //待确认
                                            MyAllOrderOneFragment.newInstance(3):
                                            //待收货
                                            MyAllOrderOneFragment.newInstance(4);
        }

        @Override
        public int getCount() {
            return topTabs.getTabnum();
        }
    }



}
