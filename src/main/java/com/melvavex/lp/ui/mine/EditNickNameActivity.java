/*
 * Lets the user change their nickname. The nickName extra prefills the field, and confirming sends
 * the text through MineService. The success callback stores the name in the user cache, returns it
 * under nickName with YuPaiConstants.EditNickNameSaveCode and closes the screen. The return button
 * closes the screen without setting a result.
 */
package com.melvavex.lp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.caches.UserCacheInfo;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.widgets.ClearEditText;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.lp.YuPaiConstants;

/**
 * 编辑昵称
 */
public class EditNickNameActivity extends BaseAppCompatActivity {

    @Bind(R.id.cancel_tv)
    TextView cancelTv;
    @Bind(R.id.return_ib)
    ImageButton returnIb;
    @Bind(R.id.subject_tv)
    TextView subjectTv;
    @Bind(R.id.submit_tv)
    TextView submitTv;
    @Bind(R.id.submit_ib)
    ImageButton submitIb;
    @Bind(R.id.head_split_line_v)
    View headSplitLineV;
    @Bind(R.id.edit_nick_name_edit_text)
    ClearEditText editNickNameEditText;

    /**
     * Holds only the value received in the intent; the name that is saved is read from the edit
     * field, not from here.
     */
    private String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nick_name);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // On this screen the shared title bar shows a return icon in place of the cancel label.
        cancelTv.setVisibility(View.GONE);
        returnIb.setVisibility(View.VISIBLE);
        subjectTv.setText("修改昵称");
        submitTv.setText(R.string.confirm_text);
        nickName = getIntent().getStringExtra("nickName");
        if (!TextUtils.isEmpty(nickName)){
            editNickNameEditText.setText(nickName);
        }
    }

    @OnClick(R.id.return_ib)
    public void onReturnClick() {
        RedirectUtils.finishActivity(this);
    }

    /**
     * 确认
     */
    @OnClick(R.id.submit_tv)
    public void onConfirmClick() {
        // Only an empty field is refused; text made only of spaces is sent unchanged.
        if (editNickNameEditText.getText().length() > 0){
            mineService.getUpfileUserInfo(this,editNickNameEditText.getText().toString());
        }
        else {
            ToastUtils.showShort(this,"请输入昵称");
        }

    }

    MineService mineService = new MineService() {
        @Override
        protected void onRequestUpfileUserInfoSuccessful(BaseBean baseBean) {
            super.onRequestUpfileUserInfoSuccessful(baseBean);
            // Shows the message text carried in the response.
            ToastUtils.showShort(EditNickNameActivity.this,baseBean.getRmg().toString());
            // The field is read again at this point, so whatever it holds when the response
            // arrives is what gets cached and returned, which may differ from the text that was
            // sent.
            String nickName=editNickNameEditText.getText().toString();
            if(!TextUtils.isEmpty(nickName)){
                // Changes the cached user object and writes it back through
                // UserDataCache.setCacheUserInfo.
                UserCacheInfo  userCacheInfo=UserDataCache.getCacheUserInfo();
                userCacheInfo.setNickname(nickName);
                UserDataCache.setCacheUserInfo(userCacheInfo);
            }
            Intent dataIntent = new Intent();
            dataIntent.putExtra("nickName",editNickNameEditText.getText().toString());
            // The result code is YuPaiConstants.EditNickNameSaveCode, which the caller must check
            // for.
            setResult(YuPaiConstants.EditNickNameSaveCode,dataIntent);
            finish();

        }
    };
}
