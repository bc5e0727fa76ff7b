/*
 * Shows a fixed tips screen with a title, content and one button that closes the screen. Views are
 * bound by ButterKnife after the layout is set.
 */
package com.melvavex.lp.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseActivity;
import com.melvavex.lp.R;
import com.melvavex.lp.services.BuyService;
import com.melvavex.resources.RedirectUtils;

public class BuyTipsActivity extends BaseActivity
{
    private BuyService buyService = new BuyService()
    {
    };
    @Bind(R.id.buy_tips_title)
    TextView buyTipsTitle;
    @Bind(R.id.buy_tips_content)
    TextView buyTipsContent;
    @Bind(R.id.buy_tips_button)
    Button buyTipsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_tips);
        // Binding must follow setContentView, or the required views cannot be found and binding
        // fails.
        ButterKnife.bind(this);

        initView();
    }

    private void initView()
    {

    }

    @OnClick(R.id.buy_tips_button)
    public void onClick()
    {
        // The button only closes this screen through RedirectUtils; nothing is passed back.
        RedirectUtils.finishActivity(this);
    }
}
