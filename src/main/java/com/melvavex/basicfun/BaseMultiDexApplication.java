/*
 * Installs MultiDex on a background AsyncTask when its base context is first attached, then runs a
 * subclass hook there; later attachments install synchronously.
 */
package com.melvavex.basicfun;

import android.content.Context;
import android.os.AsyncTask;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.melvavex.core.logger.Logger;

public class BaseMultiDexApplication extends MultiDexApplication {

    protected boolean isFirstLaunch = true;

    protected void onDoWorkingAsyncTask(){}

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // A new instance starts with this true, so its first attach starts the task instead of
        // installing here.
        if (isFirstLaunch){
            isFirstLaunch = false;

            new WorkingAsyncTask().execute();
        }else {
            MultiDex.install(base);
        }
    }

    private class WorkingAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                MultiDex.install(getApplicationContext());

                // Subclass hook, run on the background thread after install; its exceptions are
                // only logged.
                onDoWorkingAsyncTask();
            }catch (Exception ex){
                Logger.L.error("working process error:",ex);
            }
            return null;
        }
    }
}
