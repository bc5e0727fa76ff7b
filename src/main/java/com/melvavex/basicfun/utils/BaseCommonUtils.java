/*
 * Static helpers that build image and page urls from a base address and a relative path, read the
 * distribution channel from the manifest, and announce a network change. Both url helpers share
 * one rule: input matching the RuleParams.Url pattern is treated as complete, and anything else is
 * joined onto the base with PathsUtils.combine. The channel lookup goes through BaseApplication's
 * instance and falls back to the caller's default on every failure.
 */
package com.melvavex.basicfun.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.melvavex.basicfun.BaseApplication;
import com.melvavex.core.enums.RuleParams;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.PathsUtils;
import com.melvavex.core.utils.ValidUtils;
import com.melvavex.resources.RedirectUtils;

/**
 * 公共方法基类
 */
public class BaseCommonUtils {

    /**
     * 获取图片URL
     * A relative path is joined onto baseImgUrl and the cropping rule suffix is appended; a value
     * that is already a full Url keeps its host. Null or empty input gives an empty string.
     * @param baseImgUrl   图片服务地址
     * @param imgUrl       相对路径
     * @param suffixType   图片裁剪规则后缀
     * @return
     */
    public static String getImgUrlFormat(String baseImgUrl, String imgUrl, String suffixType) {
        if (TextUtils.isEmpty(imgUrl)) {
            return "";
        }
        String url = ValidUtils.valid(RuleParams.Url.getValue(), imgUrl) ? imgUrl : PathsUtils.combine(baseImgUrl, imgUrl);
        // The suffix is appended with no separator and with no check for an existing query, so it
        // must arrive already formatted, for example a filled ImgRuleType rule.
        if (!TextUtils.isEmpty(suffixType)) {
            url = url + suffixType;
        }
        return url;
    }

    /**
     * 获取图片完整Url
     * Joins a relative path onto baseHtmlUrl; a full Url comes back unchanged and null or empty
     * input as an empty string.
     * @param baseHtmlUrl  服务地址
     * @param relativeUrl  相对路径
     * @return
     */
    public static String getReverseImgUrl(String baseHtmlUrl, String relativeUrl) {
        if (TextUtils.isEmpty(relativeUrl)) {
            return "";
        }
        if (ValidUtils.valid(RuleParams.Url.getValue(), relativeUrl)) {
            return relativeUrl;
        }
        return PathsUtils.combine(baseHtmlUrl, relativeUrl);
    }

    /**
     * 获取渠道名称
     * Reads the market channel from the manifest's application meta-data "UMENG_CHANNEL"; when it
     * is missing, or the application is not created yet, defaultChannel is returned.
     * @param defaultChannel  默认渠道
     * @return
     */
    public static String getChannelName(String defaultChannel) {
        try {
            BaseApplication app = BaseApplication.getInstance();
            if (app == null) {
                return defaultChannel;
            }
            // GET_META_DATA is needed for info.metaData to be filled; without it the bundle is
            // null and the default is always returned.
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                // get is used rather than getString because a purely numeric meta-data value is
                // stored as a number, which toString turns back into text.
                Object channel = metaData.get("UMENG_CHANNEL");
                if (channel != null && !TextUtils.isEmpty(channel.toString())) {
                    return channel.toString();
                }
            }
        } catch (Exception ex) {
            // A missing package name or any other failure is logged and falls through to the
            // default.
            Logger.L.error("get channel name error:", ex);
        }
        return defaultChannel;
    }

    /**
     * 发送网络状态变化广播
     * Sent through the project broadcast (RedirectUtils.sendBroadcast) with the network-state flag
     * "411237091" set; receivers check the current state themselves (NetworkUtils.isConnected).
     * lp's Main.receiveRSCResult skips its other flags when this one is set.
     * @param context
     */
    public static void sendNetworkStateBroadcast(Context context) {
        Bundle options = new Bundle();
        options.putBoolean("411237091", true);
        RedirectUtils.sendBroadcast(context, options);
    }
}
