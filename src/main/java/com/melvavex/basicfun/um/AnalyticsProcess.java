/*
 * Keeps the analytics settings handed to instance: application context, app key, channel and the
 * exception-catching flag. Until instance runs, the fields hold their empty defaults, and each
 * later call replaces all four.
 */
package com.melvavex.basicfun.um;

import android.content.Context;

/**
 * 统计处理
 * Holds the app's analytics settings. No analytics SDK is part of this build, so nothing is sent;
 * the settings stay here for the process's lifetime.
 */
public class AnalyticsProcess {
    private Context context = null;
    private String appKey = "";
    private String channel = "";
    /**
     * Whether the analytics side should catch uncaught exceptions (judged from the SDK's usual
     * settings); the app passes false, as its own CrashHandler catches them.
     */
    private boolean catchUncaughtExceptions = false;

    public AnalyticsProcess() {

    }

    /**
     * 初始化统计
     * @param context       应用上下文
     * @param appKey        统计appKey
     * @param channel       渠道名称
     * @param catchUncaughtExceptions  是否由统计捕获异常
     */
    public void instance(Context context, String appKey, String channel, boolean catchUncaughtExceptions) {
        // Only the application context is kept, so passing an activity does not hold that activity
        // here; a null context throws at this line before any field changes.
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        this.channel = channel;
        this.catchUncaughtExceptions = catchUncaughtExceptions;
    }
}
