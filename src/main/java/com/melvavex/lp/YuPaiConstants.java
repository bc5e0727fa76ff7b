/*
 * Adds timing constants and a nickname-edit code to the keys from SysKeys; VerifyCodeTimeFuture is
 * the interval times 60, so 60.
 */
package com.melvavex.lp;

import com.melvavex.ypresources.SysKeys;

public class YuPaiConstants extends SysKeys {
    public static final int VerifyCodeTimeInteral = 1;
    public static final int VerifyCodeTimeFuture = VerifyCodeTimeInteral * 60;
    //支付有效期
    public static final int VerifyPayTimeFuture = 900;
    public static final int EditNickNameSaveCode = 2103;
}
