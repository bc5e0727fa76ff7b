/*
 * Opens a share panel with four targets (WeChat, WeChat Moments, QQ and Qzone) through Umeng's
 * ShareAction. The share carries the app icon, a title, a text and an invite link built from the
 * cached user's id. shareProcess stores the activity it receives, and umShareListener uses that
 * stored activity for its result toasts, so the toasts go to whichever activity called last. Any
 * exception while the share is being built is logged and swallowed, and in that case the panel is
 * not opened.
 */
package com.melvavex.lp.ui.mine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.resources.dialog.LoadingDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class PlatformProcess {
    private int platformId=0;
    /**
     * Set by shareProcess and read by the share callbacks. It holds the activity from the most
     * recent call.
     */
    private Activity activity=null;
    private LoadingDialog mloading = new LoadingDialog();


    /**
     * 第三方分享处理
     * @param activity
     */
    public void shareProcess(Activity activity){
        // The activity is stored first, so the listener has a context even when a later step
        // throws.
        try {
            this.activity=activity;
            //列表显示分享平台
            SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE};
            //获取分享图标
            Bitmap bitmap= BitmapFactory.decodeResource(activity.getResources(), R.mipmap.appicon);
            //分享图标
            UMImage umImage = new UMImage(activity,bitmap);
            //分享邀请注册链接
            new ShareAction(activity).setDisplayList(displaylist).
                    withTitle("邀请好友立享1元洗包").
                    withTargetUrl("https://rest.resale.example/share/register.html?inviteId="+UserDataCache.getCacheUserInfo().getUserId()).
                    withMedia(umImage).
                    withText("海量优质闲余名品，专业鉴真正品保证，呆萌价格欢畅热卖，注册立享1元洗包！").
                    setListenerList(umShareListener).open();
        } catch (Exception e) {
            // Logs the failure without telling the user, so the panel simply does not appear.
            Logger.L.error("platform process error:",e);
        }
    }


    /**
     * 第三方分享回调函数
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The platform is turned into text through string concatenation, so the toast shows
            // its enum name.
            ToastUtils.showShort(activity, platform + " 分享成功", Toast.LENGTH_SHORT);

        }//分享失败
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The Throwable is not shown or logged here, so the user only sees that the share
            // failed.
            ToastUtils.showShort(activity, platform + " 分享失败", Toast.LENGTH_SHORT);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort(activity, platform + " 分享取消", Toast.LENGTH_SHORT);
        }
    };

}
