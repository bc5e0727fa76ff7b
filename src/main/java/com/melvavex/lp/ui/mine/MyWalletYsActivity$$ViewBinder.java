/*
 * Binds the views of the presale wallet screen to the target activity's fields and wires its back
 * button, then clears those fields on unbind. For each field, bind looks the view up by id with
 * findRequiredView, casts it to the field's type with castView, and assigns it. The quoted
 * description names the field or method in the error raised when the id is missing or the cast
 * fails. unbind is meant to follow a bind on the same target.
 */
package com.melvavex.lp.ui.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

/**
 * Works on any subclass of MyWalletYsActivity, because it only touches the package-visible fields
 * and the onReturnClick method that the activity declares.
 */
public class MyWalletYsActivity$$ViewBinder<T extends MyWalletYsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up in source and assigned in turn, so a single missing id stops binding
     * part-way and leaves the remaining fields unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.subject_tv, "field 'subject_tv'");
        target.subject_tv = finder.castView(view, R.id.subject_tv, "field 'subject_tv'");
        view = finder.findRequiredView(source, R.id.my_wallet_ys_jjjd, "field 'my_wallet_ys_jjjd'");
        target.my_wallet_ys_jjjd = finder.castView(view, R.id.my_wallet_ys_jjjd, "field 'my_wallet_ys_jjjd'");
        view = finder.findRequiredView(source, R.id.my_wallet_ys_fbz, "field 'my_wallet_ys_fbz'");
        target.my_wallet_ys_fbz = finder.castView(view, R.id.my_wallet_ys_fbz, "field 'my_wallet_ys_fbz'");
        view = finder.findRequiredView(source, R.id.my_wallet_ys_dhg, "field 'my_wallet_ys_dhg'");
        target.my_wallet_ys_dhg = finder.castView(view, R.id.my_wallet_ys_dhg, "field 'my_wallet_ys_dhg'");
        view = finder.findRequiredView(source, R.id.my_wallet_ys_yhg, "field 'my_wallet_ys_yhg'");
        target.my_wallet_ys_yhg = finder.castView(view, R.id.my_wallet_ys_yhg, "field 'my_wallet_ys_yhg'");
        view = finder.findRequiredView(source, R.id.my_wallet_ys_yswc, "field 'my_wallet_ys_yswc'");
        target.my_wallet_ys_yswc = finder.castView(view, R.id.my_wallet_ys_yswc, "field 'my_wallet_ys_yswc'");
        view = finder.findRequiredView(source, R.id.concern_list_vp, "field 'concern_list_vp'");
        target.concern_list_vp = finder.castView(view, R.id.concern_list_vp, "field 'concern_list_vp'");
        view = finder.findRequiredView(source, R.id.concern_fans_cursor, "field 'concernFansCursor'");
        target.concernFansCursor = finder.castView(view, R.id.concern_fans_cursor, "field 'concernFansCursor'");
        // The return button is looked up only to attach a listener, so no field holds it.
        // DebouncingOnClickListener drops rapid repeat taps before doClick forwards to
        // onReturnClick.
        view = finder.findRequiredView(source, R.id.return_ib, "method 'onReturnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onReturnClick();
            }
        });
    }

    /**
     * Nulls the eight view fields so the target no longer holds the views. The click listener
     * stays on the return button.
     */
    @Override public void unbind(T target) {
        target.subject_tv = null;
        target.my_wallet_ys_jjjd = null;
        target.my_wallet_ys_fbz = null;
        target.my_wallet_ys_dhg = null;
        target.my_wallet_ys_yhg = null;
        target.my_wallet_ys_yswc = null;
        target.concern_list_vp = null;
        target.concernFansCursor = null;
    }
}
