/*
 * Success screen after a withdrawal: shows the amount and account from its extras, hides the title
 * bar's right text and offers two ways out. Views are bound in onCreate before initView reads
 * them.
 */
package com.melvavex.lp.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.lp.R;
import com.melvavex.resources.RedirectUtils;

public class WithdrawSuccessActivity extends BaseAppCompatActivity {

    @Bind(R.id.common_title_bar_back_iv)
    ImageView commonTitleBarBackIv;
    @Bind(R.id.common_title_bar_title_tv)
    TextView commonTitleBarTitleTv;
    @Bind(R.id.common_title_bar_right_tv)
    TextView commonTitleBarRightTv;
    @Bind(R.id.txt)
    TextView txt;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.my_money)
    TextView myMoney;
    @Bind(R.id.confirm_order_my_wallet)
    TextView confirmOrderMyWallet;
    @Bind(R.id.confirm_order_my_num)
    TextView confirmOrderMyNum;
    @Bind(R.id.return_money_btn)
    Button returnMoneyBtn;
    @Bind(R.id.activity_refund_money)
    LinearLayout activityRefundMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_success);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        commonTitleBarTitleTv.setText("提现");
        commonTitleBarRightTv.setVisibility(View.GONE);

        // Reads the "money" and "zhang" extras put by WalletWithdrawalsActivity. With no extras
        // the two labels keep their layout text; otherwise money "10.50" shows as "￥10.50".
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            String aliAccount = bundle.getString("zhang");
            String money = bundle.getString("money");
            confirmOrderMyWallet.setText("￥"+money);
            confirmOrderMyNum.setText(aliAccount);
        }
    }

    @OnClick({R.id.return_money_btn,R.id.common_title_bar_back_iv})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.return_money_btn:
                // Opens WalletActivity rather than only finishing, while the back icon just closes
                // this screen.
                RedirectUtils.startActivity(this, WalletActivity.class);
                break;
            case R.id.common_title_bar_back_iv:
                RedirectUtils.finishActivity(this);
                break;
        }
    }
}
