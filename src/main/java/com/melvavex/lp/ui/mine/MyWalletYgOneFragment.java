/*
 * Loads and shows one paged list of items for the category number passed to newInstance. The view
 * is built through BinderInstance around a presentation model that owns the item list.
 * Pull-to-refresh and load-more callbacks ask mineService for a page of ten, and the service's
 * success callback either replaces or extends the model's list depending on the key sent with the
 * request. Tapping an item opens a details activity with that item's id. Views are bound in
 * onCreateView and unbound in onDestroyView, so responses that arrive later must check for null
 * fields.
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
import com.melvavex.lp.beans.mine.MyInvestmentItem;
import com.melvavex.lp.beans.mine.MyInvestmentListBean;
import com.melvavex.lp.databinding.BinderInstance;
import com.melvavex.lp.databinding.OnBinderListViewListener;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.viewModels.MyInvestmentListPresentationModel;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.xlistview.XRefreshListView;

import java.util.List;

import org.robobinding.widget.adapterview.ItemClickEvent;

public class MyWalletYgOneFragment extends BaseFragment {

    @Bind(R.id.myYs_fragment_xlist)
    XRefreshListView myYsFragmentXlist;

    @Bind(R.id.favorite_none_layout)
    LinearLayout favoriteNoneLayout;

    private BinderInstance mBinderInstance = new BinderInstance();
    private MyInvestmentListPresentationModel myInvestmentListPresentationModel = new MyInvestmentListPresentationModel();
    /**
     * This listener is handed to the presentation model in onViewCreated. Its callbacks read the
     * index argument, so the fragment must be created through newInstance.
     */
    private OnBinderListViewListener binderListViewListener = new OnBinderListViewListener() {
        @Override
        public void onItemClickListener(ItemClickEvent event) {
            super.onItemClickListener(event);
            // The event's id is converted to an int and used as a position in the model's list;
            // the item's own id, not that position, is what gets passed on.
            MyInvestmentItem myInvestmentItem = myInvestmentListPresentationModel.getInvestmentList().
                    get(ConvertUtils.toInt(event.getId()));
            Bundle bundle = new Bundle();
            bundle.putInt("id", myInvestmentItem.getId());
            RedirectUtils.startActivity(getActivity(), MyInvestmentdetailsActivity.class, bundle);
        }

        @Override
        public void onListLoadMore() {
            super.onListLoadMore();
            // The page index advances before the request is sent, and the empty key makes the
            // success callback append rather than replace.
            ++currPageIndex;
            mineService.requestMyInvestmentList(getActivity(), getArguments().getInt("index")+"", currPageIndex, 10, "");
        }

        @Override
        public void onListRefresh() {
            super.onListRefresh();
            // Refresh requests send the Refresh key, so the success callback replaces the list;
            // getCurrPageIndex is called before currPageIndex is read for the request.
            getCurrPageIndex();
            mineService.requestMyInvestmentList(getActivity(), getArguments().getInt("index")+"", currPageIndex, 10, ListStateEnum.Refresh.getValue());
        }
    };

    private MineService mineService = new MineService(){
        @Override
        protected void onRequestInvestmentListSuccessful(MyInvestmentListBean data, String key) {
            super.onRequestInvestmentListSuccessful(data, key);
            List<MyInvestmentItem> list = data.getInvestmentList();
            // A null or empty page, from either refresh or load-more, swaps the list for the
            // empty-state layout and leaves the model's items as they were.
            if (list != null && list.size() > 0){
                // The fields are null once onDestroyView unbinds them, so a late response skips
                // the view changes but still updates the model.
                if (myYsFragmentXlist != null) {
                    myYsFragmentXlist.setVisibility(View.VISIBLE);
                    favoriteNoneLayout.setVisibility(View.GONE);
                }
                // The Refresh key replaces the whole list; any other key, such as the empty string
                // sent on load-more, appends the page to the current items.
                if (TextUtils.equals(key, ListStateEnum.Refresh.getValue())){
                    myInvestmentListPresentationModel.setInvestmentList(list);
                }else {
                    myInvestmentListPresentationModel.getInvestmentList().addAll(list);
                }
            }else {
                if (myYsFragmentXlist != null) {
                    myYsFragmentXlist.setVisibility(View.GONE);
                    favoriteNoneLayout.setVisibility(View.VISIBLE);
                }
            }
            // Runs on both branches so the bound views redraw from the model's current list.
            myInvestmentListPresentationModel.refresh();
        }

        @Override
        protected void onRequestCompleted() {
            if (myYsFragmentXlist != null) {
                // Also guarded by the null check, since completion can arrive after the view is
                // destroyed.
                myYsFragmentXlist.initRL();
            }
        }
    };

    /**
     * Stores the category number in the arguments; the activity's adapter passes 1 to 3. Requests
     * send it as a string, so 2 becomes "2".
     */
    public static MyWalletYgOneFragment newInstance(int index) {
        MyWalletYgOneFragment newFragment = new MyWalletYgOneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The content view comes from BinderInstance together with the presentation model, and
        // ButterKnife then binds the fields from that same view.
        View view = mBinderInstance.getContentView(getActivity(), R.layout.my_wallet_yg_one_fragment_view, myInvestmentListPresentationModel, true);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myInvestmentListPresentationModel.setOnBinderListViewListener(binderListViewListener);
        // Only pull-to-refresh is enabled here; the load-more pull is switched off.
        myYsFragmentXlist.setPullLoadEnable(false);
        myYsFragmentXlist.setEnableSliding(false);
        myYsFragmentXlist.setPullRefreshEnable(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields once the view is gone, which is what the null checks in
        // mineService's callbacks rely on.
        ButterKnife.unbind(this);
    }
}
