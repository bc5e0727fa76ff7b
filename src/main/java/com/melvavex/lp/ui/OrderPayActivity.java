/*
 * Shows the confirmation and payment screen for an order and carries the payment through. The
 * intentType extra picks the setup: "nursing" runs initNursing, and anything else, including no
 * extra at all, runs init. onCreate also starts balance, address-list and pay-password requests,
 * and their callbacks fill the screen. Taps on the appraisal rows, the balance toggle and the
 * voucher and address pickers update fields that showStillToPay and onActivityResult turn into the
 * amount still to pay, kept as text. onNowPayClick then either calls payProcess.orderPay for
 * Alipay or opens the pay keyboard, whose password check leads to requestBatchPay and
 * PaySuccessActivity.
 */
package com.melvavex.lp.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.enums.ListStateEnum;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.alipay.PayProcess;
import com.melvavex.lp.beans.NoticeFlagEvent;
import com.melvavex.lp.beans.User.UserBalanceBean;
import com.melvavex.lp.beans.commodity.CommodityDetailBean;
import com.melvavex.lp.beans.coupon.CouponItem;
import com.melvavex.lp.beans.mine.MyBalanceBean;
import com.melvavex.lp.beans.nursing.AddAddressBean;
import com.melvavex.lp.beans.nursing.BatchPayBean;
import com.melvavex.lp.beans.nursing.SelectAddressBean;
import com.melvavex.lp.beans.nursing.SelectAddressItem;
import com.melvavex.lp.beans.nursing.VoucherItem;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.dialogs.PayKeyboardDialog;
import com.melvavex.lp.enums.OrderPayStateEnum;
import com.melvavex.lp.enums.PageEnum;
import com.melvavex.lp.enums.PayTypeEnum;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.services.NursingService;
import com.melvavex.lp.ui.home.PaySuccessActivity;
import com.melvavex.lp.ui.home.SelectAddressActivity;
import com.melvavex.lp.ui.mine.BuyBookActivity;
import com.melvavex.lp.ui.mine.MyAllOrderActivity;
import com.melvavex.lp.ui.mine.MyOrderDetailsActivity;
import com.melvavex.lp.ui.mine.SetPayPwdActivity;
import com.melvavex.lp.ui.mine.WalletVoucherActivity;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.dialog.LoadingDialog;
import com.umeng.socialize.utils.ContextUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class OrderPayActivity extends AppCompatActivity {
    @Bind(R.id.confirm_order_bottom_layout)
    RelativeLayout confirmOrderBottomLayout;
    @Bind(R.id.confirm_order_address_icon)
    ImageView confirmOrderAddressIcon;
    @Bind(R.id.confirm_order_address_more)
    ImageView confirmOrderAddressMore;
    @Bind(R.id.confirm_order_select_address_tips)
    TextView confirmOrderSelectAddressTips;
    @Bind(R.id.confirm_order_receiver_text)
    TextView confirmOrderReceiverText;
    @Bind(R.id.confirm_order_receiver_phone)
    TextView confirmOrderReceiverPhone;
    @Bind(R.id.confirm_order_receiver_name)
    TextView confirmOrderReceiverName;


    @Bind(R.id.confirm_order_address_layout)
    LinearLayout confirmOrderAddressLayout;


    @Bind(R.id.confirm_order_commodity_img)
    ImageView confirmOrderCommodityImg;
    @Bind(R.id.confirm_order_commodity_title)
    TextView confirmOrderCommodityTitle;
    @Bind(R.id.confirm_order_commodity_price)
    TextView confirmOrderCommodityPrice;


    @Bind(R.id.confirm_order_juan_text)
    TextView confirmOrderJuanText;
    @Bind(R.id.confirm_order_juan_more)
    ImageView confirmOrderJuanMore;
    @Bind(R.id.confirm_order_juan_number)
    TextView confirmOrderJuanNumber;
    @Bind(R.id.confirm_order_pay_number)
    TextView confirmOrderPayNumber;
    @Bind(R.id.confirm_order_my_wallet)
    TextView confirmOrderMyWallet;



    @Bind(R.id.confirm_order_jd_yupai_radio_btn)
    RadioButton confirmOrderJdYupaiRadioBtn;
    @Bind(R.id.confirm_order_jd_other_radio_btn)
    RadioButton confirmOrderJdOtherRadioBtn;


    @Bind(R.id.alipay_chk)
    CheckBox alipayChk;
    @Bind(R.id.confirm_order_pay_zhifubao_icon)
    ImageView confirmOrderPayZhifubaoIcon;
    @Bind(R.id.confirm_order_pay_zhifubao)
    TextView confirmOrderPayZhifubao;


    @Bind(R.id.comm_order_jd_text)
    TextView commOrderJdText;

    @Bind(R.id.jdfs)
    TextView jdfs;
    @Bind(R.id.jdfs_lsyout)
    RelativeLayout jdfsLsyout;
    @Bind(R.id.confirm_order_pay_still_text)
    TextView confirmOrderPayStillText;
    @Bind(R.id.confirm_order_pay_still_money)
    TextView confirmOrderPayStillMoney;
    @Bind(R.id.now_pay_btn)
    Button nowPayBtn;

    @Bind(R.id.my_money)
    TextView myMoney;
    @Bind(R.id.address_select)
    TextView addressSelect;
    @Bind(R.id.confirm_order_receiver_address)
    TextView confirmOrderReceiverAddress;
    @Bind(R.id.dyj)
    RelativeLayout dyj;
    /**
     * This appraisal option is sent with every pay call. It is "" until a row is tapped, then "0"
     * or "1"; only "1" adds the 200.00 fee in showStillToPay.
     */
    private String appraisalMethod = "";
    /**
     * Amount of the voucher chosen through the VoucherItem event; it is null until then, and
     * showStillToPay treats null as no voucher.
     */
    private String couponPrice;
    /**
     * onCreate replaces this with the intent extra, so it can become null. Every check uses
     * TextUtils.equals, which treats null as unequal to "nursing" and therefore picks the
     * non-nursing branch.
     */
    private String intentType = "";
    @Bind(R.id.confirm_order_jd_yupai_radio_btn_layout)
    RelativeLayout confirmOrderJdYupaiRadioBtnLayout;
    @Bind(R.id.confirm_order_jd_other_radio_btn_layout)
    RelativeLayout confirmOrderJdOtherRadioBtnLayout;
    @Bind(R.id.return_ib)
    ImageButton returnIb;
    @Bind(R.id.subject_tv)
    TextView subjectTv;
    private boolean flag;
    @Bind(R.id.subject_mu)
    TextView subjectMu;
    private boolean isRequestMyWalletSuccess = false;
    private CommodityDetailBean commodityDetailBean = new CommodityDetailBean();
    /**
     * Voucher id sent as the welfare argument of orderPay and requestBatchPay; it stays "" while
     * no VoucherItem event has arrived.
     */
    private String welfareId = "";
    /**
     * Read from the intent key "orderNumber" for nursing and "ORDER_NUMBER" otherwise. It is used
     * for the wallet request, both pay calls and the nursing cancellation.
     */
    private String orderNumber = "";
    private CouponItem selCoupon = new CouponItem();
    private int detailId;
    private String id ="";
    private String title = "";
    private String price = "";
    private String coverImg = "";
    /**
     * Only "y" and "n" occur; "y", the starting value, sends onNowPayClick down the balance path.
     */
    private String myMoneyType = "y"; //是否使用余额抵用的类型
    /**
     * Raw balance string from onRequestMyBalanceSuccessful. While it is still "", onNowPayClick
     * skips the balance comparison and uses orderPay.
     */
    private String myMoneyreq = "";
    private int goodsId;

    private String addressId = "";

    private LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Holds "R0001" once the server reports that a pay password is set; any other value blocks the
     * keyboard payment.
     */
    private String isSetPayPwd = "";
    private String systemOrderNumber;
    private String welfarePrice = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_pay_view);

        intentType =getIntent().getStringExtra("intentType");
        // The loading dialog opened here is closed in nursingService.onRequestCompleted.
        loadingDialog.show(OrderPayActivity.this, R.string.loading_just);
        int userId = UserDataCache.getCacheUserInfo().getUserId();
        // These requests start before ButterKnife.bind below, and their callbacks write to bound
        // views, so they depend on the answers arriving after onCreate returns.
        nursingService.requestMyBalance(this, String.valueOf(userId));
        // onRequestUserExpressListSuccessful scans the returned address list for a default
        // address.
        nursingService.requestUserExpressList(this, String.valueOf(userId), ListStateEnum.Refresh.getValue(), 0, 10);
        // The answer lands in onRequestIsSetPayPwdSuccessful, which either records "R0001" or
        // sends the user to SetPayPwdActivity.
        nursingService.requestIsSetPayPwd(this, userId + "");

        // Registration comes before the setup below so that VoucherItem and String events reach
        // the onMonthed subscribers; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Runs OrderPayActivity$$ViewBinder; no bound view may be touched before this line.
        ButterKnife.bind(this);
        subjectMu.setText("购买须知");
        subjectMu.setTextColor(Color.WHITE);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when "id" is absent or holds a non-int value.
            goodsId = bundle.getInt("id");

        }
        if (TextUtils.equals(intentType, "nursing")) {
            initNursing();
        } else {
            init();
        }
    }

    private void initNursing() {
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        price = getIntent().getStringExtra("price");
        orderNumber = getIntent().getStringExtra("orderNumber");
        coverImg = getIntent().getStringExtra("coverImg");


        // Hides the appraisal label and block that init shows.
        jdfs.setVisibility(View.GONE);
        jdfsLsyout.setVisibility(View.GONE);
        subjectTv.setText("确认订单");
        //商品图片
        String coverImgUrl = CommonUtils.getRawImgUrlFormat(coverImg);
        GlideProcess.load(ContextUtil.getContext(), ImgRuleType.None, coverImgUrl, R.drawable.def_bg, 0, 0, 0, confirmOrderCommodityImg);
        //商品名称等
        confirmOrderCommodityTitle.setText(title);
        // All three amounts start at the undiscounted price. Vouchers and the appraisal fee later
        // change only confirmOrderPayStillMoney, whose "￥ " prefix with a space is what
        // onNowPayClick strips before parsing.
        confirmOrderCommodityPrice.setText("￥ " + price);
        confirmOrderPayNumber.setText("￥ " + price);
        confirmOrderPayStillMoney.setText("￥ " + price);

        //请求用户余额信息
        payProcess.requestMyWallet(this, orderNumber);
        // Category 2 matches what onDyj sends for nursing. A missing or non-numeric price extra
        // makes Double.parseDouble throw here, and nothing catches it.
        mineService.getMyCoupon(this, 2, Double.parseDouble(price));
    }

    private void init() {
        jdfs.setVisibility(View.VISIBLE);
        jdfsLsyout.setVisibility(View.VISIBLE);
        subjectTv.setText(R.string.order_pay);

        // A failure while reading extras or loading the image is logged and swallowed, so the
        // screen still opens, possibly with empty fields; the event post and coupon request below
        // run either way.
        try {
            isRequestMyWalletSuccess = false;

            systemOrderNumber = getIntent().getStringExtra("SystemOrderNumber");
            orderNumber = getIntent().getStringExtra("ORDER_NUMBER");
            title = getIntent().getStringExtra("title");
            price = getIntent().getStringExtra("price");
            // getExtras() is null when the intent carries no extras; the resulting exception ends
            // the try block at this point.
            detailId = getIntent().getExtras().getInt("detailId", 0);
            coverImg = getIntent().getStringExtra("coverImg");
            getIntent().getStringExtra("COMMODITY_DETAIL_JSON");

            //商品图片
            String coverImgUrl = CommonUtils.getRawImgUrlFormat(coverImg);
            GlideProcess.load(ContextUtil.getContext(), ImgRuleType.None, coverImgUrl, R.drawable.def_bg, 0, 0, 0, confirmOrderCommodityImg);
            //商品名称等
            confirmOrderCommodityTitle.setText(title);
            confirmOrderCommodityPrice.setText("￥ " + price);
            confirmOrderPayNumber.setText("￥ " + price);
            confirmOrderPayStillMoney.setText("￥ " + price);


            payProcess.requestMyWallet(this, orderNumber);

            //请求用户余额信息
            payProcess.requestMyWallet(this, orderNumber);
            // setFlags replaces the whole flag set of the text's Paint with the strike-through
            // flag.
            commOrderJdText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置删除线
        } catch (Exception e) {
            Logger.L.error("order pay init error:", e);
        }

        // Posted for subscribers of PageEnum.MyBuy with key "waitePay"; this class does not itself
        // subscribe to NoticeFlagEvent.
        NoticeFlagEvent noticeFlagEvent = new NoticeFlagEvent<>();
        noticeFlagEvent.setPageEnum(PageEnum.MyBuy);
        noticeFlagEvent.setKey("waitePay");
        EventBus.getDefault().post(noticeFlagEvent);


        // Category 1 matches onDyj for non-nursing orders. This parse sits outside the try, so a
        // missing or non-numeric price still throws.
        mineService.getMyCoupon(this, 1, Double.parseDouble(price));

    }


    /**
     * Acts as a two-way choice: each row checks its own radio button, unchecks the other by hand,
     * then recomputes the amount due. Example: with price "500" and no voucher, tapping the second
     * row shows "￥ 700.0", and tapping the first afterwards shows "￥ 500.0".
     */
    @OnClick({R.id.confirm_order_jd_yupai_radio_btn_layout, R.id.confirm_order_jd_other_radio_btn_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_order_jd_yupai_radio_btn_layout:
                appraisalMethod ="0";
                confirmOrderJdYupaiRadioBtn.setChecked(true);
                confirmOrderJdOtherRadioBtn.setChecked(false);
                showStillToPay();

                break;
            case R.id.confirm_order_jd_other_radio_btn_layout:
                appraisalMethod ="1";
                confirmOrderJdYupaiRadioBtn.setChecked(false);
                confirmOrderJdOtherRadioBtn.setChecked(true);
                showStillToPay();

                break;

        }
    }


    @OnClick(R.id.return_ib)
    public void onReturnClick() {
        // For a nursing order, requestCancelMyNursingById is sent for the order number and the
        // screen finishes. Otherwise MyOrderDetailsActivity opens with detailId and the order
        // number as "id", both as strings, plus flag true.
        if (TextUtils.equals(intentType, "nursing")) {
            nursingService.requestCancelMyNursingById(OrderPayActivity.this, orderNumber);
            RedirectUtils.finishActivity(this);
        } else {

            Bundle bundle = new Bundle();
            bundle.putString("detailId", detailId + "");
            bundle.putString("id", orderNumber);
            bundle.putBoolean("flag", true);
            RedirectUtils.startActivity(this, MyOrderDetailsActivity.class,bundle);

        }
    }

    @OnClick({R.id.my_money})
    public void onMyMoney(){
        // setCompoundDrawables draws each drawable at its own bounds, so each icon is first given
        // its minimum size; without setBounds the icon would have no size to draw at.
        Drawable drawable_no = getResources().getDrawable(R.mipmap.check_no);
        drawable_no.setBounds(0, 0, drawable_no.getMinimumWidth(), drawable_no.getMinimumHeight());
        Drawable drawable_yes = getResources().getDrawable(R.mipmap.check_yes);
        drawable_yes.setBounds(0, 0, drawable_yes.getMinimumWidth(), drawable_yes.getMinimumHeight());




        // Flips the balance choice: "y" becomes "n" with the empty check icon, and anything else
        // becomes "y" with the ticked icon. The amount shown is not changed; only onNowPayClick
        // reads the flag.
        if(TextUtils.equals(myMoneyType,"y")){
            myMoney.setCompoundDrawables(drawable_no, null, null, null);
            myMoneyType = "n";
        }else{
            myMoney.setCompoundDrawables(drawable_yes, null, null, null);
            myMoneyType = "y";
        }
    }

    /**
     * 我的抵用券选中事件
     */

    @OnClick({R.id.dyj})
    public void onDyj(){

        // Category 1 or 2 mirrors the getMyCoupon calls in init and initNursing. productPrice is
        // the undiscounted price, and Double.valueOf throws if price is missing or not numeric.
        Bundle bundle = new Bundle();
        if (TextUtils.equals(intentType, "nursing")) {
            bundle.putInt("category",2);
        } else {
            bundle.putInt("category",1);
        }
        bundle.putDouble("productPrice",Double.valueOf(price));
        RedirectUtils.startActivityForResult(this, WalletVoucherActivity.class,bundle,1223);
    }

    @OnClick({R.id.address_select})
    public void onAddressSelect(){

        // Request code 1222 is handled in onActivityResult, which fills addressId and the receiver
        // fields.
        RedirectUtils.startActivityForResult(this, SelectAddressActivity.class,1222);
    }

    @OnClick({R.id.confirm_order_address_layout})
    public void onAddressSelectLayout(){

        // Same picker and request code as onAddressSelect, so the address row and the prompt share
        // one result path.
        RedirectUtils.startActivityForResult(this, SelectAddressActivity.class,1222);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(null!=data){
            // The select-address prompt is hidden for any returned Intent, before either code is
            // checked, so even a cancelled result that carries data hides it.
            addressSelect.setVisibility(View.GONE);
            if (RESULT_OK == resultCode) {
                switch (requestCode) {
                    case 1222:
                        //给地址赋值
                        addressId =data.getStringExtra("id");
                        confirmOrderReceiverName.setText(data.getStringExtra("name"));
                        confirmOrderReceiverPhone.setText(data.getStringExtra("phone"));
                        confirmOrderReceiverAddress.setText(data.getStringExtra("address").replace("/", ""));
                        break;
                    case 1223:

                        // This path updates only the displayed amount and welfarePrice;
                        // couponPrice and welfareId keep their earlier values, and no appraisal
                        // fee is added. Example: price "500" with voucher "100" shows "￥ 400.0"
                        // even under option "1", until the next showStillToPay call recalculates
                        // from couponPrice.
                        confirmOrderJuanNumber.setText("￥"+data.getStringExtra("price"));
                        welfarePrice = data.getStringExtra("price");

                        Double priceValue = Double.parseDouble(price);
                        Double voucherAmount = Double.parseDouble(data.getStringExtra("price"));
                        Double stillToPay = priceValue-voucherAmount;

                        confirmOrderPayStillMoney.setText("￥ " + stillToPay);

                        break;


                }
            }



        }
    }

    //支付宝选中事件

    @OnClick(R.id.alipay_chk)
    public void onAlipayCheckClick() {
        // Unchecking leaves payProcess's pay type as it was; onNowPayClick decides by
        // alipayChk.isChecked() on its own.
        if (alipayChk.isChecked()) {
            payProcess.setPayType(PayTypeEnum.AlipayPay);
        }
    }

    @OnClick(R.id.now_pay_btn)
    public void onNowPayClick(View tageView) {
        // With Alipay checked, the keyboard opens only when the balance option is on and the
        // balance exceeds the amount due; every other case calls orderPay with final arguments
        // "0","0". With Alipay unchecked, only the balance option can pay.
        if(alipayChk.isChecked()){
            //支付信息是支付宝
            if (TextUtils.equals(myMoneyType, "y")) {
                //可以使用余额抵扣
                String price = confirmOrderPayStillMoney.getText().toString().replace("￥ ","");
                // An empty myMoneyreq, set only by the balance callback, goes to orderPay; price
                // is the parsed display text. The test is strictly greater:
                // a balance of 600.0 against 600.0 still goes to orderPay.
                if(!TextUtils.isEmpty(myMoneyreq) && Double.parseDouble(myMoneyreq) > Double.parseDouble(price)){
                    //判断是否设置交易密码
                    if (TextUtils.equals(isSetPayPwd, "R0001")) {
                        // The keyboard's onPayKeyboard checks the password, and
                        // onRequestCheckUserPayPwdSuccessful then pays with requestBatchPay.
                        payKeyboardDialog.show(this, tageView);
                    }else{
                        ToastUtils.showLong(this,"请设置交易密码");
                        RedirectUtils.startActivity(this,SetPayPwdActivity.class);
                    }
                }else{

                        // Receiver name, phone and address are read back from the text views, so
                        // they are empty unless a default or picked address filled them.
                        payProcess.orderPay(this, orderNumber, welfareId, appraisalMethod, "2", confirmOrderReceiverName.getText().toString(), confirmOrderReceiverPhone.getText().toString(), confirmOrderReceiverAddress.getText().toString(), "0","0");


                }
            }else{
               // 不使用余额抵扣
                    payProcess.orderPay(this, orderNumber, welfareId, appraisalMethod, "2", confirmOrderReceiverName.getText().toString(), confirmOrderReceiverPhone.getText().toString(), confirmOrderReceiverAddress.getText().toString(), "0","0");
            }
        }else{
            //1,判断是否使用余额
            if(TextUtils.equals(myMoneyType, "y")){
                //使用余额支付
                if (TextUtils.equals(isSetPayPwd, "R0001")) {
                    // This path makes no balance-versus-amount comparison, and without "R0001" in
                    // isSetPayPwd the tap does nothing.
                    payKeyboardDialog.show(this, tageView);
                }
            }else{
                //未选择付款方式
                ToastUtils.showLong(this,"请选择付款方式");
            }

            }

    }

    private void bindCommondityDetial() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This acts only on the first back event (repeat count 0) and consumes it. Nursing cancels
        // the nursing order; other flows open the order list and finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (TextUtils.equals(intentType, "nursing")) {
                nursingService.requestCancelMyNursingById(OrderPayActivity.this, orderNumber);
                RedirectUtils.finishActivity(this);
            } else {
                RedirectUtils.startActivity(this, MyAllOrderActivity.class);
                finish();
            }
            return true;
        } else {
            // Other keys, and back events with a nonzero repeat count, get the default handling.
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The price less the chosen voucher's amount (couponPrice, from the VoucherItem event; none or
     * empty counts as 0), plus a fixed 200.00 under appraisal option "1". For example, price "500"
     * and a voucher of "100" give 400.0, or 600.0 under option "1". The remaining amount is stored
     * only as text: "￥ " plus a Double, e.g. "￥ 600.0". onNowPayClick strips "￥ " and parses it
     * back, so every writer must keep this exact format.
     */
    private void showStillToPay() {
        Double priceValue = Double.parseDouble(price);
        // With int 0 and a double in the ternary, the result is promoted to double, so no voucher
        // counts as 0.0.
        Double voucherAmount = TextUtils.isEmpty(couponPrice) ? 0 : Double.parseDouble(couponPrice);
        // 评鉴费
        Double stillToPay = priceValue - voucherAmount + (TextUtils.equals(appraisalMethod, "1") ? 200.00 : 0);
        confirmOrderPayStillMoney.setText("￥ " + stillToPay);
    }

    /**
     * EventBus picks between the two onMonthed subscribers by event type: a VoucherItem arrives
     * here, and any String goes to the other. ThreadMode.MainThread lets both touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMonthed(VoucherItem item) {


        // couponPrice must be numeric or empty, because showStillToPay parses it.
        couponPrice = item.getCouponAmount();
        welfareId = item.getId();

        // This overwrites the coupon-count text that mineService set.
        confirmOrderJuanNumber.setText("￥"+couponPrice);

        // welfareId from this event is what the pay calls send.
        showStillToPay();


    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMonthed(String string) {

        // Only "PaySuccess" and "back" act; other strings are ignored. Both finish the screen, and
        // "back" first cancels a nursing order.
        if (TextUtils.equals("PaySuccess", string)) {
            RedirectUtils.finishActivity(this);
        }

        if ((TextUtils.equals("back", string))) {
            if (TextUtils.equals(intentType, "nursing")) {
                nursingService.requestCancelMyNursingById(OrderPayActivity.this, orderNumber);
                RedirectUtils.finishActivity(this);
            } else {
                RedirectUtils.finishActivity(this);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Asks again on return from another screen, such as SetPayPwdActivity, until the server
        // answers "R0001"; after that the flag is never cleared.
        if (!TextUtils.equals(isSetPayPwd, "R0001")) {
            nursingService.requestIsSetPayPwd(this, UserDataCache.getCacheUserInfo().getUserId() + "");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the register in onCreate, so no later event reaches a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.subject_mu})
    public void onClick() {
        RedirectUtils.startActivity(this, BuyBookActivity.class);
    }

    /**
     * The only override here shows the available coupon count. confirmOrderJuanNumber is shared
     * with the voucher displays, so whichever writes last is what the user sees.
     */
    private MineService mineService = new MineService() {

        //获取我的抵用券数量
        @Override
        protected void onRequestMyCouponSuccessful(MyBalanceBean item) {
            super.onRequestMyCouponSuccessful(item);
            confirmOrderJuanNumber.setText("有"+item.getCouponCount()+"张可用抵用券");
        }
    };


    /**
     * These callbacks carry the balance, the address list, the pay-password state and the
     * batch-pay result back into this activity's fields and views.
     */
    private NursingService nursingService = new NursingService() {
        @Override
        protected void onRequestCompleted() {
            // This is the only dismiss call for loadingDialog, covering both the onCreate load and
            // the payment started from the keyboard.
            loadingDialog.dismiss();
        }

        //2获取用户余额
        @Override
        protected void onRequestMyBalanceSuccessful(com.melvavex.lp.beans.nursing.MyBalanceBean item) {
            // Kept as the raw string; onNowPayClick parses it when comparing against the amount
            // due.
            myMoneyreq = item.getBalance();
            confirmOrderMyWallet.setText("￥ "+item.getBalance());


        }
        //批量支付
        @Override
        public void onRequestBatchPaySuccessful(BatchPayBean item) {
            // PaySuccessActivity receives the trade number as "id" and detailId as a string;
            // nursing orders also carry intentType under "nursing".
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getTradeNo());
            bundle.putString("detailId", detailId + "");

            if (TextUtils.equals(intentType, "nursing")) {
                bundle.putString("nursing", intentType);
                RedirectUtils.startActivity(OrderPayActivity.this, PaySuccessActivity.class, bundle);
            } else {
                RedirectUtils.startActivity(OrderPayActivity.this, PaySuccessActivity.class, bundle);
            }
        }

        // Reached after onPayKeyboard's requestCheckUserPayPwd. Its arguments match the Alipay
        // orderPay call except the second-to-last, which is "1" instead of "0".
        @Override
        public void onRequestCheckUserPayPwdSuccessful(AddAddressBean item) {
            // The pad opens only for a balance payment: Alipay unchecked, or checked while the
            // balance covers the amount due.
            nursingService.requestBatchPay(OrderPayActivity.this, orderNumber, welfareId, appraisalMethod, "2", confirmOrderReceiverName.getText().toString(), confirmOrderReceiverPhone.getText().toString(), confirmOrderReceiverAddress.getText().toString(), "1","0");
        }

        @Override
        public void onRequestIsSetPayPwdSuccessful(AddAddressBean item) {
            // Only "R0001" is stored; any other code sends the user to SetPayPwdActivity, and
            // onRestart asks again when they come back.
            if ((TextUtils.equals(item.getRcd(), "R0001"))) {
                isSetPayPwd= item.getRcd();
            } else {
                RedirectUtils.startActivity(OrderPayActivity.this, SetPayPwdActivity.class);
            }
        }

        //获取用户地址
        @Override
        protected void onRequestUserExpressListSuccessful(SelectAddressBean item, String opreationCode) {

            // Every item marked "1" overwrites the receiver fields, so with several defaults the
            // last one wins; with none, the select-address prompt stays visible.
            List<SelectAddressItem> expressItems = item.getExpressList();

            for(int i = 0; i < expressItems.size(); i++){
              String isDefaultAddress =   expressItems.get(i).getIsDefaultAddress();
                if(TextUtils.equals(isDefaultAddress,"1")){
                    addressSelect.setVisibility(View.GONE);
                    SelectAddressItem expressDetail = expressItems.get(i);
                    addressId = expressDetail.getId();
                    confirmOrderReceiverName.setText(expressDetail.getName());
                    confirmOrderReceiverPhone.setText(expressDetail.getPhone());
                    confirmOrderReceiverAddress.setText(expressDetail.getExpressAddress().replace("/", ""));
                }

            }

        }
    };
    private PayProcess payProcess = new PayProcess() {

        //支付完成。
        @Override
        public void onOrderPaySuccessful(OrderPayStateEnum state, String resultData) {
        }

        //钱包余额，是否获取成功
        @Override
        public void OnRequestBalanceSuccessful(UserBalanceBean userBalanceBean) {
            // Set here and reset to false at the start of init.
            isRequestMyWalletSuccess = true;
            selCoupon = userBalanceBean.getCoupon();
        }
    };
    /**
     * Opened by onNowPayClick; the entered password comes back through onPayKeyboard.
     */
    private PayKeyboardDialog payKeyboardDialog = new PayKeyboardDialog() {


        @Override
        protected void onPayKeyboard(String mPassward) {
           // The loading dialog covers the password check and the batch pay that follows;
           // nursingService.onRequestCompleted closes it.
           loadingDialog.show(OrderPayActivity.this, R.string.loading_just);
           nursingService.requestCheckUserPayPwd(OrderPayActivity.this, mPassward);
        }
    };


}
