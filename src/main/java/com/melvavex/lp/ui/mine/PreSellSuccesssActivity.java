/*
 * Confirmation screen shown after a presale, offering three exits. An "id" string is read from the
 * launching intent in onCreate. The look button parses that id and opens the wallet detail screen
 * with it. The back button posts an IndexEvent and returns to Main, and the return button opens
 * BorrowActivity.
 */
package com.melvavex.lp.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.IndexEvent;
import com.melvavex.lp.ui.Main;
import com.melvavex.lp.ui.home.BorrowActivity;
import com.melvavex.resources.RedirectUtils;

import de.greenrobot.event.EventBus;

public class PreSellSuccesssActivity extends BaseAppCompatActivity {
    @Bind(R.id.return_ib)
    ImageButton returnIb;
    @Bind(R.id.subject_tv)
    TextView subjectTv;
    @Bind(R.id.pay_success_look)
    TextView paySuccessLook;
    @Bind(R.id.pay_success_back)
    TextView paySuccessBack;
    /**
     * Raw id from the intent extras; it stays null when the intent carries no extras.
     */
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_sell_successs);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Sets the title text, then keeps the id for the look button.
        subjectTv.setText("预售确认");
        Bundle bunlde =  this.getIntent().getExtras();
        if(bunlde!=null) {
             id = bunlde.getString("id");
        }
    }

    @OnClick({R.id.pay_success_look,R.id.pay_success_back,R.id.return_ib})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_success_look:
                Bundle bunlde = new Bundle();
                // Integer.parseInt needs id to be a decimal integer string; a null or non-numeric
                // id throws here. The flag passed as true goes with it to
                // MyWalletYsIdentyDetailActivity.
                bunlde.putInt("id", Integer.parseInt(id));
                bunlde.putBoolean("flag", true);
                RedirectUtils.startActivity(PreSellSuccesssActivity.this, MyWalletYsIdentyDetailActivity.class,bunlde);
                break;
            case R.id.pay_success_back:
                IndexEvent indexEvent = new IndexEvent();
                // The event is posted before Main starts so subscribers receive index value 3
                // together with the navigation.
                indexEvent.setIndexThree(3);
                EventBus.getDefault().post(indexEvent);
                RedirectUtils.startActivity(PreSellSuccesssActivity.this, Main.class);
                break;
            case R.id.return_ib:
                // Opens BorrowActivity as a new start rather than finishing this screen.
                RedirectUtils.startActivity(PreSellSuccesssActivity.this, BorrowActivity.class);
                break;
        }
    }
}
