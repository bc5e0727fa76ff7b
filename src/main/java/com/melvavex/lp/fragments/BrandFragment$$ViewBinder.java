/*
 * Looks up four required views by id in the given source, casts each to its field's type and
 * stores it in the fragment's recycler view, side bar, pull-to-refresh frame and letter dialog
 * fields. The string passed with each lookup names the field being filled, so a missing or wrongly
 * typed view can be reported against that field. unbind sets the same four fields back to null.
 */
package com.melvavex.lp.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvavex.lp.R;
import com.melvavex.lp.widgets.SideBarView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BrandFragment$$ViewBinder<T extends com.melvavex.lp.fragments.BrandFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brand_recycler_view, "field 'brandRecyclerView'");
    target.brandRecyclerView = (RecyclerView) finder.castView(view, R.id.brand_recycler_view, "field 'brandRecyclerView'");
    view = finder.findRequiredView(source, R.id.brand_side_bar, "field 'brandSideBar'");
    target.brandSideBar = (SideBarView) finder.castView(view, R.id.brand_side_bar, "field 'brandSideBar'");
    view = finder.findRequiredView(source, R.id.brand_ptr_frame_layout, "field 'brandPtrFrameLayout'");
    target.brandPtrFrameLayout = (PtrFrameLayout) finder.castView(view, R.id.brand_ptr_frame_layout, "field 'brandPtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.brand_dialog_letter, "field 'brandDialogLetter'");
    target.brandDialogLetter = (TextView) finder.castView(view, R.id.brand_dialog_letter, "field 'brandDialogLetter'");
  }

  /**
   * Clears only the view fields; the fragment's adapter and brand list are left as they are.
   */
  @Override public void unbind(T target) {
    target.brandRecyclerView = null;
    target.brandSideBar = null;
    target.brandPtrFrameLayout = null;
    target.brandDialogLetter = null;
  }
}
