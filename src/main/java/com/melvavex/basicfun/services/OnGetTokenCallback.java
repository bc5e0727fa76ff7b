/*
 * Single-method callback that hands an obtained request token to its implementer.
 */
package com.melvavex.basicfun.services;

/**
 * 获取网络请求token
 */
public interface OnGetTokenCallback {
    void getTokenCallback(String token);
}
