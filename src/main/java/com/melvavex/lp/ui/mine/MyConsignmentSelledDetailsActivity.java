/*
 * Shows the details of one consigned item and keeps a delivery address for it. When the activity
 * is created, views are bound and the item id and a message flag are read from the intent extras.
 * Three service requests then go out. Their results come back through callbacks overridden in the
 * anonymous MineService and NursingService subclasses, which fill in the views. Clicks either
 * leave the screen, open an address picker whose result comes back in onActivityResult, or show a
 * phone menu.
 */
package com.melvavex.lp.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.basicfun.enums.ListStateEnum;
import com.melvavex.core.enums.DateFormatEnum;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.core.utils.DateUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.IndexEvent;
import com.melvavex.lp.beans.mine.MyConsignmentDetailsBean;
import com.melvavex.lp.beans.mine.YuPaiAddressBean;
import com.melvavex.lp.beans.nursing.SelectAddressBean;
import com.melvavex.lp.beans.nursing.SelectAddressItem;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.dialogs.ClientServerTelMenuBox;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.services.NursingService;
import com.melvavex.lp.ui.Main;
import com.melvavex.lp.ui.home.SelectAddressActivity;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;
import com.melvavex.resources.RedirectUtils;
import com.umeng.socialize.utils.ContextUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MyConsignmentSelledDetailsActivity extends BaseAppCompatActivity {

    @Bind(R.id.return_ib)
    ImageButton returnIb;
    @Bind(R.id.subject_tv)
    TextView subjectTv;
    @Bind(R.id.send_sellerTime_tv)
    TextView sendSellerTimeTv;
    @Bind(R.id.express_num_tv)
    TextView expressNumTv;
    @Bind(R.id.yupai_sendTime_tv)
    TextView yupaiSendTimeTv;
    @Bind(R.id.yupaiExpress_num_tv)
    TextView yupaiExpressNumTv;
    @Bind(R.id.myNurting_orderSn_tv)
    TextView myNurtingOrderSnTv;
    @Bind(R.id.myNurting_createTime_tv)
    TextView myNurtingCreateTimeTv;
    @Bind(R.id.myNurting_payTime_tv)
    TextView myNurtingPayTimeTv;
    @Bind(R.id.dyj)
    RelativeLayout dyj;
    @Bind(R.id.confirm_order_commodity_img)
    ImageView confirmOrderCommodityImg;
    @Bind(R.id.confirm_order_commodity_title)
    TextView confirmOrderCommodityTitle;
    @Bind(R.id.confirm_order_commodity_date)
    TextView confirmOrderCommodityDate;
    @Bind(R.id.myNurting_price_tv)
    TextView myNurtingPriceTv;
    @Bind(R.id.identy_status_tv)
    TextView identyStatusTv;
    @Bind(R.id.identy_truck_img)
    ImageView identyTruckImg;
    @Bind(R.id.confirm_order_address_more)
    ImageView confirmOrderAddressMore;
    @Bind(R.id.confirm_order_select_address_tips)
    TextView confirmOrderSelectAddressTips;
    @Bind(R.id.confirm_order_receiver_text)
    TextView confirmOrderReceiverText;
    @Bind(R.id.confirm_order_receiver_phone)
    TextView confirmOrderReceiverPhone;
    @Bind(R.id.confirm_order_receiver_name)
    TextView confirmOrderReceiverName;
    @Bind(R.id.confirm_order_receiver_address)
    TextView confirmOrderReceiverAddress;
    @Bind(R.id.confirm_order_address_layout)
    LinearLayout confirmOrderAddressLayout;
    @Bind(R.id.address_select)
    TextView addressSelect;
    @Bind(R.id.confirm_order_address_icon)
    ImageView confirmOrderAddressIcon;
    @Bind(R.id.no_address_rel)
    RelativeLayout noAddressRel;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.confirm_order_juan_text)
    TextView confirmOrderJuanText;
    @Bind(R.id.contract_yupai_lin)
    LinearLayout contractYupaiLin;
    @Bind(R.id.confirm_order_juan_more)
    ImageView confirmOrderJuanMore;
    @Bind(R.id.confirm_order_juan_number)
    TextView confirmOrderJuanNumber;
    @Bind(R.id.myNurting_favorable_tv)
    TextView myNurtingFavorableTv;//抵用卷
    @Bind(R.id.myNurting_truePay_tv)
    TextView myNurtingTruePayTv;//真实支付
    @Bind(R.id.mynurting_allprice_tv)
    TextView mynurtingAllpriceTv;
    @Bind(R.id.identy_addresser_tv)
    TextView identyAddresserTv;
    @Bind(R.id.identy_address_tv)
    TextView identyAddressTv;
    @Bind(R.id.identy_phone_tv)
    TextView identyPhoneTv;
    /**
     * addressId is the activity's record of the chosen address and is written in onActivityResult.
     */
    private String addresser,address,phone,addressId;
    private RelativeLayout no_address_rel,dia_showUser_rel;
    private TextView dia_addresser_tv;
    private TextView dia_address_tv;
    private TextView dia_phone_tv;
    private TextView allOrder_ture_btn;
    @Bind(R.id.confirm_order_jd_yupai_radio_btn)
    RadioButton confirmOrderJdYupaiRadioBtn;
    @Bind(R.id.confirm_order_jd_other_radio_btn)
    RadioButton confirmOrderJdOtherRadioBtn;
    @Bind(R.id.jdfs_lsyout)
    RelativeLayout jdfsLsyout;
    /**
     * Read from the "id" extra. It stays 0 when the activity starts without extras, and that 0 is
     * still sent for the details.
     */
    private int commodityId;
    /**
     * Read from the "message" extra, and false when the extra or the bundle is missing. The return
     * button checks it to choose between going to Main and finishing.
     */
    private boolean message;
    /**
     * The two overrides below receive the results of queryDictionaryByKey and
     * getMyConsignmentDetails, both issued from initView.
     */
    private MineService mineService = new MineService() {
        @Override
        protected void onRequestQueryDictionarySuccessful(YuPaiAddressBean yuPaiAddressBean) {
            super.onRequestQueryDictionarySuccessful(yuPaiAddressBean);
            // The recipient is the text between the first `":"` and `","expressPhone":"`. For a
            // value shaped like {"k":"A","expressPhone":"B","expressAddress":"C"}, the start is 3
            // past the first `":"` and the end is the index of the `","expressPhone` marker, which
            // gives "A". If the end marker is absent, indexOf returns -1 and substring throws
            // StringIndexOutOfBoundsException.
            identyAddresserTv.setText("收件人："+yuPaiAddressBean.getValue().substring(yuPaiAddressBean.getValue().indexOf("\":\"", 0)+3,yuPaiAddressBean.getValue().indexOf("\",\"expressPhone\":\"", 0)));
            // The start matches the tail of the expressPhone key, and adding 6 skips past it. In
            // the example above this yields "B", ending at the `","expressAddress` marker.
            identyPhoneTv.setText("电话："+yuPaiAddressBean.getValue().substring(yuPaiAddressBean.getValue().indexOf("one\":\"", 0)+6,yuPaiAddressBean.getValue().indexOf("\",\"expressAddress", 0)));
            // Adding 8 skips `dress":"`, and the end is the closing `"}`. In the example above
            // this yields "C".
            identyAddressTv.setText("收件地址："+yuPaiAddressBean.getValue().substring(yuPaiAddressBean.getValue().indexOf("dress\":\"", 0)+8,yuPaiAddressBean.getValue().indexOf("\"}", 0)));
        }

        @Override
        protected void onRequestMyConsignmentDetailsSuccessful(MyConsignmentDetailsBean commodityDetailBean) {
            String url = CommonUtils.getRawImgUrlFormat(commodityDetailBean.getCoverImg());
            GlideProcess.load(ContextUtil.getContext(), ImgRuleType.None, url, R.drawable.def_bg, 0, 0, 0, confirmOrderCommodityImg);
            confirmOrderCommodityTitle.setText(commodityDetailBean.getTitle());
            // The total and the unit price both show expectPrice.
            mynurtingAllpriceTv.setText("￥"+commodityDetailBean.getExpectPrice());
            myNurtingPriceTv.setText("￥"+commodityDetailBean.getExpectPrice());
            // With no coupon, the discount shows "-￥0" and the amount paid equals expectPrice.
            // Otherwise the coupon string is parsed as a double and subtracted. For example, an
            // expectPrice of 100 and a coupon of "30" give "￥70.0". A coupon that is empty or not
            // a number makes parseDouble throw.
            if (commodityDetailBean.getCouponAmount() == null) {
                myNurtingFavorableTv.setText("-￥0");
                myNurtingTruePayTv.setText("￥"+commodityDetailBean.getExpectPrice());
            } else {
                myNurtingFavorableTv.setText("-￥" + commodityDetailBean.getCouponAmount());
                myNurtingTruePayTv.setText("￥"+(commodityDetailBean.getExpectPrice()-Double.parseDouble(commodityDetailBean.getCouponAmount())));
            }
            myNurtingOrderSnTv.setText("订单编号：" + commodityDetailBean.getSystemOrderNumber());
            // Dates arrive as numeric strings. A null or empty payment date leaves the payment time
            // blank. Any other null or non-numeric date makes parseLong throw, and the views after
            // it stay unfilled.
            myNurtingCreateTimeTv.setText("创建时间：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(commodityDetailBean.getCreateDate() )));
            if (TextUtils.isEmpty(commodityDetailBean.getPaymentDate())) myNurtingPayTimeTv.setText("付款时间：");
            else myNurtingPayTimeTv.setText("付款时间：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(commodityDetailBean.getPaymentDate())));
            // Each listed status code sets its own label, and codes 16 and 28 share one. A code
            // that is not listed, such as 19, leaves the label as the layout set it.
            if (commodityDetailBean.getStatus() == 10) identyStatusTv.setText("等待鱼排审核");
            else if (commodityDetailBean.getStatus() == 11) identyStatusTv.setText("取消审核");
            else if (commodityDetailBean.getStatus() == 12) identyStatusTv.setText("审核不通过");
            else if (commodityDetailBean.getStatus() == 13) identyStatusTv.setText("寄卖中");
            else if (commodityDetailBean.getStatus() == 14) identyStatusTv.setText("等待买家付款");
            else if (commodityDetailBean.getStatus() == 15) identyStatusTv.setText("订单处理中");
            else if (commodityDetailBean.getStatus() == 16) identyStatusTv.setText("已售出");
            else if (commodityDetailBean.getStatus() == 17) identyStatusTv.setText("交易关闭");
            else if (commodityDetailBean.getStatus() == 18) identyStatusTv.setText("退款");
            else if (commodityDetailBean.getStatus() == 22) identyStatusTv.setText("等待卖家发货");
            else if (commodityDetailBean.getStatus() == 23) identyStatusTv.setText("鱼排待收货");
            else if (commodityDetailBean.getStatus() == 24) identyStatusTv.setText("待鉴定中");
            else if (commodityDetailBean.getStatus() == 25) identyStatusTv.setText("鉴定不通过");
            else if (commodityDetailBean.getStatus() == 26) identyStatusTv.setText("平台待发货");
            else if (commodityDetailBean.getStatus() == 27) {
                // Only status 27 fills the shipping lines. For every other status those four views
                // keep their layout text.
                identyStatusTv.setText("鱼排已发货");
                // An isAppraisal of 1 hides the seller-shipping lines. Any other value fills them
                // from toSystemDate and the merchant and appraisal numbers, and a null
                // toSystemDate makes parseLong throw.
                if (commodityDetailBean.getIsAppraisal()==1) {//没验货
                    sendSellerTimeTv.setVisibility(View.GONE);
                    expressNumTv.setVisibility(View.GONE);
                }else {//验货
                    sendSellerTimeTv.setText("发货时间（卖家）" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(commodityDetailBean.getToSystemDate() )));
                    expressNumTv.setText(commodityDetailBean.getExpressMerchant() + ":" + commodityDetailBean.getAppraisalExpressNumber());
                }
                // sendGoodsDate is parsed the same way as the other dates.
                yupaiSendTimeTv.setText("鱼排发货时间：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(commodityDetailBean.getSendGoodsDate() )));
                yupaiExpressNumTv.setText("顺丰：" + commodityDetailBean.getSendExpressNumber());
            }
            else if (commodityDetailBean.getStatus() == 28) identyStatusTv.setText("已售出");
        }
    };
    /**
     * Receives the user's express address list requested in initView.
     */
    private NursingService nursingService = new NursingService() {
        // This addressId belongs to the anonymous subclass and is a separate field from the
        // activity's addressId, so the assignment in the loop below writes this one.
        public String addressId;

        @Override
        protected void onRequestUserExpressListSuccessful(SelectAddressBean selectAddressBean, String reqKey) {
            List<SelectAddressItem> list=selectAddressBean.getExpressList();
            // The loop scans the whole list. If several entries are marked "1", the last one's
            // details stay on screen. If none are, or the list is empty, the tips and address
            // layout keep their visibility.
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).getIsDefaultAddress(),"1")){//1为默认地址
                    confirmOrderSelectAddressTips.setVisibility(View.GONE);
                    confirmOrderAddressLayout.setVisibility(View.VISIBLE);
                    SelectAddressItem entity = list.get(i);
                    addressId=entity.getId();
                    confirmOrderReceiverText.setText(entity.getName());
                    confirmOrderReceiverPhone.setText(entity.getPhone());
                    // Slashes are removed from the address, so "A/B/C" becomes "ABC".
                    confirmOrderReceiverName.setText(entity.getExpressAddress().replace("/", ""));
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so that the ids can be found. Binding
        // must finish before initView, which writes to subjectTv.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_consignment_selled_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        subjectTv.setText("订单详情");
        // commodityId is read before getMyConsignmentDetails below, because that request sends it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            commodityId = bundle.getInt("id", 0);
            message = bundle.getBoolean("message");
        }
        //请求鱼排寄卖地址
        mineService.queryDictionaryByKey(this,"ypjhdz");
        //请求收货地址
        nursingService.requestUserExpressList(this, String.valueOf(UserDataCache.getCacheUserInfo().getUserId()), ListStateEnum.Refresh.getValue(), 0, 10);
        //获取我的商品详情信息
        mineService.getMyConsignmentDetails(this, commodityId);
    }

    /**
     * A single handler for the three clickable views, chosen by view id. The binder attaches it
     * through debounced listeners.
     */
    @OnClick({R.id.no_address_rel, R.id.contract_yupai_lin, R.id.return_ib})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_ib://返回按钮
                // When message is set, an IndexEvent with indexTwo set to 2 is posted on the
                // default EventBus for its subscribers, and then Main is started. Otherwise the
                // activity is finished through RedirectUtils.
                if (message) {
                    IndexEvent indexEvent = new IndexEvent();
                    indexEvent.setIndexTwo(2);
                    EventBus.getDefault().post(indexEvent);
                    RedirectUtils.startActivity(this, Main.class);
                } else {
                    RedirectUtils.finishActivity(MyConsignmentSelledDetailsActivity.this);
                }
                break;
            case R.id.no_address_rel://添加地址
                // 1222 is the request code that onActivityResult checks before it fills the
                // address views.
                RedirectUtils.startActivityForResult(MyConsignmentSelledDetailsActivity.this, SelectAddressActivity.class, 1222);
                break;
            case R.id.contract_yupai_lin://联系鱼排
                // A new menu box is built on each click and shown anchored to the clicked view.
                ClientServerTelMenuBox clientServerTelMenuBox = new ClientServerTelMenuBox();
                clientServerTelMenuBox.setClientServerTel("呼叫4000-000-000");
                clientServerTelMenuBox.show(this, view);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result hides addressSelect, even when it was cancelled. The address views
        // change only for RESULT_OK with request code 1222.
        if (data != null) {
            addressSelect.setVisibility(View.GONE);
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case 1222://在选择了新的地址后
                        // This writes the activity's own addressId, and the views are filled from
                        // the "name", "phone" and "address" extras, with slashes removed from the
                        // address as in the list callback.
                        addressId=data.getStringExtra("id");
                        confirmOrderAddressLayout.setVisibility(View.VISIBLE);
                        confirmOrderReceiverText.setText("收件人："+data.getStringExtra("name"));
                        confirmOrderReceiverPhone.setText(data.getStringExtra("phone"));
                        confirmOrderReceiverName.setText("收件地址:"+data.getStringExtra("address").replace("/", ""));
                        break;
                }
            }
        }
    }
}
