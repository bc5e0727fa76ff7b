/*
 * Shows the home list: a pull-to-refresh, load-more list fed by HomeAdapter, a left title, and a
 * search box that opens SearchBrandActivity. Views are bound in onCreateView, configured and first
 * loaded in onViewCreated through init, and unbound in onDestroyView. The list listener drives
 * paging through currPageIndex, inherited from BaseFragment. Refresh goes back through
 * getCurrPageIndex() and reloads the shufflings and the list. Load more moves the index on by one.
 */
package com.melvavex.lp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseFragment;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.adapters.HomeAdapter;
import com.melvavex.lp.ui.home.SearchBrandActivity;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.search.SearchBoxView;
import com.melvavex.resources.xlistview.OnXListViewItemClickListener;
import com.melvavex.resources.xlistview.OnXListViewListener;
import com.melvavex.resources.xlistview.OnXListViewScrollListener;
import com.melvavex.resources.xlistview.XRefreshListView;

/**
 * home activity列表页面
 */

public class HomeFragment extends BaseFragment {

    /**
     * These fields are package-private, not private, because the binder assigns them directly.
     */
    @Bind(R.id.home_lst_xrv)
    XRefreshListView homeLstXrv;

    @Bind(R.id.left_tv)
    TextView leftTv;

    @Bind(R.id.right_tv)
    TextView rightTv;

    @Bind(R.id.search_bar_sbv)
    SearchBoxView searchBarSbv;

    private HomeAdapter curradapter = null;

    public static HomeFragment newInstance() {
        return newInstance(new HomeFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View currView = inflater.inflate(R.layout.home_view, container, false);
        // Binding here, before the view is returned, lets init() in onViewCreated use the fields.
        ButterKnife.bind(this, currView);
        return currView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        leftTv.setVisibility(View.VISIBLE);
        leftTv.setText(R.string.yupai);
        searchBarSbv.setSearchHintText(getString(R.string.input_treasure_keyword));
        searchBarSbv.setSearchHintTextColor(getResources().getColor(R.color.color_04));

        // Enables pull-up loading, which reaches OnHomeListListener.onLoadMore.
        homeLstXrv.setPullLoadEnable(true);
        homeLstXrv.setEnableSliding(false);
        curradapter = new HomeAdapter(getActivity(), homeLstXrv);
        homeLstXrv.setAdapter(curradapter);
        OnHomeListListener hlistener = new OnHomeListListener();
        homeLstXrv.setXListViewListener(hlistener);
        OnHomeListViewScrollListener homeListViewScrollListener = new OnHomeListViewScrollListener();
        homeLstXrv.setOnXListViewScrollListener(homeListViewScrollListener);
        // Row clicks only show the clicked position as a long toast.
        homeLstXrv.setOnXListViewItemClickListener(new OnXListViewItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ToastUtils.showLong(getActivity(), String.valueOf(position));
            }
        });
        // Calls BaseFragment's getCurrPageIndex() before reading currPageIndex, the same order
        // onRefresh uses, so the first load and each refresh request the same page.
        getCurrPageIndex();
        curradapter.initHomeData(currPageIndex);
    }

    @OnClick(R.id.search_bar_sbv_tv)
    public void onSearchBarClick() {
        Bundle options = new Bundle();
        // Passes type=home as an extra to SearchBrandActivity, which is started through
        // RedirectUtils.
        options.putString("type", "home");
        RedirectUtils.startActivity(getActivity(), SearchBrandActivity.class, options);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; nothing may use them after this.
        ButterKnife.unbind(this);
    }

    private class OnHomeListListener implements OnXListViewListener {

        @Override
        public void onRefresh() {
            // A refresh requests the home shufflings, then the active list for the page read after
            // getCurrPageIndex().
            curradapter.requestHomeShufflings();
            getCurrPageIndex();
            curradapter.requestActiveList(currPageIndex);
        }

        @Override
        public void onLoadMore() {
            // Load more advances one page: from page n it asks for page n+1.
            currPageIndex = currPageIndex + 1;
            curradapter.requestActiveList(currPageIndex);
        }

    }

    /**
     * Both callbacks are empty, so scrolling triggers nothing here.
     */
    private class OnHomeListViewScrollListener implements OnXListViewScrollListener {

        @Override
        public void onScrollPosition(int position) {
        }

        @Override
        public void onLastVisibleItem(int lastposition) {

        }

    }
}
