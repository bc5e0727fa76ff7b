/*
 * Builds the home screen list: an optional banner carousel row, a row of four shortcut tiles, and
 * one image row per activity. initHomeData starts the banner and activity requests through
 * yuPaiService and adds the tile row straight away; the response hooks later put the banner row at
 * index 0 and append activity rows, redrawing the list each time. getItemView picks a layout path
 * from each row's HomeDataType and reuses one holder layout for all three kinds. Banner and
 * activity taps go through getLinkMode, which opens a web page, an event page or a filtered
 * commodity list. For the commodity list it first parses the link's JSON into the four filter
 * fields.
 */
package com.melvavex.lp.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvavex.basicfun.enums.ListStateEnum;
import com.melvavex.basicfun.shuffling.OnShufflingBanner;
import com.melvavex.basicfun.shuffling.ShufflingBannerView;
import com.melvavex.core.ObjectManager;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.core.utils.GlobalUtils;
import com.melvavex.core.utils.PixelUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.TagItem;
import com.melvavex.lp.beans.HomeRowItem;
import com.melvavex.lp.beans.scrollPic.ScrollPicItem;
import com.melvavex.lp.beans.scrollPic.ScrollPicListBean;
import com.melvavex.lp.enums.HomeDataType;
import com.melvavex.lp.services.YuPaiService;
import com.melvavex.lp.ui.EvaluateAvtivity;
import com.melvavex.lp.ui.ScreenCommodityActivity;
import com.melvavex.lp.ui.home.HomeBusinessNoticeActivity;
import com.melvavex.lp.ui.home.HomeEventActivity;
import com.melvavex.lp.ui.home.HomeWebViewActivity;
import com.melvavex.lp.ui.home.NewHandWelfareActivity;
import com.melvavex.lp.ui.home.NursingActivity;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.lp.viewbeans.HomeListItemViewHolder;
import com.melvavex.resources.GlideProcess;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.xlistview.BaseXListAdapter;
import com.melvavex.resources.xlistview.OperatorItemEntity;
import com.melvavex.resources.xlistview.SlidingSlideView;
import com.melvavex.resources.xlistview.XListInstanceEntity;
import com.melvavex.resources.xlistview.XRefreshListView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeAdapter extends BaseXListAdapter<HomeListItemViewHolder> {

    private Activity activity = null;
    /**
     * Row order: a ShufflingList row sits at index 0 when present, then the TagList row, then the
     * DefaultList rows in the order they arrived.
     */
    private List<HomeRowItem> datalist = new ArrayList<>();
    private XRefreshListView homeLstXrv = null;
    /**
     * typeChildId, typeChildName, brandId and brandCnName are written by getJsonData and read
     * straight after in getLinkMode. They keep their last values between taps.
     */
    private int typeChildId;
    private String typeChildName;
    private int brandId;
    private String brandCnName;

    public HomeAdapter(Activity activity, XRefreshListView homeLstXrv) {
        super();
        this.activity = activity;
        this.homeLstXrv = homeLstXrv;
    }

    /**
     * Anonymous subclass whose overrides are the response hooks for the requests made below. They
     * all edit datalist and then redraw.
     */
    private YuPaiService yuPaiService = new YuPaiService() {
        @Override
        protected void onRequestHomeShufflingsSuccessful(ScrollPicListBean scrollPicListBean) {
            HomeRowItem rowItem = new HomeRowItem();
            rowItem.setDataType(HomeDataType.ShufflingList);
            rowItem.setScrollpicList(scrollPicListBean.getScrollpic());

            // Any banner row already at index 0 is removed first, so repeated banner responses
            // replace it instead of stacking up.
            if (datalist.size() > 0) {
                HomeRowItem molditem = datalist.get(0);
                if (molditem.getDataType() == HomeDataType.ShufflingList) {
                    datalist.remove(0);
                }
            }
            datalist.add(0, rowItem);
            notifyDataSetChanged();
        }

        @Override
        protected void onRequestActiveListSuccessful(ScrollPicListBean scrollPicListBean, String reqKey) {
            // With the Refresh key, every DefaultList row is dropped and the banner and tag rows
            // are kept; any other key leaves the list as is and only appends. Example: [banner,
            // tag, a, b] refreshed with x, y, z gives [banner, tag, x, y, z].
            if (TextUtils.equals(reqKey, ListStateEnum.Refresh.getValue())) {
                List<HomeRowItem> mlst = new ArrayList<>();
                for (HomeRowItem rowItem : datalist) {
                    if (rowItem.getDataType() != HomeDataType.DefaultList) {
                        mlst.add(rowItem);
                    }
                }
                datalist.clear();
                datalist.addAll(mlst);
            }
            for (ScrollPicItem scrollPicItem : scrollPicListBean.getScrollpic()) {
                HomeRowItem rowItem = new HomeRowItem();
                rowItem.setDataType(HomeDataType.DefaultList);
                rowItem.setActiveItem(scrollPicItem);
                datalist.add(rowItem);
            }

            notifyDataSetChanged();
        }

        @Override
        protected void onRequestCompleted() {
            // Runs once a request completes and calls initRL on the list view passed to the
            // constructor.
            homeLstXrv.initRL();
        }
    };

    @Override
    public XListInstanceEntity<HomeListItemViewHolder> getInstanceView() {
        // One description serves every row: a single item layout, a fresh holder template, sliding
        // off and whole-row clicks on.
        XListInstanceEntity<HomeListItemViewHolder> xlie = new XListInstanceEntity<>();
        xlie.setContext(activity);
        xlie.setLayoutItemId(R.layout.home_list_item_view);
        xlie.setHolder(new HomeListItemViewHolder());
        xlie.setEnableSliding(false);
        xlie.setEnableItemViewClick(true);
        return xlie;
    }

    @Override
    public HomeListItemViewHolder buildViewHolder(View contentView) {
        // Each row type uses one of these two views: banner and tag rows fill the container,
        // activity rows use the image.
        HomeListItemViewHolder holder = new HomeListItemViewHolder();
        holder.setCusViewLl((LinearLayout) contentView.findViewById(R.id.cus_view_ll));
        holder.setActiveIv((ImageView) contentView.findViewById(R.id.active_iv));
        return holder;
    }

    @Override
    public List<OperatorItemEntity> getItemView(int position, HomeListItemViewHolder holder, SlidingSlideView slidingSlideView) {
        final HomeRowItem entity = datalist.get(position);
        // Holders are recycled, so views that a previous row added to the container are cleared
        // before this row is built.
        holder.getCusViewLl().removeAllViews();
        if (entity.getDataType() == HomeDataType.ShufflingList) {
            initListItem(holder, true);

            // A new banner view is inflated on every bind, because the container was just emptied.
            ShufflingBannerView shufflingBannerView = (ShufflingBannerView)View.inflate(holder.getCusViewLl().getContext(), R.layout.shuffling_banner_view, null);
            shufflingBannerView.setOnShufflingBanner(new OnShufflingBanner() {
                @Override
                public void onShufflingClick(int position) {
                    // The row entity is captured here, so the index from the banner picks the
                    // matching item from this row's own scrollpicList.
                    getLinkMode(entity.getScrollpicList().get(position).getLinkMode(), entity.getScrollpicList().get(position));
                }
            });

            holder.getCusViewLl().addView(shufflingBannerView);
            shufflingBannerView.instance(2.07);

            List<String> imglst = new ArrayList<>();
            for (ScrollPicItem scrollPicItem : entity.getScrollpicList()) {
                // The URL pattern is built from the image and the width rule. MessageFormat then
                // fills the screen width in pixels into the pattern's argument placeholder.
                String url = CommonUtils.getImgUrlFormat(scrollPicItem.getImg(), ImgRuleType.GeometricForWidth.getRule());
                url = MessageFormat.format(url, String.valueOf(GlobalUtils.getScreenWidth(holder.getCusViewLl().getContext())));
                imglst.add(url);
            }
            shufflingBannerView.bind(imglst);
        } else if (entity.getDataType() == HomeDataType.TagList) {
            initListItem(holder, true);
            for (TagItem tagItem : entity.getTagItems()) {
                // A width of 0 with weight 1 makes the tiles share the row width equally: with
                // four tiles, each gets a quarter.
                LinearLayout.LayoutParams tagItemParame = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                tagItemParame.weight = 1;

                View tagItemView = View.inflate(activity, R.layout.home_tag_item_view, null);
                View tagflayout = tagItemView.findViewById(R.id.tag_icon_fl);
                // The TagItem is stored on the clickable frame so that tagItemClickProcess can
                // read its tagPosition back from the view.
                tagflayout.setTag(tagItem);
                tagflayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tagItemClickProcess(v);
                    }
                });
                ImageView imageView = (ImageView)tagItemView.findViewById(R.id.tag_icon_iv);
                imageView.setImageResource(tagItem.getTagResImg());

                TextView tagNameTv = (TextView)tagItemView.findViewById(R.id.tag_name_tv);
                tagNameTv.setText(tagItem.getTagName());

                TextView tagDesTv = (TextView)tagItemView.findViewById(R.id.tag_des_tv);
                tagDesTv.setText(tagItem.getTagDes());

                holder.getCusViewLl().addView(tagItemView, tagItemParame);
            }
        } else if (entity.getDataType() == HomeDataType.DefaultList) {
            initListItem(holder, false);

            DisplayMetrics dm = ObjectManager.getDisplayMetrics(activity);
            // The image height keeps a 400:1242 ratio to the screen width. For example,
            // widthPixels 1080 gives 400*1080/1242 = 347 px with integer division.
            LinearLayout.LayoutParams  activeItemParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400 * dm.widthPixels / 1242);
            activeItemParam.setMargins(0, PixelUtils.dip2px(activity, 10), 0 , 0);
            holder.getActiveIv().setLayoutParams(activeItemParam);
            ScrollPicItem activeItem = entity.getActiveItem();
            String imgurl  = CommonUtils.getRawImgUrlFormat(activeItem.getImg());
            GlideProcess.load(activity, ImgRuleType.None, imgurl, R.drawable.home_active_def_img, 0, 0, 2, holder.getActiveIv());
            // A fresh listener per bind ties the tap to this row's item, replacing any listener
            // left by an earlier use of the holder.
            holder.getActiveIv().setOnClickListener(clickImg(activeItem));
        }

        // No operator items are supplied; sliding is disabled in getInstanceView.
        return null;
    }

    /**
     * iscustom true means the row uses the container, so the image and its click are cleared.
     * false means the row uses the image, so the container is emptied.
     */
    private void initListItem(HomeListItemViewHolder holder, boolean iscustom) {
        // A recycled holder may still carry the other kind's content, so the unused half is reset
        // to keep it from showing through or taking taps.
        if (iscustom) {
            holder.getActiveIv().setImageResource(0);
            holder.getActiveIv().setOnClickListener(null);
        } else {
            holder.getCusViewLl().removeAllViews();
        }
    }

    @Override
    public int getCount() {
        // Counts every row kind, so banner and tag rows take list positions just like activity
        // rows.
        return datalist.size();
    }

    @Override
    public Object getItem(int position) {
        return datalist.get(position);
    }

    public void requestHomeShufflings() {
        yuPaiService.requestHomeShufflings(activity);
    }

    public void requestActiveList(int pageNumber) {
        // This always passes the Refresh key, so each response replaces the current activity rows
        // instead of adding a page to them.
        yuPaiService.requestActiveList(activity, pageNumber, ListStateEnum.Refresh.getValue());
    }

    /**
     * The tagPosition values 0 to 3 set here are the cases that tagItemClickProcess switches on.
     * Keep the two in step.
     */
    private List<TagItem> buildTagDatas() {
        List<TagItem> tagItems = new ArrayList<>();

        TagItem welfare = new TagItem();
        welfare.setTagPosition(0);
        welfare.setTagName(activity.getString(R.string.new_welfare));
        welfare.setTagDes(activity.getString(R.string.new_welfare_des));
        welfare.setTagResImg(R.mipmap.new_welfare_icon);
        tagItems.add(welfare);

        TagItem onlineValuation = new TagItem();
        onlineValuation.setTagPosition(1);
        onlineValuation.setTagName(activity.getString(R.string.online_valuation));
        onlineValuation.setTagDes(activity.getString(R.string.online_valuation_des));
        onlineValuation.setTagResImg(R.mipmap.online_valuation_icon);
        tagItems.add(onlineValuation);

        TagItem maintenance = new TagItem();
        maintenance.setTagPosition(2);
        maintenance.setTagName(activity.getString(R.string.maintenance));
        maintenance.setTagDes(activity.getString(R.string.maintenance_des));
        maintenance.setTagResImg(R.mipmap.maintenance_icon);
        tagItems.add(maintenance);

        TagItem tradingInstructions = new TagItem();
        tradingInstructions.setTagPosition(3);
        tradingInstructions.setTagName(activity.getString(R.string.trading_instructions));
        tradingInstructions.setTagDes(activity.getString(R.string.trading_instructions_des));
        tradingInstructions.setTagResImg(R.mipmap.trading_instructions_icon);
        tagItems.add(tradingInstructions);

        return tagItems;
    }

    public void initHomeData(int pageNumber) {
        // Both requests only start here; their rows arrive later through the yuPaiService hooks.
        requestHomeShufflings();
        requestActiveList(pageNumber);

        List<TagItem> tagItems = buildTagDatas();
        HomeRowItem rowItem = new HomeRowItem();
        rowItem.setDataType(HomeDataType.TagList);
        rowItem.setTagItems(tagItems);
        // With an empty list the tag row takes index 0, and a banner that arrives later is
        // inserted ahead of it. With rows present, it goes to index 1, behind the first row.
        if (datalist.size() > 0) {
            datalist.add(1, rowItem);
        } else {
            datalist.add(rowItem);
        }

        notifyDataSetChanged();
    }

    private View.OnClickListener clickImg(final ScrollPicItem activeItem) {
        // The item is captured as final so each activity image opens its own link.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLinkMode(activeItem.getLinkMode(),activeItem);
            }
        };
        return clickListener;
    }

    private void tagItemClickProcess(View v) {
        final TagItem tagItem = (TagItem)v.getTag();
        // Positions outside 0 to 3 match no case, and the tap does nothing.
        switch (tagItem.getTagPosition()) {
            case 0:
                RedirectUtils.startActivity(activity, NewHandWelfareActivity.class);
                break;
            case 1:
                RedirectUtils.startActivity(activity, EvaluateAvtivity.class);
                break;
            case 2:
                RedirectUtils.startActivity(activity, NursingActivity.class);
                break;
            case 3:
                RedirectUtils.startActivity(activity, HomeBusinessNoticeActivity.class);
                break;
        }
    }

    // Link modes: "0" none, "1" web page, "2" event page, "3" filtered commodity list (url holds JSON)
    private void  getLinkMode(String lm, ScrollPicItem activeItem){
        // "0" returns early; any value not listed, including null, matches no branch and also does
        // nothing.
        if (TextUtils.equals(lm, "0")) {
            return;
        } else if (TextUtils.equals(lm, "1")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", activeItem.getName());
            bundle.putString("webViewUrl", activeItem.getUrl());
            RedirectUtils.startActivity(activity, HomeWebViewActivity.class, bundle);
        } else if (TextUtils.equals(lm, "2")) {
            String imgurl  = CommonUtils.getRawImgUrlFormat(activeItem.getImg());
            Bundle bundle = new Bundle();
            bundle.putString("basicId",activeItem.getUrl());
            bundle.putString("imgurl",imgurl);
            bundle.putString("title",activeItem.getName());
            RedirectUtils.startActivity(activity, HomeEventActivity.class,bundle);
        } else if (TextUtils.equals(lm, "3")){
            // Must run before the bundle is built, since the bundle reads the fields it sets.
            // Example: {"typeChildId":5,"typeChildName":"a","brandId":7,"brandCnName":"b"} sends
            // 5, "a", 7 and "b".
            getJsonData(activeItem.getUrl());
            Bundle bundleToC = new Bundle();
            bundleToC.putInt("90AE6007",typeChildId);
            bundleToC.putString("680AE6475",typeChildName);
            bundleToC.putInt("80XX6008",brandId);
            bundleToC.putString("80XX6009",brandCnName);
            RedirectUtils.startActivity(activity,ScreenCommodityActivity.class,bundleToC);
        }
    }

    private void getJsonData(String json){
        try {
            // The fields are assigned in order, and getInt or getString throws when a key is
            // missing or of the wrong type. Fields before the failing key are updated, and those
            // after it keep their earlier values.
            JSONObject obj = new JSONObject(json);
            typeChildId = obj.getInt("typeChildId");
            typeChildName = obj.getString("typeChildName");
            brandId = obj.getInt("brandId");
            brandCnName = obj.getString("brandCnName");
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
