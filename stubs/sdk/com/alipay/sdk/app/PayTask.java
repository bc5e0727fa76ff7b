/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (a billing service; the SDK is not
 * served by any public repository). No payment is made: payV2 always answers as if the user had
 * left the Alipay cashier without paying (resultStatus "6001", empty result). Only a test's own
 * call to answerPaidForTest(true) makes it answer paid ("9000"). Only the members the app calls
 * exist.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean answerPaid = false;

    /**
     * The activity is ignored here, whereas the real SDK uses it to open the Alipay cashier.
     */
    public PayTask(Activity activity) {
    }

    /**
     * For tests only: true makes payV2 answer paid, false (the default) unpaid.
     */
    static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Answers the map the real SDK gives: resultStatus, result (the trade response JSON, empty
     * when nothing was paid) and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        if (answerPaid) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
