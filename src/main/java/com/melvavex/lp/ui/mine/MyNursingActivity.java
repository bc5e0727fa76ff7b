/*
 * Hosts a five-tab nursing order screen made of a ViewPager of list fragments, a row of five tab
 * labels and a cursor image, coordinated through a TopTabs instance. onCreate inflates and binds
 * the views, then initView sets the tab count and wires each label to move the pager to its page.
 * It then sizes the cursor, installs the fragment adapter and selects the tab given in the
 * TAB_INDEX extra. tabChanged is called directly at startup and from the TopTabs onTabChanged
 * override; it colors the selected label with the title color and the others black.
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
import com.melvavex.lp.widgets.TopTabs;
import com.melvavex.resources.RedirectUtils;

/**
 * 我的养护
 */
public class MyNursingActivity extends BaseAppCompatActivity {

    @Bind(R.id.return_ib)
    ImageButton returnIb;
    @Bind(R.id.subject_tv)
    TextView subjectTv;
    @Bind(R.id.my_allOrder_tv)
    TextView myAllOrderTv;
    @Bind(R.id.my_waitSend_tv)
    TextView myWaitSendTv;
    @Bind(R.id.my_nursing_tv)
    TextView myNursingTv;
    @Bind(R.id.my_waitGet_tv)
    TextView myWaitGetTv;
    @Bind(R.id.my_finished_tv)
    TextView myFinishedTv;
    @Bind(R.id.concern_fans_cursor)
    ImageView concernFansCursor;
    @Bind(R.id.concern_list_vp)
    ViewPager concernListVp;


    /**
     * Created as a field initializer, so it exists before initView configures it; tab changes are
     * forwarded to tabChanged.
     */
    private TopTabs topTabs = new TopTabs() {
        @Override
        protected void onTabChanged(int position) {
            tabChanged(position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_nursing);
        // Must come before initView, which reads the bound label, cursor and pager fields.
        ButterKnife.bind(this);
        initView();
    }

    // 初始化界面控件
    private void initView() {
        subjectTv.setText("我的养护");

        // Falls back to tab 0 when the extra is absent; a value outside 0 to 4 matches no case in
        // tabChanged, so no label gets recolored.
        int tabindex = getIntent().getIntExtra("TAB_INDEX", 0);


        // Five must match the five labels below and the adapter, whose getCount returns this
        // value.
        topTabs.setTabnum(5);

        // 设置各栏目绑定及选中状态
        myAllOrderTv.setOnClickListener(topTabs.new FragmentTabClickListener(concernListVp, 0));
        // Each label's listener moves the pager to the label's own position, here 1.
        myWaitSendTv.setOnClickListener(topTabs.new FragmentTabClickListener(concernListVp, 1));
        myNursingTv.setOnClickListener(topTabs.new FragmentTabClickListener(concernListVp, 2));
        myWaitGetTv.setOnClickListener(topTabs.new FragmentTabClickListener(concernListVp, 3));
        myFinishedTv.setOnClickListener(topTabs.new FragmentTabClickListener(concernListVp, 4));

        // Sizes the cursor from the tab count, so it has to run after setTabnum.
        topTabs.initTabLineWidth(this, concernFansCursor, topTabs.getTabnum());

        concernListVp.setAdapter(new PanelFragments(getSupportFragmentManager()));

        // The initial tab is colored and shown before the page-change listener is attached, so
        // this first selection goes through the direct tabChanged call rather than the listener.
        tabChanged(tabindex);
        concernListVp.setCurrentItem(tabindex);
        concernListVp.setOnPageChangeListener(topTabs.new OnTabsPageChangeListener(concernFansCursor, topTabs.getTabnum()));
    }

    // 返回事件
    @OnClick(R.id.return_ib)
    public void onReturnClick() {
        RedirectUtils.finishActivity(this);
    }

    private void tabChanged(int position) {
        try {
            // Both color lists are resolved on every call; selcsl marks the chosen label and
            // defcsl the rest.
            ColorStateList selcsl = this.getResources().getColorStateList(R.color.title_bg_color);
            ColorStateList defcsl = this.getResources().getColorStateList(R.color.text_black);

            // Each case gives exactly one label the selected color; positions other than 0 to 4
            // leave all colors as they were.
            switch (position) {
                case 0: {
                    myAllOrderTv.setTextColor(selcsl);
                    myWaitSendTv.setTextColor(defcsl);
                    myNursingTv.setTextColor(defcsl);
                    myWaitGetTv.setTextColor(defcsl);
                    myFinishedTv.setTextColor(defcsl);
                    break;
                }
                case 1: {
                    myAllOrderTv.setTextColor(defcsl);
                    myWaitSendTv.setTextColor(selcsl);
                    myNursingTv.setTextColor(defcsl);
                    myWaitGetTv.setTextColor(defcsl);
                    myFinishedTv.setTextColor(defcsl);
                    break;
                }
                case 2: {
                    myAllOrderTv.setTextColor(defcsl);
                    myWaitSendTv.setTextColor(defcsl);
                    myNursingTv.setTextColor(selcsl);
                    myWaitGetTv.setTextColor(defcsl);
                    myFinishedTv.setTextColor(defcsl);
                    break;
                }
                case 3: {
                    myAllOrderTv.setTextColor(defcsl);
                    myWaitSendTv.setTextColor(defcsl);
                    myNursingTv.setTextColor(defcsl);
                    myWaitGetTv.setTextColor(selcsl);
                    myFinishedTv.setTextColor(defcsl);
                    break;
                }
                case 4: {
                    myAllOrderTv.setTextColor(defcsl);
                    myWaitSendTv.setTextColor(defcsl);
                    myNursingTv.setTextColor(defcsl);
                    myWaitGetTv.setTextColor(defcsl);
                    myFinishedTv.setTextColor(selcsl);
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so a failed recolor never breaks the tab
            // switch.
            Logger.L.error("selecte tab item error:", e);
        }
    }

    // 内部类
    private class PanelFragments extends FragmentPagerAdapter {

        public PanelFragments(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets the all-orders fragment with index 0, positions 1 to 3 get the list
            // fragment with the same index, and any other position gets index 4; for example,
            // position 2 becomes MyNursingListFragment.newInstance(2).
            return (position == 0) ? MyNursingListAllFragment.newInstance(0) : ((position == 1) ? MyNursingListFragment.newInstance(1)
                    : ((position == 2) ? MyNursingListFragment.newInstance(2) : ((position == 3) ? MyNursingListFragment.newInstance(3)
                    : MyNursingListFragment.newInstance(4))));
        }

        @Override
        public int getCount() {
            // Follows the TopTabs count, 5 here, so the pager and the labels stay the same size.
            return topTabs.getTabnum();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view fields after the base class has finished its own teardown.
        ButterKnife.unbind(this);
    }
}
