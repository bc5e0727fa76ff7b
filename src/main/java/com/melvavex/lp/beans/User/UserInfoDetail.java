package com.melvavex.lp.beans.User;

/**
 * Nested in UserInfoDetailBean; a fresh instance has every field at zero.
 */
public class UserInfoDetail {
    private int userId;
    private int username;
    private int isAttention;
    private int commodityCount;
    private int litpic;
}
