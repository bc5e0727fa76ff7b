/*
 * Connects the tips screen's title, content and button views to the activity's fields. It also
 * routes button clicks to the activity's onClick through a debouncing listener. unbind clears the
 * three view fields again.
 */
package com.melvavex.lp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class BuyTipsActivity$$ViewBinder<T extends BuyTipsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used in the error raised when the required view is missing
        // from the layout.
        view = finder.findRequiredView(source, R.id.buy_tips_title, "field 'buyTipsTitle'");
        target.buyTipsTitle = finder.castView(view, R.id.buy_tips_title, "field 'buyTipsTitle'");
        view = finder.findRequiredView(source, R.id.buy_tips_content, "field 'buyTipsContent'");
        target.buyTipsContent = finder.castView(view, R.id.buy_tips_content, "field 'buyTipsContent'");
        view = finder.findRequiredView(source, R.id.buy_tips_button, "field 'buyTipsButton' and method 'onClick'");
        target.buyTipsButton = finder.castView(view, R.id.buy_tips_button, "field 'buyTipsButton'");
        // DebouncingOnClickListener drops rapid repeat clicks, so onClick runs once per burst of
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick();
            }
        });
    }

    /**
     * Only the fields are cleared; the click listener stays on the button view.
     */
    @Override public void unbind(T target) {
        target.buyTipsTitle = null;
        target.buyTipsContent = null;
        target.buyTipsButton = null;
    }
}
