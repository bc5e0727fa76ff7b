/*
 * Shows one pre-sale record on screen. onCreate binds the layout views, sets the title bar text
 * and the back button, then asks MineService for the record. The overridden success callback fills
 * the views from the returned MyBorrowDetailBean. The views must be bound before the request is
 * sent, because the callback writes to them directly. The service is an anonymous subclass held in
 * a field, so its callback can reach the activity's views.
 */
package com.melvavex.lp.beans.mine;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvavex.core.enums.DateFormatEnum;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.core.utils.DateUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;
import com.melvavex.resources.RedirectUtils;

/**
 * 待出售商品详情
 * Shows the pre-sale given by the int "id" extra (a 发布中 row of MyWalletYsActivity), as
 * getMyBorrowDetailsById answers it.
 */

public class MyPreSellDetailsActivity extends AppCompatActivity {

    private TextView statusTv;
    private ImageView coverImg;
    private TextView goodsNameTv;
    private TextView priceTv;
    private TextView deadlineTv;
    private TextView orderSnTv;
    private TextView questTimeTv;

    private MineService mineService = new MineService() {
        @Override
        protected void onRequestMyBorrowDetailSuccessful(MyBorrowDetailBean myBorrowDetailBean, String reqKey) {
            // super runs first, so MineService's own handling of the result takes place before the
            // views are filled.
            super.onRequestMyBorrowDetailSuccessful(myBorrowDetailBean, reqKey);
            String url = CommonUtils.getRawImgUrlFormat(myBorrowDetailBean.getCoverImg());
            GlideProcess.load(MyPreSellDetailsActivity.this, ImgRuleType.None, url, R.drawable.def_bg, 0, 0, 0, coverImg);
            // Only status 44 gets the 发布中 label; any other status leaves the label empty.
            statusTv.setText(myBorrowDetailBean.getStatus() == 44 ? "发布中" : "");
            goodsNameTv.setText(myBorrowDetailBean.getTitle());
            priceTv.setText("预售金额：￥" + myBorrowDetailBean.getMoney());
            deadlineTv.setText("期限：" + myBorrowDetailBean.getDeadline());
            orderSnTv.setText("订单编号：" + myBorrowDetailBean.getSystemOrderNumber());
            // Long.parseLong needs createDate to be a decimal integer string; the parsed number
            // goes to DateUtils.getDate with the YYYYMMDDHHMMSS format.
            questTimeTv.setText("申请时间：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getCreateDate())));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pre_sell_details);
        statusTv = (TextView) findViewById(R.id.identy_status_tv);
        coverImg = (ImageView) findViewById(R.id.identy_cover_img);
        goodsNameTv = (TextView) findViewById(R.id.identy_goodsName_tv);
        priceTv = (TextView) findViewById(R.id.identy_price_tv);
        deadlineTv = (TextView) findViewById(R.id.identy_wantTime_tv);
        orderSnTv = (TextView) findViewById(R.id.myNurting_orderSn_tv);
        questTimeTv = (TextView) findViewById(R.id.quest_time_tv);
        ((TextView) findViewById(R.id.common_title_bar_title_tv)).setText("预售详情");
        findViewById(R.id.common_title_bar_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectUtils.finishActivity(MyPreSellDetailsActivity.this);
            }
        });
        // The id extra defaults to 0 when the starting intent does not carry it, and 0 is then
        // sent as the record id.
        mineService.requestMyBorrowDetail(this, getIntent().getIntExtra("id", 0));
    }
}
