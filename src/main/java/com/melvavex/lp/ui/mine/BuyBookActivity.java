/*
 * Shows one notice text, which is fetched from a dictionary through BuyService by a key that
 * depends on the launch extras, and renders it as rich text. initView sets the title and sends the
 * request. The success callback writes the returned value into contentTv.
 */
package com.melvavex.lp.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.core.richtext.RichText;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.BorrowTermMoneyBean;
import com.melvavex.lp.services.BuyService;
import com.melvavex.resources.RedirectUtils;

public class BuyBookActivity extends BaseAppCompatActivity {

    @Bind(R.id.return_ib)
    ImageButton returnIb;

    @Bind(R.id.subject_tv)
    TextView subjectTv;

    @Bind(R.id.content_tv)
    TextView contentTv;

    @Bind(R.id.activity_buy_book)
    LinearLayout activityBuyBook;

    private boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_book);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Bundle bundle=this.getIntent().getExtras();
        // With no extras the purchase notice is loaded. With extras, a non-empty "jimai" loads the
        // consignment notice, and failing that a non-empty "preSell" loads the presale agreement.
        if(bundle!=null){
           flag= bundle.getBoolean("flag");
            String jimai=bundle.getString("jimai");
            String preSell=bundle.getString("preSell");
            if(!TextUtils.isEmpty(jimai)){
                subjectTv.setText("寄卖须知");
                buyService.requestQueryDictionaryByKey(BuyBookActivity.this,"ypjmxz");
            }else if(!TextUtils.isEmpty(preSell)){
                subjectTv.setText("预售协议");
                buyService.requestQueryDictionaryByKey(BuyBookActivity.this,"ypysxy");
            }
        }else {
            subjectTv.setText("购买须知");
            buyService.requestQueryDictionaryByKey(BuyBookActivity.this,"ypgmxz");
        }


    }

    BuyService buyService=new BuyService(){
        @Override
        protected void onRequestQueryDictionaryByKeySuccessful(BorrowTermMoneyBean resultBean) {
            super.onRequestQueryDictionaryByKeySuccessful(resultBean);
            // The returned value is rendered into contentTv as rich text, loaded asynchronously,
            // with clickable text and no handlers for image taps or long presses.
            RichText.from(resultBean.getValue())
                    .autoFix(true)
                    .async(true)
                    .clickable(true)
                    .type(0)
                    .imageClick(null)
                    .imageLongClick(null)
                    .into(contentTv);
        }
    };

    @OnClick(R.id.return_ib)
    public void onClick() {
        RedirectUtils.finishActivity(BuyBookActivity.this);
    }
}
