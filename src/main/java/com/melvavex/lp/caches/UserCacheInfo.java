/*
 * Holds the signed-in user's cached profile, tokens and push ids as one serializable object that
 * UserDataCache turns into JSON and stores. Every field starts at zero, false or an empty string.
 * A fresh instance, which the cache hands out when nothing is stored, therefore reads as a
 * signed-out user with userId 0. Two getters turn a null back into an empty string; the others
 * return fields exactly as set.
 */
package com.melvavex.lp.caches;

import java.io.Serializable;
import java.util.HashMap;

public class UserCacheInfo implements Serializable{
    /**
     * A userId of 0 means no signed-in user: UserDataCache checks the push client id only when
     * this is above 0, and clearCacheUserInfo sets it back to 0.
     */
    private int userId=0;
    private boolean isBind=false;//是否绑定安全号
    private String username="";//用户名
    private String bindUser="";//绑定的安全号
    private String pushClientId="";//个推clientid
    private String realName="";//真实姓名
    private String account="";//登录账号
    private String litpic="";//头像
    private String nickname="";//昵称
    private String rcToken="";//rongcloud登录token
    private String token="";//token
    private String deviceToken="";//设备token
    private int tokenExpire=0;//访问时效
    private int tokenStatus=0;//状态
    private String refreToken="";//刷新令牌
    private boolean isSetPayPwd=false;//是否设置支付密码
    /**
     * These two are the refresh-token counterparts of tokenExpire and tokenStatus;
     * clearCacheUserInfo empties refreToken but leaves both of these unchanged.
     */
    private int refreTokenExpire=0;
    private int refreTokenStatus=0;
    /**
     * clearCacheUserInfo resets this to 0 together with refreToken.
     */
    private long tokenRequestTime=0;

    /**
     * Starts as an empty map, but setUnitedLoginInfo stores whatever map it is given, including
     * null.
     */
    private HashMap<String, String> unitedLoginInfo = new HashMap<>();//用于单点登录的参数

    private long cuttentTime=0;

    /**
     * A null set through setPushClientId is turned into an empty string and kept, so the id
     * comparison in UserDataCache never sees null from here.
     */
    public String getPushClientId() {
        if(this.pushClientId==null){
            this.pushClientId="";
        }
        return pushClientId;
    }

    public void setPushClientId(String pushClientId) {
        this.pushClientId = pushClientId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean getIsBind() {
        return this.isBind;
    }

    public void setIsBind(boolean isBind) {
        this.isBind = isBind;
    }

    public String getUsername() {
        return username;
    }

    /**
     * This getter normalises null to an empty string in the same way getPushClientId does.
     */
    public String getBindUser() {
        if(this.bindUser==null){
            this.bindUser="";
        }
        return bindUser;
    }

    public void setBindUser(String bindUser) {
        this.bindUser = bindUser;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLitpic() {
        return litpic;
    }

    public void setLitpic(String litpic) {
        this.litpic = litpic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRcToken() {
        return rcToken;
    }

    public void setRcToken(String rcToken) {
        this.rcToken = rcToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * Returns the stored map itself, so changes to it alter this object and are kept once the
     * object is saved.
     */
    public HashMap<String, String> getUnitedLoginInfo() {
        return unitedLoginInfo;
    }

    public void setUnitedLoginInfo(HashMap<String, String> unitedLoginInfo) {
        this.unitedLoginInfo = unitedLoginInfo;
    }

    public int getTokenExpire() {
        return tokenExpire;
    }

    public void setTokenExpire(int tokenExpire) {
        this.tokenExpire = tokenExpire;
    }

    public int getTokenStatus() {
        return tokenStatus;
    }

    public void setTokenStatus(int tokenStatus) {
        this.tokenStatus = tokenStatus;
    }

    public String getRefreToken() {
        return refreToken;
    }

    public void setRefreToken(String refreToken) {
        this.refreToken = refreToken;
    }

    public int getRefreTokenExpire() {
        return refreTokenExpire;
    }

    public void setRefreTokenExpire(int refreTokenExpire) {
        this.refreTokenExpire = refreTokenExpire;
    }

    public int getRefreTokenStatus() {
        return refreTokenStatus;
    }

    public void setRefreTokenStatus(int refreTokenStatus) {
        this.refreTokenStatus = refreTokenStatus;
    }

    public long getTokenRequestTime() {
        return tokenRequestTime;
    }

    public void setTokenRequestTime(long tokenRequestTime) {
        this.tokenRequestTime = tokenRequestTime;
    }

    public boolean getIsSetPayPwd() {
        return isSetPayPwd;
    }

    public void setIsSetPayPwd(boolean setPayPwd) {
        isSetPayPwd = setPayPwd;
    }

    public long getCuttentTime() {
        return cuttentTime;
    }

    public void setCuttentTime(long cuttentTime) {
        this.cuttentTime = cuttentTime;
    }
}
