/*
 * Runs phone-number registration: the user requests a verification code, enters it with a
 * password, and on success the returned account is cached, posted on the EventBus and the app
 * moves on to Main. onCreate binds the views, and initView attaches the checkbox, phone-length and
 * countdown behaviour. Clicks come through onClick, which validates input and calls YuPaiService.
 * The service callbacks link the steps: a successful code send sets hasGetVerifyCode and starts
 * the 60-second countdown, and CheckDataLeagel refuses to register until that flag is set.
 */
package com.melvavex.lp.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseActivity;
import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.SharedPrefUtils;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.loginAndReg.RegBean;
import com.melvavex.lp.caches.UserCacheInfo;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.services.YuPaiService;
import com.melvavex.resources.RedirectUtils;

import de.greenrobot.event.EventBus;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    @Bind(R.id.register_back_btn)
    ImageButton registerBackBtn;
    @Bind(R.id.register_login_tv)
    TextView registerLoginTv;
    @Bind(R.id.register_phone_tv)
    TextView registerPhoneTv;
    @Bind(R.id.register_phone_edit_view)
    EditText registerPhoneEditView;
    @Bind(R.id.register_code_tv)
    TextView registerCodeTv;
    @Bind(R.id.register_code_request_btn)
    Button registerCodeRequestBtn;
    @Bind(R.id.register_code_edit_view)
    EditText registerCodeEditView;
    @Bind(R.id.register_password_edit_view)
    EditText registerPasswordEditView;
    @Bind(R.id.register_protocol_check)
    CheckBox registerProtocolCheck;
    @Bind(R.id.register_protocol_tv)
    TextView registerProtocolTv;
    @Bind(R.id.register_register_btn)
    Button registerRegisterBtn;

    /**
     * Set only by a successful code send and never cleared, so one successful request unlocks
     * registration for the rest of this activity's life.
     */
    private boolean hasGetVerifyCode = false;
    private boolean isSelect = true;
    /**
     * Created in initView; the send-code callback starts it, so it must exist before any code
     * request can succeed.
     */
    private CountDownTimer countDownTimer;
    private YuPaiService yuPaiService = new YuPaiService() {
        @Override
        protected void onRequestCompleted() {
            super.onRequestCompleted();
        }

        @Override
        protected void onRegisterSuccessful(RegBean regBean) {
            // Clears any earlier cached session before filling the user record with the userId,
            // username, litpic and token returned by registration, plus the current time.
            UserDataCache.clearCacheUserInfo();
            UserCacheInfo info = UserDataCache.getCacheUserInfo();
            info.setUserId(regBean.getUserId());
            info.setUsername(regBean.getUsername());
            info.setLitpic(regBean.getLitpic());
            info.setToken(regBean.getToken());
            Logger.L.info("aaaa" + this.getClass().getName());
            info.setCuttentTime(System.currentTimeMillis());
            UserDataCache.setCacheUserInfo(info);
            EventBus.getDefault().post(info);// 发送登录信息
            // Writes false under the same key SplashActivity reads at startup, as the guide's last
            // page does, so the next start opens Main and not the guide.
            SharedPrefUtils.setPrefBoolean(RegisterActivity.this, "864463844", false);
            RedirectUtils.startActivity(RegisterActivity.this, Main.class);
            RedirectUtils.finishActivity(RegisterActivity.this);
        }

        @Override
        protected void onSendCodeSuccessful(BaseBean resultBean) {
            hasGetVerifyCode = true;
            countDownTimer.start();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_view);
        // Binding must follow setContentView, since the views are looked up in that layout, and
        // come before initView, which uses them.
        ButterKnife.bind(this);
        this.initView();
    }

    private void initView() {
        // The checkbox drives only the register button's background: red selector when checked,
        // grey shape when not.
        registerProtocolCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (registerProtocolCheck.isChecked()) {
                    registerRegisterBtn.setBackgroundResource(R.drawable.red_bg_selector);
                } else {
                    registerRegisterBtn.setBackgroundResource(R.drawable.grey_shape);
                }
            }
        });
        registerPhoneEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Turns the code button red once the text is exactly 11 characters, the length
                // both validation paths require; the grey set on the next code-request click is
                // what changes it back.
                if (s.length() == 11) {
                    registerCodeRequestBtn.setBackgroundColor(Color.parseColor("#ff503d"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs 60 seconds with a tick every second; each tick keeps the button disabled and shows
        // whole seconds left, e.g. 42700 ms remaining shows 42秒 because the division truncates.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                registerCodeRequestBtn.setEnabled(false);
                registerCodeRequestBtn.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // When the count ends, the button is enabled again with the resend label.
                registerCodeRequestBtn.setEnabled(true);
                registerCodeRequestBtn.setText(getString(R.string.register_send_code_again));
            }
        };
    }

    @OnClick({R.id.register_back_btn, R.id.register_code_request_btn, R.id.register_register_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_back_btn:
                RedirectUtils.finishActivity(this);
                break;
            case R.id.register_code_request_btn:
                // The button goes grey before the checks, so it stays grey even when the number is
                // rejected.
                registerCodeRequestBtn.setBackgroundColor(Color.parseColor("#cccccc"));
                String phoneStr = registerPhoneEditView.getText().toString();
                if (TextUtils.isEmpty(phoneStr)) {
                    ToastUtils.showShort(this, getString(R.string.register_input_phone_tip));
                    return;
                }
                if (phoneStr.length() != 11) {
                    ToastUtils.showShort(this, getString(R.string.register_phone_uncorrect_tip));
                    return;
                }
                // The number is cached as the account as soon as the request is sent, before its
                // outcome is known.
                yuPaiService.sendVerifyCode(this, phoneStr);
                UserDataCache.setCacheAccount(phoneStr);
                break;
            case R.id.register_register_btn:
                String phoneNoString = registerPhoneEditView.getText().toString();
                String verifyCodeString = registerCodeEditView.getText().toString();
                String pwordString = registerPasswordEditView.getText().toString();
                // Registration is sent only when every check passes, and the account is cached
                // first, again before any reply.
                if (CheckDataLeagel(phoneNoString, verifyCodeString, pwordString)) {
                    UserDataCache.setCacheAccount(phoneNoString);
                    yuPaiService.register(this, phoneNoString, verifyCodeString, pwordString, 2);
                }
                break;
        }
    }

    /**
     * Checks in a fixed order and reports only the first failure with a toast: empty phone, no
     * code sent yet, empty code, empty password, then phone length. For example, a 10-digit number
     * with a code already sent and both fields filled passes the first four checks and fails on
     * length.
     */
    private boolean CheckDataLeagel(String phoneNoString, String verifyCodeString, String pwordString) {
        if (TextUtils.isEmpty(phoneNoString)) {
            ToastUtils.showShort(this, getString(R.string.register_input_phone_tip));
            return false;
        }
        if (!hasGetVerifyCode) {
            ToastUtils.showShort(this, getString(R.string.register_input_code_not_requested));
            return false;
        }
        if (TextUtils.isEmpty(verifyCodeString)) {
            ToastUtils.showShort(this, getString(R.string.register_input_code_tip));
            return false;
        }
        if (TextUtils.isEmpty(pwordString)) {
            ToastUtils.showShort(this, getString(R.string.register_input_password_tip));
            return false;
        }
        if (phoneNoString.length() != 11) {
            ToastUtils.showShort(this, getString(R.string.register_phone_uncorrect_tip));
            return false;
        }
        return true;
    }
}
