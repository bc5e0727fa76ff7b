/*
 * Binds ConsignResultActivity's four view fields from its layout and routes two taps: the
 * title-bar back icon to onBackClick and the confirm button to onConfirmClick. bind resolves each
 * id, casts it to the field type and assigns it, attaching a click listener right after the back
 * icon and again after the confirm button. unbind sets all four fields back to null.
 */
package com.melvavex.lp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class ConsignResultActivity$$ViewBinder<T extends ConsignResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView fail, with an error naming both the field and the
    // method from this description string.
    view = finder.findRequiredView(source, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv' and method 'onBackClick'");
    target.commonTitleBarBackIv = finder.castView(view, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    target.commonTitleBarTitleTv = finder.castView(view, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    // The contact layout is only assigned; no listener is attached to it.
    view = finder.findRequiredView(source, R.id.consign_result_contact_layout, "field 'consignResultContactLayout'");
    target.consignResultContactLayout = finder.castView(view, R.id.consign_result_contact_layout, "field 'consignResultContactLayout'");
    view = finder.findRequiredView(source, R.id.consign_result_confirm_btn, "field 'consignResultConfirmBtn' and method 'onConfirmClick'");
    target.consignResultConfirmBtn = finder.castView(view, R.id.consign_result_confirm_btn, "field 'consignResultConfirmBtn'");
    // Debounced like the back icon, so repeated quick taps on confirm do not call onConfirmClick
    // back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.commonTitleBarBackIv = null;
    target.commonTitleBarTitleTv = null;
    target.consignResultContactLayout = null;
    target.consignResultConfirmBtn = null;
  }
}
