/*
 * Shows a single nursing order and the actions its current status allows. initView reads the
 * launch extras, sets the title and sends three requests: the user's express address list, a
 * dictionary entry, and the order details by either a string or an int id. Results come back
 * through overridden callbacks on two anonymous service objects, which fill the bound views. The
 * order's status code decides which buttons show, their labels and what they send. Action
 * callbacks that succeed open MyNursingActivity on a tab index, or open Main. The receiver address
 * can come from the default-address callback or from the picker result under request code 1222.
 */
package com.melvavex.lp.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.basicfun.enums.ListStateEnum;
import com.melvavex.core.enums.DateFormatEnum;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.core.utils.DateUtils;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.IndexEvent;
import com.melvavex.lp.beans.mine.MyNurtingDetailsBeam;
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

import de.greenrobot.event.EventBus;

import java.util.List;

public class MyNurstingDetailActivity extends BaseAppCompatActivity {

    /**
     * Read from the "id" extra as an int, defaulting to 0. Used only when flag is false.
     */
    private int goodsId;
    /**
     * Reads the same "id" key as a String. Bundle returns the default (0 or null) when the stored
     * type doesn't match the requested one, so only one of goodsId and strId carries the real id.
     */
    private String strId;
    /**
     * Chooses the title, which details request is sent, and where a successful send-goods request
     * navigates.
     */
    private boolean flag;
    /**
     * When true, the return button sends the user to Main with an event, instead of just
     * finishing.
     */
    private boolean message;
    /**
     * Written by the default-address callback and by the address picker result; the later of the
     * two wins.
     */
    private String addressId;

    /**
     * Fields are package-private so that the binder in the same package can assign them directly.
     */
    @Bind(R.id.return_ib)ImageButton returnIb;//返回
    @Bind(R.id.subject_tv)TextView subjectTv;//标题
    @Bind(R.id.identy_status_tv)TextView identyStatusTv;//订单状态
    @Bind(R.id.identy_truck_img)ImageView identyTruckImg;
    //地址
    @Bind(R.id.confirm_order_address_more)ImageView confirmOrderAddressMore;
    @Bind(R.id.confirm_order_select_address_tips)TextView confirmOrderSelectAddressTips;
    @Bind(R.id.confirm_order_receiver_text)TextView confirmOrderReceiverText;
    @Bind(R.id.confirm_order_receiver_phone)TextView confirmOrderReceiverPhone;
    @Bind(R.id.confirm_order_receiver_name)TextView confirmOrderReceiverName;
    @Bind(R.id.buy_address_rel)RelativeLayout buyAddressRel;
    @Bind(R.id.confirm_order_receiver_address)TextView confirmOrderReceiverAddress;
    @Bind(R.id.confirm_order_address_layout)LinearLayout confirmOrderAddressLayout;
    @Bind(R.id.confirm_order_address_icon)ImageView confirmOrderAddressIcon;
    @Bind(R.id.address_manage_rel)RelativeLayout addressManageRel;
    @Bind(R.id.contract_yupai_lin)LinearLayout contractYupaiLin;

    @Bind(R.id.confirm_order_commodity_img)ImageView confirmOrderCommodityImg;
    @Bind(R.id.confirm_order_commodity_title)TextView confirmOrderCommodityTitle;
    @Bind(R.id.myNurting_price_tv)TextView myNurtingPriceTv;
    @Bind(R.id.confirm_order_commodity_date)TextView confirmOrderCommodityDate;

    @Bind(R.id.confirm_order_juan_text)TextView confirmOrderJuanText;
    @Bind(R.id.confirm_order_juan_more)ImageView confirmOrderJuanMore;
    @Bind(R.id.confirm_order_juan_number)TextView confirmOrderJuanNumber;

    @Bind(R.id.dyj)RelativeLayout dyj;
    @Bind(R.id.mynurting_allprice_tv)TextView mynurtingAllpriceTv;//合计
    @Bind(R.id.myNurting_favorable_tv)TextView myNurtingFavorableTv;//优惠金额
    @Bind(R.id.myNurting_pay_tv)TextView myNurtingPayTv;//平台互动金
    @Bind(R.id.myNurting_truePay_tv)TextView myNurtingTruePayTv;//实付款

    @Bind(R.id.myNurting_orderSn_tv)TextView myNurtingOrderSnTv;//订单编号
    @Bind(R.id.myNurting_createTime_tv)TextView myNurtingCreateTimeTv;//订单创建时间
    @Bind(R.id.myNurting_payTime_tv)TextView myNurtingPayTimeTv;//支付时间
    @Bind(R.id.textView)TextView textView;
    @Bind(R.id.identy_addresser_tv)TextView identyAddresserTv;
    @Bind(R.id.identy_address_tv)TextView identyAddressTv;
    @Bind(R.id.identy_phone_tv)TextView identyPhoneTv;
    @Bind(R.id.confirm_order_jd_yupai_radio_btn)RadioButton confirmOrderJdYupaiRadioBtn;
    @Bind(R.id.confirm_order_jd_other_radio_btn)RadioButton confirmOrderJdOtherRadioBtn;
    @Bind(R.id.jdfs_lsyout)RelativeLayout jdfsLsyout;


    /**
     * The two action buttons. The details callback sets their labels, visibility and listeners
     * according to the order status.
     */
    @Bind(R.id.myWallet_cencel_btn)TextView myWalletCencelBtn;
    @Bind(R.id.allOrder_delete_btn)TextView allOrderDeleteBtn;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which throws on any id it cannot find.
        setContentView(R.layout.activity_my_nursting_detail);
        // Binding comes before initView because initView writes to subjectTv right away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // getExtras can be null when the activity starts without extras. The fields then keep 0,
        // false and null, so the title reads "订单详情" and details are requested for id "0".
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            goodsId = bundle.getInt("id",0);
            flag=bundle.getBoolean("flag");
            strId=bundle.getString("id");
            message=bundle.getBoolean("message");
        }
        if (flag){
            subjectTv.setText("确认订单");
        }else {
            subjectTv.setText("订单详情");
        }
        // Takes the user id from the cached user info, so a logged-in user must be cached by this
        // point. The result arrives in onRequestUserExpressListSuccessful.
        nursingService.requestUserExpressList(this,UserDataCache.getCacheUserInfo().getUserId()+"", ListStateEnum.Refresh.getValue(), 0, 10);
        // The result is parsed in onRequestQueryDictionarySuccessful to fill the three identy_*
        // text views.
        mineService.queryDictionaryByKey(this,"ypjhdz");
        // The flag picks the details request, but onRequestMyNursingDetailsSuccessful is the only
        // details callback overridden here, so both paths render through it.
        if (flag){
            mineService.requestMyNursingDetailsTwo(this, strId);
        }else {
            mineService.requestMyNursingDetails(this,goodsId+"");
        }
    }

    /**
     * Also wired by the generated binder with debouncing, for exactly these three ids.
     */
    @OnClick({R.id.contract_yupai_lin,R.id.address_manage_rel,R.id.return_ib})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_ib:
                // When message is true, IndexEvent with indexTwo 2 is posted on the default
                // EventBus before Main starts, so subscribers that already exist receive it.
                if (message){
                    IndexEvent indexEvent=new IndexEvent();
                    indexEvent.setIndexTwo(2);
                    EventBus.getDefault().post(indexEvent);
                    RedirectUtils.startActivity(this, Main.class);
                }else {
                    RedirectUtils.finishActivity(this);
                }
                break;
            case R.id.contract_yupai_lin:
                ClientServerTelMenuBox clientServerTelMenuBox = new ClientServerTelMenuBox();
                clientServerTelMenuBox.setClientServerTel("呼叫4000-000-000");
                // The menu box is anchored to the clicked view.
                clientServerTelMenuBox.show(this, view);
                break;
            case R.id.address_manage_rel:
                // Request code 1222 must match the case in onActivityResult, or the picked address
                // is ignored.
                RedirectUtils.startActivityForResult(this, SelectAddressActivity.class,1222);
                break;
        }
    }
    /**
     * Created as a field initializer, so it already exists when onCreate calls initView.
     */
    private NursingService nursingService = new NursingService() {
        @Override
        protected void onRequestUserExpressListSuccessful(SelectAddressBean selectAddressBean, String reqKey) {
            // Walks the whole list and overwrites the address views at each item whose
            // isDefaultAddress is "1", so the last default item wins. With no default item the
            // tips text stays visible. TextUtils.equals treats null as not equal to "1".
            List<SelectAddressItem> list = selectAddressBean.getExpressList();
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).getIsDefaultAddress(), "1")) {
                    confirmOrderSelectAddressTips.setVisibility(View.GONE);
                    confirmOrderAddressLayout.setVisibility(View.VISIBLE);
                    SelectAddressItem selectAddressItem = list.get(i);
                    addressId=selectAddressItem.getId();
                    confirmOrderReceiverText.setText("收件人:"+selectAddressItem.getName());
                    confirmOrderReceiverPhone.setText(selectAddressItem.getPhone());
                    // Every slash is removed, so an address such as "A/B/C" is shown as "ABC".
                    confirmOrderReceiverName.setText("收货地址:"+selectAddressItem.getExpressAddress().replace("/",""));
                }
            }
        }
    };

    /**
     * Created as a field initializer like nursingService. Each override calls super before
     * updating the views.
     */
    private MineService mineService = new MineService() {
        @Override
        protected void onRequestMyNursingDetailsSuccessful(final MyNurtingDetailsBeam myNurtingDetails) {
            super.onRequestMyNursingDetailsSuccessful(myNurtingDetails);
            // The cover image path is turned into a URL by CommonUtils, and def_bg is shown as the
            // placeholder while loading or on failure.
            String url = CommonUtils.getRawImgUrlFormat(myNurtingDetails.getCoverImg());
            GlideProcess.load(MyNurstingDetailActivity.this, ImgRuleType.None, url,
                    R.drawable.def_bg, 0, 0, 0, confirmOrderCommodityImg);
            confirmOrderCommodityTitle.setText(myNurtingDetails.getTitle());
            mynurtingAllpriceTv.setText("￥" + myNurtingDetails.getExpectPrice());
            // The coupon amount is a String that may be null, in which case the discount reads
            // "-￥0".
            if (myNurtingDetails.getCouponAmount()==null){
            myNurtingFavorableTv.setText("-￥" + 0);
            }else {
                myNurtingFavorableTv.setText("-￥" + myNurtingDetails.getCouponAmount());
            }
            myNurtingPayTv.setText("￥" + myNurtingDetails.getPlatformMoney());
            if (myNurtingDetails.getCouponAmount()!=null){
                // Actual payment is the expected price minus the parsed coupon. For example, 100.0
                // and "20" give "￥80.0". A coupon string that is not numeric makes parseDouble
                // throw.
                myNurtingTruePayTv.setText("￥" +( myNurtingDetails.getExpectPrice()-Double.parseDouble(myNurtingDetails.getCouponAmount())));
            }else if (myNurtingDetails.getCouponAmount()==null){
                myNurtingTruePayTv.setText("￥" +myNurtingDetails.getExpectPrice());
            }
            myNurtingOrderSnTv.setText("订单编号：" + myNurtingDetails.getSystemOrderNumber());
            // The creation date must be a numeric string, and the payment date is shown only when
            // present. Long.parseLong throws on null or other text, and then the status handling
            // below never runs.
            myNurtingCreateTimeTv.setText("创建时间：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myNurtingDetails.getCreateDate())));
            if (!TextUtils.isEmpty(myNurtingDetails.getPaymentDate())) {
                myNurtingPayTimeTv.setText("付款时间：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myNurtingDetails.getPaymentDate())));
            }
            // Status codes 30 to 37 each set a status label. Any other value leaves the label and
            // both buttons as they are in the layout.
            if (myNurtingDetails.getStatus() == 30) {
                identyStatusTv.setText("待付款");
            }else if (myNurtingDetails.getStatus() == 31) {
                identyStatusTv.setText("待发货");
                // Cancel sends the system order number, while the send-goods, confirm and delete
                // requests below send getId().
                myWalletCencelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mineService.requestCancelMyNursingById(MyNurstingDetailActivity.this,myNurtingDetails.getSystemOrderNumber());
                    }
                });
                // Opens a custom dialog in which the buyer enters the express company and the
                // tracking number.
                allOrderDeleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder=new AlertDialog.Builder(MyNurstingDetailActivity.this);
                        View inflate = LayoutInflater.from(MyNurstingDetailActivity.this).inflate(R.layout.select_dialog_layout, null);
                        builder.setView(inflate);
                        final AlertDialog dialog=builder.create();
                        final RelativeLayout dia_show_rel = (RelativeLayout) inflate.findViewById(R.id.dia_show_rel);
                        TextView allOrder_ture_btn=(TextView) inflate.findViewById(R.id.allOrder_ture_btn);
                        // Found in the inflated dialog view, not the activity's layout, so it is a
                        // different view from the myWalletCencelBtn field with the same id.
                        TextView myWallet_cencel_btn=(TextView) inflate.findViewById(R.id.myWallet_cencel_btn);
                         final EditText dia_addreCompany_et = (EditText) inflate.findViewById(R.id.dia_addreCompany_et);
                        final EditText dia_addreNum_et = (EditText) inflate.findViewById(R.id.dia_addreNum_et);
                        // The dia_show_rel part of the shared dialog layout is hidden for this
                        // use.
                        dia_show_rel.setVisibility(View.GONE);
                        allOrder_ture_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both inputs are required. If either one is empty, a toast is
                                // shown and no request is sent.
                                if (TextUtils.isEmpty(dia_addreCompany_et.getText().toString())||TextUtils.isEmpty(dia_addreNum_et.getText().toString())){
                                    ToastUtils.showShort(MyNurstingDetailActivity.this,"请输入快递公司名称或快递单号");
                                }else {
                                    // The arguments go in the order order id, tracking number,
                                    // company name. Success is handled in
                                    // onRequestBuyerSendGoodsSuccessful.
                                    mineService.requestBuyerSendGoods(MyNurstingDetailActivity.this, myNurtingDetails.getId()+"",dia_addreNum_et.getText().toString(),dia_addreCompany_et.getText().toString());
                                }
                            }
                        });
                        myWallet_cencel_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                    }
                });
            } else if (myNurtingDetails.getStatus() == 32) {
                identyStatusTv.setText("已取消");
            } else if (myNurtingDetails.getStatus() == 33) {
                // Statuses 33 and 34 are handled the same way: the same label, with both buttons
                // hidden.
                identyStatusTv.setText("护理中");
                allOrderDeleteBtn.setVisibility(View.GONE);
                myWalletCencelBtn.setVisibility(View.GONE);
            } else if (myNurtingDetails.getStatus() == 34) {
                identyStatusTv.setText("护理中");
                allOrderDeleteBtn.setVisibility(View.GONE);
                myWalletCencelBtn.setVisibility(View.GONE);
            } else if (myNurtingDetails.getStatus() == 35) {
                // The cancel button is hidden and the other button is relabelled to confirm
                // receipt. Its "是" choice sends requestConfirmReceiptMyNursingById with the order
                // id.
                identyStatusTv.setText("鱼排已发货");
                myWalletCencelBtn.setVisibility(View.GONE);
                allOrderDeleteBtn.setText("确认收货");
                allOrderDeleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder=new AlertDialog.Builder(MyNurstingDetailActivity.this);
                        builder.setTitle("是否确认收货？");
                        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mineService.requestConfirmReceiptMyNursingById(MyNurstingDetailActivity.this,myNurtingDetails.getId()+"");
                            }
                        });
                        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.create().show();
                    }
                });
            } else if (myNurtingDetails.getStatus() == 36) {
                // The cancel button is relabelled to delete and the other button is hidden. Its
                // "是" choice sends requestDelMyNursingById.
                identyStatusTv.setText("已完成");
                myWalletCencelBtn.setText("删除");
                allOrderDeleteBtn.setVisibility(View.GONE);
                myWalletCencelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder=new AlertDialog.Builder(MyNurstingDetailActivity.this);
                        builder.create();
                        builder.setTitle("是否确认删除？");
                        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mineService.requestDelMyNursingById(MyNurstingDetailActivity.this,myNurtingDetails.getId()+"");
                            }
                        });
                        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.create().show();
                    }
                });
            } else if (myNurtingDetails.getStatus() == 37) {
                identyStatusTv.setText("交易关闭");
            }
        }

        @Override
        protected void onRequestQueryDictionarySuccessful(YuPaiAddressBean data) {
            super.onRequestQueryDictionarySuccessful(data);
            identyAddresserTv.setText("收件人：" + data.getValue().substring(data.getValue().indexOf("\":\"", 0) + 3, data.getValue().indexOf("\",\"expressPhone\":\"", 0)));
            identyPhoneTv.setText("电话：" + data.getValue().substring(data.getValue().indexOf("one\":\"", 0) + 6, data.getValue().indexOf("\",\"expressAddress", 0)));
            identyAddressTv.setText("收件地址：" + data.getValue().substring(data.getValue().indexOf("dress\":\"", 0) + 8, data.getValue().indexOf("\"}", 0)));
        }

        @Override
        protected void onRequestCancelMyNursingByIdSuccessful(BaseBean baseBean) {
            super.onRequestCancelMyNursingByIdSuccessful(baseBean);
            ToastUtils.showShort(MyNurstingDetailActivity.this, baseBean.getRmg());
            Bundle bundle=new Bundle();
            bundle.putInt("TAB_INDEX",1);
            RedirectUtils.startActivity(MyNurstingDetailActivity.this,MyNursingActivity.class,bundle);
        }

        @Override
        protected void onRequestDelMyNursingByIdSuccessful(BaseBean baseBean) {
            super.onRequestDelMyNursingByIdSuccessful(baseBean);
            ToastUtils.showShort(MyNurstingDetailActivity.this, baseBean.getRmg());
            Bundle bundle=new Bundle();
            bundle.putInt("TAB_INDEX",4);
            RedirectUtils.startActivity(MyNurstingDetailActivity.this,MyNursingActivity.class,bundle);
        }

        @Override
        protected void onRequestConfirmReceiptMyNursingByIdSuccessful(BaseBean baseBean) {
            super.onRequestConfirmReceiptMyNursingByIdSuccessful(baseBean);
            ToastUtils.showShort(MyNurstingDetailActivity.this, baseBean.getRmg());
            Bundle bundle=new Bundle();
            bundle.putInt("TAB_INDEX",4);
            RedirectUtils.startActivity(MyNurstingDetailActivity.this,MyNursingActivity.class,bundle);
        }

        @Override
        protected void onRequestBuyerSendGoodsSuccessful(BaseBean baseBean) {
            super.onRequestBuyerSendGoodsSuccessful(baseBean);
            ToastUtils.showShort(MyNurstingDetailActivity.this, baseBean.getRmg());
            if (flag){
                RedirectUtils.startActivity(MyNurstingDetailActivity.this, Main.class);
            }else {
                Bundle bundle=new Bundle();
                bundle.putInt("TAB_INDEX",2);
                RedirectUtils.startActivity(MyNurstingDetailActivity.this,MyNursingActivity.class,bundle);
            }
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                case RESULT_OK:
                    switch (requestCode) {
                        case 1222:
                            addressId = data.getStringExtra("id");
                            confirmOrderSelectAddressTips.setVisibility(View.GONE);
                            confirmOrderAddressLayout.setVisibility(View.VISIBLE);
                            confirmOrderReceiverText.setText("收件人：" + data.getStringExtra("name"));
                            confirmOrderReceiverPhone.setText(data.getStringExtra("phone"));
                            // Slashes are removed as in the default-address path. The "address"
                            // extra must be present, since replace is called on it directly.
                            confirmOrderReceiverName.setText("收件地址:"+data.getStringExtra("address").replace("/","") );
                            break;
                        default:
                            break;
                    }
            }
        }
    }
}
