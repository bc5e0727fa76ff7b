/*
 * Shows a list of brands grouped under sticky letter headers, with a side bar of letters that
 * scrolls the list. onCreateView binds the views, builds the adapter over an empty list in
 * initView and only then asks the buy service for all brands. The service callback gives each
 * brand a sort letter, drops brands with no name, sorts the list and hands it to the same adapter.
 * Tapping a brand opens the commodity screen with that brand's id and Chinese name in a bundle.
 */
package com.melvavex.lp.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavex.basicfun.BaseFragment;
import com.melvavex.lp.R;
import com.melvavex.lp.adapters.BrandListAdapter;
import com.melvavex.lp.beans.brand.BrandItem;
import com.melvavex.lp.beans.brand.BrandListBean;
import com.melvavex.lp.services.BuyService;
import com.melvavex.lp.ui.ScreenCommodityActivity;
import com.melvavex.lp.widgets.CharacterParser;
import com.melvavex.lp.widgets.SideBarView;
import com.melvavex.lp.widgets.expandRecyclerviewadapter.StickyRecyclerHeadersDecoration;
import com.melvavex.resources.RedirectUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class BrandFragment extends BaseFragment implements BrandListAdapter.OnItemViewClickListener {

    @Bind(R.id.brand_recycler_view)
    RecyclerView brandRecyclerView;
    @Bind(R.id.brand_side_bar)
    SideBarView brandSideBar;
    @Bind(R.id.brand_ptr_frame_layout)
    PtrFrameLayout brandPtrFrameLayout;
    @Bind(R.id.brand_dialog_letter)
    TextView brandDialogLetter;

    /**
     * The callback refills currentResultList in place, so the list must already exist;
     * onCreateView calls initView before sending the request to make that hold.
     */
    private BuyService buyService = new BuyService() {
        @Override
        protected void onRequestBrandSuccessful(BrandListBean resultBean, String target) {
            currentResultList.clear();
            currentResultList.addAll(resultBean.getBrandList());
            Iterator<BrandItem> iterator = currentResultList.iterator();
            while (iterator.hasNext()){
                BrandItem item = iterator.next();
                // The English name's first character, upper-cased, is the sort letter, e.g. "nike"
                // gives "N"; this branch does not check for A-Z, so a name starting with a digit
                // keeps that digit.
                if (!TextUtils.isEmpty(item.getBrandEnName())){
                    String letter = item.getBrandEnName().substring(0,1).toUpperCase();
                    item.setSortLetter(letter);
                }else if (!TextUtils.isEmpty(item.getBrandCnName())){
                    characterParser = CharacterParser.getInstance();
                    String pinyin = characterParser.getSelling(item.getBrandCnName());
                    String sortString = pinyin.substring(0,1).toUpperCase();
                    if (sortString.matches("[A-Z]")){
                        item.setSortLetter(sortString);
                    }else{
                        item.setSortLetter("#");
                    }
                }else{
                    // A brand with neither name has nothing to group by; removing it through the
                    // iterator keeps the loop from failing with a ConcurrentModificationException.
                    iterator.remove();
                }
            }

            // 根据a-z进行排序源数据
            Collections.sort(currentResultList, new InnerSortComparator());
            //绑定和设置adapter
            adapter.setmDataSource(currentResultList);
            // The whole list is redrawn because items may have been removed and reordered.
            adapter.notifyDataSetChanged();
        }
    };

    private BrandListAdapter adapter;
    private CharacterParser characterParser;
    private List<BrandItem> currentResultList;

    public static BrandFragment newInstance() {
        return BaseFragment.newInstance(new BrandFragment());
    }
    /**
     * initView must come after ButterKnife.bind because it uses the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand_layout, container, false);
        ButterKnife.bind(this, view);
        initView();
        buyService.RequestAllBrand(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView(){

        currentResultList = new ArrayList<BrandItem>();
        adapter = new BrandListAdapter(getActivity(),currentResultList);
        adapter.setOnItemViewClickListener(this);
        brandRecyclerView.setAdapter(adapter);

        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        brandRecyclerView.addItemDecoration(headersDecor);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        brandRecyclerView.setLayoutManager(layoutManager);
        // Keeps up to 20 off-screen item views ready for reuse before they go to the shared
        // recycled pool.
        brandRecyclerView.setItemViewCacheSize(20);
        /**
         * 为SideBar设置触摸字母的监听事件
         */
        brandSideBar.setTextView(brandDialogLetter);
        brandSideBar.setOnTouchingLetterChangedListener(new SideBarView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The touched letter is upper-cased to match the adapter's index keys; a letter
                // with no brands leaves the list where it is.
                if (adapter.getMapIndex().containsKey(s.toUpperCase())){
                    int position = adapter.getMapIndex().get(s.toUpperCase());
                    brandRecyclerView.scrollToPosition(position);
                }
            }
        });
    }

    /**
     * position indexes the adapter's data source, which is the sorted list, so the id and name
     * belong to the tapped row.
     */
    @Override
    public void onInvestItemClick(int position) {

        int brandId = adapter.getmDataSource().get(position).getId();
        String brandCnName = adapter.getmDataSource().get(position).getBrandCnName();

        Bundle bundle = new Bundle();
        bundle.putInt("80XX6008",brandId);
        bundle.putString("80XX6009",brandCnName);
        RedirectUtils.startActivity(getActivity(),ScreenCommodityActivity.class,bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null; the adapter and list are rebuilt by initView if the
        // view is created again.
        ButterKnife.unbind(this);
    }

    /**
     * Orders by sort letter: equal letters tie, "@" goes first, "#" goes last, and other letters
     * compare as strings, e.g. "A" before "B" before "#". Every item reaching the sort has a
     * non-null letter, because brands without a name were removed.
     */
    private class InnerSortComparator implements Comparator<BrandItem> {
        @Override
        public int compare(BrandItem o1, BrandItem o2) {
            String o1etter = o1.getSortLetter();
            String o2etter = o2.getSortLetter();
            int iCompare;

            if (o1etter.equals(o2etter)){    iCompare = 0; }
            else if (o1etter.equals("@") || o2etter.equals("#")){    iCompare = -1; }
            else if (o1etter.equals("#") || o2etter.equals("@")){   iCompare = 1; }
            else{   iCompare = o1etter.compareTo(o2etter);  }
            return iCompare;
        }
    }

}
