/*
 * Lets the user pick a brand from an alphabetized list and returns the choice to the calling
 * screen. onCreate binds views and sets up the adapter over currentResultList before it requests
 * all brands. The order matters because the response callback fills that same list in place. The
 * callback assigns each brand a sort letter, drops brands with no name, sorts the list and
 * refreshes the adapter. The side bar jumps to a letter through the adapter's index, and tapping
 * an item puts its id and Chinese name into the activity result.
 */
package com.melvavex.lp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.lp.R;
import com.melvavex.lp.adapters.BrandListAdapter;
import com.melvavex.lp.beans.brand.BrandItem;
import com.melvavex.lp.beans.brand.BrandListBean;
import com.melvavex.lp.services.BuyService;
import com.melvavex.lp.widgets.CharacterParser;
import com.melvavex.lp.widgets.SideBarView;
import com.melvavex.lp.widgets.expandRecyclerviewadapter.StickyRecyclerHeadersDecoration;
import com.melvavex.ypresources.SysKeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ChooseBrandActivity extends BaseAppCompatActivity implements BrandListAdapter.OnItemViewClickListener
{
    @Bind(R.id.choose_brand_recycler_view)
    RecyclerView chooseBrandRecyclerView;
    @Bind(R.id.choose_brand_side_bar)
    SideBarView chooseBrandSideBar;
    @Bind(R.id.choose_brand_dialog_letter)
    TextView chooseBrandDialogLetter;
    @Bind(R.id.subject_tv)
    TextView subject_tv;

    private CharacterParser characterParser;

    /**
     * This is the same list instance handed to the adapter, so it holds the adapter's data, and
     * item positions index into it.
     */
    private List<BrandItem> currentResultList;

    private BrandListAdapter adapter;

    private BuyService buyService = new BuyService()
    {
        @Override
        protected void onRequestBrandSuccessful(BrandListBean resultBean, String target)
        {
            // Clearing and refilling in place keeps the adapter's reference valid, while
            // setmDataSource below passes it again anyway.
            currentResultList.clear();
            currentResultList.addAll(resultBean.getBrandList());
            Iterator<BrandItem> iterator = currentResultList.iterator();
            while (iterator.hasNext())
            {
                BrandItem item = iterator.next();
                // The English name wins and is not checked against A–Z: "audi" gives "A", but "3M"
                // gives "3".
                if (!TextUtils.isEmpty(item.getBrandEnName()))
                {
                    String letter = item.getBrandEnName().substring(0, 1).toUpperCase();
                    item.setSortLetter(letter);
                    continue;
                }
                if (!TextUtils.isEmpty(item.getBrandCnName()))
                {
                    characterParser = CharacterParser.getInstance();
                    // For Chinese names the pinyin's first character is used if it is A–Z;
                    // anything else becomes "#".
                    String pinyin = characterParser.getSelling(item.getBrandCnName());
                    String sortString = pinyin.substring(0, 1).toUpperCase();
                    if (sortString.matches("[A-Z]"))
                    {
                        item.setSortLetter(sortString);
                        continue;
                    }
                    else
                    {
                        item.setSortLetter("#");
                        continue;
                    }
                }
                // This is reached only when both names are empty, so nameless brands never appear
                // in the list.
                iterator.remove();

            }
            // Collections.sort is stable, so brands sharing a letter keep the order the server
            // sent.
            Collections.sort(currentResultList, new InnerSortComparator());

            adapter.setmDataSource(currentResultList);
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_brand_layout);
        ButterKnife.bind(this);
        initView();
        buyService.RequestAllBrand(this);
    }

    private void initView()
    {
        subject_tv.setText(getString(R.string.choose_brand_title));
        currentResultList = new ArrayList<>();
        adapter = new BrandListAdapter(this, currentResultList);
        adapter.setOnItemViewClickListener(this);
        chooseBrandRecyclerView.setAdapter(adapter);
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        chooseBrandRecyclerView.addItemDecoration(headersDecor);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        chooseBrandRecyclerView.setLayoutManager(layoutManager);
        // Keeping 20 item views cached reduces rebinding while the side bar jumps around the list.
        chooseBrandRecyclerView.setItemViewCacheSize(20);

        chooseBrandSideBar.setTextView(chooseBrandDialogLetter);
        chooseBrandSideBar.setOnTouchingLetterChangedListener(new SideBarView.OnTouchingLetterChangedListener()
        {
            @Override
            public void onTouchingLetterChanged(String s)
            {
                // Letters with no brands are ignored, so touching them leaves the scroll position
                // unchanged.
                if (adapter.getMapIndex().containsKey(s.toUpperCase())) {
                    int positionInData = adapter.getMapIndex().get(s.toUpperCase());
                    chooseBrandRecyclerView.scrollToPosition(positionInData);
                }
            }
        });
    }

    @OnClick(R.id.return_ib)
    public void onClick()
    {
        finish();
    }

    @Override
    public void onInvestItemClick(int position)
    {
        // The adapter's position maps directly onto currentResultList because both share the same
        // list.
        BrandItem selectedItem = currentResultList.get(position);
        Intent intentData = new Intent();
        intentData.putExtra("2190AC0F", String.valueOf(selectedItem.getId()));
        intentData.putExtra("4078FFEE7", selectedItem.getBrandCnName());
        // SysKeys.CHOOSE_BRAND_RESULT is used as the result code, so the caller must check that
        // value and not RESULT_OK.
        setResult(SysKeys.CHOOSE_BRAND_RESULT, intentData);
        finish();
    }

    /**
     * Sorts "@" ahead of everything, "#" after everything, and other letters by String.compareTo.
     * For example, "#" against "B" skips the first branch, matches o1 == "#" and returns 1, so "#"
     * goes last. The sort letters must be non-null, because compare calls equals on o1's letter.
     */
    private class InnerSortComparator implements Comparator<BrandItem>
    {
        @Override
        public int compare(BrandItem o1, BrandItem o2)
        {
            String o1etter = o1.getSortLetter();
            String o2etter = o2.getSortLetter();
            if (o1etter.equals(o2etter))
            {
                return 0;
            }
            if (o1etter.equals("@") || o2etter.equals("#"))
            {
                return -1;
            }
            else if (o1etter.equals("#") || o2etter.equals("@"))
            {
                return 1;
            }
            else
            {
                return o1etter.compareTo(o2etter);
            }
        }
    }
}
