/*
 * Empty BaseFragment subclass with no members of its own; all its behaviour is inherited.
 */
package com.melvavex.lp.ui.mine;

import com.melvavex.basicfun.BaseFragment;

public class MyAllOrderFourFragment extends BaseFragment {

}
