/*
 * Shows a five-tab presale screen in which each ViewPager page is a MyWalletYsOneFragment built
 * with a 1-based index. onCreate inflates the layout, binds the views with ButterKnife and then
 * runs init. init wires tab-label clicks and page swipes through one shared TopTabs instance, sets
 * the adapter, opens the tab named by the TAB_INDEX extra and highlights it. TopTabs reports every
 * tab change back through onTabChanged to tabChanged, so clicks and swipes recolor the labels the
 * same way. The tab count is stored in topTabs, and both the cursor width and the adapter's page
 * count read it.
 */
package com.melvavex.lp.ui.mine;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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

public class MyWalletYsActivity extends BaseAppCompatActivity {

    @Bind(R.id.my_wallet_ys_jjjd) TextView my_wallet_ys_jjjd;
    @Bind(R.id.my_wallet_ys_fbz) TextView my_wallet_ys_fbz;
    @Bind(R.id.my_wallet_ys_dhg) TextView my_wallet_ys_dhg;
    @Bind(R.id.my_wallet_ys_yhg) TextView my_wallet_ys_yhg;
    @Bind(R.id.my_wallet_ys_yswc) TextView my_wallet_ys_yswc;
    @Bind(R.id.concern_list_vp) ViewPager concern_list_vp;
    @Bind(R.id.subject_tv) TextView subject_tv;
    @Bind(R.id.concern_fans_cursor) ImageView concernFansCursor;
    /**
     * Anonymous TopTabs subclass shared by the click listeners, the page-change listener and the
     * adapter. Its onTabChanged hook forwards the new position to tabChanged so the label colors
     * follow the pager.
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
        setContentView(R.layout.my_wallet_ys_view);
        // Must run before init, because init dereferences every bound view field.
        ButterKnife.bind(this);
        init();
    }


    /**
     * 初始化UI数据
     */
    private void init(){
        // setTabnum must be called before initTabLineWidth and setAdapter, since both read
        // getTabnum for the cursor width and the page count.
        subject_tv.setText("我的预售");
        //获取TAB_INDEX键
        int tabindex = getIntent().getIntExtra("TAB_INDEX",0);
        //设置TAB个数
        topTabs.setTabnum(5);
        //设置tab选项卡切换监听
        my_wallet_ys_jjjd.setOnClickListener(topTabs.new FragmentTabClickListener(concern_list_vp,0));
        // Each label gets a listener carrying its own page position: jjjd is 0, fbz is 1, dhg is
        // 2, yhg is 3 and yswc is 4. These positions match the switch cases in tabChanged.
        my_wallet_ys_fbz.setOnClickListener(topTabs.new FragmentTabClickListener(concern_list_vp,1));
        my_wallet_ys_dhg.setOnClickListener(topTabs.new FragmentTabClickListener(concern_list_vp,2));
        my_wallet_ys_yhg.setOnClickListener(topTabs.new FragmentTabClickListener(concern_list_vp,3));
        my_wallet_ys_yswc.setOnClickListener(topTabs.new FragmentTabClickListener(concern_list_vp,4));
        //初始化TAB光标
        topTabs.initTabLineWidth(this, concernFansCursor, topTabs.getTabnum());
        //设置TAB适配器
        concern_list_vp.setAdapter(new PanelFragments(getSupportFragmentManager()));
        //设置默认TAB FRAG
        concern_list_vp.setCurrentItem(tabindex);
        // Called directly because the page-change listener is only attached on the next line, so
        // setCurrentItem above does not reach it. With no TAB_INDEX extra, tabindex is 0 and the
        // first label is highlighted.
        tabChanged(tabindex);
        //TAB切换监听
        concern_list_vp.setOnPageChangeListener(topTabs.new OnTabsPageChangeListener(concernFansCursor, topTabs.getTabnum()));
    }


    /**
     * 高亮选中的TAB，其余恢复默认颜色
     * @param tabindex
     */
    private void tabChanged(int tabindex) {
        try {
            // Loads both color lists once per call. The selected label gets title_bg_color and
            // every other label gets text_black.
            ColorStateList selcsl = getResources().getColorStateList(R.color.title_bg_color);
            ColorStateList defcsl = getResources().getColorStateList(R.color.text_black);
            // Exactly one of the five labels takes the selected color. A value outside 0 to 4
            // matches no case and leaves the current colors unchanged.
            switch (tabindex){
                case 0:
                    my_wallet_ys_jjjd.setTextColor(selcsl);
                    my_wallet_ys_fbz.setTextColor(defcsl);
                    my_wallet_ys_dhg.setTextColor(defcsl);
                    my_wallet_ys_yhg.setTextColor(defcsl);
                    my_wallet_ys_yswc.setTextColor(defcsl);
                    break;
                case 1:
                    my_wallet_ys_jjjd.setTextColor(defcsl);
                    my_wallet_ys_fbz.setTextColor(selcsl);
                    my_wallet_ys_dhg.setTextColor(defcsl);
                    my_wallet_ys_yhg.setTextColor(defcsl);
                    my_wallet_ys_yswc.setTextColor(defcsl);
                    break;
                case 2:
                    my_wallet_ys_jjjd.setTextColor(defcsl);
                    my_wallet_ys_fbz.setTextColor(defcsl);
                    my_wallet_ys_dhg.setTextColor(selcsl);
                    my_wallet_ys_yhg.setTextColor(defcsl);
                    my_wallet_ys_yswc.setTextColor(defcsl);
                    break;
                case 3:
                    my_wallet_ys_jjjd.setTextColor(defcsl);
                    my_wallet_ys_fbz.setTextColor(defcsl);
                    my_wallet_ys_dhg.setTextColor(defcsl);
                    my_wallet_ys_yhg.setTextColor(selcsl);
                    my_wallet_ys_yswc.setTextColor(defcsl);
                    break;
                case 4:
                    my_wallet_ys_jjjd.setTextColor(defcsl);
                    my_wallet_ys_fbz.setTextColor(defcsl);
                    my_wallet_ys_dhg.setTextColor(defcsl);
                    my_wallet_ys_yhg.setTextColor(defcsl);
                    my_wallet_ys_yswc.setTextColor(selcsl);
                    break;
            }
        } catch (Exception e) {
            // A failure while loading resources or setting colors is logged and swallowed, so a
            // tab change never stops on a color error.
            Logger.L.error("selecte tab item error:",e);
        }
    }


    /**
     * 加载TAB FRAG
     */
    private class PanelFragments extends FragmentPagerAdapter {

        /**
         * Takes the activity's support FragmentManager, which FragmentPagerAdapter uses to add and
         * reuse the page fragments.
         */
        public PanelFragments(FragmentManager fm) {
            super(fm);
        }

        /**
         * Maps each page position to a fragment index one higher, so position 2 yields
         * newInstance(3). Every position of 4 or more falls through to newInstance(5).
         */
        @Override
        public Fragment getItem(int position) {
            return position == 0 ? MyWalletYsOneFragment.newInstance(1): position == 1 ? MyWalletYsOneFragment.newInstance(2) :
                    position == 2 ? MyWalletYsOneFragment.newInstance(3) :position == 3 ? MyWalletYsOneFragment.newInstance(4):
                            MyWalletYsOneFragment.newInstance(5);
        }

        /**
         * Returns the count stored in topTabs, which is 5 after init, so the pager, the cursor and
         * the tab labels all agree.
         */
        @Override
        public int getCount() {
            return topTabs.getTabnum();
        }
    }

    /**
     * Wired by the generated binder through the return_ib click. It starts WalletActivity through
     * RedirectUtils.
     */
    @OnClick(R.id.return_ib)
    public void onReturnClick() {
        RedirectUtils.startActivity(this, WalletActivity.class);
    }
}
