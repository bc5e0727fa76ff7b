/*
 * Binds the ten views of the withdrawal-success screen to fields on target, casting each to its
 * declared field type, and clears all ten in unbind. The title-bar back icon and the return-money
 * button get debounced listeners that both call target.onClick, which branches on the view id. The
 * other views are only stored. Every lookup is required, so the layout must contain each id used
 * here or binding fails.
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

public class WithdrawSuccessActivity$$ViewBinder<T extends WithdrawSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a failed lookup reports which
    // binding it belongs to.
    view = finder.findRequiredView(source, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv' and method 'onClick'");
    target.commonTitleBarBackIv = finder.castView(view, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    target.commonTitleBarTitleTv = finder.castView(view, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
    target.commonTitleBarRightTv = finder.castView(view, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
    view = finder.findRequiredView(source, R.id.txt, "field 'txt'");
    target.txt = finder.castView(view, R.id.txt, "field 'txt'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.my_money, "field 'myMoney'");
    target.myMoney = finder.castView(view, R.id.my_money, "field 'myMoney'");
    view = finder.findRequiredView(source, R.id.confirm_order_my_wallet, "field 'confirmOrderMyWallet'");
    target.confirmOrderMyWallet = finder.castView(view, R.id.confirm_order_my_wallet, "field 'confirmOrderMyWallet'");
    view = finder.findRequiredView(source, R.id.confirm_order_my_num, "field 'confirmOrderMyNum'");
    target.confirmOrderMyNum = finder.castView(view, R.id.confirm_order_my_num, "field 'confirmOrderMyNum'");
    // Second clickable view. As with the back icon, a rapid second tap is ignored, so one burst of
    // taps opens the wallet screen only once.
    view = finder.findRequiredView(source, R.id.return_money_btn, "field 'returnMoneyBtn' and method 'onClick'");
    target.returnMoneyBtn = finder.castView(view, R.id.return_money_btn, "field 'returnMoneyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_refund_money, "field 'activityRefundMoney'");
    target.activityRefundMoney = finder.castView(view, R.id.activity_refund_money, "field 'activityRefundMoney'");
  }

  /**
   * Nulls the same ten fields that bind set. The views keep the listeners attached in bind, and
   * any later access to these fields on target finds null.
   */
  @Override public void unbind(T target) {
    target.commonTitleBarBackIv = null;
    target.commonTitleBarTitleTv = null;
    target.commonTitleBarRightTv = null;
    target.txt = null;
    target.img = null;
    target.myMoney = null;
    target.confirmOrderMyWallet = null;
    target.confirmOrderMyNum = null;
    target.returnMoneyBtn = null;
    target.activityRefundMoney = null;
  }
}
