/*
 * Callback for a successful authorization step: platform, int type, string data map, and which
 * ShareAuthType request succeeded.
 */
package com.melvavex.share.callbacks;

import com.melvavex.share.enums.ShareAuthType;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface OnShareAuthListener {
    void onAuthSuccessful(SHARE_MEDIA shareMedia, int type, Map<String, String> datas, ShareAuthType authType);
}
