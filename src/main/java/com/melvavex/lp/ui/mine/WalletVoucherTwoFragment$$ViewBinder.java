package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.melvavex.lp.R;
import com.melvavex.resources.xlistview.XRefreshListView;

/**
 * Sets voucherList and voucherLayout from the views found in the layout, and nulls both on unbind,
 * which the fragment's completion callback checks for.
 */
public class WalletVoucherTwoFragment$$ViewBinder<T extends WalletVoucherTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.voucher_list, "field 'voucherList'");
    target.voucherList = finder.castView(view, R.id.voucher_list, "field 'voucherList'");
    view = finder.findRequiredView(source, R.id.voucher_layout, "field 'voucherLayout'");
    target.voucherLayout = finder.castView(view, R.id.voucher_layout, "field 'voucherLayout'");
  }

  @Override
  public void unbind(T target) {
    target.voucherList = null;
    target.voucherLayout = null;
  }
}
