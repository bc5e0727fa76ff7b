/*
 * Drives a form for a pre-sale withdrawal. The user picks category, brand, quality, crowd,
 * channel, accessories, purchase date and borrow term, types a purchase price, amount and title,
 * uploads pictures, and submits. Each picker's answer comes back through onActivityResult and is
 * stored in para under a BorrowParaEnum key. onReleaseButtonClick checks the fields in a fixed
 * order, then sends para with buyService.ReleaseBorrowCash. The expected price shown is amount
 * times (zhfy plus coefficient), rounded to two decimals: coefficient arrives with the borrow-term
 * result, while zhfy comes from a dictionary lookup started at that moment. Pictures go from
 * imageSelectDialog through commonService.upfilesByPaths to onUpfileSuccessful, which records each
 * returned URL.
 */
package com.melvavex.lp.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.basicfun.beans.FileResultBean;
import com.melvavex.basicfun.beans.SelectImageProperties;
import com.melvavex.basicfun.dialogs.ImageSelectDialog;
import com.melvavex.basicfun.enums.UpdateFileType;
import com.melvavex.basicfun.services.CommonService;
import com.melvavex.basicfun.utils.DatePickerUtils;
import com.melvavex.core.ObjectJudge;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.DateUtils;
import com.melvavex.core.utils.PathsUtils;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.YuPaiApplication;
import com.melvavex.lp.adapters.PictureToAddAdapter;
import com.melvavex.lp.beans.PictureTypeBean;
import com.melvavex.lp.beans.nursing.BorrowTermMoneyBean;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.enums.BorrowParaEnum;
import com.melvavex.lp.enums.CategoryListEnum;
import com.melvavex.lp.enums.ConsignParaEnum;
import com.melvavex.lp.enums.PictureAddEnum;
import com.melvavex.lp.enums.ServiceAddress;
import com.melvavex.lp.services.BuyService;
import com.melvavex.lp.ui.ChooseBrandActivity;
import com.melvavex.lp.ui.ChooseCategoryActivity;
import com.melvavex.lp.ui.ChooseChannelActivity;
import com.melvavex.lp.ui.ChooseItemActivity;
import com.melvavex.lp.ui.ChooseQualityActivity;
import com.melvavex.lp.ui.Main;
import com.melvavex.lp.ui.mine.BuyBookActivity;
import com.melvavex.lp.ui.mine.ChooseExtraTwoActivity;
import com.melvavex.lp.ui.mine.PreSellSuccesssActivity;
import com.melvavex.lp.widgets.ConfirmDialog;
import com.melvavex.lp.widgets.GridSpacingItemDecoration;
import com.melvavex.lp.widgets.WrappableGridLayoutManager;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.dialog.LoadingDialog;
import com.melvavex.ypresources.SysKeys;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 预售提款
 *
 */
public class BorrowActivity extends BaseAppCompatActivity implements PictureToAddAdapter.OnItemViewClickListener{

    /**
     * Created on the first ShowConfirmDialog call and reused afterwards. Its listeners are set
     * again on every call.
     */
    private ConfirmDialog confirmDialog;

    /**
     * The adapter shows pictureTypeBeanList. Uploaded images are inserted at index 0, ahead of the
     * single Add item, which always stays last.
     */
    private PictureToAddAdapter addAdapter;
    private List<PictureTypeBean> pictureTypeBeanList;
    /**
     * Holds the same image URLs as pictureTypeBeanList, but appended in upload order, so the two
     * lists run in opposite directions. For example, after uploading A then B the grid holds [B,
     * A, Add] and this list holds [A, B].
     */
    private List<String> uploadedFileUrlList;

    /**
     * Filled from the starting Intent in initView. Any extra that is absent leaves its value null,
     * and the matching form field stays blank.
     */
    private String brandId,brandName,typeId,typeName,qualityId,qualityName;
    /**
     * Set only when a borrow-term result arrives, and parsed as a double each time the expected
     * price is computed.
     */
    private String coefficient;
    /**
     * Stays 0 until the dictionary response is parsed. The amount watcher computes nothing while
     * it is 0.
     */
    private double zhfy;
    //是否存在编辑过的信息,决定返回时是否弹出提示对话框
    private boolean hasEditingInfo = false;

    @Bind(R.id.consign_release_btn)
    Button consignReleaseBtn;
    @Bind(R.id.consign_expect_price_text)
    TextView consignExpectPriceText;
    @Bind(R.id.consign_agree_protocol_check)
    CheckBox consignAgreeProtocolCheck;

    /**
     * Collects the request parameters. Each picker result overwrites the earlier value under the
     * same key, and entries written during a failed release attempt stay here until the next
     * attempt overwrites them.
     */
    private HashMap<String, String> para = new HashMap<String,String>();
    private ArrayList<String> selectedList;

    @Bind(R.id.consign_borrow_time_text)
    TextView consignBorrowTimeText;
    @Bind(R.id.consign_buy_time_text)
    TextView consignBuyTimeText;
    @Bind(R.id.consign_buy_price_edit)
    EditText consignBuyPriceEdit;
    @Bind(R.id.consign_commodity_yushoudaikuan)
    EditText consignCommodityYushoudaikuan;

    private final int MIN_BIRTHDAY_YEAR = 1900;				                //最小的生日年份
    private PopupWindow chooseBirthdayWindow;	                            //出生日期选择窗口
    private int mYear= 1980,mMonth = 0, mDay = 1;           //选择出生日期时显示的初始年份
    /**
     * A "year-month-day" string set by datePickerUtils. Release requires it to be non-empty and
     * parses it with simpleDateFormat.
     */
    private String buyTime;

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Bind(R.id.common_title_bar_back_iv)
    ImageView commonTitleBarBackIv;
    @Bind(R.id.common_title_bar_title_tv)
    TextView commonTitleBarTitleTv;
    @Bind(R.id.common_title_bar_right_tv)
    TextView commonTitleBarRightTv;
    @Bind(R.id.consign_category_more)
    ImageView consignCategoryMore;
    @Bind(R.id.consign_category_text)
    TextView consignCategoryText;
    @Bind(R.id.consign_category_layout)
    RelativeLayout consignCategoryLayout;
    @Bind(R.id.consign_brand_more)
    ImageView consignBrandMore;
    @Bind(R.id.consign_brand_text)
    TextView consignBrandText;
    @Bind(R.id.consign_brand_layout)
    RelativeLayout consignBrandLayout;
    @Bind(R.id.consign_quality_more)
    ImageView consignQualityMore;
    @Bind(R.id.consign_quality_text)
    TextView consignQualityText;
    @Bind(R.id.consign_quality_layout)
    RelativeLayout consignQualityLayout;
    @Bind(R.id.consign_crowd_more)
    ImageView consignCrowdMore;
    @Bind(R.id.consign_crowd_text)
    TextView consignCrowdText;
    @Bind(R.id.consign_crowd_layout)
    RelativeLayout consignCrowdLayout;
    @Bind(R.id.consign_channel_more)
    ImageView consignChannelMore;
    @Bind(R.id.consign_channel_and_source_text)
    TextView consignChannelAndSourceText;
    @Bind(R.id.consign_channel_layout)
    RelativeLayout consignChannelLayout;
    @Bind(R.id.consign_extra_file_more)
    ImageView consignExtraFileMore;
    @Bind(R.id.consign_extra_file_text)
    TextView consignExtraFileText;
    @Bind(R.id.consign_extra_file_layout)
    RelativeLayout consignExtraFileLayout;
    @Bind(R.id.consign_buy_time_more)
    ImageView consignBuyTimeMore;
    @Bind(R.id.consign_buy_time_layout)
    RelativeLayout consignBuyTimeLayout;
    @Bind(R.id.consign_picture_recycler_view)
    RecyclerView consignPictureRecyclerView;
    @Bind(R.id.consign_borrow_time_layout)
    RelativeLayout consignBorrowTimeLayout;
    @Bind(R.id.consign_protocol_text)
    TextView consignProtocolText;
    @Bind(R.id.consign_content_layout)
    LinearLayout consignContentLayout;

    @Bind(R.id.consign_commodity_title_edit)
    EditText consignCommodityTitleEdit;
    @Bind(R.id.consign_borrow_time_jt)
    ImageView consignBorrowTimeJt;

    /**
     * setContentView must come before ButterKnife.bind, because bind looks up views in the
     * inflated layout. initView uses the bound fields, so it must run after bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.borrow_view);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets up the title bar, prefills the form from Intent extras, builds the picture grid and
     * attaches the amount watcher.
     */
    private void initView() {
        commonTitleBarTitleTv.setText("预售提款");
        commonTitleBarRightTv.setText("预售须知");
        commonTitleBarRightTv.setBackgroundColor(Color.WHITE);
        commonTitleBarRightTv.setBackgroundResource(R.drawable.white_gray_border_bg_selector);
        commonTitleBarRightTv.setPadding(5, 2, 5, 2);
        commonTitleBarRightTv.setVisibility(View.VISIBLE);
        commonTitleBarRightTv.setTextColor(Color.parseColor("#ff503d"));

        Intent intent=this.getIntent();
        brandId=intent.getStringExtra("brandId");
        brandName=intent.getStringExtra("brandName");

        typeId=intent.getStringExtra("typeId");
        typeName=intent.getStringExtra("typeName");

        qualityId=intent.getStringExtra("qualityId");
        qualityName=intent.getStringExtra("qualityName");

        // Only a brand id marks the form as edited. With it, the back key asks for confirmation; a
        // type or quality alone does not.
        if(!TextUtils.isEmpty(brandId)){
            hasEditingInfo = true;
            // Writing these keys here satisfies the brand and quality checks on release without
            // reopening the pickers.
            para.put(BorrowParaEnum.Brand.getKey(),brandId);
        }
        if(!TextUtils.isEmpty(brandName)){
            consignBrandText.setText(brandName);
        }
        if(!TextUtils.isEmpty(typeId)){
            para.put(BorrowParaEnum.Category.getKey(),typeId);
        }
        if(!TextUtils.isEmpty(typeName)){
            consignCategoryText.setText(typeName);
        }
        if(!TextUtils.isEmpty(qualityId)){
            para.put(BorrowParaEnum.Qualitiy.getKey(),qualityId);
        }
        if(!TextUtils.isEmpty(qualityName)){
            consignQualityText.setText(qualityName);
        }
        pictureTypeBeanList = new ArrayList<>();
        uploadedFileUrlList=new ArrayList<>();
        //添加一个默认的添加按钮
        pictureTypeBeanList.add(new PictureTypeBean(null,PictureAddEnum.Add));
        addAdapter = new PictureToAddAdapter(this,pictureTypeBeanList);
        addAdapter.setOnItemViewClickListener(this);
        // The layout manager and the spacing decoration are both built for 3 columns, so changing
        // one means changing the other.
        WrappableGridLayoutManager layoutManager = new WrappableGridLayoutManager(this, 3);
        consignPictureRecyclerView.setAdapter(addAdapter);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, 30, 20, true);
        consignPictureRecyclerView.addItemDecoration(itemDecoration);
        consignPictureRecyclerView.setLayoutManager(layoutManager);
        consignCommodityYushoudaikuan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips the calculation until zhfy has loaded or while the field is empty, so the
                // price stays as last shown.
                if (zhfy != 0 && !TextUtils.isEmpty(s)){
                    double ysdk;
                    try {
                        // Text that is not a number, such as a lone ".", returns early and leaves
                        // the previous price on screen.
                        ysdk = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    //利息系数
                    double lilv = Double.parseDouble(coefficient);
                    // Worked example: amount 1234.5, zhfy 0.05 and coefficient 0.0212 give 1234.5
                    // × 0.0712 = 87.8964. That rounds half-up to 87.90 and is shown as "￥87.9",
                    // because doubleValue drops the trailing zero.
                    double sum = ysdk * (zhfy + lilv);
                    //保留小数点后两位且四舍五入
                    double roundedPrice = new BigDecimal(sum).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    consignExpectPriceText.setText("￥" + roundedPrice);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Unlike the back key, the back icon shows the dialog even when hasEditingInfo is false.
     */
    @OnClick(R.id.common_title_bar_back_iv)
    public void onBackClick() {
        ShowConfirmDialog();
    }

    @OnClick({R.id.consign_category_layout,R.id.common_title_bar_right_tv})
    public void onCategoryClick(View v) {
        // Both the category row and the right title text are routed here, so the clicked view's id
        // picks the action.
        switch (v.getId()){
            case R.id.consign_category_layout:
                //选择商品分类
                RedirectUtils.startActivityForResult(this,ChooseCategoryActivity.class,993);
                break;
            case R.id.common_title_bar_right_tv:
                RedirectUtils.startActivity(this,BorrowTextActivity.class);
                break;
        }
    }

    @OnClick(R.id.consign_brand_layout)
    public void onBrandClick() {
        //选择品牌
        RedirectUtils.startActivityForResult(this,ChooseBrandActivity.class,998);
    }

    @OnClick(R.id.consign_quality_layout)
    public void onQualityClick() {
        //物品成色
        RedirectUtils.startActivityForResult(this,ChooseQualityActivity.class,998);
    }

    /**
     * Passes the crowd list's key and description to the generic item picker under fixed bundle
     * keys. The answer comes back as SysKeys.CHOOSE_CROWD_RESULT.
     */
    @OnClick(R.id.consign_crowd_layout)
    public void onCrowdClick() {
        //选择适用人群
        Bundle bundle=new Bundle();
        bundle.putString("23FE0754", CategoryListEnum.Crowd.getKey());
        bundle.putString("213A7BD0", CategoryListEnum.Crowd.getDescription());
        RedirectUtils.startActivityForResult(this,ChooseItemActivity.class, bundle, 996);
    }

    @OnClick(R.id.consign_channel_layout)
    public void onChannelClick() {
        //选择渠道来源
        RedirectUtils.startActivityForResult(this,ChooseChannelActivity.class,998);
    }

    @OnClick(R.id.consign_extra_file_layout)
    public void onExtraFileClick() {
        //选择所带附件
        Bundle bundle=new Bundle();
        // The "flag" extra is passed to ChooseExtraTwoActivity. The accessory result comes back as
        // SysKeys.CHOOSE_EXTRA_RESULT with an extra "trueId".
        bundle.putBoolean("flag",true);
        RedirectUtils.startActivityForResult(this,ChooseExtraTwoActivity.class,bundle,998);
    }

    @OnClick(R.id.consign_buy_time_layout)
    public void onBuyTimeClick() {
        //选择购买时间
        try {
            // Limits the choice to the range from the first day of 1971 up to today. The chosen
            // date arrives in datePickerUtils.onDateSelected. If an exception is thrown, it is
            // logged and no picker appears.
            datePickerUtils.setRangeStart(1971, 1, 1);
            datePickerUtils.setRangeEnd(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth(), DateUtils.getCurrDay());
            datePickerUtils.show(this);
        } catch (Exception e) {
            Logger.L.error("show birthday error:", e);
        }
    }

    @OnClick(R.id.consign_borrow_time_layout)
    public void onBorrowTimeClick() {
        //选择借款期限
        if (TextUtils.isEmpty(consignCommodityYushoudaikuan.getText().toString())) {
            ToastUtils.showShort(this,"请先输入预收贷款");
        }else {
            RedirectUtils.startActivityForResult(this,BorrowTermActivity.class,998);
        }
    }

    @OnClick(R.id.consign_agree_protocol_check)
    public void onConsignAgreeProtocolCheck() {
        // Keeps the release button's enabled state and background in step with the check box: red
        // and enabled when checked, gray and disabled when not.
        if(consignAgreeProtocolCheck.isChecked()){
            consignReleaseBtn.setEnabled(true);
            consignReleaseBtn.setBackgroundResource(R.drawable.red_bg_selector);
        }else {
            consignReleaseBtn.setEnabled(false);
            consignReleaseBtn.setBackgroundResource(R.drawable.gray_bg_selector);
        }
    }

    @OnClick(R.id.consign_release_btn)
    public void onReleaseButtonClick() {
        // Checks run in this order: brand, quality, crowd, channel, accessories, purchase time,
        // purchase price, at least one image, title, amount, term, and agreement. The first one
        // missing shows a toast and stops. Category is not among the checks. The request is sent
        // only when every check passes.
        if(!para.containsKey(BorrowParaEnum.Brand.getKey())){
            ToastUtils.showShort(this, "请先选择品牌");
        }else if(!para.containsKey(BorrowParaEnum.Qualitiy.getKey())){
            ToastUtils.showShort(this, "请先选择成色");
        }  else if(!para.containsKey(BorrowParaEnum.SuitableCrowd.getKey())){
            ToastUtils.showShort(this, "请先选择适用人群");
        }  else if(!para.containsKey(BorrowParaEnum.Channel.getKey())){
            ToastUtils.showShort(this, "请先选择渠道来源");
        }else if(!para.containsKey(BorrowParaEnum.Accessories.getKey())){
            ToastUtils.showShort(this, "请先选择所带附件");
        }else if(TextUtils.isEmpty(buyTime)){
            ToastUtils.showShort(this, "请先选择购入时间");
        }else{
            Date buyDate;
            try {
                // On success, the Date's epoch milliseconds are stored as a decimal string. On a
                // ParseException the stack trace is printed, and BuyTime keeps any value it
                // already had.
                buyDate = simpleDateFormat.parse(buyTime);
                String buyTimeString = String.valueOf(buyDate.getTime());
                para.put(BorrowParaEnum.BuyTime.getKey(), buyTimeString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if(TextUtils.isEmpty(consignBuyPriceEdit.getText().toString())){
                ToastUtils.showShort(this, "请先输入购入价格");
            }else {
                para.put(BorrowParaEnum.BuyPrice.getKey(), consignBuyPriceEdit.getText().toString());
                if(uploadedFileUrlList.size() > 0){
                    //含有图片
                    StringBuilder imgUrlBuider=new StringBuilder();
                    for(String item:uploadedFileUrlList){
                        imgUrlBuider.append(item+",");
                    }
                    String imgUrl = imgUrlBuider.substring(0, imgUrlBuider.length() - 1);
                    // The cover is the first URL in upload order, which is the oldest remaining
                    // upload, not the first picture in the grid.
                    para.put(BorrowParaEnum.CoverImg.getKey(), uploadedFileUrlList.get(0));
                    para.put(BorrowParaEnum.ImgUrl.getKey(), imgUrl);
                    if(TextUtils.isEmpty(consignCommodityTitleEdit.getText().toString())){
                        ToastUtils.showShort(this, "请先输入标题");
                    }else {
                        para.put(BorrowParaEnum.Title.getKey(), consignCommodityTitleEdit.getText().toString());
                        if(TextUtils.isEmpty(consignCommodityYushoudaikuan.getText().toString())){
                            ToastUtils.showShort(this, "请先输入预收提款");
                        }else {
                            para.put(BorrowParaEnum.BorrowMoney.getKey(), consignCommodityYushoudaikuan.getText().toString());
                            if(TextUtils.isEmpty(consignBorrowTimeText.getText().toString())){
                                ToastUtils.showShort(this, "请先选择期望期限");
                            }else{
                                //是否同意协议
                                if (!consignAgreeProtocolCheck.isChecked()) {
                                    ToastUtils.showShort(this, "请先同意鱼排寄卖协议");
                                    return;
                                }
                                // On success, buyService.onReleaseBorrowCashSuccessful opens the
                                // success page and finishes this activity.
                                buyService.ReleaseBorrowCash(this,para);
                            }
                        }
                    }
                }else {
                    ToastUtils.showShort(this, "请至少上传一张图片");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the image dialog first, so it can handle results from its own
        // picker. The switch below keys on resultCode, not requestCode, which is why several
        // pickers can share the same request code.
        imageSelectDialog.onActivityResult(this, requestCode, resultCode, data);

        if(data!=null){
            // All pickers return their chosen id and name under these shared extra keys.
            // String.valueOf on a missing id stores the text "null" in para.
            String selectedId=data.getStringExtra("2190AC0F");
            String selectedName=data.getStringExtra("4078FFEE7");
            switch(resultCode){
                //商品分类
                case SysKeys.CHOOSE_CATEGORY_RESULT:
                    para.put(BorrowParaEnum.Category.getKey(), String.valueOf(selectedId));
                    consignCategoryText.setText(selectedName);
                    break;
                //品牌
                case SysKeys.CHOOSE_BRAND_RESULT:
                    para.put(BorrowParaEnum.Brand.getKey(), String.valueOf(selectedId));
                    consignBrandText.setText(selectedName);
                    break;
                //人群
                case SysKeys.CHOOSE_CROWD_RESULT:
                    para.put(BorrowParaEnum.SuitableCrowd.getKey(), String.valueOf(selectedId));
                    consignCrowdText.setText(selectedName);
                    break;
                //成色
                case SysKeys.CHOOSE_QUALITY_RESULT:
                    para.put(BorrowParaEnum.Qualitiy.getKey(), String.valueOf(selectedId));
                    consignQualityText.setText(selectedName);
                    break;
                //购入时间
                case SysKeys.CHOOSE_BUY_TIME_RESULT:
                    // This value is replaced on release by the parsed buyTime whenever that parse
                    // succeeds.
                    para.put(BorrowParaEnum.BuyTime.getKey(), String.valueOf(selectedId));
                    consignBuyTimeText.setText(selectedName);
                    consignBuyTimeText.setVisibility(View.VISIBLE);
                    break;
                //渠道来源
                case SysKeys.CHOOSE_CHANNEL_AND_SOURCE_RESULT:
                    // The channel result carries two pairs: the source id and name under the
                    // shared keys, and the channel id and name under their own keys. The text
                    // shows them as "source/channel".
                    para.put(BorrowParaEnum.Sources.getKey(), String.valueOf(selectedId));
                    String selectedChannelId=data.getStringExtra("073A7BH9");//渠道来源ID
                    String selectedChannelName=data.getStringExtra("3413BBAB99");//渠道来源名称
                    para.put(BorrowParaEnum.Channel.getKey(), String.valueOf(selectedChannelId));
                    consignChannelAndSourceText.setText(selectedName + "/" + selectedChannelName);
                    break;
                //所带附件
                case SysKeys.CHOOSE_EXTRA_RESULT:
                    //所带附件真实的ID
                    int trueId=data.getIntExtra("trueId",0);
                    para.put(ConsignParaEnum.IsCompleteId.getKey(),""+trueId);
                    para.put(BorrowParaEnum.Accessories.getKey(), String.valueOf(selectedId));
                    consignExtraFileText.setText(selectedName);
                    consignExtraFileText.setVisibility(View.VISIBLE);
                    break;

                case SysKeys.CHOOSE_PICTURE_LIST_RESULT:
                    selectedList=data.getStringArrayListExtra("7713B000B99"); //取回传递的值
                    break;

                case SysKeys.BORROW_EXTRA_RESULT: //选择借款期限
                    // termDay must contain a colon. The part before it is displayed, and the part
                    // after it is sent as DeadLine; for example, "X:90" shows "X" and sends "90".
                    String termDayAndDays[]  = data.getStringExtra("termDay").split(":");
                    para.put(BorrowParaEnum.DeadLine.getKey(), termDayAndDays[1]);  //期限
                    String metaKeywords = data.getStringExtra("metaKeywords");
                    coefficient = data.getStringExtra("coefficient");
                    consignBorrowTimeText.setText(termDayAndDays[0]);
                    // The reply to this lookup, in onRequestQueryDictionaryByKeySuccessful, sets
                    // zhfy and recomputes the expected price.
                    buyService.requestQueryDictionaryByKey(this, metaKeywords);
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isBackOperate=true;
        // For a back-key press, the dialog is shown only if hasEditingInfo is set; otherwise the
        // default handling runs. In both cases true is returned. Other keys return whatever the
        // superclass returns.
        if(keyCode==KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN){
            if(this.hasEditingInfo){
                ShowConfirmDialog();
            }else {
                super.onKeyDown(keyCode, event);
            }
        }else{
            isBackOperate=super.onKeyDown(keyCode, event);
        }
        return isBackOperate;
    }


    @Override
    public void onImageViewClick(int position) {
        // Only the Add cell opens the picker; taps on image cells do nothing here. The picker is
        // limited to one image, a size limit of 1024, no camera and no cropping.
        if(pictureTypeBeanList.get(position).getType().equals(PictureAddEnum.Add)){
            //预售选择照片,最多不超过一张
            imageSelectDialog.setMaxFileSize(1024);
            imageSelectDialog.setMaxSelectNumber(1);
            imageSelectDialog.setShowTakingPictures(false);
            imageSelectDialog.setTailoring(false);
            imageSelectDialog.show(this, consignPictureRecyclerView);
        }
    }

    @Override
    public void onDeleteViewClick(int position) {
        pictureTypeBeanList.remove(position);
        addAdapter.notifyDataSetChanged();
        //图片列表新图在前,地址列表新地址在后
        uploadedFileUrlList.remove(uploadedFileUrlList.size() - 1 - position);
    }

    /**
     * Confirming opens Main; cancelling, or touching outside the dialog, just closes it.
     */
    private void ShowConfirmDialog(){
        if(confirmDialog == null){
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.setMessage(getString(R.string.consign_quit_message_1));
        confirmDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                RedirectUtils.startActivity(BorrowActivity.this,Main.class);
            }
        });
        confirmDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();

            }
        });
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
    }

    @OnClick(R.id.consign_protocol_text)
    public void onClick() {
        Bundle bundle = new Bundle();
        // Passes a "preSell" extra so BuyBookActivity can tell which agreement to show.
        bundle.putString("preSell","preSell");
        RedirectUtils.startActivity(BorrowActivity.this,BuyBookActivity.class,bundle);
    }

    /**
     * Shown when an upload starts and dismissed in commonService.onRequestCompleted.
     */
    private LoadingDialog loadingDialog = new LoadingDialog();
    private BuyService buyService = new BuyService() {
        @Override
        protected void onReleaseBorrowCashSuccessful(BaseBean resultBean) {
            Bundle bundle = new Bundle();
            // The id for the success page comes from the response's getRmg value.
            bundle.putString("id",resultBean.getRmg());
            RedirectUtils.startActivity(BorrowActivity.this,PreSellSuccesssActivity.class,bundle);
            RedirectUtils.finishActivity(BorrowActivity.this);
        }
        @Override
        protected void onRequestQueryDictionaryByKeySuccessful(BorrowTermMoneyBean borrowTermMoneyBean) {
            // Repeats the watcher's formula, so a price appears as soon as zhfy arrives if an
            // amount was already typed.
            zhfy = Double.parseDouble(borrowTermMoneyBean.getValue());
            if (null != consignCommodityYushoudaikuan.getText().toString() &&
                    !consignCommodityYushoudaikuan.getText().toString().equals("")){
                double ysdk = Double.parseDouble(consignCommodityYushoudaikuan.getText().toString());
                //利息系数
                double lilv = Double.parseDouble(coefficient);
                double sum = ysdk * (zhfy + lilv);
                //保留小数点后两位且四舍五入
                double roundedPrice = new BigDecimal(sum).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                consignExpectPriceText.setText("￥" + roundedPrice);
            }
        }
    };
    private CommonService commonService = new CommonService() {
        @Override
        public void onUpfileSuccessful(FileResultBean fileResultBean,String reqKey){
            ServiceAddress serviceAddress= YuPaiApplication.getInstance().getServiceAddress();

            // Builds the full URL from the server's image base address and the returned relative
            // path. It adds the URL at the front of the grid and at the end of the URL list, which
            // is the ordering onDeleteViewClick relies on.
            String imgPath= PathsUtils.combine(serviceAddress.getImgUrl(), fileResultBean.getUrl());
            pictureTypeBeanList.add(0, new PictureTypeBean(imgPath, PictureAddEnum.Img));
            addAdapter.notifyDataSetChanged();
            uploadedFileUrlList.add(PathsUtils.combine(serviceAddress.getImgUrl(), fileResultBean.getUrl()));
        }

        @Override
        protected void onRequestCompleted() {
            // Closes the loading dialog that onSelectCompleted opened.
            loadingDialog.dismiss();
        }
    };
    private ImageSelectDialog imageSelectDialog = new ImageSelectDialog() {
        @Override
        protected void onSelectCompleted(List<SelectImageProperties> selectImageProperties, Object extra) {
            if (!ObjectJudge.isNullOrEmpty(selectImageProperties)) {
                // Only the first selection is used, which matches the one-image limit set in
                // onImageViewClick. The upload is sent with the cached user's token, and an empty
                // selection sends nothing.
                SelectImageProperties selimageitem = selectImageProperties.get(0);
                File imgfile = new File(selimageitem.getImagePath());
                Uri imguri = Uri.fromFile(imgfile);
                loadingDialog.show(BorrowActivity.this, R.string.updating_just);
                String token = UserDataCache.getCacheUserInfo().getToken();
                List<String> list = new ArrayList<String>();
                list.add(imguri.getPath());
                commonService.upfilesByPaths(BorrowActivity.this, "ypauth", token, "imgFile", selimageitem.getImageFileName(), list, "", UpdateFileType.Images);
            }
        }
    };
    private DatePickerUtils datePickerUtils = new DatePickerUtils() {
        @Override
        protected void onDateSelected(String year, String month, String day) {
            // Builds the string from the picker's year, month and day values. Release parses it
            // later with the "yyyy-MM-dd" format.
            buyTime = String.format("%s-%s-%s", year, month, day);
            consignBuyTimeText.setText(buyTime);
        }
    };
}
