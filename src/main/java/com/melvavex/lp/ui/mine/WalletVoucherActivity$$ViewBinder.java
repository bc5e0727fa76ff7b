/*
 * Binds the voucher screen: bind fetches the title, three tab text views and the pager into the
 * activity's fields. It gives each tab and the back button a debounced listener that forwards to
 * onClick. The tab listeners last only until the activity's initView, which runs after binding,
 * sets its own listeners on the same views. unbind nulls the five fields.
 */
package com.melvavex.lp.ui.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class WalletVoucherActivity$$ViewBinder<T extends com.melvavex.lp.ui.mine.WalletVoucherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subject_tv'");
    target.subject_tv = finder.castView(view, R.id.subject_tv, "field 'subject_tv'");
    // Each tab view is both stored and given a click listener, which is why the description names
    // a field and a method for the error a missing id raises.
    view = finder.findRequiredView(source, R.id.wallet_voucher_ky, "field 'wallet_voucher_ky' and method 'onClick'");
    target.wallet_voucher_ky = finder.castView(view, R.id.wallet_voucher_ky, "field 'wallet_voucher_ky'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wallet_voucher_sy, "field 'wallet_voucher_sy' and method 'onClick'");
    target.wallet_voucher_sy = finder.castView(view, R.id.wallet_voucher_sy, "field 'wallet_voucher_sy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wallet_voucher_gq, "field 'wallet_voucher_gq' and method 'onClick'");
    target.wallet_voucher_gq = finder.castView(view, R.id.wallet_voucher_gq, "field 'wallet_voucher_gq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is only stored; it gets no listener here.
    view = finder.findRequiredView(source, R.id.concern_list_vp, "field 'concern_list_vp'");
    target.concern_list_vp = finder.castView(view, R.id.concern_list_vp, "field 'concern_list_vp'");
    // The back button has no field, only the forwarding listener.
    view = finder.findRequiredView(source, R.id.return_ib, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.subject_tv = null;
    target.wallet_voucher_ky = null;
    target.wallet_voucher_sy = null;
    target.wallet_voucher_gq = null;
    // Listeners set in bind remain on the views after this.
    target.concern_list_vp = null;
  }
}
