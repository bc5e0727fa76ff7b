/*
 * Loads one order by the id passed in the intent and draws it according to its numeric status,
 * with buttons for that status. initView fires two MineService requests. One is a dictionary
 * lookup whose string value is cut into the recipient, phone and address labels. The other is the
 * order detail, whose callback hides every optional row and button, then shows those for the
 * status and attaches their handlers. Under status 40 a dialog takes courier details and an
 * address, either the list default from NursingService or one from SelectAddressActivity through
 * onActivityResult; shared fields carry it to requestAuthenticate. The intent's flag picks the
 * exits after success and on back.
 */
package com.melvavex.lp.ui.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melvavex.lp.beans.mine.MyBorrowDetailBean;
import com.melvavex.lp.beans.mine.PublishConsignmentBean;
import com.melvavex.lp.beans.mine.YuPaiAddressBean;
import com.melvavex.lp.beans.nursing.SelectAddressBean;
import com.melvavex.lp.beans.nursing.SelectAddressItem;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.services.NursingService;
import com.melvavex.lp.ui.ConsignActivity;
import com.melvavex.lp.ui.Main;
import com.melvavex.lp.ui.home.SelectAddressActivity;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;
import com.melvavex.resources.RedirectUtils;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.List;

/**
 * 鉴定寄卖订单详情
 */
public class MyWalletYsIdentyDetailActivity extends BaseAppCompatActivity {

    /**
     * Filled by the generated ViewBinder during ButterKnife.bind in onCreate. Each of these ids
     * must exist in the content view, or binding throws before initView runs.
     */
    @Bind(R.id.common_title_bar_back_iv)
    ImageView commonTitleBarBackIv;
    @Bind(R.id.common_title_bar_title_tv)
    TextView commonTitleBarTitleTv;
    @Bind(R.id.common_title_bar_right_tv)
    TextView commonTitleBarRightTv;
    @Bind(R.id.identy_status_tv)
    TextView identyStatusTv;
    @Bind(R.id.identy_truck_img)
    ImageView identyTruckImg;
    @Bind(R.id.identy_cover_img)
    ImageView identyCoverImg;
    @Bind(R.id.identy_goodsName_tv)
    TextView identyGoodsNameTv;
    @Bind(R.id.identy_price_tv)
    TextView identyPriceTv;
    @Bind(R.id.identy_sellMoney_tv)
    TextView identySellMoneyTv;
    @Bind(R.id.identy_wantTime_tv)
    TextView identyWantTimeTv;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.identy_addresser_tv)
    TextView identyAddresserTv;
    @Bind(R.id.identy_address_tv)
    TextView identyAddressTv;
    @Bind(R.id.myWallet_cencel_btn)
    TextView myWalletCencelBtn;
    @Bind(R.id.allOrder_delete_btn)
    TextView allOrderDeleteBtn;
    @Bind(R.id.activity_my_wallet_ys_identy_detail)
    LinearLayout activityMyWalletYsIdentyDetail;
    @Bind(R.id.identy_phone_tv)
    TextView identyPhoneTv;
    @Bind(R.id.myNurting_createTime_tv)
    TextView myNurtingCreateTimeTv;
    @Bind(R.id.myNurting_payTime_tv)
    TextView myNurtingPayTimeTv;
    @Bind(R.id.send_sellerTime_tv)
    TextView sendSellerTimeTv;
    @Bind(R.id.express_num_tv)
    TextView expressNumTv;
    @Bind(R.id.yupai_sendTime_tv)
    TextView yupaiSendTimeTv;
    @Bind(R.id.yupaiExpress_num_tv)
    TextView yupaiExpressNumTv;
    @Bind(R.id.endTime_tv)
    TextView endTimeTv;
    @Bind(R.id.quest_time_tv)
    TextView questTimeTv;
    /**
     * Order id from the intent extra "id", or 0 when there are no extras. It goes to the detail
     * request, the authenticate request, the status 40 cancel call and the status 43 delete call.
     */
    private int commodityId;
    /**
     * Views inside the status 40 shipping dialog. They are null until that dialog is first built,
     * and afterwards they point at the most recently inflated copy. The express-list callback and
     * onActivityResult both write into them.
     */
    private RelativeLayout no_address_rel;
    private RelativeLayout dia_showUser_rel;
    private TextView allOrder_ture_btn;
    private TextView dia_address_tv;
    private TextView dia_phone_tv;
    private TextView dia_addresser_tv;
    /**
     * Intent extra "flag", false when absent. When true, a successful authenticate reloads this
     * screen instead of leaving it, and the back icon opens Main instead of finishing.
     */
    private boolean flag;
    /**
     * Chosen shipping address, shared between the two places that pick one (the list default, or
     * SelectAddressActivity's result) and the dialog's confirm button. The button sends address,
     * addresser and phone. Values survive across dialogs, so a later dialog starts with the
     * previous pick.
     */
    private String address;
    private String phone;
    private String addresser;
    private String addressId;

    /**
     * Receives every MineService response for this screen. Its callbacks change the activity's
     * bound views directly, so they act on whatever views the activity holds when the response
     * arrives.
     */
    private MineService mineService = new MineService() {
        // Belongs to this anonymous service, not the activity, and is reassigned each time the
        // status 40 dialog is built.
        private RelativeLayout dia_show_rel;

        // Runs after the dialog's requestAuthenticate succeeds. It first toasts the server
        // message.
        @Override
        protected void onAuthenticateSuccessful(BaseBean baseBean) {
            super.onAuthenticateSuccessful(baseBean);
            ToastUtils.showShort(MyWalletYsIdentyDetailActivity.this, baseBean.getRmg());
            Bundle extras = new Bundle();
            extras.putInt("TAB_INDEX", 0);
            // With flag set, both initial requests are repeated so the screen redraws with the new
            // status. Otherwise MyWalletYsActivity opens on tab 0.
            if (flag){
                mineService.queryDictionaryByKey(MyWalletYsIdentyDetailActivity.this,"ypjhdz");
                mineService.requestMyBorrowDetail(MyWalletYsIdentyDetailActivity.this, commodityId);
            }else{
                RedirectUtils.startActivity(MyWalletYsIdentyDetailActivity.this, MyWalletYsActivity.class, extras);
            }
        }

        // Parses the dictionary value by searching for fixed markers, not with a JSON parser, so
        // both the key order and the exact quoting matter.
        @Override
        protected void onRequestQueryDictionarySuccessful(YuPaiAddressBean yupaiAddressBean) {
            super.onRequestQueryDictionarySuccessful(yupaiAddressBean);
            // The name runs from just after the first ":" to the text before ","expressPhone":".
            // The name therefore has to be the first value in the string. For
            // {"k":"Ann","expressPhone":"123","expressAddress":"Rd 1"}, the name comes out as Ann.
            identyAddresserTv.setText("收件人：" + yupaiAddressBean.getValue().substring(yupaiAddressBean.getValue().indexOf("\":\"", 0) + 3, yupaiAddressBean.getValue().indexOf("\",\"expressPhone\":\"", 0)));
            // The phone runs from just after one":" (+6 skips that marker) up to
            // ","expressAddress. In the same example this gives 123.
            identyPhoneTv.setText("电话：" + yupaiAddressBean.getValue().substring(yupaiAddressBean.getValue().indexOf("one\":\"", 0) + 6, yupaiAddressBean.getValue().indexOf("\",\"expressAddress", 0)));
            // The address runs from after dress":" (+8) to the first "}, giving Rd 1 in the
            // example. If an end marker is missing, indexOf returns -1, the end falls below the
            // start and substring throws StringIndexOutOfBoundsException.
            identyAddressTv.setText("收件地址：" + yupaiAddressBean.getValue().substring(yupaiAddressBean.getValue().indexOf("dress\":\"", 0) + 8, yupaiAddressBean.getValue().indexOf("\"}", 0)));
        }

        // Can run more than once, when flag triggers a reload after authenticate. So it first
        // resets every optional row and both buttons to GONE, and each status branch turns on only
        // what it needs. A status outside 40 to 49 and 410 to 413 leaves all of them hidden and
        // the status label as it was.
        @Override
        protected void onRequestMyBorrowDetailSuccessful(MyBorrowDetailBean myBorrowDetailBean, String reqKey) {
            super.onRequestMyBorrowDetailSuccessful(myBorrowDetailBean, reqKey);

            // The cover goes through Glide with def_bg as placeholder. Price and sell money below
            // both show getMoney() with the same currency prefix.
            String url = CommonUtils.getRawImgUrlFormat(myBorrowDetailBean.getCoverImg());
            GlideProcess.load(MyWalletYsIdentyDetailActivity.this, ImgRuleType.None, url, R.drawable.def_bg, 0, 0, 0, identyCoverImg);
            identyGoodsNameTv.setText(myBorrowDetailBean.getTitle());
            identyPriceTv.setText("￥" + myBorrowDetailBean.getMoney());
            identySellMoneyTv.setText("￥" + myBorrowDetailBean.getMoney());
            identyWantTimeTv.setText(myBorrowDetailBean.getDeadline());
            myNurtingCreateTimeTv.setVisibility(View.GONE);
            myNurtingPayTimeTv.setVisibility(View.GONE);
            sendSellerTimeTv.setVisibility(View.GONE);
            expressNumTv.setVisibility(View.GONE);
            yupaiSendTimeTv.setVisibility(View.GONE);
            yupaiExpressNumTv.setVisibility(View.GONE);
            allOrderDeleteBtn.setVisibility(View.GONE);
            myWalletCencelBtn.setVisibility(View.GONE);
            endTimeTv.setVisibility(View.GONE);
            // Dates arrive as strings that Long.parseLong turns into a long for DateUtils.getDate.
            // Null or non-numeric text throws NumberFormatException and stops drawing at that
            // line. Every branch below parses its dates the same way.
            questTimeTv.setText("申请时间："+DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getCreateDate())));
            // Only statuses 40, 43, 46, 49, 411 and 412 attach click handlers. Setting a listener
            // replaces any listener left on that button by an earlier draw.
            if (myBorrowDetailBean.getStatus() == 40) {
                identyStatusTv.setText("等待寄件鉴定");
                myWalletCencelBtn.setVisibility(View.VISIBLE);
                allOrderDeleteBtn.setVisibility(View.VISIBLE);
                // Cancels by commodityId turned into a string.
                myWalletCencelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mineService.getCancelMyBorrowById(MyWalletYsIdentyDetailActivity.this,commodityId+"");
                    }
                });
                // The address-list request starts before the dialog is built. Its callback fills
                // the dialog views held in the activity fields assigned below, so those
                // assignments must be in place by the time the response is handled.
                allOrderDeleteBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        nursingService.requestUserExpressList(MyWalletYsIdentyDetailActivity.this, String.valueOf(UserDataCache.getCacheUserInfo().getUserId()),
                                ListStateEnum.Refresh.getValue(), 0, 10);
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyWalletYsIdentyDetailActivity.this);
                        // A fresh copy of select_dialog_layout is inflated on every click. The
                        // activity fields are repointed to the new copy's views.
                        final View contentView = LayoutInflater.from(MyWalletYsIdentyDetailActivity.this).inflate(R.layout.select_dialog_layout, null);
                        builder.setView(contentView);
                        final AlertDialog dialog = builder.create();
                        no_address_rel = (RelativeLayout) contentView.findViewById(R.id.no_address_rel);
                        dia_show_rel = (RelativeLayout) contentView.findViewById(R.id.dia_show_rel);
                        dia_showUser_rel = (RelativeLayout) contentView.findViewById(R.id.dia_showUser_rel);
                        allOrder_ture_btn = (TextView) contentView.findViewById(R.id.allOrder_ture_btn);
                        dia_address_tv = (TextView) contentView.findViewById(R.id.dia_address_tv);
                        dia_phone_tv = (TextView) contentView.findViewById(R.id.dia_phone_tv);
                        dia_addresser_tv = (TextView) contentView.findViewById(R.id.dia_addresser_tv);
                        // Tapping the address row opens SelectAddressActivity with request code
                        // 1222. onActivityResult matches that code to fill this dialog.
                        dia_show_rel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RedirectUtils.startActivityForResult(MyWalletYsIdentyDetailActivity.this, SelectAddressActivity.class, 1222);
                            }
                        });
                        TextView allOrder_ture_btn = (TextView) contentView.findViewById(R.id.allOrder_ture_btn);
                        TextView myWallet_cencel_btn = (TextView) contentView.findViewById(R.id.myWallet_cencel_btn);
                        allOrder_ture_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EditText dia_addreCompany_et = (EditText) contentView.findViewById(R.id.dia_addreCompany_et);
                                EditText dia_addreNum_et = (EditText) contentView.findViewById(R.id.dia_addreNum_et);
                                // Both courier company and tracking number must be non-empty, and
                                // one toast covers either being missing. Name, address and phone
                                // are taken from the values stored when an address was filled in,
                                // not from the dialog labels.
                                if (!TextUtils.isEmpty(dia_addreCompany_et.getText().toString()) && !TextUtils.isEmpty(dia_addreNum_et.getText().toString())) {
                                    // The tracking number is passed before the company name, the
                                    // reverse of the order the fields were read in. address,
                                    // addresser and phone hold the last pick, or null if none was
                                    // made during this activity's life.
                                    mineService.requestAuthenticate(MyWalletYsIdentyDetailActivity.this, commodityId, dia_addreNum_et.getText().toString(), dia_addreCompany_et.getText().toString(), address, addresser, phone);
                                    // The dialog closes only after a request is sent. With empty
                                    // input it stays open so the user can correct it.
                                    dialog.cancel();
                                } else {
                                    ToastUtils.showShort(MyWalletYsIdentyDetailActivity.this, "请输入快递公司名称或快递单号");
                                }
                            }
                        });
                        // This button only closes the dialog; the picked address values stay in
                        // the fields for the next dialog.
                        myWallet_cencel_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                    }
                });
            }else if (myBorrowDetailBean.getStatus() == 41) {
                // Statuses 41, 44, 45, 48, 410 and 413 only set the label. Every optional row and
                // both buttons stay hidden from the reset above.
                identyStatusTv.setText("取消寄件鉴定");
            }else if (myBorrowDetailBean.getStatus() == 42) {
                identyStatusTv.setText("鉴定中");
                allOrderDeleteBtn.setVisibility(View.GONE);
                myWalletCencelBtn.setVisibility(View.GONE);
                sendSellerTimeTv.setVisibility(View.VISIBLE);
                expressNumTv.setVisibility(View.VISIBLE);
                // The seller ship time and the merchant:number courier line appear in statuses 42,
                // 43, 46, 47, 49, 411 and 412.
                sendSellerTimeTv.setText("发货时间（卖家）："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getToSystemDate())));
                expressNumTv.setText(myBorrowDetailBean.getExpressMerchant()+":"+myBorrowDetailBean.getAppraisalExpressNumber());
            }else if (myBorrowDetailBean.getStatus() == 43) {
                identyStatusTv.setText("鉴定不通过");
                sendSellerTimeTv.setVisibility(View.VISIBLE);
                expressNumTv.setVisibility(View.VISIBLE);
                yupaiSendTimeTv.setVisibility(View.VISIBLE);
                yupaiExpressNumTv.setVisibility(View.VISIBLE);
                sendSellerTimeTv.setText("发货时间（卖家）："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getToSystemDate())));
                expressNumTv.setText(myBorrowDetailBean.getExpressMerchant()+":"+myBorrowDetailBean.getAppraisalExpressNumber());
                // Statuses 43 and 49 also show the second shipment's time and tracking number.
                // That number is prefixed with a fixed courier label rather than a value from the
                // bean.
                yupaiSendTimeTv.setText("鱼排发货时间："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getToBuyerDate())));
                yupaiExpressNumTv.setText("顺丰:"+myBorrowDetailBean.getSendExpressNumber());
                allOrderDeleteBtn.setVisibility(View.GONE);
                // The cancel button is reused as a delete button here, and its click is replaced
                // just below.
                myWalletCencelBtn.setVisibility(View.VISIBLE);
                myWalletCencelBtn.setText("删除");
                // Status 43 deletes by commodityId, 411 and 412 by the bean id, all through
                // requestDelMyBorrowById.
                myWalletCencelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mineService.requestDelMyBorrowById(MyWalletYsIdentyDetailActivity.this,commodityId);
                    }
                });
            }else if (myBorrowDetailBean.getStatus() == 44) {
                identyStatusTv.setText("发布中");
            }else if (myBorrowDetailBean.getStatus() == 45) {
                identyStatusTv.setText("待付款");
            }else if (myBorrowDetailBean.getStatus() == 46) {
                // Shows the creation, presale start and buyback deadline times. Both buttons get
                // new text, backgrounds and handlers.
                identyStatusTv.setText("待回购");
                myNurtingCreateTimeTv.setVisibility(View.VISIBLE);
                sendSellerTimeTv.setVisibility(View.VISIBLE);
                expressNumTv.setVisibility(View.VISIBLE);
                sendSellerTimeTv.setText("发货时间（卖家）："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getToSystemDate())));
                expressNumTv.setText(myBorrowDetailBean.getExpressMerchant()+":"+myBorrowDetailBean.getAppraisalExpressNumber());
                myNurtingCreateTimeTv.setText("创建时间："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getCreateDate())));
                myNurtingPayTimeTv.setVisibility(View.VISIBLE);
                myNurtingPayTimeTv.setText("预售开始时间："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getStartDate())));
                endTimeTv.setVisibility(View.VISIBLE);
                endTimeTv.setText("回购截止时间："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getEndDate())));
                myWalletCencelBtn.setVisibility(View.VISIBLE);
                myWalletCencelBtn.setBackgroundResource(R.drawable.cencel_identy_shape);
                myWalletCencelBtn.setText("发布寄卖");
                myWalletCencelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This dialog and the publish call take DeviceConfig.context rather than
                        // the activity. That context must be a live Activity for the dialog window
                        // to show.
                        AlertDialog.Builder builder = new AlertDialog.Builder(DeviceConfig.context);
                        builder.setTitle("确认发布寄卖？");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Sends the bean id, not commodityId.
                                // onPublishConsignmentSuccessful then opens ConsignActivity with
                                // the returned category data.
                                mineService.publishConsignment(DeviceConfig.context,myBorrowDetailBean.getId());

                            }
                        });
                        builder.create().show();

                    }
                });
                // The second button here leads to repayment instead of the delete-style use it has
                // in other statuses.
                allOrderDeleteBtn.setVisibility(View.VISIBLE);
                allOrderDeleteBtn.setText("还款");
                allOrderDeleteBtn.setBackgroundResource(R.drawable.return_red_shape);
                allOrderDeleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle extras = new Bundle();
                        // The system order number travels as "id". The cast requires
                        // DeviceConfig.context to be an Activity, or it throws ClassCastException.
                        extras.putString("id", myBorrowDetailBean.getSystemOrderNumber());
                        RedirectUtils.startActivity(((Activity) DeviceConfig.context),RefundMoneyActivity.class,extras);
                    }
                });
            }else if (myBorrowDetailBean.getStatus() == 47) {
                // Status 47 shows the same time rows as 46 but leaves both buttons hidden.
                identyStatusTv.setText("鱼排待发货");
                myNurtingCreateTimeTv.setVisibility(View.VISIBLE);
                sendSellerTimeTv.setVisibility(View.VISIBLE);
                expressNumTv.setVisibility(View.VISIBLE);
                sendSellerTimeTv.setText("发货时间（卖家）："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getToSystemDate())));
                expressNumTv.setText(myBorrowDetailBean.getExpressMerchant()+":"+myBorrowDetailBean.getAppraisalExpressNumber());
                myNurtingCreateTimeTv.setText("创建时间："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getCreateDate())));
                myNurtingPayTimeTv.setVisibility(View.VISIBLE);
                myNurtingPayTimeTv.setText("预售开始时间："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getStartDate())));
                endTimeTv.setVisibility(View.VISIBLE);
                endTimeTv.setText("回购截止时间："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getEndDate())));
            }else if (myBorrowDetailBean.getStatus() == 48) {
                identyStatusTv.setText("交易取消");
            }else if (myBorrowDetailBean.getStatus() == 49) {
                // Status 49 shows both shipments plus the presale and deadline rows, but not the
                // creation time.
                identyStatusTv.setText("鱼排已发货");
                sendSellerTimeTv.setVisibility(View.VISIBLE);
                expressNumTv.setVisibility(View.VISIBLE);
                yupaiSendTimeTv.setVisibility(View.VISIBLE);
                yupaiExpressNumTv.setVisibility(View.VISIBLE);
                allOrderDeleteBtn.setVisibility(View.VISIBLE);
                sendSellerTimeTv.setText("发货时间（卖家）："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getToSystemDate())));
                expressNumTv.setText(myBorrowDetailBean.getExpressMerchant()+":"+myBorrowDetailBean.getAppraisalExpressNumber());
                yupaiSendTimeTv.setText("鱼排发货时间："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getToBuyerDate())));
                yupaiExpressNumTv.setText("顺丰:"+myBorrowDetailBean.getSendExpressNumber());
                myNurtingPayTimeTv.setVisibility(View.VISIBLE);
                myNurtingPayTimeTv.setText("预售开始时间："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getStartDate())));
                endTimeTv.setVisibility(View.VISIBLE);
                endTimeTv.setText("回购截止时间："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getEndDate())));
                //设置确认收货点击事件
                allOrderDeleteBtn.setText("确认收货");
                allOrderDeleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for confirmation first. Only the positive button sends the system
                        // order number. On success onConfirmBorrowReceiptSuccessful opens the list
                        // on tab 3.
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyWalletYsIdentyDetailActivity.this);
                        builder.setTitle("确认收货？");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mineService.confirmBorrowReceipt(MyWalletYsIdentyDetailActivity.this,myBorrowDetailBean.getSystemOrderNumber());
                                dialog.cancel();
                            }
                        });
                        builder.create().show();
                    }
                });
            }else if (myBorrowDetailBean.getStatus() == 410) {
                identyStatusTv.setText("买家待收货");
            }else if (myBorrowDetailBean.getStatus() == 411) {
                // Statuses 411 and 412 draw identical rows and the same delete handler; only the
                // label differs.
                identyStatusTv.setText("已回购");
                myNurtingCreateTimeTv.setVisibility(View.VISIBLE);
                sendSellerTimeTv.setVisibility(View.VISIBLE);
                expressNumTv.setVisibility(View.VISIBLE);
                sendSellerTimeTv.setText("发货时间（卖家）："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getToSystemDate())));
                expressNumTv.setText(myBorrowDetailBean.getExpressMerchant()+":"+myBorrowDetailBean.getAppraisalExpressNumber());
                myNurtingCreateTimeTv.setText("创建时间："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getCreateDate())));
                myNurtingPayTimeTv.setVisibility(View.VISIBLE);
                myNurtingPayTimeTv.setText("预售开始时间："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getStartDate())));
                endTimeTv.setVisibility(View.VISIBLE);
                endTimeTv.setText("回购截止时间："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getEndDate())));
                allOrderDeleteBtn.setVisibility(View.VISIBLE);
                allOrderDeleteBtn.setText("删除");
                allOrderDeleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mineService.requestDelMyBorrowById(MyWalletYsIdentyDetailActivity.this,myBorrowDetailBean.getId());
                    }
                });
            }else if (myBorrowDetailBean.getStatus() == 412) {
                identyStatusTv.setText("预售完成");
                myNurtingCreateTimeTv.setVisibility(View.VISIBLE);
                sendSellerTimeTv.setVisibility(View.VISIBLE);
                expressNumTv.setVisibility(View.VISIBLE);
                sendSellerTimeTv.setText("发货时间（卖家）："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getToSystemDate())));
                expressNumTv.setText(myBorrowDetailBean.getExpressMerchant()+":"+myBorrowDetailBean.getAppraisalExpressNumber());
                myNurtingCreateTimeTv.setText("创建时间："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getCreateDate())));
                myNurtingPayTimeTv.setVisibility(View.VISIBLE);
                myNurtingPayTimeTv.setText("预售开始时间："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getStartDate())));
                endTimeTv.setVisibility(View.VISIBLE);
                endTimeTv.setText("回购截止时间："+ DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, Long.parseLong(myBorrowDetailBean.getEndDate())));
                allOrderDeleteBtn.setVisibility(View.VISIBLE);
                allOrderDeleteBtn.setText("删除");
                allOrderDeleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mineService.requestDelMyBorrowById(MyWalletYsIdentyDetailActivity.this,myBorrowDetailBean.getId());
                    }
                });
            }else if (myBorrowDetailBean.getStatus() == 413) {
                identyStatusTv.setText("鱼排待收货");
            }
        }

        // Toasts the server message and opens MyWalletYsActivity on tab 0, the same exit as delete
        // success.
        @Override
        protected void onRequestCancelConsignmentSuccessful(BaseBean resultBean) {
            super.onRequestCancelConsignmentSuccessful(resultBean);
            ToastUtils.showShort(MyWalletYsIdentyDetailActivity.this,resultBean.getRmg());
            Bundle extras = new Bundle();
            extras.putInt("TAB_INDEX", 0);
            RedirectUtils.startActivity(MyWalletYsIdentyDetailActivity.this, MyWalletYsActivity.class, extras);
        }

        // Toasts and finishes, returning to whatever screen is underneath rather than opening the
        // list.
        @Override
        protected void onSendCodeSuccessful(BaseBean resultBean) {
            super.onSendCodeSuccessful(resultBean);
            ToastUtils.showShort(MyWalletYsIdentyDetailActivity.this,resultBean.getRmg());
            finish();
        }

        // Copies the brand, child type and quality ids and names plus the money into
        // ConsignActivity extras. Ids become strings by concatenation, so 12 becomes "12". The
        // start call casts DeviceConfig.context to Activity, like the repayment button.
        @Override
        protected void onPublishConsignmentSuccessful(PublishConsignmentBean publishConsignmentBean) {
            super.onPublishConsignmentSuccessful(publishConsignmentBean);
            Bundle extras = new Bundle();
            extras.putString("brandId",publishConsignmentBean.getCategoryBrandId()+"");
            extras.putString("brandName",publishConsignmentBean.getCategoryBrandName());
            extras.putString("typeId",publishConsignmentBean.getCategoryChildId()+"");
            extras.putString("typeName",publishConsignmentBean.getCategoryChildName());
            extras.putString("qualityId",publishConsignmentBean.getCategoryQualitiesId()+"");
            extras.putString("qualityName",publishConsignmentBean.getCategoryQualitiesName());
            extras.putString("buyPrice",String.valueOf(publishConsignmentBean.getMoney()));
            RedirectUtils.startActivity(((Activity) DeviceConfig.context),ConsignActivity.class,extras);
        }

        @Override
        protected void onDelMyBorrowSuccessful(BaseBean resultBean) {
            super.onDelMyBorrowSuccessful(resultBean);
            ToastUtils.showShort(MyWalletYsIdentyDetailActivity.this,resultBean.getRmg());
            Bundle extras = new Bundle();
            extras.putInt("TAB_INDEX", 0);
            RedirectUtils.startActivity(MyWalletYsIdentyDetailActivity.this, MyWalletYsActivity.class, extras);
        }

        // Receipt success opens the list on tab 3, unlike cancel and delete, which use tab 0.
        @Override
        protected void onConfirmBorrowReceiptSuccessful(BaseBean resultBean) {
            super.onConfirmBorrowReceiptSuccessful(resultBean);
            ToastUtils.showShort(MyWalletYsIdentyDetailActivity.this,resultBean.getRmg());
            Bundle extras = new Bundle();
            extras.putInt("TAB_INDEX", 3);
            RedirectUtils.startActivity(MyWalletYsIdentyDetailActivity.this, MyWalletYsActivity.class, extras);
        }
    };
    /**
     * Fills the status 40 dialog from the user's address list, fetched as the first page of 10
     * entries.
     */
    NursingService nursingService = new NursingService() {
        @Override
        protected void onRequestUserExpressListSuccessful(SelectAddressBean selectAddressBean, String reqKey) {
            // For each entry whose isDefaultAddress equals "1", this hides the no-address row,
            // shows the user row and stores id, name, phone and address. With several defaults the
            // last one wins. With none, the dialog keeps its inflated state and the fields keep
            // any earlier values.
            List<SelectAddressItem> selectAddressItems = selectAddressBean.getExpressList();
            for (int i = 0; i < selectAddressItems.size(); i++) {
                if (TextUtils.equals(selectAddressItems.get(i).getIsDefaultAddress(), "1")) {
                    no_address_rel.setVisibility(View.GONE);
                    dia_showUser_rel.setVisibility(View.VISIBLE);
                    SelectAddressItem selectAddressItem = selectAddressItems.get(i);
                    addressId = selectAddressItem.getId();
                    addresser = selectAddressItem.getName();
                    phone = selectAddressItem.getPhone();
                    address = selectAddressItem.getExpressAddress();
                    dia_addresser_tv.setText("收货人：" + selectAddressItem.getName());
                    dia_phone_tv.setText(selectAddressItem.getPhone());
                    // Only the label strips slashes, so "A/B/C" shows as ABC; the stored address
                    // keeps them and is sent that way.
                    dia_address_tv.setText("收货地址:" + selectAddressItem.getExpressAddress().replace("/", ""));
                }
            }
        }
    };

    /**
     * The content view must be set before ButterKnife.bind, because the binder looks the views up
     * in it. initView needs the bound title view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_ys_identy_detail);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Missing extras leave commodityId at 0 and flag false, and both requests still go out with
     * that id.
     */
    private void initView() {
        commonTitleBarTitleTv.setText("订单详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            commodityId = bundle.getInt("id",0);
            flag = bundle.getBoolean("flag");
        }
        // Its reply is cut into the recipient block by onRequestQueryDictionarySuccessful. The
        // detail request after it draws the rest, and the two replies touch different views.
        mineService.queryDictionaryByKey(this,"ypjhdz");
        mineService.requestMyBorrowDetail(this,commodityId);
    }

    /**
     * Handles only request code 1222 with RESULT_OK and non-null data; a cancelled pick changes
     * nothing. It writes into the dialog views, so a status 40 dialog must have been built in this
     * activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1222:
                    no_address_rel.setVisibility(View.GONE);
                    dia_showUser_rel.setVisibility(View.VISIBLE);
                    addressId = data.getStringExtra("id");
                    addresser = data.getStringExtra("name");
                    address = data.getStringExtra("address");
                    phone = data.getStringExtra("phone");
                    dia_addresser_tv.setText("收货人：" + data.getStringExtra("name"));
                    // The "address" extra must be present because replace is called on it. As in
                    // the list callback, slashes are stripped from the label only.
                    dia_address_tv.setText("收货地址:" + data.getStringExtra("address").replace("/", ""));
                    dia_phone_tv.setText(data.getStringExtra("phone"));
                    break;
            }
        }
    }

    /**
     * Also wired by the ViewBinder with debouncing. With flag set it opens Main; otherwise it
     * finishes this activity.
     */
    @OnClick(R.id.common_title_bar_back_iv)
    public void onClick() {
        if (flag){
            RedirectUtils.startActivity(this,Main.class);
        }else{
            RedirectUtils.finishActivity(this);
        }
    }
}
