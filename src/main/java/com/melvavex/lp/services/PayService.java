/*
 * Sends the batch payment request and reports the parsed BatchPayBean through an overridable hook.
 * requestBatchPay builds its subscriber first. Only when RxAPIValidParsing.check passes does it
 * fetch the service interface, wrap the call with baseConfig and subscribe.
 * onRequestBatchPaySuccessful is empty here for subclasses to override.
 */
package com.melvavex.lp.services;

import android.content.Context;

import com.melvavex.basicfun.services.BaseService;
import com.melvavex.basicfun.services.BaseSubscriber;
import com.melvavex.basicfun.services.RxAPIValid;
import com.melvavex.lp.RxAPIValidParsing;
import com.melvavex.lp.YuPaiApplication;
import com.melvavex.lp.beans.nursing.BatchPayBean;

import rx.Observable;

public class PayService extends BaseService<YuPaiApplication> {

    protected void onRequestBatchPaySuccessful(BatchPayBean batchPayBean) {
    }

    @RxAPIValid(ApiName = "requestBatchPay", NetworkValid = true, TokenValid = true)
    public void requestBatchPay(Context context, String orderIds,String welfareId, String appraisalMethod, String payType, String  expressName,
                                String expressPhone, String expressAddress, String isUseBalance,String isCancelPay) {
        BaseSubscriber<BatchPayBean, PayService> baseSubscriber = new BaseSubscriber<BatchPayBean, PayService>(context, this) {
            @Override
            protected void onSuccessful(BatchPayBean batchPayBean,String reqKey) {
                onRequestBatchPaySuccessful(batchPayBean);
            }
        };
        // When the check fails, nothing is sent and the hook never runs.
        if (RxAPIValidParsing.check(PayService.this, BatchPayBean.class)) {
            YuPaiAPI serviceAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            // The nine caller strings are passed through in order, followed by the token from the
            // inherited getToken; this method doesn't validate or default any of them.
            Observable observable = baseConfig(context, serviceAPI.requestBatchPay(orderIds,welfareId, appraisalMethod, payType, expressName, expressPhone, expressAddress, isUseBalance,isCancelPay,getToken()));
            observable.subscribe(baseSubscriber);
        }
    }
}
