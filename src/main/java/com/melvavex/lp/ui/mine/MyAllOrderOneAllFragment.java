/*
 * Shows one tab of the buyer's orders in a pull-to-refresh list, with the tab index taken from the
 * "index" argument. onCreateView inflates the layout through BinderInstance against a presentation
 * model, binds the views and registers on EventBus, and onViewCreated attaches the list listener.
 * Refresh and load-more requests go through mineService, whose success callback replaces or
 * extends the model's buyer list and switches between the list and the empty layout. EventBus
 * notices for PageEnum.MyBuy trigger refreshes across tabs, and item clicks open
 * MyOrderDetailsActivity.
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
import com.melvavex.core.ObjectJudge;
import com.melvavex.core.utils.ConvertUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.NoticeFlagEvent;
import com.melvavex.lp.beans.mine.MyAllOrderItem;
import com.melvavex.lp.beans.mine.MyAllOrderListBean;
import com.melvavex.lp.databinding.BinderInstance;
import com.melvavex.lp.databinding.OnBinderListViewListener;
import com.melvavex.lp.enums.PageEnum;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.viewModels.MyAllOrderListAllPresentationModel;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.xlistview.XRefreshListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Arrays;

import org.robobinding.widget.adapterview.ItemClickEvent;

public class MyAllOrderOneAllFragment extends BaseFragment {

    @Bind(R.id.allOrder_oneFragment_xlist)
    XRefreshListView allOrderOneFragmentXlist;
    @Bind(R.id.favorite_none_layout)
    LinearLayout favoriteNoneLayout;

    private BinderInstance mBinderInstance = new BinderInstance();

    private MyAllOrderListAllPresentationModel allPresentationModel = new MyAllOrderListAllPresentationModel();

    /**
     * The index travels in a Bundle under "index". The rest of the fragment reads the tab back
     * with getArguments().getInt("index").
     */
    public static MyAllOrderOneAllFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        return BaseFragment.newInstance(new MyAllOrderOneAllFragment(),bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = mBinderInstance.getContentView(getActivity(), R.layout.allorder_one_fragment_layout, allPresentationModel, true);
        ButterKnife.bind(this, view);
        // Registration here is paired with unregister in onDestroyView, so each view lifetime
        // registers once, and events stop once the view is gone.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener connects list gestures and item clicks from the model to the handlers
        // below. Pull-to-load is turned off, while pull-to-refresh stays on.
        allPresentationModel.setOnBinderListViewListener(binderListViewListener);
        allOrderOneFragmentXlist.setPullLoadEnable(false);
        allOrderOneFragmentXlist.setEnableSliding(false);
        allOrderOneFragmentXlist.setPullRefreshEnable(true);


    }

    private OnBinderListViewListener binderListViewListener = new OnBinderListViewListener() {
        @Override
        public void onItemClickListener(ItemClickEvent event) {
            // The click event's id, converted to int, is used as the index into the model's
            // current buyer list.
            MyAllOrderItem myAllOrderItem = allPresentationModel.getBuyerList().get(ConvertUtils.toInt(event.getId()));
            Bundle bundle = new Bundle();
            bundle.putString("id",""+myAllOrderItem.getId());
            //从那一个tab点进去的
            bundle.putInt("index", getArguments().getInt("index"));
            // status is copied only for the values 20–29 and 210. For any other status the bundle
            // carries no "status" key.
            if (myAllOrderItem.getStatus() == 20){
                bundle.putInt("status",20);
            }else if (myAllOrderItem.getStatus() == 21){
                bundle.putInt("status",21);
            }else if (myAllOrderItem.getStatus() == 22){
                bundle.putInt("status",22);
            }else if (myAllOrderItem.getStatus() == 23){
                bundle.putInt("status",23);
            }else if (myAllOrderItem.getStatus() == 24){
                bundle.putInt("status",24);
            }else if (myAllOrderItem.getStatus() == 25){
                bundle.putInt("status",25);
            }else if (myAllOrderItem.getStatus() == 26){
                bundle.putInt("status",26);
            }else if (myAllOrderItem.getStatus() == 27){
                bundle.putInt("status",27);
            }else if (myAllOrderItem.getStatus() == 28){
                bundle.putInt("status",28);
            }else if (myAllOrderItem.getStatus() == 29){
                bundle.putInt("status",29);
            }else if (myAllOrderItem.getStatus() == 210){
                bundle.putInt("status",210);
            }
            RedirectUtils.startActivity(getActivity(), MyOrderDetailsActivity.class, bundle);
        }


        @Override
        public void onListLoadMore() {
            super.onListLoadMore();
            // Advances currPageIndex before the request, so the next page of this tab's orders is
            // asked for.
            currPageIndex++;
            mineService.requestMyOrderList(getActivity(),getArguments().getInt("index")+"", currPageIndex, 10, "");
        }

        @Override
        public void onListRefresh() {
            super.onListRefresh();
            // getCurrPageIndex runs before currPageIndex is read. The refresh key makes the
            // success handler replace the list rather than append to it.
            getCurrPageIndex();
            mineService.requestMyOrderList(getActivity(), getArguments().getInt("index")+"", currPageIndex, 10, ListStateEnum.Refresh.getValue());
        }
    };

    private MineService mineService = new MineService() {
        @Override
        protected void onRequestMyOrderListSuccessful(MyAllOrderListBean myAllOrderListBean, String reqKey) {
            super.onRequestMyOrderListSuccessful(myAllOrderListBean, reqKey);
            // Only a non-empty list changes the model: a refresh key replaces it, and any other
            // key appends. An empty result hides the list and shows the empty layout but leaves
            // earlier items in the model. The null checks cover responses that arrive after
            // ButterKnife.unbind has cleared the views.
            if (!ObjectJudge.isNullOrEmpty(myAllOrderListBean.getBuyerList())) {
                if (allOrderOneFragmentXlist != null) {
                    allOrderOneFragmentXlist.setVisibility(View.VISIBLE);
                    favoriteNoneLayout.setVisibility(View.GONE);
                }
                if (TextUtils.equals(reqKey, ListStateEnum.Refresh.getValue())) {
                    allPresentationModel.setBuyerList(myAllOrderListBean.getBuyerList());
                } else {
                    allPresentationModel.getBuyerList().addAll(myAllOrderListBean.getBuyerList());
                }
            }else if (allOrderOneFragmentXlist != null) {
                allOrderOneFragmentXlist.setVisibility(View.GONE);
                favoriteNoneLayout.setVisibility(View.VISIBLE);
            }
            // refresh is called on every successful response, including an empty one.
            allPresentationModel.refresh();
        }

        @Override
        protected void onRequestCompleted() {
            if (allOrderOneFragmentXlist != null) {
                // initRL runs when a request completes, but only while the list is still bound.
                allOrderOneFragmentXlist.initRL();
            }
        }

    };

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMonthed(NoticeFlagEvent<Integer> flagEvent) {
        // Only notices whose page enums include MyBuy are handled. "ALL" refreshes the first tab
        // (index 0) only. "CANCEL_BUY" refreshes only the second tab (index 1) and then posts an
        // "ALL" notice for MyBuy, so the first tab reloads too. That re-posted notice also reaches
        // this fragment, but the index check makes it do nothing here.
        if (Arrays.asList(flagEvent.getPageEnum()).contains(PageEnum.MyBuy)) {
            int currTabPositioin = getArguments().getInt("index");
            if (TextUtils.equals(flagEvent.getKey(), "ALL") && currTabPositioin == 0) {
                getCurrPageIndex();
                mineService.requestMyOrderList(getActivity(), String.valueOf(0), currPageIndex, 10, ListStateEnum.Refresh.getValue());
            } else if (TextUtils.equals(flagEvent.getKey(), "CANCEL_BUY")) {
                switch (currTabPositioin) {
                    case 1://待付款
                        getCurrPageIndex();
                        mineService.requestMyOrderList(getActivity(), String.valueOf(currTabPositioin), currPageIndex, 10, ListStateEnum.Refresh.getValue());
                        NoticeFlagEvent refreshAll = new NoticeFlagEvent();
                        refreshAll.setPageEnum(PageEnum.MyBuy);
                        refreshAll.setKey("ALL");
                        EventBus.getDefault().post(refreshAll);
                        break;

                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the views that mineService's callbacks check, and unregistering stops
        // onMonthed from sending requests for a destroyed view.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

}
