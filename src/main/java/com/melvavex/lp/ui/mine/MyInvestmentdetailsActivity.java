/*
 * Shows one pre-purchase order record, together with the user's default shipping address and a
 * fixed receiving address read from a dictionary entry. onCreate inflates and binds the layout.
 * initView then reads the record id and a message flag from the intent extras and fires three
 * requests: the user's address list, the dictionary entry and the record itself. Each reply comes
 * back to an override in one of the two anonymous service fields, which write straight into the
 * bound views. For some status codes the detail reply also wires the two action buttons to
 * confirm-receipt or delete requests, and their replies open MyWalletYgActivity on a chosen tab; a
 * picked address returns through onActivityResult.
 */
package com.melvavex.lp.ui.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.basicfun.enums.ListStateEnum;
import com.melvavex.core.enums.DateFormatEnum;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.core.utils.DateUtils;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.IndexEvent;
import com.melvavex.lp.beans.mine.MyInvestmentDetailBean;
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

/**
 * The annotated fields are package-private because the binder assigns them directly. The plain
 * private fields below are not bound.
 */
public class MyInvestmentdetailsActivity extends BaseAppCompatActivity {
    @Bind(R.id.return_ib)
    ImageButton returnIb;
    @Bind(R.id.subject_tv)
    TextView subjectTv;
    @Bind(R.id.identy_status_tv)
    TextView identyStatusTv;
    @Bind(R.id.paying_time_tv)
    TextView payingTimeTv;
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
    @Bind(R.id.myOrder_identify_tv)
    TextView myOrderIdentifyTv;
    @Bind(R.id.myNurting_orderSn_tv)
    TextView myNurtingOrderSnTv;
    @Bind(R.id.myNurting_createTime_tv)
    TextView myNurtingCreateTimeTv;
    @Bind(R.id.myNurting_payTime_tv)
    TextView myNurtingPayTimeTv;
    @Bind(R.id.myYg_endTime_tv)
    TextView myYgEndTimeTv;
    @Bind(R.id.send_sellerTime_tv)
    TextView sendSellerTimeTv;
    @Bind(R.id.express_num_tv)
    TextView expressNumTv;
    @Bind(R.id.yupai_sendTime_tv)
    TextView yupaiSendTimeTv;
    @Bind(R.id.yupaiExpress_num_tv)
    TextView yupaiExpressNumTv;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.identy_addresser_tv)
    TextView identyAddresserTv;
    @Bind(R.id.identy_address_tv)
    TextView identyAddressTv;
    @Bind(R.id.identy_phone_tv)
    TextView identyPhoneTv;
    @Bind(R.id.yupai_address_rel)
    RelativeLayout yupaiAddressRel;
    @Bind(R.id.confirm_order_jd_yupai_radio_btn)
    RadioButton confirmOrderJdYupaiRadioBtn;
    @Bind(R.id.confirm_order_jd_other_radio_btn)
    RadioButton confirmOrderJdOtherRadioBtn;
    @Bind(R.id.jdfs_lsyout)
    RelativeLayout jdfsLsyout;

    /**
     * Holds the id of the address on screen. It is set from the default entry of the address list
     * and replaced when the user picks another address.
     */
    private String addressId;
    private String addresser;
    private String phone;
    private String address;
    private TextView dia_addresser_tv;
    private TextView dia_phone_tv;
    private TextView dia_address_tv;
    private TextView allOrder_ture_btn;
    /**
     * Read from the extras. When true, the back button opens Main and posts an event instead of
     * just finishing.
     */
    private boolean message;
    @Bind(R.id.myWallet_cencel_btn)
    TextView myWalletCencelBtn;
    @Bind(R.id.allOrder_delete_btn)
    TextView allOrderDeleteBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder looks up every id in it and
        // throws on any that is absent.
        setContentView(R.layout.activity_my_investmentdetails);
        butterknife.ButterKnife.bind(this);
        // initView runs after binding because it writes to subjectTv, and the replies to its
        // requests update bound views.
        initView();
    }


    private void initView() {

        subjectTv.setText("订单详情");
        // With no extras, no request is sent, and the screen keeps only the title and the layout's
        // defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so a launch without an id still requests
            // record 0. getBoolean likewise defaults message to false.
            int id = bundle.getInt("id");
            message = bundle.getBoolean("message");
            // The service fields are instance initializers, so they already exist here even though
            // they are declared further down. The user id comes from the cached user info and is
            // sent as a string, together with the Refresh state value and the numbers 0 and 10.
            nursingService.requestUserExpressList(this, String.valueOf(
                    UserDataCache.getCacheUserInfo().getUserId()), ListStateEnum.Refresh.getValue(), 0, 10);
            // The value of this dictionary entry is split into the receiving name, phone and
            // address in onRequestQueryDictionarySuccessful.
            mineService.queryDictionaryByKey(this, "ypjhdz");
            // Each of the three replies writes to its own set of views, so the order in which they
            // arrive does not change the result.
            mineService.getMyInvestmentById(this, id);
        }
    }

    /**
     * get my Investment请求返回值
     */
    private MineService mineService = new MineService() {
        @Override
        protected void onRequestQueryDictionarySuccessful(YuPaiAddressBean yuPaiAddressBean) {
            super.onRequestQueryDictionarySuccessful(yuPaiAddressBean);
            // The value is read as text, not parsed as JSON. Each field is the substring between
            // the end of one marker and the start of the next, and each added offset equals its
            // marker's length. With a value such as
            // {"k":"Li","expressPhone":"555","expressAddress":"X Rd"}, this gives Li, 555 and X
            // Rd. If an end marker is absent, indexOf returns -1 and substring throws.
            identyAddresserTv.setText("收件人：" +
                    yuPaiAddressBean.getValue().substring(yuPaiAddressBean.getValue().indexOf("\":\"", 0) + 3,yuPaiAddressBean.getValue().indexOf("\",\"expressPhone\":\"",0))
                    );
            // Starts after the six characters of one":" inside the expressPhone key and stops at
            // the quote that opens the address key.
            identyPhoneTv.setText("电话：" +
                    yuPaiAddressBean.getValue().substring(yuPaiAddressBean.getValue().indexOf("one\":\"", 0) + 6,yuPaiAddressBean.getValue().indexOf("\",\"expressAddress",0))
            );
            // Starts after the eight characters of dress":" and stops at the closing "} of the
            // value, so the address has to be the last entry.
            identyAddressTv.setText("收件地址：" +
                    yuPaiAddressBean.getValue().substring(yuPaiAddressBean.getValue().indexOf("dress\":\"", 0) + 8,yuPaiAddressBean.getValue().indexOf("\"}",0))
            );
        }

        // After a delete, the pre-purchase list opens on tab 1 (已回购).
        @Override
        protected void onRequesDelMyInvestmentSuccessful(BaseBean resultBean) {
            super.onRequesDelMyInvestmentSuccessful(resultBean);
            // The toast shows the message text carried in the server's reply bean.
            ToastUtils.showShort(MyInvestmentdetailsActivity.this, resultBean.getRmg());
            Bundle bundle = new Bundle();
            bundle.putInt("TAB_INDEX", 1);
            RedirectUtils.startActivity(MyInvestmentdetailsActivity.this, MyWalletYgActivity.class, bundle);
        }

        // After a receipt confirmation, the pre-purchase list opens on tab 2 (预售完成).
        @Override
        protected void onRequestConfirmInvestmentReceiptSuccessful(BaseBean resultBean) {
            super.onRequestConfirmInvestmentReceiptSuccessful(resultBean);
            ToastUtils.showShort(MyInvestmentdetailsActivity.this, resultBean.getRmg());
            Bundle bundle = new Bundle();
            bundle.putInt("TAB_INDEX", 2);
            RedirectUtils.startActivity(MyInvestmentdetailsActivity.this, MyWalletYgActivity.class, bundle);
        }

        // Fills the screen from one record. Status codes 40–49, 410–413 and 50–53 set the status
        // line.
        @Override
        protected void onRequestMyInvestmentDetailSuccessful(final MyInvestmentDetailBean myInvestmentDetailBean) {
            // The two shipment lines and both action buttons are hidden first, so only the branch
            // matching the current status shows them again. A status outside all the listed codes
            // leaves identyStatusTv unchanged.
            super.onRequestMyInvestmentDetailSuccessful(myInvestmentDetailBean);
            yupaiSendTimeTv.setVisibility(View.GONE);
            yupaiExpressNumTv.setVisibility(View.GONE);
            myWalletCencelBtn.setVisibility(View.GONE);
            allOrderDeleteBtn.setVisibility(View.GONE);
            // getStatus is compared as a number, so 410 to 413 are separate codes from 41. The
            // first chain stops at its first match.
            if (myInvestmentDetailBean.getStatus() == 40) {
                identyStatusTv.setText("等待寄件鉴定");
            } else if (myInvestmentDetailBean.getStatus() == 41) {
                identyStatusTv.setText("取消寄件鉴定");
            } else if (myInvestmentDetailBean.getStatus() == 42) {
                identyStatusTv.setText("鉴定中");
            } else if (myInvestmentDetailBean.getStatus() == 43) {
                identyStatusTv.setText("鉴定不通过");
            } else if (myInvestmentDetailBean.getStatus() == 44) {
                identyStatusTv.setText("发布中");
            } else if (myInvestmentDetailBean.getStatus() == 45) {
                identyStatusTv.setText("待付款");
            } else if (myInvestmentDetailBean.getStatus() == 46) {
                identyStatusTv.setText("待回购");
            } else if (myInvestmentDetailBean.getStatus() == 47) {
                identyStatusTv.setText("等待鱼排发货");
            } else if (myInvestmentDetailBean.getStatus() == 48) {
                identyStatusTv.setText("交易取消");
            } else if (myInvestmentDetailBean.getStatus() == 49) {
                identyStatusTv.setText("鱼排已发货");
                // Only status 49 uses allOrderDeleteBtn, for confirm-receipt; statuses 411 and 52
                // use the other button.
                allOrderDeleteBtn.setVisibility(View.VISIBLE);
                allOrderDeleteBtn.setText("确认收货");
                allOrderDeleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyInvestmentdetailsActivity.this);
                        builder.setTitle("是否确认收货？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirmation sends the system order number, and the reply
                                // arrives in onRequestConfirmInvestmentReceiptSuccessful. Choosing
                                // 否 only closes the dialog.
                                mineService.getConfirmInvestmentReceipt(MyInvestmentdetailsActivity.this, myInvestmentDetailBean.getSystemOrderNumber());
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
                // The shipment lines appear for statuses 49 and 411 only. toBuyerDate must be a
                // numeric string, because Long.parseLong throws NumberFormatException on null or
                // non-digits, and the rest of this method would then not run.
                yupaiSendTimeTv.setVisibility(View.VISIBLE);
                yupaiExpressNumTv.setVisibility(View.VISIBLE);
                yupaiSendTimeTv.setText("鱼排发货时间：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS,
                        Long.parseLong(myInvestmentDetailBean.getToBuyerDate())));
                // The courier label here is fixed text, unlike expressNumTv further down, which
                // takes the courier name from the record.
                yupaiExpressNumTv.setText("顺丰:" + myInvestmentDetailBean.getSendExpressNumber());
            } else if (myInvestmentDetailBean.getStatus() == 410) {
                identyStatusTv.setText("买家待收货");
            } else if (myInvestmentDetailBean.getStatus() == 411) {
                identyStatusTv.setText("已回购");
                // Statuses 411 and 52 wire the same delete action onto myWalletCencelBtn. The
                // request is keyed by the system order number, and its reply arrives in
                // onRequesDelMyInvestmentSuccessful.
                myWalletCencelBtn.setVisibility(View.VISIBLE);
                myWalletCencelBtn.setText("删除");
                myWalletCencelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyInvestmentdetailsActivity.this);
                        builder.setTitle("是否确认删除？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mineService.getDelMyInvestment(MyInvestmentdetailsActivity.this, myInvestmentDetailBean.getSystemOrderNumber());
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
                yupaiSendTimeTv.setVisibility(View.VISIBLE);
                yupaiExpressNumTv.setVisibility(View.VISIBLE);
                yupaiSendTimeTv.setText("鱼排发货时间：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS,
                        Long.parseLong(myInvestmentDetailBean.getToBuyerDate())));
                yupaiExpressNumTv.setText("顺丰:" + myInvestmentDetailBean.getSendExpressNumber());
            } else if (myInvestmentDetailBean.getStatus() == 412) {
                identyStatusTv.setText("预售完成");
            } else if (myInvestmentDetailBean.getStatus() == 413) {
                identyStatusTv.setText("鱼排待收货");
            }

            // This chain is separate from the one above; it covers codes 50–53.
            if (myInvestmentDetailBean.getStatus() == 50) {
                identyStatusTv.setText("待支付");
            } else if (myInvestmentDetailBean.getStatus() == 51) {
                identyStatusTv.setText("待回购");
            } else if (myInvestmentDetailBean.getStatus() == 52) {
                // Uses the same delete wiring as 411, but without the shipment lines.
                identyStatusTv.setText("已回购");
                myWalletCencelBtn.setVisibility(View.VISIBLE);
                myWalletCencelBtn.setText("删除");
                myWalletCencelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyInvestmentdetailsActivity.this);
                        builder.setTitle("是否确认删除？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mineService.getDelMyInvestment(MyInvestmentdetailsActivity.this, myInvestmentDetailBean.getSystemOrderNumber());
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
            } else if (myInvestmentDetailBean.getStatus() == 53) {
                identyStatusTv.setText("预购完成");
            }

            // These fields are filled for every status, after both chains have run.
            confirmOrderCommodityTitle.setText(myInvestmentDetailBean.getTitle());
            // The same amount fills both the total line and the price line, each with the ￥
            // prefix.
            mynurtingAllpriceTv.setText("￥" + myInvestmentDetailBean.getMoney());
            myNurtingPriceTv.setText("￥" + myInvestmentDetailBean.getMoney());
            myOrderIdentifyTv.setText(myInvestmentDetailBean.getDeadline() + "天");
            myNurtingOrderSnTv.setText("订单号：" + myInvestmentDetailBean.getSystemOrderNumber());
            // Each of the four date fields is parsed with Long.parseLong before formatting. A null
            // or non-numeric value throws and leaves every later line unset, the cover image
            // included.
            myNurtingCreateTimeTv.setText("创建时间：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS,
                    Long.parseLong(myInvestmentDetailBean.getCreateDate())));
            myNurtingPayTimeTv.setText("预售开始时间：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS,
                    Long.parseLong(myInvestmentDetailBean.getStartDate())));
            myYgEndTimeTv.setText("回购截止日期：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS,
                    Long.parseLong(myInvestmentDetailBean.getEndDate())));
            sendSellerTimeTv.setText("发货时间（卖家）：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS,
                    Long.parseLong(myInvestmentDetailBean.getToSystemDate())));
            // Joins the courier name and the appraisal number with a colon. Java string
            // concatenation turns a null part into the text null.
            expressNumTv.setText(myInvestmentDetailBean.getExpressMerchant() + ":" + myInvestmentDetailBean.getAppraisalExpressNumber());
            confirmOrderCommodityDate.setText("防调换编码：" + myInvestmentDetailBean.getSafetyLock());
            // The cover path goes through CommonUtils.getRawImgUrlFormat before loading, and
            // def_bg is passed as the default image.
            String url = CommonUtils.getRawImgUrlFormat(myInvestmentDetailBean.getCoverImg());
            GlideProcess.load(MyInvestmentdetailsActivity.this.getActivity(), ImgRuleType.None, url, R.drawable.def_bg, 0, 0, 0, confirmOrderCommodityImg);
        }

    };
    /**
     * Looks for the entry whose isDefaultAddress equals "1" and shows it in place of the
     * select-address tip.
     */
    private NursingService nursingService = new NursingService() {
        @Override
        protected void onRequestUserExpressListSuccessful(SelectAddressBean selectAddressBean, String reqKey) {
            // The loop never breaks, so when several entries are marked "1" the last one wins.
            // With none, the tip stays visible and addressId keeps its earlier value.
            // TextUtils.equals treats a null flag as not equal.
            List<SelectAddressItem> list = selectAddressBean.getExpressList();
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).getIsDefaultAddress(), "1")) {
                    confirmOrderSelectAddressTips.setVisibility(View.GONE);
                    confirmOrderAddressLayout.setVisibility(View.VISIBLE);
                    SelectAddressItem selectAddressItem = list.get(i);
                    addressId = selectAddressItem.getId();
                    confirmOrderReceiverText.setText("收件人:" + selectAddressItem.getName());
                    confirmOrderReceiverPhone.setText(selectAddressItem.getPhone());
                    // Slashes are stripped before display, so "A/B/C" shows as "ABC".
                    confirmOrderReceiverName.setText("收货地址:" + selectAddressItem.getExpressAddress().replace("/", ""));
                }
            }
        }
    };

    /**
     * Handles the three views whose debounced listeners the binder points at this method.
     */
    @OnClick({R.id.no_address_rel, R.id.contract_yupai_lin, R.id.return_ib})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_address_rel:
                // 1222 is the request code that onActivityResult checks before taking the picked
                // address.
                RedirectUtils.startActivityForResult(this, SelectAddressActivity.class,1222);
                break;
            //鱼排客服
            case R.id.contract_yupai_lin:
                ClientServerTelMenuBox clientServerTelMenuBox = new ClientServerTelMenuBox();
                // The number text is fixed in code and handed to the dialog for display.
                clientServerTelMenuBox.setClientServerTel("呼叫4000-000-000");
                clientServerTelMenuBox.show(this, view);
                break;

            case R.id.return_ib:
                // When message is set, the code posts an IndexEvent with indexTwo 2 on the default
                // EventBus before starting Main, so subscribers receive that index.
                if(message){
                    IndexEvent indexEvent = new IndexEvent();
                    indexEvent.setIndexTwo(2);
                    EventBus.getDefault().post(indexEvent);
                    RedirectUtils.startActivity(MyInvestmentdetailsActivity.this, Main.class);
                }else {
                    // Without the flag, back only closes this screen.
                    RedirectUtils.finishActivity(this);
                }
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply that carries data under request code 1222 is used. A cancelled
        // pick leaves the current address as it was.
        if (data != null) {
            if (Activity.RESULT_OK == resultCode) {
                switch (requestCode) {
                    case 1222:

                        // The id, name, phone and address extras replace what the default-address
                        // reply showed. The address extra must be present, because replace is
                        // called on it.
                        addressId = data.getStringExtra("id");
                        confirmOrderSelectAddressTips.setVisibility(View.GONE);
                        confirmOrderAddressLayout.setVisibility(View.VISIBLE);
                        confirmOrderReceiverText.setText("收件人：" + data.getStringExtra("name"));
                        confirmOrderReceiverPhone.setText(data.getStringExtra("phone"));
                        // Slashes are removed here in the same way as in the default-address
                        // display.
                        confirmOrderReceiverName.setText("收件地址:" + data.getStringExtra("address").replace("/",""));
                        break;
                }
            }
        }
    }
}
