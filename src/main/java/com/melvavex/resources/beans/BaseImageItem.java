/*
 * Holds one url that starts as an empty string; the setter stores whatever it is given.
 */
package com.melvavex.resources.beans;

/**
 * One image of an image strip or preview, by its url.
 */
public class BaseImageItem {
    private String url = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
