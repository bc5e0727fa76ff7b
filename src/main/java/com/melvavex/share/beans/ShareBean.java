/*
 * Holds the content of one share: a source title plus optional Umeng image, music and video
 * objects. Setters store values unchecked, null included; sourceTitle starts as an empty string,
 * the media fields as null.
 */
package com.melvavex.share.beans;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;

public class ShareBean {
    private String sourceTitle = "";
    private UMImage image = null;
    private UMusic music = null;
    private UMVideo video = null;

    public String getSourceTitle() {
        return sourceTitle;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public UMImage getImage() {
        return image;
    }

    public void setImage(UMImage image) {
        this.image = image;
    }

    public UMusic getMusic() {
        return music;
    }

    public void setMusic(UMusic music) {
        this.music = music;
    }

    public UMVideo getVideo() {
        return video;
    }

    public void setVideo(UMVideo video) {
        this.video = video;
    }
}
