/*
 * Connects the brand list, side letter bar, letter overlay and title views to the activity's
 * fields. It also hooks the return button to the activity's onClick through a debouncing listener.
 * The return button is looked up only for its click handler and gets no field. unbind therefore
 * clears the other four fields.
 */
package com.melvavex.lp.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;
import com.melvavex.lp.widgets.SideBarView;

public class ChooseBrandActivity$$ViewBinder<T extends ChooseBrandActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.choose_brand_recycler_view, "field 'chooseBrandRecyclerView'");
        target.chooseBrandRecyclerView = finder.castView(view, R.id.choose_brand_recycler_view, "field 'chooseBrandRecyclerView'");
        view = finder.findRequiredView(source, R.id.choose_brand_side_bar, "field 'chooseBrandSideBar'");
        target.chooseBrandSideBar = finder.castView(view, R.id.choose_brand_side_bar, "field 'chooseBrandSideBar'");
        view = finder.findRequiredView(source, R.id.choose_brand_dialog_letter, "field 'chooseBrandDialogLetter'");
        target.chooseBrandDialogLetter = finder.castView(view, R.id.choose_brand_dialog_letter, "field 'chooseBrandDialogLetter'");
        // The title view is required like the others; a layout without subject_tv makes binding
        // fail.
        view = finder.findRequiredView(source, R.id.subject_tv, "field 'subject_tv'");
        target.subject_tv = finder.castView(view, R.id.subject_tv, "field 'subject_tv'");
        // The view is fetched for its listener alone, so it is not stored on the target.
        view = finder.findRequiredView(source, R.id.return_ib, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick();
            }
        });
    }

    /**
     * The return button's listener is not removed here; only the stored field references are
     * cleared.
     */
    @Override public void unbind(T target) {
        target.chooseBrandRecyclerView = null;
        target.chooseBrandSideBar = null;
        target.chooseBrandDialogLetter = null;
        target.subject_tv = null;
    }
}
