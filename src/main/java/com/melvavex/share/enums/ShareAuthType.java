/*
 * Tells an auth listener which of three authorization requests produced its result.
 */
package com.melvavex.share.enums;

public enum ShareAuthType {
    Auth,
    GetAuthInfo,
    GetPlatformInfo
}
