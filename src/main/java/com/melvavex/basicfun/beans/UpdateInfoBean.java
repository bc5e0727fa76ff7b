package com.melvavex.basicfun.beans;

/**
 * 类描述：检测版本更新返回信息
 */
public class UpdateInfoBean extends BaseBean {
}
