/*
 * Sets the application-wide press-home flag when the broadcast that closes system dialogs carries
 * the home-key reason. One receiver is kept in a static field, so registerHomeKeyEventReceiver and
 * unregisterHomeKeyEventReceiver work as a pair. Register creates and registers it. Unregister
 * removes it and clears the field so that a later register works again.
 */
package com.melvavex.lp.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.melvavex.lp.YuPaiApplication;

/**
 * Notices the Home key: the system closes its dialogs with the reason "homekey" when Home is
 * pressed, and then the application's press-home flag is set. Main registers it while it is in
 * front and clears the flag itself when it comes back.
 */
public class HomeKeyEventReceiver extends BroadcastReceiver {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    /**
     * Shared by all callers; null means nothing is registered, which is the guard both static
     * methods test.
     */
    private static HomeKeyEventReceiver homeKeyEventReceiver = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action returns without touching the flag.
        if (!TextUtils.equals(intent.getAction(), Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            return;
        }
        String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
        // A close-dialogs broadcast with any other reason, or with none (null never equals the
        // key), leaves the flag as it is.
        if (TextUtils.equals(reason, SYSTEM_DIALOG_REASON_HOME_KEY) && YuPaiApplication.getInstance() != null) {
            YuPaiApplication.getInstance().setIsPressHome(true);
        }
    }

    /**
     * Starts listening; a second call before unregistering changes nothing.
     */
    public static void registerHomeKeyEventReceiver(Context context) {
        if (homeKeyEventReceiver != null) {
            return;
        }
        homeKeyEventReceiver = new HomeKeyEventReceiver();
        context.registerReceiver(homeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    /**
     * Stops listening; must be given the context that registered.
     */
    public static void unregisterHomeKeyEventReceiver(Context context) {
        if (homeKeyEventReceiver == null) {
            return;
        }
        context.unregisterReceiver(homeKeyEventReceiver);
        // Clearing the field lets a later register call create and register a new receiver.
        homeKeyEventReceiver = null;
    }
}
