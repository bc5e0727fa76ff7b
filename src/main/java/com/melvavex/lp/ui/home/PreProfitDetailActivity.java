/*
 * Loads a presale item by borrowId, shows it, and creates an order when the user buys it. onCreate
 * finds the views, wires both buttons, shows the loading dialog and requests the detail. The
 * detail callback runs bindDetail, which fills the text fields and the cover and builds one
 * ImageView per image URL. The buy button shows a processing dialog and sends the purchase
 * request, and the buy callback reads detailItem to fill the order screen. The same dialog is
 * dismissed when either request completes.
 */
package com.melvavex.lp.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvavex.basicfun.BaseActivity;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.PreProfitDetailItem;
import com.melvavex.lp.beans.nursing.PreProfitOrderBean;
import com.melvavex.lp.services.NursingService;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.dialog.LoadingDialog;

import java.text.DecimalFormat;

/**
 * 预售商品详情: the presale item of the "borrowId" extra (its "title" extra titles the screen until
 * the detail arrives). Buying it (requestBuyBorrow) makes the investment order and opens
 * PreProfitOrderActivity with the order's number, amount and last date and the item's title,
 * cover and interest rate.
 */
public class PreProfitDetailActivity extends BaseActivity {

    /**
     * Set from the intent in onCreate; both the detail request and the buy request send this id.
     */
    private String borrowId = "";
    /**
     * Found once in onCreate and reused by bindDetail.
     */
    private TextView subjectTv;
    private ImageView coverImg;
    private LinearLayout imgsLayout;
    private LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Starts as an empty item and is replaced when the detail arrives; the order screen takes its
     * title, cover and interest from it.
     */
    private PreProfitDetailItem detailItem = new PreProfitDetailItem();

    /**
     * Created as a field initializer, so it exists before onCreate sends the first request.
     */
    private NursingService nursingService = new NursingService() {
        @Override
        protected void onRequestBorrowDetailsByIdSuccessful(PreProfitDetailItem preProfitDetailItem) {
            bindDetail(preProfitDetailItem);
        }

        @Override
        protected void onRequestBuyBorrowSuccessful(PreProfitOrderBean preProfitOrderBean) {
            // Order data comes from the response, while item data comes from detailItem, which is
            // still the empty default if the buy finishes before the detail has loaded.
            Bundle bundle = new Bundle();
            bundle.putString("orderIds", preProfitOrderBean.getSystemOrderNumber());
            bundle.putString("totalAmount", preProfitOrderBean.getTotalAmount());
            bundle.putString("latestDate", preProfitOrderBean.getLatestDate());
            bundle.putString("title", detailItem.getTitle());
            bundle.putString("coverImg", detailItem.getCoverImg());
            bundle.putString("interest", detailItem.getInterest());
            RedirectUtils.startActivity(PreProfitDetailActivity.this, PreProfitOrderActivity.class, bundle);
        }

        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pre_profit_detail_view);
        borrowId = getIntent().getStringExtra("borrowId");
        subjectTv = (TextView) findViewById(R.id.subject_tv);
        coverImg = (ImageView) findViewById(R.id.pre_profit_detail_img);
        imgsLayout = (LinearLayout) findViewById(R.id.pre_profit_detail_imgs);
        // Shows the title passed by the launching screen until bindDetail replaces it with the
        // item's own title.
        subjectTv.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.return_ib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectUtils.finishActivity(PreProfitDetailActivity.this);
            }
        });
        findViewById(R.id.pre_profit_detail_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same dialog as the detail load, so onRequestCompleted dismisses it for
                // either request.
                loadingDialog.show(PreProfitDetailActivity.this, R.string.processing_just);
                nursingService.requestBuyBorrow(PreProfitDetailActivity.this, borrowId);
            }
        });
        // Sent after both listeners are set, so a fast response finds the buttons already wired.
        loadingDialog.show(this, R.string.loading_just);
        nursingService.requestBorrowDetailsById(this, borrowId);
    }

    /**
     * The expected income is the money times the interest rate, as the list rows show it: "30000"
     * at "0.03" gives "￥900.00".
     */
    private void bindDetail(PreProfitDetailItem item) {
        // Stored first so the buy callback sees the loaded item.
        detailItem = item;
        subjectTv.setText(item.getTitle());
        GlideProcess.load(this, ImgRuleType.GeometricForWidth, CommonUtils.getRawImgUrlFormat(item.getCoverImg()),
                R.drawable.yushou, 0, 0, 0, coverImg);
        setText(R.id.pre_profit_detail_title, item.getTitle());
        setText(R.id.pre_profit_detail_money, item.getMoney() + "元");
        // Both strings are parsed with Double.parseDouble, which throws on text that is not a
        // number. The "0.00" pattern always prints two decimals; for example, 1000 at 0.0125 gives
        // 12.5, printed as "12.50".
        setText(R.id.pre_profit_detail_income, "预计收益：￥" + new DecimalFormat("0.00").format(
                Double.parseDouble(item.getMoney()) * Double.parseDouble(item.getInterest())));
        setText(R.id.pre_profit_detail_deadline, "期限：" + item.getDeadline() + "天");
        setText(R.id.pre_profit_detail_market_price, "市场价：￥" + item.getMarketPrice());
        setText(R.id.pre_profit_detail_brand, "品牌：" + item.getBrandName());
        setText(R.id.pre_profit_detail_quality, "成色：" + item.getQualitiesName());
        setText(R.id.pre_profit_detail_crowd, "适用人群：" + item.getSuitableCrowdName());
        setText(R.id.pre_profit_detail_category, "类别：" + item.getCategoryName());
        // Cleared first so that a second call to bindDetail does not add the images twice.
        imgsLayout.removeAllViews();
        // Empty pieces are skipped: "a.jpg,,b.jpg" splits into "a.jpg", "" and "b.jpg", giving two
        // images, and "" splits into a single empty piece, giving none.
        for (String url : item.getImgUrl().split(",")) {
            if (!TextUtils.isEmpty(url)) {
                ImageView img = new ImageView(this);
                // With full width and wrap-content height, adjustViewBounds lets each image keep
                // its aspect ratio.
                img.setAdjustViewBounds(true);
                imgsLayout.addView(img, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                GlideProcess.load(this, ImgRuleType.GeometricForWidth, CommonUtils.getRawImgUrlFormat(url),
                        R.drawable.yushou, 0, 0, 0, img);
            }
        }
    }

    /**
     * Casts the found view to TextView, so every id passed here must name a TextView in
     * pre_profit_detail_view.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
