/*
 * Shows a static welfare screen. It sets the title on the layout's subject_tv and makes the
 * return_ib back button visible, where a tap finishes the activity through RedirectUtils; no data
 * is loaded.
 */
package com.melvavex.lp.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.lp.R;
import com.melvavex.resources.RedirectUtils;

public class NewHandWelfareActivity extends BaseAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_hand_welfare);
        initView();
    }

    private void initView() {
        TextView subject_tv= (TextView) findViewById(R.id.subject_tv);
        ImageButton return_ib= (ImageButton) findViewById(R.id.return_ib);
        subject_tv.setText("新手福利");
        // Sets the back button visible in code, which overrides whatever visibility the layout
        // gives return_ib.
        return_ib.setVisibility(View.VISIBLE);
        return_ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectUtils.finishActivity(NewHandWelfareActivity.this);
            }
        });

    }

}
