/*
 * Displays a result screen titled from the consign_result_title string and offers two ways out.
 * Back closes this activity. Confirm passes Main.class to RedirectUtils.startActivity to move on.
 */
package com.melvavex.lp.ui;

import android.os.Bundle;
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

public class ConsignResultActivity extends BaseAppCompatActivity {

    @Bind(R.id.common_title_bar_back_iv)
    ImageView commonTitleBarBackIv;
    @Bind(R.id.common_title_bar_title_tv)
    TextView commonTitleBarTitleTv;
    /**
     * Bound from the layout but not read or changed anywhere in this class.
     */
    @Bind(R.id.consign_result_contact_layout)
    LinearLayout consignResultContactLayout;
    @Bind(R.id.consign_result_confirm_btn)
    Button consignResultConfirmBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consign_result_layout);
        // Binding must happen before initView, which writes to the title view.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        commonTitleBarTitleTv.setText(getString(R.string.consign_result_title));
    }

    @OnClick(R.id.common_title_bar_back_iv)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.consign_result_confirm_btn)
    public void onConfirmClick() {
        // The activity itself is not finished here, only the next screen is requested.
        RedirectUtils.startActivity(this, Main.class);
    }
}
