/*
 * Withdrawal screen: shows the account passed in by the previous screen, checks the typed amount
 * and, if it passes, asks MineService to request the withdrawal. The accepted amount text is kept
 * in submittedMoney. The service callback sends it with the account to WithdrawSuccessActivity
 * unless the reply code is E0003. Views must be bound in onCreate before initView touches them,
 * and they are unbound in onDestroy.
 */
package com.melvavex.lp.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.services.MineService;
import com.melvavex.resources.RedirectUtils;

/**
 * 提现
 */
public class WalletWithdrawalsActivity extends BaseAppCompatActivity {

    @Bind(R.id.subject_tv)
    TextView subject_tv;

    @Bind(R.id.return_ib)
    ImageButton returnIb;
    @Bind(R.id.rl_edit_left)
    TextView rlEditLeft;
    @Bind(R.id.rl_edit_rigth)
    TextView rlEditRigth;
    @Bind(R.id.submit_recharge)
    TextView submitRecharge;
    @Bind(R.id.getMoney_et)
    EditText getMoneyEt;
    @Bind(R.id.wallet_phone_tv)
    TextView walletPhoneTv;


    /**
     * Read once in initView and passed on unchanged, under the same "zhang" key, to the success
     * screen.
     */
    private String aliAccount;

    /**
     * Raw text of the amount that passed validation, so the success screen shows what the user
     * typed, e.g. "10.50" rather than the parsed 10.5.
     */
    private String submittedMoney;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_withdrawals_view);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        subject_tv.setText("提现");

        // Extras may be absent. aliAccount then stays null and the label keeps its layout text.
        Bundle bundle = getIntent().getExtras();//从上个activity获取提现账号
        if (bundle!=null){
            aliAccount = bundle.getString("zhang");
            walletPhoneTv.setText(aliAccount);
        }


    }

    @OnClick({R.id.return_ib,R.id.submit_recharge})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.return_ib:
                RedirectUtils.finishActivity(this);
                break;
            case R.id.submit_recharge:
                // Empty input is rejected before parsing. Non-numeric input such as "abc" makes
                // parseDouble throw and gets the same prompt, and the break in the catch leaves
                // the switch without sending anything.
                if (TextUtils.isEmpty(getMoneyEt.getText().toString())){
                    ToastUtils.showShort(this,"请输入提取金额");
                }else {
                    double money;
                    try {
                        money = Double.parseDouble(getMoneyEt.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort(this,"请输入提取金额");
                        break;
                    }
                    // The minimum is 10: "9.99" is refused with a toast, while "10" passes and is
                    // sent as the double 10.0.
                    if (money<10){
                        ToastUtils.showShort(this,"提现金额不能低于10元");
                    }else {
                        submittedMoney = getMoneyEt.getText().toString();
                        mineService.requestWithdrawal(this, money);
                    }
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Created as an instance field, so the service exists before onCreate runs and each activity
     * instance has its own callback tied to it.
     */
    MineService mineService = new MineService() {
        @Override
        protected void onRequestWithdrawalSuccessful(BaseBean ret) {
            super.onRequestWithdrawalSuccessful(ret);
            // The super call runs first. Both branches show the server message, but only a code
            // other than E0003 moves on to the success screen.
            if (ret.getRcd().equals("E0003")){
                ToastUtils.showShort(WalletWithdrawalsActivity.this, ret.getRmg().toString());
            }else {
                ToastUtils.showShort(WalletWithdrawalsActivity.this, ret.getRmg().toString());
                Bundle bundle = new Bundle();
                // The amount is the one saved at submit time, not read from the field when the
                // reply arrives.
                bundle.putString("money", submittedMoney);
                bundle.putString("zhang",aliAccount);
                RedirectUtils.startActivity(WalletWithdrawalsActivity.this,WithdrawSuccessActivity.class,bundle);
            }
        }
    };
}
