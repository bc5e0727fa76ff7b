/*
 * Wraps one UserInfoDetails object; if none was set, the first getter call builds one with its
 * no-argument constructor and keeps it, so later reads return that same instance.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 
 * @ClassName: UserInfoDetailsBean
 * @Description:人脸识别信息
 */
public class UserInfoDetailsBean extends BaseBean{
    private UserInfoDetails userInfoDetails;   //个人信息详情

    public UserInfoDetails getUserInfoDetails() {
        if(userInfoDetails == null){
            userInfoDetails = new UserInfoDetails();
        }
        return userInfoDetails;
    }

    public void setUserInfoDetails(UserInfoDetails userInfoDetails) {
        this.userInfoDetails = userInfoDetails;
    }
    
    
}
