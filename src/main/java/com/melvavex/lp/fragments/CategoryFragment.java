/*
 * Shows two grids of commodity categories: all categories in two columns and hot categories in
 * three. onCreateView binds the views and sends two requests, and each success callback builds its
 * own adapter, tap handler, layout manager and spacing. A tap opens the commodity screen with the
 * category's id and name. Each callback returns early when the view has been unbound or the
 * fragment is detached, so a reply that arrives after onDestroyView changes nothing.
 */
package com.melvavex.lp.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavex.basicfun.BaseFragment;
import com.melvavex.lp.R;
import com.melvavex.lp.adapters.CategoryListAdapter;
import com.melvavex.lp.adapters.HotCategoryListAdapter;
import com.melvavex.lp.beans.commodityType.CommodityTypeListBean;
import com.melvavex.lp.services.BuyService;
import com.melvavex.lp.ui.ScreenCommodityActivity;
import com.melvavex.lp.widgets.DividerGridItemDecoration;
import com.melvavex.lp.widgets.GridSpacingItemDecoration;
import com.melvavex.lp.widgets.WrappableGridLayoutManager;
import com.melvavex.resources.RedirectUtils;

public class CategoryFragment extends BaseFragment {

    @Bind(R.id.category_recycler_view)
    RecyclerView categoryRecyclerView;
    @Bind(R.id.hot_category_recycler_view)
    RecyclerView hotCategoryRecyclerView;

    private BuyService buyService = new BuyService() {
        @Override
        protected void onRequestCategorySuccessful(CommodityTypeListBean resultBean) {
            if (categoryRecyclerView == null || getActivity() == null) {
                return;
            }
            // The adapter is final so the tap listener can read its data source; position indexes
            // that source, which is the list from the reply.
            final CategoryListAdapter adapter = new CategoryListAdapter(getActivity(),resultBean.getCommoditytypelist());
            categoryRecyclerView.setAdapter(adapter);
            adapter.setOnItemViewClickListener(new CategoryListAdapter.OnItemViewClickListener() {
                @Override
                public void onInvestItemClick(int position) {
                    int categoryId = adapter.getmDataSource().get(position).getId();
                    String categoryName = adapter.getmDataSource().get(position).getName();

                    Bundle bundle = new Bundle();
                    bundle.putInt("546768D7",categoryId);
                    bundle.putString("446758D7",categoryName);
                    RedirectUtils.startActivity(getActivity(),ScreenCommodityActivity.class,bundle);
                }
            });
            WrappableGridLayoutManager layoutManager = new WrappableGridLayoutManager(getActivity(),2);
            categoryRecyclerView.setLayoutManager(layoutManager);
            // The span count of 2 is given to both the layout manager and the decoration, so
            // spacing is worked out for the same number of columns.
            categoryRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, 20, false));
        }

        @Override
        protected void onRequestHotCategorySuccessful(CommodityTypeListBean resultBean, String target) {
            if (hotCategoryRecyclerView == null || getActivity() == null) {
                return;
            }
            final HotCategoryListAdapter adapter = new HotCategoryListAdapter(getActivity(),resultBean.getCommodityHotTypeList());
            adapter.setOnItemViewClickListener(new HotCategoryListAdapter.OnItemViewClickListener() {
                @Override
                public void onInvestItemClick(int position) {
                    int categoryId = adapter.getmDataSource().get(position).getId();
                    String categoryName = adapter.getmDataSource().get(position).getName();

                    Bundle bundle = new Bundle();
                    // These keys differ from the ones the full category grid uses above.
                    bundle.putInt("90AE6007",categoryId);
                    bundle.putString("680AE6475",categoryName);
                    RedirectUtils.startActivity(getActivity(),ScreenCommodityActivity.class,bundle);
                }
            });
            hotCategoryRecyclerView.setAdapter(adapter);
            // Three columns here, with a divider drawable instead of the fixed spacing used by the
            // two-column grid.
            WrappableGridLayoutManager layoutManager = new WrappableGridLayoutManager(getActivity(),3);
            hotCategoryRecyclerView.setLayoutManager(layoutManager);
            hotCategoryRecyclerView.addItemDecoration(new DividerGridItemDecoration(
                    getActivity(), getActivity().getResources().getDrawable(R.drawable.grid_item_spacing_divider)));
        }
    };

    public static CategoryFragment newInstance() {
        return BaseFragment.newInstance(new CategoryFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_layout, container, false);
        ButterKnife.bind(this, view);
        // Both requests are sent after bind, so the callbacks find the recycler views set.
        buyService.RequestCategory(getActivity());
        buyService.RequestHotCategory(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this both recycler view fields are null, so any later request callback returns
        // without doing anything.
        ButterKnife.unbind(this);
    }
}
