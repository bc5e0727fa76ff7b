/*
 * Runs a form where the user describes an item and requests a price estimate. Each row opens a
 * picker for a result, and onActivityResult stores the returned id in para and the display name in
 * namePara under the same EvaluateParaEnum key, then shows the name in that row. After every
 * change, buttonBackgroundColor re-checks the shown choices and the typed price, enabling the
 * action button only when none is blank or still the prompt literal. Tapping the button hands para
 * to BuyService, whose success hook forwards the price range and the selected values to the result
 * screen and closes this one.
 */
package com.melvavex.lp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.evaluation.EvaluationBean;
import com.melvavex.lp.enums.CategoryListEnum;
import com.melvavex.lp.enums.EvaluateParaEnum;
import com.melvavex.lp.services.BuyService;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.ypresources.SysKeys;

import java.util.HashMap;

/**
 * The view fields are package-private because EvaluateAvtivity$$ViewBinder assigns them directly;
 * they stay null until ButterKnife.bind runs in onCreate.
 */
public class EvaluateAvtivity extends BaseAppCompatActivity {

    @Bind(R.id.evaluate_brand_layout)
    RelativeLayout evaluateBrandLayout;
    @Bind(R.id.evaluate_category_layout)
    RelativeLayout evaluateCategoryLayout;
    @Bind(R.id.evaluate_style_layout)
    RelativeLayout evaluateStyleLayout;
    @Bind(R.id.evaluate_crowd_layout)
    RelativeLayout evaluateCrowdLayout;
    @Bind(R.id.evaluate_style_cate_layout)
    RelativeLayout evaluateStyleCateLayout;
    @Bind(R.id.evaluate_buy_time_layout)
    RelativeLayout evaluateBuyTimeLayout;
    @Bind(R.id.evaluate_buy_address_layout)
    RelativeLayout evaluateBuyAddressLayout;
    @Bind(R.id.evaluate_buy_price_layout)
    RelativeLayout evaluateBuyPriceLayout;
    @Bind(R.id.evaluate_material_layout)
    RelativeLayout evaluateMaterialLayout;
    @Bind(R.id.evaluate_quality_layout)
    RelativeLayout evaluateQualityLayout;
    @Bind(R.id.evaluate_keeping_layout)
    RelativeLayout evaluateKeepingLayout;
    @Bind(R.id.evaluate_extra_layout)
    RelativeLayout evaluateExtraLayout;
    @Bind(R.id.evaluate_action_button)
    Button evaluateActionButton;
    @Bind(R.id.return_ib)
    ImageView return_ib;
    @Bind(R.id.subject_tv)
    TextView subject_tv;
    @Bind(R.id.evaluate_price_edit)
    EditText evaluatePriceEdit;
    @Bind(R.id.evaluate_brand_text)
    TextView evaluateBrandText;
    @Bind(R.id.evaluate_style_text)
    TextView evaluateStyleText;
    @Bind(R.id.evaluate_crowd_text)
    TextView evaluateCrowdText;
    @Bind(R.id.evaluate_style_cate_text)
    TextView evaluateStyleCateText;
    @Bind(R.id.evaluate_buy_time_text)
    TextView evaluateBuyTimeText;
    @Bind(R.id.evaluate_buy_address_text)
    TextView evaluateBuyAddressText;
    @Bind(R.id.evaluate_buy_material_text)
    TextView evaluateBuyMaterialText;
    @Bind(R.id.evaluate_quality_text)
    TextView evaluateQualityText;
    @Bind(R.id.evaluate_keeping_text)
    TextView evaluateKeepingText;
    @Bind(R.id.evaluate_extra_text)
    TextView evaluateExtraText;

    /**
     * Request parameters keyed by EvaluateParaEnum keys: the Type entry preset in initView,
     * BuyPrice while the price box is non-empty, and each picked option id.
     */
    private HashMap<String, String> para = new HashMap<>();
    /**
     * Display names under the same keys as para; only read when building the result bundle, and
     * never passed to the request.
     */
    private HashMap<String, String> namePara = new HashMap<>();


    /**
     * Anonymous subclass so the success hook can reach para, namePara and this activity; only the
     * success hook is overridden here.
     */
    private BuyService buyService=new BuyService(){
        @Override
        protected void onRequestEvaluationSuccessful(EvaluationBean resultBean) {
            Bundle bundle= new Bundle();
            // The range goes in as doubles under maxPrice and minPrice, so the receiving screen
            // has to read them with getDouble under those exact keys.
            bundle.putDouble("maxPrice",resultBean.getMaxMoney());
            bundle.putDouble("minPrice",resultBean.getMinMoney());
            //para参数
            bundle.putString("brandId",para.get(EvaluateParaEnum.Brand.getKey()));
            bundle.putString("brandName",namePara.get(EvaluateParaEnum.Brand.getKey()));
            bundle.putString("typeId",para.get(EvaluateParaEnum.Type.getKey()));
            // typeName takes the name stored under the Style key, while typeId is the Type value
            // preset in initView.
            bundle.putString("typeName",namePara.get(EvaluateParaEnum.Style.getKey()));
            bundle.putString("qualityId",para.get(EvaluateParaEnum.Quality.getKey()));
            bundle.putString("qualityName",namePara.get(EvaluateParaEnum.Quality.getKey()));
            // buyPrice is the box text exactly as typed; nothing here parses or checks it as a
            // number.
            bundle.putString("buyPrice",para.get(EvaluateParaEnum.BuyPrice.getKey()));
            // The result screen is started before this one finishes, so pressing back there does
            // not return to this form.
            RedirectUtils.startActivity(EvaluateAvtivity.this,EvaluateResultAvtivity.class,bundle);
            RedirectUtils.finishActivity(EvaluateAvtivity.this);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before ButterKnife.bind can find views, and
        // bind must run before initView, which dereferences return_ib, subject_tv and
        // evaluatePriceEdit.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        initView();
        Intent intent = getIntent();
        int commodityId = intent.getIntExtra("COMMODITY_ID", 0);

    }

    private void initView() {
        //初始化传入参数
        para.put(EvaluateParaEnum.Type.getKey(), "1");

        // A plain listener with no debounce; finishing here discards both maps and sends nothing.
        return_ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EvaluateAvtivity.this.finish();
            }
        });
        subject_tv.setText(getString(R.string.evaluate_title));
        // Keeps para's BuyPrice entry in step with the box. Non-empty text is stored unparsed, and
        // clearing the box removes the key, so the request then carries no price.
        evaluatePriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s)){
                    para.put(EvaluateParaEnum.BuyPrice.getKey(),s.toString());
                }
                else{
                    para.remove(EvaluateParaEnum.BuyPrice.getKey());
                }
                // Runs on every edit. Example: a box holding 12 is cleared, afterTextChanged gets
                // empty text, the key is removed and the button is disabled at once.
                buttonBackgroundColor();
            }
        });

    }

    @OnClick(R.id.evaluate_action_button)
    public void onButtonClick(){
        // The success hook reads para and namePara again when the response arrives, so the result
        // bundle reflects the maps at that moment, not at the tap.
        buyService.EvaluateCommodity(this,para);
    }

    // request codes: 998 brand, 997 general item, 996 quality, 995 extra
    @OnClick(R.id.evaluate_brand_layout)
    public void onBrandClick() {
        RedirectUtils.startActivityForResult(this, ChooseBrandActivity.class, 998);
    }

    @OnClick(R.id.evaluate_style_layout)
    public void onStyleClick() {
        // The two literal keys must match the ones ChooseItemActivity reads; every general picker
        // passes an enum entry's key and description, and they differ only in which
        // CategoryListEnum entry they pass.
        Bundle bundle = new Bundle();
        bundle.putString("23FE0754", CategoryListEnum.Ks_style.getKey());
        bundle.putString("213A7BD0", CategoryListEnum.Ks_style.getDescription());
        RedirectUtils.startActivityForResult(this, ChooseItemActivity.class, bundle, 997);
    }

    @OnClick(R.id.evaluate_crowd_layout)
    public void onCrowdClick() {
        Bundle bundle = new Bundle();
        bundle.putString("23FE0754", CategoryListEnum.Crowd.getKey());
        bundle.putString("213A7BD0", CategoryListEnum.Crowd.getDescription());
        RedirectUtils.startActivityForResult(this, ChooseItemActivity.class, bundle, 997);
    }

    @OnClick(R.id.evaluate_style_cate_layout)
    public void onStyleCateClick() {
        Bundle bundle = new Bundle();
        bundle.putString("23FE0754", CategoryListEnum.Kl_style.getKey());
        bundle.putString("213A7BD0", CategoryListEnum.Kl_style.getDescription());
        RedirectUtils.startActivityForResult(this, ChooseItemActivity.class, bundle, 997);
    }

    @OnClick(R.id.evaluate_buy_time_layout)
    public void onBuyTimeClick() {
        Bundle bundle = new Bundle();
        bundle.putString("23FE0754", CategoryListEnum.BuyTime.getKey());
        bundle.putString("213A7BD0", CategoryListEnum.BuyTime.getDescription());
        RedirectUtils.startActivityForResult(this, ChooseItemActivity.class, bundle, 997);
    }

    @OnClick(R.id.evaluate_buy_address_layout)
    public void onBuyAddressClick() {
        Bundle bundle = new Bundle();
        bundle.putString("23FE0754", CategoryListEnum.BuyAddress.getKey());
        bundle.putString("213A7BD0", CategoryListEnum.BuyAddress.getDescription());
        RedirectUtils.startActivityForResult(this, ChooseItemActivity.class, bundle, 997);
    }

    @OnClick(R.id.evaluate_material_layout)
    public void onMaterialClick() {
        Bundle bundle = new Bundle();
        bundle.putString("23FE0754", CategoryListEnum.Material.getKey());
        bundle.putString("213A7BD0", CategoryListEnum.Material.getDescription());
        RedirectUtils.startActivityForResult(this, ChooseItemActivity.class, bundle, 997);
    }

    @OnClick(R.id.evaluate_quality_layout)
    public void onQualityClick() {
        // Brand, quality and extra pickers are started without a bundle, under request codes of
        // their own.
        RedirectUtils.startActivityForResult(this, ChooseQualityActivity.class, 996);
    }

    @OnClick(R.id.evaluate_keeping_layout)
    public void onKeepingClick() {
        Bundle bundle = new Bundle();
        bundle.putString("23FE0754", CategoryListEnum.Habit.getKey());
        bundle.putString("213A7BD0", CategoryListEnum.Habit.getDescription());
        RedirectUtils.startActivityForResult(this, ChooseItemActivity.class, bundle, 997);
    }

    @OnClick(R.id.evaluate_extra_layout)
    public void onExtraClick() {
        RedirectUtils.startActivityForResult(this, ChooseExtraActivity.class, 995);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker closed without a result Intent changes nothing and also skips the button
        // re-check below.
        if (data == null) {
            return;
        }

        // Both extras use fixed literal keys that every picker must set; a missing extra reads as
        // null.
        String result = data.getStringExtra("2190AC0F");
        String resultName=data.getStringExtra("4078FFEE7");
        // the result code tells which selection page answered
        switch (resultCode) {
            case SysKeys.CHOOSE_BRAND_RESULT:
                // If result is null, String.valueOf stores the text null as the id, while the name
                // is stored as null and setText shows the row empty.
                para.put(EvaluateParaEnum.Brand.getKey(), String.valueOf(result));
                namePara.put(EvaluateParaEnum.Brand.getKey(),resultName);
                evaluateBrandText.setText(resultName);
                break;
            case SysKeys.CHOOSE_STYLE_RESULT:

                para.put(EvaluateParaEnum.Style.getKey(), String.valueOf(result));
                namePara.put(EvaluateParaEnum.Style.getKey(),resultName);
                evaluateStyleText.setText(resultName);
                break;
            case SysKeys.CHOOSE_CROWD_RESULT:

                para.put(EvaluateParaEnum.Crowd.getKey(), String.valueOf(result));
                namePara.put(EvaluateParaEnum.Crowd.getKey(),resultName);
                evaluateCrowdText.setText(resultName);
                break;
            case SysKeys.CHOOSE_CATE_RESULT:
                // The category pick is stored under the Cate key but shown in the style-category
                // row, one of the rows the button check requires.
                para.put(EvaluateParaEnum.Cate.getKey(), String.valueOf(result));
                namePara.put(EvaluateParaEnum.Cate.getKey(),resultName);
                evaluateStyleCateText.setText(resultName);
                break;
            case SysKeys.CHOOSE_BUY_TIME_RESULT:
                para.put(EvaluateParaEnum.BuyTime.getKey(), String.valueOf(result));
                namePara.put(EvaluateParaEnum.BuyTime.getKey(),resultName);
                evaluateBuyTimeText.setText(resultName);
                break;
            case SysKeys.CHOOSE_BUY_ADDRESS_RESULT:
                para.put(EvaluateParaEnum.BuyAddress.getKey(), String.valueOf(result));
                namePara.put(EvaluateParaEnum.BuyAddress.getKey(),resultName);
                evaluateBuyAddressText.setText(resultName);
                break;
            case SysKeys.CHOOSE_MATERIAL_RESULT:
                para.put(EvaluateParaEnum.Material.getKey(), String.valueOf(result));
                namePara.put(EvaluateParaEnum.Material.getKey(),resultName);
                evaluateBuyMaterialText.setText(resultName);
                break;

            case SysKeys.CHOOSE_QUALITY_RESULT:
                para.put(EvaluateParaEnum.Quality.getKey(), String.valueOf(result));
                namePara.put(EvaluateParaEnum.Quality.getKey(),resultName);
                evaluateQualityText.setText(resultName);
                break;
            case SysKeys.CHOOSE_KEEPING_HABIT_RESULT:
                para.put(EvaluateParaEnum.KeepingHabit.getKey(), String.valueOf(result));
                namePara.put(EvaluateParaEnum.KeepingHabit.getKey(),resultName);
                evaluateKeepingText.setText(resultName);
                break;
            case SysKeys.CHOOSE_EXTRA_RESULT:
                // The extra pick is stored under the ExtraFile key.
                para.put(EvaluateParaEnum.ExtraFile.getKey(), String.valueOf(result));
                namePara.put(EvaluateParaEnum.ExtraFile.getKey(),resultName);
                evaluateExtraText.setText(resultName);
                break;
            // An unmatched result code leaves both maps and every row untouched; the button state
            // is still recomputed below.
            default:
                break;
        }
        buttonBackgroundColor();
    }
    /**
     * Gates the action button on eleven inputs: ten chosen-name rows and the price box. Each must
     * be non-empty and differ from the prompt literal, and the first failing input ends the check.
     * Example: every row picked but the price box empty makes TextUtils.isEmpty true for the edit,
     * so the button turns gray and disabled. The category row has no text view checked here.
     */
    private  void buttonBackgroundColor(){
        if(TextUtils.isEmpty(evaluateBrandText.getText())||evaluateBrandText.getText().equals("请选择")||
                TextUtils.isEmpty(evaluateStyleText.getText())||evaluateStyleText.getText().equals("请选择")||
                TextUtils.isEmpty(evaluateCrowdText.getText())||evaluateCrowdText.getText().equals("请选择")||
                TextUtils.isEmpty(evaluateStyleCateText.getText())||evaluateStyleCateText.getText().equals("请选择")||
                TextUtils.isEmpty(evaluateBuyTimeText.getText())||evaluateBuyTimeText.getText().equals("请选择")||
                TextUtils.isEmpty(evaluateBuyAddressText.getText())||evaluateBuyAddressText.getText().equals("请选择")||
                TextUtils.isEmpty(evaluatePriceEdit.getText())||evaluatePriceEdit.getText().equals("请选择")||
                TextUtils.isEmpty(evaluateBuyMaterialText.getText())||evaluateBuyMaterialText.getText().equals("请选择")||
                TextUtils.isEmpty(evaluateQualityText.getText())||evaluateQualityText.getText().equals("请选择")||
                TextUtils.isEmpty(evaluateKeepingText.getText())||evaluateKeepingText.getText().equals("请选择")||
                TextUtils.isEmpty(evaluateExtraText.getText())||evaluateExtraText.getText().equals("请选择")
                ){

            // Disabling stops taps from reaching onButtonClick; the background swap only changes
            // how the button looks.
            evaluateActionButton.setEnabled(false);
            evaluateActionButton.setBackgroundResource(R.drawable.gray_bg_selector);
        }else{
            evaluateActionButton.setEnabled(true);
            evaluateActionButton.setBackgroundResource(R.drawable.red_bg_selector);

        }
    }
}
