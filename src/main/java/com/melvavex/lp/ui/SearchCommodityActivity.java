/*
 * Declares an activity with no members beyond what BaseAppCompatActivity provides.
 */
package com.melvavex.lp.ui;

import com.melvavex.basicfun.BaseAppCompatActivity;

public class SearchCommodityActivity extends BaseAppCompatActivity {
}
