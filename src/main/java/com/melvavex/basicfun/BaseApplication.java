/*
 * Application subclass that serves as a process-wide registry: screens reach it through
 * getInstance and read the settings that callers stored through setters, such as icons, theme
 * colour, update URL and the broadcast action. onCreate installs the crash handler, publishes the
 * instance and registers NetStateRemind, which tracks the foreground activity and listens for the
 * project broadcast only while an activity is resumed. HTTP clients live in a map keyed by service
 * interface class name; buildHttpClient fills it, and getServiceAPI reads it, falling back to an
 * OnHttpClientUtilsListener whose result it caches. Flag statuses form a string-to-boolean map.
 */
package com.melvavex.basicfun;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.melvavex.basicfun.um.AnalyticsProcess;
import com.melvavex.core.exception.CrashHandler;
import com.melvavex.core.http.OnHttpInterceptListener;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.HttpClientUtils;
import com.melvavex.core.utils.NetworkUtils;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.resources.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class BaseApplication extends Application{
    /**
     * Set in onCreate only; stays null until onCreate has run and crashHandler.init has returned
     * without throwing.
     */
    private static BaseApplication instance = null;
    /**
     * Only setHasNewVersion changes this; nothing else in this class writes it.
     */
    private boolean hasNewVersion = false;

    /**
     * Keys never added read as false in hasFlagStatus.
     */
    private HashMap<String,Boolean> flagStatuses = new HashMap<>();
    /**
     * Clients are keyed by the full class name of their service interface, shared by
     * buildHttpClient and getServiceAPI.
     */
    private HashMap<String,HttpClientUtils> httpClients = new HashMap<>();

    /**
     * Filled from a string-array resource by setUpdateActivityNamesResId and handed out live by
     * its getter.
     */
    private HashSet<String> updateFilterActivityNames = new HashSet<>();
    /**
     * Compared against the resumed activity's full class name in NetStateRemind, so entries must
     * be fully qualified class names.
     */
    private HashSet<String> netStateRemindFilterActivityNames = new HashSet<>();

    private int appIcon = 0;

    private AnalyticsProcess analyticsProcess = new AnalyticsProcess();

    private int returnIcon = 0;

    private int themeColorResId = 0;

    /**
     * Returns the live set, not a copy, so a caller's changes affect the next broadcast that
     * NetStateRemind handles.
     */
    public HashSet<String> getNetStateRemindFilterActivityNames() {
        return netStateRemindFilterActivityNames;
    }

    public HashSet<String> getUpdateFilterActivityNames() {
        return updateFilterActivityNames;
    }

    /**
     * Fills the update-prompt filter from a string-array resource of activity names.
     */
    public void setUpdateActivityNamesResId(int updateActivityNamesResId) {
        // Clearing first means each call replaces the filter rather than extending it; duplicate
        // names in the resource collapse into one entry.
        updateFilterActivityNames.clear();
        updateFilterActivityNames.addAll(Arrays.asList(getResources().getStringArray(updateActivityNamesResId)));
    }

    /**
     * Fills the network-state-prompt filter from a string-array resource of activity names.
     */
    public void setNetStateActivityNamesResId(int netStateActivityNamesResId) {
        // Replaces the previous filter in the same way as setUpdateActivityNamesResId.
        netStateRemindFilterActivityNames.clear();
        netStateRemindFilterActivityNames.addAll(Arrays.asList(getResources().getStringArray(netStateActivityNamesResId)));
    }


    public int getThemeColorResId() {
        return themeColorResId;
    }

    public void setThemeColorResId(int themeColorResId) {
        this.themeColorResId = themeColorResId;
    }

    public void setReturnIcon(int returnIcon){
        this.returnIcon = returnIcon;
    }

    public int getReturnIcon(){
        return returnIcon;
    }


    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    /**
     *
     *@return boolean 是否有新版本
     */
    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    /**
     * A key stored as false and a key never stored both give false; containsKey is checked first
     * so that a missing key does not unbox null.
     */
    public boolean hasFlagStatus(String flagKey){
        if(flagStatuses.containsKey(flagKey)){
            return flagStatuses.get(flagKey).booleanValue();
        }
        return false;
    }

    public void addOrUpdateFlagStatus(String flagKey,boolean status){
        removeFlagStatus(flagKey);
        flagStatuses.put(flagKey,status);
    }

    /**
     * 清除已有的移除flag状态
     *@param flagKey
     */
    public void removeFlagStatus(String flagKey){
        if(flagStatuses.containsKey(flagKey)){
            flagStatuses.remove(flagKey);
        }
    }

    private String projectReceiveAction = "";

    public String getProjectReceiveAction() {
        // A null passed to the setter is turned into "" on read, so this getter never returns
        // null.
        if(projectReceiveAction == null){
            projectReceiveAction = "";
        }
        return projectReceiveAction;
    }

    public void setProjectReceiveAction(String projectReceiveAction) {
        this.projectReceiveAction = projectReceiveAction;
    }

    public int getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(int appIcon) {
        this.appIcon = appIcon;
    }

    private String checkUpdateUrl = "";

    public String getCheckUpdateUrl() {
        // Same rule as getProjectReceiveAction: never returns null.
        if(checkUpdateUrl == null){
            checkUpdateUrl = "";
        }
        return checkUpdateUrl;
    }

    public void setCheckUpdateUrl(String checkUpdateUrl) {
        this.checkUpdateUrl = checkUpdateUrl;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try{
            // If init throws, the exception is logged and instance is left unset, so getInstance
            // keeps returning null.
            crashHandler.init(this ,getPackageName());
            instance = this;
            // Registered only after instance is set; these callbacks see every activity in the
            // process, whatever its base class.
            registerActivityLifecycleCallbacks(new NetStateRemind());
        }catch(Exception ex){
            Logger.L.error("rx application create error:",ex);
        }
    }

    /**
     * 网络状态提醒：只在前台页面（onResume到onPause）接收项目内广播，网络断开时提示一次，
     * netStateRemindFilterActivityNames中的页面不提示
     */
    private class NetStateRemind extends BroadcastReceiver implements ActivityLifecycleCallbacks {
        /**
         * Full class name of the most recently resumed activity. It starts empty, so before the
         * first resume no filter entry matches.
         */
        private String frontActivityName = "";

        @Override
        public void onReceive(Context context, Intent intent) {
            // The prompt appears only when three things hold: the broadcast carries the boolean
            // extra set to true, the device is offline at that moment, and the front activity is
            // not in the filter. A missing extra reads as false, so nothing is shown.
            if (intent.getBooleanExtra("411237091", false) && !NetworkUtils.isConnected(context)
                    && !netStateRemindFilterActivityNames.contains(frontActivityName)) {
                ToastUtils.showShort(context, R.string.no_network_prompt_text);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The action is read again on every resume, so a change to projectReceiveAction
            // applies from the next resumed screen.
            frontActivityName = activity.getClass().getName();
            // From API 33 a runtime receiver must state whether it is exported;
            // RECEIVER_NOT_EXPORTED accepts only this app's broadcasts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(this, new IntentFilter(getProjectReceiveAction()), Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(this, new IntentFilter(getProjectReceiveAction()));
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Each pause undoes the registration made by the matching resume, so this single
            // receiver object is registered for at most one screen at a time.
            unregisterReceiver(this);
        }

        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        public void onActivityStarted(Activity activity) {}
        public void onActivityStopped(Activity activity) {}
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        public void onActivityDestroyed(Activity activity) {}
    }

    /**
     * Delegates to CrashHandler unchanged, so uncaught exceptions get the base class handling.
     */
    private CrashHandler crashHandler = new CrashHandler(){
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            super.uncaughtException(thread, ex);
        }
    };

    /**
     * The client stored last under a class name is the one getServiceAPI uses for that name.
     */
    protected <T> HttpClientUtils<T> buildHttpClient(String appServiceUrl,Class<T> apiClass,OnHttpInterceptListener listener){
        // Keying by class name keeps clients for different interfaces apart even when they share
        // one base URL.
        String apiName = apiClass.getName();
        HttpClientUtils httpClientUtils = null;
        if(httpClients.containsKey(apiName)){
            httpClients.remove(apiName);
            httpClientUtils = httpClients.get(apiName);
        }

        if(httpClientUtils == null) {
            httpClientUtils = new HttpClientUtils<T>(this, apiClass, appServiceUrl, listener);
        }
        // The client returned is the one stored here, and it replaces any earlier entry for the
        // same interface.
        httpClients.put(apiName,httpClientUtils);
        return httpClientUtils;
    }

    /**
     * Null before onCreate completes.
     */
    public static BaseApplication getInstance() {
        return instance;
    }


    /**
     * Optional fallback that getServiceAPI uses when no client was built for an interface; it is
     * null by default.
     */
    private BaseApplication.OnHttpClientUtilsListener onHttpClientUtilsListener = null;

    public void setOnHttpClientUtilsListener(BaseApplication.OnHttpClientUtilsListener onHttpClientUtilsListener){
        this.onHttpClientUtilsListener = onHttpClientUtilsListener;
    }

    /**
     * Receives the full class name of the requested interface and may return null.
     */
    protected interface OnHttpClientUtilsListener{
        HttpClientUtils getHttpClientUtils(String apiName);
    }

    /**
     * HttpClientUtils，该对象可直接获取到服务接口对象
     * @param apiClass
     */
    public <T> T getServiceAPI(Class<T> apiClass){
        String apiName = apiClass.getName();
        HttpClientUtils httpClientUtils = null;
        // Same key as buildHttpClient, so only clients built for this exact class are found.
        if(httpClients.containsKey(apiName)){
            httpClientUtils = httpClients.get(apiName);
        }
        if(httpClientUtils != null) {
            // Unchecked cast; it relies on the stored client having been built for apiClass.
            return (T) httpClientUtils.getServiceAPI();
        }else{
            // With no listener, or a listener returning null, the result is null. A non-null
            // client from the listener is stored for later calls.
            if(onHttpClientUtilsListener != null){
                httpClientUtils = onHttpClientUtilsListener.getHttpClientUtils(apiName);
                if(httpClientUtils != null) {
                    httpClients.put(apiName, httpClientUtils);
                }
            }
        }
        // Example: with no stored client and a listener that returns one, that client is cached
        // and its service object is returned. A second call then takes the stored-client branch
        // without asking the listener again.
        return httpClientUtils == null ? null : (T) httpClientUtils.getServiceAPI();
    }
}
