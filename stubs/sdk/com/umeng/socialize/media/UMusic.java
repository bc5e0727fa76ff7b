/*
 * Stand-in for com.umeng.socialize.media.UMusic of the Umeng share SDK (not served). The app uses
 * it only as a field type (com.melvavex.share.beans.ShareBean).
 */
package com.umeng.socialize.media;

/**
 * A piece of music to share.
 */
public class UMusic {
}
