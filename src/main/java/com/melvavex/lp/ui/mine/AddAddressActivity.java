/*
 * Presents a form for a new delivery address, titles the bar "新增收货地址" and labels its right text
 * "保存". The only click with an effect is the back icon, which closes the screen.
 */
package com.melvavex.lp.ui.mine;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.lp.R;

public class AddAddressActivity extends AppCompatActivity {

    @Bind(R.id.register_phone_tv)
    TextView registerPhoneTv;
    @Bind(R.id.addressee_edit_view)
    EditText addresseeEditView;
    @Bind(R.id.address_phone_tv)
    TextView addressPhoneTv;
    @Bind(R.id.phone_edit_view)
    EditText phoneEditView;
    @Bind(R.id.address_area_tv)
    TextView addressAreaTv;
    @Bind(R.id.detail_address_tv)
    TextView detailAddressTv;
    @Bind(R.id.detailAddress_edit_view)
    EditText detailAddressEditView;
    @Bind(R.id.activity_add_address)
    LinearLayout activityAddAddress;
    @Bind(R.id.common_title_bar_back_iv)
    ImageView commonTitleBarBackIv;
    @Bind(R.id.common_title_bar_title_tv)
    TextView commonTitleBarTitleTv;
    @Bind(R.id.common_title_bar_right_tv)
    TextView commonTitleBarRightTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * This runs after ButterKnife.bind, which is what makes the title views non-null here.
     */
    private void initView() {
        commonTitleBarTitleTv.setText("新增收货地址");
        commonTitleBarRightTv.setText("保存");
    }


    /**
     * Both title bar views are bound to this handler, but the switch has a case only for the back
     * icon. A tap on "保存" matches no case and returns without effect.
     */
    @OnClick({R.id.common_title_bar_right_tv, R.id.common_title_bar_back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_title_bar_back_iv:
                this.finish();  // 关闭Activity
                break;
        }
    }
}
