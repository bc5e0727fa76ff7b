/*
 * Connects a row of tab labels and an optional cursor image to a ViewPager. initTabLineWidth sizes
 * the cursor to one tab's share of the screen width. OnTabsPageChangeListener then slides the
 * cursor by that width as the pager scrolls, and reports each selected page to onTabChanged.
 * FragmentTabClickListener turns a tap on a label into a page change, which reaches the same
 * callback. Both listeners are inner classes, so they must be created from the TopTabs instance
 * whose onTabChanged override should run.
 */
package com.melvavex.lp.widgets;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Glue for a row of tab labels over a ViewPager with an optional cursor line under the labels.
 * Screens subclass it anonymously and override onTabChanged to recolour their labels.
 */
public class TopTabs {

    private int tabnum = 0;

    public int getTabnum() {
        return tabnum;
    }

    public void setTabnum(int tabnum) {
        this.tabnum = tabnum;
    }

    /**
     * Called with the index of the newly selected page.
     */
    protected void onTabChanged(int position) {

    }

    /**
     * Makes the cursor one tab wide: the screen width divided by the tab count. A null cursor
     * or a count below 1 changes nothing.
     */
    public void initTabLineWidth(Activity activity, ImageView cursor, int tabnum) {
        if (cursor == null || tabnum <= 0) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ViewGroup.LayoutParams params = cursor.getLayoutParams();
        if (params == null) {
            // A cursor that has no layout params yet gets new ones. Integer division drops the
            // remainder: 1080 px over 7 tabs gives 154 px each, 2 px short in total.
            params = new ViewGroup.LayoutParams(metrics.widthPixels / tabnum, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = metrics.widthPixels / tabnum;
        }
        cursor.setLayoutParams(params);
    }

    /**
     * Tap on a tab label: shows the page with the given index.
     */
    public class FragmentTabClickListener implements View.OnClickListener {

        private ViewPager viewPager;
        private int index;

        public FragmentTabClickListener(ViewPager viewPager, int index) {
            this.viewPager = viewPager;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // If the index differs from the current page, the pager reports it through
            // onPageSelected, so onTabChanged runs for taps too.
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Follows the pager: the cursor slides with the scroll offset, and each selected page is
     * reported to onTabChanged. The cursor may be null, then only onTabChanged is called.
     */
    public class OnTabsPageChangeListener implements ViewPager.OnPageChangeListener {

        private ImageView cursor;
        private int tabnum;

        public OnTabsPageChangeListener(ImageView cursor, int tabnum) {
            this.cursor = cursor;
            this.tabnum = tabnum;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (cursor == null || tabnum <= 0) {
                return;
            }
            // Prefers the width set by initTabLineWidth; when the params hold MATCH_PARENT,
            // WRAP_CONTENT or 0, the laid-out width is used instead.
            int tabWidth = cursor.getLayoutParams() != null && cursor.getLayoutParams().width > 0
                    ? cursor.getLayoutParams().width : cursor.getWidth();
            // Position plus offset is the fractional page: page 1 half-way to page 2, with 360 px
            // tabs, gives 1.5 × 360 = 540 px.
            cursor.setTranslationX((position + positionOffset) * tabWidth);
        }

        @Override
        public void onPageSelected(int position) {
            onTabChanged(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
