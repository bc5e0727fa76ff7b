/*
 * Runs the account login and the check made on entering the system, keeping the cached user record
 * in step with the server's tokens. login and refreshToken send requests through one shared
 * service object. Its callbacks write each response into UserDataCache and then call the protected
 * hooks onLoginSuccessful, onEnterInfoSysProcessCompleted and onRequestFinished, which do nothing
 * here and are meant to be overridden. enterInfoSysProcess uses the cached token's age to choose
 * between reporting success at once, refreshing in the background, refreshing first, or failing. A
 * refresh's flag goes through the service and comes back to onRefreshTokenCompleted, which uses it
 * to tell those cases apart.
 */
package com.melvavex.lp;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.melvavex.core.logger.Logger;
import com.melvavex.lp.beans.RefreshTokenBean;
import com.melvavex.lp.beans.loginAndReg.LoginBean;
import com.melvavex.lp.caches.UserCacheInfo;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.services.YuPaiService;
import com.melvavex.resources.dialog.LoadingDialog;

import java.util.HashMap;

public class LoginProcess {

    private Activity activity = null;
    /**
     * Keeps the user name given to login so the success callback can write it into the cache.
     */
    private String account = "";

    private HashMap<String, String> platformAuthMap = new HashMap<String, String>();

    private LoadingDialog loadingDialog = new LoadingDialog();

    /**
     * One service instance serves the login and every refresh. Its overridden callbacks turn
     * responses into cache writes and hook calls.
     */
    private YuPaiService yuPaiService = new YuPaiService() {

        @Override
        protected void onLoginSuccessful(LoginBean loginBean) {
            try {
                // Starts from the cached record, so fields the login response does not carry keep
                // the values the cache returned.
                UserCacheInfo userInfo = UserDataCache.getCacheUserInfo();
                userInfo.setUserId(loginBean.getUserId());
                userInfo.setUsername(loginBean.getUsername());
                userInfo.setRealName(loginBean.getRealName());
                userInfo.setLitpic(loginBean.getLitpic());
                userInfo.setNickname(loginBean.getNickname());
                userInfo.setRcToken(loginBean.getRcToken());
                userInfo.setToken(loginBean.getToken());
                Logger.L.info("aaaa"+this.getClass().getName());
                userInfo.setAccount(account);
                userInfo.setRefreToken(loginBean.getRefreshToken());
                userInfo.setTokenExpire(loginBean.getTokenExpire());
                userInfo.setRefreTokenExpire(loginBean.getRefreshTokenExpire());
                // Stamps when the token was received, in milliseconds. enterInfoSysProcess
                // measures the token's age from this value.
                userInfo.setTokenRequestTime(System.currentTimeMillis());
                // Saved before the hook runs, so an overriding hook already sees the stored
                // record.
                UserDataCache.setCacheUserInfo(userInfo);
                LoginProcess.this.onLoginSuccessful(userInfo);
            } catch (Exception e) {
                Logger.L.error("login success process error:", e);
            }
        }

        @Override
        protected void onRefreshTokenCompleted(boolean successful,
                                               RefreshTokenBean refreshTokenBean, String customFlag) {

            try {

                if (successful) {
                    // Every successful refresh updates the cache, but only one flagged
                    // "ENTER_INTO_SYS" reports success: the "" refresh of an ageing token has
                    // reported already.
                    UserCacheInfo cacheUserInfo = UserDataCache.getCacheUserInfo();
                    cacheUserInfo.setUserId(refreshTokenBean.getId());
                    cacheUserInfo.setToken(refreshTokenBean.getToken());
                    Logger.L.info("maple"+this.getClass().getName());
                    cacheUserInfo.setTokenExpire(refreshTokenBean.getTokenExpire());
                    cacheUserInfo.setTokenStatus(refreshTokenBean.getTokenStatus());
                    cacheUserInfo.setRefreToken(refreshTokenBean.getRefreshToken());
                    cacheUserInfo.setRefreTokenExpire(refreshTokenBean.getRefreshTokenExpire());
                    cacheUserInfo.setRefreTokenStatus(refreshTokenBean.getRefreshTokenStatus());
                    // A successful refresh restarts the token's age clock.
                    cacheUserInfo.setTokenRequestTime(System.currentTimeMillis());
                    UserDataCache.setCacheUserInfo(cacheUserInfo);
                    if (TextUtils.equals(customFlag, "ENTER_INTO_SYS")) {
                        LoginProcess.this.onEnterInfoSysProcessCompleted(true, cacheUserInfo);
                    }
                } else {
                    LoginProcess.this.onEnterInfoSysProcessCompleted(false, null);
                }
            } catch (Exception e) {
                // Any exception while caching the refresh result also reports failure.
                LoginProcess.this.onEnterInfoSysProcessCompleted(false, null);
                Logger.L.error("refresh token process error:", e);
            }
        }



        @Override
        protected void onRequestCompleted() {
            // Runs after both login and refresh requests. It closes the dialog and then notifies
            // the subclass.
            loadingDialog.dismiss();
            LoginProcess.this.onRequestFinished();
        }

    };


    protected void onLoginSuccessful(UserCacheInfo userCacheInfo) {
    }


    protected void onEnterInfoSysProcessCompleted(boolean successful,
                                                  UserCacheInfo userCacheInfo) {
    }

    protected void onRequestFinished() {
    }

    /**
     * Stores the user name for the success callback and starts the request. Results arrive through
     * onLoginSuccessful and onRequestFinished, and the final 1 is handed to the service as it is.
     */
    public void login(Activity activity, String clientId, String userName,
                      String password) {
        this.activity = activity;
        this.account = userName;
        yuPaiService.login(activity, clientId, userName, password, 1);
    }

    /**
     * 进入信息系统
     *
     * @param userCacheInfo 用户缓存信息
     */
    public void enterInfoSysProcess(UserCacheInfo userCacheInfo) {
        try {
            long tokenRequestTime = userCacheInfo.getTokenRequestTime();
            long currTime = System.currentTimeMillis();
            // Token age in whole seconds, with integer division dropping the rest: requested at
            // 1,000,000 ms, now 1,006,500 ms gives 6.
            long timediff = (currTime - tokenRequestTime) / 1000;

            // Example with a tokenExpire of 7200: an age up to 5400 reports success at once; 5401
            // to 7199 reports success and refreshes in the background; 7200 or more needs a
            // refresh before anything is reported.
            if (timediff > userCacheInfo.getTokenExpire() * 0.75) {
                if (timediff < userCacheInfo.getTokenExpire()) {
                    // Completion is reported before the background refresh starts. The "" flag
                    // keeps that refresh's success from reporting a second time; it is still
                    // cached.
                    onEnterInfoSysProcessCompleted(true, userCacheInfo);
                    refreshToken(YuPaiApplication.getInstance(), userCacheInfo.getRefreToken(), "");
                } else {
                    // A refreTokenExpire of zero or less counts as no limit. Otherwise it is
                    // compared with the same token age, so it is read as seconds since the token
                    // request.
                    if (userCacheInfo.getRefreTokenExpire() > 0
                            && timediff > userCacheInfo.getRefreTokenExpire()) {
                        onEnterInfoSysProcessCompleted(false, null);
                    } else {
                        // Without a refresh token there is nothing to renew with, so entry fails.
                        if (TextUtils.isEmpty(userCacheInfo.getRefreToken())) {
                            onEnterInfoSysProcessCompleted(false, null);
                        } else {
                            // Success is reported only when this refresh's callback comes back
                            // carrying the ENTER_INTO_SYS flag.
                            refreshToken(YuPaiApplication.getInstance(),
                                    userCacheInfo.getRefreToken(),
                                    "ENTER_INTO_SYS");
                        }
                    }
                }
            } else {
                onEnterInfoSysProcessCompleted(true, userCacheInfo);
            }
        } catch (Exception e) {
            // Any exception, a null record included, reports failure.
            onEnterInfoSysProcessCompleted(false, null);
            Logger.L.error("enter info sys process error:", e);
        }
    }

    /*
    * 进入信息系统
    * */
    public void enterInfoSysProcess() {
        // Checks whichever record is cached at the time of the call.
        UserCacheInfo userCacheInfo = UserDataCache.getCacheUserInfo();
        enterInfoSysProcess(userCacheInfo);
    }

    /**
     * 刷新令牌
     *
     * @param context      上下文
     * @param refreshToken 刷新令牌
     */
    public void refreshToken(Context context, String refreshToken, String target) {
        // target goes out with the request and comes back as customFlag in
        // onRefreshTokenCompleted.
        yuPaiService.refreshToken(context, refreshToken, target);
    }

}
