/*
 * Shows the user's consignments in a five-page ViewPager, and each page is a
 * MyConsignmentListFragment created with its position as index. Each tab label's click listener
 * moves the pager, the page-change listener moves the cursor, and TopTabs reports tab changes to
 * tabChanged, which recolours the labels. The TAB_INDEX extra picks the starting page, and the
 * flag extra decides what the back button does.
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
import com.melvavex.lp.beans.NoticeFlagEvent;
import com.melvavex.lp.enums.PageEnum;
import com.melvavex.lp.ui.Main;
import com.melvavex.lp.widgets.TopTabs;
import com.melvavex.resources.RedirectUtils;

import de.greenrobot.event.EventBus;

/*
*寄卖
* */
public class MyConsignmentActivity extends BaseAppCompatActivity {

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
     * TopTabs calls onTabChanged when the selected tab changes; forwarding it to tabChanged keeps
     * the label colours in step with the pager.
     */
    private TopTabs topTabs = new TopTabs() {

        @Override
        protected void onTabChanged(int position) {
            tabChanged(position);
        }
    };
    /**
     * Set from the "flag" extra; when true, back posts a CANCEL_CON notice under MyBuy and opens
     * Main instead of only finishing.
     */
    private boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_consignment);
        // Binding must come before initView, because initView reads every bound field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        subjectTv.setText("我的寄卖");
        int tabindex = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing TAB_INDEX falls back to 0, and a missing flag reads as false.
            tabindex = getIntent().getExtras().getInt("TAB_INDEX", 0);
            flag = extras.getBoolean("flag");
        }
        // The count of 5 must be set first, because the cursor width, the adapter's page count and
        // the offscreen limit are all read from getTabnum; label positions 0 to 4 match the
        // adapter positions.
        topTabs.setTabnum(5);
        //绑定监听
        myAllOrderTv.setOnClickListener(topTabs.new FragmentTabClickListener(concernListVp, 0));
        myWaitPayTv.setOnClickListener(topTabs.new FragmentTabClickListener(concernListVp, 1));
        myWaitSendTv.setOnClickListener(topTabs.new FragmentTabClickListener(concernListVp, 2));
        myWaitIdentifyTv.setOnClickListener(topTabs.new FragmentTabClickListener(concernListVp, 3));
        myWaitGetTv.setOnClickListener(topTabs.new FragmentTabClickListener(concernListVp, 4));

        topTabs.initTabLineWidth(this, concernFansCursor, topTabs.getTabnum());
        concernListVp.setAdapter(new PanelFragments(getSupportFragmentManager()));
        // The page-change listener is attached afterwards, so it does not see this initial
        // selection; tabChanged is called directly to colour the starting label.
        concernListVp.setCurrentItem(tabindex);
        tabChanged(tabindex);
        concernListVp.setOnPageChangeListener(topTabs.new OnTabsPageChangeListener(concernFansCursor, topTabs.getTabnum()));
        // A limit equal to the tab count keeps all five pages alive once they are created, so
        // switching tabs does not rebuild them.
        concernListVp.setOffscreenPageLimit(topTabs.getTabnum());
    }

    /**
     * Colours the selected label with title_bg_color and the other labels with text_black. A
     * position outside 0 to 4 changes nothing, and a failure while loading the colours is logged
     * rather than thrown.
     */
    private void tabChanged(int position) {
        try {
            ColorStateList selcsl = getResources().getColorStateList(
                    R.color.title_bg_color);
            ColorStateList defcsl = getResources().getColorStateList(
                    R.color.text_black);
            switch (position) {
                case 0:
                    myAllOrderTv.setTextColor(selcsl);
                    myWaitPayTv.setTextColor(defcsl);
                    myWaitSendTv.setTextColor(defcsl);
                    myWaitIdentifyTv.setTextColor(defcsl);
                    myWaitGetTv.setTextColor(defcsl);
                    break;
                case 1:
                    myAllOrderTv.setTextColor(defcsl);
                    myWaitPayTv.setTextColor(selcsl);
                    myWaitSendTv.setTextColor(defcsl);
                    myWaitIdentifyTv.setTextColor(defcsl);
                    myWaitGetTv.setTextColor(defcsl);
                    break;
                case 2:
                    myAllOrderTv.setTextColor(defcsl);
                    myWaitPayTv.setTextColor(defcsl);
                    myWaitSendTv.setTextColor(selcsl);
                    myWaitIdentifyTv.setTextColor(defcsl);
                    myWaitGetTv.setTextColor(defcsl);
                    break;
                case 3:
                    myAllOrderTv.setTextColor(defcsl);
                    myWaitPayTv.setTextColor(defcsl);
                    myWaitSendTv.setTextColor(defcsl);
                    myWaitIdentifyTv.setTextColor(selcsl);
                    myWaitGetTv.setTextColor(defcsl);
                    break;
                case 4:
                    myAllOrderTv.setTextColor(defcsl);
                    myWaitPayTv.setTextColor(defcsl);
                    myWaitSendTv.setTextColor(defcsl);
                    myWaitIdentifyTv.setTextColor(defcsl);
                    myWaitGetTv.setTextColor(selcsl);
                    break;
            }
        } catch (Exception ex) {
            Logger.L.error("selecte tab item error:", ex);
        }

    }


    private class PanelFragments extends FragmentPagerAdapter {
        public PanelFragments(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {

            // Positions 0 to 3 each get newInstance of that same index, and any other position, 4
            // included, gets index 4.
            return position == 0 ? MyConsignmentListFragment.newInstance(0)
                    : position == 1 ? MyConsignmentListFragment.newInstance(1) :
                    position == 2 ? MyConsignmentListFragment.newInstance(2) : position == 3 ? MyConsignmentListFragment.newInstance(3) : MyConsignmentListFragment.newInstance(4);

        }

        @Override
        public int getCount() {
            // Follows getTabnum, which is 5 once initView has run.
            return topTabs.getTabnum();
        }
    }

    /**
     * The CANCEL_CON key posted here is matched by neither branch of MyAllOrderOneFragment's
     * subscriber, which handles only ALL and CANCEL_BUY.
     */
    @OnClick({R.id.return_ib})
    public void onReturnClick() {
        if (flag) {
            NoticeFlagEvent<Integer> noticeFlagEvent = new NoticeFlagEvent<Integer>();
            noticeFlagEvent.setPageEnum(PageEnum.MyBuy);
            noticeFlagEvent.setKey("CANCEL_CON");
            EventBus.getDefault().post(noticeFlagEvent);
            RedirectUtils.startActivity(this, Main.class);
        } else {
            RedirectUtils.finishActivity(this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the nine view fields set by the generated binder.
        ButterKnife.unbind(this);

    }
}
