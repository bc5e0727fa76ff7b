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
import com.melvavex.core.utils.ConvertUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.VoucherBean;
import com.melvavex.lp.beans.nursing.VoucherItem;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.databinding.BinderInstance;
import com.melvavex.lp.databinding.OnBinderListViewListener;
import com.melvavex.lp.services.NursingService;
import com.melvavex.lp.viewModels.WalletVoucherListPresentationModel;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.xlistview.XRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.robobinding.widget.adapterview.ItemClickEvent;

public class WalletVoucherOneFragment extends BaseFragment {


    @Bind(R.id.voucher_list)
    XRefreshListView voucherList;
    @Bind(R.id.voucher_layout)
    RelativeLayout voucherLayout;
    private BinderInstance mBinderInstance = new BinderInstance();
    private WalletVoucherListPresentationModel walletVoucherListPresentationModel = new WalletVoucherListPresentationModel();
    /**
     * A nonzero value picks the category-filtered request and closes the activity after a pick; it
     * stays 0 when no arguments were set.
     */
    private int category;
    private double price;
    /**
     * Holds the items whose selection flag a tap clears. After a non-empty refresh it is the same
     * list object the model was given.
     */
    private List<VoucherItem> vouCherList = new ArrayList<>();

    public static WalletVoucherOneFragment newInstance(int category, double price) {
        WalletVoucherOneFragment newFragment = new WalletVoucherOneFragment();
        Bundle args = new Bundle();
        args.putInt("category", category);
        args.putDouble("price", price);
        newFragment.setArguments(args);
        return newFragment;
    }

    private OnBinderListViewListener binderListener = new OnBinderListViewListener() {
        @Override
        public void onListRefresh() {
            // Sends the Refresh key so the success handler replaces the list instead of appending
            // to it.
            getCurrPageIndex();
            if (category != 0) {
                nursingService.requestMyCouponCategoryList(getActivity(), "0", currPageIndex, 10, category, price, ListStateEnum.Refresh.getValue());
            } else {
                nursingService.requestMyCouponList(getActivity(), "0", currPageIndex, 10, ListStateEnum.Refresh.getValue());
            }
        }

        @Override
        public void onListLoadMore() {
            // The inherited page index moves up by one before the request goes out. The empty key
            // sends the result down the append path.
            ++currPageIndex;
            UserDataCache.getCacheUserInfo().getUserId();
            if (category != 0) {
                nursingService.requestMyCouponCategoryList(getActivity(), "0", currPageIndex, 10, category, price, "");
            } else {
                nursingService.requestMyCouponList(getActivity(), "0", currPageIndex, 10, "");
            }
        }

        @Override
        public void onItemClickListener(ItemClickEvent event) {
            // Clears every selection first, so only the tapped item ends up with 1.
            for (int i = 0; i < vouCherList.size(); i++) {
                vouCherList.get(i).setIsSelect(0);
            }
            // The event position is one ahead of the model index: position 3 selects the item at
            // index 2.
            VoucherItem voucherItem = walletVoucherListPresentationModel.getVoucherItems().get(ConvertUtils.toInt(event.getPosition() - 1));
            voucherItem.setIsSelect(1);
            walletVoucherListPresentationModel.refresh();
            // Posts the item object itself, so subscribers receive a VoucherItem whose flag is
            // already 1.
            EventBus.getDefault().post(voucherItem);
            if (category != 0) {
                //要退出当前activity
                RedirectUtils.finishActivity(getActivity());
            }
        }
    };

    private NursingService nursingService = new NursingService() {
        /**
         * 我的优惠券列表加载成功
         */
        @Override
        protected void onRequestMyCouponListSuccessful(VoucherBean result, String reqKey) {
            List<VoucherItem> voucherItems = result.getCouponList();
            // An empty refresh shows voucherLayout in place of the list and leaves the model's old
            // items where they are.
            if (TextUtils.equals(reqKey, ListStateEnum.Refresh.getValue())) {
                if (voucherItems.size() > 0) {
                    if (voucherList != null) {
                        voucherList.setVisibility(View.VISIBLE);
                        voucherLayout.setVisibility(View.GONE);
                    }
                    walletVoucherListPresentationModel.setVoucherItems(voucherItems);
                    vouCherList = voucherItems;
                } else if (voucherList != null) {
                    voucherList.setVisibility(View.GONE);
                    voucherLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Append path: vouCherList is the model's own list, so the page is added once.
                walletVoucherListPresentationModel.getVoucherItems().addAll(voucherItems);
            }
            // Runs on every success, including an empty refresh, so the bound list redraws from
            // the model.
            walletVoucherListPresentationModel.refresh();
        }

        @Override
        protected void onRequestCompleted() {
            // The views are null here once onDestroyView has unbound them, hence the check before
            // calling initRL.
            if (voucherList != null) {
                voucherList.initRL();
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout bound to the presentation model. ButterKnife must bind this view
        // before onViewCreated touches voucherList.
        final View contentView = mBinderInstance.getContentView(getActivity(), R.layout.wallet_voucher_one_fragment_view,
                walletVoucherListPresentationModel, true);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are those newInstance set. With no arguments, category stays 0 and the
        // unfiltered list is requested.
        Bundle args = getArguments();
        if (args != null) {
            category = args.getInt("category");
            price = args.getDouble("price");
        }
        // The listener is attached only after category and price are read, so its requests carry
        // the values passed to newInstance.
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
