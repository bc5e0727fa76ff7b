/*
 * Static helpers build full image and page URLs, load avatars, make share images, style tag
 * labels, cache the push client id, clear user data on logout and open the first screens. The URL
 * helpers share one rule: a value that passes the Url rule is used as it is, and anything else is
 * treated as relative and joined onto a base address from the application's current service
 * address. Relative image paths use the image base and relative page paths use the html base.
 * getClientId polls the push SDK and stores what it finds in UserDataCache, so later calls read
 * the id from the cache instead.
 */
package com.melvavex.lp.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.igexin.sdk.PushManager;
import com.melvavex.basicfun.utils.BaseCommonUtils;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.core.enums.RuleParams;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.tagtext.TagItemProperties;
import com.melvavex.core.tagtext.TagPosition;
import com.melvavex.core.tagtext.TagTextView;
import com.melvavex.core.utils.PathsUtils;
import com.melvavex.core.utils.SharedPrefUtils;
import com.melvavex.core.utils.ValidUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.YuPaiApplication;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.enums.ServiceAddress;
import com.melvavex.lp.ui.GuidePageActivity;
import com.melvavex.lp.ui.Main;
import com.melvavex.resources.CircleImageView;
import com.melvavex.resources.GlideProcess;
import com.melvavex.resources.RedirectUtils;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共方法类
 */
public class CommonUtils extends BaseCommonUtils {

    /**
     * 获取图片URL
     *
     * @param imgUrl   是相对路径
     * @param suffixType 图片裁剪规则后缀
     * @return
     */
    public static String getImgUrlFormat(String imgUrl, String suffixType) {

        // The base is read on every call, so the result follows whatever service address the
        // application holds at that moment; the three-argument overload from BaseCommonUtils
        // builds the result from the base, the path and the suffix.
        String baseImgUrl = YuPaiApplication.getInstance().getServiceAddress().getImgUrl();

        return getImgUrlFormat(baseImgUrl,imgUrl, suffixType);
    }

    /**
     * 获取图片完整Url
     * @param relativeUrl
     * @return
     */
    public static String getReverseImgUrl(String relativeUrl){
        // Despite the name baseHtmlUrl, this holds the image base address, not the html one; the
        // two-argument overload from BaseCommonUtils builds the result.
        String baseHtmlUrl=YuPaiApplication.getInstance().getServiceAddress().getImgUrl();

        return getReverseImgUrl(baseHtmlUrl,relativeUrl);
    }

    /**
     * 绑定用户头像
     *
     * @param circleImageView 需要绑定的CircleImageView控件
     * @param photoSize    头像的边长
     */
    public static void bindAvartarView(ImageView circleImageView, int photoSize, String photoUrl) {

        // A value that passes the Url rule is loaded directly, and any other value is first
        // resolved by getRawImgUrlFormat. Both branches pass the same size for width and height
        // and half of it as the corner value, so 64 gives 32, and 65 also gives 32 through integer
        // division. The default head image is passed as the placeholder.
        if (ValidUtils.valid(RuleParams.Url.getValue(), photoUrl))//如果头像地址是Url,则绑定显示
        {
            GlideProcess.load(
                    circleImageView.getContext(),
                    ImgRuleType.GeometricRoundedCornersForWidth,
                    photoUrl,
                    R.mipmap.default_user_head,
                    photoSize,
                    photoSize,
                    photoSize / 2,
                    circleImageView);

        } else {

            String imgUrl = getRawImgUrlFormat(photoUrl);

            GlideProcess.load(
                    circleImageView.getContext(),
                    ImgRuleType.GeometricRoundedCornersForWidth,
                    imgUrl,
                    R.mipmap.default_user_head,
                    photoSize,
                    photoSize,
                    photoSize / 2,
                    circleImageView);
        }
    }
    /**
     * Null or empty input becomes an empty string, and a value that passes the Url rule is
     * returned unchanged. Anything else is joined onto the image base with PathsUtils.combine;
     * unlike getImgUrlFormat, no crop suffix is added.
     */
    public static String getRawImgUrlFormat(String imgUrl)
    {
        if (TextUtils.isEmpty(imgUrl)) {

            imgUrl = "";

        } else if (!ValidUtils.valid(RuleParams.Url.getValue(), imgUrl)) {

            imgUrl = PathsUtils.combine(YuPaiApplication.getInstance().getServiceAddress().getImgUrl(), imgUrl);
        }
        return imgUrl;
    }


    /**
     * When the cached id is empty, this asks PushManager again up to six times, sleeping 100 ms
     * before each try, so the calling thread can block for about 600 ms. tryCount goes from 0 to 6
     * and the loop stops once it passes 5. If every try fails, the last value read is returned,
     * which may be empty or null.
     */
    public static String getClientId() {

        String pushClientId = UserDataCache.getCacheUserInfo().getPushClientId();

        if (TextUtils.isEmpty(pushClientId)) {

            int tryCount = 0;

            do {
                try {
                    //第一次还未获取到clientId，在等待100毫秒后，再次尝试获取
                    Thread.sleep(100);

                    pushClientId = PushManager.getInstance().getClientid(YuPaiApplication.getInstance());

                    tryCount++;

                } catch (InterruptedException e) {
                    // An interrupted sleep is only logged and does not raise tryCount, so that
                    // attempt is simply repeated.
                    Logger.L.debug("Thread.sleep error:", e);
                }

            } while (TextUtils.isEmpty(pushClientId) && tryCount <= 5);

            //第6次尝试还未获取到用户ClientId,则返回空
            if (!TextUtils.isEmpty(pushClientId)) {

                // Caching the found id lets the next call return at once without polling.
                UserDataCache.setPushClientId(pushClientId);

            }
        }

        return pushClientId;
    }

    public static void logoutProcess(android.app.Activity activityContext) {

        // In this method, logging out consists only of clearing the cached user info in
        // UserDataCache.
        UserDataCache.clearCacheUserInfo();
    }

    // 利用标签创建文本
    public static void setTagText(android.content.Context context, TagTextView textview, String tagValue, int backGroundColor, int textSize, int textColor) {

        // textColor is a color resource id, read as a color state list. The line height is set to
        // the text size, so lines of text are packed at the font size.
        textview.setTextColor(context.getResources().getColorStateList(textColor));
        textview.setTextSize(textSize);
        textview.setLineHeight(textSize);

        // A non-empty tagValue becomes a single tag before the text: white text at size 12 on the
        // given background, spaced 10 from the text. Null or empty passes null to setTagItems,
        // which clears a tag set by an earlier call on the same view.
        if (!TextUtils.isEmpty(tagValue)) {
            List< TagItemProperties> tags = new ArrayList<TagItemProperties>();

            textview.setTagAndTextSpacing(10);
            textview.setTagTextSize(12);
            textview.setTagItemBackgroundResource(backGroundColor);
            textview.setTagTextColor(context.getResources().getColor(R.color.white_color));
            textview.setTagPosition(TagPosition.Start);

            TagItemProperties item = new TagItemProperties(tagValue);
            tags.add(item);

            textview.setTagItems(tags);
        } else {
            textview.setTagItems(null);
        }

    }

    /**
     * 绑定用户头像
     *
     * @param circleImageView 需要绑定的CircleImageView控件
     * @param photoSize    头像的边长
     */
    public static void bindAvartarView(CircleImageView circleImageView, int photoSize, String photoUrl) {

        // This overload takes the same steps as the ImageView one: a Url-rule value loads as it
        // is, anything else goes through getRawImgUrlFormat, and half the size is passed as the
        // corner value.
        if (ValidUtils.valid(RuleParams.Url.getValue(), photoUrl))//如果头像地址是Url,则绑定显示
        {
            GlideProcess.load(
                    circleImageView.getContext(),
                    ImgRuleType.GeometricRoundedCornersForWidth,
                    photoUrl,
                    R.mipmap.default_user_head,
                    photoSize,
                    photoSize,
                    photoSize / 2,
                    circleImageView);

        } else {
            String imgUrl = getRawImgUrlFormat(photoUrl);

            GlideProcess.load(
                    circleImageView.getContext(),
                    ImgRuleType.GeometricRoundedCornersForWidth,
                    imgUrl,
                    R.mipmap.default_user_head,
                    photoSize,
                    photoSize,
                    photoSize / 2,
                    circleImageView);
        }
    }

    /**
     * 将相对路径转成完整路径
     * @param relativePath
     * @return
     */
    public static String getFullUrl(String relativePath) {

        // Unlike the image helpers, a relative path here is joined onto the html base address. A
        // value that already passes the Url rule is returned as it is.
        if (!ValidUtils.valid(RuleParams.Url.getValue(), relativePath)) {

            ServiceAddress address = YuPaiApplication.getInstance().getServiceAddress();

            return PathsUtils.combine(address.getHtmlUrl(), relativePath);// 相对路径

        }

        return relativePath;
    }
    /**
     * 获取当前锁友的一个头像图片显示对象
     *
     * @param photoUrl
     * @return
     */
    public static UMImage getUMImage(Context context, String photoUrl, int imageSize) {

        UMImage image = null;

        //如果拿到的头像时空或者不是完全的路径URL,则直接返回YuPai的APPlogo作为锁友头像使用
        if (TextUtils.isEmpty(photoUrl) || !ValidUtils.valid(RuleParams.Url.getValue(), photoUrl)) {
            image = new UMImage(context, R.mipmap.app_logo);
        } else {
            String imageUrl = getImgUrlFormat(photoUrl, ImgRuleType.GeometricForWidth.getRule());

            // getImgUrlFormat uses the width crop rule, and String.format then fills imageSize
            // into the result. This relies on the formatted URL holding a placeholder for the
            // size.
            imageUrl = String.format(imageUrl, imageSize);

            image = new UMImage(context, imageUrl);
        }

        return image;
    }


    /**
     * 进入系统
     */
    public static void enterIntoSystem(Activity activity)
    {
        // The preference defaults to true when it has never been written; this method reads it but
        // does not write it.
        boolean isFirst = SharedPrefUtils.getPrefBoolean(activity, "864463844", true);

        // Both branches open Main and broadcast the same reset bundle. The first-run branch also
        // starts GuidePageActivity, after Main.
        if (isFirst) {
            //进入主页
            RedirectUtils.startActivity(activity, Main.class);

            //重置用户界面
            Bundle resetBundle = new Bundle();
            // The reset broadcast carries a true boolean and an int 0 under numeric-string keys,
            // so receivers must read the same keys.
            resetBundle.putBoolean("1087764233", true);
            resetBundle.putInt("59909189", 0);
            RedirectUtils.sendBroadcast(activity, resetBundle);

            //进入APP第一次启动页
            RedirectUtils.startActivity(activity, GuidePageActivity.class);

        } else {

            //进入主页
            RedirectUtils.startActivity(activity, Main.class);

            //重置用户界面
            Bundle resetBundle = new Bundle();
            resetBundle.putBoolean("1087764233", true);
            resetBundle.putInt("59909189", 0);
            RedirectUtils.sendBroadcast(activity, resetBundle);

        }
    }
}
