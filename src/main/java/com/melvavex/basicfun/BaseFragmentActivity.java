/*
 * FragmentActivity base that listens for the project broadcast for its whole lifetime and passes
 * each received Intent to receiveRSCResult, which subclasses override. The receiver is registered
 * in onCreate with the action read from BaseApplication, and it is unregistered in onDestroy
 * before the superclass call.
 */
package com.melvavex.basicfun;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.melvavex.core.logger.Logger;

/**
 * 类描述：FragmentActivity页面基类，接收项目内广播(action为BaseApplication的projectReceiveAction)
 */
public class BaseFragmentActivity extends FragmentActivity {

    /**
     * Registered from onCreate to onDestroy, so broadcasts reach the screen while it is in the
     * background too.
     */
    private BroadcastReceiver rscReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            receiveRSCResult(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the application instance is null, the NullPointerException is caught below and
            // the screen runs without receiving broadcasts.
            IntentFilter filter = new IntentFilter(BaseApplication.getInstance().getProjectReceiveAction());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(rscReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(rscReceiver, filter);
            }
        } catch (Exception ex) {
            Logger.L.error("register rsc receiver error:", ex);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // If registration failed in onCreate, this call throws; the exception is caught and
            // logged so that super.onDestroy still runs.
            unregisterReceiver(rscReceiver);
        } catch (Exception ex) {
            Logger.L.error("unregister rsc receiver error:", ex);
        }
        super.onDestroy();
    }

    /**
     * 子类实现RSC通讯的接收方法
     * @param intent    广播intent(数据在extras中)
     */
    protected void receiveRSCResult(Intent intent) {

    }
}
