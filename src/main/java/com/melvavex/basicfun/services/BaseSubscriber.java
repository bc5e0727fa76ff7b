/*
 * Rx subscriber that turns an API reply into callbacks on the main thread. onNext hands the bean
 * to resultProcess, which sorts it by return code into the success chain, the unlogin path or the
 * failure path; onError and onCompleted forward to the service. The setters for cache settings,
 * failure handling and filter mode must be called before replies arrive, since resultProcess reads
 * them. All return-code rules come from the static lists in BaseRetCode.
 */
package com.melvavex.basicfun.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melvavex.basicfun.BaseApplication;
import com.melvavex.basicfun.RxCache;
import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.basicfun.ret.BaseRetCode;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.JsonUtils;
import com.melvavex.core.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;

/**
 * 类描述：Api请求回调基类。返回码为RetCode.API_RET时回调onSuccessful，否则走失败处理
 * (未登录码、消息提示、服务的onFailured)；网络异常回调onErrored和服务的onRequestError；
 * 成功、失败和异常之后都会回调服务的onRequestCompleted。
 * 所有回调都在主线程执行，请求在其他线程返回时转到主线程。
 */
public class BaseSubscriber<T extends BaseBean, S extends BaseService> extends Subscriber<T> {

    /**
     * Used only to show failure toasts; with null, no toast is shown.
     */
    private Context context = null;
    private S service = null;
    /**
     * 请求标识，原样传回onSuccessful
     */
    private String reqKey = "";
    /**
     * 接口特殊名称，在RetCode.API_SPECIFIC_NAME_FILTER中时不按返回码判断
     */
    private String apiName = "";
    /**
     * 额外参数，原样传回onSuccessful
     */
    private Object extras = null;

    /**
     * The cache settings below are written through the setters and read by cacheProcess, which
     * runs only on a success reply while isCache is true.
     */
    private boolean isCache = false;
    private String cacheKey = "";
    private long cacheTime = 0;
    private TimeUnit cacheTimeUnit = TimeUnit.SECONDS;
    private String loginAccount = "";
    private String cacheDomain = "";
    /**
     * Default answer of getIsApiFailureProcess; a subclass that overrides the getter bypasses this
     * field.
     */
    private boolean isApiFailureProcess = false;
    /**
     * When true, apiName no longer turns a reply into a success, and only the return code decides.
     */
    private boolean onlyFilterErrorState = false;

    /**
     * Bound to the main looper at construction, so the subscriber can be built on any thread and
     * still post its callbacks to the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Registers itself on the service, where BaseAPIValidParsing.check configures it before the
     * request is sent.
     */
    private BaseSubscriber(Context context, S service, String reqKey, String apiName, Object extras) {
        this.context = context;
        this.service = service;
        this.reqKey = reqKey;
        this.apiName = apiName;
        this.extras = extras;
        // Every later use of service is null-guarded too, so a subscriber without a service still
        // delivers onSuccessful and onErrored.
        if (service != null) {
            service.setBaseSubscriber(this);
        }
    }

    public BaseSubscriber(Context context, S service) {
        this(context, service, "", "", null);
    }

    public BaseSubscriber(Context context, S service, String reqKey) {
        this(context, service, reqKey, "", null);
    }

    public BaseSubscriber(Context context, S service, Object extras) {
        this(context, service, "", "", extras);
    }

    public BaseSubscriber(Context context, S service, String reqKey, String apiName) {
        this(context, service, reqKey, apiName, null);
    }

    /**
     * 请求成功回调
     * @param t     返回数据
     */
    protected void onSuccessful(T t) {

    }

    /**
     * 请求成功回调，默认转到onSuccessful(T)
     * @param t         返回数据
     * @param reqKey    请求标识
     */
    protected void onSuccessful(T t, String reqKey) {
        // The onSuccessful overloads fall through from three arguments to one, so a subclass
        // overrides only the level it needs; resultProcess always enters at the three-argument
        // one.
        onSuccessful(t);
    }

    /**
     * 请求成功回调，默认转到onSuccessful(T, String)
     * @param t         返回数据
     * @param reqKey    请求标识
     * @param extras    额外参数
     */
    protected void onSuccessful(T t, String reqKey, Object extras) {
        onSuccessful(t, reqKey);
    }

    /**
     * 缓存数据回调(不再发起请求)，默认按成功数据处理
     * @param t     缓存数据
     */
    protected void onCacheSuccessful(T t) {
        // Goes straight into the success chain on the caller's thread and skips resultProcess, so
        // cached data is neither checked by return code nor cached again.
        onSuccessful(t, reqKey, extras);
    }

    /**
     * 网络异常回调
     * @param throwable     异常对象
     */
    protected void onErrored(Throwable throwable) {

    }

    /**
     * Whether non-success answers also go to onSuccessful.
     */
    protected boolean getIsApiFailureProcess() {
        return isApiFailureProcess;
    }

    @Override
    public void onNext(final T t) {
        // Posting through the one main-thread handler keeps onNext ahead of onCompleted when both
        // come from the same background thread.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                resultProcess(t);
            }
        });
    }

    @Override
    public void onCompleted() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Exceptions from the service hook are logged here, so they never reach the Rx
                // chain.
                try {
                    if (service != null) {
                        service.onRequestCompleted();
                    }
                } catch (Exception ex) {
                    Logger.L.error("api request completed process error:", ex);
                }
            }
        });
    }

    @Override
    public void onError(final Throwable e) {
        Logger.L.error("api request error:", e);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    onErrored(e);
                    if (service != null) {
                        service.onRequestError(e);
                        // Rx delivers either onError or onCompleted, not both, so
                        // onRequestCompleted is called here to keep it running once per request.
                        service.onRequestCompleted();
                    }
                } catch (Exception ex) {
                    Logger.L.error("api request error process error:", ex);
                }
            }
        });
    }

    /**
     * Success: RetCode.API_RET, or an apiName listed in API_SPECIFIC_NAME_FILTER (unless only the
     * error state is to be filtered). Unlogin codes raise the re-auth flag; other failures go to
     * onSuccessful when isApiFailureProcess is set. Failure messages are toasted unless their
     * code is in API_MESSAGE_PROMPT_FILTER, then the service's onFailured runs.
     */
    private void resultProcess(T t) {
        try {
            // A null reply reads as an empty code and message. Unless API_UNLOGIN holds an empty
            // string, it ends in the last branch, where the empty message skips the toast and
            // onFailured gets two empty strings.
            String rcd = t == null ? "" : t.getRcd();
            String rmg = t == null ? "" : t.getRmg();
            // Example: apiName "a" listed in API_SPECIFIC_NAME_FILTER makes any non-null reply a
            // success, whatever rcd is, unless onlyFilterErrorState is set.
            boolean specificName = !onlyFilterErrorState && !TextUtils.isEmpty(apiName)
                    && BaseRetCode.API_SPECIFIC_NAME_FILTER.contains(apiName);
            if (t != null && (TextUtils.equals(rcd, BaseRetCode.API_RET) || specificName)) {
                // Only success replies are cached, and before the callback, so an onSuccessful
                // that throws still leaves the cache written.
                if (isCache) {
                    cacheProcess(t);
                }
                onSuccessful(t, reqKey, extras);
            } else if (BaseRetCode.API_UNLOGIN.contains(rcd)) {
                BaseApplication currapp = BaseApplication.getInstance();
                if (currapp != null) {
                    currapp.addOrUpdateFlagStatus(BaseRetCode.RE_AUTH_FLAG_KEY, true);
                }
                promptMessage(rcd, rmg);
                if (service != null) {
                    service.onFailured(rcd, rmg);
                }
            } else if (t != null && getIsApiFailureProcess()) {
                onSuccessful(t, reqKey, extras);
            } else {
                promptMessage(rcd, rmg);
                if (service != null) {
                    service.onFailured(rcd, rmg);
                }
            }
        } catch (Exception ex) {
            // Also catches exceptions thrown by subclass callbacks, so they are logged instead of
            // escaping the main-thread run.
            Logger.L.error("api result process error:", ex);
        }
    }

    private void promptMessage(String rcd, String rmg) {
        // Example: a code in API_MESSAGE_PROMPT_FILTER with message "m" shows nothing, while an
        // unfiltered code with "m" toasts "m" when a context is set.
        if (TextUtils.isEmpty(rmg) || BaseRetCode.API_MESSAGE_PROMPT_FILTER.contains(rcd)) {
            return;
        }
        if (context != null) {
            ToastUtils.showShort(context, rmg);
        }
    }

    /**
     * Stored under the cache key in the domain/account folder; a cache time of 0 keeps it
     * without expiry.
     */
    private void cacheProcess(T t) {
        try {
            // With isCache on but no key, nothing is stored.
            if (TextUtils.isEmpty(cacheKey)) {
                return;
            }
            // initConfig is a static call shared by all subscribers, so each write first reselects
            // this subscriber's own domain and account.
            RxCache.initConfig(cacheDomain, loginAccount);
            String json = JsonUtils.toStr(t);
            // Example: cacheTime 30 with TimeUnit.MINUTES keeps the entry thirty minutes; a
            // negative time also takes the no-expiry branch.
            if (cacheTime > 0) {
                RxCache.setCacheData(cacheKey, json, cacheTime, cacheTimeUnit);
            } else {
                RxCache.setCacheData(cacheKey, json);
            }
        } catch (Exception ex) {
            Logger.L.error("api result cache error:", ex);
        }
    }

    private void runOnMainThread(Runnable runnable) {
        // On the main thread the callback runs at once, staying synchronous with the Rx emission;
        // otherwise it is queued on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void setIsCache(boolean isCache) {
        this.isCache = isCache;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setCacheTimeUnit(TimeUnit cacheTimeUnit) {
        this.cacheTimeUnit = cacheTimeUnit;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setCacheDomain(String cacheDomain) {
        this.cacheDomain = cacheDomain;
    }

    public void setIsApiFailureProcess(boolean isApiFailureProcess) {
        this.isApiFailureProcess = isApiFailureProcess;
    }

    public void setOnlyFilterErrorState(boolean onlyFilterErrorState) {
        this.onlyFilterErrorState = onlyFilterErrorState;
    }
}
