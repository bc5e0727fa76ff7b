/*
 * Fetches the signed-in user's wallet balance and hands a successful result to an overridable
 * hook. requestMyWallet builds a subscriber first, then sends the request only if
 * RxAPIValidParsing.check accepts this service for UserBalanceBean. The token and user id come
 * from the cached user info, and the call is wrapped by the base class's baseConfig before
 * subscribing.
 */
package com.melvavex.lp.services;

import android.content.Context;

import com.melvavex.basicfun.services.BaseService;
import com.melvavex.basicfun.services.BaseSubscriber;
import com.melvavex.basicfun.services.RxAPIValid;
import com.melvavex.lp.RxAPIValidParsing;
import com.melvavex.lp.YuPaiApplication;
import com.melvavex.lp.beans.User.UserBalanceBean;
import com.melvavex.lp.caches.UserCacheInfo;
import com.melvavex.lp.caches.UserDataCache;

import rx.Observable;

public class UserService extends BaseService<YuPaiApplication>
{
    @RxAPIValid(ApiName = "getMyBalance", NetworkValid = true, TokenValid = true)
    public void requestMyWallet(Context context)
    {
        BaseSubscriber<UserBalanceBean, UserService> subscriber = new BaseSubscriber<UserBalanceBean, UserService>(context, this)
        {
            @Override
            protected void onSuccessful(UserBalanceBean userBalanceBean, String reqKey)
            {
                onRequestMyWalletSuccessful(userBalanceBean);
            }
        };

        // The subscriber is already built, but nothing is sent unless this check passes; a failed
        // check leaves onRequestMyWalletSuccessful uncalled.
        if (RxAPIValidParsing.check(this, UserBalanceBean.class)) {
            UserCacheInfo userCache = UserDataCache.getCacheUserInfo();
            String token = userCache.getToken();
            String userId = String.valueOf(userCache.getUserId());
            YuPaiAPI yuPaiAPI = YuPaiApplication.getInstance().getServiceAPI(YuPaiAPI.class);
            Observable observable = baseConfig(context, yuPaiAPI.requestMyWallet(token, userId));
            observable.subscribe(subscriber);
        }
    }

    /**
     * Empty by design: callers subclass this service and override it to receive the balance.
     */
    protected void onRequestMyWalletSuccessful(UserBalanceBean resultBean)
    {
    }
}
