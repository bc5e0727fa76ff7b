/*
 * Subscriber that overrides getIsApiFailureProcess to return true. BaseSubscriber.resultProcess
 * therefore passes non-success, non-unlogin replies to onSuccessful, and
 * setIsApiFailureProcess(false) has no effect here.
 */
package com.melvavex.basicfun.services;

import android.content.Context;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 类描述：Api请求回调，失败的返回(非未登录码)也回调onSuccessful，由调用方判断返回码
 */
public class BRSubscriber<T extends BaseBean, S extends BaseService> extends BaseSubscriber<T, S> {

    public BRSubscriber(Context context, S service) {
        super(context, service);
    }

    @Override
    protected boolean getIsApiFailureProcess() {
        return true;
    }
}
