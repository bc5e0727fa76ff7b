package com.melvavex.lp.beans;

/**
 * 认证信息(地址编辑界面持有,未读取任何字段)
 */
public class AuthenticationBean {

}
