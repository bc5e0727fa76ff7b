/*
 * Shows one nursing item and lets the user buy it. onCreate reads the USER_ID extra, and initView
 * shows a loading dialog and requests the detail for that id. The detail callback stores the bean
 * and fills the images, title and price. The submit button requests a purchase using the stored
 * bean's id, and the purchase callback opens OrderPayActivity with the order number plus the
 * bean's title, price and cover. The loading dialog is dismissed when a request completes.
 */
package com.melvavex.lp.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseActivity;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.core.utils.GlobalUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.borrow.BuyBorrowBean;
import com.melvavex.lp.beans.nursing.NursingListDetailBean;
import com.melvavex.lp.services.NursingService;
import com.melvavex.lp.ui.OrderPayActivity;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.dialog.LoadingDialog;

public class NursingDetailActivity extends BaseActivity {
    @Bind(R.id.img_one)
    ImageView imgOne;
    @Bind(R.id.nursing_detail_title)
    TextView nursingDetailTitle;
    @Bind(R.id.nursing_detail_price)
    TextView nursingDetailPrice;
    @Bind(R.id.img_two)
    ImageView imgTwo;
    @Bind(R.id.img_three)
    ImageView imgThree;
    /**
     * Holds the value the launching screen put under USER_ID; NursingActivity puts the nursing
     * item's id there.
     */
    private String userId = "";
    private LoadingDialog loadingDialog = new LoadingDialog();

    /**
     * Remains an empty bean until the detail arrives, so a submit made before then sends the empty
     * bean's id.
     */
    NursingListDetailBean nursingListDetailBean = new NursingListDetailBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nursing_detail_view);
        userId  = getIntent().getStringExtra("USER_ID");
        ButterKnife.bind(this);
        initView();


    }

    private void initView() {
        // This dialog is dismissed in the service's onRequestCompleted callback.
        loadingDialog.show(this,R.string.loading_just);
        nursingService.requestNursingDetailList(NursingDetailActivity.this, userId);

    }

    @OnClick({R.id.return_ib, R.id.nursing_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_ib:
                RedirectUtils.finishActivity(this);
                break;
            case R.id.nursing_submit:
                // Buys by the id of the bean stored in bingNursingDetail, not by the intent's id.
                nursingService.requestBuyNursing(NursingDetailActivity.this, nursingListDetailBean.getId());

                break;
            default:
                break;
        }

    }

    private void bingNursingDetail(NursingListDetailBean nursingListDetailBean) {
        // Stored so that the submit button and the buy callback use the loaded item's id, title,
        // price and cover.
        this.nursingListDetailBean  = nursingListDetailBean;
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = GlobalUtils.getScreenWidth(this);
        String one = CommonUtils.getRawImgUrlFormat(nursingListDetailBean.getCoverImg());

        // Reserves at least one screen width of height before the cover loads; for example, on a
        // 1080 px wide screen the view is at least 1080 px tall.
        imgOne.setMinimumHeight(width);
        GlideProcess.load(NursingDetailActivity.this, ImgRuleType.GeometricForWidth, one, R.drawable.yushou, 0, 0, 0,imgOne);

        String two = CommonUtils.getRawImgUrlFormat(nursingListDetailBean.getIntroduce());
        GlideProcess.load(NursingDetailActivity.this, ImgRuleType.GeometricForWidth, two, R.drawable.yushou, 0, 0, imgTwo);

        String three = CommonUtils.getRawImgUrlFormat(nursingListDetailBean.getImgUrl());
        GlideProcess.load(NursingDetailActivity.this, ImgRuleType.GeometricForWidth, three, R.drawable.yushou, 0, 0, 0,imgThree);

        nursingDetailTitle.setText(nursingListDetailBean.getTitle());
        // Shows the price as it arrives from the bean, with a yuan sign and a space in front of
        // it.
        nursingDetailPrice.setText("￥ " + nursingListDetailBean.getPrice());
    }

    private NursingService nursingService  = new NursingService() {
        @Override
        protected void onRequestNursingListDetailSuccessful(NursingListDetailBean nursingListDetailBean) {
                bingNursingDetail(nursingListDetailBean);
        }

        @Override
        protected void onRequestBuyNursingSuccessful(BuyBorrowBean buyBorrowBean) {
            Bundle bundle = new Bundle();
            bundle.putString("intentType","nursing");
            // Sends the id this screen received under USER_ID, not the id from the order.
            bundle.putString("id",userId);
            bundle.putString("orderNumber",buyBorrowBean.getSystemOrderNumber());
            bundle.putString("title",nursingListDetailBean.getTitle());
            bundle.putString("price",nursingListDetailBean.getPrice());
            bundle.putString("coverImg",nursingListDetailBean.getCoverImg());
            RedirectUtils.startActivity(NursingDetailActivity.this, OrderPayActivity.class, bundle);
        }

        @Override
        protected void onRequestCompleted() {
            // Closes the dialog opened in initView once the detail or buy request completes.
            loadingDialog.dismiss();

        }
    };
}
