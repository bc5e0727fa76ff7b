/*
 * Shows one tab of the buyer's orders as a pull-to-refresh list whose rows come from a
 * presentation model. onCreateView inflates the layout through the binder with that model, binds
 * the views and registers for events, and onDestroyView undoes all three. Refresh, load-more and
 * incoming notices all call mineService.requestMyOrderList with this tab's "index" argument. The
 * success callback replaces or extends the model's buyer list and switches between the list and
 * the empty layout. A row click opens MyOrderDetailsActivity for that order.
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
import com.melvavex.lp.viewModels.MyAllOrderListPresentationModel;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.xlistview.XRefreshListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Arrays;

import org.robobinding.widget.adapterview.ItemClickEvent;

/**
 * 我的-我的购买-全部
 */

public class MyAllOrderOneFragment extends BaseFragment {

    @Bind(R.id.allOrder_oneFragment_xlist)
    XRefreshListView allOrderOneFragmentXlist;
    @Bind(R.id.favorite_none_layout)
    LinearLayout favoriteNoneLayout;
    private BinderInstance mBinderInstance = new BinderInstance();
    /**
     * Holds the buyer list the bound list displays; the click handler indexes into it and the
     * success callback replaces or extends it.
     */
    private MyAllOrderListPresentationModel myAllOrderListPresentationModel = new MyAllOrderListPresentationModel();

    /**
     * The index is kept as argument "index" and is read back both as the tab position for notices
     * and, as a string, as the list type sent with every request.
     */
    public static MyAllOrderOneFragment newInstance(int index) {
        MyAllOrderOneFragment fragment = new MyAllOrderOneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        return newInstance(fragment, bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = mBinderInstance.getContentView(getActivity(), R.layout.allorder_one_fragment_layout, myAllOrderListPresentationModel, true);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so notices reach this fragment only while its
        // view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is attached here, after onCreateView has bound the list, because its
        // callbacks use the bound views and the arguments.
        myAllOrderListPresentationModel.setOnBinderListViewListener(binderListViewListener);

        // Pulling up to load more is switched off, and only pull-down refresh is enabled.
        allOrderOneFragmentXlist.setPullLoadEnable(false);
        allOrderOneFragmentXlist.setEnableSliding(false);
        allOrderOneFragmentXlist.setPullRefreshEnable(true);
    }

    private OnBinderListViewListener binderListViewListener = new OnBinderListViewListener() {
        @Override
        public void onItemClickListener(ItemClickEvent event) {
            // The event id is converted to an int and used as a position in the model's buyer
            // list, so it must follow that list's order.
            MyAllOrderItem myAllOrderItem = myAllOrderListPresentationModel.getBuyerList().get(ConvertUtils.toInt(event.getId()));
            Bundle bundle = new Bundle();
            bundle.putString("id", myAllOrderItem.getId() + "");
            bundle.putInt("index", getArguments().getInt("index"));
            // The chain copies the status into the bundle only for codes 20 to 29 and 210; for any
            // other code the bundle has no status extra.
            if (myAllOrderItem.getStatus() == 20) {
                bundle.putInt("status", 20);
            } else if (myAllOrderItem.getStatus() == 21) {
                bundle.putInt("status", 21);
            } else if (myAllOrderItem.getStatus() == 22) {
                bundle.putInt("status", 22);
            } else if (myAllOrderItem.getStatus() == 23) {
                bundle.putInt("status", 23);
            } else if (myAllOrderItem.getStatus() == 24) {
                bundle.putInt("status", 24);
            } else if (myAllOrderItem.getStatus() == 25) {
                bundle.putInt("status", 25);
            } else if (myAllOrderItem.getStatus() == 26) {
                bundle.putInt("status", 26);
            } else if (myAllOrderItem.getStatus() == 27) {
                bundle.putInt("status", 27);
            } else if (myAllOrderItem.getStatus() == 28) {
                bundle.putInt("status", 28);
            } else if (myAllOrderItem.getStatus() == 29) {
                bundle.putInt("status", 29);
            } else if (myAllOrderItem.getStatus() == 210) {
                bundle.putInt("status", 210);
            }
            // The detail screen receives the order id as a string, this tab's index and, when
            // matched above, the status.
            RedirectUtils.startActivity(getActivity(), MyOrderDetailsActivity.class, bundle);
        }

        @Override
        public void onListLoadMore() {
            super.onListLoadMore();
            // The page index advances before the request and is not rolled back if the request
            // fails; the page size is 10.
            currPageIndex++;
            mineService.requestMyOrderList(getActivity(), getArguments().getInt("index") + "", currPageIndex, 10, "");
        }

        @Override
        public void onListRefresh() {
            super.onListRefresh();
            getCurrPageIndex();
            // The Refresh type tells the success callback to replace the model's list instead of
            // appending to it.
            mineService.requestMyOrderList(getActivity(), getArguments().getInt("index") + "", currPageIndex, 10, ListStateEnum.Refresh.getValue());

        }
    };
    private MineService mineService = new MineService() {
        @Override
        protected void onRequestMyOrderListSuccessful(MyAllOrderListBean data, String type) {
            super.onRequestMyOrderListSuccessful(data, type);
            // The reply can arrive after onDestroyView has nulled the bound views; returning here
            // keeps the callback from touching them.
            if (allOrderOneFragmentXlist == null || favoriteNoneLayout == null) {
                return;
            }
            // A null or empty page, whether from a refresh or a load-more, hides the list and
            // shows the empty layout.
            if (!ObjectJudge.isNullOrEmpty(data.getBuyerList())) {
                allOrderOneFragmentXlist.setVisibility(View.VISIBLE);
                favoriteNoneLayout.setVisibility(View.GONE);
                if (TextUtils.equals(type, ListStateEnum.Refresh.getValue())) {
                    myAllOrderListPresentationModel.setBuyerList(data.getBuyerList());
                } else {
                    myAllOrderListPresentationModel.getBuyerList().addAll(data.getBuyerList());
                }
            } else {
                allOrderOneFragmentXlist.setVisibility(View.GONE);
                favoriteNoneLayout.setVisibility(View.VISIBLE);
            }
            // Called in both branches so the list redraws from whatever the model now holds.
            myAllOrderListPresentationModel.refresh();
        }

        @Override
        protected void onRequestCompleted() {
            // initRL runs after each request ends; the null check covers a view that has already
            // been unbound.
            if (allOrderOneFragmentXlist != null) {
                allOrderOneFragmentXlist.initRL();
            }
        }
    };

    /**
     * Only MyBuy notices are handled: key ALL reloads the tab-0 fragment, and key CANCEL_BUY
     * reloads the tab-1 fragment and then posts an ALL notice so that tab 0 reloads too. Other
     * keys and tabs are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMonthed(NoticeFlagEvent<Integer> obj) {
        if (Arrays.asList(obj.getPageEnum()).contains(PageEnum.MyBuy)) {
            int currTabPositioin = getArguments().getInt("index");
            if (TextUtils.equals(obj.getKey(), "ALL") && currTabPositioin == 0) {
                getCurrPageIndex();
                // String.valueOf(0) equals this tab's own index, because this branch runs only for
                // tab 0.
                mineService.requestMyOrderList(getActivity(), String.valueOf(0), currPageIndex, 10, ListStateEnum.Refresh.getValue());
            } else if (TextUtils.equals(obj.getKey(), "CANCEL_BUY")) {
                switch (currTabPositioin) {
                    case 1:
                        getCurrPageIndex();
                        mineService.requestMyOrderList(getActivity(), String.valueOf(currTabPositioin), currPageIndex, 10, ListStateEnum.Refresh.getValue());
                        // also refresh the first tab
                        NoticeFlagEvent<Integer> noticeFlagEvent = new NoticeFlagEvent<Integer>();
                        noticeFlagEvent.setPageEnum(PageEnum.MyBuy);
                        noticeFlagEvent.setKey("ALL");
                        // The posted ALL notice comes back through this subscriber in each
                        // registered instance of this fragment, and only the tab-0 instance
                        // reloads on it.
                        EventBus.getDefault().post(noticeFlagEvent);
                        break;

                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields that the service callbacks check before they use them.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
