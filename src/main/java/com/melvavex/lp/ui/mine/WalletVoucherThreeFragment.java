package com.melvavex.lp.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavex.basicfun.BaseFragment;
import com.melvavex.basicfun.enums.ListStateEnum;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.VoucherBean;
import com.melvavex.lp.beans.nursing.VoucherItem;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.databinding.BinderInstance;
import com.melvavex.lp.databinding.OnBinderListViewListener;
import com.melvavex.lp.services.NursingService;
import com.melvavex.lp.viewModels.WalletVoucherListPresentationModel;
import com.melvavex.resources.xlistview.XRefreshListView;

import java.util.List;

import org.robobinding.widget.adapterview.ItemClickEvent;

public class WalletVoucherThreeFragment extends BaseFragment {


    @Bind(R.id.voucher_list)
    XRefreshListView voucherList;
    @Bind(R.id.voucher_layout)
    RelativeLayout voucherLayout;
    private BinderInstance mBinderInstance = new BinderInstance();
    /**
     * Holds the items the list shows. A refresh replaces them, and a load-more appends to the same
     * list.
     */
    private WalletVoucherListPresentationModel walletVoucherListPresentationModel = new WalletVoucherListPresentationModel();

    private OnBinderListViewListener binderListener = new OnBinderListViewListener() {
        @Override
        public void onListRefresh() {
            // Sends the Refresh key so the result replaces the list, while load-more sends an
            // empty key, which appends.
            getCurrPageIndex();
            nursingService.requestMyCouponList(getActivity(), "2", currPageIndex, 10, ListStateEnum.Refresh.getValue());
        }

        @Override
        public void onListLoadMore() {
            // The inherited page index moves up by one before each load-more request.
            ++currPageIndex;
            UserDataCache.getCacheUserInfo().getUserId();
            nursingService.requestMyCouponList(getActivity(), "2", currPageIndex, 10, "");
        }

        @Override
        public void onItemClickListener(ItemClickEvent event) {

        }
    };

    private NursingService nursingService = new NursingService() {
        /**
         * 我的优惠券列表加载成功
         */
        @Override
        protected void onRequestMyCouponListSuccessful(VoucherBean result, String reqKey) {
            // A response that arrives after onDestroyView finds the views null and is dropped, and
            // the model is left unchanged too.
            if (voucherList == null || voucherLayout == null) {
                return;
            }
            List<VoucherItem> voucherItems = result.getCouponList();
            // An empty refresh hides the list and shows the empty layout; an empty load-more page
            // keeps the list. The model keeps its items.
            if (voucherItems.size() > 0) {
                voucherList.setVisibility(View.VISIBLE);
                voucherLayout.setVisibility(View.GONE);
                if (TextUtils.equals(reqKey, ListStateEnum.Refresh.getValue())) {
                    walletVoucherListPresentationModel.setVoucherItems(voucherItems);
                } else {
                    walletVoucherListPresentationModel.getVoucherItems().addAll(voucherItems);
                }
            } else if (TextUtils.equals(reqKey, ListStateEnum.Refresh.getValue())) {
                voucherList.setVisibility(View.GONE);
                voucherLayout.setVisibility(View.VISIBLE);
            }
            // Redraws even when nothing changed.
            walletVoucherListPresentationModel.refresh();
        }

        @Override
        protected void onRequestCompleted() {
            // Guards against a call that arrives after onDestroyView has nulled the views.
            if (voucherList != null) {
                voucherList.initRL();
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout bound to the model. Binding the fields here is what lets
        // onViewCreated use voucherList.
        final View contentView = mBinderInstance.getContentView(getActivity(), R.layout.wallet_voucher_three_fragment_view,
                walletVoucherListPresentationModel, true);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Connects the list's pull gestures to this fragment's requests.
        walletVoucherListPresentationModel.setOnBinderListViewListener(binderListener);
        voucherList.setPullLoadEnable(true);
        voucherList.setEnableSliding(false);
        voucherList.setPullLoadVisible(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
