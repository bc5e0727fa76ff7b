/*
 * Response holder for a token refresh: the user id, the new token pair, and each token's expiry
 * and status, with both token strings read back as "" when absent.
 */
package com.melvavex.lp.beans;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 刷新token返回结果(ypnoauth-all/checkTokenByRefreshToken)
 */
public class RefreshTokenBean extends BaseBean {

    /**
     * Numeric fields left unset by the response stay 0, since they are primitives.
     */
    private int id;                     //用户ID
    private String token;               //新的token
    /**
     * The unit of the expiry values is not defined here; they are stored as received.
     */
    private int tokenExpire;            //token有效期
    private int tokenStatus;            //token状态
    private String refreshToken;        //新的刷新token
    private int refreshTokenExpire;     //刷新token有效期
    /**
     * A missing status reads as 0, which is not 1, so an absent field looks like a valid refresh
     * token.
     */
    private int refreshTokenStatus;     //刷新token状态(1为失效)

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        // The empty default is written back into the field, so after the first read token is never
        // null again.
        if (token == null) {
            token = "";
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getRefreshToken() {
        // Same lazy default as getToken: an absent refresh token reads as "", and callers that
        // test isEmpty() treat it as no token.
        if (refreshToken == null) {
            refreshToken = "";
        }
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public int getRefreshTokenExpire() {
        return refreshTokenExpire;
    }

    public void setRefreshTokenExpire(int refreshTokenExpire) {
        this.refreshTokenExpire = refreshTokenExpire;
    }

    public int getRefreshTokenStatus() {
        return refreshTokenStatus;
    }

    public void setRefreshTokenStatus(int refreshTokenStatus) {
        this.refreshTokenStatus = refreshTokenStatus;
    }
}
