/*
 * Shows the outcome of a price evaluation. The price range and the chosen brand, category, quality
 * and purchase price arrive as intent extras and are displayed once in onCreate. The string ids
 * and names are also kept in fields so the release button can forward them in a bundle to
 * ConsignActivity. The back image and the got-it button both simply close the screen.
 */
package com.melvavex.lp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.lp.R;
import com.melvavex.resources.RedirectUtils;

public class EvaluateResultAvtivity extends BaseAppCompatActivity {

    @Bind(R.id.common_title_bar_back_iv)
    ImageView commonTitleBarBackIv;
    @Bind(R.id.common_title_bar_title_tv)
    TextView commonTitleBarTitleTv;
    @Bind(R.id.evaluate_result_price_tv)
    TextView evaluateResultPriceTv;
    @Bind(R.id.evaluate_result_brand)
    TextView evaluateResultBrand;
    @Bind(R.id.evaluate_result_category_tv)
    TextView evaluateResultCategoryTv;
    @Bind(R.id.evaluate_result_quality_tv)
    TextView evaluateResultQualityTv;
    @Bind(R.id.evaluate_result_buy_price_tv)
    TextView evaluateResultBuyPriceTv;
    @Bind(R.id.evaluate_result_tips)
    TextView evaluateResultTips;
    @Bind(R.id.evaluate_result_release_btn)
    Button evaluateResultReleaseBtn;
    @Bind(R.id.evaluate_result_got_it_btn)
    Button evaluateResultGotItBtn;

    /**
     * These fields are filled from the intent in initView and read again in onClick, so initView
     * must run before any click. Each field is null when the caller omitted that extra.
     */
    private String brandId,brandName,typeId,typeName,qualityId,qualityName,buyPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the views in it. Binding
        // must in turn precede initView, which writes into the bound fields.
        setContentView(R.layout.activity_evaluate_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        commonTitleBarTitleTv.setText(getString(R.string.eval_result_title));
        Intent intent = getIntent();
        // getDoubleExtra returns 0 when the extra is missing. String.valueOf of a double always
        // keeps a decimal part, so 1200 becomes 1200.0 and a missing value shows as 0.0.
        String minPrice = String.valueOf(intent.getDoubleExtra("minPrice", 0));
        String maxPrice = String.valueOf(intent.getDoubleExtra("maxPrice", 0));
        brandId = intent.getStringExtra("brandId");
        brandName = intent.getStringExtra("brandName");
        typeId = intent.getStringExtra("typeId");
        typeName = intent.getStringExtra("typeName");
        qualityId = intent.getStringExtra("qualityId");
        qualityName = intent.getStringExtra("qualityName");
        buyPrice = intent.getStringExtra("buyPrice");

        // With minPrice 1200 and maxPrice 1500 the label reads ￥1200.0——1500.0.
        evaluateResultPriceTv.setText("￥" + minPrice + "——" + maxPrice);
        // A null extra passed to setText leaves the view empty rather than failing.
        evaluateResultBrand.setText(brandName);
        evaluateResultCategoryTv.setText(typeName);
        evaluateResultQualityTv.setText(qualityName);
        evaluateResultBuyPriceTv.setText(buyPrice);
    }

    /**
     * The view binder forwards the clicks of these three views here, and this method tells them
     * apart by id.
     */
    @OnClick({R.id.common_title_bar_back_iv, R.id.evaluate_result_release_btn, R.id.evaluate_result_got_it_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_title_bar_back_iv:
                finish();
                break;
            case R.id.evaluate_result_got_it_btn:
                finish();
                break;
            // Only the ids, names and buy price are passed on. minPrice and maxPrice are not put
            // in the bundle, so the consign screen does not receive the price range.
            case R.id.evaluate_result_release_btn:
                //跳转寄卖界面
                Bundle bundle = new Bundle();
                bundle.putString("brandId",brandId);
                bundle.putString("brandName",brandName);
                bundle.putString("typeId",typeId);
                bundle.putString("typeName",typeName);
                bundle.putString("qualityId",qualityId);
                bundle.putString("qualityName",qualityName);
                bundle.putString("buyPrice",buyPrice);
                RedirectUtils.startActivity(this,ConsignActivity.class,bundle);
                break;
        }
    }
}
