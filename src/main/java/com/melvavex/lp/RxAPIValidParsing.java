/*
 * Wraps BaseAPIValidParsing.check with this app's two actions. One fills each service with the
 * current API domain and the cached login account. The other attaches the cached token when a
 * request needs login, or raises the re-authentication flag when there is none. The shorter
 * overloads fill in defaults and all end in the four-argument form: no network prompt, a null data
 * class and an empty cache key.
 */
package com.melvavex.lp;

import android.text.TextUtils;

import com.melvavex.basicfun.BaseApplication;
import com.melvavex.basicfun.RxAction;
import com.melvavex.basicfun.RxConfigAction;
import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.basicfun.ret.BaseRetCode;
import com.melvavex.basicfun.services.BaseAPIValidParsing;
import com.melvavex.basicfun.services.BaseService;
import com.melvavex.lp.caches.UserDataCache;

public class RxAPIValidParsing {

    public static <T extends BaseService, TData extends BaseBean> boolean check(T t,
                                                                                boolean netNoConnectPrompt,
                                                                                Class<TData> dataClass, String cacheKey) {

        // The result is whatever BaseAPIValidParsing.check returns. How it uses the two actions'
        // return values is decided there.
        return BaseAPIValidParsing.check(t, netNoConnectPrompt, dataClass,
                cacheKey, new RxConfigAction<T>() {
            @Override
            public boolean execute(T data) {
                data.setCacheDomain(YuPaiApplication.getInstance()
                        .getServiceAddress().getApiDomain());
                data.setLoginAccount(UserDataCache.getCacheUserInfo()
                        .getAccount());
                // Always returns false after setting the two fields.
                return false;
            }
        }, new RxAction<T>() {
            @Override
            public boolean execute(String apiName, T data, boolean needlogin) {
                boolean invalid = false;

                // Requests that need no login return false without touching the token.
                if (needlogin) {
                    String token = UserDataCache.getCacheUserInfo().getToken();
                    // With no cached token, the application's re-authentication flag is set and
                    // false is returned. Otherwise the token is attached and true is returned.
                    if (TextUtils.isEmpty(token)) {
                        BaseApplication currapp = BaseApplication.getInstance();
                        currapp.addOrUpdateFlagStatus(
                                BaseRetCode.RE_AUTH_FLAG_KEY, true);
                    } else {
                        data.setToken(token);
                        invalid = true;
                    }
                }

                return invalid;
            }
        });
    }

    public static <T extends BaseService, TData extends BaseBean> boolean check(T t,
                                                                                Class<TData> dataClass, String cacheKey) {
        return check(t, false, dataClass, cacheKey);
    }

    public static <T extends BaseService, TData extends BaseBean> boolean check(T t,
                                                                                Class<TData> dataClass) {
        return check(t, dataClass, "");
    }

    public static <T extends BaseService, TData extends BaseBean> boolean check(T t,
                                                                                String cacheKey) {
        // The null matches the Class parameter of the three-argument overload, so no data class is
        // given.
        return check(t, null, cacheKey);
    }

    public static <T extends BaseService, TData extends BaseBean> boolean check(T t) {
        return check(t, "");
    }

}
