/*
 * Callback for a successful authorization removal, with platform, int type and string data.
 */
package com.melvavex.share.callbacks;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface OnShareDeleteAuthListener {
    void onDeleteAuthSuccessful(SHARE_MEDIA share_media, int type, Map<String, String> datas);
}
