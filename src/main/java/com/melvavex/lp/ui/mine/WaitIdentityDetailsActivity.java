/*
 * Shows one consignment order and lets the user act on it according to the order status. onCreate
 * binds the views, and initView sends three requests: the user's address list, a dictionary entry
 * holding the receiving address, and the details of the order whose id came in the extras. Each
 * reply arrives in an overridden callback of mineService or addressListService, which fills the
 * page. The details callback also decides whether the bottom button deletes a closed order or
 * opens a dialog for entering a courier company and tracking number. The sender fields addresser,
 * phone and address are shared by the address picker result, nursingService's default-address
 * callback and the shipping request.
 */
package com.melvavex.lp.ui.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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

import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.basicfun.enums.ListStateEnum;
import com.melvavex.core.enums.DateFormatEnum;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.core.utils.DateUtils;
import com.melvavex.core.utils.ToastUtils;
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

import de.greenrobot.event.EventBus;

import java.util.List;

public class WaitIdentityDetailsActivity extends AppCompatActivity {

    @Bind(R.id.return_ib)
    ImageButton returnIb;
    @Bind(R.id.subject_tv)
    TextView subjectTv;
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
    @Bind(R.id.confirm_order_address_layout)
    LinearLayout confirmOrderAddressLayout;
    @Bind(R.id.confirm_order_address_icon)
    ImageView confirmOrderAddressIcon;
    @Bind(R.id.no_address_rel)
    RelativeLayout noAddressRel;
    @Bind(R.id.contract_yupai_lin)
    LinearLayout contractYupaiLin;
    @Bind(R.id.confirm_order_commodity_img)
    ImageView confirmOrderCommodityImg;
    @Bind(R.id.confirm_order_commodity_title)
    TextView confirmOrderCommodityTitle;
    @Bind(R.id.myNurting_price_tv)
    TextView myNurtingPriceTv;
    @Bind(R.id.confirm_order_commodity_date)
    TextView confirmOrderCommodityDate;
    @Bind(R.id.confirm_order_juan_text)
    TextView confirmOrderJuanText;
    @Bind(R.id.confirm_order_juan_more)
    ImageView confirmOrderJuanMore;
    @Bind(R.id.confirm_order_juan_number)
    TextView confirmOrderJuanNumber;
    @Bind(R.id.dyj)
    RelativeLayout dyj;
    @Bind(R.id.mynurting_allprice_tv)
    TextView mynurtingAllpriceTv;
    @Bind(R.id.myNurting_favorable_tv)
    TextView myNurtingFavorableTv;
    @Bind(R.id.myNurting_truePay_tv)
    TextView myNurtingTruePayTv;
    @Bind(R.id.myNurting_orderSn_tv)
    TextView myNurtingOrderSnTv;
    @Bind(R.id.myNurting_createTime_tv)
    TextView myNurtingCreateTimeTv;
    @Bind(R.id.myNurting_payTime_tv)
    TextView myNurtingPayTimeTv;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.identy_addresser_tv)
    TextView identyAddresserTv;
    @Bind(R.id.identy_address_tv)
    TextView identyAddressTv;
    @Bind(R.id.identy_phone_tv)
    TextView identyPhoneTv;
    @Bind(R.id.confirm_order_jd_yupai_radio_btn)
    RadioButton confirmOrderJdYupaiRadioBtn;
    @Bind(R.id.confirm_order_jd_other_radio_btn)
    RadioButton confirmOrderJdOtherRadioBtn;
    @Bind(R.id.jdfs_lsyout)
    RelativeLayout jdfsLsyout;
    @Bind(R.id.allOrder_delete_btn)
    TextView allOrderDeleteBtn;
    /**
     * Order id read from the "id" extra and sent to getMyConsignmentDetails; it stays 0 when there
     * are no extras or the key is absent.
     */
    private int commodityId;
    /**
     * Read from the "message" extra, and false when absent; onClick uses it to decide whether the
     * back button starts Main or only finishes this activity.
     */
    private  boolean message ;
    /**
     * Views of the shipping dialog, looked up each time the dialog is built. They are fields
     * rather than locals because nursingService's callback writes the default address into them.
     */
    private TextView dia_addresser_tv,dia_phone_tv,dia_address_tv,allOrder_ture_btn;
    /**
     * no_address_rel here belongs to the dialog and is a different view from the page's bound
     * noAddressRel.
     */
    private RelativeLayout no_address_rel,dia_showUser_rel;
    /**
     * Filled by the address picker result, or by the dialog's default-address callback when no
     * address is held yet, and sent with the shipping request. They stay null until one arrives.
     */
    private String addresser,phone,address;
    /**
     * Id of the address chosen in the picker, taken from its "id" extra.
     */
    private String addressId;

    /**
     * The order of steps matters: setContentView must come before ButterKnife.bind, which needs
     * the views to exist, and bind must come before initView, which writes to bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_identity_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        subjectTv.setText("订单详情");
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            commodityId = bundleExtra.getInt("id",0);
            message = bundleExtra.getBoolean("message");
        }
        // Fetches the first page of ten addresses; addressListService then shows whichever entry
        // is flagged as default.
        addressListService.requestUserExpressList(this, String.valueOf(UserDataCache.getCacheUserInfo().getUserId()),
                ListStateEnum.Refresh.getValue(), 0, 10);
        // The reply for this key arrives in onRequestQueryDictionarySuccessful, which fills the
        // receiving-address lines.
        mineService.queryDictionaryByKey(WaitIdentityDetailsActivity.this, "ypjhdz");
        // Sent after the extras are read, so it uses the parsed id, or 0 if there was none.
        mineService.getMyConsignmentDetails(this,commodityId);
    }

    /**
     * Replies to requests sent through this object come back in these overrides, which is why they
     * capture the activity's views and fields.
     */
    private MineService mineService = new MineService() {
        @Override
        protected void onRequestMyConsignmentDetailsSuccessful(final MyConsignmentDetailsBean commodityDetailBean) {
            String url = CommonUtils.getRawImgUrlFormat(commodityDetailBean.getCoverImg());
            GlideProcess.load(WaitIdentityDetailsActivity.this, ImgRuleType.None, url, R.drawable.def_bg, 0, 0, 0, confirmOrderCommodityImg);
            confirmOrderCommodityTitle.setText(commodityDetailBean.getTitle());
            // The expected price fills both the total line and the item price line.
            mynurtingAllpriceTv.setText("￥"+commodityDetailBean.getExpectPrice());
            myNurtingPriceTv.setText("￥"+commodityDetailBean.getExpectPrice());
            // Without a coupon, the discount reads -￥0 and the paid amount is the platform money
            // unchanged. With a coupon, the coupon string is parsed as a double and subtracted:
            // platform money 100 and coupon "20" give "￥80.0", with the .0 coming from double
            // formatting. A non-numeric coupon makes parseDouble throw, which ends the callback.
            if(commodityDetailBean.getCouponAmount()==null){
                myNurtingFavorableTv.setText("-￥0");
                myNurtingTruePayTv.setText("￥"+commodityDetailBean.getPlatformMoney());
            }else{
                myNurtingFavorableTv.setText("-￥"+commodityDetailBean.getCouponAmount());
                myNurtingTruePayTv.setText("￥"+(commodityDetailBean.getPlatformMoney()-Double.parseDouble(commodityDetailBean.getCouponAmount())));
            }
            myNurtingOrderSnTv.setText("订单编号："+ commodityDetailBean.getSystemOrderNumber());
            // Dates arrive as numeric strings. An unpaid order has no payment date, which is left
            // blank. Any other null or non-numeric value makes Long.parseLong throw, which ends
            // this callback before the status is set.
            myNurtingCreateTimeTv.setText("创建时间："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(commodityDetailBean.getCreateDate())));
            myNurtingPayTimeTv.setText("付款时间："+ (TextUtils.isEmpty(commodityDetailBean.getPaymentDate()) ? ""
                    : DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(commodityDetailBean.getPaymentDate()))));
            // Every reply hides the button first; only statuses 17 and 22 show it, each with its
            // own click action. A status not handled in the chain leaves the status text as the
            // layout has it.
            allOrderDeleteBtn.setVisibility(View.GONE);
            if (commodityDetailBean.getStatus() == 10) {
                identyStatusTv.setText("等待鱼排审核");
            } else if (commodityDetailBean.getStatus() == 11) {
                identyStatusTv.setText("取消审核");
            }  else if (commodityDetailBean.getStatus() == 12) {
                identyStatusTv.setText("审核不通过");
            } else if (commodityDetailBean.getStatus() == 13) {
                identyStatusTv.setText("寄卖中");
            } else if (commodityDetailBean.getStatus() == 14) {
                identyStatusTv.setText("等待买家付款");
            } else if (commodityDetailBean.getStatus() == 15) {
                identyStatusTv.setText("订单处理中");
            } else if (commodityDetailBean.getStatus() == 16) {
                identyStatusTv.setText("已售出");
            } else if (commodityDetailBean.getStatus() == 17) {
                identyStatusTv.setText("交易关闭");
                // Status 17: the button asks for confirmation. A positive answer sends a delete
                // request keyed by the system order number and the cached user id; a negative
                // answer only dismisses the dialog.
                allOrderDeleteBtn.setVisibility(View.VISIBLE);
                allOrderDeleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(WaitIdentityDetailsActivity.this);
                        builder.setTitle("是否确认删除？");
                        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mineService.delMyConsignmentById(WaitIdentityDetailsActivity.this,commodityDetailBean.getSystemOrderNumber(),UserDataCache.getCacheUserInfo().getUserId());
                            }
                        });
                        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }

                });
            } else if (commodityDetailBean.getStatus() == 18) {
                identyStatusTv.setText("退款");
            } else if (commodityDetailBean.getStatus() == 22) {
                // Status 22 reuses the same button, with new text and background, to open a dialog
                // for the courier details of the item being sent.
                identyStatusTv.setText("等待卖家发货");
                allOrderDeleteBtn.setVisibility(View.VISIBLE);
                allOrderDeleteBtn.setText("发货鉴定");
                allOrderDeleteBtn.setBackgroundResource(R.drawable.cencel_identy_shape);
                allOrderDeleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The address request goes out before the dialog's views are looked up.
                        // nursingService's reply writes into no_address_rel, dia_showUser_rel and
                        // the dia_ text fields, all of which are set further down in this same
                        // click handler.
                        int userId = UserDataCache.getCacheUserInfo().getUserId();
                        nursingService.requestUserExpressList(WaitIdentityDetailsActivity.this, String.valueOf(userId), ListStateEnum.Refresh.getValue(), 0, 10);
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(WaitIdentityDetailsActivity.this);
                        View view1 = LayoutInflater.from(WaitIdentityDetailsActivity.this).inflate(R.layout.select_dialog_layout, null);
                        builder.setView(view1);
                        final android.app.AlertDialog dialog = builder.create();
                        no_address_rel = (RelativeLayout) view1.findViewById(R.id.no_address_rel);
                        dia_showUser_rel = (RelativeLayout) view1.findViewById(R.id.dia_showUser_rel);
                        allOrder_ture_btn = (TextView) view1.findViewById(R.id.allOrder_ture_btn);
                        TextView myWallet_cencel_btn = (TextView) view1.findViewById(R.id.myWallet_cencel_btn);
                        dia_address_tv = (TextView) view1.findViewById(R.id.dia_address_tv);
                        dia_phone_tv = (TextView) view1.findViewById(R.id.dia_phone_tv);
                        dia_addresser_tv = (TextView) view1.findViewById(R.id.dia_addresser_tv);
                        // Final so the confirm listener can read the typed text at click time.
                        final EditText dia_addreCompany_et = (EditText) view1.findViewById(R.id.dia_addreCompany_et);
                        final EditText dia_addreNum_et = (EditText) view1.findViewById(R.id.dia_addreNum_et);
                        allOrder_ture_btn.setOnClickListener( new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both the courier company and the tracking number must be
                                // non-empty; otherwise a toast asks for them and nothing is sent.
                                // Input of only spaces still counts as filled, because
                                // TextUtils.isEmpty checks only the length.
                                if (TextUtils.isEmpty(dia_addreCompany_et.getText().toString()) || TextUtils.isEmpty(dia_addreNum_et.getText().toString())) {
                                    ToastUtils.showShort(WaitIdentityDetailsActivity.this, "请输入快递公司名称或快递单号");
                                } else {
                                    // Sender details come from the picked address, or else from
                                    // the default-address callback, and are null if neither has
                                    // arrived.
                                    mineService.getSendGoodsAppraisal(WaitIdentityDetailsActivity.this,commodityDetailBean.getSystemOrderNumber(),dia_addreNum_et.getText().toString(),
                                            addresser,phone,address,dia_addreCompany_et.getText().toString());
                                }

                            }
                        });
                        // Cancel closes the dialog without sending anything.
                        myWallet_cencel_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                    }
                });
            } else if (commodityDetailBean.getStatus() == 23) {
                identyStatusTv.setText("鱼排待收货");
            } else if (commodityDetailBean.getStatus() == 24) {
                identyStatusTv.setText("待鉴定中");
            } else if (commodityDetailBean.getStatus() == 25) {
                identyStatusTv.setText("鉴定不通过");
            } else if (commodityDetailBean.getStatus() == 26) {
                identyStatusTv.setText("平台待发货");
            } else if (commodityDetailBean.getStatus() == 27) {
                identyStatusTv.setText("平台已发货(买家待收货)");
            } else if (commodityDetailBean.getStatus() == 28) {
                // Statuses 16 and 28 show the same text.
                identyStatusTv.setText("已售出");
            }
        }

        @Override
        protected void onRequestQueryDictionarySuccessful(YuPaiAddressBean yuPaiAddressBean) {
            // Each field runs from just past its opening marker up to the next closing one. For a
            // value {"k":"Li","expressPhone":"123","expressAddress":"Road"}, the three lines read
            // Li, 123 and Road. If a marker is missing, indexOf gives -1 and substring throws,
            // which ends the callback.
            super.onRequestQueryDictionarySuccessful(yuPaiAddressBean);
            // The value is a JSON text; name, phone and address are cut out by their surrounding markers.
            identyAddresserTv.setText("收件人："+yuPaiAddressBean.getValue().substring(yuPaiAddressBean.getValue().indexOf("\":\"",0)+3,yuPaiAddressBean.getValue().indexOf("\",\"expressPhone\":\"",0)));
            identyPhoneTv.setText("电话："+yuPaiAddressBean.getValue().substring(yuPaiAddressBean.getValue().indexOf("one\":\"",0)+6,yuPaiAddressBean.getValue().indexOf("\",\"expressAddress",0)));
            identyAddressTv.setText("收件地址："+yuPaiAddressBean.getValue().substring(yuPaiAddressBean.getValue().indexOf("dress\":\"",0)+8,yuPaiAddressBean.getValue().indexOf("\"}",0)));
        }

        // After a successful shipping request, the server message is toasted and the consignment
        // list opens at tab index 3.
        @Override
        protected void onRequestSendGoodsAppraisalSuccessful(BaseBean resultBean) {
            super.onRequestSendGoodsAppraisalSuccessful(resultBean);
            ToastUtils.showShort(WaitIdentityDetailsActivity.this,resultBean.getRmg().toString());
            Bundle bundle = new Bundle();
            bundle.putInt("TAB_INDEX", 3);
            RedirectUtils.startActivity(WaitIdentityDetailsActivity.this, MyConsignmentActivity.class, bundle);
        }

        // The delete reply (delMyConsignmentById reports through this hook): the list opens at tab 0.
        @Override
        protected void onSendCodeSuccessful(BaseBean resultBean) {
            super.onSendCodeSuccessful(resultBean);
            ToastUtils.showShort(WaitIdentityDetailsActivity.this, resultBean.getRmg());
            Bundle bundle = new Bundle();
            bundle.putInt("TAB_INDEX", 0);
            RedirectUtils.startActivity(WaitIdentityDetailsActivity.this, MyConsignmentActivity.class, bundle);
        }
    };
    /**
     * Shows the user's default address on the page. Each entry flagged "1" is written in turn, so
     * with several flagged entries the last one wins; with none, the views are left unchanged.
     */
    private NursingService addressListService = new NursingService() {
        @Override
        protected void onRequestUserExpressListSuccessful(SelectAddressBean selectAddressBean, String reqKey) {
            List<SelectAddressItem> list = selectAddressBean.getExpressList();
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).getIsDefaultAddress(), "1")){
                    confirmOrderSelectAddressTips.setVisibility(View.GONE);
                    confirmOrderAddressLayout.setVisibility(View.VISIBLE);
                    SelectAddressItem selectAddressItem = list.get(i);
                    addressId = selectAddressItem.getId();
                    confirmOrderReceiverText.setText("收件人:"+selectAddressItem.getName());
                    confirmOrderReceiverPhone.setText(selectAddressItem.getPhone());
                    // Slashes are removed, so "A/B/C" is shown as "ABC".
                    confirmOrderReceiverName.setText("收货地址:"+selectAddressItem.getExpressAddress().replace("/",""));
                }
            }
        }
    };
    /**
     * Fills the shipping dialog with the default address, answering the request sent when the
     * dialog is opened.
     */
    private NursingService nursingService = new NursingService() {
        // This field shadows the activity's addressId, so the assignment below stays inside this
        // service object.
        public String addressId;

        @Override
        protected void onRequestUserExpressListSuccessful(SelectAddressBean selectAddressBean, String reqKey) {
            List<SelectAddressItem> list = selectAddressBean.getExpressList();
            for (int i = 0 ; i<list.size(); i++) {
                if (TextUtils.equals(list.get(i).getIsDefaultAddress(), "1")){
                   no_address_rel.setVisibility(View.GONE);
                    dia_showUser_rel.setVisibility(View.VISIBLE);
                    SelectAddressItem selectAddressItem = list.get(i);
                    addressId = selectAddressItem.getId();
                    // The sender is taken from this reply only while no address is held. An
                    // address picked through onActivityResult is therefore kept, and with several
                    // defaults only the first one is used. Either way, the dialog shows whatever
                    // address is held.
                    if (addresser == null) {
                        addresser = selectAddressItem.getName();
                        phone = selectAddressItem.getPhone();
                        address = selectAddressItem.getExpressAddress();
                    }
                    dia_addresser_tv.setText("收货人："+addresser);
                    dia_phone_tv.setText(phone);
                    dia_address_tv.setText("收货地址:"+address.replace("/",""));
                }

            }
        }
    };


    /**
     * Handles the three views wired by the view binder; any other id passes through the switch
     * without effect.
     */
    @OnClick({R.id.no_address_rel, R.id.contract_yupai_lin, R.id.return_ib})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_address_rel:
                // onActivityResult checks for this request code, 1222, to recognise the picked
                // address.
                RedirectUtils.startActivityForResult(this, SelectAddressActivity.class, 1222);
                break;
            case R.id.contract_yupai_lin:
                ClientServerTelMenuBox clientServerTelMenuBox = new ClientServerTelMenuBox();
                clientServerTelMenuBox.setClientServerTel("呼叫4000-000-000");
                clientServerTelMenuBox.show(WaitIdentityDetailsActivity.this, view);
                break;
            case R.id.return_ib:
                // When the activity was opened with the message flag, back posts an IndexEvent
                // with indexTwo 2 on the default EventBus and then starts Main; otherwise it only
                // finishes this activity.
                if(message){
                    IndexEvent indexEvent = new IndexEvent();
                    indexEvent.setIndexTwo(2);
                    EventBus.getDefault().post(indexEvent);
                    RedirectUtils.startActivity(WaitIdentityDetailsActivity.this, Main.class);
                }else {
                    RedirectUtils.finishActivity(WaitIdentityDetailsActivity.this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves everything unchanged.
        if (data == null || Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case 1222:
                // Storing the sender here makes addresser non-null. The dialog's default-address
                // callback then no longer replaces it, and the next shipping request uses this
                // address.
                addressId = data.getStringExtra("id");
                addresser = data.getStringExtra("name");
                phone = data.getStringExtra("phone");
                address = data.getStringExtra("address");
                confirmOrderSelectAddressTips.setVisibility(View.GONE);
                confirmOrderAddressLayout.setVisibility(View.VISIBLE);
                confirmOrderReceiverText.setText("收件人：" + data.getStringExtra("name"));
                confirmOrderReceiverPhone.setText(data.getStringExtra("phone"));
                // The "address" extra must be present, because replace is called on it; slashes
                // are stripped the same way as in the default-address display.
                confirmOrderReceiverName.setText("收件地址:"+data.getStringExtra("address").replace("/", ""));
                break;
        }
    }
}
