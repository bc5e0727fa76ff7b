/*
 * Base RoboBinding presentation model that also wires up a pull-to-refresh list found inside the
 * bound view. Callers set the list type, view ID and optional empty view before initListView runs;
 * BinderInstance calls it right after inflating and binding. The list's refresh, load-more, scroll
 * and init-finished events are then forwarded to a single OnBinderListViewListener. Property
 * notifications go through one PresentationModelChangeSupport, where an empty property name
 * refreshes the whole model instead of one property.
 */
package com.melvavex.lp.databinding;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.melvavex.core.logger.Logger;
import com.melvavex.lp.enums.ListViewType;
import com.melvavex.resources.xlistview.OnXListViewInitFinishedListener;
import com.melvavex.resources.xlistview.OnXListViewListener;
import com.melvavex.resources.xlistview.OnXListViewScrollListener;
import com.melvavex.resources.xlistview.XRefreshEmptyView;
import com.melvavex.resources.xlistview.XRefreshListView;

import org.robobinding.presentationmodel.HasPresentationModelChangeSupport;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;
import org.robobinding.property.PropertyChangeListener;
import org.robobinding.widget.adapterview.ItemClickEvent;

public class BasePresentationModel implements HasPresentationModelChangeSupport {

    /**
     * List setup only happens for XRefreshListView; initListView and initRL do nothing for any
     * other type.
     */
    private ListViewType mListViewType = ListViewType.XRefreshListView;

    /**
     * Looked up in initListView, so it must be set before that call; the default 0 is passed to
     * findViewById as is.
     */
    private int listViewID = 0;
    /**
     * Only stored and returned; nothing in this class reads it.
     */
    private String dataSourcePropertyName = "";

    /**
     * Set by initListView when the ID resolves; otherwise it stays null, which initRL checks
     * before use.
     */
    private XRefreshListView mrlv = null;

    private OnBinderListViewListener mOnBinderListViewListener = null;

    private View emptyContentView = null;

    public void setListViewType(ListViewType mListViewType) {
        this.mListViewType = mListViewType;
    }

    public void setListViewID(int listViewID) {
        this.listViewID = listViewID;
    }

    public String getDataSourcePropertyName() {
        return dataSourcePropertyName;
    }

    public void setDataSourcePropertyName(String dataSourcePropertyName) {
        this.dataSourcePropertyName = dataSourcePropertyName;
    }

    public void setOnBinderListViewListener(OnBinderListViewListener l) {
        this.mOnBinderListViewListener = l;
    }

    public void setEmptyContentView(View emptyview) {
        emptyContentView = emptyview;
    }

    /**
     * The list calls this when its own initialization finishes, so initRL runs against a ready
     * list rather than at bind time.
     */
    private OnXListViewInitFinishedListener lstInitListener = new OnXListViewInitFinishedListener() {
        @Override
        public void onInitFinished() {
            initRL();
        }
    };

    /**
     * Shared by the list and the empty view, so refresh and load-more from either reach the same
     * OnBinderListViewListener; events are dropped while no listener is set.
     */
    private OnXListViewListener lstViewListener = new OnXListViewListener() {
        @Override
        public void onRefresh() {
            if (mOnBinderListViewListener != null) {
                mOnBinderListViewListener.onListRefresh();
            }
        }

        @Override
        public void onLoadMore() {
            if (mOnBinderListViewListener != null) {
                mOnBinderListViewListener.onListLoadMore();
            }
        }
    };
    private OnXListViewScrollListener lstViewScrollListener = new OnXListViewScrollListener() {

        @Override
        public void onLastVisibleItem(int lastvisible) {
            if (mOnBinderListViewListener != null) {
                mOnBinderListViewListener.onListLastVisibleItem(lastvisible);
            }
        }

        @Override
        public void onScrollPosition(int visible) {
            if (mOnBinderListViewListener != null) {
                mOnBinderListViewListener.onListScrollPosition(visible);
            }
        }
    };
    private PresentationModelChangeSupport changeSupport = new PresentationModelChangeSupport(this);

    @Override
    public PresentationModelChangeSupport getPresentationModelChangeSupport() {
        return changeSupport;
    }

    public void notifyPropertyChange(String propertyName) {
        changeSupport.firePropertyChange(propertyName);
    }

    /**
     * TextUtils.isEmpty is true for null as well as "", so both refresh every bound property; a
     * name such as "items" fires a change for that one property only.
     */
    public void refreshOrNotifyChange(String propertyName) {
        if (TextUtils.isEmpty(propertyName))
            changeSupport.refreshPresentationModel();
        else
            notifyPropertyChange(propertyName);
    }

    public void refreshOrNotifyChange() {
        refreshOrNotifyChange("");
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(propertyName, listener);
    }

    public void initListView(View contentView, boolean autoPullDown) {
        try {
            if (contentView != null && mListViewType == ListViewType.XRefreshListView) {
                mrlv = (XRefreshListView) contentView.findViewById(listViewID);
                if (mrlv != null) {
                    // Load-more is enabled, but its footer starts hidden and sliding is turned
                    // off.
                    mrlv.setPullLoadEnable(true);
                    mrlv.setEnableSliding(false);
                    mrlv.setAutoPullDown(autoPullDown);
                    mrlv.setPullLoadVisible(false);
                    mrlv.setOnXListViewInitFinishedListener(lstInitListener);
                    mrlv.setXListViewListener(lstViewListener);
                    mrlv.setOnXListViewScrollListener(lstViewScrollListener);

                    // The empty content is wrapped in an XRefreshEmptyView that fills the list's
                    // parent and starts GONE; setEmptyView then leaves its visibility to the list.
                    // The parent is cast to ViewGroup, so a list without a ViewGroup parent throws
                    // here.
                    if (emptyContentView != null) {
                        XRefreshEmptyView view = new XRefreshEmptyView(contentView.getContext());
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        view.setXRefreshListener(lstViewListener);
                        view.addContentView(emptyContentView);
                        view.setVisibility(View.GONE);
                        ((ViewGroup) mrlv.getParent()).addView(view);
                        mrlv.setEmptyView(view);
                    }
                }
            }
        } catch (Exception e) {
            Logger.L.error("initListView error:", e);
        }
    }

    public void initRL() {
        if (mListViewType == ListViewType.XRefreshListView && mrlv != null) {
            mrlv.initRL();
        }
    }

    public void onItemClickListener(final ItemClickEvent itemClickEvent) {
        if (mOnBinderListViewListener != null)
            mOnBinderListViewListener.onItemClickListener(itemClickEvent);
    }
}
