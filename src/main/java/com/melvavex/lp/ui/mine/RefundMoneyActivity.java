/*
 * Lets the user repay an amount either through Alipay or from the account balance, with the
 * balance guarded by a payment password. initView starts three requests: the balance, whether a
 * pay password is set, and the repayment details for the "id" extra. Their callbacks fill
 * myMoneyreq, isSetPayPwd, systemOrderNumber and the amount text. The return button then chooses a
 * route from the Alipay check box and the balance toggle. The balance route goes from the keyboard
 * dialog to the password check, then batch pay, then payProcess's success hook, which opens
 * ReturnSuccessActivity.
 */
package com.melvavex.lp.ui.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.alipay.PayProcess;
import com.melvavex.lp.beans.mine.ReturnMoneyBean;
import com.melvavex.lp.beans.nursing.AddAddressBean;
import com.melvavex.lp.beans.nursing.BatchPayBean;
import com.melvavex.lp.beans.nursing.MyBalanceBean;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.dialogs.PayKeyboardDialog;
import com.melvavex.lp.enums.OrderPayStateEnum;
import com.melvavex.lp.enums.PayTypeEnum;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.services.NursingService;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.dialog.LoadingDialog;

public class RefundMoneyActivity extends BaseAppCompatActivity {
    @Bind(R.id.common_title_bar_back_iv)
    ImageView commonTitleBarBackIv;
    @Bind(R.id.common_title_bar_right_tv)
    TextView commonTitleBarRightTv;
    @Bind(R.id.common_title_bar_title_tv)
    TextView commonTitleBarTitleTv;
    @Bind(R.id.big_money_tv)
    TextView bigMoneyTv;
    @Bind(R.id.my_money)
    TextView myMoney;
    @Bind(R.id.confirm_order_my_wallet)
    TextView confirmOrderMyWallet;
    @Bind(R.id.alipay_chk)
    CheckBox alipayChk;
    @Bind(R.id.confirm_order_pay_zhifubao_icon)
    ImageView confirmOrderPayZhifubaoIcon;
    @Bind(R.id.confirm_order_pay_zhifubao)
    TextView confirmOrderPayZhifubao;
    @Bind(R.id.return_money_btn)
    Button returnMoneyBtn;
    @Bind(R.id.activity_refund_money)
    LinearLayout activityRefundMoney;
    /**
     * Shown while a password check is in flight and dismissed by
     * nursingService.onRequestCompleted.
     */
    private LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Raw balance string from the server; it stays null until the balance request succeeds, and
     * while null the Alipay branch of onClick sends the whole amount to Alipay.
     */
    private String myMoneyreq;
    /**
     * Holds "R0001" only after the server reports that a pay password is set; any other result
     * leaves it unchanged and opens SetPayPwdActivity instead.
     */
    private String isSetPayPwd;
    private String myMoneyType = "n";//n:不使用余额支付  y:使用余额支付
    private String systemOrderNumber;
    private PayProcess payProcess = new PayProcess() {
        @Override
        public void onOrderPaySuccessful(OrderPayStateEnum payState, String orderIds) {
            Bundle bundle = new Bundle();
            bundle.putString("money", bigMoneyTv.getText().toString());
            RedirectUtils.startActivity(RefundMoneyActivity.this, ReturnSuccessActivity.class, bundle);
        }
    };
    private PayKeyboardDialog payKeyboardDialog = new PayKeyboardDialog() {
        @Override
        protected void onPayKeyboard(String pasKey) {
            loadingDialog.show(RefundMoneyActivity.this, R.string.loading_just);
            nursingService.requestCheckUserPayPwd(RefundMoneyActivity.this, pasKey);
        }
    };
    private NursingService nursingService = new NursingService() {
        @Override
        public void onRequestBatchPaySuccessful(BatchPayBean batchPayBean) {
            // Ends the balance route on the same success hook as payProcess, tagging the result as
            // a balance payment.
            payProcess.onOrderPaySuccessful(OrderPayStateEnum.BalancePaymentSuccess, systemOrderNumber);
        }

        @Override
        protected void onRequestMyBalanceSuccessful(MyBalanceBean myBalanceBean) {
            // Keeps the raw balance string for the comparison in onClick; the displayed text gets
            // a full-width "￥" prefix that is never parsed.
            myMoneyreq = myBalanceBean.getBalance();
            confirmOrderMyWallet.setText("￥ " + myBalanceBean.getBalance());
        }

        @Override
        public void onRequestCheckUserPayPwdSuccessful(AddAddressBean addAddressBean) {
            // The keyboard opens only for a balance payment (Alipay unchecked, or checked while
            // the balance covers the amount), so this pays from the balance whatever PayProcess's
            // pay type is. The call differs from the Alipay calls in onClick only by "1" in place
            // of "0" in the ninth argument.
            nursingService.requestBatchPay(RefundMoneyActivity.this, systemOrderNumber, null, null, "2", "", "", "", "1", "0");
        }

        @Override
        public void onRequestIsSetPayPwdSuccessful(AddAddressBean addAddressBean) {
            if (TextUtils.equals(addAddressBean.getRcd(), "R0001")) {
                isSetPayPwd = addAddressBean.getRcd();
            } else {
                RedirectUtils.startActivity(RefundMoneyActivity.this, SetPayPwdActivity.class);
            }
        }

        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_money);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.alipay_chk)
    public void onAlipayCheckClick() {
        if (alipayChk.isChecked()) {
            payProcess.setPayType(PayTypeEnum.AlipayPay);
        }
    }

    @OnClick(R.id.my_money)
    public void onMyMoney() {
        // setCompoundDrawables draws each drawable within its own bounds, so both icons get bounds
        // sized to their minimum dimensions before use.
        Drawable drawable_n = getResources().getDrawable(R.mipmap.check_no);
        drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
        Drawable drawable_y = getResources().getDrawable(R.mipmap.check_yes);
        drawable_y.setBounds(0, 0, drawable_y.getMinimumWidth(), drawable_y.getMinimumHeight());

        // Flips between "y" and "n" on every tap and swaps the left icon to match; the flag starts
        // at "n", so the first tap selects balance payment.
        if (TextUtils.equals(myMoneyType, "y")) {
            myMoney.setCompoundDrawables(drawable_n, null, null, null);
            myMoneyType = "n";
        } else {
            myMoney.setCompoundDrawables(drawable_y, null, null, null);
            myMoneyType = "y";
        }
    }

    private MineService mineService = new MineService() {
        @Override
        protected void onRequesReturnMoneySuccessful(ReturnMoneyBean returnMoneyBean) {
            super.onRequesReturnMoneySuccessful(returnMoneyBean);
            // The order number feeds every payment call, so until this callback runs
            // systemOrderNumber is null.
            systemOrderNumber = returnMoneyBean.getSystemOrderNumber();
            // This "¥" prefix is the one onClick strips before it parses the amount.
            bigMoneyTv.setText("¥" + returnMoneyBean.getTotalAmount());
        }
    };

    private void initView() {

        commonTitleBarTitleTv.setText("还款方式");
        commonTitleBarRightTv.setVisibility(View.GONE);

        // The cached user info is dereferenced here, so it must be present when this screen opens.
        int id = UserDataCache.getCacheUserInfo().getUserId();
        nursingService.requestMyBalance(this, String.valueOf(id));
        nursingService.requestIsSetPayPwd(this, id + "");

        Bundle bundle = getIntent().getExtras();
        // Without extras no repayment request is sent, which leaves the amount and the order
        // number unset.
        if (bundle != null) {
            String split_id = bundle.getString("id");
            mineService.getReturnMoney(this, split_id);
        }
    }

    @OnClick({R.id.return_money_btn, R.id.common_title_bar_back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_money_btn:
                //判断支付方式
                if (alipayChk.isChecked()) {
                    if (TextUtils.equals(myMoneyType, "y")) {
                        // Example: amount text "¥80.00" with balance "100.00" compares 100.0 >
                        // 80.0 and opens the keyboard, while a balance of exactly "80.00" is not
                        // greater, so Alipay is used. Both strings must parse as numbers.
                        String money = bigMoneyTv.getText().toString().replace("¥", "");
                        if (myMoneyreq != null && Double.parseDouble(myMoneyreq) > Double.parseDouble(money)) {
                            if (TextUtils.equals(isSetPayPwd, "R0001")) {
                                payKeyboardDialog.show(this, view);
                            } else {
                                // The follow-up request redirects to SetPayPwdActivity if the
                                // server still reports no password, or records "R0001" if a
                                // password has been set in the meantime.
                                ToastUtils.showLong(this, "请设置交易密码");
                                nursingService.requestIsSetPayPwd(this, UserDataCache.getCacheUserInfo().getUserId() + "");
                            }
                        } else {
                            payProcess.orderPay(this, systemOrderNumber, null, null, "2", "", "", "", "0", "0");
                        }
                    } else {
                        payProcess.orderPay(this, systemOrderNumber, null, null, "2", "", "", "", "0", "0");
                    }
                } else {
                    // Without Alipay the balance is the only route, so no balance comparison is
                    // made, and the password dialog opens directly once a password is known.
                    if (TextUtils.equals(myMoneyType, "y")) {
                        if (TextUtils.equals(isSetPayPwd, "R0001")) {
                            payKeyboardDialog.show(this, view);
                        } else {
                            ToastUtils.showLong(this, "请设置交易密码");
                            nursingService.requestIsSetPayPwd(this, UserDataCache.getCacheUserInfo().getUserId() + "");
                        }

                    } else {
                        // With neither method chosen, nothing is sent.
                        ToastUtils.showLong(this, "请选择付款方式");
                    }
                }
                break;
            case R.id.common_title_bar_back_iv:
                RedirectUtils.finishActivity(this);
                break;
        }
    }
}
