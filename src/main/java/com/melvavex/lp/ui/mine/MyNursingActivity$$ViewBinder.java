/*
 * Connects the nursing screen's views: bind finds each required view by id in the source and casts
 * it into the matching target field. It also gives the return button a click handler that calls
 * the target's onReturnClick. unbind clears all nine fields that bind set. findRequiredView fails
 * with a message naming the field or method when an id is missing, so the layout must hold every
 * one of these views.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class MyNursingActivity$$ViewBinder<T extends com.melvavex.lp.ui.mine.MyNursingActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description names both the field and the click method, so an error for this id
		// points at both uses.
		view = finder.findRequiredView(source, R.id.return_ib, "field 'returnIb' and method 'onReturnClick'" );
		target.returnIb = finder.castView(view, R.id.return_ib, "field 'returnIb'");

		// The debouncing listener collapses rapid repeated clicks, so one burst of taps finishes
		// the screen only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onReturnClick();
			}
		});

		view = finder.findRequiredView(source, R.id.subject_tv, "field 'subjectTv'" );
		target.subjectTv = finder.castView(view, R.id.subject_tv, "field 'subjectTv'");

		view = finder.findRequiredView(source, R.id.my_allOrder_tv, "field 'myAllOrderTv'" );
		target.myAllOrderTv = finder.castView(view, R.id.my_allOrder_tv, "field 'myAllOrderTv'");

		view = finder.findRequiredView(source, R.id.my_waitSend_tv, "field 'myWaitSendTv'" );
		target.myWaitSendTv = finder.castView(view, R.id.my_waitSend_tv, "field 'myWaitSendTv'");

		view = finder.findRequiredView(source, R.id.my_nursing_tv, "field 'myNursingTv'" );
		target.myNursingTv = finder.castView(view, R.id.my_nursing_tv, "field 'myNursingTv'");

		view = finder.findRequiredView(source, R.id.my_waitGet_tv, "field 'myWaitGetTv'" );
		target.myWaitGetTv = finder.castView(view, R.id.my_waitGet_tv, "field 'myWaitGetTv'");

		view = finder.findRequiredView(source, R.id.my_finished_tv, "field 'myFinishedTv'" );
		target.myFinishedTv = finder.castView(view, R.id.my_finished_tv, "field 'myFinishedTv'");

		view = finder.findRequiredView(source, R.id.concern_fans_cursor, "field 'concernFansCursor'" );
		target.concernFansCursor = finder.castView(view, R.id.concern_fans_cursor, "field 'concernFansCursor'");

		view = finder.findRequiredView(source, R.id.concern_list_vp, "field 'concernListVp'" );
		target.concernListVp = finder.castView(view, R.id.concern_list_vp, "field 'concernListVp'");

	}

	@Override
	public void unbind(final T target) {
		// Only the fields are reset; the click listener set in bind remains on the view.
		target.returnIb = null;
		target.subjectTv = null;
		target.myAllOrderTv = null;
		target.myWaitSendTv = null;
		target.myNursingTv = null;
		target.myWaitGetTv = null;
		target.myFinishedTv = null;
		target.concernFansCursor = null;
		target.concernListVp = null;
	}
}
