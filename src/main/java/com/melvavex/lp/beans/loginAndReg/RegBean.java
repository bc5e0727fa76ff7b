/*
 * Response holder for registration with the user id, username, avatar and token; each string
 * getter returns "" for a missing value.
 */
package com.melvavex.lp.beans.loginAndReg;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 注册返回结果(ypnoauth-all/reg),重置登录密码也返回此结构
 */
public class RegBean extends BaseBean {

    /**
     * Defaults to 0 when absent.
     */
    private int userId;         //用户ID
    private String username;    //用户名
    private String litpic;      //头像
    private String token;       //token

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        if (username == null) {
            username = "";
        }
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLitpic() {
        // The empty default is stored, so a missing avatar stays "" on later reads.
        if (litpic == null) {
            litpic = "";
        }
        return litpic;
    }

    public void setLitpic(String litpic) {
        this.litpic = litpic;
    }

    public String getToken() {
        // As with login, an absent token reads as "" and is detected with isEmpty() rather than a
        // null check.
        if (token == null) {
            token = "";
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
