/*
 * Screen shown after an amount is confirmed: it shows the "money" string from the intent extras in
 * a text view and hides the back and right title-bar items. Its one button opens
 * MyWalletYsActivity with a bundle carrying TAB_INDEX set to 2.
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

public class ReturnSuccessActivity extends BaseAppCompatActivity {

    @Bind(R.id.common_title_bar_back_iv)
    ImageView commonTitleBarBackIv;
    @Bind(R.id.common_title_bar_title_tv)
    TextView commonTitleBarTitleTv;
    @Bind(R.id.common_title_bar_right_tv)
    TextView commonTitleBarRightTv;
    @Bind(R.id.my_money)
    TextView myMoney;
    @Bind(R.id.confirm_order_my_wallet)
    TextView confirmOrderMyWallet;
    @Bind(R.id.return_money_btn)
    Button returnMoneyBtn;
    @Bind(R.id.activity_return_success)
    LinearLayout activityReturnSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks views up in it;
        // initView comes after bind because it uses the bound fields.
        setContentView(R.layout.activity_return_success);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        commonTitleBarTitleTv.setText("充值");
        commonTitleBarBackIv.setVisibility(View.GONE);
        commonTitleBarRightTv.setVisibility(View.GONE);
        // The "money" extra is shown as given, with no parsing or formatting, so a null string
        // leaves the wallet text empty.
        String money = getIntent().getExtras().getString("money");
        confirmOrderMyWallet.setText(money);
    }

    @OnClick(R.id.return_money_btn)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("TAB_INDEX",2);
        // Only TAB_INDEX is passed, and this activity does not finish itself before redirecting.
        RedirectUtils.startActivity(this, MyWalletYsActivity.class,bundle);
    }
}
