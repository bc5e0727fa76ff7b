/*
 * Writes every message through android.util.Log under one fixed tag. The static instance L is the
 * shared entry point the utility classes use for error logging.
 */
package com.melvavex.core.logger;

import android.util.Log;

/**
 * 日志输出(android.util.Log)
 */
public class Logger {

    /**
     * The shared logger, used as Logger.L.error(...).
     */
    public static final Logger L = new Logger();

    private static final String TAG = "RxLogger";

    /**
     * 错误日志
     */
    public void error(String msg, Throwable throwable) {
        Log.e(TAG, msg, throwable);
    }

    /**
     * 信息日志
     */
    public void info(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * 调试日志
     */
    public void debug(String msg, Throwable throwable) {
        Log.d(TAG, msg, throwable);
    }
}
