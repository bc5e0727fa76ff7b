/*
 * Runs as a started, sticky background service that refreshes the user's token when it is created,
 * and starts itself again when destroyed. onCreate asks the embedded YuPaiService to refresh with
 * the cached refresh token and the "ENTER_INTO_SYS" target. The overridden onRefreshTokenCompleted
 * writes every returned token field and the request time into UserDataCache. It then reports
 * success or failure once through onEnterInfoSysProcessCompleted, which subclasses override.
 */
package com.melvavex.lp.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.melvavex.core.logger.Logger;
import com.melvavex.lp.YuPaiApplication;
import com.melvavex.lp.beans.RefreshTokenBean;
import com.melvavex.lp.caches.UserCacheInfo;
import com.melvavex.lp.caches.UserDataCache;

public class YuPaiBackStageService extends Service {
    private YuPaiService yuPaiService = new YuPaiService() {
        @Override
        protected void onRequestCompleted() {
            super.onRequestCompleted();
        }

        @Override
        protected void onRefreshTokenCompleted(boolean isOK, RefreshTokenBean resultBean, String target) {

            try {
                if (isOK) {
                    if (TextUtils.equals(target, "ENTER_INTO_SYS")) {
                        UserCacheInfo userCacheInfo = UserDataCache.getCacheUserInfo();
                        userCacheInfo.setUserId(resultBean.getId());
                        userCacheInfo.setToken(resultBean.getToken());
                        Logger.L.info("aaaa" + getClass().getName());
                        userCacheInfo.setTokenExpire(resultBean.getTokenExpire());
                        userCacheInfo.setTokenStatus(resultBean.getTokenStatus());
                        userCacheInfo.setRefreToken(resultBean.getRefreshToken());
                        userCacheInfo.setRefreTokenExpire(resultBean.getRefreshTokenExpire());
                        userCacheInfo.setRefreTokenStatus(resultBean.getRefreshTokenStatus());
                        // Stamping the current time here is what the next onCreate compares
                        // against its fifteen-day window.
                        userCacheInfo.setTokenRequestTime(System.currentTimeMillis());
                        UserDataCache.setCacheUserInfo(userCacheInfo);

                        // The refreshed values are already saved when a refresh-token status of 1
                        // is reported to the hook as a failure.
                        if (userCacheInfo.getRefreTokenStatus() == 1) {
                            onEnterInfoSysProcessCompleted(false, null);
                        } else {
                            onEnterInfoSysProcessCompleted(true, userCacheInfo);
                        }

                    }
                } else {
                    onEnterInfoSysProcessCompleted(false, null);
                }
            } catch (Exception ex) {
                onEnterInfoSysProcessCompleted(false, null);
                Logger.L.error("refresh token process error:", ex);
            }
        }

    };

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only used through startService.
        return null;
    }

    @Override
    public void onCreate() {

        // The product is int arithmetic and equals 1,296,000,000, below Integer.MAX_VALUE, so it
        // does not overflow. A window of 25 days or more would overflow before being widened to
        // long.
        long FIFTEEN_DAYS_MS = 1000 * 60 * 60 * 24 * 15;//15天
        long cuttentTime = System.currentTimeMillis();
        long tokenRequestTime = UserDataCache.getCacheUserInfo().getTokenRequestTime();

        // Refreshes only within 15 days of the last token request. A stored request time of 0
        // never passes, so no refresh is sent then. The "ENTER_INTO_SYS" target has the answer
        // cached.
        if (cuttentTime < tokenRequestTime + FIFTEEN_DAYS_MS) {

            yuPaiService.refreshToken(YuPaiApplication.getInstance(), UserDataCache.getCacheUserInfo().getRefreToken(), "ENTER_INTO_SYS");
        }
        super.onCreate();
    }

    /**
     * Receives the saved cache info on success and null on every failure path.
     */
    protected void onEnterInfoSysProcessCompleted(boolean isOK, UserCacheInfo userCache) {
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }


    @Override
    public void onDestroy() {
        // Starting a new instance from onDestroy keeps the service running after it is stopped.
        Intent sevice = new Intent(this, YuPaiBackStageService.class);
        startService(sevice);
        super.onDestroy();
    }

}
