/*
 * Shows the user's wallet: balance, coupon count and a masked withdrawal account, with rows that
 * open recharge, withdrawal, coupon, details and two further screens. onCreate sets the layout and
 * binds the views, then initView seeds the labels from launch extras and asks MineService for the
 * balance and the account state; the overridden callbacks overwrite those labels when answers
 * arrive. An R0001 account answer marks the cached user as bound, and the recharge and withdrawal
 * rows check that flag, falling back to a dialog leading to BindAliPayActivity. The pay row starts
 * the bind screen for result 111, whose reply re-masks the account label.
 */
package com.melvavex.lp.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.IndexEvent;
import com.melvavex.lp.beans.mine.MyBalanceBean;
import com.melvavex.lp.caches.UserCacheInfo;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.ui.Main;
import com.melvavex.resources.RedirectUtils;

import de.greenrobot.event.EventBus;

/**
 * 我的钱包
 */
public class WalletActivity extends BaseAppCompatActivity {

    @Bind(R.id.return_ib)
    ImageButton returnIb;
    @Bind(R.id.subject_tv)
    TextView subjectTv;
    @Bind(R.id.subject_mu)
    TextView subjectMu;
    @Bind(R.id.my_wallet_num)
    TextView myWalletNum;
    @Bind(R.id.my_wallet_cz)
    TextView myWalletCz;
    @Bind(R.id.my_wallet_tx)
    TextView myWalletTx;
    @Bind(R.id.my_wallet_dyj_num)
    TextView myWalletDyjNum;
    @Bind(R.id.my_wallet_dyj_layout)
    RelativeLayout myWalletDyjLayout;
    @Bind(R.id.my_wallet_pay_bind)
    TextView myWalletPayBind;
    @Bind(R.id.my_wallet_pay_layout)
    RelativeLayout myWalletPayLayout;
    @Bind(R.id.my_wallet_yg_layout)
    RelativeLayout myWalletYgLayout;
    @Bind(R.id.my_wallet_ys_layout)
    RelativeLayout myWalletYsLayout;

    /**
     * Holds the last bound answer of isSetWithdrawalsAccountNumber; its rmg (else the account bound
     * here since) is passed to BindAliPayActivity when the pay row is clicked.
     */
    private BaseBean bean;
    /**
     * The callbacks write straight into the bound view fields, so the requests are only made from
     * initView, after ButterKnife.bind.
     */
    private MineService mineService = new MineService() {
        @Override
        protected void onRequestMyBalanceSuccessful(MyBalanceBean myBalanceBean) {
            super.onRequestMyBalanceSuccessful(myBalanceBean);
            // Replaces what initView took from the extras, e.g. balance 12.5 and 3 coupons show as
            // the currency sign followed by 12.5, and 3个.
            myWalletNum.setText("\uffe5"+myBalanceBean.getBalance());
            myWalletDyjNum.setText(myBalanceBean.getCouponCount()+"个");
        }

        @Override
        protected void isSetWithdrawalsAccountNumberSuccessful(BaseBean baseBean) {
            super.isSetWithdrawalsAccountNumberSuccessful(baseBean);
            // Stored before the code check, so an answer with any code becomes the source of rmg
            // for the pay row.
            bean = baseBean;
            // Only this code updates the cache and the label; for any other code the account label
            // keeps its layout text and the cached bind flag is left as it was.
            if (baseBean.getRcd().equals("R0001")){
                UserCacheInfo userCacheInfo = UserDataCache.getCacheUserInfo();
                userCacheInfo.setIsBind(true);
                UserDataCache.setCacheUserInfo(userCacheInfo);
                // mask characters 3..6 of the bound account
                StringBuilder stringBuilder = new StringBuilder();
                // Indexes 3 to 6 become '*', e.g. 13812345678 becomes 138****5678; a value of 3
                // characters or fewer is shown unchanged, and one of 5 characters ends in two
                // stars.
                for (int i = 0; i < baseBean.getRmg().length(); i++) {
                    char aChar = baseBean.getRmg().charAt(i);
                    if (i >= 3 && i <= 6) {
                        stringBuilder.append('*');
                    }else {
                        stringBuilder.append(aChar);
                    }
                }
                myWalletPayBind.setText(stringBuilder);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, whose required lookups need the inflated
        // views, and initView needs the bound fields.
        setContentView(R.layout.wallet_view);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        subjectTv.setText("我的钱包");
        subjectMu.setText("资金明细");
        // Extras are optional: without them the balance and coupon labels keep the layout's text
        // until getMyBalance answers, and missing keys read as 0.0 and 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            myWalletNum.setText("\u00a5"+bundle.getDouble("balance"));
            myWalletDyjNum.setText(bundle.getInt("couponCount")+"个");
        }
        // The two requests are independent and each callback writes different views, so their
        // answers may arrive in either order.
        mineService.getMyBalance(this);
        mineService.isSetWithdrawalsAccountNumber(this);
    }

    @OnClick({R.id.return_ib, R.id.my_wallet_cz, R.id.my_wallet_tx, R.id.my_wallet_dyj_layout, R.id.my_wallet_pay_layout, R.id.my_wallet_yg_layout,R.id.my_wallet_ys_layout,R.id.subject_mu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_ib:
                // The IndexEvent carrying 3 is posted before Main is started.
                IndexEvent ev = new IndexEvent();
                ev.setIndexThree(3);
                EventBus.getDefault().post(ev);
                RedirectUtils.startActivity(this, Main.class);
                break;
            case R.id.subject_mu:
                //资金明细
                RedirectUtils.startActivity(this, WalletFinancialDetailsActivity.class);
                break;
            case R.id.my_wallet_pay_layout:
                Bundle bundle = new Bundle();
                // Prefers the rmg of the last account answer; until one arrives, the cached
                // bindUser is sent instead. Request code 111 ties the reply to onActivityResult.
                bundle.putString("rmg",bean != null ? bean.getRmg() : UserDataCache.getCacheUserInfo().getBindUser());
                RedirectUtils.startActivityForResult(this,BindAliPayActivity.class,bundle,111);
                break;
            case R.id.my_wallet_cz:
                // The flag comes from the user cache, which
                // isSetWithdrawalsAccountNumberSuccessful sets on an R0001 answer; when it is
                // false, a confirm dialog offers the bind screen instead.
                if (UserDataCache.getCacheUserInfo().getIsBind()){
                    RedirectUtils.startActivity(this,WalletRechargeActivity.class);
                }else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("您还未绑定支付宝");
                    builder.setMessage("是否前往绑定？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Started without a request code, so this route does not update the
                            // account label through onActivityResult.
                            RedirectUtils.startActivity(WalletActivity.this,BindAliPayActivity.class);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.create().show();
                }
                break;
            case R.id.my_wallet_tx:
                if (UserDataCache.getCacheUserInfo().getIsBind()){
                    Bundle bundle1 = new Bundle();
                    // Passes the label's text, which is masked once an account answer or a bind
                    // reply has set it, rather than the raw account.
                    bundle1.putString("zhang", myWalletPayBind.getText().toString());
                    RedirectUtils.startActivity(this, WalletWithdrawalsActivity.class,bundle1);
                }else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("您还未绑定支付宝");
                    builder.setMessage("是否前往绑定？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            RedirectUtils.startActivity(WalletActivity.this,BindAliPayActivity.class);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.create().show();
                }
                break;
            case R.id.my_wallet_dyj_layout:
                RedirectUtils.startActivity(this, WalletVoucherActivity.class);
                break;
            case R.id.my_wallet_yg_layout:
                RedirectUtils.startActivity(this, MyWalletYgActivity.class);
                break;
            case R.id.my_wallet_ys_layout:
                RedirectUtils.startActivity(this, MyWalletYsActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelled results and results without data leave the label
        // as it is.
        if (data != null && RESULT_OK == resultCode) {
            switch (requestCode) {
                // 111 is the request code the pay row uses to start BindAliPayActivity.
                case 111:
                    // A reply without a bind extra leaves the label unchanged; bean and the user
                    // cache are not touched here.
                    String bind = data.getStringExtra("bind");
                    if (bind != null){
                        StringBuilder stringBuilder = new StringBuilder();
                        // Same index 3 to 6 mask as the account answer, e.g. 13812345678 shows as
                        // 138****5678.
                        for (int i = 0; i < bind.length(); i++) {
                            char aChar = bind.charAt(i);
                            if (i >= 3 && i <= 6) {
                                stringBuilder.append('*');
                            }else {
                                stringBuilder.append(aChar);
                            }
                        }
                        myWalletPayBind.setText(stringBuilder);
                    }
                    break;
            }
        }
    }
}
