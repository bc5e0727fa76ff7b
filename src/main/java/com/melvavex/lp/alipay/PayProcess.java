/*
 * Runs two payment flows and reports outcomes to callers only through two overridable empty
 * methods. orderPay sends a batch-pay request; on success it reports a balance payment at once,
 * or, when setPayType chose AlipayPay, passes the signed order to the Alipay SDK, as recharge
 * always does after fetching a recharge account. reqAliPay calls the SDK on a new thread and posts
 * the result to mhandler, which shows a toast, reports success and closes the shared loading
 * dialog. The context saved by the latest requestMyWallet, orderPay or recharge call serves
 * setPayWays, the SDK and the toasts.
 */
package com.melvavex.lp.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.JsonUtils;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.User.UserBalanceBean;
import com.melvavex.lp.beans.nursing.BatchPayBean;
import com.melvavex.lp.enums.OrderPayStateEnum;
import com.melvavex.lp.enums.PayTypeEnum;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.services.PayService;
import com.melvavex.lp.services.UserService;
import com.melvavex.resources.dialog.LoadingDialog;

import java.text.DecimalFormat;
import java.util.Map;

public class PayProcess {

    /**
     * Message code that marks the Alipay result posted by reqAliPay; mhandler ignores any message
     * with another what value.
     */
    private int ALI_PAY_FLAG = 970587397;                       //回调支付宝App 的 flag
    /**
     * Decides the branch in onRequestBatchPaySuccessful; it stays None unless setPayType is
     * called, and None takes the balance path.
     */
    private PayTypeEnum currPayType = PayTypeEnum.None;         //当前支付方式
    /**
     * Set by requestMyWallet and by orderPay; this field is what both success paths report.
     */
    private String orderIds ="";                                //当前支付的ID
    private boolean isEnoughBalance =false;                      //当前余额是否足够

    /**
     * Prints amounts with at most two decimals and no trailing zeros, so 10.0 shows as 10 and 80.5
     * as 80.5.
     */
    private DecimalFormat decimal = new DecimalFormat("#.##");

    private LoadingDialog mloading = new LoadingDialog();
    private Context context = null;

    /******* 获得用户钱包 *********/
    private UserService userService = new UserService(){
        @Override
        public void onRequestMyWalletSuccessful(UserBalanceBean userBalanceBean) {
            OnRequestBalanceSuccessful(userBalanceBean);
        }
    };

    private MineService mineService= new MineService(){

        @Override
        protected void onRequestRechargeAccountSuccessful(BatchPayBean rechargeBean) {
            super.onRequestRechargeAccountSuccessful(rechargeBean);
            // A recharge always continues to Alipay, whatever payType was passed to recharge, and
            // the dialog stays open until mhandler closes it.
            reqAliPay(rechargeBean);
        }

        // Both failure callbacks only close the dialog and call no hook, so a subclass is not told
        // that a recharge failed.
        @Override
        protected void onFailured(String ret, String msg) {
            mloading.dismiss();
        }

        @Override
        protected void onRequestError(Throwable message) {
            mloading.dismiss();
        }
    };

    /******* 支付结果 *********/
    private PayService mpservice = new PayService() {

        @Override
        protected void onRequestBatchPaySuccessful(BatchPayBean result) {
            // With AlipayPay the dialog stays open for the SDK result; otherwise the request
            // itself counts as a finished balance payment, reported with the ids saved by
            // orderPay.
            if(currPayType == PayTypeEnum.AlipayPay){
                reqAliPay(result);
            } else{
                onOrderPaySuccessful(OrderPayStateEnum.BalancePaymentSuccess, orderIds);
                mloading.dismiss();
            }

        }

        /**
         * 订单支付失败
         * @param ret   错误码
         * @param msg   错误提示
         */
        @Override
        protected void onFailured(String ret, String msg) {
            mloading.dismiss();
        }

        @Override
        protected void onRequestError(Throwable message) {
            mloading.dismiss();
        }
    };

    /**
     * Empty here; a subclass overrides it to learn of a balance or Alipay success, receiving the
     * stored orderIds.
     */
    public void onOrderPaySuccessful(OrderPayStateEnum payState,String orderIds){
    };

    /**
     * Empty here; overriding it is the only way to receive the wallet fetched by requestMyWallet.
     */
    public void OnRequestBalanceSuccessful(UserBalanceBean userBalanceBean){
    }

    public void setPayType(PayTypeEnum payType){
        currPayType = payType;
    }

    /*
     * 请求银包钱包信息
     */
    public void requestMyWallet(Context context,String _orderIds){
        this.context =  context;
        this.orderIds =  _orderIds;
        userService.requestMyWallet(context);
    }

    /**
     * 设置应付金额的显示文字
     */
    public void setPayWays(TextView textview,double balance, double realpay){
        // Example: balance 50 and realpay 80.5 give the symbol plus 80.5, passed to
        // balance_pay_format with 50, the smaller of the two; balance 100 passes 80.5 instead, and
        // a negative balance keeps just the symbol and amount. Uses the saved context, so an
        // earlier call must have set it.
        String prototal = String.format("%s%s", context.getString(R.string.rmb_symbol), decimal.format(realpay));
        if (balance >= 0) {
            // 余额是否足够
            if (balance >= realpay) {
                prototal = context.getString(R.string.balance_pay_format, prototal,
                        decimal.format(realpay));
            } else {
                prototal = context.getString(R.string.balance_pay_format, prototal,
                        decimal.format(balance));
            }
        }

        if (balance >= realpay) {
            isEnoughBalance=true;
        } else {
            isEnoughBalance=false;
        }

        textview.setText(prototal);
    }


    /*
     * 支付
     */
    public void orderPay(Context context, String orderIds, String welfareId, String appraisalMethod,
                         String payType, String expressName, String expressPhone, String expressAddress, String isUseBalance,
                         String isCancelPay) {
        try {
            this.context =  context;
            this.orderIds =  orderIds;
            // Dismissed by onFailured, onRequestError, the balance success path, the Alipay result
            // handler, or the catch below.
            mloading.show(context, R.string.submit_paymenting_just);
            mpservice.requestBatchPay(context, orderIds, welfareId, appraisalMethod, payType,
                    expressName, expressPhone, expressAddress, isUseBalance, isCancelPay);
        } catch (Exception e) {
            mloading.dismiss();
            Logger.L.error("order pay error:", e);
        }
    }

    /**
     * 充值
     *
     * @param context
     * @param payType       支付方式
     * @param rechargeMoney 充交的钱数
     */
    public void recharge(Context context, int payType, double rechargeMoney){

        try {
            this.context =  context;
            mloading.show(context, R.string.submit_paymenting_just);
            // Unlike orderPay, this leaves orderIds unchanged, so an Alipay success after a
            // recharge reports the ids of the last orderPay or requestMyWallet, or an empty string
            // if neither ran.
            mineService.getRechargeAccount(context, payType, rechargeMoney);
        } catch (Exception e) {
            mloading.dismiss();
            Logger.L.error("order pay error:", e);
        }
    }


    /*
     * 调用支付宝app
     */
    private void reqAliPay(BatchPayBean payresult) {
        // Joins the two signed parts; for example, sign a=1&b=2 and paySigned XYZ give
        // a=1&b=2&sign=XYZ.
        final String payInfo = payresult.getSign()+"&sign="+payresult.getPaySigned();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // Casts the stored context to Activity, so the context passed to orderPay or
                // recharge has to be an Activity.
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(payInfo, true);
                // The result map is turned into a JSON string and handed to mhandler, whose thread
                // parses it.
                mhandler.obtainMessage(ALI_PAY_FLAG, JsonUtils.toStr(result)).sendToTarget();
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }



    /**
     * Built with the no-argument constructor, so it delivers messages on the Looper of the thread
     * that creates PayProcess; that thread needs a Looper.
     */
    private Handler mhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ALI_PAY_FLAG) {
                try {
                    String result = msg.obj.toString();

                    // Each early return still runs the finally block, so the dialog closes on
                    // every outcome, including a parse exception.
                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.showLong(context,R.string.pay_failed_again);
                        return;
                    }

                    BaseAliPay baseAliPay = JsonUtils.parseT(result, BaseAliPay.class);

                    if (TextUtils.isEmpty(baseAliPay.getResult())) {
                        ToastUtils.showLong(context,R.string.pay_failed_again);
                        return;
                    }

                    AlipayTradeResponse alipayTradeResponse = JsonUtils.parseT(baseAliPay.getResult(), AlipayTradeResponse.class);

                    // 判断resultStatus 为9000则代表支付成功
                    String resultStatus = baseAliPay.getResultStatus();
                    // Only this status reports success through onOrderPaySuccessful; the
                    // confirming and failure statuses show a toast and report nothing.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        ToastUtils.showShort(context,R.string.pay_success);
                        onOrderPaySuccessful(OrderPayStateEnum.AlipaySuccess, orderIds);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 支付结果确认中
                        ToastUtils.showLong(context,R.string.pay_result_confirming);
                    } else {
                        // 支付失败
                        ToastUtils.showLong(context,R.string.pay_failed_again);
                    }
                } catch (Exception e) {
                    Logger.L.error("pay result deal with error:", e);
                } finally {
                    mloading.dismiss();
                }
            }
        };
    };

}
