/*
 * Stand-in for com.umeng.socialize.utils.ContextUtil of the Umeng share SDK (not served): it hands
 * out the application context. The SDK learns it at start-up; here it is read from the running
 * process (ActivityThread.currentApplication) each time it is asked for.
 */
package com.umeng.socialize.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class ContextUtil {
    private static Application application = null;

    /**
     * The application context, or null if the process has no application yet. A new application
     * (as when a test host starts the app again in the same process) replaces the old one.
     */
    public static Context getContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Application && app != application) {
                application = (Application) app;
                trackActivities(application);
            }
        } catch (Exception ex) {
            // Keeps the application found before, if any.
        }
        return application == null ? null : application.getApplicationContext();
    }

    /**
     * Keeps DeviceConfig.context on the screen in front, as the SDK keeps the context of the screen
     * it works for.
     */
    private static void trackActivities(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                DeviceConfig.context = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                DeviceConfig.context = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (DeviceConfig.context == activity) {
                    DeviceConfig.context = null;
                }
            }
        });
    }
}
