/*
 * Drives the confirm-order screen for an investment order: it shows the order passed in the
 * launching intent, lets the user pick a delivery address, a voucher and balance or Alipay
 * payment, and submits the payment. onCreate reads the extras, binds views, registers on EventBus
 * and starts several requests at once. Their replies arrive through overrides on the anonymous
 * nursingService and payProcess fields, which fill shared state such as isSetPayPwd and addressId
 * for the click handlers to read later. A balance payment runs from PayKeyboardDialog to a
 * password check to requestBatchPay, whose success opens PreProfitPaySuccessActivity and finishes
 * this screen. The back key always cancels the investment when leaving; the return button does so
 * only while returnMsg is null.
 */
package com.melvavex.lp.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import com.melvavex.basicfun.BaseActivity;
import com.melvavex.basicfun.enums.ListStateEnum;
import com.melvavex.core.enums.DateFormatEnum;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.core.utils.DateUtils;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.alipay.PayProcess;
import com.melvavex.lp.beans.User.UserBalanceBean;
import com.melvavex.lp.beans.commodity.CommodityDetailBean;
import com.melvavex.lp.beans.coupon.CouponItem;
import com.melvavex.lp.beans.nursing.AddAddressBean;
import com.melvavex.lp.beans.nursing.BatchPayBean;
import com.melvavex.lp.beans.nursing.MyBalanceBean;
import com.melvavex.lp.beans.nursing.SelectAddressBean;
import com.melvavex.lp.beans.nursing.SelectAddressItem;
import com.melvavex.lp.beans.nursing.VoucherItem;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.dialogs.PayKeyboardDialog;
import com.melvavex.lp.enums.OrderPayStateEnum;
import com.melvavex.lp.enums.PayTypeEnum;
import com.melvavex.lp.services.NursingService;
import com.melvavex.lp.ui.mine.ResetPayPwdActivity;
import com.melvavex.lp.ui.mine.WalletVoucherActivity;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.dialog.LoadingDialog;
import com.melvavex.resources.popuppanel.BaseUpwardPanel;
import com.umeng.socialize.utils.ContextUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Description：预收益确认订单
 */
public class PreProfitOrderActivity extends BaseActivity {
    // 我的钱包是否请求成功
    private boolean isRequestMyWalletSuccess = false;
    private CommodityDetailBean commodityDetailBean = new CommodityDetailBean();
    // 选中的奖券
    private CouponItem selCoupon = new CouponItem();
    // 订单号
    private String orderIds = "";
    // 本金
    private String totalAmount = "";
    // 有效期止
    private String latestDate = "";
    // title
    private String title = "";
    // interest 收益率
    private String interest = "";
    // coverImg 图片路径
    private String coverImg = "";
    // 是否使用余额
    private String myMoneyType = "y";
    // 地址id，用于接收后续界面回传的地址id
    private String addressId = "";
    // 加载对话框
    private LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Formats the still-to-pay amount in showVoucherPrice with two fixed decimals and no forced
     * integer digit. For example, 80 prints as 80.00 and 0.5 prints as .50.
     */
    private DecimalFormat df = new DecimalFormat("#.00");
    // 是否设置支付密码
    private String isSetPayPwd = "";
    // 选中的抵用券id，支付时传给服务端
    private String welfareId = "";

    @Bind(R.id.return_ib)
    ImageButton returnIb;
    @Bind(R.id.subject_tv)
    TextView subjectTv;
    @Bind(R.id.confirm_order_pay_still_text)
    TextView confirmOrderPayStillText;// 仍需支付
    @Bind(R.id.confirm_order_pay_still_money)
    TextView confirmOrderPayStillMoney;// 待支付数额
    @Bind(R.id.now_pay_btn)
    Button nowPayBtn;// 立即支付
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
    ImageView confirmOrderCommodityImg;// 产品封面图
    @Bind(R.id.confirm_order_commodity_title)
    TextView confirmOrderCommodityTitle;// 产品名称
    @Bind(R.id.confirm_order_commodity_price)
    TextView confirmOrderCommodityPrice;// 产品收益率
    @Bind(R.id.confirm_order_juan_text)
    TextView confirmOrderJuanText;// 奖券文本
    @Bind(R.id.confirm_order_juan_more)
    ImageView confirmOrderJuanMore;// 更多图标
    @Bind(R.id.confirm_order_juan_number)
    TextView confirmOrderJuanNumber;// 奖券数目
    @Bind(R.id.confirm_order_pay_number)
    TextView confirmOrderPayNumber;// 支付数额
    @Bind(R.id.confirm_order_my_wallet)
    TextView confirmOrderMyWallet;// 我的钱包
    @Bind(R.id.confirm_order_jd_yupai_radio_btn)
    RadioButton confirmOrderJdYupaiRadioBtn;// 使用聚点余额
    @Bind(R.id.confirm_order_jd_other_radio_btn)
    RadioButton confirmOrderJdOtherRadioBtn;// 使用其余额
    @Bind(R.id.alipay_chk)
    CheckBox alipayChk;// 支付宝check
    @Bind(R.id.confirm_order_pay_zhifubao_icon)
    ImageView confirmOrderPayZhifubaoIcon;// 支付宝图标
    @Bind(R.id.confirm_order_pay_zhifubao)
    TextView confirmOrderPayZhifubao;// 支付宝文本
    @Bind(R.id.jdfs)
    TextView jdfs;
    @Bind(R.id.jdfs_lsyout)
    RelativeLayout jdfsLsyout;
    @Bind(R.id.my_money)
    TextView myMoney;
    @Bind(R.id.address_select)
    TextView addressSelect;
    @Bind(R.id.confirm_order_receiver_address)
    TextView confirmOrderReceiverAddress;
    @Bind(R.id.confirm_order_commodity_date)
    TextView confirmOrderCommodityDate;
    @Bind(R.id.dyj)
    RelativeLayout dyj;
    /**
     * Stays null until onMonthed(String) receives the matching EventBus message. While it is null,
     * onReturnClick cancels the investment before leaving.
     */
    private String returnMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pre_profit_order_view);
        // All six extras are read before initView, which uses them straight away. latestDate must
        // parse as a long, and totalAmount as a double, or initView and the click handlers throw.
        orderIds = getIntent().getStringExtra("orderIds");
        totalAmount = getIntent().getStringExtra("totalAmount");
        latestDate = getIntent().getStringExtra("latestDate");
        title = getIntent().getStringExtra("title");
        coverImg = getIntent().getStringExtra("coverImg");
        interest = getIntent().getStringExtra("interest");
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Starts four server requests without waiting for any of them: balance, address list,
     * pay-password status and wallet. Each one answers through an override further down, in
     * whatever order the replies arrive. The texts set here come only from the intent extras.
     */
    private void initView() {
        // NursingService.onRequestCompleted closes this dialog, so it depends on a NursingService
        // request finishing; requestMyBalance on the next line is one.
        loadingDialog.show(this, R.string.loading_just);
        nursingService.requestMyBalance(this, String.valueOf(UserDataCache.getCacheUserInfo().getUserId()));
        jdfs.setVisibility(View.GONE);
        jdfsLsyout.setVisibility(View.GONE);
        subjectTv.setText("确认订单");
        // ImageView控件相关
        String url = CommonUtils.getRawImgUrlFormat(coverImg);
        GlideProcess.load(ContextUtil.getContext(), ImgRuleType.None, url, R.drawable.def_bg, 0, 0, 0, confirmOrderCommodityImg);
        // 产品名称
        confirmOrderCommodityTitle.setText(title);
        // DateUtils.getDate turns the long parsed from latestDate into a string of the form
        // DateFormatEnum.YYYYMMDD. A missing extra makes Long.parseLong throw
        // NumberFormatException here.
        confirmOrderCommodityDate.setText(DateUtils.getDate(DateFormatEnum.YYYYMMDD,Long.parseLong(latestDate)));
        // 产品收益率
        confirmOrderCommodityPrice.setText("￥ " + interest);
        // 支付数额
        confirmOrderPayNumber.setText("￥ " + totalAmount);
        // 仍需支付数额
        confirmOrderPayStillMoney.setText("￥ " + totalAmount);
        int userId = UserDataCache.getCacheUserInfo().getUserId();
        // onRequestUserExpressListSuccessful searches only the list this call returns for a
        // default address.
        nursingService.requestUserExpressList(this, String.valueOf(userId), ListStateEnum.Refresh.getValue(), 0, 10);
        nursingService.requestIsSetPayPwd(this, UserDataCache.getCacheUserInfo().getUserId() + "");
        // The reply comes to payProcess.OnRequestBalanceSuccessful, which records that the wallet
        // request succeeded and keeps the coupon it returned.
        payProcess.requestMyWallet(this, orderIds);
    }

    @OnClick(R.id.return_ib)
    public void onReturnClick() {
        // The return button cancels the order's investment only until an EventBus String equal to
        // fanhui arrives. The screen closes in both cases, and no loading dialog is shown.
        if (returnMsg == null) {
            //设置为取消理财
            nursingService.requestCancelMyInvestment(this, orderIds);
        }
        RedirectUtils.finishActivity(this);
    }

    @OnClick(R.id.my_money)
    public void onMyMoney() {
        // setCompoundDrawables draws a drawable only within the bounds already set on it, so each
        // drawable is sized to its minimum width and height first.
        Drawable drawableNo = getResources().getDrawable(R.mipmap.check_no);
        drawableNo.setBounds(0, 0, drawableNo.getMinimumWidth(), drawableNo.getMinimumHeight());
        Drawable drawableYes = getResources().getDrawable(R.mipmap.check_yes);
        drawableYes.setBounds(0, 0, drawableYes.getMinimumWidth(), drawableYes.getMinimumHeight());
        // myMoneyType starts at y. One tap gives n with check_no; a second tap gives y with
        // check_yes. onNowPayClick reads this flag to choose between balance and Alipay-only
        // payment.
        if (TextUtils.equals(myMoneyType, "y")) {
            myMoney.setCompoundDrawables(drawableNo, null, null, null);
            // 不使用余额
            myMoneyType = "n";
        } else {
            myMoney.setCompoundDrawables(drawableYes, null, null, null);
            myMoneyType = "y";
        }
    }

    @OnClick(R.id.dyj)
    public void onDyj() {
        Bundle bundle = new Bundle();
        bundle.putInt("category", 1);
        // Sends category 1 and the order total to WalletVoucherActivity. Double.valueOf throws
        // before the activity starts if totalAmount is not numeric. onActivityResult matches
        // request code 1223.
        bundle.putDouble("productPrice", Double.valueOf(totalAmount));
        RedirectUtils.startActivityForResult(this, WalletVoucherActivity.class, bundle, 1223);
    }

    @OnClick(R.id.address_select)
    public void onAddressSelect() {
        RedirectUtils.startActivityForResult(this, SelectAddressActivity.class, 1222);
    }

    @OnClick(R.id.confirm_order_address_layout)
    public void onAddressSelectLayout() {
        RedirectUtils.startActivityForResult(this, SelectAddressActivity.class, 1222);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result hides the add-address prompt, even a cancelled result or a voucher
        // result. The fields are updated only for RESULT_OK.
        if (data != null) {
            addressSelect.setVisibility(View.GONE);
            if (Activity.RESULT_OK == resultCode) {
                switch (requestCode) {
                    case 1222:
                        addressId = data.getStringExtra("id");
                        confirmOrderReceiverName.setText(data.getStringExtra("name"));
                        confirmOrderReceiverPhone.setText(data.getStringExtra("phone"));
                        // Slashes in the returned address are removed, and that stripped text is
                        // what the pay calls send. The result must carry an address extra, or
                        // replace runs on null and throws.
                        confirmOrderReceiverAddress.setText(data.getStringExtra("address").replace("/", ""));
                        break;
                    case 1223:
                        // This path updates only the amounts, from the price extra. welfareId is
                        // set by the VoucherItem subscriber, not here.
                        showVoucherPrice(data.getStringExtra("price"));
                        break;
                }
            }
        }
    }

    /**
     * Sets the pay type only when the tap leaves the box checked. Unchecking it leaves the type
     * already stored in payProcess unchanged.
     */
    @OnClick(R.id.alipay_chk)
    public void onAlipayCheckClick() {
        if (alipayChk.isChecked()) {
            payProcess.setPayType(PayTypeEnum.AlipayPay);
        }
    }

    @OnClick(R.id.now_pay_btn)
    public void onNowPayClick(View view) {
        // Alipay with balance: if a voucher has lowered the still-to-pay below the total, the
        // password pad opens when a password is set; otherwise the user is sent to set one, and
        // with no voucher orderPay runs. Alipay without balance: orderPay runs directly. No Alipay
        // with balance: the pad opens only if a password is set. No Alipay without balance: a
        // toast asks the user to choose a payment method.
        if (alipayChk.isChecked()) {
            if (TextUtils.equals(myMoneyType, "y")) {
                // Reads the amount back from the still-to-pay label. This relies on the "￥ "
                // prefix that initView and showVoucherPrice both write; any other prefix makes
                // parseDouble throw.
                String mon = confirmOrderPayStillMoney.getText().toString().replace("￥ ", "");
                // With totalAmount 100 and no voucher the label reads 100, so 100 > 100 is false
                // and orderPay runs. After a voucher of 20 it reads 80.00, and the password branch
                // runs.
                if (Double.parseDouble(totalAmount) > Double.parseDouble(mon)) {
                    // Only R0001 opens the pad. Any other value, including the initial one before
                    // onRequestIsSetPayPwdSuccessful replies, sends the user to
                    // ResetPayPwdActivity.
                    if (TextUtils.equals(isSetPayPwd, "R0001")) {
                        payKeyboardDialog.show(this, view);
                    } else {
                        ToastUtils.showLong(this, "请设置交易密码");
                        RedirectUtils.startActivity(this, ResetPayPwdActivity.class);
                    }
                } else {
                    payProcess.orderPay(this, orderIds, welfareId, "", "2", confirmOrderReceiverName.getText().toString(),
                            confirmOrderReceiverPhone.getText().toString(), confirmOrderReceiverAddress.getText().toString(), "0", "0");
                }
            } else {
                payProcess.orderPay(this, orderIds, welfareId, "", "2", confirmOrderReceiverName.getText().toString(),
                        confirmOrderReceiverPhone.getText().toString(), confirmOrderReceiverAddress.getText().toString(), "0", "0");
            }
        } else {
            if (TextUtils.equals(myMoneyType, "y")) {
                if (TextUtils.equals(isSetPayPwd, "R0001")) {
                    payKeyboardDialog.show(this, view);
                }
            } else {
                ToastUtils.showLong(this, "请选择付款方式");
            }
        }
    }

    /**
     * The callback receives the entered password, shows the loading dialog and sends the password
     * for checking. onRequestCheckUserPayPwdSuccessful then submits the batch pay.
     */
    private PayKeyboardDialog payKeyboardDialog = new PayKeyboardDialog() {
        @Override
        protected void onPayKeyboard(String pasKey) {
            loadingDialog.show(PreProfitOrderActivity.this, R.string.loading_just);
            nursingService.requestCheckUserPayPwd(PreProfitOrderActivity.this, pasKey);
        }
    };
    private BaseUpwardPanel baseUpwardPanel = new BaseUpwardPanel() {
    };
    /**
     * The NursingService requests started by this screen report back through these overrides,
     * which write straight into this activity's fields and views.
     */
    private NursingService nursingService = new NursingService() {
        @Override
        protected void onRequestMyBalanceSuccessful(MyBalanceBean myBalanceBean) {
            confirmOrderMyWallet.setText("￥ " + myBalanceBean.getBalance());
        }

        @Override
        protected void onRequestBatchPaySuccessful(BatchPayBean batchPayBean) {
            Bundle bundle = new Bundle();
            // Passes latestDate and interest to the success screen, then finishes this one so that
            // it is not left in the back stack.
            bundle.putString("latestDate", latestDate);
            bundle.putString("interest", interest);
            RedirectUtils.startActivity(PreProfitOrderActivity.this, PreProfitPaySuccessActivity.class, bundle);
            RedirectUtils.finishActivity(PreProfitOrderActivity.this);
        }

        @Override
        public void onRequestCheckUserPayPwdSuccessful(AddAddressBean addressBean) {
            // The pad opens only for a balance payment (Alipay unchecked, or checked with a
            // voucher applied), so a correct password pays from the balance either way.
            nursingService.requestBatchPay(PreProfitOrderActivity.this, orderIds, welfareId, "", "2",
                    confirmOrderReceiverName.getText().toString(), confirmOrderReceiverPhone.getText().toString(),
                    confirmOrderReceiverAddress.getText().toString(), "1", "0");
        }

        @Override
        protected void onRequestCancelMyInvestmentSuccessful(AddAddressBean addressBean) {

        }

        // Dismisses the shared loadingDialog. initView, the pay keyboard callback and onKeyDown
        // all show it and rely on this to close it.
        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }

        @Override
        public void onRequestIsSetPayPwdSuccessful(AddAddressBean addAddressBean) {
            // Stores the server's code as it comes; onNowPayClick and onRestart compare it with
            // R0001.
            isSetPayPwd = addAddressBean.getRcd();
        }

        @Override
        protected void onRequestUserExpressListSuccessful(SelectAddressBean selectAddressBean, String reqKey) {
            List<SelectAddressItem> expressList = selectAddressBean.getExpressList();
            // Walks the whole list without stopping at the first default. If several entries are
            // flagged 1, the last one's details stay on screen and in addressId. If none is
            // flagged, the add-address prompt stays visible.
            for (int i = 0; i < expressList.size(); i++) {
                // 是否是默认地址
                if (TextUtils.equals(expressList.get(i).getIsDefaultAddress(), "1")) {
                    addressSelect.setVisibility(View.GONE);
                    SelectAddressItem selectAddressItem = expressList.get(i);
                    addressId = selectAddressItem.getId();
                    confirmOrderReceiverName.setText(selectAddressItem.getName());
                    confirmOrderReceiverPhone.setText(selectAddressItem.getPhone());
                    confirmOrderReceiverAddress.setText(selectAddressItem.getExpressAddress().replace("/", ""));
                }
            }
        }
    };

    private PayProcess payProcess = new PayProcess() {
        @Override
        public void OnRequestBalanceSuccessful(UserBalanceBean userBalanceBean) {
            isRequestMyWalletSuccess = true;
            selCoupon = userBalanceBean.getCoupon();
        }

        @Override
        public void onOrderPaySuccessful(OrderPayStateEnum payState, String ordId) {
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isSuccess = false;
        // Acts only on the first back event and ignores key repeats. It cancels the investment and
        // finishes without checking returnMsg, unlike onReturnClick. Returning true stops the
        // default back handling from also running.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            loadingDialog.show(PreProfitOrderActivity.this, R.string.loading_just);
            nursingService.requestCancelMyInvestment(this, orderIds);
            RedirectUtils.finishActivity(this);
            isSuccess = true;
        } else {
            isSuccess = super.onKeyDown(keyCode, event);
        }
        return isSuccess;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMonthed(String msg) {
        // EventBus picks between the two onMonthed overloads by the type of the posted object.
        // This one records only a String equal to fanhui, which then stops onReturnClick from
        // cancelling.
        if (TextUtils.equals("fanhui", msg)) {
            returnMsg = msg;
        }
    }

    /**
     * The voucher picked in WalletVoucherActivity: its id goes with the pay calls, and the
     * still-to-pay is the total less its amount.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMonthed(VoucherItem item) {
        welfareId = item.getId();
        showVoucherPrice(item.getCouponAmount());
    }

    /**
     * Shows the voucher amount and the still-to-pay less it.
     */
    private void showVoucherPrice(String price) {
        confirmOrderJuanNumber.setText("￥" + price);
        // Example: totalAmount 100 and price 20 give 80.0, shown as ￥ 80.00. Nothing floors the
        // result, so a price of 120 shows ￥ -20.00, and a non-numeric price throws.
        Double total = Double.parseDouble(totalAmount);
        Double voucherAmount = Double.parseDouble(price);
        Double stillToPay = total - voucherAmount;
        String stillToPayText = df.format(stillToPay);
        confirmOrderPayStillMoney.setText("￥ " + stillToPayText);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from ResetPayPwdActivity, asks for the
        // pay-password status again until it reads R0001. That way a password set meanwhile can
        // take effect on the next pay tap.
        if (!TextUtils.equals(isSetPayPwd, "R0001")) {
            nursingService.requestIsSetPayPwd(this, UserDataCache.getCacheUserInfo().getUserId() + "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. The unbind call that follows nulls every @Bind
        // field through the ViewBinder.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
