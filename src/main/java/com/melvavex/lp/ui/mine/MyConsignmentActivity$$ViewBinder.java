/*
 * Connects the activity's back button, title, five tab labels, tab cursor and pager to views found
 * by id, and clears all nine fields on unbind. Every lookup is required, so a layout missing any
 * of these ids fails at bind time. The back button is the only view that also gets a click
 * listener, and that listener calls onReturnClick.
 */
package com.melvavex.lp.ui.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class MyConsignmentActivity$$ViewBinder<T extends com.melvavex.lp.ui.mine.MyConsignmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click method, so the description shown when the
    // view is missing names both of them.
    view = finder.findRequiredView(source, R.id.return_ib, "field 'returnIb' and method 'onReturnClick'");
    target.returnIb = finder.castView(view, R.id.return_ib, "field 'returnIb'");
    // The debouncing listener ignores a click that follows too closely on the one before it, so a
    // quick double tap runs onReturnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onReturnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subjectTv'");
    target.subjectTv = finder.castView(view, R.id.subject_tv, "field 'subjectTv'");
    view = finder.findRequiredView(source, R.id.my_allOrder_tv, "field 'myAllOrderTv'");
    target.myAllOrderTv = finder.castView(view, R.id.my_allOrder_tv, "field 'myAllOrderTv'");
    view = finder.findRequiredView(source, R.id.my_waitPay_tv, "field 'myWaitPayTv'");
    target.myWaitPayTv = finder.castView(view, R.id.my_waitPay_tv, "field 'myWaitPayTv'");
    view = finder.findRequiredView(source, R.id.my_waitSend_tv, "field 'myWaitSendTv'");
    target.myWaitSendTv = finder.castView(view, R.id.my_waitSend_tv, "field 'myWaitSendTv'");
    view = finder.findRequiredView(source, R.id.my_waitIdentify_tv, "field 'myWaitIdentifyTv'");
    target.myWaitIdentifyTv = finder.castView(view, R.id.my_waitIdentify_tv, "field 'myWaitIdentifyTv'");
    view = finder.findRequiredView(source, R.id.my_waitGet_tv, "field 'myWaitGetTv'");
    target.myWaitGetTv = finder.castView(view, R.id.my_waitGet_tv, "field 'myWaitGetTv'");
    view = finder.findRequiredView(source, R.id.concern_fans_cursor, "field 'concernFansCursor'");
    target.concernFansCursor = finder.castView(view, R.id.concern_fans_cursor, "field 'concernFansCursor'");
    view = finder.findRequiredView(source, R.id.concern_list_vp, "field 'concernListVp'");
    target.concernListVp = finder.castView(view, R.id.concern_list_vp, "field 'concernListVp'");
  }

  /**
   * Clearing the fields drops the activity's references to its views; the click listener set on
   * the back button is not removed here.
   */
  @Override public void unbind(T target) {
    target.returnIb = null;
    target.subjectTv = null;
    target.myAllOrderTv = null;
    target.myWaitPayTv = null;
    target.myWaitSendTv = null;
    target.myWaitIdentifyTv = null;
    target.myWaitGetTv = null;
    target.concernFansCursor = null;
    target.concernListVp = null;
  }
}
