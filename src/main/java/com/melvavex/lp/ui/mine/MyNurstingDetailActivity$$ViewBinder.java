/*
 * Binds the activity's layout views to its fields once the layout is in place. bind looks up each
 * view by resource id through the Finder, casts it to the field's declared type and stores it on
 * the target. For three of the views it also attaches a debounced click listener that forwards to
 * target.onClick. unbind sets every bound field back to null. bind must run after setContentView,
 * because findRequiredView throws when an id is not found in the source.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

/**
 * Generic over T so the same binder serves MyNurstingDetailActivity or any subclass of it. It
 * writes the target's package-private fields directly, which works only because both classes sit
 * in the same package.
 */
public class MyNurstingDetailActivity$$ViewBinder<T extends MyNurstingDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Here source is the object searched for views; when the activity binds itself, lookups go
   * through the activity's own content view. Each quoted description is used only to build the
   * exception message when a required view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call has to come right
    // after its own lookup and before the variable is reassigned.
    View view;
    // The description names both the field and the method, so a missing return_ib reports both
    // uses of the id in one message.
    view = finder.findRequiredView(source, R.id.return_ib, "field 'returnIb' and method 'onClick'");
    // castView casts to the type of the field being assigned, here ImageButton; a layout view of
    // another type fails at this step and not later in use.
    target.returnIb = finder.castView(view, R.id.return_ib, "field 'returnIb'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. A quick double tap on the return button therefore calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged; target.onClick switches on view.getId() to
        // tell return_ib, address_manage_rel and contract_yupai_lin apart.
        target.onClick(p0);
      }
    });
    // From here on, most views get only a lookup and a cast. Their text, visibility and listeners
    // are set later by the activity's service callbacks.
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subjectTv'");
    target.subjectTv = finder.castView(view, R.id.subject_tv, "field 'subjectTv'");
    view = finder.findRequiredView(source, R.id.identy_status_tv, "field 'identyStatusTv'");
    target.identyStatusTv = finder.castView(view, R.id.identy_status_tv, "field 'identyStatusTv'");
    view = finder.findRequiredView(source, R.id.identy_truck_img, "field 'identyTruckImg'");
    target.identyTruckImg = finder.castView(view, R.id.identy_truck_img, "field 'identyTruckImg'");
    view = finder.findRequiredView(source, R.id.confirm_order_address_more, "field 'confirmOrderAddressMore'");
    target.confirmOrderAddressMore = finder.castView(view, R.id.confirm_order_address_more, "field 'confirmOrderAddressMore'");
    view = finder.findRequiredView(source, R.id.confirm_order_select_address_tips, "field 'confirmOrderSelectAddressTips'");
    target.confirmOrderSelectAddressTips = finder.castView(view, R.id.confirm_order_select_address_tips, "field 'confirmOrderSelectAddressTips'");
    view = finder.findRequiredView(source, R.id.confirm_order_receiver_text, "field 'confirmOrderReceiverText'");
    target.confirmOrderReceiverText = finder.castView(view, R.id.confirm_order_receiver_text, "field 'confirmOrderReceiverText'");
    view = finder.findRequiredView(source, R.id.confirm_order_receiver_phone, "field 'confirmOrderReceiverPhone'");
    target.confirmOrderReceiverPhone = finder.castView(view, R.id.confirm_order_receiver_phone, "field 'confirmOrderReceiverPhone'");
    view = finder.findRequiredView(source, R.id.confirm_order_receiver_name, "field 'confirmOrderReceiverName'");
    target.confirmOrderReceiverName = finder.castView(view, R.id.confirm_order_receiver_name, "field 'confirmOrderReceiverName'");
    view = finder.findRequiredView(source, R.id.buy_address_rel, "field 'buyAddressRel'");
    target.buyAddressRel = finder.castView(view, R.id.buy_address_rel, "field 'buyAddressRel'");
    view = finder.findRequiredView(source, R.id.confirm_order_receiver_address, "field 'confirmOrderReceiverAddress'");
    target.confirmOrderReceiverAddress = finder.castView(view, R.id.confirm_order_receiver_address, "field 'confirmOrderReceiverAddress'");
    view = finder.findRequiredView(source, R.id.confirm_order_address_layout, "field 'confirmOrderAddressLayout'");
    target.confirmOrderAddressLayout = finder.castView(view, R.id.confirm_order_address_layout, "field 'confirmOrderAddressLayout'");
    view = finder.findRequiredView(source, R.id.confirm_order_address_icon, "field 'confirmOrderAddressIcon'");
    target.confirmOrderAddressIcon = finder.castView(view, R.id.confirm_order_address_icon, "field 'confirmOrderAddressIcon'");
    // The second click-bound view; it uses the same forwarding pattern as return_ib, with its own
    // debounced listener instance.
    view = finder.findRequiredView(source, R.id.address_manage_rel, "field 'addressManageRel' and method 'onClick'");
    target.addressManageRel = finder.castView(view, R.id.address_manage_rel, "field 'addressManageRel'");
    // A separate listener instance per view, so debouncing on one view does not interfere with the
    // others in this binder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The third and last view bound to onClick. The ids passed to the @OnClick annotation in the
    // activity match these three lookups.
    view = finder.findRequiredView(source, R.id.contract_yupai_lin, "field 'contractYupaiLin' and method 'onClick'");
    target.contractYupaiLin = finder.castView(view, R.id.contract_yupai_lin, "field 'contractYupaiLin'");
    // Same forwarding listener; the activity's switch sends this id to a dialog instead of a
    // navigation call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_order_commodity_img, "field 'confirmOrderCommodityImg'");
    target.confirmOrderCommodityImg = finder.castView(view, R.id.confirm_order_commodity_img, "field 'confirmOrderCommodityImg'");
    view = finder.findRequiredView(source, R.id.confirm_order_commodity_title, "field 'confirmOrderCommodityTitle'");
    target.confirmOrderCommodityTitle = finder.castView(view, R.id.confirm_order_commodity_title, "field 'confirmOrderCommodityTitle'");
    view = finder.findRequiredView(source, R.id.myNurting_price_tv, "field 'myNurtingPriceTv'");
    target.myNurtingPriceTv = finder.castView(view, R.id.myNurting_price_tv, "field 'myNurtingPriceTv'");
    view = finder.findRequiredView(source, R.id.confirm_order_commodity_date, "field 'confirmOrderCommodityDate'");
    target.confirmOrderCommodityDate = finder.castView(view, R.id.confirm_order_commodity_date, "field 'confirmOrderCommodityDate'");
    view = finder.findRequiredView(source, R.id.confirm_order_juan_text, "field 'confirmOrderJuanText'");
    target.confirmOrderJuanText = finder.castView(view, R.id.confirm_order_juan_text, "field 'confirmOrderJuanText'");
    view = finder.findRequiredView(source, R.id.confirm_order_juan_more, "field 'confirmOrderJuanMore'");
    target.confirmOrderJuanMore = finder.castView(view, R.id.confirm_order_juan_more, "field 'confirmOrderJuanMore'");
    view = finder.findRequiredView(source, R.id.confirm_order_juan_number, "field 'confirmOrderJuanNumber'");
    target.confirmOrderJuanNumber = finder.castView(view, R.id.confirm_order_juan_number, "field 'confirmOrderJuanNumber'");
    view = finder.findRequiredView(source, R.id.dyj, "field 'dyj'");
    target.dyj = finder.castView(view, R.id.dyj, "field 'dyj'");
    view = finder.findRequiredView(source, R.id.mynurting_allprice_tv, "field 'mynurtingAllpriceTv'");
    target.mynurtingAllpriceTv = finder.castView(view, R.id.mynurting_allprice_tv, "field 'mynurtingAllpriceTv'");
    view = finder.findRequiredView(source, R.id.myNurting_favorable_tv, "field 'myNurtingFavorableTv'");
    target.myNurtingFavorableTv = finder.castView(view, R.id.myNurting_favorable_tv, "field 'myNurtingFavorableTv'");
    view = finder.findRequiredView(source, R.id.myNurting_pay_tv, "field 'myNurtingPayTv'");
    target.myNurtingPayTv = finder.castView(view, R.id.myNurting_pay_tv, "field 'myNurtingPayTv'");
    view = finder.findRequiredView(source, R.id.myNurting_truePay_tv, "field 'myNurtingTruePayTv'");
    target.myNurtingTruePayTv = finder.castView(view, R.id.myNurting_truePay_tv, "field 'myNurtingTruePayTv'");
    view = finder.findRequiredView(source, R.id.myNurting_orderSn_tv, "field 'myNurtingOrderSnTv'");
    target.myNurtingOrderSnTv = finder.castView(view, R.id.myNurting_orderSn_tv, "field 'myNurtingOrderSnTv'");
    view = finder.findRequiredView(source, R.id.myNurting_createTime_tv, "field 'myNurtingCreateTimeTv'");
    target.myNurtingCreateTimeTv = finder.castView(view, R.id.myNurting_createTime_tv, "field 'myNurtingCreateTimeTv'");
    view = finder.findRequiredView(source, R.id.myNurting_payTime_tv, "field 'myNurtingPayTimeTv'");
    target.myNurtingPayTimeTv = finder.castView(view, R.id.myNurting_payTime_tv, "field 'myNurtingPayTimeTv'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.identy_addresser_tv, "field 'identyAddresserTv'");
    target.identyAddresserTv = finder.castView(view, R.id.identy_addresser_tv, "field 'identyAddresserTv'");
    view = finder.findRequiredView(source, R.id.identy_address_tv, "field 'identyAddressTv'");
    target.identyAddressTv = finder.castView(view, R.id.identy_address_tv, "field 'identyAddressTv'");
    view = finder.findRequiredView(source, R.id.identy_phone_tv, "field 'identyPhoneTv'");
    target.identyPhoneTv = finder.castView(view, R.id.identy_phone_tv, "field 'identyPhoneTv'");
    // The two radio buttons and jdfs_lsyout are only looked up and cast here; no listener is
    // attached in this binder.
    view = finder.findRequiredView(source, R.id.confirm_order_jd_yupai_radio_btn, "field 'confirmOrderJdYupaiRadioBtn'");
    target.confirmOrderJdYupaiRadioBtn = finder.castView(view, R.id.confirm_order_jd_yupai_radio_btn, "field 'confirmOrderJdYupaiRadioBtn'");
    view = finder.findRequiredView(source, R.id.confirm_order_jd_other_radio_btn, "field 'confirmOrderJdOtherRadioBtn'");
    target.confirmOrderJdOtherRadioBtn = finder.castView(view, R.id.confirm_order_jd_other_radio_btn, "field 'confirmOrderJdOtherRadioBtn'");
    view = finder.findRequiredView(source, R.id.jdfs_lsyout, "field 'jdfsLsyout'");
    target.jdfsLsyout = finder.castView(view, R.id.jdfs_lsyout, "field 'jdfsLsyout'");
    // This id also appears inside the dialog layout the activity inflates later. That dialog is a
    // separate view tree, so the lookup here finds only the copy in the activity's content.
    view = finder.findRequiredView(source, R.id.myWallet_cencel_btn, "field 'myWalletCencelBtn'");
    target.myWalletCencelBtn = finder.castView(view, R.id.myWallet_cencel_btn, "field 'myWalletCencelBtn'");
    // The last lookup. Together with myWallet_cencel_btn, this view's text, visibility and
    // listeners are changed later according to the order status.
    view = finder.findRequiredView(source, R.id.allOrder_delete_btn, "field 'allOrderDeleteBtn'");
    target.allOrderDeleteBtn = finder.castView(view, R.id.allOrder_delete_btn, "field 'allOrderDeleteBtn'");
  }

  /**
   * Nulls each field that bind assigned, in the same order, so the target keeps no view references
   * afterwards. Listeners that bind set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    // A field added to bind needs a matching line in this list, or the target keeps holding that
    // view after unbind.
    target.returnIb = null;
    target.subjectTv = null;
    target.identyStatusTv = null;
    target.identyTruckImg = null;
    target.confirmOrderAddressMore = null;
    target.confirmOrderSelectAddressTips = null;
    target.confirmOrderReceiverText = null;
    target.confirmOrderReceiverPhone = null;
    target.confirmOrderReceiverName = null;
    target.buyAddressRel = null;
    target.confirmOrderReceiverAddress = null;
    target.confirmOrderAddressLayout = null;
    target.confirmOrderAddressIcon = null;
    target.addressManageRel = null;
    target.contractYupaiLin = null;
    target.confirmOrderCommodityImg = null;
    target.confirmOrderCommodityTitle = null;
    target.myNurtingPriceTv = null;
    target.confirmOrderCommodityDate = null;
    target.confirmOrderJuanText = null;
    target.confirmOrderJuanMore = null;
    target.confirmOrderJuanNumber = null;
    target.dyj = null;
    target.mynurtingAllpriceTv = null;
    target.myNurtingFavorableTv = null;
    target.myNurtingPayTv = null;
    target.myNurtingTruePayTv = null;
    target.myNurtingOrderSnTv = null;
    target.myNurtingCreateTimeTv = null;
    target.myNurtingPayTimeTv = null;
    target.textView = null;
    target.identyAddresserTv = null;
    target.identyAddressTv = null;
    target.identyPhoneTv = null;
    target.confirmOrderJdYupaiRadioBtn = null;
    target.confirmOrderJdOtherRadioBtn = null;
    target.jdfsLsyout = null;
    target.myWalletCencelBtn = null;
    target.allOrderDeleteBtn = null;
  }
}
