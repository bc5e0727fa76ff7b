/*
 * Connects OrderPayActivity's annotated fields and click handlers to the views of its inflated
 * layout. bind looks up each resource id in source through the ButterKnife Finder, casts the found
 * view to the field's declared type and stores it on the target. For views that also carry a
 * handler, it attaches a DebouncingOnClickListener that forwards the tap to the matching activity
 * method. unbind clears every field that bind assigned. The activity calls ButterKnife.bind(this)
 * right after setContentView, so every id used here must exist in the order_pay_view layout.
 */
package com.melvavex.lp.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

/**
 * The type parameter is bounded by OrderPayActivity, so the package-private fields of the activity
 * can be assigned directly from this class in the same package, with no reflection at assignment
 * time.
 */
public class OrderPayActivity$$ViewBinder<T extends com.melvavex.lp.ui.OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object views are searched in; here it is the activity itself, from
   * ButterKnife.bind(this), and finder decides how to search it. The lookups run in the listed
   * order. The first id that is missing or has the wrong view type stops bind with an exception
   * whose message quotes the description string, and every field after it stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener below attaches to the view
    // found just before it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so once bind has
    // returned no bound field needs a null check.
    view = finder.findRequiredView(source, R.id.confirm_order_pay_still_text, "field 'confirmOrderPayStillText'");
    // castView converts the view to the field's declared type, here TextView; a layout element of
    // an incompatible type makes the bind fail.
    target.confirmOrderPayStillText = finder.castView(view, R.id.confirm_order_pay_still_text, "field 'confirmOrderPayStillText'");
    view = finder.findRequiredView(source, R.id.confirm_order_pay_still_money, "field 'confirmOrderPayStillMoney'");
    target.confirmOrderPayStillMoney = finder.castView(view, R.id.confirm_order_pay_still_money, "field 'confirmOrderPayStillMoney'");
    // The description names both the field and the handler because this view supplies both; the
    // text appears only in the error message.
    view = finder.findRequiredView(source, R.id.now_pay_btn, "field 'nowPayBtn' and method 'onNowPayClick'");
    target.nowPayBtn = finder.castView(view, R.id.now_pay_btn, "field 'nowPayBtn'");
    // DebouncingOnClickListener drops a tap that arrives before the previous debounced tap has
    // been released on the main thread. This helps keep a fast double tap from reaching
    // onNowPayClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed on because onNowPayClick hands it to the pay keyboard
          // dialog as tageView.
          target.onNowPayClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.confirm_order_bottom_layout, "field 'confirmOrderBottomLayout'");
    target.confirmOrderBottomLayout = finder.castView(view, R.id.confirm_order_bottom_layout, "field 'confirmOrderBottomLayout'");
    view = finder.findRequiredView(source, R.id.confirm_order_address_icon, "field 'confirmOrderAddressIcon'");
    target.confirmOrderAddressIcon = finder.castView(view, R.id.confirm_order_address_icon, "field 'confirmOrderAddressIcon'");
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
    // This row gets both a field and a click handler, like the pay button above.
    view = finder.findRequiredView(source, R.id.confirm_order_address_layout, "field 'confirmOrderAddressLayout' and method 'onAddressSelectLayout'");
    target.confirmOrderAddressLayout = finder.castView(view, R.id.confirm_order_address_layout, "field 'confirmOrderAddressLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The whole address row calls onAddressSelectLayout, which opens the same address picker
          // with request code 1222 as the address_select prompt bound further down.
          target.onAddressSelectLayout();
        }
      });
    view = finder.findRequiredView(source, R.id.confirm_order_commodity_img, "field 'confirmOrderCommodityImg'");
    target.confirmOrderCommodityImg = finder.castView(view, R.id.confirm_order_commodity_img, "field 'confirmOrderCommodityImg'");
    view = finder.findRequiredView(source, R.id.confirm_order_commodity_title, "field 'confirmOrderCommodityTitle'");
    target.confirmOrderCommodityTitle = finder.castView(view, R.id.confirm_order_commodity_title, "field 'confirmOrderCommodityTitle'");
    view = finder.findRequiredView(source, R.id.confirm_order_commodity_price, "field 'confirmOrderCommodityPrice'");
    target.confirmOrderCommodityPrice = finder.castView(view, R.id.confirm_order_commodity_price, "field 'confirmOrderCommodityPrice'");
    // The three juan views make up the voucher row; confirmOrderJuanNumber is later rewritten by
    // the coupon-count callback, the VoucherItem event and the voucher picker result.
    view = finder.findRequiredView(source, R.id.confirm_order_juan_text, "field 'confirmOrderJuanText'");
    target.confirmOrderJuanText = finder.castView(view, R.id.confirm_order_juan_text, "field 'confirmOrderJuanText'");
    view = finder.findRequiredView(source, R.id.confirm_order_juan_more, "field 'confirmOrderJuanMore'");
    target.confirmOrderJuanMore = finder.castView(view, R.id.confirm_order_juan_more, "field 'confirmOrderJuanMore'");
    view = finder.findRequiredView(source, R.id.confirm_order_juan_number, "field 'confirmOrderJuanNumber'");
    target.confirmOrderJuanNumber = finder.castView(view, R.id.confirm_order_juan_number, "field 'confirmOrderJuanNumber'");
    view = finder.findRequiredView(source, R.id.confirm_order_pay_number, "field 'confirmOrderPayNumber'");
    target.confirmOrderPayNumber = finder.castView(view, R.id.confirm_order_pay_number, "field 'confirmOrderPayNumber'");
    view = finder.findRequiredView(source, R.id.confirm_order_my_wallet, "field 'confirmOrderMyWallet'");
    target.confirmOrderMyWallet = finder.castView(view, R.id.confirm_order_my_wallet, "field 'confirmOrderMyWallet'");
    view = finder.findRequiredView(source, R.id.confirm_order_jd_yupai_radio_btn, "field 'confirmOrderJdYupaiRadioBtn'");
    target.confirmOrderJdYupaiRadioBtn = finder.castView(view, R.id.confirm_order_jd_yupai_radio_btn, "field 'confirmOrderJdYupaiRadioBtn'");
    view = finder.findRequiredView(source, R.id.confirm_order_jd_other_radio_btn, "field 'confirmOrderJdOtherRadioBtn'");
    target.confirmOrderJdOtherRadioBtn = finder.castView(view, R.id.confirm_order_jd_other_radio_btn, "field 'confirmOrderJdOtherRadioBtn'");
    view = finder.findRequiredView(source, R.id.alipay_chk, "field 'alipayChk' and method 'onAlipayCheckClick'");
    target.alipayChk = finder.castView(view, R.id.alipay_chk, "field 'alipayChk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // onAlipayCheckClick takes no view and reads alipayChk.isChecked() instead. By the time
          // this listener runs, the CheckBox has already toggled its own state during
          // performClick.
          target.onAlipayCheckClick();
        }
      });
    view = finder.findRequiredView(source, R.id.confirm_order_pay_zhifubao_icon, "field 'confirmOrderPayZhifubaoIcon'");
    target.confirmOrderPayZhifubaoIcon = finder.castView(view, R.id.confirm_order_pay_zhifubao_icon, "field 'confirmOrderPayZhifubaoIcon'");
    view = finder.findRequiredView(source, R.id.confirm_order_pay_zhifubao, "field 'confirmOrderPayZhifubao'");
    target.confirmOrderPayZhifubao = finder.castView(view, R.id.confirm_order_pay_zhifubao, "field 'confirmOrderPayZhifubao'");
    // jdfs and jdfsLsyout are shown by init and hidden by initNursing, so they must exist in the
    // layout for both flows.
    view = finder.findRequiredView(source, R.id.jdfs, "field 'jdfs'");
    target.jdfs = finder.castView(view, R.id.jdfs, "field 'jdfs'");
    view = finder.findRequiredView(source, R.id.jdfs_lsyout, "field 'jdfsLsyout'");
    target.jdfsLsyout = finder.castView(view, R.id.jdfs_lsyout, "field 'jdfsLsyout'");
    view = finder.findRequiredView(source, R.id.my_money, "field 'myMoney' and method 'onMyMoney'");
    target.myMoney = finder.castView(view, R.id.my_money, "field 'myMoney'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Each tap on my_money makes onMyMoney flip the balance-use flag between "y" and "n" and
          // swap the check icon.
          target.onMyMoney();
        }
      });
    view = finder.findRequiredView(source, R.id.address_select, "field 'addressSelect' and method 'onAddressSelect'");
    target.addressSelect = finder.castView(view, R.id.address_select, "field 'addressSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The address_select prompt leads to the same picker as the address row;
          // onActivityResult hides this prompt again once any result Intent comes back.
          target.onAddressSelect();
        }
      });
    view = finder.findRequiredView(source, R.id.confirm_order_receiver_address, "field 'confirmOrderReceiverAddress'");
    target.confirmOrderReceiverAddress = finder.castView(view, R.id.confirm_order_receiver_address, "field 'confirmOrderReceiverAddress'");
    view = finder.findRequiredView(source, R.id.dyj, "field 'dyj' and method 'onDyj'");
    target.dyj = finder.castView(view, R.id.dyj, "field 'dyj'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // dyj opens the voucher list with request code 1223. The chosen voucher can come back
          // through onActivityResult or through a VoucherItem event.
          target.onDyj();
        }
      });
    view = finder.findRequiredView(source, R.id.comm_order_jd_text, "field 'commOrderJdText'");
    target.commOrderJdText = finder.castView(view, R.id.comm_order_jd_text, "field 'commOrderJdText'");
    // Both appraisal-option rows below are routed to the same onClick(View) handler.
    view = finder.findRequiredView(source, R.id.confirm_order_jd_yupai_radio_btn_layout, "field 'confirmOrderJdYupaiRadioBtnLayout' and method 'onClick'");
    target.confirmOrderJdYupaiRadioBtnLayout = finder.castView(view, R.id.confirm_order_jd_yupai_radio_btn_layout, "field 'confirmOrderJdYupaiRadioBtnLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // onClick(View) tells the two rows apart by view.getId(), so p0 must be passed through.
          // This row selects appraisal option "0".
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.confirm_order_jd_other_radio_btn_layout, "field 'confirmOrderJdOtherRadioBtnLayout' and method 'onClick'");
    target.confirmOrderJdOtherRadioBtnLayout = finder.castView(view, R.id.confirm_order_jd_other_radio_btn_layout, "field 'confirmOrderJdOtherRadioBtnLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // This is the same handler as the row above; the id of p0 selects appraisal option "1",
          // which adds the appraisal fee to the amount due.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.return_ib, "field 'returnIb' and method 'onReturnClick'");
    target.returnIb = finder.castView(view, R.id.return_ib, "field 'returnIb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // onReturnClick uses intentType to choose between cancelling a nursing order and opening
          // the order details.
          target.onReturnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subjectTv'");
    target.subjectTv = finder.castView(view, R.id.subject_tv, "field 'subjectTv'");
    view = finder.findRequiredView(source, R.id.subject_mu, "field 'subjectMu' and method 'onClick'");
    target.subjectMu = finder.castView(view, R.id.subject_mu, "field 'subjectMu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // subject_mu is bound to the no-argument onClick overload, not onClick(View). It ignores
          // p0 and opens BuyBookActivity.
          target.onClick();
        }
      });
  }

  /**
   * unbind nulls the same fields that bind assigned, releasing the target's references to the
   * views. The click listeners set in bind stay on the views and still capture target.
   */
  @Override public void unbind(T target) {
    target.confirmOrderPayStillText = null;
    target.confirmOrderPayStillMoney = null;
    target.nowPayBtn = null;
    target.confirmOrderBottomLayout = null;
    target.confirmOrderAddressIcon = null;
    target.confirmOrderAddressMore = null;
    target.confirmOrderSelectAddressTips = null;
    target.confirmOrderReceiverText = null;
    target.confirmOrderReceiverPhone = null;
    target.confirmOrderReceiverName = null;
    target.confirmOrderAddressLayout = null;
    target.confirmOrderCommodityImg = null;
    target.confirmOrderCommodityTitle = null;
    target.confirmOrderCommodityPrice = null;
    target.confirmOrderJuanText = null;
    target.confirmOrderJuanMore = null;
    target.confirmOrderJuanNumber = null;
    target.confirmOrderPayNumber = null;
    target.confirmOrderMyWallet = null;
    target.confirmOrderJdYupaiRadioBtn = null;
    target.confirmOrderJdOtherRadioBtn = null;
    target.alipayChk = null;
    target.confirmOrderPayZhifubaoIcon = null;
    target.confirmOrderPayZhifubao = null;
    target.jdfs = null;
    target.jdfsLsyout = null;
    target.myMoney = null;
    target.addressSelect = null;
    target.confirmOrderReceiverAddress = null;
    target.dyj = null;
    target.commOrderJdText = null;
    target.confirmOrderJdYupaiRadioBtnLayout = null;
    target.confirmOrderJdOtherRadioBtnLayout = null;
    target.returnIb = null;
    target.subjectTv = null;
    target.subjectMu = null;
  }
}
