/*
 * Plain holder for the values of one notification, with no checks of its own: the int fields start
 * at 0 and the strings at null until set, and every setter stores its value as given.
 */
package com.melvavex.lp.widgets;

/**
 * What one status-bar notification shows: small icon, large icon (logo, 0 for none), ticker,
 * title and text, and the id under which it is posted (a new notification with the same id
 * replaces the shown one).
 */
public class YuPaiNotificationProperties {

    private int icon;
    private int logo;
    private String tickerText;
    private String title;
    private String text;
    /**
     * The id starts at 0 like the other ints, so two notifications that both keep the default
     * share an id, and the later one replaces the earlier.
     */
    private int notificationId;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String getTickerText() {
        return tickerText;
    }

    public void setTickerText(String tickerText) {
        this.tickerText = tickerText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }
}
