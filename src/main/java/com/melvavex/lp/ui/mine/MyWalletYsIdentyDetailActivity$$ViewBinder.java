/*
 * Connects the detail screen's views to the fields of MyWalletYsIdentyDetailActivity, in the
 * generated form that ButterKnife's bind call uses. bind looks up each required view by id in the
 * source, casts it to the field's declared type and stores it on the target. It also hooks the
 * back icon to target.onClick(). unbind later sets each of those fields back to null, so bind must
 * run before any field is read, and unbind only once the screen no longer touches them.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

/**
 * T is bounded by the activity type, so each assignment writes straight to that activity's fields.
 * Those fields must therefore stay visible to this class, which by Java's rules means not private
 * and in the same package.
 */
public class MyWalletYsIdentyDetailActivity$$ViewBinder<T extends com.melvavex.lp.ui.mine.MyWalletYsIdentyDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * ButterKnife.bind(activity) reaches this method with the activity as both target and source.
     * The Finder then resolves ids against the activity's content view, so setContentView has to
     * run before binding or every lookup below fails.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the view tree and puts the quoted
        // description in the message. castView then casts to the type of the field being assigned
        // and uses the shorter description if the types do not match. The one local view variable
        // is reused for every lookup-and-cast pair below.
        view = finder.findRequiredView(source, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv' and method 'onClick'");
        target.commonTitleBarBackIv = finder.castView(view, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv'");
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // handled, so a quick double tap on the back icon calls target.onClick() once. This is the
        // only listener set here; every other field is bound without a handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
        target.commonTitleBarTitleTv = finder.castView(view, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
        view = finder.findRequiredView(source, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
        target.commonTitleBarRightTv = finder.castView(view, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
        view = finder.findRequiredView(source, R.id.identy_status_tv, "field 'identyStatusTv'");
        target.identyStatusTv = finder.castView(view, R.id.identy_status_tv, "field 'identyStatusTv'");
        view = finder.findRequiredView(source, R.id.identy_truck_img, "field 'identyTruckImg'");
        target.identyTruckImg = finder.castView(view, R.id.identy_truck_img, "field 'identyTruckImg'");
        view = finder.findRequiredView(source, R.id.identy_cover_img, "field 'identyCoverImg'");
        target.identyCoverImg = finder.castView(view, R.id.identy_cover_img, "field 'identyCoverImg'");
        view = finder.findRequiredView(source, R.id.identy_goodsName_tv, "field 'identyGoodsNameTv'");
        target.identyGoodsNameTv = finder.castView(view, R.id.identy_goodsName_tv, "field 'identyGoodsNameTv'");
        view = finder.findRequiredView(source, R.id.identy_price_tv, "field 'identyPriceTv'");
        target.identyPriceTv = finder.castView(view, R.id.identy_price_tv, "field 'identyPriceTv'");
        view = finder.findRequiredView(source, R.id.identy_sellMoney_tv, "field 'identySellMoneyTv'");
        target.identySellMoneyTv = finder.castView(view, R.id.identy_sellMoney_tv, "field 'identySellMoneyTv'");
        view = finder.findRequiredView(source, R.id.identy_wantTime_tv, "field 'identyWantTimeTv'");
        target.identyWantTimeTv = finder.castView(view, R.id.identy_wantTime_tv, "field 'identyWantTimeTv'");
        // The id is the generic textView, so any other view carrying that id in the layout tree
        // could be matched instead; the lookup takes whatever the finder returns first.
        view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.textView = finder.castView(view, R.id.textView, "field 'textView'");
        view = finder.findRequiredView(source, R.id.identy_addresser_tv, "field 'identyAddresserTv'");
        target.identyAddresserTv = finder.castView(view, R.id.identy_addresser_tv, "field 'identyAddresserTv'");
        view = finder.findRequiredView(source, R.id.identy_address_tv, "field 'identyAddressTv'");
        target.identyAddressTv = finder.castView(view, R.id.identy_address_tv, "field 'identyAddressTv'");
        view = finder.findRequiredView(source, R.id.myWallet_cencel_btn, "field 'myWalletCencelBtn'");
        target.myWalletCencelBtn = finder.castView(view, R.id.myWallet_cencel_btn, "field 'myWalletCencelBtn'");
        view = finder.findRequiredView(source, R.id.allOrder_delete_btn, "field 'allOrderDeleteBtn'");
        target.allOrderDeleteBtn = finder.castView(view, R.id.allOrder_delete_btn, "field 'allOrderDeleteBtn'");
        // The root layout is looked up like any child, so a layout whose root lacks this id fails
        // here even if every other view is present.
        view = finder.findRequiredView(source, R.id.activity_my_wallet_ys_identy_detail, "field 'activityMyWalletYsIdentyDetail'");
        target.activityMyWalletYsIdentyDetail = finder.castView(view, R.id.activity_my_wallet_ys_identy_detail, "field 'activityMyWalletYsIdentyDetail'");
        view = finder.findRequiredView(source, R.id.identy_phone_tv, "field 'identyPhoneTv'");
        target.identyPhoneTv = finder.castView(view, R.id.identy_phone_tv, "field 'identyPhoneTv'");
        view = finder.findRequiredView(source, R.id.myNurting_createTime_tv, "field 'myNurtingCreateTimeTv'");
        target.myNurtingCreateTimeTv = finder.castView(view, R.id.myNurting_createTime_tv, "field 'myNurtingCreateTimeTv'");
        view = finder.findRequiredView(source, R.id.myNurting_payTime_tv, "field 'myNurtingPayTimeTv'");
        target.myNurtingPayTimeTv = finder.castView(view, R.id.myNurting_payTime_tv, "field 'myNurtingPayTimeTv'");
        view = finder.findRequiredView(source, R.id.send_sellerTime_tv, "field 'sendSellerTimeTv'");
        target.sendSellerTimeTv = finder.castView(view, R.id.send_sellerTime_tv, "field 'sendSellerTimeTv'");
        view = finder.findRequiredView(source, R.id.express_num_tv, "field 'expressNumTv'");
        target.expressNumTv = finder.castView(view, R.id.express_num_tv, "field 'expressNumTv'");
        view = finder.findRequiredView(source, R.id.yupai_sendTime_tv, "field 'yupaiSendTimeTv'");
        target.yupaiSendTimeTv = finder.castView(view, R.id.yupai_sendTime_tv, "field 'yupaiSendTimeTv'");
        view = finder.findRequiredView(source, R.id.yupaiExpress_num_tv, "field 'yupaiExpressNumTv'");
        target.yupaiExpressNumTv = finder.castView(view, R.id.yupaiExpress_num_tv, "field 'yupaiExpressNumTv'");
        view = finder.findRequiredView(source, R.id.endTime_tv, "field 'endTimeTv'");
        target.endTimeTv = finder.castView(view, R.id.endTime_tv, "field 'endTimeTv'");
        view = finder.findRequiredView(source, R.id.quest_time_tv, "field 'questTimeTv'");
        target.questTimeTv = finder.castView(view, R.id.quest_time_tv, "field 'questTimeTv'");
    }

    /**
     * Nulls the same 25 fields that bind set, in the same order, and nothing else. The back icon's
     * click listener stays attached to its view. Any code reading these fields after unbind sees
     * null.
     */
    @Override
    public void unbind(T target) {
        target.commonTitleBarBackIv = null;
        target.commonTitleBarTitleTv = null;
        target.commonTitleBarRightTv = null;
        target.identyStatusTv = null;
        target.identyTruckImg = null;
        target.identyCoverImg = null;
        target.identyGoodsNameTv = null;
        target.identyPriceTv = null;
        target.identySellMoneyTv = null;
        target.identyWantTimeTv = null;
        target.textView = null;
        target.identyAddresserTv = null;
        target.identyAddressTv = null;
        target.myWalletCencelBtn = null;
        target.allOrderDeleteBtn = null;
        target.activityMyWalletYsIdentyDetail = null;
        target.identyPhoneTv = null;
        target.myNurtingCreateTimeTv = null;
        target.myNurtingPayTimeTv = null;
        target.sendSellerTimeTv = null;
        target.expressNumTv = null;
        target.yupaiSendTimeTv = null;
        target.yupaiExpressNumTv = null;
        target.endTimeTv = null;
        target.questTimeTv = null;
    }
}
