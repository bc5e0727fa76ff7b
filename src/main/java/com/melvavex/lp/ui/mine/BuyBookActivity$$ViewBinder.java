/*
 * Connects the four view fields of BuyBookActivity to their layout views and sends back-button
 * taps to the activity's onClick().
 */
package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class BuyBookActivity$$ViewBinder<T extends BuyBookActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If return_ib is missing from the layout, findRequiredView throws, and the message names
        // the returnIb field and the onClick method.
        view = (View) finder.findRequiredView(source, R.id.return_ib, "field 'returnIb' and method 'onClick'");
        target.returnIb = (ImageButton) finder.castView(view, R.id.return_ib, "field 'returnIb'");
        // The debouncing listener ignores a second tap that comes before the first has been
        // dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.subject_tv, "field 'subjectTv'");
        target.subjectTv = (TextView) finder.castView(view, R.id.subject_tv, "field 'subjectTv'");
        view = (View) finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
        target.contentTv = (TextView) finder.castView(view, R.id.content_tv, "field 'contentTv'");
        view = (View) finder.findRequiredView(source, R.id.activity_buy_book, "field 'activityBuyBook'");
        target.activityBuyBook = (LinearLayout) finder.castView(view, R.id.activity_buy_book, "field 'activityBuyBook'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these references after the activity is destroyed stops the binder from keeping
        // the views alive.
        target.returnIb = null;
        target.subjectTv = null;
        target.contentTv = null;
        target.activityBuyBook = null;
    }
}
