/*
 * Lists the user's messages with pull-to-refresh and paging. The view is inflated through
 * BinderInstance against MessengerListPresentationModel, whose list events reach
 * binderListViewListener. That listener asks MineService for a page of ten, passing a request key.
 * The service callback fills or extends the model's list and switches between the list and the
 * empty layout. currPageIndex, from BaseFragment, is the paging state shared by the two listeners.
 */
package com.melvavex.lp.fragments;

import android.os.Bundle;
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
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.UserMessageListBean;
import com.melvavex.lp.databinding.BinderInstance;
import com.melvavex.lp.databinding.OnBinderListViewListener;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.viewModels.MessengerListPresentationModel;
import com.melvavex.resources.xlistview.XRefreshListView;

import org.robobinding.widget.adapterview.ItemClickEvent;

public class MessageFragment extends BaseFragment {

    @Bind(R.id.menage_xlist)
    XRefreshListView menageXlist;

    @Bind(R.id.favorite_none_layout)
    LinearLayout favoriteNoneLayout;

    /**
     * Held as fields so the same model backs the inflated view and the request callbacks.
     */
    private BinderInstance mBinderInstance = new BinderInstance();
    private MessengerListPresentationModel messengerListPresentationModel = new MessengerListPresentationModel();

    public static MessageFragment newInstance() {
        return newInstance(new MessageFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The model is bound to the layout here; ButterKnife then binds the view fields, so both
        // are ready by onViewCreated.
        View currView = mBinderInstance.getContentView(getActivity(), R.layout.message_view, messengerListPresentationModel, true);
        ButterKnife.bind(this, currView);
        return currView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messengerListPresentationModel.setOnBinderListViewListener(binderListViewListener);
        // Only pull-down refresh is enabled in this setup; load more stays off.
        menageXlist.setPullLoadEnable(false);
        menageXlist.setEnableSliding(false);
        menageXlist.setPullRefreshEnable(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private MineService mineService = new MineService() {
        @Override
        protected void onRequestGetUserMessageSuccessful(UserMessageListBean data, String reqKey) {
            super.onRequestGetUserMessageSuccessful(data, reqKey);
            // A non-empty page shows the list, and the request key picks the update: the Refresh
            // key from pull-down replaces the list, while any other key, such as the empty key
            // sent by load more, appends the page. An empty list shows the empty layout instead,
            // whatever the key.
            if (!ObjectJudge.isNullOrEmpty(data.getMessageList())) {
                menageXlist.setVisibility(View.VISIBLE);
                favoriteNoneLayout.setVisibility(View.GONE);
                if (TextUtils.equals(reqKey, ListStateEnum.Refresh.getValue())) {
                    messengerListPresentationModel.setMessageList(data.getMessageList());
                } else {
                    messengerListPresentationModel.getMessageList().addAll(data.getMessageList());
                }
            } else {
                menageXlist.setVisibility(View.GONE);
                favoriteNoneLayout.setVisibility(View.VISIBLE);
            }
            // refresh() runs in both branches so the bound views show the updated model.
            messengerListPresentationModel.refresh();
        }

        @Override
        protected void onRequestCompleted() {
            // A request can finish after onDestroyView has nulled this field, so it is checked
            // before initRL is called.
            if (menageXlist != null) {
                menageXlist.initRL();
            }
        }
    };

    private OnBinderListViewListener binderListViewListener = new OnBinderListViewListener() {
        @Override
        public void onItemClickListener(ItemClickEvent event) {

        }

        @Override
        public void onListLoadMore() {
            super.onListLoadMore();
            // From page n the next request asks for page n+1, size 10, with an empty key, so the
            // result is appended.
            currPageIndex += 1;
            mineService.requestGetUserMessage(getActivity(), currPageIndex, 10, "");
        }

        @Override
        public void onListRefresh() {
            super.onListRefresh();
            // Calls getCurrPageIndex() before reading currPageIndex, then requests with the
            // Refresh key so the result replaces the list.
            getCurrPageIndex();
            mineService.requestGetUserMessage(getActivity(), currPageIndex, 10, ListStateEnum.Refresh.getValue());
        }
    };

}
