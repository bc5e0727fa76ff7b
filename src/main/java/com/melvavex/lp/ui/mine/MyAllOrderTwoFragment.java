/*
 * An empty fragment that adds nothing to BaseFragment.
 */
package com.melvavex.lp.ui.mine;

import com.melvavex.basicfun.BaseFragment;

public class MyAllOrderTwoFragment extends BaseFragment {
}
