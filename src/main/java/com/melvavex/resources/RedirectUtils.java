/*
 * Thin wrappers that build an explicit or action Intent, copy an optional Bundle into it and hand
 * it to an Activity or Context. Overloads without extras pass null, which skips the copy.
 * sendBroadcast looks up its action at run time on the Application object, so it works with any
 * application class that has a public getProjectReceiveAction method.
 */
package com.melvavex.resources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Screen, broadcast and service navigation. Bundles are passed as intent extras, so targets read
 * them with getIntent().getExtras() or getXxxExtra.
 */
public class RedirectUtils {

    public static void startActivity(Activity activity, Class<?> cls) {
        startActivity(activity, cls, null);
    }

    public static void startActivity(Activity activity, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        startActivityForResult(activity, cls, null, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
    }

    /**
     * 发送项目内广播
     * The action is the project receive action the application holds (getProjectReceiveAction of
     * the basic application, which this library cannot name, so it is read by its method name).
     * The broadcast stays inside the app's own package.
     */
    public static void sendBroadcast(Context context, Bundle extras) {
        Intent intent = new Intent(getProjectReceiveAction(context));
        intent.setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.sendBroadcast(intent);
    }

    public static void startService(Context context, Class<?> cls, String action) {
        Intent intent = new Intent(context, cls);
        // The intent names both the service class and an action, so the service receives that
        // action together with the start request.
        intent.setAction(action);
        context.startService(intent);
    }

    private static String getProjectReceiveAction(Context context) {
        Object app = context.getApplicationContext();
        try {
            // getMethod finds only public methods, inherited ones included. A missing method, a
            // failing call and a non-String result all end in the catch.
            return (String) app.getClass().getMethod("getProjectReceiveAction").invoke(app);
        } catch (Exception e) {
            return "";
        }
    }
}
