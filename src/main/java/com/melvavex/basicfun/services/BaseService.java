/*
 * Base for API service classes. It holds the per-request state that BaseAPIValidParsing.check
 * reads and writes: the token it tests, the API name it may replace and pass to the action, the
 * account and cache domain it copies onto the subscriber, and the subscriber itself. The string
 * getters turn a null field into an empty string. The protected hooks are empty so subclasses can
 * override them.
 */
package com.melvavex.basicfun.services;

import android.content.Context;

import com.melvavex.basicfun.BaseApplication;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类描述：Api服务顶级父类
 */
public class BaseService<T extends BaseApplication> {
    private String token = "";
    private String apiName = "";//帮助类Api 和接口中的方法名不一致 最终还是要从这里取的
    private String loginAccount = "";
    private String cacheDomain = "";
    /**
     * Starts null; check only sets up caching and completion once a subscriber has been set.
     */
    private BaseSubscriber baseSubscriber;

    private OnGetTokenCallback onGetTokenCallback;

    /**
     * 创建Api服务类
     */
    public BaseService() {
        baseSubscriber = null;
        onGetTokenCallback = null;
    }

    public void setOnGetTokenCallback(OnGetTokenCallback callback) {
        onGetTokenCallback = callback;
    }

    /**
     * 功能说明：网络异常
     * @param message           异常对象
     */
    protected void onRequestError(Throwable message) {
    }

    /**
     * 功能说明：请求失败
     * @param what              返回值
     * @param value             返回描述
     */
    protected void onFailured(String what, String value) {
    }

    /**
     * 功能说明： 请求完成
     */
    protected void onRequestCompleted() {
    }

    /**
     * 功能说明：设置基本回调信息
     * @param base              Api成功失败回调
     */
    public void setBaseSubscriber(BaseSubscriber base) {
        baseSubscriber = base;
    }

    /**
     * 类描述：获取基本回调信息
     */
    public BaseSubscriber getBaseSubscriber() {
        return baseSubscriber;
    }

    /**
     * <p>功能描述: Api基本配置</p>
     * @param context                   上下文
     * @param observable                请求的Observable
     * @return                          Observable
     */
    protected Observable baseConfig(Context context, Observable observable) {
        // The subscription runs on the IO scheduler and results are delivered on the Android main
        // thread.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public String getToken() {
        if (token == null) {
            token = "";
        }
        // The callback receives the current token. The return reads the field afterwards, so a
        // callback that calls setToken changes what this call returns.
        if (onGetTokenCallback != null) {
            onGetTokenCallback.getTokenCallback(token);
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getApiName() {
        if (apiName == null) {
            apiName = "";
        }
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getLoginAccount() {
        if (loginAccount == null) {
            loginAccount = "";
        }
        return loginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public String getCacheDomain() {
        if (cacheDomain == null) {
            cacheDomain = "";
        }
        return cacheDomain;
    }

    public void setCacheDomain(String cacheDomain) {
        this.cacheDomain = cacheDomain;
    }
}
