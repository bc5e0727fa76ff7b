/*
 * Wires MineFragment's views to its fields and its click handling. bind finds each of 28 views by
 * id in the source, casts it to the field's type and stores it on the target. For 20 of them it
 * also attaches a listener that forwards the click to the target's single onClick(View). The other
 * eight are small status labels and are only stored, so the fragment can show or hide them. bind
 * must run after the layout is inflated and before any code reads the fields; unbind is the
 * matching teardown and clears the same 28 fields.
 */
package com.melvavex.lp.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;
import com.melvavex.resources.CircleImageView;

/**
 * The type parameter lets one binder serve MineFragment or a subclass. It reads and writes the
 * fragment's package-private fields directly, which is why it sits in the same package.
 */
public class MineFragment$$ViewBinder<T extends com.melvavex.lp.fragments.MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every block follows the same order: find the view, cast it and assign the field, then, for
   * clickable ids, set the listener on that same view. A view that is missing from the layout or
   * has the wrong class stops binding with an exception whose message includes the quoted
   * description. Fields assigned before that point stay set, and the ones after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local serves every lookup. Each listener must be attached right after its own lookup,
    // because the next findRequiredView call overwrites the local.
    View view;
    // The description names both the field and the method, so a failure reports which binding
    // needed this id.
    view = finder.findRequiredView(source, R.id.user_portrait, "field 'user_portrait' and method 'onClick'");
    // castView checks the found view against CircleImageView. The field's declared type in
    // MineFragment must match this cast.
    target.user_portrait = finder.<CircleImageView>castView(view, R.id.user_portrait, "field 'user_portrait'");
    // DebouncingOnClickListener shares one enable flag across all its instances and turns it back
    // on in a later main-loop pass. A second tap that lands before then is dropped, even on
    // another of these views, so a quick double tap cannot launch two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, and the fragment tells the sources apart by
        // view.getId(). A new clickable id therefore also needs a case there, or its tap falls to
        // the default branch and does nothing.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_nick, "field 'user_nick' and method 'onClick'");
    target.user_nick = finder.<TextView>castView(view, R.id.user_nick, "field 'user_nick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the description strings use the camel-case field names, which differ from the
    // snake-case layout ids. Keep both in step when renaming.
    view = finder.findRequiredView(source, R.id.user_money, "field 'userMoney' and method 'onClick'");
    target.userMoney = finder.<TextView>castView(view, R.id.user_money, "field 'userMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_voucher, "field 'userVoucher' and method 'onClick'");
    target.userVoucher = finder.<TextView>castView(view, R.id.user_voucher, "field 'userVoucher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_like, "field 'userLike' and method 'onClick'");
    target.userLike = finder.<TextView>castView(view, R.id.user_like, "field 'userLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_follow, "field 'userFollow' and method 'onClick'");
    target.userFollow = finder.<TextView>castView(view, R.id.user_follow, "field 'userFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_purchase_order, "field 'userPurchaseOrder' and method 'onClick'");
    target.userPurchaseOrder = finder.<TextView>castView(view, R.id.user_purchase_order, "field 'userPurchaseOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_purchase_payment, "field 'userPurchasePayment' and method 'onClick'");
    target.userPurchasePayment = finder.<TextView>castView(view, R.id.user_purchase_payment, "field 'userPurchasePayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener here. tv_daifukuan is a badge that the fragment only shows on a notice event and
    // hides when the matching order row is clicked. The other tv_ ids below are handled the same
    // way.
    view = finder.findRequiredView(source, R.id.tv_daifukuan, "field 'tvDaifukuan'");
    target.tvDaifukuan = finder.<TextView>castView(view, R.id.tv_daifukuan, "field 'tvDaifukuan'");
    view = finder.findRequiredView(source, R.id.user_purchase_deliver_goods, "field 'userPurchaseDeliverGoods' and method 'onClick'");
    target.userPurchaseDeliverGoods = finder.<TextView>castView(view, R.id.user_purchase_deliver_goods, "field 'userPurchaseDeliverGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wait_send, "field 'tvWaitSend'");
    target.tvWaitSend = finder.<TextView>castView(view, R.id.tv_wait_send, "field 'tvWaitSend'");
    view = finder.findRequiredView(source, R.id.user_purchase_appraisal, "field 'userPurchaseAppraisal' and method 'onClick'");
    target.userPurchaseAppraisal = finder.<TextView>castView(view, R.id.user_purchase_appraisal, "field 'userPurchaseAppraisal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wait_identify, "field 'tvWaitIdentify'");
    target.tvWaitIdentify = finder.<TextView>castView(view, R.id.tv_wait_identify, "field 'tvWaitIdentify'");
    view = finder.findRequiredView(source, R.id.user_purchase_goods_receipt, "field 'userPurchaseGoodsReceipt' and method 'onClick'");
    target.userPurchaseGoodsReceipt = finder.<TextView>castView(view, R.id.user_purchase_goods_receipt, "field 'userPurchaseGoodsReceipt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wait_get_goods, "field 'tvWaitGetGoods'");
    target.tvWaitGetGoods = finder.<TextView>castView(view, R.id.tv_wait_get_goods, "field 'tvWaitGetGoods'");
    view = finder.findRequiredView(source, R.id.user_sell_out_order, "field 'userSellOutOrder' and method 'onClick'");
    target.userSellOutOrder = finder.<TextView>castView(view, R.id.user_sell_out_order, "field 'userSellOutOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_sell_out_consignment, "field 'userSellOutConsignment' and method 'onClick'");
    target.userSellOutConsignment = finder.<TextView>castView(view, R.id.user_sell_out_consignment, "field 'userSellOutConsignment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consignmenting, "field 'tvConsignmenting'");
    target.tvConsignmenting = finder.<TextView>castView(view, R.id.tv_consignmenting, "field 'tvConsignmenting'");
    view = finder.findRequiredView(source, R.id.user_sell_out_payment, "field 'userSellOutPayment' and method 'onClick'");
    target.userSellOutPayment = finder.<TextView>castView(view, R.id.user_sell_out_payment, "field 'userSellOutPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consignment_wait_send, "field 'tvConsignmentWaitSend'");
    target.tvConsignmentWaitSend = finder.<TextView>castView(view, R.id.tv_consignment_wait_send, "field 'tvConsignmentWaitSend'");
    view = finder.findRequiredView(source, R.id.user_sell_out_appraisal, "field 'userSellOutAppraisal' and method 'onClick'");
    target.userSellOutAppraisal = finder.<TextView>castView(view, R.id.user_sell_out_appraisal, "field 'userSellOutAppraisal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consignment_wait_identify, "field 'tvConsignmentWaitIdentify'");
    target.tvConsignmentWaitIdentify = finder.<TextView>castView(view, R.id.tv_consignment_wait_identify, "field 'tvConsignmentWaitIdentify'");
    view = finder.findRequiredView(source, R.id.user_sell_out_already_sold, "field 'userSellOutAlreadySold' and method 'onClick'");
    target.userSellOutAlreadySold = finder.<TextView>castView(view, R.id.user_sell_out_already_sold, "field 'userSellOutAlreadySold'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consignment_selled, "field 'tvConsignmentSelled'");
    target.tvConsignmentSelled = finder.<TextView>castView(view, R.id.tv_consignment_selled, "field 'tvConsignmentSelled'");
    // The last four ids are cast to RelativeLayout rather than TextView. Changing the element type
    // in the layout requires changing both this cast and the field.
    view = finder.findRequiredView(source, R.id.user_curing_layout, "field 'userCuringLayout' and method 'onClick'");
    target.userCuringLayout = finder.<RelativeLayout>castView(view, R.id.user_curing_layout, "field 'userCuringLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_invitation_layout, "field 'userInvitationLayout' and method 'onClick'");
    target.userInvitationLayout = finder.<RelativeLayout>castView(view, R.id.user_invitation_layout, "field 'userInvitationLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_set_up_layout, "field 'userSetUpLayout' and method 'onClick'");
    target.userSetUpLayout = finder.<RelativeLayout>castView(view, R.id.user_set_up_layout, "field 'userSetUpLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fragment handles this customer service row without checking the login token, unlike the
    // other clickable ids.
    view = finder.findRequiredView(source, R.id.user_customer_service_layout, "field 'userCustomerServiceLayout' and method 'onClick'");
    target.userCustomerServiceLayout = finder.<RelativeLayout>castView(view, R.id.user_customer_service_layout, "field 'userCustomerServiceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all 28 fields so the fragment keeps no references into the discarded view tree. Only the
   * field references are cleared; the listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.user_portrait = null;
    target.user_nick = null;
    target.userMoney = null;
    target.userVoucher = null;
    target.userLike = null;
    target.userFollow = null;
    target.userPurchaseOrder = null;
    target.userPurchasePayment = null;
    target.tvDaifukuan = null;
    target.userPurchaseDeliverGoods = null;
    target.tvWaitSend = null;
    target.userPurchaseAppraisal = null;
    target.tvWaitIdentify = null;
    target.userPurchaseGoodsReceipt = null;
    target.tvWaitGetGoods = null;
    target.userSellOutOrder = null;
    target.userSellOutConsignment = null;
    target.tvConsignmenting = null;
    target.userSellOutPayment = null;
    target.tvConsignmentWaitSend = null;
    target.userSellOutAppraisal = null;
    target.tvConsignmentWaitIdentify = null;
    target.userSellOutAlreadySold = null;
    target.tvConsignmentSelled = null;
    target.userCuringLayout = null;
    target.userInvitationLayout = null;
    target.userSetUpLayout = null;
    target.userCustomerServiceLayout = null;
  }
}
