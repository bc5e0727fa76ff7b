/*
 * Installs itself as the process-wide uncaught exception handler, logs each crash with the package
 * and thread names, then passes the exception to the handler that was the default before init.
 */
package com.melvavex.core.exception;

import android.content.Context;

import com.melvavex.core.logger.Logger;

/**
 * 未捕获异常处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * The default handler found at init; uncaught exceptions are handed on to it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler = null;

    private String packageName = "";

    /**
     * Installs this handler as the default. If a CrashHandler is already installed (a second
     * init), its previous handler is taken over, so handlers do not chain.
     */
    public void init(Context context, String packageName) {
        // packageName is used only in the crash log line.
        this.packageName = packageName;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        defaultHandler = current instanceof CrashHandler ? ((CrashHandler) current).defaultHandler : current;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Logs the exception, then hands it to the previous default handler.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Logger.L.error(String.format("%s uncaught exception in thread %s:", packageName, thread.getName()), ex);
        // Logging comes first because the handed-on handler may end the process; with no previous
        // handler the exception stops here after logging.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
