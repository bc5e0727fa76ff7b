/*
 * Shows the user's nursing orders one page at a time, passing the "index" argument, as a string,
 * with each request. onCreateView inflates a layout bound to the presentation model and binds the
 * views, and onViewCreated registers the list listener. A refresh or load-more from that listener
 * calls MineService.requestMyNursingList with a page number of 10 items. The service's success
 * callback replaces or extends the model's order list and switches between the list and the empty
 * layout; its completion callback calls initRL on the list. View fields are nulled in
 * onDestroyView, so callbacks arriving later check them first.
 */
package com.melvavex.lp.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavex.basicfun.BaseFragment;
import com.melvavex.basicfun.enums.ListStateEnum;
import com.melvavex.core.utils.ConvertUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.MyNurstingItemBean;
import com.melvavex.lp.beans.mine.MyNurstingListBean;
import com.melvavex.lp.databinding.BinderInstance;
import com.melvavex.lp.databinding.OnBinderListViewListener;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.viewModels.MyNurstingListAllPresentationModel;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.xlistview.XRefreshListView;

import java.util.List;

import org.robobinding.widget.adapterview.ItemClickEvent;

/**
 * 全部订单
 */
public class MyNursingListAllFragment extends BaseFragment {

    @Bind(R.id.favorite_none_layout)
    LinearLayout favoriteNoneLayout;
    @Bind(R.id.myNursing_fragment_xlist)
    XRefreshListView myNursingFragmentXlist;

    private BinderInstance mBinderInstance = new BinderInstance();

    /**
     * Holds the order list the bound list view shows; item clicks index into it, and success
     * callbacks replace or extend it.
     */
    private MyNurstingListAllPresentationModel allPresentationModel = new MyNurstingListAllPresentationModel();

    /**
     * The index is kept in the arguments Bundle, and every request reads it back with
     * getArguments().getInt("index").
     */
    public static MyNursingListAllFragment newInstance(int index) {
        MyNursingListAllFragment newFragment = new MyNursingListAllFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    private OnBinderListViewListener binderListViewListener = new OnBinderListViewListener() {
        @Override
        public void onItemClickListener(ItemClickEvent event) {
            super.onItemClickListener(event);
            // The event id becomes a position in the model's list and must be within its bounds,
            // e.g. id 2 opens the third order.
            MyNurstingItemBean item = allPresentationModel.getNursingOrderList().get(ConvertUtils.toInt(event.getId()));
            Bundle bundle = new Bundle();
            bundle.putInt("id", item.getId());
            RedirectUtils.startActivity(getActivity(), MyNurstingDetailActivity.class, bundle);
        }

        @Override
        public void onListLoadMore() {
            super.onListLoadMore();
            // Load more advances the page before requesting, e.g. from 1 to 2, and sends an empty
            // reqKey so the success callback appends instead of replacing.
            currPageIndex += 1;
            mineService.requestMyNursingList(getActivity(), getArguments().getInt("index") + "", currPageIndex, 10, "");
        }

        @Override
        public void onListRefresh() {
            super.onListRefresh();
            // getCurrPageIndex runs first so currPageIndex holds whatever page it leaves, and the
            // Refresh key makes the success callback replace the list.
            getCurrPageIndex();
            mineService.requestMyNursingList(getActivity(), getArguments().getInt("index") + "", currPageIndex, 10, ListStateEnum.Refresh.getValue());
        }
    };

    private MineService mineService = new MineService() {
        @Override
        protected void onRequestNurstingListSuccessful(MyNurstingListBean mynursinglistbean, String reqKey) {
            super.onRequestNurstingListSuccessful(mynursinglistbean, reqKey);
            List<MyNurstingItemBean> NursingList = mynursinglistbean.getNursingOrderList();
            // A page counts as data only when it is non-null with at least one item; otherwise the
            // empty layout is shown and the model keeps its current items.
            if (NursingList != null && NursingList.size() > 0) {
                // Visibility changes are skipped once the views are unbound, but the model below
                // is still updated.
                if (myNursingFragmentXlist != null) {
                    myNursingFragmentXlist.setVisibility(View.VISIBLE);
                    favoriteNoneLayout.setVisibility(View.GONE);
                }
                // Only a reqKey equal to the Refresh value replaces the list; any other key, such
                // as the empty one from load more, appends this page.
                if (TextUtils.equals(reqKey, ListStateEnum.Refresh.getValue())) {
                    allPresentationModel.setNursingOrderList(NursingList);
                } else {
                    allPresentationModel.getNursingOrderList().addAll(NursingList);
                }
            } else if (myNursingFragmentXlist != null) {
                myNursingFragmentXlist.setVisibility(View.GONE);
                favoriteNoneLayout.setVisibility(View.VISIBLE);
            }
            // Runs on every success, empty pages included, so the bound list redraws from the
            // model.
            allPresentationModel.refresh();
        }

        @Override
        protected void onRequestCompleted() {
            // Uses a bound view, which is null once onDestroyView has cleared the fields.
            if (myNursingFragmentXlist != null) {
                myNursingFragmentXlist.initRL();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is bound to the presentation model, and ButterKnife.bind must follow on the
        // same view to fill the two fields.
        View view = mBinderInstance.getContentView(getActivity(), R.layout.mynursing_fragemnt_layout, allPresentationModel, true);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is set after binding so list events reach binderListViewListener;
        // pull-to-load is turned off and pull-to-refresh on.
        allPresentationModel.setOnBinderListViewListener(binderListViewListener);
        myNursingFragmentXlist.setPullLoadEnable(false);
        myNursingFragmentXlist.setEnableSliding(false);
        myNursingFragmentXlist.setPullRefreshEnable(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears both view fields, which the service callbacks test before touching views.
        ButterKnife.unbind(this);
    }


}
