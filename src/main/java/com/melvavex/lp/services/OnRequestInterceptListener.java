/*
 * Implements the HTTP intercept listener with an empty onResponseBody, so response bodies pass
 * unobserved.
 */
package com.melvavex.lp.services;

import com.melvavex.core.http.OnHttpInterceptListener;

/**
 * 请求拦截处理
 */
public class OnRequestInterceptListener implements OnHttpInterceptListener {


    @Override
    public void onResponseBody(String responsebody) {
    }
}
