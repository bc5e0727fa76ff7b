/*
 * Wraps one UserInfoDetail in a BaseBean subclass and never hands out null for it.
 */
package com.melvavex.lp.beans.User;

import com.melvavex.basicfun.beans.BaseBean;

public class UserInfoDetailBean extends BaseBean{
    private UserInfoDetail userInfoDetails;

    /**
     * A null field gets a fresh instance stored in place, so later reads return that same object
     * and edits to it persist.
     */
    public UserInfoDetail getUserInfoDetails() {
        if(userInfoDetails==null){
            userInfoDetails=new UserInfoDetail();
        }
        return userInfoDetails;
    }

    public void setUserInfoDetails(UserInfoDetail userInfoDetails) {
        this.userInfoDetails = userInfoDetails;
    }
}
