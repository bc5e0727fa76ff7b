/*
 * Holds the followed-user list for an XRefreshListView and sets which view and property the base
 * list logic binds to.
 */
package com.melvavex.lp.viewModels;

import android.view.View;

import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.MyCollextUsersItem;
import com.melvavex.lp.databinding.BasePresentationModel;
import com.melvavex.lp.enums.ListViewType;

import java.util.ArrayList;
import java.util.List;

import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;

/**我的关注   列表
 */
@PresentationModel
public class AttentionListPresentationModel extends BasePresentationModel {

    private List<MyCollextUsersItem> userList=null;

    public void setUserList(List<MyCollextUsersItem> userList) {
        this.userList = userList;
    }

    @ItemPresentationModel(AttentionListItemPresentationModel.class)
    public List<MyCollextUsersItem> getUserList() {
        // A null list is replaced by a new empty ArrayList on each call, so before setUserList the
        // binding sees zero rows, never null.
        return userList == null?new ArrayList<MyCollextUsersItem>():userList;
    }

    public void refresh(){
        refreshOrNotifyChange(getDataSourcePropertyName());
    }

    @Override
    public void initListView(View contentView,boolean selectTabHost) {
        setListViewType(ListViewType.XRefreshListView);
        setListViewID(R.id.attention_xlistview);
        setDataSourcePropertyName("userList");
        // The type, view id and data source name are set before super.initListView, so they are
        // already in place when the base method runs.
        super.initListView(contentView,selectTabHost);
    }
}
