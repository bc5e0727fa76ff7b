/*
 * Connects PreProfitOrderActivity's view fields to the views in its layout and routes clicks to
 * its handler methods, in the form ButterKnife expects of a ViewBinder. bind runs once for each
 * ButterKnife.bind call. For each id it finds the required view in source, casts it to the field's
 * type and stores it on the target. For seven of those views it also attaches a debounced click
 * listener that calls the matching activity method. unbind nulls every field that bind set, so the
 * activity holds no view references afterwards.
 */
package com.melvavex.lp.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

//确认订单界面
public class PreProfitOrderActivity$$ViewBinder<T extends PreProfitOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * ButterKnife.bind calls this with finder resolving ids against source. Every lookup is
     * required, so a layout that lacks any of these ids, or holds a different widget type for one,
     * makes binding throw at the first mismatch instead of leaving a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each click listener captures target, not this
        // variable, so reassigning it for the next view does not redirect a listener that was
        // already set.
        View view;
        // The description string names the field and, where there is one, the click method.
        // ButterKnife puts it into the exception message when the id is not found, which points
        // straight at the broken binding.
        view = (View) finder.findRequiredView(source, R.id.return_ib, "field 'returnIb' and method 'onReturnClick'");
        // castView checks the found view against the field type, so return_ib must be an
        // ImageButton in pre_profit_order_view.
        target.returnIb = (ImageButton) finder.castView(view, R.id.return_ib, "field 'returnIb'");
        // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself
        // on the main thread, so a fast double tap calls the handler once. The same guard wraps
        // every listener in this method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onReturnClick takes no arguments, so the clicked view p0 is dropped.
                target.onReturnClick();
            }
        });
        // Fields without a listener get only the find-and-cast pair. Each lookup is independent,
        // so the order of these pairs does not matter. Adding a field means editing bind and
        // unbind together.
        view = (View) finder.findRequiredView(source, R.id.subject_tv, "field 'subjectTv'");
        //标题
        target.subjectTv = (TextView) finder.castView(view, R.id.subject_tv, "field 'subjectTv'");
        view = (View) finder.findRequiredView(source, R.id.confirm_order_pay_still_text, "field 'confirmOrderPayStillText'");
        //仍需支付
        target.confirmOrderPayStillText = (TextView) finder.castView(view, R.id.confirm_order_pay_still_text, "field 'confirmOrderPayStillText'");
        view = (View) finder.findRequiredView(source, R.id.confirm_order_pay_still_money, "field 'confirmOrderPayStillMoney'");
        //仍需支付价格
        target.confirmOrderPayStillMoney = (TextView) finder.castView(view, R.id.confirm_order_pay_still_money, "field 'confirmOrderPayStillMoney'");
        // now_pay_btn is bound both as a field and as the trigger for onNowPayClick. That is the
        // only handler here that receives the clicked view.
        view = (View) finder.findRequiredView(source, R.id.now_pay_btn, "field 'nowPayBtn' and method 'onNowPayClick'");
        //立即支付
        target.nowPayBtn = (Button) finder.castView(view, R.id.now_pay_btn, "field 'nowPayBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is forwarded because onNowPayClick hands it to payKeyboardDialog.show when a
                // balance payment needs the password pad.
                target.onNowPayClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.confirm_order_bottom_layout, "field 'confirmOrderBottomLayout'");
        //支付布局
        target.confirmOrderBottomLayout = (RelativeLayout) finder.castView(view, R.id.confirm_order_bottom_layout, "field 'confirmOrderBottomLayout'");
        view = (View) finder.findRequiredView(source, R.id.confirm_order_address_icon, "field 'confirmOrderAddressIcon'");
        //地址图标
        target.confirmOrderAddressIcon = (ImageView) finder.castView(view, R.id.confirm_order_address_icon, "field 'confirmOrderAddressIcon'");
        view = (View) finder.findRequiredView(source, R.id.confirm_order_address_more, "field 'confirmOrderAddressMore'");
        //下拉
        target.confirmOrderAddressMore = (ImageView) finder.castView(view, R.id.confirm_order_address_more, "field 'confirmOrderAddressMore'");
        view = (View) finder.findRequiredView(source, R.id.confirm_order_select_address_tips, "field 'confirmOrderSelectAddressTips'");
        //选择默认地址
        target.confirmOrderSelectAddressTips = (TextView) finder.castView(view, R.id.confirm_order_select_address_tips, "field 'confirmOrderSelectAddressTips'");
        view = (View) finder.findRequiredView(source, R.id.confirm_order_receiver_text, "field 'confirmOrderReceiverText'");
        //收货人文本
        target.confirmOrderReceiverText = (TextView) finder.castView(view, R.id.confirm_order_receiver_text, "field 'confirmOrderReceiverText'");
        view = (View) finder.findRequiredView(source, R.id.confirm_order_receiver_phone, "field 'confirmOrderReceiverPhone'");
        //手机号
        target.confirmOrderReceiverPhone = (TextView) finder.castView(view, R.id.confirm_order_receiver_phone, "field 'confirmOrderReceiverPhone'");
        view = (View) finder.findRequiredView(source, R.id.confirm_order_receiver_name, "field 'confirmOrderReceiverName'");
        //收货人
        target.confirmOrderReceiverName = (TextView) finder.castView(view, R.id.confirm_order_receiver_name, "field 'confirmOrderReceiverName'");
        // Tapping anywhere in this address row opens the address picker through
        // onAddressSelectLayout. The address_select view further down starts the same picker
        // through its own handler.
        view = (View) finder.findRequiredView(source, R.id.confirm_order_address_layout, "field 'confirmOrderAddressLayout' and method 'onAddressSelectLayout'");
        //地址选择布局
        target.confirmOrderAddressLayout = (LinearLayout) finder.castView(view, R.id.confirm_order_address_layout, "field 'confirmOrderAddressLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no view argument, so which of the two address views was tapped
                // is not passed on.
                target.onAddressSelectLayout();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.confirm_order_commodity_img, "field 'confirmOrderCommodityImg'");
        //产品封面图
        target.confirmOrderCommodityImg = (ImageView) finder.castView(view, R.id.confirm_order_commodity_img, "field 'confirmOrderCommodityImg'");
        view = (View) finder.findRequiredView(source, R.id.confirm_order_commodity_title, "field 'confirmOrderCommodityTitle'");
        //产品标题
        target.confirmOrderCommodityTitle = (TextView) finder.castView(view, R.id.confirm_order_commodity_title, "field 'confirmOrderCommodityTitle'");
        view = (View) finder.findRequiredView(source, R.id.confirm_order_commodity_price, "field 'confirmOrderCommodityPrice'");
        //产品价格
        target.confirmOrderCommodityPrice = (TextView) finder.castView(view, R.id.confirm_order_commodity_price, "field 'confirmOrderCommodityPrice'");
        view = (View) finder.findRequiredView(source, R.id.confirm_order_juan_text, "field 'confirmOrderJuanText'");
        //奖券使用
        target.confirmOrderJuanText = (TextView) finder.castView(view, R.id.confirm_order_juan_text, "field 'confirmOrderJuanText'");
        view = (View) finder.findRequiredView(source, R.id.confirm_order_juan_more, "field 'confirmOrderJuanMore'");
        //下拉
        target.confirmOrderJuanMore = (ImageView) finder.castView(view, R.id.confirm_order_juan_more, "field 'confirmOrderJuanMore'");
        view = (View) finder.findRequiredView(source, R.id.confirm_order_juan_number, "field 'confirmOrderJuanNumber'");
        //奖券价格
        target.confirmOrderJuanNumber = (TextView) finder.castView(view, R.id.confirm_order_juan_number, "field 'confirmOrderJuanNumber'");
        view = (View) finder.findRequiredView(source, R.id.confirm_order_pay_number, "field 'confirmOrderPayNumber'");
        //支付价格
        target.confirmOrderPayNumber = (TextView) finder.castView(view, R.id.confirm_order_pay_number, "field 'confirmOrderPayNumber'");
        view = (View) finder.findRequiredView(source, R.id.confirm_order_my_wallet, "field 'confirmOrderMyWallet'");
        //我的钱包
        target.confirmOrderMyWallet = (TextView) finder.castView(view, R.id.confirm_order_my_wallet, "field 'confirmOrderMyWallet'");
        // The two radio buttons get fields only. No listener is attached to them, so selecting
        // either one calls no activity method.
        view = (View) finder.findRequiredView(source, R.id.confirm_order_jd_yupai_radio_btn, "field 'confirmOrderJdYupaiRadioBtn'");
        //使用余额最多的勾
        target.confirmOrderJdYupaiRadioBtn = (RadioButton) finder.castView(view, R.id.confirm_order_jd_yupai_radio_btn, "field 'confirmOrderJdYupaiRadioBtn'");
        view = (View) finder.findRequiredView(source, R.id.confirm_order_jd_other_radio_btn, "field 'confirmOrderJdOtherRadioBtn'");
        //使用部分余额的勾
        target.confirmOrderJdOtherRadioBtn = (RadioButton) finder.castView(view, R.id.confirm_order_jd_other_radio_btn, "field 'confirmOrderJdOtherRadioBtn'");
        // The listener on alipay_chk fires after the CheckBox has toggled its own state, so
        // onAlipayCheckClick sees the new checked value.
        view = (View) finder.findRequiredView(source, R.id.alipay_chk, "field 'alipayChk' and method 'onAlipayCheckClick'");
        //支付宝的勾
        target.alipayChk = (CheckBox) finder.castView(view, R.id.alipay_chk, "field 'alipayChk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAlipayCheckClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.confirm_order_pay_zhifubao_icon, "field 'confirmOrderPayZhifubaoIcon'");
        //支付宝图标
        target.confirmOrderPayZhifubaoIcon = (ImageView) finder.castView(view, R.id.confirm_order_pay_zhifubao_icon, "field 'confirmOrderPayZhifubaoIcon'");
        view = (View) finder.findRequiredView(source, R.id.confirm_order_pay_zhifubao, "field 'confirmOrderPayZhifubao'");
        //支付宝文字
        target.confirmOrderPayZhifubao = (TextView) finder.castView(view, R.id.confirm_order_pay_zhifubao, "field 'confirmOrderPayZhifubao'");
        view = (View) finder.findRequiredView(source, R.id.jdfs, "field 'jdfs'");
        //金点卷使用
        target.jdfs = (TextView) finder.castView(view, R.id.jdfs, "field 'jdfs'");
        view = (View) finder.findRequiredView(source, R.id.jdfs_lsyout, "field 'jdfsLsyout'");
        //选择金点卷的布局
        target.jdfsLsyout = (RelativeLayout) finder.castView(view, R.id.jdfs_lsyout, "field 'jdfsLsyout'");
        // my_money is a TextView that acts as a toggle: its click calls onMyMoney, which swaps the
        // compound drawable and the balance flag.
        view = (View) finder.findRequiredView(source, R.id.my_money, "field 'myMoney' and method 'onMyMoney'");
        //我的聚点余额
        target.myMoney = (TextView) finder.castView(view, R.id.my_money, "field 'myMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyMoney();
            }
        });
        // address_select opens the same picker as the address row, and the activity uses the same
        // request code for both.
        view = (View) finder.findRequiredView(source, R.id.address_select, "field 'addressSelect' and method 'onAddressSelect'");
        //添加地址
        target.addressSelect = (TextView) finder.castView(view, R.id.address_select, "field 'addressSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddressSelect();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.confirm_order_receiver_address, "field 'confirmOrderReceiverAddress'");
        //收货地址
        target.confirmOrderReceiverAddress = (TextView) finder.castView(view, R.id.confirm_order_receiver_address, "field 'confirmOrderReceiverAddress'");
        view = (View) finder.findRequiredView(source, R.id.confirm_order_commodity_date, "field 'confirmOrderCommodityDate'");
        //收益的时间
        target.confirmOrderCommodityDate = (TextView) finder.castView(view, R.id.confirm_order_commodity_date, "field 'confirmOrderCommodityDate'");
        // The whole dyj layout is clickable; its handler starts the voucher list for a result.
        view = (View) finder.findRequiredView(source, R.id.dyj, "field 'dyj' and method 'onDyj'");
        //代金券
        target.dyj = (RelativeLayout) finder.castView(view, R.id.dyj, "field 'dyj'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onDyj is the last handler bound. After this line every field the activity
                // declares with @Bind holds a view.
                target.onDyj();
            }
        });
    }

    /**
     * Clears the references that bind stored. The click listeners stay attached to the views
     * themselves, since nothing here removes them.
     */
    @Override
    public void unbind(final T target) {
        // Each line mirrors a castView assignment in bind. A field added there without a matching
        // null here would keep its view referenced after unbind.
        target.returnIb = null;
        target.subjectTv = null;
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
        target.confirmOrderCommodityDate = null;
        target.dyj = null;
    }
}
