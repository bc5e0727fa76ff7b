/*
 * Share outcome callback: errors arrive with their throwable; successes carry a ShareCallType
 * telling share from favorite.
 */
package com.melvavex.share.callbacks;

import com.melvavex.share.enums.ShareCallType;
import com.umeng.socialize.bean.SHARE_MEDIA;

public interface OnShareListener {
    void onError(SHARE_MEDIA share_media, Throwable throwable);
    void onShareSuccessful(SHARE_MEDIA platform, ShareCallType shareCallType);
}
