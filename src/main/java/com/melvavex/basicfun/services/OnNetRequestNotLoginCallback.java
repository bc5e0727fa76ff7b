/*
 * Single no-argument callback for requests rejected because no user is logged in.
 */
package com.melvavex.basicfun.services;

/**
 * 网络请求未登录回调
 */
public interface OnNetRequestNotLoginCallback {
    void onNotLoginCallback();
}
