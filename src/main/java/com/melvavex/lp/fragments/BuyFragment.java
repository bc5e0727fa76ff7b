/*
 * Hosts two pages, categories and brands, in a pager with a tab strip, and opens the brand search
 * screen from a search text view. onCreateView binds the views and initViews builds the tab titles
 * and the fragments in the same order, so index 0 is the category page and index 1 the brand page.
 */
package com.melvavex.lp.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseFragment;
import com.melvavex.lp.R;
import com.melvavex.lp.adapters.TabFragmentAdapter;
import com.melvavex.lp.ui.home.SearchBrandActivity;
import com.melvavex.resources.RedirectUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyFragment extends BaseFragment {

    @Bind(R.id.buy_search_layout)
    FrameLayout buySearchLayout;
    @Bind(R.id.buy_view_pager)
    ViewPager buyViewPager;
    @Bind(R.id.buy_tab_layout)
    TabLayout buyTabLayout;

    public static BuyFragment newInstance() {
        return BaseFragment.newInstance(new BuyFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.buy_view, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initViews(){

        List<String> tabList = new ArrayList<String>();
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        tabList.add(getString(R.string.buy_category));
        tabList.add(getString(R.string.buy_brand));

        TabLayout.Tab categoryTab = buyTabLayout.newTab().setText(getString(R.string.buy_category));
        TabLayout.Tab brandTab = buyTabLayout.newTab().setText(getString(R.string.buy_brand));
        buyTabLayout.addTab(categoryTab);
        buyTabLayout.addTab(brandTab);

        fragmentList.add(CategoryFragment.newInstance());
        fragmentList.add(BrandFragment.newInstance());

        // The child fragment manager is used because the pages live inside this fragment; titles
        // and fragments are paired by index, so both lists must keep the same length and order.
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), fragmentList, tabList);
        // 给ViewPager设置适配器
        buyViewPager.setAdapter(fragmentAdapter);
        // A limit of 1 keeps the neighbouring page alive, so with two pages both stay created and
        // the brand page sends its request as soon as the pager builds it.
        buyViewPager.setOffscreenPageLimit(1);
        // 将TabLayout和ViewPager关联起来。
        buyViewPager.setCurrentItem(0);
        // setupWithViewPager refills the tab strip from the adapter's titles, replacing the two
        // tabs added by hand above.
        buyTabLayout.setupWithViewPager(buyViewPager);
        buyTabLayout.setTabsFromPagerAdapter(fragmentAdapter);
    }

    @OnClick({ R.id.buy_search_tv })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buy_search_tv:
                Bundle bundle = new Bundle();
                bundle.putString("type","buy");
                RedirectUtils.startActivity(getActivity(), SearchBrandActivity.class,bundle);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
