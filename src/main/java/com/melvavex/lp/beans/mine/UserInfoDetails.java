/*
 * Holds another user's id, username, avatar and whether the current user follows them.
 */
package com.melvavex.lp.beans.mine;

/**
 * 
 * @ClassName: UserInfoDetails
 * @Description:个人信息详情
 */
public class UserInfoDetails {
    /**
     * Defaults to 0 when absent.
     */
    private int userId;         //用户ID
    private String username;    //用户名
    private String litpic;      //头像
    /**
     * An int flag; an absent value reads as 0, and only the value the caller compares against
     * decides what counts as following.
     */
    private int isAttention;    //当前用户是否已关注

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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
        // An absent avatar yields "".
        if (litpic == null) {
            litpic = "";
        }
        return litpic;
    }

    public void setLitpic(String litpic) {
        this.litpic = litpic;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }
}
