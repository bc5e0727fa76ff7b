/*
 * Supplies guide pages to a ViewPager through FragmentPagerAdapter, creating one GuidePageFragment
 * per layout in imgIds, with the page count equal to that array's length.
 */
package com.melvavex.lp.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melvavex.lp.R;
import com.melvavex.lp.fragments.GuidePageFragment;

public class GuidePageFragmentAdapter extends FragmentPagerAdapter {
    /**
     * 引导页布局数组
     */
    public int[] imgIds = { R.layout.guide_one_view, R.layout.guide_two_view, R.layout.guide_three_view,
                    R.layout.guide_four_view };

    public GuidePageFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 获取页面数
     */
    @Override
    public int getCount() {
        return imgIds.length;
    }

    /**
     * 获取每个页面
     */
    @Override
    public Fragment getItem(int position) {
        // The position must be between 0 and imgIds.length - 1. FragmentPagerAdapter calls this
        // only when it has no fragment for that position yet, and each call builds a new fragment
        // with its index and layout id.
        int layoutId = imgIds[position];
        GuidePageFragment gf = new GuidePageFragment(position);
        gf.setLayoutId(layoutId);
        return gf;
    }

}
