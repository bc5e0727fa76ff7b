/*
 * Shows a successful payment: onCreate binds the views, initView reads the extras and wires one
 * shared click listener to all three buttons, and then a "PaySuccess" string is posted on the
 * default EventBus. The nursing flag set in initView decides which order list, and which tab,
 * "查看订单" opens. Every button path ends by finishing this screen, so it never stays under the
 * screen it opens.
 */
package com.melvavex.lp.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.lp.R;
import com.melvavex.lp.ui.Main;
import com.melvavex.lp.ui.mine.MyAllOrderActivity;
import com.melvavex.lp.ui.mine.MyNursingActivity;
import com.melvavex.resources.RedirectUtils;

import de.greenrobot.event.EventBus;

/**
 * Shown after an order was paid from the balance. Extras: "id" the trade number shown on the
 * screen, "nursing" present for a nursing order. On opening it posts "PaySuccess", which closes
 * the pay screen and the commodity screens behind it. "查看订单" opens the order list on the tab
 * the paid order moves to; "返回首页" goes back to Main.
 */
public class PaySuccessActivity extends BaseAppCompatActivity {

    private ImageButton returnIb;
    private TextView subjectTv;
    private TextView paySuccessOrderNumberTv;
    private TextView paySuccessLookOrderTv;
    private TextView paySuccessBackHomeTv;

    /**
     * Set once in initView from the intent and read only by the click listener.
     */
    private boolean nursing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_success_activity);
        returnIb = (ImageButton) findViewById(R.id.return_ib);
        subjectTv = (TextView) findViewById(R.id.subject_tv);
        paySuccessOrderNumberTv = (TextView) findViewById(R.id.pay_success_order_number_tv);
        paySuccessLookOrderTv = (TextView) findViewById(R.id.pay_success_look_order_tv);
        paySuccessBackHomeTv = (TextView) findViewById(R.id.pay_success_back_home_tv);
        initView();
        // Posted after the views are set up; subscribers receive it as a plain String event, so
        // they tell it apart by comparing the text.
        EventBus.getDefault().post("PaySuccess");
    }

    private void initView() {
        String tradeNo = getIntent().getStringExtra("id");
        // Any non-empty value marks a nursing order; a missing or empty extra means a normal
        // purchase.
        nursing = !TextUtils.isEmpty(getIntent().getStringExtra("nursing"));

        subjectTv.setText("支付成功");
        // A missing trade number leaves just the label, not "null".
        paySuccessOrderNumberTv.setText("交易编号：" + (tradeNo == null ? "" : tradeNo));
        returnIb.setOnClickListener(clickListener);
        paySuccessLookOrderTv.setOnClickListener(clickListener);
        paySuccessBackHomeTv.setOnClickListener(clickListener);
    }

    /**
     * One listener serves all three buttons and branches on the view id; any other id does
     * nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pay_success_look_order_tv:
                    // Carries only the tab index; the order screens read it under "TAB_INDEX".
                    Bundle bundle = new Bundle();
                    if (nursing) {
                        // A paid nursing order waits for the buyer to send the goods (tab 1).
                        bundle.putInt("TAB_INDEX", 1);
                        RedirectUtils.startActivity(PaySuccessActivity.this, MyNursingActivity.class, bundle);
                    } else {
                        // A paid purchase waits for the seller to send it (tab 2).
                        bundle.putInt("TAB_INDEX", 2);
                        RedirectUtils.startActivity(PaySuccessActivity.this, MyAllOrderActivity.class, bundle);
                    }
                    // Finished after the next screen starts, so back from the order list does not
                    // return here.
                    RedirectUtils.finishActivity(PaySuccessActivity.this);
                    break;
                case R.id.pay_success_back_home_tv:
                    // Starts Main and closes this screen; whether the screens in between stay
                    // depends on RedirectUtils and Main's launch settings.
                    RedirectUtils.startActivity(PaySuccessActivity.this, Main.class);
                    RedirectUtils.finishActivity(PaySuccessActivity.this);
                    break;
                case R.id.return_ib:
                    // Just closes this screen and returns to whatever is below it.
                    RedirectUtils.finishActivity(PaySuccessActivity.this);
                    break;
            }
        }
    };
}
