/*
 * Shows one of the user's purchase orders and lets the user act on it according to its status.
 * initView reads the intent extras and then sends four requests one after another: the user's
 * address list, a dictionary entry holding the appraisal shipping address, the order details (one
 * of two endpoints, chosen by the flag extra) and the wallet balance. Results arrive through the
 * overridden callbacks of the mineService and nursingService fields. These fill the views and
 * store what later clicks need: addressId, myMoneyreq, isSetPayPwd, and the order number, coupon
 * and appraisal method. For an unpaid order, paying runs through a balance check, an optional
 * password keyboard and the batch-pay request, and ends on the pay-success screen.
 */
package com.melvavex.lp.ui.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.basicfun.enums.ListStateEnum;
import com.melvavex.core.enums.DateFormatEnum;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.core.utils.DateUtils;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.alipay.PayProcess;
import com.melvavex.lp.beans.NoticeFlagEvent;
import com.melvavex.lp.beans.mine.MyOrderDetailsBean;
import com.melvavex.lp.beans.mine.YuPaiAddressBean;
import com.melvavex.lp.beans.nursing.AddAddressBean;
import com.melvavex.lp.beans.nursing.BatchPayBean;
import com.melvavex.lp.beans.nursing.MyBalanceBean;
import com.melvavex.lp.beans.nursing.SelectAddressBean;
import com.melvavex.lp.beans.nursing.SelectAddressItem;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.dialogs.ClientServerTelMenuBox;
import com.melvavex.lp.dialogs.PayKeyboardDialog;
import com.melvavex.lp.enums.OrderPayStateEnum;
import com.melvavex.lp.enums.PageEnum;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.services.NursingService;
import com.melvavex.lp.ui.CommodityDetailActivity;
import com.melvavex.lp.ui.home.PaySuccessActivity;
import com.melvavex.lp.ui.home.SelectAddressActivity;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.dialog.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 我的订单详情
 */
public class MyOrderDetailsActivity extends BaseAppCompatActivity {
    /**
     * Bound by the companion ViewBinder during ButterKnife.bind; all of these fields stay null
     * until onCreate has run that call.
     */
    @Bind(R.id.return_ib) ImageButton returnIb;
    @Bind(R.id.subject_tv) TextView subjectTv;
    @Bind(R.id.identy_status_tv) TextView identyStatusTv;
    @Bind(R.id.paying_time_tv) TextView payingTimeTv;
    @Bind(R.id.identy_truck_img) ImageView identyTruckImg;
    @Bind(R.id.confirm_order_address_more) ImageView confirmOrderAddressMore;
    @Bind(R.id.confirm_order_select_address_tips) TextView confirmOrderSelectAddressTips;
    @Bind(R.id.confirm_order_receiver_text) TextView confirmOrderReceiverText;
    @Bind(R.id.confirm_order_receiver_phone) TextView confirmOrderReceiverPhone;
    @Bind(R.id.confirm_order_receiver_name) TextView confirmOrderReceiverName;
    @Bind(R.id.confirm_order_receiver_address) TextView confirmOrderReceiverAddress;
    @Bind(R.id.confirm_order_address_layout) LinearLayout confirmOrderAddressLayout;
    @Bind(R.id.confirm_order_address_icon) ImageView confirmOrderAddressIcon;
    @Bind(R.id.no_address_rel) RelativeLayout noAddressRel;
    @Bind(R.id.contract_yupai_lin) LinearLayout contractYupaiLin;
    @Bind(R.id.confirm_order_commodity_img) ImageView confirmOrderCommodityImg;
    @Bind(R.id.confirm_order_commodity_title) TextView confirmOrderCommodityTitle;
    @Bind(R.id.myNurting_price_tv) TextView myNurtingPriceTv;
    @Bind(R.id.confirm_order_commodity_date) TextView confirmOrderCommodityDate;
    @Bind(R.id.confirm_order_juan_text) TextView confirmOrderJuanText;
    @Bind(R.id.confirm_order_juan_more) ImageView confirmOrderJuanMore;
    @Bind(R.id.confirm_order_juan_number) TextView confirmOrderJuanNumber;
    @Bind(R.id.dyj) RelativeLayout dyj;
    @Bind(R.id.mynurting_allprice_tv) TextView mynurtingAllpriceTv;
    @Bind(R.id.myOrder_identify_tv) TextView myOrderIdentifyTv;
    @Bind(R.id.myNurting_favorable_tv) TextView myNurtingFavorableTv;
    @Bind(R.id.myOrder_pay_tv) TextView myOrderPayTv;
    @Bind(R.id.myNurting_truePay_tv) TextView myNurtingTruePayTv;
    @Bind(R.id.myNurting_orderSn_tv) TextView myNurtingOrderSnTv;
    @Bind(R.id.myNurting_createTime_tv) TextView myNurtingCreateTimeTv;
    @Bind(R.id.myNurting_payTime_tv) TextView myNurtingPayTimeTv;
    @Bind(R.id.send_sellerTime_tv) TextView sendSellerTimeTv;
    @Bind(R.id.express_num_tv) TextView expressNumTv;
    @Bind(R.id.yupai_sendTime_tv) TextView yupaiSendTimeTv;
    @Bind(R.id.yupaiExpress_num_tv) TextView yupaiExpressNumTv;
    @Bind(R.id.textView) TextView textView;
    @Bind(R.id.identy_addresser_tv) TextView identyAddresserTv;
    @Bind(R.id.identy_address_tv) TextView identyAddressTv;
    @Bind(R.id.identy_phone_tv) TextView identyPhoneTv;
    @Bind(R.id.yupai_address_rel) RelativeLayout yupaiAddressRel;
    @Bind(R.id.confirm_order_jd_yupai_radio_btn) RadioButton confirmOrderJdYupaiRadioBtn;
    @Bind(R.id.confirm_order_jd_other_radio_btn) RadioButton confirmOrderJdOtherRadioBtn;
    @Bind(R.id.jdfs_lsyout) RelativeLayout jdfsLsyout;
    /**
     * Whatever their names, these two TextViews act as the order's action buttons.
     * myWalletCencelBtn becomes cancel or delete, and allOrderDeleteBtn becomes pay now or confirm
     * receipt, depending on the status.
     */
    @Bind(R.id.myWallet_cencel_btn) TextView myWalletCencelBtn;
    @Bind(R.id.allOrder_delete_btn) TextView allOrderDeleteBtn;

    /**
     * Only created for status 20, where it drives the remaining-time text in payingTimeTv.
     */
    private CountDownTimer countDownTimer; // 支付倒计时
    /**
     * Order id from the "id" extra, sent to the details request; it stays null if the intent
     * carried no extras.
     */
    private String commodityId;//接收传递过来的值
    /**
     * Set from the default address or from the address picker. The pay call sends the receiver
     * TextViews' text rather than this id.
     */
    private String addressId;//收货地址id
    /**
     * Holds "R0001" once the password check reports that code; any other value keeps the pay
     * button from opening the password keyboard.
     */
    private String isSetPayPwd;//是否设置交易密码
    /**
     * appraisalMethod, welfareId and systemOrderNumber are copied from the details bean only for
     * status 20, and are passed on to requestBatchPay.
     */
    private String appraisalMethod;//寄货方式
    private String welfareId;//优惠券Id
    private String systemOrderNumber;//订单编号
    /**
     * Wallet balance as text from onRequestMyBalanceSuccessful. It stays null until that answer
     * arrives, and the pay button will not proceed while it is null.
     */
    private String myMoneyreq;
    /**
     * Raw "detailId" extra. The back button parses it with Integer.parseInt, so it must hold a
     * decimal integer whenever it is present.
     */
    private String detailId;
    private boolean isReturn;//判断是否返回
    private int status;
    /**
     * From the "flag" extra. When true, the details come from requestBuyingDetailsByIdTwo, the
     * address picker is disabled and the back button opens CommodityDetailActivity instead of
     * finishing.
     */
    private boolean flag;//判断是否返回

    /**
     * Shared by initView and the pay keyboard; NursingService's onRequestCompleted is the only
     * place in this class that dismisses it.
     */
    private LoadingDialog loadingDialog = new LoadingDialog();//加载条显示对象

    /**
     * @public 主类本身
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before binding, because the ViewBinder looks every view up
        // in it.
        setContentView(R.layout.activity_my_order_details);
        // Must run before initView, which writes to the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * @private 界面试图初始化
     */
    private void initView() {
        subjectTv.setText("确认订单");
        //接受值
        Bundle bun = this.getIntent().getExtras();
        //差寻判断不为空
        if (bun != null) {
            // Keys read from the extras: id, detailId, return, status and flag; a missing key
            // leaves the default null, false or 0.
            commodityId = bun.getString("id");
            detailId = bun.getString("detailId");
            isReturn = bun.getBoolean("return");
            status = bun.getInt("status");
            flag = bun.getBoolean("flag");

        }
            // Runs whether or not the extras were present, so without a bundle the requests still
            // go out with a null commodityId and flag false. The loading dialog appears before any
            // request is sent.
            loadingDialog.show(this, R.string.loading_just);
            //查询用户收货地址
            nursingService.requestUserExpressList(this, String.valueOf(UserDataCache.getCacheUserInfo().getUserId()), ListStateEnum.Refresh.getValue(), 0, 10);
            //查询验拍商家寄货地址
            mineService.queryDictionaryByKey(this, "ypjhdz");
            //根据商品id查询普通交易商品
            if (flag) {
                mineService.requestBuyingDetailsByIdTwo(this, commodityId);
            } else {
                mineService.requestBuyingDetailsById(this, commodityId);
            }
            //查询可提现金额
            int userId = UserDataCache.getCacheUserInfo().getUserId();
            // The balance must arrive before the pay button works; until then, the button only
            // shows the loading text.
            nursingService.requestMyBalance(this, String.valueOf(userId));
        }

    /**
     * The ViewBinder attaches debounced listeners for these three ids, and all of them call this
     * method.
     */
    @OnClick({R.id.no_address_rel, R.id.return_ib, R.id.contract_yupai_lin})
    public void onClick(View view) {
        switch (view.getId()) {
            //跳转至我的的地址管理界面
            case R.id.no_address_rel:
                // With flag set, the address cannot be changed. Otherwise the picker returns
                // through onActivityResult with request code 1222.
                if (!flag){
                    RedirectUtils.startActivityForResult(this, SelectAddressActivity.class, 1222);
                    // Hidden as soon as the picker opens, whether or not the user then picks an
                    // address.
                    confirmOrderAddressMore.setVisibility(View.GONE);
                }
                break;
            //联系验拍客服电话方法
            case R.id.contract_yupai_lin:
                // The menu is built anew on each click and anchored to the clicked view.
                ClientServerTelMenuBox clientServerTelMenuBox = new ClientServerTelMenuBox();
                clientServerTelMenuBox.setClientServerTel("呼叫4000-000-000");
                clientServerTelMenuBox.show(this, view);
                break;
            case R.id.return_ib:
                // With flag set, back opens the commodity page again with flag true, adding
                // COMMODITY_ID only when detailId is set; for example, detailId "42" gives
                // COMMODITY_ID 42. Without flag, the screen simply finishes.
                if (flag){
                    Bundle bundle = new Bundle();
                    if (detailId != null) {
                        bundle.putInt("COMMODITY_ID", Integer.parseInt(detailId));

                    }
                    bundle.putBoolean("flag",true);
                    RedirectUtils.startActivity(this, CommodityDetailActivity.class, bundle);
                }else {
                    RedirectUtils.finishActivity(this);

                }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and results with no data; only request code 1222 from the
        // address picker is handled.
        if (data != null && Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1222:
                    // Same swap as when a default address loads: the tip is hidden and the filled
                    // address block is shown.
                    confirmOrderSelectAddressTips.setVisibility(View.GONE);
                    confirmOrderAddressLayout.setVisibility(View.VISIBLE);
                    // Expects the picker's Intent to carry id, name, phone and address extras. The
                    // address extra must be present, because replace is called on it.
                    addressId = data.getStringExtra("id");
                    // Written where the default address goes, since the pay call reads these three.
                    confirmOrderReceiverText.setText("收件人:" + data.getStringExtra("name"));
                    confirmOrderReceiverPhone.setText(data.getStringExtra("phone"));
                    // Slashes are removed, matching how the default address is shown; for example,
                    // "A/B/C" becomes "ABC".
                    confirmOrderReceiverName.setText("收货地址:" + data.getStringExtra("address").replace("/", ""));
                    break;
            }
        }
    }

    /**
     * Created as a field initializer, so it exists before onCreate calls initView. Each override
     * calls super first and then updates this screen.
     */
    private MineService mineService = new MineService() {

        @Override
        protected void onRequestQueryDictionarySuccessful(YuPaiAddressBean yuPaiAddressBean) {
            super.onRequestQueryDictionarySuccessful(yuPaiAddressBean);
            // The dictionary value is cut apart with indexOf and substring instead of being
            // parsed. The name is the text after the first ":" up to ","expressPhone":", the phone
            // is the text after one":" up to ","expressAddress, and the address is the text after
            // dress":" up to "}. For {"k":"N","expressPhone":"P","expressAddress":"A"} this shows
            // N, P and A. The markers must appear in that order.
            identyAddresserTv.setText("收件人：" + yuPaiAddressBean.getValue().substring((yuPaiAddressBean.getValue().indexOf("\":\"", 0) + 3), yuPaiAddressBean.getValue().indexOf("\",\"expressPhone\":\"", 0)));
            identyPhoneTv.setText("电话：" + yuPaiAddressBean.getValue().substring((yuPaiAddressBean.getValue().indexOf("one\":\"", 0) + 6), yuPaiAddressBean.getValue().indexOf("\",\"expressAddress", 0)));
            identyAddressTv.setText("收件地址：" + yuPaiAddressBean.getValue().substring((yuPaiAddressBean.getValue().indexOf("dress\":\"", 0) + 8), yuPaiAddressBean.getValue().indexOf("\"}", 0)));
        }

        @Override
        protected void onSendCodeSuccessful(BaseBean resultBean) {
            super.onSendCodeSuccessful(resultBean);
            // Shows the server's message, then opens the order list on tab 0.
            ToastUtils.showShort(MyOrderDetailsActivity.this, resultBean.getRmg());
            Bundle bundle= new Bundle();
            bundle.putInt("TAB_INDEX", 0);
            RedirectUtils.startActivity(MyOrderDetailsActivity.this, MyAllOrderActivity.class, bundle);
        }

        @Override
        protected void onRequestCancelMyBuyingByIdSuccessful(BaseBean resultBean) {
            super.onRequestCancelMyBuyingByIdSuccessful(resultBean);
            ToastUtils.showShort(MyOrderDetailsActivity.this, resultBean.getRmg());
            Bundle bundle= new Bundle();
            // The tab index depends on the outcome: 2 after a cancel, 4 after a confirmed receipt.
            // In each case the order list is started on top, and this activity is not finished
            // here.
            bundle.putInt("TAB_INDEX", 2);
            RedirectUtils.startActivity(MyOrderDetailsActivity.this, MyAllOrderActivity.class, bundle);
        }

        @Override
        protected void onRequestConfirmReceiptMyBuyingSuccessful(BaseBean resultBean) {
            super.onRequestConfirmReceiptMyBuyingSuccessful(resultBean);
            Bundle bundle= new Bundle();
            bundle.putInt("TAB_INDEX", 4);
            RedirectUtils.startActivity(MyOrderDetailsActivity.this, MyAllOrderActivity.class, bundle);


        }

        @Override
        protected void onRequestMyBuyingDetailsByIdSuccessful(final MyOrderDetailsBean myOrderDetailsBean) {
            super.onRequestMyBuyingDetailsByIdSuccessful(myOrderDetailsBean);
            // The cover image path is turned into a URL by CommonUtils.getRawImgUrlFormat and
            // loaded into the commodity image through GlideProcess.
            String url= CommonUtils.getRawImgUrlFormat(myOrderDetailsBean.getCoverImg());
            GlideProcess.load(MyOrderDetailsActivity.this, ImgRuleType.None, url, R.drawable.def_bg, 0, 0, 0, confirmOrderCommodityImg);
            confirmOrderCommodityTitle.setText(myOrderDetailsBean.getTitle());
            // A null appraisal fee, coupon or platform amount is shown as zero instead of the text
            // null. The coupon is a String in the bean and is parsed wherever it is used in
            // arithmetic.
            if (myOrderDetailsBean.getAppraisalExpense() == null) {
                myOrderIdentifyTv.setText("￥0");
            } else {
                myOrderIdentifyTv.setText("￥" + myOrderDetailsBean.getAppraisalExpense());
            }
            mynurtingAllpriceTv.setText("￥" + myOrderDetailsBean.getExpectPrice());

            if (myOrderDetailsBean.getCouponAmount() == null) {
                myNurtingFavorableTv.setText("-￥0");
            } else {
                myNurtingFavorableTv.setText("-￥" + myOrderDetailsBean.getCouponAmount());
            }

            if (myOrderDetailsBean.getPlatformMoney() == null) {
                myOrderPayTv.setText("￥0");
            } else {
                myOrderPayTv.setText("￥" + myOrderDetailsBean.getPlatformMoney());
            }

            // Actual payment is expected price + appraisal fee − coupon, leaving out a fee or
            // coupon that is null, and the four branches cover each null combination. For example,
            // price 100, fee 20 and coupon "5" give 100 + 20 − 5.0 = 115.0, shown as ￥115.0. The
            // pay button later reads this text back as the amount.
            if (myOrderDetailsBean.getAppraisalExpense() == null && myOrderDetailsBean.getCouponAmount() != null) {
                myNurtingTruePayTv.setText("￥" + (myOrderDetailsBean.getExpectPrice() - (Double.parseDouble(myOrderDetailsBean.getCouponAmount()))));
            } else if (myOrderDetailsBean.getCouponAmount() == null && myOrderDetailsBean.getAppraisalExpense() != null) {
                myNurtingTruePayTv.setText("￥" + (myOrderDetailsBean.getExpectPrice() + myOrderDetailsBean.getAppraisalExpense()));
            } else if (myOrderDetailsBean.getAppraisalExpense() == null && myOrderDetailsBean.getCouponAmount() == null) {
                myNurtingTruePayTv.setText("￥" + myOrderDetailsBean.getExpectPrice());
            } else {
                myNurtingTruePayTv.setText("￥" + (myOrderDetailsBean.getExpectPrice() + myOrderDetailsBean.getAppraisalExpense() - Double.parseDouble(myOrderDetailsBean.getCouponAmount())));
            }

            myNurtingOrderSnTv.setText("订单编号：" + myOrderDetailsBean.getSystemOrderNumber());

            // createDate is a numeric string, parsed with Long.parseLong before it is formatted; a
            // non-numeric value throws here.
            myNurtingCreateTimeTv.setText("创建时间：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myOrderDetailsBean.getCreateDate())));

            // Every optional row and both action buttons are hidden first, so each status branch
            // only has to reveal what it needs. Statuses 21, 23, 25, 28 and 210 only change the
            // status label.
            yupaiAddressRel.setVisibility(View.GONE);
            myNurtingPayTimeTv.setVisibility(View.GONE);
            sendSellerTimeTv.setVisibility(View.GONE);
            expressNumTv.setVisibility(View.GONE);
            yupaiSendTimeTv.setVisibility(View.GONE);
            yupaiExpressNumTv.setVisibility(View.GONE);
            allOrderDeleteBtn.setVisibility(View.GONE);
            myWalletCencelBtn.setVisibility(View.GONE);
            // Status 20, unpaid: shows the cancel and pay-now buttons, re-checks the pay password
            // and starts the countdown.
            if (myOrderDetailsBean.getStatus() == 20) {
                identyStatusTv.setText("等待买家付款");
                yupaiAddressRel.setVisibility(View.GONE);
                myNurtingPayTimeTv.setVisibility(View.GONE);
                sendSellerTimeTv.setVisibility(View.GONE);
                expressNumTv.setVisibility(View.GONE);
                yupaiSendTimeTv.setVisibility(View.GONE);
                yupaiExpressNumTv.setVisibility(View.GONE);
                myWalletCencelBtn.setVisibility(View.VISIBLE);
                allOrderDeleteBtn.setVisibility(View.VISIBLE);
                myWalletCencelBtn.setText("取消订单");
                allOrderDeleteBtn.setText("立即付款");
                //是否设置交易密码
                nursingService.requestIsSetPayPwd(MyOrderDetailsActivity.this, "" + UserDataCache.getCacheUserInfo().getUserId());
                // Each details load replaces this listener, and the closure captures that load's
                // bean, so the id cancelled is always the one last shown.
                myWalletCencelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyOrderDetailsActivity.this);
                        builder.setTitle("是否确认取消？");
                        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                            // Confirming sends the cancel request; on success,
                            // onRequestCancelMyBuyingByIdSuccessful opens the order list on tab 2.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //取消未付款订单
                                mineService.getCancelMyBuyingById(MyOrderDetailsActivity.this, "" + myOrderDetailsBean.getId());
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });


                //未付款订单数据传递
                systemOrderNumber = myOrderDetailsBean.getSystemOrderNumber();
                // Copied into fields because the pay call can also come later, from the
                // password-check callback, which cannot reach this bean.
                welfareId = "" + myOrderDetailsBean.getWelfareId();
                appraisalMethod = "" + myOrderDetailsBean.getAppraisalMethod();
                //立即付款
                allOrderDeleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The amount is read back from the displayed actual-payment text with ￥
                        // removed; for example, "￥115.0" becomes 115.0.
                        String sum = myNurtingTruePayTv.getText().toString().replace("￥", "");
                        // Balance not loaded yet: show the loading text and do nothing else.
                        if (myMoneyreq == null) {
                            ToastUtils.showShort(MyOrderDetailsActivity.this, getString(R.string.loading_just));
                            return;
                        }
                        // Only a balance strictly greater than the amount takes the password path.
                        // For example, balance "200" against 115.0 opens the keyboard if
                        // isSetPayPwd is "R0001". An equal or smaller balance goes straight to
                        // requestBatchPay without the keyboard.
                        if (Double.parseDouble(myMoneyreq) > Double.parseDouble(sum)) {
                            //交易密码
                            if (TextUtils.equals(isSetPayPwd, "R0001")) {
                                payKeyboardDialog.show(MyOrderDetailsActivity.this, v);
                            } else {
                                ToastUtils.showLong(MyOrderDetailsActivity.this, "请设置交易密码");
                                // Asks again; a code other than R0001 in the answer opens
                                // SetPayPwdActivity.
                                nursingService.requestIsSetPayPwd(MyOrderDetailsActivity.this, "" + UserDataCache.getCacheUserInfo().getUserId());
                            }
                        } else {
                            // The receiver values are sent exactly as displayed, with their label
                            // prefixes included; the other literal arguments are the same on every
                            // call from this screen.
                            nursingService.requestBatchPay(MyOrderDetailsActivity.this, systemOrderNumber, welfareId, appraisalMethod, "2", confirmOrderReceiverText.getText().toString(), confirmOrderReceiverPhone.getText().toString(), confirmOrderReceiverName.getText().toString(), "1", "0");
                        }
                    }
                });

                //支付倒计时
                countDownTimer = new CountDownTimer(myOrderDetailsBean.getSurplusTimes() * 1000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        payingTimeTv.setText("剩余支付时间：" + millisUntilFinished / 1000 / 60 + "分钟" + millisUntilFinished / 1000 % 60 + "秒");
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                // Each status-20 details load creates and starts a new timer, and overwrites this
                // field with it.
                countDownTimer.start();
            } else if (myOrderDetailsBean.getStatus() == 22) {
                identyStatusTv.setText("等待卖家发货");
                myWalletCencelBtn.setVisibility(View.VISIBLE);
                myWalletCencelBtn.setText("取消订单");
                myWalletCencelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyOrderDetailsActivity.this);
                        builder.setTitle("是否确认取消？");
                        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                            // Same cancel request as in the unpaid case, reached through the outer
                            // activity's mineService field, and handled by the same success
                            // callback.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //取消订单
                                MyOrderDetailsActivity.this.mineService.getCancelMyBuyingById(MyOrderDetailsActivity.this, "" + myOrderDetailsBean.getId());
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
                allOrderDeleteBtn.setVisibility(View.GONE);
                myNurtingPayTimeTv.setVisibility(View.VISIBLE);
                yupaiAddressRel.setVisibility(View.GONE);
                // For this status, paymentDate must be a numeric string; Long.parseLong throws on
                // null or on text.
                myNurtingPayTimeTv.setText("付款时间：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myOrderDetailsBean.getPaymentDate())));
                sendSellerTimeTv.setVisibility(View.GONE);
                expressNumTv.setVisibility(View.GONE);
                yupaiSendTimeTv.setVisibility(View.GONE);
                yupaiExpressNumTv.setVisibility(View.GONE);
            } else if (myOrderDetailsBean.getStatus() == 24) {
                identyStatusTv.setText("待鉴定中");
                myNurtingPayTimeTv.setVisibility(View.VISIBLE);
                allOrderDeleteBtn.setVisibility(View.GONE);
                myWalletCencelBtn.setVisibility(View.GONE);
                allOrderDeleteBtn.setVisibility(View.GONE);
                yupaiAddressRel.setVisibility(View.GONE);
                myNurtingPayTimeTv.setText("付款时间：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myOrderDetailsBean.getPaymentDate())));
                sendSellerTimeTv.setText("发货时间（卖家）：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myOrderDetailsBean.getPaymentDate())));
                expressNumTv.setText(myOrderDetailsBean.getExpressMerchant() + ":" + myOrderDetailsBean.getAppraisalExpressNumber());
                yupaiSendTimeTv.setVisibility(View.GONE);
                yupaiExpressNumTv.setVisibility(View.GONE);
            } else if (myOrderDetailsBean.getStatus() == 29) {
                identyStatusTv.setText("交易关闭");
                yupaiAddressRel.setVisibility(View.GONE);
                if (myOrderDetailsBean.getPaymentDate() != null) {
                    myNurtingPayTimeTv.setText("付款时间：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myOrderDetailsBean.getPaymentDate())));

                }
                if (myOrderDetailsBean.getPaymentDate() != null) {
                }
                expressNumTv.setText(myOrderDetailsBean.getExpressMerchant() + ":" + myOrderDetailsBean.getAppraisalExpressNumber());
                yupaiSendTimeTv.setVisibility(View.VISIBLE);
                if (myOrderDetailsBean.getCompleteDate() != null) {
                    yupaiSendTimeTv.setText("关闭时间：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myOrderDetailsBean.getCompleteDate())));
                }
                myWalletCencelBtn.setVisibility(View.VISIBLE);
                yupaiExpressNumTv.setVisibility(View.VISIBLE);
                yupaiExpressNumTv.setText("");
                myWalletCencelBtn.setText("删除");
                myWalletCencelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyOrderDetailsActivity.this);
                        builder.setTitle("是否确认删除？");
                        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming sends delMyBuyingById with this order's id.
                                mineService.delMyBuyingById(MyOrderDetailsActivity.this, "" + myOrderDetailsBean.getId());
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
            } else if (myOrderDetailsBean.getStatus() == 27) {
                identyStatusTv.setText("平台已发货");
                allOrderDeleteBtn.setVisibility(View.VISIBLE);
                allOrderDeleteBtn.setText("确认收货");
                allOrderDeleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mineService.getConfirmReceiptMyBuying(MyOrderDetailsActivity.this, "" + myOrderDetailsBean.getId());
                    }
                });
            } else if (myOrderDetailsBean.getStatus() == 26) {
                identyStatusTv.setText("平台待发货");
                myNurtingPayTimeTv.setVisibility(View.VISIBLE);
                myWalletCencelBtn.setVisibility(View.GONE);
                allOrderDeleteBtn.setVisibility(View.GONE);
                yupaiAddressRel.setVisibility(View.GONE);
                myNurtingPayTimeTv.setText("付款时间：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myOrderDetailsBean.getPaymentDate())));
                sendSellerTimeTv.setVisibility(View.GONE);
                expressNumTv.setVisibility(View.GONE);
                yupaiSendTimeTv.setVisibility(View.GONE);
                yupaiExpressNumTv.setVisibility(View.GONE);
            } else if (myOrderDetailsBean.getStatus() == 27 && myOrderDetailsBean.getIsAppraisal() == 1) {
                allOrderDeleteBtn.setVisibility(View.VISIBLE);
                allOrderDeleteBtn.setText("确认收货");
                allOrderDeleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mineService.getConfirmReceiptMyBuying(MyOrderDetailsActivity.this, "" + myOrderDetailsBean.getId());
                    }
                });
                myWalletCencelBtn.setVisibility(View.GONE);
                yupaiAddressRel.setVisibility(View.GONE);
                myNurtingPayTimeTv.setText("付款时间：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myOrderDetailsBean.getPaymentDate())));
                sendSellerTimeTv.setText("发货时间（卖家）：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myOrderDetailsBean.getPaymentDate())));
                expressNumTv.setText(myOrderDetailsBean.getExpressMerchant() + ":" + myOrderDetailsBean.getAppraisalExpressNumber());
                yupaiSendTimeTv.setVisibility(View.GONE);
                yupaiExpressNumTv.setVisibility(View.GONE);
            } else if (myOrderDetailsBean.getStatus() == 21) {
                identyStatusTv.setText("订单处理中");
            } else if (myOrderDetailsBean.getStatus() == 23) {
                identyStatusTv.setText("鱼排待收货");
            } else if (myOrderDetailsBean.getStatus() == 25) {
                identyStatusTv.setText("鉴定不通过");
            } else if (myOrderDetailsBean.getStatus() == 28) {
                identyStatusTv.setText("已售出");
            } else if (myOrderDetailsBean.getStatus() == 210) {
                identyStatusTv.setText("退款");
            }


        }
    };
    /**
     * @private 支付结果回调对象
     */
    private PayProcess payProcess = new PayProcess() {
        @Override
        public void onOrderPaySuccessful(OrderPayStateEnum payState, String orderIds) {

        }
    };

    /**
     * @private 虚拟按键对象
     */
    private PayKeyboardDialog payKeyboardDialog = new PayKeyboardDialog() {
        @Override
        protected void onPayKeyboard(String pasKey) {
            loadingDialog.show(MyOrderDetailsActivity.this, R.string.loading_just);
            nursingService.requestCheckUserPayPwd(MyOrderDetailsActivity.this, pasKey);
        }
    };

    /**
     * Created as a field initializer, like mineService, so initView and mineService's callbacks
     * can use it as soon as they run.
     */
    private NursingService nursingService = new NursingService() {

        @Override
        public void onRequestCheckUserPayPwdSuccessful(AddAddressBean addAddressBean) {
            // Same batch-pay call as the no-keyboard branch. It reads the fields saved for status
            // 20 and the receiver texts as they are displayed at this moment.
            nursingService.requestBatchPay(MyOrderDetailsActivity.this, systemOrderNumber, welfareId, appraisalMethod, "2", confirmOrderReceiverText.getText().toString(), confirmOrderReceiverPhone.getText().toString(), confirmOrderReceiverName.getText().toString(), "1", "0");
        }

        @Override
        protected void onRequestMyBalanceSuccessful(MyBalanceBean myBalanceBean) {
            // Stored as text; the pay button parses it with Double.parseDouble when it compares.
            myMoneyreq = myBalanceBean.getBalance();
        }

        @Override
        public void onRequestBatchPaySuccessful(BatchPayBean batchPayBean) {
            // Posts a NoticeFlagEvent for PageEnum.MyBuy with key "orderSend" for EventBus
            // subscribers, then opens PaySuccessActivity with the trade number under "id".
            NoticeFlagEvent noticeFlagEvent = new NoticeFlagEvent();
            noticeFlagEvent.setPageEnum(PageEnum.MyBuy);
            noticeFlagEvent.setKey("orderSend");
            EventBus.getDefault().post(noticeFlagEvent);

            Bundle bundle = new Bundle();
            bundle.putString("id", batchPayBean.getTradeNo());
            RedirectUtils.startActivity(MyOrderDetailsActivity.this, PaySuccessActivity.class, bundle);
        }

        @Override
        public void onRequestIsSetPayPwdSuccessful(AddAddressBean addAddressBean) {
            // Only "R0001" is stored. On any other code, the user is sent to SetPayPwdActivity,
            // and isSetPayPwd keeps its earlier value.
            if (TextUtils.equals(addAddressBean.getRcd(), "R0001")) {
                isSetPayPwd = addAddressBean.getRcd();
            } else {
                RedirectUtils.startActivity(MyOrderDetailsActivity.this, SetPayPwdActivity.class);
            }
        }

        @Override
        protected void onRequestUserExpressListSuccessful(SelectAddressBean selectAddressBean, final String tabKey) {
            // Every item whose default flag is "1" is applied in turn, so if several are marked,
            // the last one wins. If none is marked, the select-address tip stays visible.
            List<SelectAddressItem> selectAddressItemList = selectAddressBean.getExpressList();
            for (int i = 0; i < selectAddressItemList.size(); i++) {
                if (TextUtils.equals(selectAddressItemList.get(i).getIsDefaultAddress(), "1")) {
                    confirmOrderSelectAddressTips.setVisibility(View.GONE);
                    confirmOrderAddressLayout.setVisibility(View.VISIBLE);
                    final SelectAddressItem selectAddressItem = selectAddressItemList.get(i);
                    addressId = selectAddressItem.getId();
                    confirmOrderReceiverText.setText("收件人:" + selectAddressItem.getName());
                    confirmOrderReceiverPhone.setText(selectAddressItem.getPhone());
                    //地址去掉斜杠
                    confirmOrderReceiverName.setText("收货地址:" + selectAddressItem.getExpressAddress().replace("/", ""));
                }
            }
        }
        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }
    };
}
