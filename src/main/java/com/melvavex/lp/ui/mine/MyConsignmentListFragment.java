/*
 * Shows one page of consignment items in a pull-to-refresh list backed by a bound presentation
 * model. A listener registered on that model turns refresh, load-more and item-click events into
 * calls here. Requests go through a MineService subclass with the tab index from the fragment
 * arguments, the current page, a page size of 10 and a type key. Its success callback replaces the
 * items when the key equals the Refresh value and appends them otherwise, then swaps between the
 * list and the empty layout. The fragment must be built with newInstance, because every request
 * reads the "index" argument.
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
import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.basicfun.enums.ListStateEnum;
import com.melvavex.core.utils.ConvertUtils;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.MyConsignmentItem;
import com.melvavex.lp.beans.mine.MyConsignmentListBean;
import com.melvavex.lp.databinding.BinderInstance;
import com.melvavex.lp.databinding.OnBinderListViewListener;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.viewModels.MyConsignmentListPresentationModel;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.xlistview.XRefreshListView;

import java.util.List;

import org.robobinding.widget.adapterview.ItemClickEvent;

public class MyConsignmentListFragment extends BaseFragment {

    /**
     * Filled by the generated view binder during onCreateView and nulled again in onDestroyView.
     */
    @Bind(R.id.consignment_fragment_xlist)
    XRefreshListView consignmentFragmentXlist;
    @Bind(R.id.favorite_none_layout)
    LinearLayout favoriteNoneLayout;

    private BinderInstance mBinderInstance = new BinderInstance();

    /**
     * 实例化对象
     */
    public static MyConsignmentListFragment newInstance(int index) {
        MyConsignmentListFragment newFragment = new MyConsignmentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presentation model is declared below this method, but field initializers run at
        // construction, so it is already set when the view is inflated and bound to it.
        View view = mBinderInstance.getContentView(getActivity(), R.layout.myconsignmentlist_fragment_layout, myConsignmentListPresentationModel, true);
        // Must run before onViewCreated, which uses the list field filled here.
        ButterKnife.bind(this, view);
        return view;
    }

    private MyConsignmentListPresentationModel myConsignmentListPresentationModel = new MyConsignmentListPresentationModel();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Routes the list's refresh, load-more and item-click events to the listener defined
        // below.
        myConsignmentListPresentationModel.setOnBinderListViewListener(binderListViewListener);
        // Only pull-to-refresh is turned on; pull-to-load and sliding are switched off for this
        // list.
        consignmentFragmentXlist.setPullLoadEnable(false);
        consignmentFragmentXlist.setEnableSliding(false);
        consignmentFragmentXlist.setPullRefreshEnable(true);
    }

    /**
     * 列表界面内部监听事件
     */
    private OnBinderListViewListener binderListViewListener = new OnBinderListViewListener() {

        @Override
        public void onListRefresh() {
            super.onListRefresh();
            getCurrPageIndex();
            // The success handler treats a reqKey equal to this Refresh value as a refresh and
            // replaces the model's items.
            reqMyConsignmentList(ListStateEnum.Refresh.getValue());
        }

        @Override
        public void onListLoadMore() {
            super.onListLoadMore();
            // Moves to the next page before requesting; the empty type key makes the success
            // handler append the results instead of replacing them.
            currPageIndex++;
            reqMyConsignmentList("");
        }

        /**
         * 列表点击事件
         * @param event
         */
        @Override
        public void onItemClickListener(ItemClickEvent event) {
            // The event id is converted to an int and used as a position in the model's seller
            // list.
            MyConsignmentItem myConsignmentItem = myConsignmentListPresentationModel.getSellerList().get(ConvertUtils.toInt(event.getId()));
            Bundle bundle = new Bundle();
            bundle.putInt("id", myConsignmentItem.getId());
            // Chooses the detail screen from the item's status: 10 opens the second detail screen,
            // 13 the details screen, 27 the sold-details screen, and 22, 24, 26 and every other
            // status the wait-identity screen. Each screen receives the item id under "id".
            if (myConsignmentItem.getStatus() == 10) {
                RedirectUtils.startActivity(getActivity(), MyConsignmentDetailTwoActivity.class, bundle);
            } else if (myConsignmentItem.getStatus() == 22) {
                RedirectUtils.startActivity(getActivity(), WaitIdentityDetailsActivity.class, bundle);
            } else if (myConsignmentItem.getStatus() == 13) {
                RedirectUtils.startActivity(getActivity(), MyConsignmentDetailsActivity.class, bundle);
            } else if (myConsignmentItem.getStatus() == 24) {
                RedirectUtils.startActivity(getActivity(), WaitIdentityDetailsActivity.class, bundle);
            } else if (myConsignmentItem.getStatus() == 26) {
                RedirectUtils.startActivity(getActivity(), WaitIdentityDetailsActivity.class, bundle);
            } else if (myConsignmentItem.getStatus() == 27) {  //已售出
                RedirectUtils.startActivity(getActivity(), MyConsignmentSelledDetailsActivity.class, bundle);
            } else {
                RedirectUtils.startActivity(getActivity(), WaitIdentityDetailsActivity.class, bundle);
            }
        }
    };

    /**
     * 发起数据请求
     * @param type 请求类型
     */
    private void reqMyConsignmentList(String type) {
        // Page size is fixed at 10. getArguments() is only non-null when the fragment was created
        // through newInstance.
        mineService.requestConsignmentList(getActivity(), "" + getArguments().getInt("index"), currPageIndex, 10, type);
    }

    /**
     * 处理数据回传事件
     */
    private MineService mineService = new MineService() {
        @Override
        protected void onRequestCompleted() {
            // The request can finish after onDestroyView has unbound the views, which leaves this
            // field null.
            if (consignmentFragmentXlist != null)
                consignmentFragmentXlist.initRL();
        }

        @Override
        protected void onRequestConsignmentListSuccessful(MyConsignmentListBean myConsignmentListBean, String reqKey) {
            super.onRequestConsignmentListSuccessful(myConsignmentListBean, reqKey);
            List<MyConsignmentItem> list = myConsignmentListBean.getSellerList();
            // A non-empty page shows the list and hides the empty layout.
            if (list != null && list.size() > 0) {  //有数据
                if (consignmentFragmentXlist != null) {
                    consignmentFragmentXlist.setVisibility(View.VISIBLE);
                    // This layout is not checked on its own, because unbind clears it together
                    // with the list field.
                    favoriteNoneLayout.setVisibility(View.GONE);
                }
                // For example, a refresh that returns 10 items replaces the list with those 10,
                // while a load-more that returns 10 more brings it to 20.
                if (TextUtils.equals(reqKey, ListStateEnum.Refresh.getValue()))
                    myConsignmentListPresentationModel.setSellerList(list);
                else
                    myConsignmentListPresentationModel.getSellerList().addAll(list);
            } else {    //没有数据
                // A null or empty result hides the list and shows the empty layout, on refresh and
                // load-more alike, and leaves the model's items unchanged.
                if (consignmentFragmentXlist != null) {
                    consignmentFragmentXlist.setVisibility(View.GONE);
                    favoriteNoneLayout.setVisibility(View.VISIBLE);
                }
            }

            // Runs in both branches so the bound list re-reads the model after every successful
            // response.
            myConsignmentListPresentationModel.refresh();
        }

        @Override
        protected void onRequestCancelConsignmentSuccessful(BaseBean resultBean) {
            super.onRequestCancelConsignmentSuccessful(resultBean);
            // Shows the server's message, then opens the consignment screen with index 1.
            ToastUtils.showShort(getActivity(), resultBean.getRmg().toString());
            Bundle bundle = new Bundle();
            bundle.putInt("index", 1);
            RedirectUtils.startActivity(getActivity(), MyConsignmentActivity.class, bundle);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is why the request callbacks above check them for
        // null.
        ButterKnife.unbind(this);
    }
}
