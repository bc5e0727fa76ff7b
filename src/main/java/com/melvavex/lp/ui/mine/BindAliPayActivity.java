/*
 * Lets the user bind an Alipay account, or shows the account already bound. initView reads the
 * cached isBind flag. If nothing is bound it shows an entry form with two fields that must match.
 * Otherwise it shows the bound account, masked, from the "rmg" extra. Confirming a match opens a
 * dialog, and its OK button calls MineService.requestAuthentication. The success callback marks
 * the cached user as bound, returns RESULT_OK with the account under "bind", and finishes the
 * activity.
 */
package com.melvavex.lp.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.caches.UserCacheInfo;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.dialogs.ClientServerTelMenuBox;
import com.melvavex.lp.services.MineService;
import com.melvavex.resources.RedirectUtils;

public class BindAliPayActivity extends BaseAppCompatActivity {




    @Bind(R.id.return_ib)
    ImageButton returnIb;

    @Bind(R.id.subject_tv)
    TextView subjectTv;

    @Bind(R.id.subject_mu)
    TextView subjectMu;

    @Bind(R.id.bind_phone_ev)
    EditText bindPhoneEv;

    @Bind(R.id.bind_again_phone_ev)
    EditText bindAgainPhoneEv;

    @Bind(R.id.bind_ture_btn)
    Button bindTureBtn;

    @Bind(R.id.unBind_lin)
    LinearLayout unBindLin;

    @Bind(R.id.bind_user_tv)
    TextView bindUserTv;

    @Bind(R.id.service_phone_tv)
    TextView servicePhoneTv;

    @Bind(R.id.bind_lin)
    LinearLayout bindLin;

    @Bind(R.id.activity_bind_ali_pay)
    LinearLayout activityBindAliPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_ali_pay);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The secondary title view is hidden on this screen in both modes.
        subjectMu.setVisibility(View.GONE);
        if (!UserDataCache.getCacheUserInfo().getIsBind()){//未绑定
            subjectTv.setText("支付宝绑定");
            unBindLin.setVisibility(View.VISIBLE);
            bindLin.setVisibility(View.GONE);
        }else {
            subjectTv.setText("支付宝账号");
            unBindLin.setVisibility(View.GONE);
            bindLin.setVisibility(View.VISIBLE);
            // In bound mode the intent must carry extras with an "rmg" string; if the extras or
            // the key are missing, the loop below throws a NullPointerException.
            Bundle bundle=getIntent().getExtras();
            StringBuilder builder=new StringBuilder();
            //账号第4到7位用*隐藏
            for(int i=0;i<bundle.getString("rmg").length();i++){
              char c=  bundle.getString("rmg").charAt(i);
                if(i>=3&&i<=6){
                    builder.append('*');
                }else {
                    builder.append(c);
                }
            }
            bindUserTv.setText("支付宝账号："+builder);
            servicePhoneTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClientServerTelMenuBox clientBox=new ClientServerTelMenuBox();
                    // The dialog gets whatever text the service phone view currently shows.
                    clientBox.setClientServerTel(servicePhoneTv.getText().toString());
                    clientBox.show(BindAliPayActivity.this, v);
                }
            });
        }

    }

    MineService mineService=new MineService(){
        @Override
        protected void onRequestAuthenticationSuccessful(BaseBean resultBean) {
            super.onRequestAuthenticationSuccessful(resultBean);
            ToastUtils.showShort(BindAliPayActivity.this, resultBean.getRmg());

            // Writing the bound flag and account back to UserDataCache means the next time this
            // screen opens, initView takes the bound branch.
            UserCacheInfo userCacheInfo=UserDataCache.getCacheUserInfo();
            userCacheInfo.setIsBind(true);
            userCacheInfo.setBindUser(bindAgainPhoneEv.getText().toString());
            UserDataCache.setCacheUserInfo(userCacheInfo);
            Intent intent=new Intent();
            // The calling activity receives the new account under the "bind" extra together with
            // RESULT_OK.
            intent.putExtra("bind", bindAgainPhoneEv.getText().toString());
            BindAliPayActivity.this.setResult(RESULT_OK, intent);


            RedirectUtils.finishActivity(BindAliPayActivity.this);
        }
    };

    @OnClick({R.id.return_ib, R.id.bind_ture_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_ib:
                RedirectUtils.finishActivity(BindAliPayActivity.this);
                break;
            case R.id.bind_ture_btn:
                // Both fields must be non-empty before they are compared.
                if (!TextUtils.isEmpty(bindPhoneEv.getText().toString())&&!TextUtils.isEmpty(bindAgainPhoneEv.getText().toString())) {
                    // The match is exact string equality, so a difference in case or whitespace
                    // fails it.
                    if (bindPhoneEv.getText().toString().equals(bindAgainPhoneEv.getText().toString())) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                        builder.setTitle("确认绑定此支付宝账号？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The request is sent only after the user confirms in the dialog,
                                // and it sends the second field's text, which equals the first at
                                // this point.
                                mineService.requestAuthentication(BindAliPayActivity.this,bindAgainPhoneEv.getText().toString());
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        android.app.AlertDialog noticeDialog = builder.create();
                        noticeDialog.show();
                    } else {
                        ToastUtils.showShort(this, "请输入相同的支付宝账号");
                    }
                } else {
                    ToastUtils.showShort(this, "请输入支付宝账号");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
