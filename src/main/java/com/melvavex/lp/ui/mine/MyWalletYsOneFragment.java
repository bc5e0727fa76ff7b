/*
 * Shows one tab page of presale items for the index stored in the fragment's arguments.
 * onCreateView inflates the layout through BinderInstance against the presentation model and then
 * binds the views. onViewCreated attaches the list listener and enables pull-to-refresh only.
 * Refresh and load-more both call requestMyBorrowList with the index, a page number, a page size
 * of 10 and a request key. The MineService callback uses that key to replace or append the items,
 * toggles the empty layout and refreshes the model. The callbacks check the list for null because
 * onDestroyView unbinds the views while a request may still be in flight.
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
import com.melvavex.lp.beans.mine.MyPreSellDetailsActivity;
import com.melvavex.lp.beans.mine.MyPrepareSellItem;
import com.melvavex.lp.beans.mine.MyPrepareSellListBean;
import com.melvavex.lp.databinding.BinderInstance;
import com.melvavex.lp.databinding.OnBinderListViewListener;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.viewModels.MyPrepareSellListPresentationModel;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.xlistview.XRefreshListView;

import java.util.List;

import org.robobinding.widget.adapterview.ItemClickEvent;

public class MyWalletYsOneFragment extends BaseFragment {

    @Bind(R.id.favorite_none_layout) LinearLayout favoriteNoneLayout;
    @Bind(R.id.mywallYs_xlist) XRefreshListView mywallYsOneFragmentXlist;

    /**
     * Inflates the page layout and connects it to the presentation model, so list contents and
     * item clicks go through the model rather than a plain adapter.
     */
    private BinderInstance mBinderInstance = new BinderInstance();
    /**
     * Holds the list shown on this page. Both the service callback and the item-click handler read
     * and write it.
     */
    private MyPrepareSellListPresentationModel myPrepareSellListPresentationModel = new MyPrepareSellListPresentationModel();


    /**
     * The index is stored in the arguments and read back on every request, so it survives fragment
     * re-creation. MyWalletYsActivity passes 1 to 5.
     */
    public static MyWalletYsOneFragment newInstance(int index) {
        MyWalletYsOneFragment newFragment = new MyWalletYsOneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        newFragment.setArguments(bundle);
        return newFragment;
    }


    /**
     * 创建视图
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The last argument is passed as true. The returned view must exist before ButterKnife can
        // bind the fields below.
        View view = mBinderInstance.getContentView(getActivity(), R.layout.my_wallet_ys_fragment_view, myPrepareSellListPresentationModel, true);
        //绑定控件
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * 视图加载完成
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    /**
     * Connecting the listener here lets the model forward refresh, load-more and item-click events
     * to binderListViewListener.
     */
    private void initView() {
        myPrepareSellListPresentationModel.setOnBinderListViewListener(binderListViewListener);
        // Load-more is turned off, so only pull-to-refresh requests data unless this setting
        // changes.
        mywallYsOneFragmentXlist.setPullLoadEnable(false);
        mywallYsOneFragmentXlist.setEnableSliding(false);
        mywallYsOneFragmentXlist.setPullRefreshEnable(true);
    }


    /**
     * 视图销毁
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. Any service callback that arrives afterwards sees null fields
        // and skips the view updates.
        ButterKnife.unbind(this);
    }


    /**
     * 视图点击监听及刷新
     */
    private OnBinderListViewListener binderListViewListener = new OnBinderListViewListener(){
        @Override
        public void onListRefresh() {
            super.onListRefresh();
            // Runs getCurrPageIndex before the request so that currPageIndex is set for a refresh.
            getCurrPageIndex();
            // The index is sent as a string, so index 3 becomes "3". The Refresh key tells the
            // success callback to replace the list instead of appending to it.
            mineService.requestMyBorrowList(getActivity(),"" + getArguments().getInt("index"),currPageIndex,10,ListStateEnum.Refresh.getValue());
        }

        @Override
        public void onListLoadMore() {
            super.onListLoadMore();
            // The page number is advanced before the request. An empty request key later makes the
            // callback append the results.
            currPageIndex++;
            mineService.requestMyBorrowList(getActivity(),"" + getArguments().getInt("index"),currPageIndex,10,"");
        }

        @Override
        public void onItemClickListener(ItemClickEvent event) {
            super.onItemClickListener(event);
            // The event id is converted to an int and used as a position in the model's current
            // list, so it must match an item that is still in that list.
            MyPrepareSellItem myPrepareSellItem=myPrepareSellListPresentationModel.getBorrowList().get(ConvertUtils.toInt(event.getId()));
            Bundle bundle = new Bundle();
            bundle.putInt("id", myPrepareSellItem.getId());
            // Items with status 44 open MyPreSellDetailsActivity. Every other status opens
            // MyWalletYsIdentyDetailActivity, and both receive the item id in the bundle.
            if(myPrepareSellItem.getStatus()==44){
                RedirectUtils.startActivity(getActivity(),MyPreSellDetailsActivity.class,bundle);
            }else {
                RedirectUtils.startActivity(getActivity(),MyWalletYsIdentyDetailActivity.class,bundle);
            }

        }


    };


    private MineService mineService = new MineService() {

        @Override
        protected void onRequestPrepareSellListSuccessful(MyPrepareSellListBean myPrepareSellListBean,String reqKey) {
            super.onRequestPrepareSellListSuccessful(myPrepareSellListBean,reqKey);
            List<MyPrepareSellItem> list = myPrepareSellListBean.getBorrowList();
            // A null or empty page, whether from a refresh or from a load-more, hides the list and
            // shows the empty layout.
            if (list != null && list.size() > 0) {
                if (mywallYsOneFragmentXlist != null) {
                    mywallYsOneFragmentXlist.setVisibility(View.VISIBLE);
                    favoriteNoneLayout.setVisibility(View.GONE);
                }
                // For example, a refresh that returns 10 items replaces the list with those 10
                // items, while a load-more that returns 10 items grows a list of 20 to 30.
                if(TextUtils.equals(reqKey, ListStateEnum.Refresh.getValue())){
                    myPrepareSellListPresentationModel.setBorrowList(list);
                }else{
                    myPrepareSellListPresentationModel.getBorrowList().addAll(list);
                }
            }else if (mywallYsOneFragmentXlist != null) {
                mywallYsOneFragmentXlist.setVisibility(View.GONE);
                favoriteNoneLayout.setVisibility(View.VISIBLE);
            }

            // Runs in every branch so the bound view re-reads the model, including when the list
            // was not changed.
            myPrepareSellListPresentationModel.refresh();
        }


        @Override
        protected void onRequestCompleted() {
            if (mywallYsOneFragmentXlist != null) {
                // Called after a request finishes, whether it succeeded or not. It is skipped when
                // the view has already been unbound.
                mywallYsOneFragmentXlist.initRL();
            }
        }
    };


}
