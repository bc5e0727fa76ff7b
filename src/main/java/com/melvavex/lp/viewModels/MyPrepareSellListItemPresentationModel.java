/*
 * Binds one pre-sale borrowing entry to its reused list row and turns the entry's numeric status
 * into a status label with up to two action buttons. updateData resets the row and picks a branch
 * by status. Each visible button opens a confirmation or form dialog, which calls a mineService
 * request. mineService's success callbacks show the server message and open the wallet or
 * consignment screen. Under status 40, nursingService fills the appraisal dialog with the user's
 * default shipping address, writing to dialog-view and address fields it shares with that dialog.
 */
package com.melvavex.lp.viewModels;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.basicfun.enums.ListStateEnum;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.MyPrepareSellItem;
import com.melvavex.lp.beans.mine.PublishConsignmentBean;
import com.melvavex.lp.beans.mine.ReturnMoneyBean;
import com.melvavex.lp.beans.nursing.SelectAddressBean;
import com.melvavex.lp.beans.nursing.SelectAddressItem;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.services.NursingService;
import com.melvavex.lp.ui.ConsignActivity;
import com.melvavex.lp.ui.mine.MyWalletYsActivity;
import com.melvavex.lp.ui.mine.RefundMoneyActivity;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;
import com.melvavex.resources.RedirectUtils;

import java.util.List;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

// 文件作用：预售借款单列表条目 PM
public class MyPrepareSellListItemPresentationModel implements ItemPresentationModel<MyPrepareSellItem> {
    /**
     * Null until the first updateData; every listener and service callback reads it from here.
     * Redirects cast it to Activity, so the row's view must belong to an Activity context or those
     * casts throw ClassCastException.
     */
    private Context context = null;
    /**
     * Overwritten by each updateData. The listeners built there capture the method parameter of
     * the same name, not this field, so each listener acts on the entry that was bound when the
     * listener was created.
     */
    private MyPrepareSellItem myPrepareSellItem = new MyPrepareSellItem();
    private ItemContext itemContext;

    /**
     * Views of the most recently opened appraisal dialog. They are assigned when that dialog opens
     * and written by nursingService's callback, so opening a second dialog redirects later
     * callback writes to the new one.
     */
    private RelativeLayout no_address_rel;
    private RelativeLayout dia_showUser_rel;
    private TextView allOrder_ture_btn;
    private TextView dia_addresser_tv;
    private TextView dia_phone_tv;
    private TextView dia_address_tv;
    /**
     * Default-address values sent with the appraisal request; they are cleared each time the
     * dialog opens and filled only when a default address comes back.
     */
    private String addresser;
    private String phone;
    private String address;

    /*渲染方法*/
    @Override
    public void updateData(MyPrepareSellItem myPrepareSellItem, ItemContext itemContext) {
        this.myPrepareSellItem = myPrepareSellItem;
        this.itemContext = itemContext;
        // Taking the context from the item view ties dialogs and redirects to the screen that
        // hosts this row.
        this.context = itemContext.getItemView().getContext();

        TextView allOrder_title_tv = (TextView) itemContext.getItemView().findViewById(R.id.allOrder_title_tv);
        TextView orderItem_sn_tv = (TextView) itemContext.getItemView().findViewById(R.id.orderItem_sn_tv);
        TextView orderItem_status_tv = (TextView) itemContext.getItemView().findViewById(R.id.orderItem_status_tv);
        TextView allOrder_price_tv = (TextView) itemContext.getItemView().findViewById(R.id.allOrder_price_tv);
        TextView myWallet_deadline_tv = (TextView) itemContext.getItemView().findViewById(R.id.myWallet_deadline_tv);
        TextView allOrder_delete_btn = (TextView) itemContext.getItemView().findViewById(R.id.allOrder_delete_btn);
        ImageView allOrder_img = (ImageView) itemContext.getItemView().findViewById(R.id.allOrder_img);
        ImageView allOrder_identy_img = (ImageView) itemContext.getItemView().findViewById(R.id.allOrder_identy_img);
        TextView myWallet_cencel_btn = (TextView) itemContext.getItemView().findViewById(R.id.myWallet_cencel_btn);

        allOrder_title_tv.setText(myPrepareSellItem.getTitle());
        myWallet_deadline_tv.setVisibility(View.VISIBLE);
        myWallet_deadline_tv.setText(myPrepareSellItem.getDeadline());
        // The amount is appended as returned; a money value of 5000 shows as 预售金额：5000.
        allOrder_price_tv.setText("预售金额：" + myPrepareSellItem.getMoney());
        //默认全部不显示操作按钮
        myWallet_cencel_btn.setVisibility(View.GONE);
        // Each branch below that makes a button visible also gives it a fresh listener, so a
        // listener left from an earlier binding of this reused row only ever sits on a hidden
        // button.
        allOrder_delete_btn.setVisibility(View.GONE);
        // Rows are reused, and status 46 replaces both buttons' labels and backgrounds (49 and
        // 411 the delete button's label), so both start again from the layout's.
        myWallet_cencel_btn.setText("取消预售");
        myWallet_cencel_btn.setBackgroundColor(Color.parseColor("#eeeeee"));
        allOrder_delete_btn.setText("寄件鉴定");
        allOrder_delete_btn.setBackgroundColor(Color.parseColor("#ff503d"));

        // The cover path is formatted into a full URL before loading, so the raw field from the
        // entry is not passed to the image loader directly.
        String url = CommonUtils.getRawImgUrlFormat(myPrepareSellItem.getCoverImg());

        GlideProcess.load(context, ImgRuleType.None, url, R.drawable.yushou, 0, 0, 0, allOrder_img);

        // isConsignment == 1 shows the badge here (other rows hide it) and, under status 44, also
        // hides both buttons.
        if(myPrepareSellItem.getIsConsignment() == 1){
            allOrder_identy_img.setVisibility(View.VISIBLE);
        } else {
            allOrder_identy_img.setVisibility(View.GONE);
        }

        // Under status 40, allOrder_delete_btn opens the shipping-for-appraisal dialog and
        // myWallet_cencel_btn cancels the borrowing. Both keep the labels set above.
        if (myPrepareSellItem.getStatus() == 40) {
            // Only status 40 uses the form dialog; every other action below uses a plain confirm
            // dialog.
            orderItem_status_tv.setText("等待寄件鉴定");
            allOrder_delete_btn.setVisibility(View.VISIBLE);
            myWallet_cencel_btn.setVisibility(View.VISIBLE);
            allOrder_delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the cached user, so a logged-in user must be cached before the button
                    // is clicked.
                    int userId = UserDataCache.getCacheUserInfo().getUserId();
                    // Clearing these stops an address from an earlier dialog going out with this
                    // one when no default address is returned this time.
                    addresser = null;
                    phone = null;
                    address = null;
                    // The request is sent before the dialog's views are stored in the fields
                    // below; the success callback writes into whatever dialog views those fields
                    // hold when it runs.
                    nursingService.requestUserExpressList(context, String.valueOf(userId), ListStateEnum.Refresh.getValue(), 0, 10);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    View contentView = LayoutInflater.from(context).inflate(R.layout.select_dialog_layout, null);
                    builder.setView(contentView);
                    // Created before the listeners so the dialog's own cancel button can close it.
                    final AlertDialog dialog = builder.create();
                    no_address_rel = (RelativeLayout) contentView.findViewById(R.id.no_address_rel);
                    dia_showUser_rel = (RelativeLayout) contentView.findViewById(R.id.dia_showUser_rel);
                    allOrder_ture_btn = (TextView) contentView.findViewById(R.id.allOrder_ture_btn);
                    // This local shadows the row's button of the same name; inside the dialog it
                    // means the dialog's own cancel button.
                    TextView myWallet_cencel_btn = (TextView) contentView.findViewById(R.id.myWallet_cencel_btn);
                    dia_address_tv = (TextView) contentView.findViewById(R.id.dia_address_tv);
                    dia_phone_tv = (TextView) contentView.findViewById(R.id.dia_phone_tv);
                    dia_addresser_tv = (TextView) contentView.findViewById(R.id.dia_addresser_tv);
                    EditText dia_addreCompany_et = (EditText) contentView.findViewById(R.id.dia_addreCompany_et);
                    EditText dia_addreNum_et = (EditText) contentView.findViewById(R.id.dia_addreNum_et);
                    allOrder_ture_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both the courier name and tracking number are required;
                            // TextUtils.isEmpty only tests null or zero length, so text made of
                            // spaces passes.
                            if (TextUtils.isEmpty(dia_addreCompany_et.getText().toString()) || TextUtils.isEmpty(dia_addreNum_et.getText().toString())) {
                                ToastUtils.showShort(context, "请输入快递公司名称或快递单号");
                                return;
                            }
                            // Receiver, phone and address are the raw values stored by
                            // onRequestUserExpressListSuccessful. If no default address came back,
                            // they are null.
                            mineService.requestAuthenticate(
                                    context, myPrepareSellItem.getId(),
                                    dia_addreNum_et.getText().toString(),
                                    dia_addreCompany_et.getText().toString(),
                                    address,
                                    addresser,
                                    phone);
                        }
                    });
                    myWallet_cencel_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    // The confirm button does not close the dialog; it stays open until cancelled
                    // or until onAuthenticateSuccessful leaves for the wallet screen.
                    dialog.show();
                }
            });
            myWallet_cencel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is sent unless the positive button is pressed; the negative button
                    // only closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("确认取消借款？");

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //取消预售借款单
                            mineService.requestCancelMyBorrowById(context, myPrepareSellItem.getId());
                        }
                    });
                    AlertDialog alertDialog = builder.create();

                    alertDialog.show();
                }
            });

        } else if (myPrepareSellItem.getStatus() == 41) {
            //取消寄件鉴定
            orderItem_status_tv.setText("取消寄件鉴定");
        } else if (myPrepareSellItem.getStatus() == 42) {
            //鉴定中
            orderItem_status_tv.setText("鉴定中");
        } else if(myPrepareSellItem.getStatus() == 43) {
            //鉴定不通过
            orderItem_status_tv.setText("鉴定不通过");
            // Under status 43 this button, not the delete button, carries the delete action.
            myWallet_cencel_btn.setVisibility(View.VISIBLE);
            //删除按钮
            myWallet_cencel_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("确认删除？");

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // On success onDelMyBorrowSuccessful shows the server message and
                            // opens wallet tab 0.
                            mineService.requestDelMyBorrowById(context, myPrepareSellItem.getId());

                        }
                    });
                    AlertDialog alertDialog = builder.create();

                    alertDialog.show();

                }
            });
        } else if (myPrepareSellItem.getStatus() == 44) {
            //发布寄卖
            orderItem_status_tv.setText("发布中");

            // A consignment entry gets no action under status 44, while other entries get the
            // publish button.
            if (myPrepareSellItem.getIsConsignment() == 1) {
                //订单已发布完状态
                myWallet_cencel_btn.setVisibility(View.GONE);
                allOrder_delete_btn.setVisibility(View.GONE);
            } else {
                // The label is replaced for this binding only; the reset above restores it on the
                // next one.
                allOrder_delete_btn.setText("发布寄卖");
                allOrder_delete_btn.setVisibility(View.VISIBLE);

                allOrder_delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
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
                                //确定发布寄卖
                                mineService.publishConsignment(context, myPrepareSellItem.getId());
                            }
                        });
                        AlertDialog alertDialog = builder.create();

                        alertDialog.show();
                    }
                });
            }

        } else if (myPrepareSellItem.getStatus() == 45) {
            //待付款
            orderItem_status_tv.setText("待付款");

        } else if (myPrepareSellItem.getStatus() == 46) {
            //可操作发布寄卖和还款
            orderItem_status_tv.setText("");
            //发布寄卖
            myWallet_cencel_btn.setVisibility(View.VISIBLE);
            // Under status 46 the cancel-position button sends the same publishConsignment request
            // that status 44 sends from the delete-position button.
            myWallet_cencel_btn.setBackgroundResource(R.drawable.cencel_identy_shape);
            myWallet_cencel_btn.setText("发布寄卖");
            myWallet_cencel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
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
                            //确定发布寄卖
                            mineService.publishConsignment(context, myPrepareSellItem.getId());
                        }
                    });
                    AlertDialog alertDialog = builder.create();

                    alertDialog.show();
                }
            });
            //还款按钮
            allOrder_delete_btn.setVisibility(View.VISIBLE);
            // The drawable replaces the color background set in the reset; the next binding sets
            // the color again.
            allOrder_delete_btn.setBackgroundResource(R.drawable.red_bg_selector);
            allOrder_delete_btn.setText("还款");

            allOrder_delete_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //跳转到还款页面，id 为订单编号
                    Bundle bundle = new Bundle();
                    // RefundMoneyActivity receives the system order number, while the cancel and
                    // delete requests use getId.
                    bundle.putString("id",myPrepareSellItem.getSystemOrderNumber());
                    RedirectUtils.startActivity((Activity) context, RefundMoneyActivity.class,bundle);
                }
            });
        } else if(myPrepareSellItem.getStatus() == 47){
            //鱼排待发货
            orderItem_status_tv.setText("等待鱼排发货");
        } else if(myPrepareSellItem.getStatus() == 48){
            //交易取消
            orderItem_status_tv.setText("交易取消");
        } else if(myPrepareSellItem.getStatus() == 49){
            //鱼排已发货--确认收货
            orderItem_status_tv.setText("鱼排已发货");
            // Confirming receipt also keys on the system order number, unlike the delete and
            // cancel requests.
            allOrder_delete_btn.setVisibility(View.VISIBLE);
            allOrder_delete_btn.setText("确认收货");
            allOrder_delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On success onConfirmBorrowReceiptSuccessful toasts and opens the wallet
                    // screen at tab index 3.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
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

                            //确认收货
                            mineService.confirmBorrowReceipt(context, myPrepareSellItem.getSystemOrderNumber());
                        }
                    });
                    AlertDialog alertDialog = builder.create();

                    alertDialog.show();
                }
            });
        } else if (myPrepareSellItem.getStatus() == 410) {
            //买家待收货
            orderItem_status_tv.setText("买家待收货");
        } else if (myPrepareSellItem.getStatus() == 411) {
            //回购完成
            orderItem_status_tv.setText("回购完成");
            // Statuses 411 and 412 share the delete flow used by status 43, but put it on the
            // delete-position button.
            allOrder_delete_btn.setVisibility(View.VISIBLE);
            allOrder_delete_btn.setText("删除");
            allOrder_delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("确认删除？");

                    builder.setNegativeButton("取消", (dialog, which) -> dialog.cancel());
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        //回购完成删除按钮
                        mineService.requestDelMyBorrowById(context, myPrepareSellItem.getId());
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            });
        } else if (myPrepareSellItem.getStatus() == 412) {
            //预售完成
            orderItem_status_tv.setText("预售完成");

            // Same confirm-then-delete flow as status 411, sending the entry's id.
            allOrder_delete_btn.setVisibility(View.VISIBLE);
            allOrder_delete_btn.setText("删除");
            allOrder_delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("确认删除？");

                    builder.setNegativeButton("取消", (dialog, which) -> dialog.cancel());
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        //预售完成的删除按钮
                        mineService.requestDelMyBorrowById(context, myPrepareSellItem.getId());
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            });
        } else if (myPrepareSellItem.getStatus() == 413) {
            //待鉴定，没有操作按钮
            orderItem_status_tv.setText("待鉴定");
        }
    }

    /*通讯包*/
    //预售通讯包
    private MineService mineService = new MineService() {

        // Adds nothing to the base handling of the return-money response.
        @Override
        protected void onRequesReturnMoneySuccessful(ReturnMoneyBean returnMoneyBean) {
            super.onRequesReturnMoneySuccessful(returnMoneyBean);
        }

        @Override
        protected void onConfirmBorrowReceiptSuccessful(BaseBean resultBean){
            super.onConfirmBorrowReceiptSuccessful(resultBean);
            // getRmg supplies the text shown; the same message pattern is used by the cancel,
            // authenticate and delete callbacks.
            ToastUtils.showShort(context,resultBean.getRmg());
            //确认收货以后跳转到钱包页第 4 个标签
            Bundle bundle = new Bundle();
            bundle.putInt("TAB_INDEX",3);
            RedirectUtils.startActivity((Activity) context,MyWalletYsActivity.class,bundle);
        }

        // Copies the category and price fields of the response into string extras for
        // ConsignActivity.
        @Override
        protected void onPublishConsignmentSuccessful(PublishConsignmentBean publishConsignmentBean) {
            super.onPublishConsignmentSuccessful(publishConsignmentBean);
            Bundle bundle = new Bundle();
            // Numeric ids become strings by concatenation, so a brand id of 12 is passed as "12";
            // money goes through String.valueOf.
            bundle.putString("brandId",publishConsignmentBean.getCategoryBrandId() + "");
            bundle.putString("brandName",publishConsignmentBean.getCategoryBrandName());
            bundle.putString("typeId",publishConsignmentBean.getCategoryChildId() + "");
            bundle.putString("typeName",publishConsignmentBean.getCategoryChildName());
            bundle.putString("qualityId",publishConsignmentBean.getCategoryQualitiesId() + "");
            bundle.putString("qualityName",publishConsignmentBean.getCategoryQualitiesName());
            bundle.putString("buyPrice",String.valueOf(publishConsignmentBean.getMoney()));
            RedirectUtils.startActivity((Activity) context, ConsignActivity.class,bundle);

        }

        // Cancel, authenticate and delete success all end the same way: a toast with the server
        // message, then the wallet screen at tab index 0.
        @Override
        protected void onCancelMyBorrowSuccessful(BaseBean baseBean) {
            super.onCancelMyBorrowSuccessful(baseBean);
            ToastUtils.showShort(context, baseBean.getRmg());
            Bundle bundle = new Bundle();
            bundle.putInt("TAB_INDEX",0);
            RedirectUtils.startActivity((Activity) context,MyWalletYsActivity.class,bundle);
        }

        @Override
        protected void onAuthenticateSuccessful(BaseBean baseBean) {
            super.onAuthenticateSuccessful(baseBean);
            ToastUtils.showShort(context, baseBean.getRmg());
            Bundle bundle = new Bundle();
            bundle.putInt("TAB_INDEX",0);
            RedirectUtils.startActivity((Activity) context,MyWalletYsActivity.class,bundle);
        }

        @Override
        protected void onDelMyBorrowSuccessful(BaseBean baseBean) {
            super.onDelMyBorrowSuccessful(baseBean);
            ToastUtils.showShort(context, baseBean.getRmg());
            Bundle bundle = new Bundle();
            bundle.putInt("TAB_INDEX",0);
            RedirectUtils.startActivity((Activity) context,MyWalletYsActivity.class,bundle);
        }
    };


    /**
     * Shares the dialog-view and address fields with the status 40 dialog; it is the only writer
     * of addresser, phone and address after their reset.
     */
    private NursingService nursingService = new NursingService() {
        public String addressId;

        @Override
        protected void onRequestUserExpressListSuccessful(SelectAddressBean selectAddressBean, String reqKey) {
            // With an empty list the loop does nothing: the address fields stay null and
            // no_address_rel keeps whatever visibility the layout gives it.
            List<SelectAddressItem> list = selectAddressBean.getExpressList();
            for (int i = 0; i < list.size(); i++) {
                //显示默认地址
                if (TextUtils.equals(list.get(i).getIsDefaultAddress(), "1")) {
                    // The loop does not stop at the first match, so if several entries are flagged
                    // default the last one fills the dialog and fields.
                    no_address_rel.setVisibility(View.GONE);
                    dia_showUser_rel.setVisibility(View.VISIBLE);
                    SelectAddressItem selectAddressItem = list.get(i);
                    addressId = selectAddressItem.getId();
                    addresser = selectAddressItem.getName();
                    phone = selectAddressItem.getPhone();
                    address = selectAddressItem.getExpressAddress();
                    dia_addresser_tv.setText("收货人：" + selectAddressItem.getName());
                    dia_phone_tv.setText(selectAddressItem.getPhone());
                    // Every "/" is stripped for display only; "A/B/C" shows as "ABC", while the
                    // stored address sent with the request keeps the slashes.
                    dia_address_tv.setText("收货地址:" + selectAddressItem.getExpressAddress().replace("/", ""));
                }
            }
        }
    };
}
