/*
 * Binds each view of ReturnSuccessActivity into its matching field through the ButterKnife Finder,
 * and hooks the return button to the activity's no-argument onClick. bind must run after the
 * activity's layout is set, since every lookup is by id in that layout; unbind drops the same
 * seven references.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class ReturnSuccessActivity$$ViewBinder<T extends ReturnSuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required and then cast to the field's type. A missing id or a wrong
   * type fails the bind, and the quoted description names the field in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv'");
    target.commonTitleBarBackIv = finder.castView(view, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    target.commonTitleBarTitleTv = finder.castView(view, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
    target.commonTitleBarRightTv = finder.castView(view, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
    view = finder.findRequiredView(source, R.id.my_money, "field 'myMoney'");
    target.myMoney = finder.castView(view, R.id.my_money, "field 'myMoney'");
    view = finder.findRequiredView(source, R.id.confirm_order_my_wallet, "field 'confirmOrderMyWallet'");
    target.confirmOrderMyWallet = finder.castView(view, R.id.confirm_order_my_wallet, "field 'confirmOrderMyWallet'");
    // This description names both the field and the method, because this one view is both stored
    // and given a click handler.
    view = finder.findRequiredView(source, R.id.return_money_btn, "field 'returnMoneyBtn' and method 'onClick'");
    target.returnMoneyBtn = finder.castView(view, R.id.return_money_btn, "field 'returnMoneyBtn'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the first click has been
    // handled, so a fast double tap on the return button calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_return_success, "field 'activityReturnSuccess'");
    target.activityReturnSuccess = finder.castView(view, R.id.activity_return_success, "field 'activityReturnSuccess'");
  }

  /**
   * Nulls every field that bind set, so the activity stops holding views after it is unbound.
   */
  @Override public void unbind(T target) {
    target.commonTitleBarBackIv = null;
    target.commonTitleBarTitleTv = null;
    target.commonTitleBarRightTv = null;
    target.myMoney = null;
    target.confirmOrderMyWallet = null;
    target.returnMoneyBtn = null;
    target.activityReturnSuccess = null;
  }
}
