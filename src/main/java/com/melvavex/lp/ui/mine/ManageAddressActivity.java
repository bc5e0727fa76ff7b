/*
 * Screen for managing shipping addresses. It inflates its layout, lets ButterKnife fill the
 * annotated view fields, then sets the title text and puts the add icon on the right title slot. A
 * tap on the back image closes the screen.
 */
package com.melvavex.lp.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.lp.R;
import com.melvavex.resources.xlistview.XRefreshListView;

public class ManageAddressActivity extends BaseAppCompatActivity {

    @Bind(R.id.common_title_bar_back_iv)
    ImageView commonTitleBarBackIv;
    @Bind(R.id.common_title_bar_title_tv)
    TextView commonTitleBarTitleTv;
    @Bind(R.id.common_title_bar_right_tv)
    TextView commonTitleBarRightTv;
    @Bind(R.id.address_xlist)
    XRefreshListView addressXlist;
    @Bind(R.id.favorite_none_layout)
    LinearLayout favoriteNoneLayout;
    @Bind(R.id.activity_manage_address)
    LinearLayout activityManageAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_address);
        // ButterKnife.bind must follow setContentView, because binding looks the annotated IDs up
        // in the content view. initView then relies on the bound fields being non-null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The title reads "manage shipping addresses".
        commonTitleBarTitleTv.setText("管理收货地址");
        commonTitleBarRightTv.setBackgroundResource(R.drawable.add);
    }


    /**
     * Both IDs get debounced listeners from the binder, and the switch picks the action from the
     * ID of the clicked view.
     */
    @OnClick({R.id.common_title_bar_back_iv, R.id.common_title_bar_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回按钮
            case R.id.common_title_bar_back_iv :
                this.finish();
                break;
            case R.id.common_title_bar_right_tv :

                break;

        }
    }
}
