/*
 * Shows a drop-down brand picker. When the panel's content view is ready, dropPanelListener wires
 * a RecyclerView with sticky letter headers and an alphabet side bar, then asks buyService for
 * every brand. buyService's success callback gives each brand a sort letter, drops brands with no
 * name, sorts them with InnerSortComparator and refreshes the adapter over the shared
 * currentResultList. Tapping a brand passes its id and Chinese name to the onBrand hook and closes
 * the panel. show must be called first, since it stores the context and registers the listener
 * that builds everything else.
 */
package com.melvavex.lp.dialogs;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melvavex.core.logger.Logger;
import com.melvavex.lp.R;
import com.melvavex.lp.adapters.BrandListAdapter;
import com.melvavex.lp.beans.brand.BrandItem;
import com.melvavex.lp.beans.brand.BrandListBean;
import com.melvavex.lp.enums.CrowdEnum;
import com.melvavex.lp.enums.PriceIntervalEnum;
import com.melvavex.lp.enums.QualityEnum;
import com.melvavex.lp.services.BuyService;
import com.melvavex.lp.widgets.CharacterParser;
import com.melvavex.lp.widgets.SideBarView;
import com.melvavex.lp.widgets.expandRecyclerviewadapter.StickyRecyclerHeadersDecoration;
import com.melvavex.resources.beans.FlowLayoutInstance;
import com.melvavex.resources.flows.FlowEditItemsLayout;
import com.melvavex.resources.flows.OnFlowLayoutListener;
import com.melvavex.resources.popuppanel.BaseDropPanel;
import com.melvavex.resources.popuppanel.DropPanelListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class BrandDialog extends BaseDropPanel implements BrandListAdapter.OnItemViewClickListener{
    private Context context = null;
    private RecyclerView brandRecyclerView;
    /**
     * Last choice per filter group, written by selectItemProcess from the key of the clicked flow
     * item.
     */
    private PriceIntervalEnum selectedPrice = null;
    private CrowdEnum selectedCrowd = null;
    private QualityEnum selectedQuality = null;
    private FlowEditItemsLayout priceFeil = null;
    private FlowEditItemsLayout crowdFeil = null;
    private FlowEditItemsLayout qualityFeil = null;
    private  BrandListAdapter adapter;
    private SideBarView brandSideBar;
    private TextView brandDialogLetter;
    private CharacterParser characterParser;
    /**
     * One list instance shared with the adapter: the success callback refills it in place and
     * hands the same object back through setmDataSource.
     */
    private List<BrandItem> currentResultList;
    /**
     * Runs once the panel's content view exists. The adapter is built over the empty
     * currentResultList, which onRequestBrandSuccessful fills when the brand list, requested last,
     * arrives.
     */
    private DropPanelListener dropPanelListener = new DropPanelListener() {
        @Override
        public void onDropPanelView(View contentView) {
            brandSideBar = (SideBarView) contentView.findViewById(R.id.brand_side_bar);
            brandDialogLetter = (TextView) contentView.findViewById(R.id.brand_dialog_letter);
            brandRecyclerView = (RecyclerView) contentView.findViewById(R.id.brand_recycler_view);

            currentResultList = new ArrayList<>();
            adapter = new BrandListAdapter(context, currentResultList);
            adapter.setOnItemViewClickListener(new BrandListAdapter.OnItemViewClickListener() {
                @Override
                public void onInvestItemClick(int position) {
                    // The position is resolved against the adapter's current data source, which
                    // after a load is the sorted currentResultList, so the id and name belong to
                    // the tapped row.
                    int brandId = adapter.getmDataSource().get(position).getId();
                    String brandCnName = adapter.getmDataSource().get(position).getBrandCnName();
                    onBrand(brandId, brandCnName);
                    dismiss();
                }
            });

            brandRecyclerView.setAdapter(adapter);
            StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
            brandRecyclerView.addItemDecoration(headersDecor);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            brandRecyclerView.setLayoutManager(layoutManager);
            // Keeps up to 20 off-screen rows bound, so scrolling back over them does not rebind
            // them.
            brandRecyclerView.setItemViewCacheSize(20);

            brandSideBar.setTextView(brandDialogLetter);
            brandSideBar.setOnTouchingLetterChangedListener(new SideBarView.OnTouchingLetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(String s) {
                    // Letters are matched upper-case against the adapter's index of first
                    // positions; touching a letter with no brands, such as Q when no name starts
                    // with Q, leaves the list where it is.
                    if (adapter.getMapIndex().containsKey(s.toUpperCase())) {
                        int position = adapter.getMapIndex().get(s.toUpperCase());
                        brandRecyclerView.scrollToPosition(position);
                    }

                }
            });
            // Requested last, so that currentResultList and adapter exist before the success
            // callback touches them.
            buyService.RequestAllBrand(context);
        }
    };

    /**
     * Styles the flow items as checkable but not editable or deletable, and routes item clicks to
     * selectItemProcess.
     */
    private OnFlowLayoutListener flowLayoutListener = new OnFlowLayoutListener() {
        @Override
        public FlowLayoutInstance getFlowLayoutInstance(FlowLayoutInstance mfli) {
            mfli.setFlowBackground(R.color.white_color);
            mfli.setEnableEdit(false);
            mfli.setFlowItemBackground(R.drawable.white_bg);
            mfli.setTitleTextColor(R.color.color_03);
            mfli.setEnableDelete(false);
            mfli.setEnableCheck(true);
            mfli.setSingleChecked(true);
            mfli.setSelectedItemBackground(R.color.white_color);
            mfli.setSelectedTitleTextColor(R.color.color_01);
            mfli.setHorizontalSpacing(8);
            mfli.setUpAndDownSpacing(16);
            mfli.setFlowItemPaddingLeft(10);
            mfli.setFlowItemPaddingRight(10);
            mfli.setFlowItemPaddingTop(8);
            mfli.setFlowItemPaddingBottom(8);
            return mfli;
        }

        @Override
        public void deleteItem(Object mo) {

        }

        @Override
        public void onItemClickListener(Object mo) {
            // selectItemProcess expects a PlatformScreeningViewHolder; any other object fails the
            // cast, which is caught and logged.
            selectItemProcess(mo);
        }
    };

    private BuyService buyService = new BuyService() {
        @Override
        protected void onRequestBrandSuccessful(BrandListBean brandListBean, String tag) {
            // Cleared before refilling, so a repeated response replaces the list instead of
            // appending to it.
            currentResultList.clear();
            currentResultList.addAll(brandListBean.getBrandList());
            Iterator<BrandItem> iterator = currentResultList.iterator();
            while (iterator.hasNext()) {
                BrandItem brandItem = iterator.next();
                // An English name wins: its first character, upper-cased and unchecked, becomes
                // the letter, so "nike" gives "N" and "3M" gives "3".
                if (!android.text.TextUtils.isEmpty(brandItem.getBrandEnName())) {
                    String firstChar = brandItem.getBrandEnName().substring(0, 1).toUpperCase();
                    brandItem.setSortLetter(firstChar);
                } else if (!android.text.TextUtils.isEmpty(brandItem.getBrandCnName())) {
                    // For a Chinese-only name the first pinyin character is used, and anything
                    // outside A-Z falls back to "#".
                    characterParser = CharacterParser.getInstance();
                    String pinyin = characterParser.getSelling(brandItem.getBrandCnName());
                    String sortString = pinyin.substring(0, 1).toUpperCase();

                    if (sortString.matches("[A-Z]")) {
                        brandItem.setSortLetter(sortString);
                    } else {
                        brandItem.setSortLetter("#");
                    }
                } else {
                    // Brands with neither name are removed through the iterator, which avoids a
                    // ConcurrentModificationException; every remaining item therefore has a sort
                    // letter for the comparator.
                    iterator.remove();
                }


            }
            Collections.sort(currentResultList, new InnerSortComparator());
            adapter.setmDataSource(currentResultList);
            adapter.notifyDataSetChanged();
        }
    };


    /**
     * Empty hook, overridden to receive the chosen brand's id and Chinese name.
     */
    protected void onBrand(int brandId, String brandName) {
    }

    /**
     * Stores the context that the adapter, layout manager and brand request use later; any
     * exception while setting up or showing is logged, not thrown.
     */
    public void show(Context context, View anchor, int offX, int offY) {
        try {
            this.context = context;
            setContentView(R.layout.fragment_brand_layout);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(640);
            setDropPanelListener(dropPanelListener);
            setUpdateView(true);
            showAsDropPanel(context, anchor, offX, offY);
        } catch (Exception ex) {
            Logger.L.error("show panel error:", ex);
        }
    }

    @Override
    public void onInvestItemClick(int position) {

    }

    /**
     * type selects the filter group (0 price, 1 crowd, anything else quality), and key is looked
     * up in that group's enum.
     */
    class PlatformScreeningViewHolder {
        public int type = 0;
        public String key = "";
    }

    private void selectItemProcess(Object mo) {
        if (mo != null) {
            try {
                PlatformScreeningViewHolder holder = (PlatformScreeningViewHolder) mo;
                if (holder.type == 0) {
                    selectedPrice = PriceIntervalEnum.getPriceIntervalEnum(holder.key);
                } else if (holder.type == 1) {
                    selectedCrowd = CrowdEnum.getCrowdEnum(holder.key);
                } else {
                    selectedQuality = QualityEnum.getQualityEnum(holder.key);
                }
            } catch (Exception ex) {
                Logger.L.error("select item process error:", ex);
            }
        }
    }

    /**
     * Orders brands by sort letter: equal letters give 0, "@" sorts before everything, "#" after
     * everything, and the rest use String.compareTo. For example "B" against "#" returns -1
     * through the second branch, so "#" brands end up last.
     */
    private class InnerSortComparator implements Comparator<BrandItem> {
        @Override
        public int compare(BrandItem o1, BrandItem o2) {
            String e1 = o1.getSortLetter();
            String e2 = o2.getSortLetter();
            int flag;
            if (e1.equals(e2)) {
                flag = 0;
            } else if (e1.equals("@") || e2.equals("#")) {
                flag = -1;
            } else if (e1.equals("#") || e2.equals("@")) {
                flag = 1;
            } else {
                flag = e1.compareTo(e2);
            }
            return flag;
        }
    }
}
