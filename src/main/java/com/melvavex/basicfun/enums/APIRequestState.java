/*
 * Lists the three states an API request can pass through.
 */
package com.melvavex.basicfun.enums;

/**
 * 方法描述：api请求过程中的状态
 */
public enum APIRequestState {
    Error,
    Success,
    Complate;

    private APIRequestState() {}
}
