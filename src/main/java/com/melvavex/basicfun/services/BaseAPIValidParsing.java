/*
 * Decides, before a service method sends its request, whether that request should run, based on
 * the RxAPIValid annotation on the calling method. check takes the caller's name from the stack
 * and matches it to an annotated public method of the service. It then runs the config callback
 * and may answer from RxCache instead of the network. Otherwise it copies the annotation's cache
 * and failure settings onto the service's BaseSubscriber, enforces the network and token
 * requirements, and calls the action. The overloads only fill in defaults for the six-argument
 * form.
 */
package com.melvavex.basicfun.services;

import android.text.TextUtils;

import com.melvavex.basicfun.BaseApplication;
import com.melvavex.basicfun.RxAction;
import com.melvavex.basicfun.RxCache;
import com.melvavex.basicfun.RxConfigAction;
import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.basicfun.ret.BaseRetCode;
import com.melvavex.core.ObjectJudge;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.JsonUtils;
import com.melvavex.core.utils.NetworkUtils;
import com.melvavex.core.utils.ToastUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * 类描述：Api特性解析类 返回值完全根据设定的api特性来确定 具体见{@link RxAPIValid}
 */
public class BaseAPIValidParsing {

    /**
     * One static hook shared by all services; the last setter wins, and null turns the
     * not-logged-in notification off.
     */
    private static OnNetRequestNotLoginCallback onNetRequestNotLoginCallback = null;

    /**
     * 设置网络需要登录回调接口
     * @param callback                  回调接口
     */
    public static void setOnNetRequestNotLoginCallback(OnNetRequestNotLoginCallback callback) {
        onNetRequestNotLoginCallback = callback;
    }

    /**
     * <p>功能描述:请求Api处理方法</p>
     * @param <T>                       {@linkplain com.melvavex.basicfun.services.BaseService}
     * @param service                   服务实例
     * @param netNoConnectPrompt        网络未连提示
     * @param clazz                     数据实体结构
     * @param addCacheFullKey           用于区分相同方法 带有不同缓存需求的api附加key
     * @param configAction              执行前置配置参数回调方法
     * @param action                    执行实际任务方法
     * @return                          是否需要执行方法体
     */
    public static <T extends BaseService, TData extends BaseBean> boolean check(T service, boolean netNoConnectPrompt, Class<TData> clazz, String addCacheFullKey, RxConfigAction<T> configAction, RxAction<T> action) {
        // With no service there is nothing to validate or subscribe, so false tells the caller to
        // skip its body.
        if (service == null) {
            return false;
        }

        boolean result = false;
        try {
            result = false;
            // getMethods returns only public methods, inherited ones included, so the annotated
            // method must be public to be found.
            Method[] allMethods = service.getClass().getMethods();
            if (ObjectJudge.isNullOrEmpty(allMethods)) {
                return false;
            }

            // The name comes from the stack, so check must be called directly from the annotated
            // service method; a helper in between would be matched instead.
            String methodName = getInvokingMethodName();
            if (TextUtils.isEmpty(methodName)) {
                return false;
            }
            // Methods with another name or without RxAPIValid are skipped; the first annotated
            // match is processed and the loop then breaks, so among same-named overloads only one
            // is used. If none matches, result stays false.
            for (Method m : allMethods) {
                if (!TextUtils.equals(m.getName(), methodName)) {
                    continue;
                }
                if (!m.isAnnotationPresent(RxAPIValid.class)) {
                    continue;
                }
                Annotation as[] = m.getDeclaredAnnotations();
                if (as == null) {
                    continue;
                }

                RxAPIValid apiValid = m.getAnnotation(RxAPIValid.class);
                if (apiValid == null) {
                    break;
                }

                // The suffix separates cache entries of one method: getList with key page2 becomes
                // getList_page2.
                if (!TextUtils.isEmpty(addCacheFullKey)) {
                    methodName = String.format("%s_%s", methodName, addCacheFullKey);
                }

                // The config callback runs before the cache lookup, so it executes even when a
                // cached response ends the call.
                if (configAction != null) {
                    // The contains test keeps the shared filter list from growing a duplicate
                    // entry each time check runs.
                    if (!BaseRetCode.API_MESSAGE_PROMPT_FILTER.contains("S0404")) {
                        BaseRetCode.API_MESSAGE_PROMPT_FILTER.add("S0404");
                    }
                    configAction.execute(service);
                }

                BaseSubscriber subscriber = service.getBaseSubscriber();
                if (subscriber != null) {
                    // On a cache hit, the cached string is parsed into clazz and the subscriber
                    // gets the data if parsing succeeds. The subscriber is completed either way,
                    // and false stops the real request.
                    if (apiValid.IsCache()) {
                        String cacheData = RxCache.getCacheData(methodName);
                        if (!TextUtils.isEmpty(cacheData)) {
                            TData tData = JsonUtils.parseT(cacheData, clazz);
                            if (tData != null) {
                                subscriber.onCacheSuccessful(tData);
                            }
                            subscriber.onCompleted();
                            return false;
                        }
                    }



                    // The subscriber gets the annotation's cache settings and the same key used
                    // for the lookup above, plus the service's account and cache domain, so
                    // response handling follows the same rules.
                    subscriber.setIsCache(apiValid.IsCache());
                    subscriber.setCacheKey(methodName);
                    subscriber.setCacheTime(apiValid.CacheTime());
                    subscriber.setCacheTimeUnit(apiValid.CacheTimeUnit());
                    subscriber.setLoginAccount(service.getLoginAccount());
                    subscriber.setCacheDomain(service.getCacheDomain());
                    subscriber.setIsApiFailureProcess(apiValid.isApiFailureProcess());
                    subscriber.setOnlyFilterErrorState(apiValid.isOnlyFilterErrorState());
                }
                // When the annotation requires a network and none is connected, result stays false
                // and only the optional toast is shown.
                if (apiValid.NetworkValid() && !NetworkUtils.isConnected(BaseApplication.getInstance().getApplicationContext())) {
                    if (netNoConnectPrompt) {
                        ToastUtils.showLong(BaseApplication.getInstance(), "\u7f51\u7edc\u672a\u8fde\u63a5,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e.");
                    }
                } else {
                    // A non-empty ApiName from the annotation replaces the service's name before
                    // the action reads it.
                    if (!TextUtils.isEmpty(apiValid.ApiName())) {
                        service.setApiName(apiValid.ApiName());
                    }
                    // The action is called with true before the token is tested, so it runs even
                    // when the token turns out to be empty.
                    if (apiValid.TokenValid()) {
                        if (action != null) {
                            action.execute(service.getApiName(), service, true);
                        }

                        // getToken also fires the service's token callback. An empty token
                        // notifies the not-login hook and leaves result false.
                        if (TextUtils.isEmpty(service.getToken())) {
                            if (onNetRequestNotLoginCallback != null) {
                                onNetRequestNotLoginCallback.onNotLoginCallback();
                            }
                        } else {
                            result = true;
                        }
                    } else {
                        if (action != null) {
                            action.execute(service.getApiName(), service, false);
                        }
                        result = true;
                    }
                    if (subscriber != null && !result) {
                        //校验未通过时不发起请求 直接回调完成
                        subscriber.onCompleted();
                    }
                }
                break;
            }
        } catch (Exception e) {
            // Any exception from reflection, the cache or callbacks is logged and gives true, so
            // the caller goes ahead with its request rather than being blocked.
            Logger.L.error("api valid check error:", e);
            result = true;
        }
        return result;
    }

    /**
     * <p>功能描述:请求Api处理方法</p>
     * @param <T>                       {@linkplain com.melvavex.basicfun.services.BaseService}
     * @param service                   服务实例
     * @param netNoConnectPrompt        网络未连提示
     * @param clazz                     数据实体结构
     * @param configAction              执行前置配置参数回调方法
     * @param action                    执行实际任务方法
     * @return                          是否需要执行方法体
     */
    public static <T extends BaseService, TData extends BaseBean> boolean check(T service, boolean netNoConnectPrompt, Class<TData> clazz, RxConfigAction<T> configAction, RxAction<T> action) {
        // Empty suffix, so the cache key is the bare method name.
        return check(service, netNoConnectPrompt, clazz, "", configAction, action);
    }

    /**
     * <p>功能描述:请求Api处理方法</p>
     * @param <T>                       {@linkplain BaseService }
     * @param service                   服务实例
     * @param clazz                     缓存数据处理实体类
     * @param addCacheFullKey           用于区分相同方法 带有不同缓存需求的api附加key
     * @param configAction              执行前置配置参数回调方法
     * @param action                    执行实际任务方法
     * @return                          是否需要执行方法体
     */
    public static <T extends BaseService, TData extends BaseBean> boolean check(T service, Class<TData> clazz, String addCacheFullKey, RxConfigAction<T> configAction, RxAction<T> action) {
        // Disables the no-network toast.
        return check(service, false, clazz, addCacheFullKey, configAction, action);
    }

    /**
     * <p>功能描述:请求Api处理方法</p>
     * @param <T>                       {@linkplain BaseService }
     * @param service                   服务实例
     * @param clazz                     缓存数据处理实体类
     * @param configAction              执行前置配置参数回调方法
     * @param action                    执行实际任务方法
     * @return                          是否需要执行方法体
     */
    public static <T extends BaseService, TData extends BaseBean> boolean check(T service, Class<TData> clazz, RxConfigAction<T> configAction, RxAction<T> action) {
        // No suffix and no toast.
        return check(service, clazz, "", configAction, action);
    }

    /**
     * <p>功能描述:请求Api处理方法</p>
     * @param <T>                       {@linkplain BaseService }
     * @param service                   服务实例
     * @param addCacheFullKey           用于区分相同方法 带有不同缓存需求的api附加key
     * @param configAction              执行前置配置参数回调方法
     * @param action                    执行实际任务方法
     * @return                          是否需要执行方法体
     */
    public static <T extends BaseService, TData extends BaseBean> boolean check(T service, String addCacheFullKey, RxConfigAction<T> configAction, RxAction<T> action) {
        // Passes null as the entity class; the toast stays off through the overload it calls.
        return check(service, null, addCacheFullKey, configAction, action);
    }

    /**
     * <p>功能描述:请求Api处理方法</p>
     * @param <T>                       {@linkplain BaseService }
     * @param service                   服务实例
     * @param configAction              执行前置配置参数回调方法
     * @param action                    执行实际任务方法
     * @return                          是否需要执行方法体
     */
    public static <T extends BaseService, TData extends BaseBean> boolean check(T service, RxConfigAction<T> configAction, RxAction<T> action) {
        // Simplest form: no suffix, no entity class and no toast.
        return check(service, "", configAction, action);
    }

    /**
     * 获取调用方的方法名称
     * @return                          方法名称
     */
    private static String getInvokingMethodName() {
        String result = "";
        Exception e = new Exception();
        if (e == null) {
            return result;
        }

        // A new exception's stack starts at this method, then the check frames, then the method
        // that called check.
        StackTraceElement[] frames = e.getStackTrace();
        if (ObjectJudge.isNullOrEmpty(frames)) {
            return result;
        }

        // Every overload is named check, so chained overloads are all skipped. For example,
        // requestArea calling check(service, config, action) goes through four check frames before
        // the walk reaches requestArea.
        String[] forbiddenName = new String[]{"getInvokingMethodName", "check"};
        List<String> forbiddens = Arrays.asList(forbiddenName);
        for (StackTraceElement frame : frames) {
            if (!forbiddens.contains(frame.getMethodName())) {
                return frame.getMethodName();
            }
        }

        // Returns empty when every frame is skipped, which makes check return false.
        return result;
    }
}
