/*
 * Mutable holder for version-update settings, passed as one object instead of separate arguments.
 * Fields keep their defaults (false, 0, empty) until their setters are called.
 */
package com.melvavex.basicfun.rxlib.update;

import android.app.Activity;

/**
 * 类描述：更新配置参数结构体
 */
public class VersionUpdateProperties {
    private Activity activity = null;
    private boolean isAutoUpdate = false;
    private boolean isCheckUpdatePrompt = false;
    private int appIcon = 0;
    private String checkUpdateUrl = "";

    public VersionUpdateProperties() {

    }

    public Activity getActivity() {
        if (activity == null) {
            activity = new Activity();
        }
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean getIsAutoUpdate() {
        return isAutoUpdate;
    }

    public void setIsAutoUpdate(boolean autoUpdate) {
        isAutoUpdate = autoUpdate;
    }

    public boolean getIsCheckUpdatePrompt() {
        return isCheckUpdatePrompt;
    }

    public void setIsCheckUpdatePrompt(boolean checkUpdatePrompt) {
        isCheckUpdatePrompt = checkUpdatePrompt;
    }

    public int getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(int appIcon) {
        this.appIcon = appIcon;
    }

    public String getCheckUpdateUrl() {
        // A null set through the setter is turned back into an empty string here and stored, so
        // callers never receive null.
        if (checkUpdateUrl == null) {
            checkUpdateUrl = "";
        }
        return checkUpdateUrl;
    }

    public void setCheckUpdateUrl(String checkUpdateUrl) {
        this.checkUpdateUrl = checkUpdateUrl;
    }
}
