/*
 * Holds a screen's pre-profit list. It keeps the items behind the "borrowList" data set, offers
 * refresh, and sets the list type, the list widget ID and the data-source name in initListView
 * before handing over to BasePresentationModel.initListView.
 */
package com.melvavex.lp.viewModels;

import android.view.View;

import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.PreProfitItem;
import com.melvavex.lp.databinding.BasePresentationModel;
import com.melvavex.lp.enums.ListViewType;

import java.util.ArrayList;
import java.util.List;

import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;

/**
 * Presentation Model,用于列表界面
 */

@PresentationModel
public class PreProfitListPresentationModel extends BasePresentationModel {
    public PreProfitListPresentationModel() {

    }

    private List<PreProfitItem> borrowList = null;

    @ItemPresentationModel(PreProfitListItemPresentationModel.class)
    public List<PreProfitItem> getBorrowList() {
        // A null list is reported as a new empty list, so callers always get a List. That empty
        // list is not stored, so anything added to it is lost.
        return borrowList == null ? new ArrayList<PreProfitItem>() : borrowList;
    }

    public void setBorrowList(List<PreProfitItem> borrowList) {
        this.borrowList = borrowList;
    }


    /**
     * Refreshes by the stored data-source name, which initListView sets to "borrowList"; this
     * class sets no name before initListView has run.
     */
    public void refresh() {
        // 刷新列表数据源
        refreshOrNotifyChange(getDataSourcePropertyName());
    }

    /**
     * The three settings come before super.initListView, so the list type, widget ID and
     * data-source name are already in place when the base class handles contentView.
     */
    @Override
    public void initListView(View contentView, boolean becauseOfSaveInstance) {
        // 配置列表类型.
        setListViewType(ListViewType.XRefreshListView);
        // 配置列表ID,列表的View的唯一ID
        setListViewID(R.id.screen_commodity_recycler_view);
        // 配置数据源,数据源就是列表依赖的数据集合ViewModel属性名称
        setDataSourcePropertyName("borrowList");
        // 调用父类的initListView方法
        super.initListView(contentView, becauseOfSaveInstance);
    }
}
