/*
 * Lets the user enter an amount and start a wallet recharge. onCreate inflates the layout and
 * binds the views, then initView sets the title and attaches a watcher that colours the submit
 * view by whether the amount field is empty. onClick checks the amount and hands it to payProcess,
 * whose success callback opens WalletRechargeSuccessActivity with type "cz". The back button
 * finishes the activity.
 */
package com.melvavex.lp.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.alipay.PayProcess;
import com.melvavex.lp.enums.OrderPayStateEnum;
import com.melvavex.resources.RedirectUtils;

//充值界面
public class WalletRechargeActivity  extends BaseAppCompatActivity {


    @Bind(R.id.subject_tv)
    TextView subject_tv;
    @Bind(R.id.return_ib)
    ImageButton returnIb;
    @Bind(R.id.commit_money_et)
    EditText commitMoneyEt;
    @Bind(R.id.submit_recharge)
    TextView submitRecharge;

    /**
     * A recharge that Alipay answers paid opens the recharge success screen.
     */
    private PayProcess payProcess = new PayProcess() {
        @Override
        public void onOrderPaySuccessful(OrderPayStateEnum payState, String orderIds) {
            Bundle bundle = new Bundle();
            // WalletRechargeSuccessActivity compares this extra against "cz" to choose its
            // recharge texts over the withdrawal ones.
            bundle.putString("type", "cz");
            RedirectUtils.startActivity(WalletRechargeActivity.this, WalletRechargeSuccessActivity.class, bundle);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_recharge_view);
        // Must run after setContentView and before initView, because the bound fields stay null
        // until this call fills them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        subject_tv.setText("充值");

        commitMoneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the background changes here; an empty field leaves the view clickable, so
                // onClick repeats the empty check itself.
                if(s.length() > 0){
                    submitRecharge.setBackgroundResource(R.drawable.return_red_shape);
                }else {
                    submitRecharge.setBackgroundResource(R.drawable.grey_shape);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    @OnClick({R.id.return_ib, R.id.submit_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_ib:
                RedirectUtils.finishActivity(this);
                break;
            case R.id.submit_recharge:
                String money = commitMoneyEt.getText().toString();
                // Worked cases: "" shows the enter-amount toast, "abc" fails parsing and shows the
                // same toast, "0.5" parses below 1 and shows the minimum-1 toast, and "20" passes
                // both checks and recharges 20.0.
                if(money == null || money.length() == 0){
                    ToastUtils.showShort(this,"请输入充值金额");
                }else{
                    try {
                        Double.parseDouble(money);
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort(this,"请输入充值金额");
                        // Leaving the switch here means no recharge is attempted for text that
                        // does not parse as a number.
                        break;
                    }
                    if(Double.parseDouble(money)<1){
                        ToastUtils.showShort(this,"最低充值1元");
                    }else {
                        payProcess.recharge(this,2,Double.parseDouble(money));
                    }
                }
                break;
        }
    }

}
