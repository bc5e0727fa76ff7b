/*
 * Runs the consignment form: the seller picks brand, quality, crowd, channel and source,
 * accessories, category and purchase date, types prices, a title and a message, adds photos and
 * submits. Chooser activities return their picks through onActivityResult, which writes ids into
 * the shared para map and names into the row text views. Photo picks go through imageSelectDialog
 * or the picture-list result and are uploaded by commonService or buyService. Their success
 * callbacks push entries into both pictureTypeBeanList, which addAdapter displays, and
 * uploadedFileUrlList. onReleaseButtonClick validates the form in a fixed order, copies typed
 * values into para and hands para to buyService.ReleaseCommodity, whose success callback posts an
 * EventBus notice and opens ConsignResultActivity.
 */
package com.melvavex.lp.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.melvavex.lp.beans.NoticeFlagEvent;
import com.melvavex.lp.beans.PictureTypeBean;
import com.melvavex.lp.beans.UpFileBean;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.enums.CategoryListEnum;
import com.melvavex.lp.enums.ConsignParaEnum;
import com.melvavex.lp.enums.PageEnum;
import com.melvavex.lp.enums.PictureAddEnum;
import com.melvavex.lp.enums.ServiceAddress;
import com.melvavex.lp.services.BuyService;
import com.melvavex.lp.ui.mine.BuyBookActivity;
import com.melvavex.lp.ui.mine.ChooseExtraTwoActivity;
import com.melvavex.lp.widgets.ConfirmDialog;
import com.melvavex.lp.widgets.GridSpacingItemDecoration;
import com.melvavex.lp.widgets.WrappableGridLayoutManager;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.dialog.LoadingDialog;
import com.melvavex.ypresources.SysKeys;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the adapter's click callbacks, so taps on grid tiles reach onImageViewClick and
 * onDeleteViewClick here.
 */
public class ConsignActivity extends BaseAppCompatActivity implements PictureToAddAdapter.OnItemViewClickListener
{
    /**
     * Created on first use by ShowConfirmDialog and reused afterward, so the back icon and the
     * back key share one dialog instance.
     */
    private ConfirmDialog confirmDialog;
    // 是否输入信息标志
    private boolean hasEditingInfo = false;
    // 参数
    private HashMap<String, String> para = new HashMap<>();

    /**
     * 品牌id，品牌名称
     * 品相id，品相名称
     */
    private String brandId, brandName, typeId, typeName, qualityId, qualityName, buyPrice;

    // 图片-----------------------------------------------
    /**
     * 图片列表
     */
    private List<PictureTypeBean> pictureTypeBeanList;
    /**
     * 适配器
     */
    private PictureToAddAdapter addAdapter;
    /**
     * 已上传的图片文件地址列表
     */
    private List<String> uploadedFileUrlList;
    /**
     * 选择图片对话框
     */
    private ImageSelectDialog imageSelectDialog;
    // 日期选择-------------------------------------------
    private final int MIN_BIRTHDAY_YEAR = 1900;
    /**
     * 年选择：初始化
     */
    private int mYear = 1980, mMonth = 0, mDay = 1;
    /**
     * 购买日期选择器
     */
    private DatePickerUtils datePickerUtils;
    /**
     * 购买时间
     */
    private String buyTime;
    // 日期格式
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    // 寄卖业务数据层
    private BuyService buyService = new BuyService()
    {
        // Runs after the release request succeeds. It posts a NoticeFlagEvent tagged for the buy
        // page so that EventBus subscribers elsewhere can react, then starts ConsignResultActivity
        // and asks RedirectUtils to finish this activity.
        @Override
        protected void onReleaseCommoditySuccessful(BaseBean resultBean)
        {
            //发送通知
            NoticeFlagEvent noticeFlagEvent = new NoticeFlagEvent();
            noticeFlagEvent.setPageEnum(PageEnum.MyBuy);
            noticeFlagEvent.setKey("Consignment");
            //要用这方法
            EventBus.getDefault().post(noticeFlagEvent);
            RedirectUtils.startActivity(ConsignActivity.this, ConsignResultActivity.class);
            RedirectUtils.finishActivity(ConsignActivity.this);
        }

        // Handles uploads started from the picture-list result. reqKey is the local path that was
        // passed to upFile, so the grid shows the local file while the server url in
        // fileResultBean goes into uploadedFileUrlList. Inserting at index 0 keeps the Add tile
        // last and puts the newest image first, while the url is appended, so the two lists run in
        // opposite orders (see onDeleteViewClick).
        @Override
        public void onUpLoadFileSuccessful(UpFileBean fileResultBean, String reqKey)
        {
            String imgPath = reqKey;
            pictureTypeBeanList.add(0, new PictureTypeBean(imgPath, PictureAddEnum.Img));
            addAdapter.notifyDataSetChanged();
            Log.i("上传成功", "--" + fileResultBean.getUrl());
            uploadedFileUrlList.add(fileResultBean.getUrl());
        }
    };
    // 加载提示
    private LoadingDialog loadingDialog = new LoadingDialog();
    // 公共业务数据层
    private CommonService commonService = new CommonService()
    {
        // Handles uploads started from imageSelectDialog. The returned url is joined to the image
        // host from the application's ServiceAddress, and that combined address is used for both
        // display and submission. As in the other upload callback, it is prepended to the grid and
        // appended to the url list.
        @Override
        public void onUpfileSuccessful(FileResultBean fileResultBean, String reqKey)
        {
            ServiceAddress serviceAddress = YuPaiApplication.getInstance().getServiceAddress();
            String imgPath = PathsUtils.combine(serviceAddress.getImgUrl(), fileResultBean.getUrl());
            pictureTypeBeanList.add(0, new PictureTypeBean(imgPath, PictureAddEnum.Img));
            addAdapter.notifyDataSetChanged();
            uploadedFileUrlList.add(PathsUtils.combine(serviceAddress.getImgUrl(),
                    fileResultBean.getUrl()));
        }

        // Closes the loading dialog that onSelectCompleted opened before starting the upload.
        @Override
        protected void onRequestCompleted()
        {
            loadingDialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // ButterKnife.bind must follow setContentView so the views exist, and initView must follow
        // bind because it writes to the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consign_layout);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * 初始化控件
     */
    private void initView()
    {
        // The right-hand title text is made visible but left empty.
        commonTitleBarTitleTv.setText(getString(R.string.consign_title));
        commonTitleBarRightTv.setText("");
        commonTitleBarRightTv.setVisibility(View.VISIBLE);

        // Extras from the caller may prefill brand, category, quality and buy price. Each
        // non-empty id goes into para, so the release checks treat it as already chosen, and each
        // non-empty name fills its row text.
        Intent intent = getIntent();
        brandId = intent.getStringExtra("brandId");
        brandName = intent.getStringExtra("brandName");
        typeId = intent.getStringExtra("typeId");
        typeName = intent.getStringExtra("typeName");
        qualityId = intent.getStringExtra("qualityId");
        qualityName = intent.getStringExtra("qualityName");
        buyPrice = intent.getStringExtra("buyPrice");

        if (!TextUtils.isEmpty(brandId))
        {
            // This is the only place hasEditingInfo becomes true, and only when a brand id was
            // passed in; onKeyDown reads it to decide whether back asks for confirmation.
            hasEditingInfo = true;
            para.put(ConsignParaEnum.Brand.getKey(), brandId);
        }
        if (!TextUtils.isEmpty(brandName))
        {
            consignBrandText.setText(brandName);
        }
        if (!TextUtils.isEmpty(typeId))
        {
            para.put(ConsignParaEnum.Category.getKey(), typeId);
        }
        if (!TextUtils.isEmpty(typeName))
        {
            consignCategoryText.setText(typeName);
        }
        if (!TextUtils.isEmpty(qualityId))
        {
            para.put(ConsignParaEnum.Qualitiy.getKey(), qualityId);
        }
        if (!TextUtils.isEmpty(qualityName))
        {
            consignQualityText.setText(qualityName);
        }
        if (!TextUtils.isEmpty(buyPrice))
        {
            consignBuyPriceEdit.setText(buyPrice);
        }

        // 图片---------------------------------------
        pictureTypeBeanList = new ArrayList<>();
        // uploadedFileUrlList holds only uploaded images. The Add tile added below exists only in
        // pictureTypeBeanList, so the picture list runs one longer than the url list while the
        // upload and delete callbacks change both together.
        uploadedFileUrlList = new ArrayList<>();
        //第一张为“添加”
        pictureTypeBeanList.add(new PictureTypeBean(null, PictureAddEnum.Add));
        // The adapter shares this list instance, so the callbacks' insertions and removals,
        // followed by notifyDataSetChanged, are what refresh the grid.
        addAdapter = new PictureToAddAdapter(this, pictureTypeBeanList);
        addAdapter.setOnItemViewClickListener(this);
        // Three columns, and the spacing decoration is built for the same column count of 3.
        WrappableGridLayoutManager layoutManager = new WrappableGridLayoutManager(this, 3);
        consignPictureRecyclerView.setAdapter(addAdapter);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, 30, 20, true);
        consignPictureRecyclerView.addItemDecoration(itemDecoration);
        consignPictureRecyclerView.setLayoutManager(layoutManager);

    }

    /**
     * 返回
     */
    @OnClick(R.id.common_title_bar_back_iv)
    public void onBackClick()
    {
        //返回提示
        ShowConfirmDialog();
    }

    /**
     * 选择出售商品类目
     */
    @OnClick(R.id.consign_category_layout)
    public void onCategoryClick()
    {
        // The chosen category comes back through the CHOOSE_CATEGORY_RESULT branch of
        // onActivityResult.
        RedirectUtils.startActivityForResult(this, ChooseCategoryActivity.class, 993);
    }

    /**
     * 是否勾选协议
     */
    @OnClick(R.id.consign_agree_protocol_check)
    public void onConsignAgreeProtocolCheck()
    {
        // Mirrors the checkbox into the release button: enabled with the red background when
        // checked, disabled with the gray one otherwise. onReleaseButtonClick still checks
        // isChecked itself before submitting.
        if (consignAgreeProtocolCheck.isChecked())
        {
            consignReleaseBtn.setEnabled(true);
            consignReleaseBtn.setBackgroundResource(R.drawable.red_bg_selector);
        }
        else
        {
            consignReleaseBtn.setEnabled(false);
            consignReleaseBtn.setBackgroundResource(R.drawable.gray_bg_selector);
        }
    }

    /**
     * 选择品牌
     */
    @OnClick(R.id.consign_brand_layout)
    public void onBrandClick()
    {
        // onActivityResult branches on resultCode and never reads requestCode, so the request code
        // given here does not decide which row gets filled.
        RedirectUtils.startActivityForResult(this, ChooseBrandActivity.class, 998);
    }

    /**
     * 选择成色
     */
    @OnClick(R.id.consign_quality_layout)
    public void onQualityClick()
    {
        RedirectUtils.startActivityForResult(this, ChooseQualityActivity.class, 998);
    }


    /**
     * 选择适用人群
     */
    @OnClick(R.id.consign_crowd_layout)
    public void onCrowdClick()
    {
        Bundle bundle = new Bundle();
        // The generic item chooser learns which list to show from the crowd enum's key and
        // description, placed under the bundle keys it reads.
        bundle.putString("23FE0754", CategoryListEnum.Crowd.getKey());
        bundle.putString("213A7BD0", CategoryListEnum.Crowd.getDescription());
        RedirectUtils.startActivityForResult(this, ChooseItemActivity.class, bundle, 996);
    }

    /**
     * 选择渠道和来源
     */
    @OnClick(R.id.consign_channel_layout)
    public void onChannelClick()
    {
        RedirectUtils.startActivityForResult(this, ChooseChannelActivity.class, 998);
    }

    /**
     * 所带附件
     */
    @OnClick(R.id.consign_extra_file_layout)
    public void onExtraFileClick()
    {
        Bundle bundle = new Bundle();
        // The boolean flag goes to the accessory chooser, whose reply also carries the
        // completeness id read in the CHOOSE_EXTRA_RESULT branch.
        bundle.putBoolean("flag", true);
        RedirectUtils.startActivityForResult(this, ChooseExtraTwoActivity.class, bundle, 998);
    }

    /**
     * 显示日期选择框
     */
    @OnClick(R.id.consign_buy_time_layout)
    public void onBuyTimeClick()
    {
        // The allowed range runs from the start of 1971 to today's date as given by DateUtils. The
        // picked date arrives in datePickerUtils.onDateSelected, which sets buyTime. Any exception
        // here is logged and the picker is not shown.
        try
        {
            //1,设置最小，最大年份
            datePickerUtils.setRangeStart(1971, 1, 1);
            datePickerUtils.setRangeEnd(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth(), DateUtils.getCurrDay());
            //2,显示
            datePickerUtils.show(this);
        }
        catch (Exception ex)
        {
            Logger.L.error("show birthday error:", ex);
        }
    }

    /**
     * 立即发布
     */
    @OnClick(R.id.consign_release_btn)
    public void onReleaseButtonClick()
    {
        /*
         依次验证：
         品牌，成色，人群，渠道和来源，附件，购入时间，购入价格，商品图片（多图），Title，卖家寄语，期待价格，相关协议
         */
        if (!para.containsKey(ConsignParaEnum.Brand.getKey()))
        {
            // The checks stop at the first missing item, show a toast and submit nothing.
            // Selections must already be in para, while typed values are copied into para as each
            // one passes. Those entries therefore stay in para when a later check fails and are
            // overwritten on the next attempt.
            ToastUtils.showShort(this, "请先选择品牌");
        }
        else if (!para.containsKey(ConsignParaEnum.Qualitiy.getKey()))
        {
            ToastUtils.showShort(this, "请先选择成色");
        }
        else if (!para.containsKey(ConsignParaEnum.SuitableCrowd.getKey()))
        {
            ToastUtils.showShort(this, "请先选择适用人群");
        }
        else if (!para.containsKey(ConsignParaEnum.Channel.getKey()))
        {
            ToastUtils.showShort(this, "请先选择渠道来源");
        }
        else if (!para.containsKey(ConsignParaEnum.Accessories.getKey()))
        {
            ToastUtils.showShort(this, "请先选择所带附件");
        }
        else if (TextUtils.isEmpty(buyTime))
        {
            ToastUtils.showShort(this, "请先选择购入时间");
        }
        else
        {
            //把 ConsignParaEnum.BuyTime, 由字符串类型的时间转换成毫秒
            try
            {
                // buyTime comes from onDateSelected as year, month and day joined by dashes, and
                // the parsed date is stored as epoch milliseconds in text, replacing any BuyTime
                // value. If parsing fails, the exception is only printed and the checks go on with
                // whatever BuyTime para already holds.
                Date buyDate = simpleDateFormat.parse(buyTime);
                String buyTimeString = String.valueOf(buyDate.getTime());
                para.put(ConsignParaEnum.BuyTime.getKey(), buyTimeString);
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(consignBuyPriceEdit.getText().toString()))
            {
                ToastUtils.showShort(this, "请先输入购入价格");
            }
            else
            {
                para.put(ConsignParaEnum.BuyPrice.getKey(), consignBuyPriceEdit.getText().toString());
                // At least one uploaded url is required before the title, message, price and
                // agreement are checked.
                if (uploadedFileUrlList.size() > 0)
                {
                    //文件地址,最后一个逗号去掉
                    StringBuilder imgUrlBuider = new StringBuilder();
                    for (String item : uploadedFileUrlList)
                    {
                        imgUrlBuider.append(item + ",");
                    }
                    // With urls [a, b] the loop builds "a,b," and the substring drops the final
                    // comma to give "a,b". The list is non-empty here, so the builder holds at
                    // least one character and the substring end is never negative.
                    String imgUrl = imgUrlBuider.substring(0, imgUrlBuider.length() - 1);

                    // The cover is the first url in upload order, which is the oldest image, shown
                    // just before the Add tile in the grid.
                    para.put(ConsignParaEnum.CoverImg.getKey(), uploadedFileUrlList.get(0));
                    //多图，逗号隔开
                    para.put(ConsignParaEnum.ImgUrl.getKey(), imgUrl);

                    if (TextUtils.isEmpty(consignCommodityTitleEdit.getText().toString()))
                    {
                        ToastUtils.showShort(this, "请先输入商品标题");
                    }
                    else
                    {
                        para.put(ConsignParaEnum.Title.getKey(), consignCommodityTitleEdit.getText().toString());
                        if (TextUtils.isEmpty(consignExtraDescriptionEdit.getText().toString()))
                        {
                            ToastUtils.showShort(this, "请先输入卖家寄语");
                        }
                        else
                        {
                            para.put(ConsignParaEnum.Message.getKey(), consignExtraDescriptionEdit.getText().toString());
                            if (TextUtils.isEmpty(consignExpectPriceEdit.getText().toString()))
                            {
                                ToastUtils.showShort(this, "请先输入期待价格");
                            }
                            else
                            {
                                para.put(ConsignParaEnum.ExpectPrice.getKey(), consignExpectPriceEdit.getText().toString());
                                // The agreement box is checked again here, independently of the
                                // button state that onConsignAgreeProtocolCheck sets.
                                if (!consignAgreeProtocolCheck.isChecked())
                                {
                                    ToastUtils.showLong(this, "请阅读寄卖协议");
                                }
                                else
                                {
                                    //上传
                                    buyService.ReleaseCommodity(this, para);
                                }
                            }
                        }
                    }
                }
                else
                {
                    ToastUtils.showShort(this, "请至少上传一张图片");
                }
            }
        }
    }

    /**
     * 其它界面返回的数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Every result goes to imageSelectDialog first so it can handle its own picker replies;
        // the form handling below runs only when data is non-null.
        imageSelectDialog.onActivityResult(this, requestCode, resultCode, data);

        if (data != null)
        {
            //其他界面回传过来的 ID 和 Name
            String selectedId = data.getStringExtra("2190AC0F");
            String selectedName = data.getStringExtra("4078FFEE7");
            // The branch is chosen by the resultCode set by the chooser that finished, and most
            // branches read the chosen id and display name from the same pair of extras.
            // String.valueOf turns a missing id into the text "null", which still counts as
            // present for the release checks.
            switch (resultCode)
            {
                case SysKeys.CHOOSE_BRAND_RESULT:
                    //品牌
                    para.put(ConsignParaEnum.Brand.getKey(), String.valueOf(selectedId));
                    consignBrandText.setText(selectedName);
                    break;
                case SysKeys.CHOOSE_CROWD_RESULT:
                    //适用人群
                    para.put(ConsignParaEnum.SuitableCrowd.getKey(), String.valueOf(selectedId));
                    consignCrowdText.setText(selectedName);
                    break;
                // When buyTime parses, onReleaseButtonClick replaces the BuyTime value stored
                // here, and its date check looks only at buyTime, which onDateSelected sets.
                case SysKeys.CHOOSE_BUY_TIME_RESULT:
                    //购买时间
                    para.put(ConsignParaEnum.BuyTime.getKey(), String.valueOf(selectedId));
                    consignBuyTimeText.setText(selectedName);
                    consignBuyTimeText.setVisibility(View.VISIBLE);
                    break;
                case SysKeys.CHOOSE_QUALITY_RESULT:
                    //成色
                    para.put(ConsignParaEnum.Qualitiy.getKey(), String.valueOf(selectedId));
                    consignQualityText.setText(selectedName);
                    break;
                // trueId defaults to 0 when the chooser sends none and is stored as text beside
                // the accessory id.
                case SysKeys.CHOOSE_EXTRA_RESULT:
                    //所带附件
                    //附件是否完整标志
                    int trueId = data.getIntExtra("trueId", 0);
                    para.put(ConsignParaEnum.IsCompleteId.getKey(), trueId + "");
                    //id
                    para.put(ConsignParaEnum.Accessories.getKey(), String.valueOf(selectedId));

                    consignExtraFileText.setText(selectedName);
                    consignExtraFileText.setVisibility(View.VISIBLE);
                    break;
                // Here selectedId and selectedName describe the source, while the channel id and
                // name come from a second pair of extras. The row shows them as source/channel,
                // for example "A/B".
                case SysKeys.CHOOSE_CHANNEL_AND_SOURCE_RESULT:

                    //来源
                    para.put(ConsignParaEnum.Sources.getKey(), String.valueOf(selectedId));

                    //渠道
                    String selectedChannelId = data.getStringExtra("073A7BH9");
                    String selectedChannelName = data.getStringExtra("3413BBAB99");

                    //渠道
                    para.put(ConsignParaEnum.Channel.getKey(), String.valueOf(selectedChannelId));

                    consignChannelAndScouceText.setText(selectedName + "/" + selectedChannelName);
                    consignChannelAndScouceText.setVisibility(View.VISIBLE);
                    break;
                // Each path in the returned list is uploaded on its own through buyService, with
                // the local path as the request key so that onUpLoadFileSuccessful can display it.
                // A null or empty list uploads nothing.
                case SysKeys.CHOOSE_PICTURE_LIST_RESULT:
                    /**
                     * 上传图片
                     */
                    ArrayList<String> selectedList = data.getStringArrayListExtra("7713B000B99");
                    if (selectedList != null && selectedList.size() > 0)
                    {
                        for (String item : selectedList)
                        {
                            //上传
                            Map<String, RequestBody> map = new HashMap<String, RequestBody>();
                            File imgFile = new File(item);
                            RequestBody fileBody = RequestBody.create(MediaType.parse("image/pjpeg"), imgFile);
                            // The map key splices a filename attribute after the part name
                            // imgFile, so for photo.jpg it reads imgFile";filename="photo.jpg" and
                            // a multipart header built from it names the file. The body is sent
                            // with the image/pjpeg type.
                            map.put("imgFile\";filename=\"" + imgFile.getName() + "\"", fileBody);
                            buyService.upFile(this, map, item);
                        }
                    }
                    break;
                case SysKeys.CHOOSE_CATEGORY_RESULT:
                    //商品类目
                    para.put(ConsignParaEnum.Category.getKey(), String.valueOf(selectedId));
                    consignCategoryText.setText(selectedName);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean retVal = false;
        // Only a back press is intercepted, and it always returns true. With editing info, the
        // confirmation dialog decides whether to finish; otherwise the base class handles the key
        // but its return value is ignored. Other keys keep the base class's result.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            if (hasEditingInfo) //如果已有编辑信息，返回时提示
            {
                ShowConfirmDialog();
            }
            else
            {
                super.onKeyDown(keyCode, event);
            }
            retVal = true;
        }
        else
        {
            retVal = super.onKeyDown(keyCode, event);
        }
        return retVal;
    }

    /**
     * 图片点击
     *
     * @param position
     */
    @Override
    public void onImageViewClick(int position)
    {
        // Only the Add tile opens the picker, and taps on uploaded images do nothing. Each pick is
        // limited to one file, with no camera and no cropping, and the choice returns through
        // onSelectCompleted.
        if (pictureTypeBeanList.get(position).getType().equals(PictureAddEnum.Add))
        {
            imageSelectDialog.setMaxFileSize(1024);//最大的文件大小
            imageSelectDialog.setMaxSelectNumber(1);//同时选择的个数(1)
            imageSelectDialog.setShowTakingPictures(false);
            imageSelectDialog.setTailoring(false);
            imageSelectDialog.show(this, consignPictureRecyclerView);
        }
    }

    /**
     * 删除已添加的图片
     *
     * @param position
     */
    @Override
    public void onDeleteViewClick(int position)
    {
        // With A, B and C uploaded in that order, the grid holds [C, B, A, Add] and the url list
        // [A, B, C]. Deleting position 0 (C) removes url index 3 - 1 - 0 = 2, which is C. The
        // index uses the url list size, which the grid removal leaves unchanged.
        pictureTypeBeanList.remove(position);
        addAdapter.notifyDataSetChanged();
        // 图片列表新图在前，地址列表按上传顺序排列
        uploadedFileUrlList.remove(uploadedFileUrlList.size() - 1 - position);
    }

    /**
     * 返回提示
     */
    private void ShowConfirmDialog()
    {
        if (confirmDialog == null)
        {
            confirmDialog = new ConfirmDialog(this);
        }
        // The listeners are set again on every call. Both close the dialog, and only the positive
        // one also finishes the activity.
        confirmDialog.setMessage(getString(R.string.consign_quit_message_1));
        //点击确定关闭
        confirmDialog.setOnPositiveListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                confirmDialog.dismiss();
                finish();
            }
        });
        // 点击取消，也是关闭
        confirmDialog.setOnNegativeListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                confirmDialog.dismiss();
            }
        });
        // A touch outside cancels the dialog and leaves the form open.
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
    }

    /**
     * 初始化
     */
    {
        // 本地图片读取相关
        imageSelectDialog = new ImageSelectDialog()
        {
            // This instance initializer runs during construction, before onCreate, so
            // imageSelectDialog and datePickerUtils exist by the time onActivityResult,
            // onImageViewClick or onBuyTimeClick use them. onSelectCompleted uploads only the
            // first selection, matching the single-pick limit set in onImageViewClick. The upload
            // goes through commonService with the cached user's token; the loading dialog is shown
            // first and closed by commonService.onRequestCompleted.
            @Override
            protected void onSelectCompleted(List<SelectImageProperties> selectImageProperties, Object extra)
            {
                if (!ObjectJudge.isNullOrEmpty(selectImageProperties))
                {
                    //显示加载对话框
                    loadingDialog.show(ConsignActivity.this, R.string.updating_just);
                    SelectImageProperties selimageitem = selectImageProperties.get(0);

                    File imgfile = new File(selimageitem.getImagePath());
                    // The file is turned into a file Uri and its path is read back out of it, and
                    // that path is what the upload list carries.
                    Uri imguri = Uri.fromFile(imgfile);
                    //上传
                    String token = UserDataCache.getCacheUserInfo().getToken();
                    List<String> list = new ArrayList<String>();
                    list.add(imguri.getPath());
                    commonService.upfilesByPaths(ConsignActivity.this, "ypauth", token,
                            "imgFile", selimageitem.getImageFileName(), list, "", UpdateFileType.Images);
                }
            }
        };
        //购买日期选择器
        datePickerUtils = new DatePickerUtils()
        {
            // Joins the picked parts with dashes, the shape simpleDateFormat parses at release
            // time, and shows the same text on the buy-time row.
            @Override
            protected void onDateSelected(String year, String month, String day)
            {
                //返回结果
                buyTime = String.format("%s-%s-%s", year, month, day);
                consignBuyTimeText.setText(buyTime);
            }
        };
    }

    /**
     * 拍照帮助及寄卖协议点击事件
     * @param view
     */
    @OnClick({R.id.how_photo,R.id.consign_protocol_text})
    public void onClick(View view)
    {
        // Tells apart the two views bound to this handler by their id.
        switch (view.getId())
        {
            case R.id.how_photo:
                // Inflates the photo-help screen into a full-screen popup. The content view and
                // the popup are both focusable, so the key listener gets the back key and closes
                // the popup instead of it reaching onKeyDown. Outside touches do not dismiss it,
                // which leaves the close icon and back as the ways out.
                View contentview = LayoutInflater.from(this).inflate(R.layout.activity_how_photo, null);
                contentview.setFocusable(true);
                contentview.setFocusableInTouchMode(true);
                ImageView close_img = (ImageView) contentview.findViewById(R.id.close_img);
                final PopupWindow  popupWindow = new PopupWindow(contentview,
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(false);


                close_img.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        popupWindow.dismiss();
                    }
                });
                // 键盘监听
                contentview.setOnKeyListener(new View.OnKeyListener()
                {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event)
                    {
                        if (keyCode == KeyEvent.KEYCODE_BACK)
                        {
                            popupWindow.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                // Anchored to the content layout at the bottom with no offset; because the popup
                // matches the parent in both directions, it covers the window.
                popupWindow.showAtLocation(consignContentLayout, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.consign_protocol_text://寄卖协议
                // Opens BuyBookActivity with the fixed jimai extra to show the consignment
                // agreement.
                Bundle bundle = new Bundle();
                bundle.putString("jimai", "jimai");
                RedirectUtils.startActivity(this, BuyBookActivity.class, bundle);
                break;
        }

    }


    /**
     * Bound by ConsignActivity$$ViewBinder during onCreate and set back to null by its unbind.
     * They are package-private because the binder assigns them directly from the same package.
     */
    @Bind(R.id.common_title_bar_back_iv)
    ImageView commonTitleBarBackIv;
    @Bind(R.id.common_title_bar_title_tv)
    TextView commonTitleBarTitleTv;
    @Bind(R.id.consign_brand_text)
    TextView consignBrandText;
    @Bind(R.id.consign_brand_layout)
    RelativeLayout consignBrandLayout;
    @Bind(R.id.consign_quality_text)
    TextView consignQualityText;
    @Bind(R.id.consign_quality_layout)
    RelativeLayout consignQualityLayout;
    @Bind(R.id.consign_crowd_text)
    TextView consignCrowdText;
    @Bind(R.id.consign_crowd_layout)
    RelativeLayout consignCrowdLayout;
    @Bind(R.id.consign_channel_and_source_text)
    TextView consignChannelAndScouceText;
    @Bind(R.id.consign_channel_layout)
    RelativeLayout consignChannelLayout;
    @Bind(R.id.consign_extra_file_text)
    TextView consignExtraFileText;
    @Bind(R.id.consign_extra_file_layout)
    RelativeLayout consignExtraFileLayout;
    @Bind(R.id.consign_buy_time_text)
    TextView consignBuyTimeText;
    @Bind(R.id.consign_buy_time_layout)
    RelativeLayout consignBuyTimeLayout;
    @Bind(R.id.consign_buy_price_edit)
    EditText consignBuyPriceEdit;
    @Bind(R.id.consign_picture_recycler_view)
    RecyclerView consignPictureRecyclerView;
    @Bind(R.id.consign_commodity_title_edit)
    EditText consignCommodityTitleEdit;
    @Bind(R.id.consign_extra_description_edit)
    EditText consignExtraDescriptionEdit;
    @Bind(R.id.consign_expect_price_edit)
    EditText consignExpectPriceEdit;
    @Bind(R.id.consign_agree_protocol_check)
    CheckBox consignAgreeProtocolCheck;
    @Bind(R.id.consign_protocol_text)
    TextView consignProtocolText;
    @Bind(R.id.consign_release_btn)
    Button consignReleaseBtn;
    @Bind(R.id.consign_category_text)
    TextView consignCategoryText;
    @Bind(R.id.consign_content_layout)
    LinearLayout consignContentLayout;
    @Bind(R.id.consign_category_layout)
    RelativeLayout consignCategoryLayout;
    @Bind(R.id.common_title_bar_right_tv)
    TextView commonTitleBarRightTv;
    @Bind(R.id.consign_agree_protocol_check_layout)
    LinearLayout consignAgreeProtocolCheckLayout;
    @Bind(R.id.consign_category_more)
    ImageView consignCategoryMore;
    @Bind(R.id.consign_brand_more)
    ImageView consignBrandMore;
    @Bind(R.id.consign_quality_more)
    ImageView consignQualityMore;
    @Bind(R.id.consign_crowd_more)
    ImageView consignCrowdMore;
    @Bind(R.id.consign_channel_more)
    ImageView consignChannelMore;
    @Bind(R.id.consign_extra_file_more)
    ImageView consignExtraFileMore;
    @Bind(R.id.consign_buy_time_more)
    ImageView consignBuyTimeMore;
    @Bind(R.id.how_photo)
    ImageView howPhoto;
}
