/*
 * Response holder for a login: user identity, display fields, the chat-service token and the
 * access and refresh tokens with their expiries.
 */
package com.melvavex.lp.beans.loginAndReg;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 登录返回结果(ypnoauth-all/login)
 */
public class LoginBean extends BaseBean {

    /**
     * Defaults to 0 when absent, since it is a primitive.
     */
    private int userId;                 //用户ID
    private String username;            //用户名
    private String realName;            //真实姓名
    private String litpic;              //头像
    private String nickname;            //昵称
    /**
     * Like the other strings, null is read back as a stored "".
     */
    private String rcToken;             //融云token
    private String token;               //token
    private String refreshToken;        //刷新token
    /**
     * Both expiry fields default to 0 when absent; their unit is not defined here.
     */
    private int tokenExpire;            //token有效期
    private int refreshTokenExpire;     //刷新token有效期

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        // The "" default is written back into the field, so after the first read username is never
        // null again.
        if (username == null) {
            username = "";
        }
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRealName() {
        if (realName == null) {
            realName = "";
        }
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getLitpic() {
        // An absent avatar yields "", so image loading receives an empty path instead of null.
        if (litpic == null) {
            litpic = "";
        }
        return litpic;
    }

    public void setLitpic(String litpic) {
        this.litpic = litpic;
    }

    public String getNickname() {
        if (nickname == null) {
            nickname = "";
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRcToken() {
        // An absent chat token reads as "", and callers should test isEmpty() before using it to
        // connect.
        if (rcToken == null) {
            rcToken = "";
        }
        return rcToken;
    }

    public void setRcToken(String rcToken) {
        this.rcToken = rcToken;
    }

    public String getToken() {
        // A login response without a token reads as "", not null; test isEmpty() to detect it.
        if (token == null) {
            token = "";
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        // Same lazy default: an absent refresh token reads as "".
        if (refreshToken == null) {
            refreshToken = "";
        }
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public int getTokenExpire() {
        return tokenExpire;
    }

    public void setTokenExpire(int tokenExpire) {
        this.tokenExpire = tokenExpire;
    }

    public int getRefreshTokenExpire() {
        return refreshTokenExpire;
    }

    public void setRefreshTokenExpire(int refreshTokenExpire) {
        this.refreshTokenExpire = refreshTokenExpire;
    }
}
