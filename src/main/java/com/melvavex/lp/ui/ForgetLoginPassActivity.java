/*
 * Lets a user reset the login password using a phone number, an SMS verification code and a new
 * password. Tapping the request button validates the number, asks YuPaiService to send a code and
 * caches the number. The service's success callback then sets hasGetVerifyCode and starts a
 * 60-second countdown that disables the button. Tapping submit runs CheckDataLeagel, and if it
 * passes the service is asked to reset the password; that success callback shows the server
 * message and closes the screen. The text watchers only change button backgrounds and do not
 * enable or disable anything.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.services.YuPaiService;
import com.melvavex.resources.RedirectUtils;

public class ForgetLoginPassActivity extends BaseAppCompatActivity {
    @Bind(R.id.register_back_btn)
    ImageButton registerBackBtn;
    @Bind(R.id.pay_title_tv)
    TextView payTitleTv;
    @Bind(R.id.register_phone_edit_view)
    EditText registerPhoneEditView;
    //请求验证码
    @Bind(R.id.register_code_request_btn)
    Button registerCodeRequestBtn;
    @Bind(R.id.register_code_edit_view)
    EditText registerCodeEditView;
    @Bind(R.id.register_password_edit_view)
    EditText registerPasswordEditView;
    @Bind(R.id.register_register_btn)
    TextView registerRegisterBtn;

    /**
     * Set only by the send-code success callback and never reset. Once a code has been sent, the
     * submit check stops asking for one, even after the countdown ends.
     */
    private boolean hasGetVerifyCode;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_login_pass);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
         // Counts down 60 seconds in 1-second ticks. onTick shows whole seconds left, so 45800 ms
         // shows 45秒 because integer division drops the remainder. onFinish re-enables the button
         // with the resend label.
         countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                registerCodeRequestBtn.setEnabled(false);
                registerCodeRequestBtn.setText(l / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                registerCodeRequestBtn.setEnabled(true);
                registerCodeRequestBtn.setText(getString(R.string.register_send_code_again));
            }
        };

        registerPhoneEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Exactly 11 characters switches the request button to the highlight colour. Any
                // other length leaves the current colour unchanged.
                if (charSequence.length() == 11) {
                    registerCodeRequestBtn.setBackgroundColor(Color.parseColor("#ff503d"));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        registerPasswordEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Any non-empty password highlights the submit button. This watcher only ever sets
                // the colour and never restores it.
                if (charSequence.length() > 0) {
                    registerRegisterBtn.setBackgroundColor(Color.parseColor("#ff503d"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    /**
     * Overrides only the callbacks this screen needs; the two success handlers react to the
     * requests made in onClick.
     */
    private YuPaiService yuPaiService = new YuPaiService() {
        @Override
        protected void onRequestCompleted() {
            super.onRequestCompleted();
        }

        @Override
        protected void resetLoginPwdSuccessful(BaseBean resultBean) {
            // Shows the message returned with the result, then closes the screen.
            ToastUtils.showShort(ForgetLoginPassActivity.this, resultBean.getRmg().toString());
            finish();
        }

        @Override
        protected void onSendCodeSuccessful(BaseBean resultBean) {
            // Setting the flag before starting the timer lets CheckDataLeagel accept a submit as
            // soon as the code has been sent.
            hasGetVerifyCode = true;
            countDownTimer.start();
        }
    };

    @OnClick({R.id.register_back_btn, R.id.register_code_request_btn, R.id.register_register_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_back_btn:
                RedirectUtils.finishActivity(this);
                break;

            case R.id.register_code_request_btn:
                // The button is greyed on every tap, before the number is checked. A rejected
                // number therefore also loses the highlight until an edit leaves the field at 11
                // characters again.
                registerCodeRequestBtn.setBackgroundColor(Color.parseColor("#cccccc"));
                String ph = registerPhoneEditView.getText().toString();
                if (TextUtils.isEmpty(ph)) {
                    ToastUtils.showShort(this, getString(R.string.register_input_phone_tip));
                } else if (ph.length() != 11) {
                    ToastUtils.showShort(this, getString(R.string.register_phone_uncorrect_tip));
                } else {
                    yuPaiService.sendPCodeb(this, ph);
                    // The number is cached as soon as the request is made, whether or not sending
                    // later succeeds.
                    UserDataCache.setCacheAccount(ph);
                }
                break;
            case R.id.register_register_btn:
                String phoneNoString = registerPhoneEditView.getText().toString();
                String verifyCodeString = registerCodeEditView.getText().toString();
                String pwordString = registerPasswordEditView.getText().toString();
                // Only a form that passes every check reaches the service. Each failing check
                // shows its own toast instead.
                if (CheckDataLeagel(phoneNoString, verifyCodeString, pwordString)) {
                    yuPaiService.resetLoginPwd(this, phoneNoString, verifyCodeString, pwordString);
                }
                break;

        }
    }
    /**
     * The checks run in a fixed order and stop at the first failure, so only one toast appears.
     * The order is: empty phone, code not yet requested, empty code, empty new password, phone not
     * 11 characters, and phone not matching the cached user's account. For example, an 11-digit
     * number submitted before requesting a code fails at the second check.
     */
    private boolean CheckDataLeagel(String ph, String vf, String pwd) {
        boolean r = false;
        if (TextUtils.isEmpty(ph))
            ToastUtils.showShort(this, getString(R.string.register_input_phone_tip));
        else if (!hasGetVerifyCode) {
            ToastUtils.showShort(this, getString(R.string.register_input_code_not_requested));
        } else if (TextUtils.isEmpty(vf)) {
            ToastUtils.showShort(this, getString(R.string.register_input_code_tip));
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort(this, "请输入新密码");
        } else if (ph.length() != 11) {
            ToastUtils.showShort(this, getString(R.string.register_phone_uncorrect_tip));
        } else if(!ph.equals(UserDataCache.getCacheUserInfo().getAccount())) {
            ToastUtils.showShort(this, "请输入已绑定的手机号码");
        } else {
            r = true;
        }
        return r;
    }
}
