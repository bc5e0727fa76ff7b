/*
 * Sets up the whole app at process start and decides, on entry, whether the cached login token can
 * still be used. A static block loads return codes and registers storage settings before any
 * instance exists. onCreate then configures the base class, analytics, share platforms, the
 * CommonAPI and YuPaiAPI HTTP clients, background services, the banner, the not-logged-in handler
 * and RxCache. enterInfoSysProcess reads the token's age and either reports at once, reports and
 * refreshes in the background, or waits on a refresh through yuPaiService, whose callback writes
 * new tokens back to UserDataCache. Every outcome ends in onEnterInfoSysProcessCompleted.
 */
package com.melvavex.lp;

import android.content.Intent;
import android.text.TextUtils;

import com.melvavex.basicfun.BaseApplication;
import com.melvavex.basicfun.RxCache;
import com.melvavex.basicfun.services.BaseAPIValidParsing;
import com.melvavex.basicfun.services.CommonAPI;
import com.melvavex.basicfun.services.OnNetRequestNotLoginCallback;
import com.melvavex.basicfun.shuffling.OnShufflingBannerConfig;
import com.melvavex.basicfun.shuffling.ShufflingBannerView;
import com.melvavex.basicfun.um.AnalyticsProcess;
import com.melvavex.core.beans.StorageInitParam;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.HttpClientUtils;
import com.melvavex.core.utils.StorageUtils;
import com.melvavex.lp.beans.RefreshTokenBean;
import com.melvavex.lp.caches.UserCacheInfo;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.configs.YuPaiThirdConfig;
import com.melvavex.lp.enums.ServiceAddress;
import com.melvavex.lp.receivers.YPService;
import com.melvavex.lp.services.OnRequestInterceptListener;
import com.melvavex.lp.services.YuPaiAPI;
import com.melvavex.lp.services.YuPaiBackStageService;
import com.melvavex.lp.services.YuPaiService;
import com.melvavex.lp.ui.LoginActivity;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.ypresources.ReceiverActions;
import com.melvavex.ypresources.RetCode;
import com.melvavex.ypresources.StorageConfigration;
import com.umeng.socialize.PlatformConfig;

public class YuPaiApplication extends BaseApplication {

    /**
     * Set as the first step of onCreate, before super.onCreate, so getInstance already returns
     * this object while the base class initialises; before onCreate it is null.
     */
    private static YuPaiApplication mfongapp = null;
    /**
     * Fixed to Official; every HTTP client built here and the RxCache domain come from it.
     */
    private ServiceAddress serviceAddress = ServiceAddress.Official;
    private AnalyticsProcess analyticsProcess = new AnalyticsProcess();
    /**
     * Only stored and returned by the two accessors below.
     */
    private boolean isPressHome = false;

    static {
        // Loads the project's return codes (RetCode's static block fills BaseRetCode's values).
        new RetCode();
        // Runs at class load, so StorageUtils can get its init parameters before onCreate or any
        // storage call.
        StorageUtils.setOnStorageInitListener(new StorageUtils.OnStorageInitListener() {
            @Override
            public StorageInitParam getStorageInit() {
                return StorageConfigration.getStorageInitParam();
            }
        });
    }

    @Override
    public void onCreate() {
        mfongapp = this;
        super.onCreate();

        // One try covers every step: an exception is only logged, and the steps after the failing
        // one are skipped.
        try {
            super.setAppIcon(R.mipmap.app_logo);
            super.setProjectReceiveAction(ReceiverActions.YUPAI_RECEIVE_ACTION.getValue());
            super.setThemeColorResId(R.color.color_ff503d);
            super.setUpdateActivityNamesResId(R.array.updateActivityNames);
            super.setNetStateActivityNamesResId(R.array.netStateActivityNames);

            analyticsProcess.instance(this, YuPaiThirdConfig.UMENG_APP_KEY_FOR_SHARE, CommonUtils.getChannelName(""), false);

            PlatformConfig.setWeixin(YuPaiThirdConfig.WEIXIN_APP_ID, YuPaiThirdConfig.WEIXIN_APP_SECRET);
            PlatformConfig.setQQZone(YuPaiThirdConfig.TENCENT_APP_ID, YuPaiThirdConfig.TENCENT_APP_KEY);

            // Registered before the clients are built; it rebuilds a client later when one is
            // asked for by API class name.
            this.setOnHttpClientUtilsListener(this.httpClientUtilsListene);
            this.buildHttpClient(this.serviceAddress.getApiUrl(), CommonAPI.class, new OnRequestInterceptListener());
            this.buildHttpClient(this.serviceAddress.getApiUrl(), YuPaiAPI.class, new OnRequestInterceptListener());

            RedirectUtils.startService(this, YPService.class, ReceiverActions.YuPai_SERVICE_ACTION.getValue());

            ShufflingBannerView.setOnShufflingBannerConfig(new OnShufflingBannerConfig() {
                @Override
                public String getShufflingBannerImageFormat() {
                    return CommonUtils.getImgUrlFormat("%s", ImgRuleType.GeometricForWidth.getRule());
                }

                @Override
                public int getIndicatorGravity() {
                    return 7;
                }
            });
            // A request that needs login, sent without a token, opens one login screen. The flag is
            // the one LoginActivity holds while it exists; it is raised here too, as the screen is
            // created later and other requests may ask before that.
            BaseAPIValidParsing.setOnNetRequestNotLoginCallback(new OnNetRequestNotLoginCallback() {
                @Override
                public void onNotLoginCallback() {
                    if (!hasFlagStatus("1293317866")) {
                        addOrUpdateFlagStatus("1293317866", true);
                        // The new-task flag is needed because the screen is started from the
                        // application context, which has no activity task.
                        startActivity(new Intent(YuPaiApplication.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
            });
            Intent mIntent = new Intent(this,YuPaiBackStageService.class);
            startService(mIntent);

            UserCacheInfo userCacheInfo = UserDataCache.getCacheUserInfo();
            // RxCache is keyed by the API domain and the cached account, so it uses UserDataCache
            // as it stands at startup.
            RxCache.initConfig(this.getServiceAddress().getApiDomain(), userCacheInfo.getAccount());
        } catch (Exception e) {
            Logger.L.error("yupai application init error:", e);
        }
    }
    public boolean getIsPressHome(){
        return isPressHome;
    }

    public void setIsPressHome(boolean mPressHome){
        isPressHome = mPressHome;
    }

    public static YuPaiApplication getInstance() {
        return mfongapp;
    }

    public ServiceAddress getServiceAddress() {
        return this.serviceAddress;
    }

    /**
     * Picks the client by API class name: CommonAPI's name gets a CommonAPI client, and any other
     * name, null included, gets a YuPaiAPI client, each with a new interceptor.
     */
    private OnHttpClientUtilsListener httpClientUtilsListene = new OnHttpClientUtilsListener() {
        @Override
        public HttpClientUtils getHttpClientUtils(String apiClassName) {
            if (TextUtils.equals(apiClassName, CommonAPI.class.getName())) {
                return buildHttpClient(serviceAddress.getApiUrl(), CommonAPI.class, new OnRequestInterceptListener());
            } else {
                return buildHttpClient(serviceAddress.getApiUrl(), YuPaiAPI.class, new OnRequestInterceptListener());
            }
        }
    };

    private YuPaiService yuPaiService = new YuPaiService() {
        @Override
        protected void onRequestCompleted() {
            super.onRequestCompleted();
        }

        @Override
        protected void onRefreshTokenCompleted(boolean success, RefreshTokenBean refreshTokenBean, String target) {
            try {
                // Every successful refresh updates the cache, but only the "ENTER_INTO_SYS" target
                // reports a result: the empty target of an ageing token has reported already.
                if (success) {
                    UserCacheInfo cacheUserInfo = UserDataCache.getCacheUserInfo();
                    cacheUserInfo.setUserId(refreshTokenBean.getId());
                    cacheUserInfo.setToken(refreshTokenBean.getToken());
                    Logger.L.info("aaaa"+this.getClass().getName());
                    cacheUserInfo.setTokenExpire(refreshTokenBean.getTokenExpire());
                    cacheUserInfo.setTokenStatus(refreshTokenBean.getTokenStatus());

                    cacheUserInfo.setRefreToken(refreshTokenBean.getRefreshToken());
                    cacheUserInfo.setRefreTokenExpire(refreshTokenBean.getRefreshTokenExpire());
                    cacheUserInfo.setRefreTokenStatus(refreshTokenBean.getRefreshTokenStatus());

                    // Stamping the request time restarts the age that enterInfoSysProcess measures
                    // against tokenExpire.
                    cacheUserInfo.setTokenRequestTime(System.currentTimeMillis());

                    UserDataCache.setCacheUserInfo(cacheUserInfo);
                    if (TextUtils.equals(target, "ENTER_INTO_SYS")) {
                        // A refresh-token status of 1 is reported as failure although the new
                        // values are already cached.
                        if (cacheUserInfo.getRefreTokenStatus() == 1) {
                            //在线过期
                            onEnterInfoSysProcessCompleted(false, null);
                        } else {
                            onEnterInfoSysProcessCompleted(true, cacheUserInfo);
                        }
                    }
                } else {
                    onEnterInfoSysProcessCompleted(false, null);
                }
            } catch (Exception e) {
                // A failure while copying or caching reports false, whatever the target.
                onEnterInfoSysProcessCompleted(false, null);
                Logger.L.error("refresh token process error:", e);
            }
        }
    };

    private void refurbishToken(){
        long mCutTime = UserDataCache.getCacheUserInfo().getCuttentTime();
        long mSysCutTime = System.currentTimeMillis();
        long mExpireTime = UserDataCache.getCacheUserInfo().getTokenExpire();
        long mTime = UserDataCache.getCacheUserInfo().getTokenRequestTime();
        long cuttenttimepercent75 = mCutTime/4;
    }


    /**
     * Token age is counted in whole seconds from tokenRequestTime and compared with tokenExpire.
     * Example with tokenExpire 7200: age 3000 reports success; age 6000 is past 75% (5400), so it
     * reports success and refreshes; age 7200 or more fails if refreTokenExpire is above 0 and
     * below the age, or if no refresh token is stored, and otherwise waits on a refresh. A
     * tokenExpire of 0 sends any positive age to those last checks.
     */
    public void enterInfoSysProcess(UserCacheInfo userCacheInfo) {
        try {
            long tokenRequestTime = userCacheInfo.getTokenRequestTime();
            long currTime = System.currentTimeMillis();
            long timediff = (currTime - tokenRequestTime) / 1000;
            if (timediff > userCacheInfo.getTokenExpire() * 0.75) {
                if (timediff < userCacheInfo.getTokenExpire()) {
                    this.onEnterInfoSysProcessCompleted(true, userCacheInfo);
                    // Success is reported before the refresh starts. With an empty target, a
                    // successful refresh is cached without reporting again, while a failed one
                    // reports completion again with false.
                    yuPaiService.refreshToken(getInstance(), userCacheInfo.getRefreToken(), "");
                } else if (userCacheInfo.getRefreTokenExpire() > 0 && timediff > userCacheInfo.getRefreTokenExpire()) {
                    // The refresh-token limit is checked against the same age, measured from the
                    // last token request; a value of 0 or less skips this check.
                    this.onEnterInfoSysProcessCompleted(false, null);
                } else if (TextUtils.isEmpty(userCacheInfo.getRefreToken())) {
                    this.onEnterInfoSysProcessCompleted(false, null);
                } else {
                    // Here the result comes only from the refresh callback.
                    yuPaiService.refreshToken(getInstance(), userCacheInfo.getRefreToken(), "ENTER_INTO_SYS");
                }
            } else {
                this.onEnterInfoSysProcessCompleted(true, userCacheInfo);
            }
        } catch (Exception e) {
            // Any exception, for example from a null userCacheInfo, reports false.
            this.onEnterInfoSysProcessCompleted(false, null);
            Logger.L.error("enter info sys process error:", e);
        }
    }

    /**
     * The single sink for every outcome above and for the refresh callback; it does nothing in
     * this class. A false result always comes with a null userCacheInfo.
     */
    protected void onEnterInfoSysProcessCompleted(boolean success, UserCacheInfo userCacheInfo) {

    }
}
