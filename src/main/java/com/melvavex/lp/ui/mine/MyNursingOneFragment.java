/*
 * Shows nursing orders page by page, always requesting with "0" as the first argument to
 * MineService.requestMyNursingList instead of a fragment argument. onCreateView inflates a layout
 * bound to the presentation model and binds the list and empty views, and onViewCreated registers
 * the list listener. Refresh and load-more from that listener request 10 items per page. The
 * success callback replaces or extends the model's list and switches between list and empty
 * layout. The completion callback calls initRL on the list only while the views are bound.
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
import com.melvavex.lp.viewModels.MyNurstingListPresentationModel;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.xlistview.XRefreshListView;

import java.util.List;

import org.robobinding.widget.adapterview.ItemClickEvent;

public class MyNursingOneFragment extends BaseFragment {

    @Bind(R.id.favorite_none_layout)
    LinearLayout favoriteNoneLayout;
    @Bind(R.id.myNursing_fragment_xlist)
    XRefreshListView myNursingFragmentXlist;

    private BinderInstance mBinderInstance = new BinderInstance();

    /**
     * Holds the orders behind the bound list; clicks read from it, and success callbacks replace
     * or extend it.
     */
    private MyNurstingListPresentationModel myNurstingListPresentationModel = new MyNurstingListPresentationModel();

    public static MyNursingListFragment newInstance(int index) {
        MyNursingListFragment newFragment = new MyNursingListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    private OnBinderListViewListener binderListViewListener = new OnBinderListViewListener() {
        @Override
        public void onItemClickListener(ItemClickEvent event) {
            super.onItemClickListener(event);
            // The event id is taken as an int position in the model's list, e.g. id 1 opens the
            // second order.
            MyNurstingItemBean item = myNurstingListPresentationModel.getNursingOrderList().get(ConvertUtils.toInt(event.getId()));
            Bundle bundle = new Bundle();
            bundle.putInt("id", item.getId());
            // Only the order's id goes to the detail activity, under key "id".
            RedirectUtils.startActivity(getActivity(), MyNurstingDetailActivity.class, bundle);
        }

        @Override
        public void onListLoadMore() {
            super.onListLoadMore();
            // Requests the following page, e.g. 2 after 1; the empty reqKey makes the success
            // callback append.
            currPageIndex += 1;
            mineService.requestMyNursingList(getActivity(), "0", currPageIndex, 10, "");
        }

        @Override
        public void onListRefresh() {
            super.onListRefresh();
            // Uses currPageIndex as getCurrPageIndex leaves it; the Refresh key makes the success
            // callback replace the list.
            getCurrPageIndex();
            mineService.requestMyNursingList(getActivity(), "0", currPageIndex, 10, ListStateEnum.Refresh.getValue());
        }
    };

    private MineService mineService = new MineService() {
        @Override
        protected void onRequestNurstingListSuccessful(MyNurstingListBean mynursinglistbean, String reqKey) {
            super.onRequestNurstingListSuccessful(mynursinglistbean, reqKey);
            List<MyNurstingItemBean> NursingList = mynursinglistbean.getNursingOrderList();
            // Any null or empty page shows the empty layout and leaves the model's current items
            // in place.
            if (NursingList != null && NursingList.size() > 0) {
                myNursingFragmentXlist.setVisibility(View.VISIBLE);
                favoriteNoneLayout.setVisibility(View.GONE);
                // The Refresh key replaces the list; any other key appends this page to it.
                if (TextUtils.equals(reqKey, ListStateEnum.Refresh.getValue())) {
                    myNurstingListPresentationModel.setNursingOrderList(NursingList);
                } else {
                    myNurstingListPresentationModel.getNursingOrderList().addAll(NursingList);
                }
            } else {
                myNursingFragmentXlist.setVisibility(View.GONE);
                favoriteNoneLayout.setVisibility(View.VISIBLE);
            }
            // Runs on every success so the bound list redraws from the model.
            myNurstingListPresentationModel.refresh();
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
        // Binds the layout to the presentation model before ButterKnife fills the view fields from
        // it.
        View view = mBinderInstance.getContentView(getActivity(), R.layout.mynursing_fragemnt_layout, myNurstingListPresentationModel, true);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After binding, list events go to binderListViewListener; only pull-to-refresh is
        // enabled.
        myNurstingListPresentationModel.setOnBinderListViewListener(binderListViewListener);
        myNursingFragmentXlist.setPullLoadEnable(false);
        myNursingFragmentXlist.setEnableSliding(false);
        myNursingFragmentXlist.setPullRefreshEnable(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields that onRequestCompleted checks.
        ButterKnife.unbind(this);
    }


}
