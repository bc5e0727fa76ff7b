package com.melvavex.lp.ui.mine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvavex.core.enums.DateFormatEnum;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.core.utils.DateUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.IndexEvent;
import com.melvavex.lp.beans.mine.MyConsignmentDetailsBean;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.ui.Main;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;
import com.melvavex.resources.RedirectUtils;

import de.greenrobot.event.EventBus;

/**
 * 寄卖详情: one consignment of the user's, chosen by the "id" extra, opened by a status-13 (寄卖中)
 * row of MyConsignmentListFragment or by the consignment review pushes ("message" set). It shows
 * what getMyConsignmentDetails answers: cover, title, status, expected price, consignment number
 * and creation time. Back: opened from a push, it posts IndexEvent(indexTwo=2) and opens Main;
 * otherwise it closes.
 * This extends AppCompatActivity directly, unlike the BaseAppCompatActivity screens around it.
 */
public class MyConsignmentDetailsActivity extends AppCompatActivity {

    private int commodityId;
    private boolean message;

    private MineService mineService = new MineService() {
        @Override
        protected void onRequestMyConsignmentDetailsSuccessful(MyConsignmentDetailsBean commodityDetailBean) {
            showConsignment(MyConsignmentDetailsActivity.this, commodityDetailBean);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_consignment_details);
        initView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            commodityId = bundle.getInt("id", 0);
            message = bundle.getBoolean("message");
        }
        findViewById(R.id.return_ib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(MyConsignmentDetailsActivity.this, message);
            }
        });
        mineService.getMyConsignmentDetails(this, commodityId);
    }

    /** Sets the title of activity_my_consignment_details. */
    static void initView(Activity screen) {
        ((TextView) screen.findViewById(R.id.subject_tv)).setText("寄卖详情");
    }

    /** Fills activity_my_consignment_details from the answer. */
    static void showConsignment(Activity screen, MyConsignmentDetailsBean commodityDetailBean) {
        String url = CommonUtils.getRawImgUrlFormat(commodityDetailBean.getCoverImg());
        GlideProcess.load(screen, ImgRuleType.None, url, R.drawable.def_bg, 0, 0, 0,
                (ImageView) screen.findViewById(R.id.confirm_order_commodity_img));
        ((TextView) screen.findViewById(R.id.confirm_order_commodity_title)).setText(commodityDetailBean.getTitle());
        ((TextView) screen.findViewById(R.id.identy_status_tv)).setText(statusText(commodityDetailBean.getStatus()));
        ((TextView) screen.findViewById(R.id.myNurting_price_tv)).setText("￥" + commodityDetailBean.getExpectPrice());
        ((TextView) screen.findViewById(R.id.myNurting_orderSn_tv)).setText("订单编号：" + commodityDetailBean.getSystemOrderNumber());
        if (commodityDetailBean.getCreateDate() != null) {
            ((TextView) screen.findViewById(R.id.myNurting_createTime_tv)).setText("创建时间：" +
                    DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(commodityDetailBean.getCreateDate())));
        }
    }

    /** The consignment's status as the other consignment screens name it ("" for another code). */
    static String statusText(int status) {
        switch (status) {
            case 10: return "等待鱼排审核";
            case 11: return "取消审核";
            case 12: return "审核不通过";
            case 13: return "寄卖中";
            case 14: return "等待买家付款";
            case 15: return "订单处理中";
            case 16: return "已售出";
            case 17: return "交易关闭";
            case 18: return "退款";
            case 22: return "等待卖家发货";
            case 23: return "鱼排待收货";
            case 24: return "待鉴定中";
            case 25: return "鉴定不通过";
            case 26: return "平台待发货";
            case 27: return "鱼排已发货";
            case 28: return "已售出";
            default: return "";
        }
    }

    /** Back: from a push (message) to Main with IndexEvent(indexTwo=2), otherwise close. */
    static void goBack(Activity screen, boolean message) {
        if (message) {
            IndexEvent indexEvent = new IndexEvent();
            indexEvent.setIndexTwo(2);
            EventBus.getDefault().post(indexEvent);
            RedirectUtils.startActivity(screen, Main.class);
        } else {
            RedirectUtils.finishActivity(screen);
        }
    }
}
