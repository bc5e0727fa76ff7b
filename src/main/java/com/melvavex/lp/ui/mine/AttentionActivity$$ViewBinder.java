/*
 * Connects each view field of AttentionActivity to its layout view and sends back-button taps to
 * the activity's onClick(); unbind clears the same five fields.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;
import com.melvavex.resources.xlistview.XRefreshListView;

public class AttentionActivity$$ViewBinder<T extends AttentionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception if the id is absent, and the text names the
        // field and method for that error message.
        view = (View) finder.findRequiredView(source, R.id.return_ib, "field 'returnIb' and method 'onClick'");
        target.returnIb = (ImageButton) finder.castView(view, R.id.return_ib, "field 'returnIb'");
        // ButterKnife's debouncing listener drops a repeat tap that arrives while an earlier one
        // is still being dispatched, so a double tap on back calls onClick() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.subject_tv, "field 'subjectTv'");
        target.subjectTv = (TextView) finder.castView(view, R.id.subject_tv, "field 'subjectTv'");
        view = (View) finder.findRequiredView(source, R.id.attention_xlistview, "field 'attentionXlistview'");
        target.attentionXlistview = (XRefreshListView) finder.castView(view, R.id.attention_xlistview, "field 'attentionXlistview'");
        view = (View) finder.findRequiredView(source, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");
        target.favoriteNoneLayout = (LinearLayout) finder.castView(view, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");
        view = (View) finder.findRequiredView(source, R.id.activity_attention, "field 'activityAttention'");
        target.activityAttention = (LinearLayout) finder.castView(view, R.id.activity_attention, "field 'activityAttention'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field after the activity is destroyed keeps the binder from holding
        // view references past that point.
        target.returnIb = null;
        target.subjectTv = null;
        target.attentionXlistview = null;
        target.favoriteNoneLayout = null;
        target.activityAttention = null;
    }
}
