/*
 * Keeps the user's UserCacheInfo in local storage as JSON under one fixed key and offers static
 * helpers that change single fields. Every read goes back to storage through getCUInfo and
 * overwrites the static cacheUserInfo. That field is therefore only the last copy loaded. Each
 * helper loads the stored object, changes one field and saves the whole object. An unsaved change
 * to a copy returned earlier is lost unless it goes through setCacheUserInfo first.
 */
package com.melvavex.lp.caches;

import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.melvavex.core.utils.CacheInfoUtils;
import com.melvavex.core.utils.JsonUtils;
import com.melvavex.lp.LoginProcess;
import com.melvavex.lp.YuPaiApplication;

import java.io.Serializable;
import java.util.HashMap;

public class UserDataCache implements Serializable{

    private static UserCacheInfo cacheUserInfo=new UserCacheInfo();

    /**
     * On success this replaces only the in-memory field and does not save, so the next
     * getCacheUserInfo swaps it for whatever is stored.
     */
    private static LoginProcess loginProcess = new LoginProcess() {
        @Override
        protected void onEnterInfoSysProcessCompleted(boolean success,UserCacheInfo info) {
            if(success){
                cacheUserInfo=info;
            }
        }
    };

    /**
     * An empty or missing stored entry gives a fresh signed-out UserCacheInfo.
     */
    private static UserCacheInfo getCUInfo(){
        YuPaiApplication.getInstance().getServiceAddress().getApiDomain();
        String cachecontent = CacheInfoUtils.getCacheinfo(YuPaiApplication.getInstance(), "d39a500a2f524933a4a9944056970e21",true);
        if(TextUtils.isEmpty(cachecontent)){
            cacheUserInfo= new UserCacheInfo();
        }else{
            cacheUserInfo=JsonUtils.parseT(cachecontent,UserCacheInfo.class);
        }
        // For a signed-in user the stored push client id is kept in step with the one the push SDK
        // reports now. For example, if the stored id is empty or "a1" and the SDK reports "b2",
        // "b2" is set and saved. An equal id causes no write.
        if(cacheUserInfo!=null && cacheUserInfo.getUserId()>0){
            String clientID = PushManager.getInstance().getClientid(YuPaiApplication.getInstance());
            if(TextUtils.isEmpty(cacheUserInfo.getPushClientId()) || !TextUtils.equals(cacheUserInfo.getPushClientId(),clientID)){
                cacheUserInfo.setPushClientId(clientID);
                setCacheUserInfo(cacheUserInfo);
            }
        }

        return cacheUserInfo;
    }

    public static UserCacheInfo getCacheUserInfo() {
        cacheUserInfo=getCUInfo();
        return cacheUserInfo;
    }
    /**
     * A null or empty id is ignored, so an unset value never overwrites a stored one.
     */
    public static void setPushClientId(String clientId){
        if (!TextUtils.isEmpty(clientId)) {
            UserCacheInfo cui = getCacheUserInfo();
            cui.setPushClientId(clientId);
            setCacheUserInfo(cui);
        }
    }
    /**
     * Writes the whole object under the same key and flag that getCUInfo reads with.
     */
    public static void setCacheUserInfo(UserCacheInfo cacheUserInfo) {
        String cachejson=JsonUtils.toStr(cacheUserInfo);
        YuPaiApplication.getInstance().getServiceAddress().getApiDomain();
        CacheInfoUtils.saveCacheInfo(YuPaiApplication.getInstance(),"d39a500a2f524933a4a9944056970e21",
                                        cachejson,true);
    }

    /**
     * Logs the user out locally but keeps account, push id and device token. The refresh token and
     * the token request time go too, so the keep-alive cannot log the user in again.
     */
    public static void clearCacheUserInfo(){
        // Besides the fields listed above, bindUser, isSetPayPwd, tokenExpire, tokenStatus, the
        // refresh-token expiry and status, and unitedLoginInfo are also left as they were.
        UserCacheInfo cui= getCacheUserInfo();
        cui.setRcToken("");
        cui.setIsBind(false);
        cui.setLitpic("");
        cui.setNickname("");
        cui.setRealName("");
        cui.setToken("");
        cui.setUserId(0);
        cui.setUsername("");
        cui.setRefreToken("");
        cui.setTokenRequestTime(0);
        setCacheUserInfo(cui);
    }
    /**
     * This helper, setRcToken and setUnitedLoginInfo store any value, null or empty included,
     * unlike setPushClientId and setDeviceToken, which skip empty input.
     */
    public static void setCacheAccount(String account) {
        UserCacheInfo cui= getCacheUserInfo();
        cui.setAccount(account);
        setCacheUserInfo(cui);
    }

    public static void setRcToken(String rctToken){
        UserCacheInfo userCacheInfo= getCacheUserInfo();
        userCacheInfo.setRcToken(rctToken);
        setCacheUserInfo(userCacheInfo);
    }
    public static void setUnitedLoginInfo(HashMap<String, String> uliMap){
        UserCacheInfo userCacheInfo= getCacheUserInfo();
        userCacheInfo.setUnitedLoginInfo(uliMap);
        setCacheUserInfo(userCacheInfo);
    }
    /**
     * Uses the same empty check as setPushClientId, so a null or empty token leaves the stored one
     * in place.
     */
    public static void setDeviceToken(String deviceToken){
        if (!TextUtils.isEmpty(deviceToken)) {
            UserCacheInfo cui = getCacheUserInfo();
            cui.setDeviceToken(deviceToken);
            setCacheUserInfo(cui);
        }
    }
}
