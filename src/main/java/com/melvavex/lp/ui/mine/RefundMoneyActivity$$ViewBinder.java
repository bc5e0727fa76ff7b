/*
 * Connects each view of the refund screen's layout to the matching field of RefundMoneyActivity
 * and wires four click listeners back to its handlers. bind runs once per inflated layout: it
 * looks up every required id in source through the Finder, casts the view and stores it on target.
 * unbind clears the same eleven fields so the activity stops holding views after teardown. The
 * back icon and the return button both feed the single onClick(View) handler, which tells them
 * apart by view id.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class RefundMoneyActivity$$ViewBinder<T extends RefundMoneyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = finder.findRequiredView(source, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv' and method 'onClick'");
        target.commonTitleBarBackIv = (ImageView) finder.castView(view, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv'");
        // DebouncingOnClickListener collapses clicks that arrive in quick succession into one, so
        // a double tap on the back icon reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
        target.commonTitleBarTitleTv = (TextView) finder.castView(view, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
        view = finder.findRequiredView(source, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
        target.commonTitleBarRightTv = (TextView) finder.castView(view, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
        view = finder.findRequiredView(source, R.id.big_money_tv, "field 'bigMoneyTv'");
        target.bigMoneyTv = (TextView) finder.castView(view, R.id.big_money_tv, "field 'bigMoneyTv'");
        view = finder.findRequiredView(source, R.id.my_money, "field 'myMoney' and method 'onMyMoney'");
        target.myMoney = (TextView) finder.castView(view, R.id.my_money, "field 'myMoney'");
        // Each tap on the balance row toggles the balance-payment flag in the activity, so a
        // duplicated tap would flip the choice back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyMoney();
            }
        });
        view = finder.findRequiredView(source, R.id.confirm_order_my_wallet, "field 'confirmOrderMyWallet'");
        target.confirmOrderMyWallet = (TextView) finder.castView(view, R.id.confirm_order_my_wallet, "field 'confirmOrderMyWallet'");
        view = finder.findRequiredView(source, R.id.alipay_chk, "field 'alipayChk' and method 'onAlipayCheckClick'");
        target.alipayChk = (CheckBox) finder.castView(view, R.id.alipay_chk, "field 'alipayChk'");
        // A CheckBox toggles its checked state before its click listener runs, so
        // onAlipayCheckClick reads the state the tap has just produced.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAlipayCheckClick();
            }
        });
        view = finder.findRequiredView(source, R.id.confirm_order_pay_zhifubao_icon, "field 'confirmOrderPayZhifubaoIcon'");
        target.confirmOrderPayZhifubaoIcon = (ImageView) finder.castView(view, R.id.confirm_order_pay_zhifubao_icon, "field 'confirmOrderPayZhifubaoIcon'");
        view = finder.findRequiredView(source, R.id.confirm_order_pay_zhifubao, "field 'confirmOrderPayZhifubao'");
        target.confirmOrderPayZhifubao = (TextView) finder.castView(view, R.id.confirm_order_pay_zhifubao, "field 'confirmOrderPayZhifubao'");
        // Shares onClick with the back icon, and the handler switches on p0's id to choose the
        // payment branch.
        view = finder.findRequiredView(source, R.id.return_money_btn, "field 'returnMoneyBtn' and method 'onClick'");
        target.returnMoneyBtn = (Button) finder.castView(view, R.id.return_money_btn, "field 'returnMoneyBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_refund_money, "field 'activityRefundMoney'");
        target.activityRefundMoney = (LinearLayout) finder.castView(view, R.id.activity_refund_money, "field 'activityRefundMoney'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same set of fields that bind filled; the listeners set on the views are left
        // in place.
        target.commonTitleBarBackIv = null;
        target.commonTitleBarTitleTv = null;
        target.commonTitleBarRightTv = null;
        target.bigMoneyTv = null;
        target.myMoney = null;
        target.confirmOrderMyWallet = null;
        target.alipayChk = null;
        target.confirmOrderPayZhifubaoIcon = null;
        target.confirmOrderPayZhifubao = null;
        target.returnMoneyBtn = null;
        target.activityRefundMoney = null;
    }
}
