/*
 * Loads one consignment's details by the "id" extra and fills the screen through
 * MyConsignmentDetailsActivity's static helpers, reusing that activity's layout. initView runs
 * right after setContentView because it looks up a view in that layout, and the request is sent
 * last, after the back listener is in place. A missing extra leaves commodityId at 0, and 0 is
 * still requested.
 */
package com.melvavex.lp.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.MyConsignmentDetailsBean;
import com.melvavex.lp.services.MineService;
import com.melvavex.resources.RedirectUtils;

/**
 * 我的寄卖2: the consignment detail for a status-10 (等待鱼排审核) row of MyConsignmentListFragment ("id" extra):
 * the same screen as MyConsignmentDetailsActivity, filled from getMyConsignmentDetails; back closes it.
 */
public class MyConsignmentDetailTwoActivity extends BaseAppCompatActivity {

    private int commodityId;

    private MineService mineService = new MineService() {
        @Override
        protected void onRequestMyConsignmentDetailsSuccessful(MyConsignmentDetailsBean commodityDetailBean) {
            MyConsignmentDetailsActivity.showConsignment(MyConsignmentDetailTwoActivity.this, commodityDetailBean);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_consignment_details);
        MyConsignmentDetailsActivity.initView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            commodityId = bundle.getInt("id", 0);
        }
        // Unlike MyConsignmentDetailsActivity, back here always just finishes, because no message
        // extra is read.
        findViewById(R.id.return_ib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectUtils.finishActivity(MyConsignmentDetailTwoActivity.this);
            }
        });
        mineService.getMyConsignmentDetails(this, commodityId);
    }
}
