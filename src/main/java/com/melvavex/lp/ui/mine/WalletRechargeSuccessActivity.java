/*
 * Shows the outcome of a recharge or a withdrawal. onCreate reads the "type" string extra before
 * initView, which sets the title, headline and amount label and shows the hint line only when type
 * is not "cz".
 */
package com.melvavex.lp.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.lp.R;
import com.melvavex.resources.RedirectUtils;

//充值/提现成功界面
public class WalletRechargeSuccessActivity extends BaseAppCompatActivity {


    @Bind(R.id.subject_tv)
    TextView subject_tv;
    @Bind(R.id.wrsv_success_text)
    TextView wrsv_success_text;
    @Bind(R.id.wrsv_success_hint_text)
    TextView wrsv_success_hint_text;
    @Bind(R.id.wrsv_money_text)
    TextView wrsv_money_text;


    /**
     * Overwritten in onCreate by the intent extra; any string other than "cz" selects the
     * withdrawal texts.
     */
    private String type = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_recharge_success_view);
        ButterKnife.bind(this);
        // Read before initView, which branches on it.
        type = getIntent().getStringExtra("type");
        initView();
    }

    private void initView(){


        if(type.equals("cz")){
            subject_tv.setText("充值");
            wrsv_success_text.setText("充值成功");
            // GONE rather than INVISIBLE, so the hint takes no space in the recharge layout.
            wrsv_success_hint_text.setVisibility(View.GONE);
            wrsv_money_text.setText("充值金额");
        }else {
            subject_tv.setText("提现");
            wrsv_success_text.setText("提现成功");
            wrsv_success_hint_text.setVisibility(View.VISIBLE);
            wrsv_money_text.setText("提现金额");
        }



    }

    @OnClick({R.id.return_ib, R.id.submit_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_ib:
                RedirectUtils.finishActivity(this);
                break;

        }
    }


}
