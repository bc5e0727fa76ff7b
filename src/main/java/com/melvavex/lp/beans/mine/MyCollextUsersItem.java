/*
 * Holds one followed user's id, username and avatar, with both strings read back as "" when
 * absent.
 */
package com.melvavex.lp.beans.mine;

/**
 * One followed user of MyCollextUsersBean; id is that user's id.
 */
public class MyCollextUsersItem {
    /**
     * Defaults to 0 when absent.
     */
    private int id;
    private String username;
    private String litpic;      //头像

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        // null becomes a stored "", so a missing name renders as empty text.
        if (username == null) {
            username = "";
        }
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLitpic() {
        // An absent avatar yields "", not null.
        if (litpic == null) {
            litpic = "";
        }
        return litpic;
    }

    public void setLitpic(String litpic) {
        this.litpic = litpic;
    }
}
