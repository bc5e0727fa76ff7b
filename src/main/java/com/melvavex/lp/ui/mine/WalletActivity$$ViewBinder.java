/*
 * Binds the wallet screen's twelve views into the fields of a WalletActivity and routes clicks on
 * eight of them to its single onClick(View) method, so that method must tell the views apart by
 * id. bind looks up each view by id in the given source and casts it to the field's type. For the
 * clickable views it also attaches a debouncing listener that passes the clicked view on. unbind
 * clears the same twelve fields, and bind can only succeed once the layout holding every id is in
 * place.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;

import com.melvavex.lp.R;

/**
 * T may be WalletActivity or any subclass, since the binder only needs the bound fields and
 * onClick.
 */
public class WalletActivity$$ViewBinder<T extends WalletActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the field when the id is absent from the
   * source, so a layout missing any of these ids stops binding there; the description strings only
   * feed that message.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.return_ib, "field 'returnIb' and method 'onClick'");
    target.returnIb = finder.castView(view, R.id.return_ib, "field 'returnIb'");
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive too close together,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Label views such as subjectTv only get a field and no listener.
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subjectTv'");
    target.subjectTv = finder.castView(view, R.id.subject_tv, "field 'subjectTv'");
    view = finder.findRequiredView(source, R.id.subject_mu, "field 'subjectMu' and method 'onClick'");
    target.subjectMu = finder.castView(view, R.id.subject_mu, "field 'subjectMu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_wallet_num, "field 'myWalletNum'");
    target.myWalletNum = finder.castView(view, R.id.my_wallet_num, "field 'myWalletNum'");
    view = finder.findRequiredView(source, R.id.my_wallet_cz, "field 'myWalletCz' and method 'onClick'");
    target.myWalletCz = finder.castView(view, R.id.my_wallet_cz, "field 'myWalletCz'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_wallet_tx, "field 'myWalletTx' and method 'onClick'");
    target.myWalletTx = finder.castView(view, R.id.my_wallet_tx, "field 'myWalletTx'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_wallet_dyj_num, "field 'myWalletDyjNum'");
    target.myWalletDyjNum = finder.castView(view, R.id.my_wallet_dyj_num, "field 'myWalletDyjNum'");
    view = finder.findRequiredView(source, R.id.my_wallet_dyj_layout, "field 'myWalletDyjLayout' and method 'onClick'");
    target.myWalletDyjLayout = finder.castView(view, R.id.my_wallet_dyj_layout, "field 'myWalletDyjLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // myWalletPayBind is the account label; the clickable row around it is myWalletPayLayout,
    // bound next.
    view = finder.findRequiredView(source, R.id.my_wallet_pay_bind, "field 'myWalletPayBind'");
    target.myWalletPayBind = finder.castView(view, R.id.my_wallet_pay_bind, "field 'myWalletPayBind'");
    view = finder.findRequiredView(source, R.id.my_wallet_pay_layout, "field 'myWalletPayLayout' and method 'onClick'");
    target.myWalletPayLayout = finder.castView(view, R.id.my_wallet_pay_layout, "field 'myWalletPayLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_wallet_yg_layout, "field 'myWalletYgLayout' and method 'onClick'");
    target.myWalletYgLayout = finder.castView(view, R.id.my_wallet_yg_layout, "field 'myWalletYgLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_wallet_ys_layout, "field 'myWalletYsLayout' and method 'onClick'");
    target.myWalletYsLayout = finder.castView(view, R.id.my_wallet_ys_layout, "field 'myWalletYsLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field that bind set, so the activity keeps no view references after unbinding;
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.returnIb = null;
    target.subjectTv = null;
    target.subjectMu = null;
    target.myWalletNum = null;
    target.myWalletCz = null;
    target.myWalletTx = null;
    target.myWalletDyjNum = null;
    target.myWalletDyjLayout = null;
    target.myWalletPayBind = null;
    target.myWalletPayLayout = null;
    target.myWalletYgLayout = null;
    target.myWalletYsLayout = null;
  }
}
