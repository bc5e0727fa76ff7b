/*
 * Runs KeepTokenRunnable on a single background thread, first 15 minutes after the first start and
 * then every 30 minutes, until the service is destroyed. It can only be started; binding returns
 * null.
 */
package com.melvavex.lp.receivers;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.melvavex.lp.runnable.KeepTokenRunnable;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class YPService extends Service {

    private ScheduledThreadPoolExecutor se = null;
    private ScheduledFuture<?> tokenFuture = null;
    private Handler mhandler = new Handler();
    private KeepTokenRunnable keepToenRunnable = new KeepTokenRunnable();

    @Override
    public void onCreate() {
        se = new ScheduledThreadPoolExecutor(1);
        super.onCreate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated starts keep the existing schedule instead of adding another; started at minute
        // 0, the task runs at 15, 45, 75 and so on.
        if (tokenFuture == null) {
            tokenFuture = se.scheduleAtFixedRate(keepToenRunnable, 15, 30, TimeUnit.MINUTES);
        }
        return super.onStartCommand(intent, START_FLAG_REDELIVERY, startId);
    }

    @Override
    public void onDestroy() {
        if (se != null) {
            // Under the executor's default policy, shutdown() also cancels the pending periodic
            // runs.
            se.shutdown();
        }
        super.onDestroy();
    }
}
