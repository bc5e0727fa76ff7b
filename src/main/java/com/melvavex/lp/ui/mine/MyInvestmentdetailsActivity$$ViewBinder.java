/*
 * Connects a MyInvestmentdetailsActivity instance to the views of an already inflated layout, and
 * later disconnects it. bind looks up each resource id in the source through the ButterKnife
 * Finder, casts the result to the type of the matching target field and stores it there. Three of
 * the views also get a click listener that forwards to the target's onClick. unbind sets those
 * same fields back to null, so it should run only after bind, and any code that reads the fields
 * afterwards sees null. ButterKnife.bind(this) in the activity's onCreate drives bind right after
 * setContentView, so every id must already be present.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

/**
 * The type parameter lets one binder fill the fields of MyInvestmentdetailsActivity or any
 * subclass. The fields are written directly, so they must stay non-private and keep their names
 * and types in step with the activity.
 */
public class MyInvestmentdetailsActivity$$ViewBinder<T extends MyInvestmentdetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups strictly top to bottom and shares one local view variable. Each listener
     * therefore has to be attached right after its cast, before the variable is reused for the
     * next id. target is final because the anonymous listeners capture it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception that names this description when the id is absent
        // from source. A layout that drops any of these ids stops binding at that line and leaves
        // the later fields unset. The description text only feeds that error message.
        view = finder.findRequiredView(source, R.id.return_ib, "field 'returnIb' and method 'onClick'");
        // castView converts to the declared field type, here ImageButton. If the layout holds a
        // different widget under return_ib, the cast fails and the error message uses the field
        // description.
        target.returnIb = finder.castView(view, R.id.return_ib, "field 'returnIb'");
        // DebouncingOnClickListener collapses rapid repeated taps into a single doClick, so the
        // back button does not fire onClick twice in the same instant.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // The clicked view is passed through unchanged, and the activity's onClick tells
                // the three wired views apart by their id.
                target.onClick(p0);
            }
        });
        // From here on, most views are only stored in fields and get no listener. The activity
        // fills their text and visibility itself once the service replies arrive.
        view = finder.findRequiredView(source, R.id.subject_tv, "field 'subjectTv'");
        target.subjectTv = finder.castView(view, R.id.subject_tv, "field 'subjectTv'");
        view = finder.findRequiredView(source, R.id.identy_status_tv, "field 'identyStatusTv'");
        target.identyStatusTv = finder.castView(view, R.id.identy_status_tv, "field 'identyStatusTv'");
        view = finder.findRequiredView(source, R.id.paying_time_tv, "field 'payingTimeTv'");
        target.payingTimeTv = finder.castView(view, R.id.paying_time_tv, "field 'payingTimeTv'");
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
        view = finder.findRequiredView(source, R.id.confirm_order_address_layout, "field 'confirmOrderAddressLayout'");
        target.confirmOrderAddressLayout = finder.castView(view, R.id.confirm_order_address_layout, "field 'confirmOrderAddressLayout'");
        view = finder.findRequiredView(source, R.id.confirm_order_address_icon, "field 'confirmOrderAddressIcon'");
        target.confirmOrderAddressIcon = finder.castView(view, R.id.confirm_order_address_icon, "field 'confirmOrderAddressIcon'");
        // This is the second of the three views whose clicks go to onClick. The activity answers
        // it by opening address selection for a result.
        view = finder.findRequiredView(source, R.id.no_address_rel, "field 'noAddressRel' and method 'onClick'");
        target.noAddressRel = finder.castView(view, R.id.no_address_rel, "field 'noAddressRel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This is the third click-forwarding view and uses the same debouncing wrapper as the
        // other two.
        view = finder.findRequiredView(source, R.id.contract_yupai_lin, "field 'contractYupaiLin' and method 'onClick'");
        target.contractYupaiLin = finder.castView(view, R.id.contract_yupai_lin, "field 'contractYupaiLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The activity later loads the record's cover picture into this image view through
        // GlideProcess.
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
        // Cast to a RelativeLayout, which matches the field type declared in the activity.
        view = finder.findRequiredView(source, R.id.dyj, "field 'dyj'");
        target.dyj = finder.castView(view, R.id.dyj, "field 'dyj'");
        view = finder.findRequiredView(source, R.id.mynurting_allprice_tv, "field 'mynurtingAllpriceTv'");
        target.mynurtingAllpriceTv = finder.castView(view, R.id.mynurting_allprice_tv, "field 'mynurtingAllpriceTv'");
        view = finder.findRequiredView(source, R.id.myOrder_identify_tv, "field 'myOrderIdentifyTv'");
        target.myOrderIdentifyTv = finder.castView(view, R.id.myOrder_identify_tv, "field 'myOrderIdentifyTv'");
        view = finder.findRequiredView(source, R.id.myNurting_orderSn_tv, "field 'myNurtingOrderSnTv'");
        target.myNurtingOrderSnTv = finder.castView(view, R.id.myNurting_orderSn_tv, "field 'myNurtingOrderSnTv'");
        view = finder.findRequiredView(source, R.id.myNurting_createTime_tv, "field 'myNurtingCreateTimeTv'");
        target.myNurtingCreateTimeTv = finder.castView(view, R.id.myNurting_createTime_tv, "field 'myNurtingCreateTimeTv'");
        view = finder.findRequiredView(source, R.id.myNurting_payTime_tv, "field 'myNurtingPayTimeTv'");
        target.myNurtingPayTimeTv = finder.castView(view, R.id.myNurting_payTime_tv, "field 'myNurtingPayTimeTv'");
        view = finder.findRequiredView(source, R.id.myYg_endTime_tv, "field 'myYgEndTimeTv'");
        target.myYgEndTimeTv = finder.castView(view, R.id.myYg_endTime_tv, "field 'myYgEndTimeTv'");
        view = finder.findRequiredView(source, R.id.send_sellerTime_tv, "field 'sendSellerTimeTv'");
        target.sendSellerTimeTv = finder.castView(view, R.id.send_sellerTime_tv, "field 'sendSellerTimeTv'");
        // Shows the seller's courier name and appraisal number once the detail record arrives.
        view = finder.findRequiredView(source, R.id.express_num_tv, "field 'expressNumTv'");
        target.expressNumTv = finder.castView(view, R.id.express_num_tv, "field 'expressNumTv'");
        view = finder.findRequiredView(source, R.id.yupai_sendTime_tv, "field 'yupaiSendTimeTv'");
        target.yupaiSendTimeTv = finder.castView(view, R.id.yupai_sendTime_tv, "field 'yupaiSendTimeTv'");
        view = finder.findRequiredView(source, R.id.yupaiExpress_num_tv, "field 'yupaiExpressNumTv'");
        target.yupaiExpressNumTv = finder.castView(view, R.id.yupaiExpress_num_tv, "field 'yupaiExpressNumTv'");
        // Binds the id named textView to the field of the same name.
        view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.textView = finder.castView(view, R.id.textView, "field 'textView'");
        view = finder.findRequiredView(source, R.id.identy_addresser_tv, "field 'identyAddresserTv'");
        target.identyAddresserTv = finder.castView(view, R.id.identy_addresser_tv, "field 'identyAddresserTv'");
        view = finder.findRequiredView(source, R.id.identy_address_tv, "field 'identyAddressTv'");
        target.identyAddressTv = finder.castView(view, R.id.identy_address_tv, "field 'identyAddressTv'");
        view = finder.findRequiredView(source, R.id.identy_phone_tv, "field 'identyPhoneTv'");
        target.identyPhoneTv = finder.castView(view, R.id.identy_phone_tv, "field 'identyPhoneTv'");
        view = finder.findRequiredView(source, R.id.yupai_address_rel, "field 'yupaiAddressRel'");
        target.yupaiAddressRel = finder.castView(view, R.id.yupai_address_rel, "field 'yupaiAddressRel'");
        // Both radio buttons are only stored; no checked-change listener is set on them here.
        view = finder.findRequiredView(source, R.id.confirm_order_jd_yupai_radio_btn, "field 'confirmOrderJdYupaiRadioBtn'");
        target.confirmOrderJdYupaiRadioBtn = finder.castView(view, R.id.confirm_order_jd_yupai_radio_btn, "field 'confirmOrderJdYupaiRadioBtn'");
        view = finder.findRequiredView(source, R.id.confirm_order_jd_other_radio_btn, "field 'confirmOrderJdOtherRadioBtn'");
        target.confirmOrderJdOtherRadioBtn = finder.castView(view, R.id.confirm_order_jd_other_radio_btn, "field 'confirmOrderJdOtherRadioBtn'");
        view = finder.findRequiredView(source, R.id.jdfs_lsyout, "field 'jdfsLsyout'");
        target.jdfsLsyout = finder.castView(view, R.id.jdfs_lsyout, "field 'jdfsLsyout'");
        // Neither this view nor the next gets a listener in bind. The activity sets their click
        // handlers at runtime, and only for certain status codes after the detail record arrives.
        view = finder.findRequiredView(source, R.id.myWallet_cencel_btn, "field 'myWalletCencelBtn'");
        target.myWalletCencelBtn = finder.castView(view, R.id.myWallet_cencel_btn, "field 'myWalletCencelBtn'");
        view = finder.findRequiredView(source, R.id.allOrder_delete_btn, "field 'allOrderDeleteBtn'");
        target.allOrderDeleteBtn = finder.castView(view, R.id.allOrder_delete_btn, "field 'allOrderDeleteBtn'");
    }

    /**
     * Clears every reference that bind set, so the activity no longer points at the view tree.
     * Calling it more than once does no harm because it only assigns null.
     */
    @Override public void unbind(T target) {
        target.returnIb = null;
        target.subjectTv = null;
        target.identyStatusTv = null;
        target.payingTimeTv = null;
        target.identyTruckImg = null;
        target.confirmOrderAddressMore = null;
        target.confirmOrderSelectAddressTips = null;
        target.confirmOrderReceiverText = null;
        target.confirmOrderReceiverPhone = null;
        target.confirmOrderReceiverName = null;
        target.confirmOrderAddressLayout = null;
        target.confirmOrderAddressIcon = null;
        target.noAddressRel = null;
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
        target.myOrderIdentifyTv = null;
        target.myNurtingOrderSnTv = null;
        target.myNurtingCreateTimeTv = null;
        target.myNurtingPayTimeTv = null;
        target.myYgEndTimeTv = null;
        target.sendSellerTimeTv = null;
        target.expressNumTv = null;
        target.yupaiSendTimeTv = null;
        target.yupaiExpressNumTv = null;
        target.textView = null;
        target.identyAddresserTv = null;
        target.identyAddressTv = null;
        target.identyPhoneTv = null;
        target.yupaiAddressRel = null;
        target.confirmOrderJdYupaiRadioBtn = null;
        target.confirmOrderJdOtherRadioBtn = null;
        target.jdfsLsyout = null;
        target.myWalletCencelBtn = null;
        target.allOrderDeleteBtn = null;
    }
}
