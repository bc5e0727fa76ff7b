/*
 * Wraps the list of followed users; the getter always returns a list.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MyCollextUsersBean extends BaseBean {
    private List<MyCollextUsersItem> userList;

    public List<MyCollextUsersItem> getUserList() {
        // The created empty list is stored, so callers can iterate the result without a null
        // check.
        if (userList == null) {
            userList = new ArrayList<>();
        }
        return userList;
    }

    public void setUserList(List<MyCollextUsersItem> userList) {
        this.userList = userList;
    }
}
