/*
 * Binds NursingDetailActivity's three images and its title and price views by id. Both return_ib
 * and nursing_submit are wired to the single target.onClick, which tells them apart by view id.
 * unbind clears only the five fields, because the two buttons are referenced only by their
 * listeners.
 */
package com.melvavex.lp.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class NursingDetailActivity$$ViewBinder<T extends com.melvavex.lp.ui.home.NursingDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_one, "field 'imgOne'");
    target.imgOne = finder.castView(view, R.id.img_one, "field 'imgOne'");
    view = finder.findRequiredView(source, R.id.nursing_detail_title, "field 'nursingDetailTitle'");
    target.nursingDetailTitle = finder.castView(view, R.id.nursing_detail_title, "field 'nursingDetailTitle'");
    view = finder.findRequiredView(source, R.id.nursing_detail_price, "field 'nursingDetailPrice'");
    target.nursingDetailPrice = finder.castView(view, R.id.nursing_detail_price, "field 'nursingDetailPrice'");
    view = finder.findRequiredView(source, R.id.img_two, "field 'imgTwo'");
    target.imgTwo = finder.castView(view, R.id.img_two, "field 'imgTwo'");
    view = finder.findRequiredView(source, R.id.img_three, "field 'imgThree'");
    target.imgThree = finder.castView(view, R.id.img_three, "field 'imgThree'");
    view = finder.findRequiredView(source, R.id.return_ib, "method 'onClick'");
    // Debouncing listeners ignore further clicks until the current one has been dispatched, so a
    // rapid double tap on nursing_submit sends one buy request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
    // Because this id is required, removing nursing_submit from the layout makes bind throw.
    view = finder.findRequiredView(source, R.id.nursing_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.imgOne = null;
    target.nursingDetailTitle = null;
    target.nursingDetailPrice = null;
    target.imgTwo = null;
    target.imgThree = null;
  }
}
