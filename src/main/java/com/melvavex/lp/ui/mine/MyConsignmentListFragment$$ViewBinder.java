/*
 * Connects the consignment list fragment to its views: bind finds the empty-state layout and the
 * refreshable list by resource id in the source and stores them in the target's fields, and unbind
 * sets both fields back to null. findRequiredView fails with a message naming the field when an id
 * is absent, so the layout must contain both views.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.melvavex.lp.R;

public class MyConsignmentListFragment$$ViewBinder<T extends com.melvavex.lp.ui.mine.MyConsignmentListFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.favorite_none_layout, "field 'favoriteNoneLayout'" );
		target.favoriteNoneLayout = finder.castView(view, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");

		view = finder.findRequiredView(source, R.id.consignment_fragment_xlist, "field 'consignmentFragmentXlist'" );
		target.consignmentFragmentXlist = finder.castView(view, R.id.consignment_fragment_xlist, "field 'consignmentFragmentXlist'");

	}

	@Override
	public void unbind(final T target) {
		target.favoriteNoneLayout = null;
		target.consignmentFragmentXlist = null;
	}
}
