/*
 * Fragment base with the same page-number rule, where getCurrPageIndex resets currPageIndex to 0
 * and returns it; the newInstance helpers hand back the fragment they receive, the second one
 * after attaching the bundle as its arguments, so a subclass can be created and configured in a
 * single expression.
 */
package com.melvavex.basicfun;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 类描述：Fragment基类
 */
public class BaseFragment extends Fragment {

    /**
     * 当前列表页码，刷新时由getCurrPageIndex重置为首页，加载更多时由子类递增
     */
    protected int currPageIndex = 0;

    /**
     * Resets the page index to the first page (0) and returns it.
     */
    public int getCurrPageIndex() {
        currPageIndex = 0;
        return currPageIndex;
    }

    /**
     * Returns the given fragment itself.
     */
    public static <T extends BaseFragment> T newInstance(T fragment) {
        return fragment;
    }

    /**
     * Sets the bundle as the fragment's arguments and returns the same fragment.
     */
    public static <T extends BaseFragment> T newInstance(T fragment, Bundle args) {
        fragment.setArguments(args);
        return fragment;
    }
}
