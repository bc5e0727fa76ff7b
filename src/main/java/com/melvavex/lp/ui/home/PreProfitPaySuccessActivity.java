/*
 * Shows a payment confirmation screen built from two intent extras, latestDate and interest, and
 * returns to Main when the submit view is tapped. onCreate must set the layout and bind the views
 * before initView, which reads the extras and fills the texts.
 */
package com.melvavex.lp.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseActivity;
import com.melvavex.core.enums.DateFormatEnum;
import com.melvavex.core.utils.DateUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.IndexEvent;
import com.melvavex.lp.ui.Main;
import com.melvavex.resources.RedirectUtils;

import de.greenrobot.event.EventBus;

public class PreProfitPaySuccessActivity extends BaseActivity {

	@Bind(R.id.return_ib)
	ImageButton returnIb;
	@Bind(R.id.subject_tv)
	TextView subjectTv;
	@Bind(R.id.wrsv_success_text)
	TextView wrsvSuccessText;
	@Bind(R.id.wrsv_money_text)
	TextView wrsvMoneyText;
	@Bind(R.id.pppsv_pay_time)
	TextView pppsvPayTime;
	@Bind(R.id.pppsv_pay_layout)
	RelativeLayout pppsvPayLayout;
	@Bind(R.id.pppsv_pay_money)
	TextView pppsvPayMoney;
	@Bind(R.id.my_wallet_pay_layout)
	RelativeLayout myWalletPayLayout;
	@Bind(R.id.pppsv_pay_submit)
	TextView pppsvPaySubmit;

	private String latestDate = "";
	private String interest = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pre_profit_pay_success_view);
		ButterKnife.bind(this);

		initView();
	}
	private void initView(){
		latestDate = getIntent().getStringExtra("latestDate");
		interest = getIntent().getStringExtra("interest");
		// The back button is hidden, and the title is set in code rather than in the layout.
		returnIb.setVisibility(View.GONE);
		subjectTv.setText("支付信息");
		// latestDate must parse as a decimal long, because a missing or non-numeric extra makes
		// Long.parseLong throw inside onCreate. The value is then formatted with the YYYYMMDD
		// pattern.
		pppsvPayTime.setText(DateUtils.getDate(DateFormatEnum.YYYYMMDD,Long.parseLong(latestDate)));
		pppsvPayMoney.setText("￥"+interest);
	}

	@OnClick({ R.id.return_ib, R.id.pppsv_pay_submit })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.pppsv_pay_submit:
			IndexEvent indexEvent = new IndexEvent();
			indexEvent.setIndexOne(1);
			// Posted before Main starts, so only subscribers registered at that moment get it.
			// post is not sticky, so a receiver created afterwards never sees it. Only
			// pppsv_pay_submit has a case here, and other ids do nothing.
			EventBus.getDefault().post(indexEvent);
			RedirectUtils.startActivity(this, Main.class);
			break;
		}
	}

}
