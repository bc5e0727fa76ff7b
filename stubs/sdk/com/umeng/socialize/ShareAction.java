/*
 * Stand-in for com.umeng.socialize.ShareAction of the Umeng share SDK (not served).
 * Outcome: open() shows the share board (the platforms of the display list); this build has no
 * platform client (WeChat, QQ...), so picking a platform reports onError(platform, cause) to every
 * listener, as the SDK does when the platform's client is missing. Closing the board reports
 * nothing. Nothing is ever reported as shared, so the title, url, text and image are not kept.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener[] listeners = new UMShareListener[0];

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction setListenerList(UMShareListener... listeners) {
        this.listeners = listeners;
        return this;
    }

    /**
     * Shows the share board.
     */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = displayList[i].toString();
        }
        // A plain AlertDialog listing the enum names takes the place of the SDK's own share board
        // with platform icons.
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SHARE_MEDIA platform = displayList[which];
                        Throwable cause = new IllegalStateException(platform + " client is not available in this build");
                        for (UMShareListener listener : listeners) {
                            if (listener != null) {
                                listener.onError(platform, cause);
                            }
                        }
                    }
                })
                .show();
    }
}
