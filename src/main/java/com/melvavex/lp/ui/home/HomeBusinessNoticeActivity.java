/*
 * Shows a notice screen: onCreate binds the title bar and text view, then initView sets the title,
 * wires the back button and asks NursingService for the dictionary value under
 * BUSINESS_NOTICE_KEY. The answer returns through the service's success callback, which renders
 * the value as rich text into businessNoticeText. The views must be bound before the request is
 * made, because the callback writes to businessNoticeText.
 */
package com.melvavex.lp.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.core.richtext.RichText;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.QueryDictionaryByKeyBean;
import com.melvavex.lp.services.NursingService;
import com.melvavex.resources.RedirectUtils;

/**
 * The trading notice of the home shortcut: the notice text is fetched from the dictionary by key
 * and shown as rich text, like the other notice screens.
 */
public class HomeBusinessNoticeActivity extends BaseAppCompatActivity {

    /**
     * Dictionary key of the notice. No trading-notice key of its own is known, so this is the
     * purchase notice's key (购买须知), the notice buyers read before paying.
     */
    private static final String BUSINESS_NOTICE_KEY = "ypgmxz";

    private ImageButton returnIb;
    private TextView subjectTv;
    private TextView businessNoticeText;

    /**
     * An anonymous subclass, so the results come back through the overridden callbacks rather than
     * a listener.
     */
    private NursingService nursingService = new NursingService() {
        @Override
        protected void onRequestQueryDictionaryByKeySuccessful(QueryDictionaryByKeyBean queryDictionaryByKeyBean) {
            // Text is set only on success, so a failed request leaves the view empty.
            RichText.from(queryDictionaryByKeyBean.getValue())
                    .autoFix(true)
                    .async(true)
                    .clickable(true)
                    .type(0)
                    .imageClick(null)
                    .imageLongClick(null)
                    .into(businessNoticeText);
        }

        // Left empty: the screen shows no loading state, so there is nothing to hide when a
        // request ends.
        @Override
        protected void onRequestCompleted() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_business_notice_activity);
        returnIb = (ImageButton) findViewById(R.id.return_ib);
        subjectTv = (TextView) findViewById(R.id.subject_tv);
        businessNoticeText = (TextView) findViewById(R.id.business_notice_text);
        // Runs after every findViewById, so the callback never sees a null text view.
        initView();
    }

    private void initView() {
        // The title comes from a string resource, not from the server.
        subjectTv.setText(getString(R.string.trading_instructions));
        returnIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the screen through RedirectUtils, the same way the other screens do.
                RedirectUtils.finishActivity(HomeBusinessNoticeActivity.this);
            }
        });
        // Issued once per onCreate; a rotation that recreates the activity fetches the notice
        // again.
        nursingService.requestQueryDictionaryByKey(this, BUSINESS_NOTICE_KEY);
    }
}
