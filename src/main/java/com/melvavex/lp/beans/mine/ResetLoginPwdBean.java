/*
 * Holds the two text fields returned when the login password is changed, red and rmg, each read
 * back as "" instead of null.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 
 * @ClassName: ResetLoginPwdBean
 * @Description:修改登录密码
 */
public class ResetLoginPwdBean extends BaseBean{
    private String red;   //用于省略pwd和pwdDigest
    private String rmg;   //用于修改登录密码和修改支付密码的回显接口，获取rmg的内容
    
    
    public String getRed() {
        if (red == null) {
            red = "";
        }
        return red;
    }
    public void setRed(String red) {
        this.red = red;
    }
    /**
     * Overrides the inherited accessor, so a caller holding this object as a BaseBean reads and
     * writes the rmg field declared in this class.
     */
    @Override
    public String getRmg() {
        if (rmg == null) {
            rmg = "";
        }
        return rmg;
    }
    @Override
    public void setRmg(String rmg) {
        this.rmg = rmg;
    }
    
    
}
