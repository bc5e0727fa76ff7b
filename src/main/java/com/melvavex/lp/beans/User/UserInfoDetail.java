package com.melvavex.lp.beans.User;

/**
 * Nested in UserInfoDetailBean; a fresh instance has its numbers at zero and its texts null.
 */
public class UserInfoDetail {
    private int userId;
    private String username;
    private int isAttention;
    private int commodityCount;
    private String litpic;
}
