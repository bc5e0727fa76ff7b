package com.melvavex.lp.ui.home;

import com.melvavex.basicfun.BaseActivity;

/**
 * Declares no members, so all behaviour comes from BaseActivity.
 */
public class PreProfitDetailActivity extends BaseActivity {
}
