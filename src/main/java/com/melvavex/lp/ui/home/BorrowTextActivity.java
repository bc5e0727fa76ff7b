/*
 * Displays a text page whose content comes from a dictionary lookup. initView sets the title and
 * requests the value by key through NursingService. The success callback renders that value as
 * rich text into borrowText, with async, autoFix and clickable enabled and no image click
 * handlers.
 */
package com.melvavex.lp.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseActivity;
import com.melvavex.core.richtext.RichText;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.QueryDictionaryByKeyBean;
import com.melvavex.lp.services.NursingService;
import com.melvavex.resources.RedirectUtils;

public class BorrowTextActivity extends BaseActivity {

    @Bind(R.id.return_ib)
    ImageButton returnIb;
    @Bind(R.id.subject_tv)
    TextView subjectTv;
    @Bind(R.id.borrow_text)
    TextView borrowText;
    
    private NursingService nursingService = new NursingService() {
        @Override
        protected void onRequestQueryDictionaryByKeySuccessful(QueryDictionaryByKeyBean queryDictionaryByKeyBean){
            // Nothing is rendered until a successful response arrives; the completion callback
            // below does nothing, so borrowText keeps its layout content otherwise.
            RichText.from(queryDictionaryByKeyBean.getValue())
                    .autoFix(true)
                    .async(true)
                    .clickable(true)
                    .type(0)
                    .imageClick(null)
                    .imageLongClick(null)
                    .into(borrowText);
        }
        @Override
        protected void onRequestCompleted(){

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.borrow_text_view);
        // The views must be bound before initView sets the title.
        ButterKnife.bind(this);
        initView();
    }
    private void initView(){
        subjectTv.setText("预售须知");
        nursingService.requestQueryDictionaryByKey(this,"ypysgxz");
    }

    @OnClick(R.id.return_ib)
    public void onClick(View view){
        switch (view.getId()){
             case R.id.return_ib:
                // Closes the screen through RedirectUtils, as the address screens do.
                RedirectUtils.finishActivity(this);
                 break;
         }
    }
}
