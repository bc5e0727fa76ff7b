/*
 * Refreshes the session by running the login process's info-system entry each time run is called;
 * the process's completion callback forwards only its success flag to onKeepTokenCallback, which
 * is empty here for subclasses to override.
 */
package com.melvavex.lp.runnable;

import com.melvavex.lp.LoginProcess;
import com.melvavex.lp.caches.UserCacheInfo;
import com.melvavex.lp.caches.UserDataCache;

/**
 * 自动保持token有效
 */
public class KeepTokenRunnable implements Runnable {
    private UserCacheInfo userCacheInfo = null;
    private LoginProcess loginProcess = new LoginProcess() {
        @Override
        protected void onEnterInfoSysProcessCompleted(boolean success, UserCacheInfo cacheUserInfo) {
            KeepTokenRunnable.this.onKeepTokenCallback(success);
        }
    };

    public KeepTokenRunnable() {
        userCacheInfo = UserDataCache.getCacheUserInfo();
    }

    protected void onKeepTokenCallback(boolean status) {
    }

    @Override
    public void run() {
        loginProcess.enterInfoSysProcess();
    }

}
