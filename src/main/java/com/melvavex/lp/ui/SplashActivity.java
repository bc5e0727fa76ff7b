package com.melvavex.lp.ui;

import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.melvavex.basicfun.BaseActivity;
import com.melvavex.core.utils.AppInfoUtils;
import com.melvavex.core.utils.SharedPrefUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.caches.GeneralDataCache;
import com.melvavex.resources.RedirectUtils;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_view);
        // Uses the application context, because this activity finishes right away.
        PushManager.getInstance().initialize(this.getApplicationContext());
        GeneralDataCache.setDeviceInfo(AppInfoUtils.getDeviceInfo(this));
        // A missing preference counts as true, so a first launch goes to the guide page.
        // RegisterActivity and the guide's last page write false under this key, so later launches
        // go to Main.
        boolean isFirstStart = SharedPrefUtils.getPrefBoolean(this, "864463844", true);
        if (isFirstStart) {
            RedirectUtils.startActivity(this, GuidePageActivity.class);
            // Finished in both branches, so Back never returns to the splash screen.
            RedirectUtils.finishActivity(SplashActivity.this);
        } else {
            RedirectUtils.startActivity(this, Main.class);
            RedirectUtils.finishActivity(SplashActivity.this);
        }
    }
}
