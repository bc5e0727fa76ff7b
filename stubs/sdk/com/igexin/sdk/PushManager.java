/*
 * Stand-in for the Getui push SDK's com.igexin.sdk.PushManager, which is not served by any
 * public repository. It only gives the app its push client id: an id made once per install (a
 * random UUID without dashes) and kept in the app's SharedPreferences, so it stays the same
 * across starts until the app data is cleared. No pushes are received. Only the members the app
 * calls exist, and none of them throws.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    private static final String PREFS_NAME = "igexin_push_stand_in";
    private static final String CLIENT_ID_KEY = "client_id";

    private static PushManager instance = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return instance;
    }

    /**
     * Starts the push service; here it makes sure the client id exists.
     */
    public void initialize(Context context) {
        getClientid(context);
    }

    /**
     * The install's client id, made on first use. Null when no context is available yet.
     */
    public synchronized String getClientid(Context context) {
        try {
            if (context == null) {
                return null;
            }
            SharedPreferences prefs = context.getApplicationContext() != null
                    ? context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String clientId = prefs.getString(CLIENT_ID_KEY, null);
            if (clientId == null || clientId.length() == 0) {
                // The real SDK gets this id from the Getui server after registration and can
                // return null until then; here it is made locally at once.
                clientId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(CLIENT_ID_KEY, clientId).commit();
            }
            return clientId;
        } catch (Exception e) {
            return null;
        }
    }
}
