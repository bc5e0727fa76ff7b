/*
 * Shows a screen titled "新人福利" whose only behaviour is closing itself from the title bar's back
 * icon. setContentView must run before ButterKnife.bind so the bound ids exist.
 */
package com.melvavex.lp.ui.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseActivity;
import com.melvavex.lp.R;
import com.melvavex.resources.RedirectUtils;

public class WelfareActivity extends BaseActivity {

    @Bind(R.id.common_title_bar_back_iv)
    ImageView commonTitleBarBackIv;
    @Bind(R.id.common_title_bar_title_tv)
    TextView commonTitleBarTitleTv;
    @Bind(R.id.common_title_bar_right_tv)
    TextView commonTitleBarRightTv;
    @Bind(R.id.activity_welfare)
    LinearLayout activityWelfare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        commonTitleBarTitleTv.setText("新人福利");
    }

    /**
     * This handler is bound only to the back icon, so it needs no view id check.
     */
    @OnClick(R.id.common_title_bar_back_iv)
    public void onClick() {
        RedirectUtils.finishActivity(this);
    }
}
