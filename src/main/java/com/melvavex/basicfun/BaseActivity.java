/*
 * Base Activity that holds a list page number for subclasses; getCurrPageIndex sets it back to 0
 * before returning it.
 */
package com.melvavex.basicfun;

import android.app.Activity;

/**
 * 类描述：Activity页面基类
 */
public class BaseActivity extends Activity {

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
}
