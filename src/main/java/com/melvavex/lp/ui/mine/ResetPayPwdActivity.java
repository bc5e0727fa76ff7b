/*
 * Resets the pay password after checking a verification code sent to the user's bound phone. The
 * phone and password fields recolour their buttons as the user types. The code button asks
 * mineService to send a code, and a successful send sets hasGetVerifyCode and starts a 60-second
 * countdown that disables the button. The submit view runs CheckDataLeagel and, if it passes,
 * calls resetPayPwd, whose success callback shows the server message and closes the screen.
 * Leaving through the back button or the back key posts "back" on the default EventBus before
 * finishing.
 */
package com.melvavex.lp.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.melvavex.lp.services.MineService;
import com.melvavex.resources.RedirectUtils;

import de.greenrobot.event.EventBus;

public class ResetPayPwdActivity extends BaseAppCompatActivity {

    @Bind(R.id.register_back_btn)
    ImageButton registerBackBtn;
    @Bind(R.id.pay_title_tv)
    TextView payTitleTv;
    @Bind(R.id.register_phone_edit_view)
    EditText registerPhoneEditView;
    @Bind(R.id.register_code_request_btn)
    Button registerCodeRequestBtn;
    @Bind(R.id.register_code_edit_view)
    EditText registerCodeEditView;
    @Bind(R.id.register_password_edit_view)
    EditText registerPasswordEditView;
    @Bind(R.id.register_register_btn)
    TextView registerRegisterBtn;

    /**
     * Created in initView, which onCreate calls before any click can lead to onSendCodeSuccessful,
     * so start() finds a timer in place.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set only by a successful code send and not cleared in this class; CheckDataLeagel refuses to
     * submit while it is false.
     */
    private boolean hasGetVerifyCode;
    private boolean isSelect;

    private MineService mineService = new MineService() {
        @Override
        protected void onRequestCompleted() {
            super.onRequestCompleted();
        }

        @Override
        protected void resetPayPwdSuccessful(BaseBean resultBean) {
            // Shows the server's message text before closing; unlike the back paths, this exit
            // posts no "back" event.
            ToastUtils.showShort(ResetPayPwdActivity.this, resultBean.getRmg().toString());
            finish();
        }

        @Override
        protected void onSendCodeSuccessful(BaseBean resultBean) {
            // The countdown starts only after the server accepts the send, so the button stays
            // enabled while the request is pending.
            hasGetVerifyCode = true;
            countDownTimer.start();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_login_pass);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        registerPhoneEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Eleven characters counts as a complete phone number here: typing the eleventh
                // digit turns the code button red, and deleting one turns it grey again.
                if (sequence.length() == 11) {
                    registerCodeRequestBtn.setBackgroundColor(Color.parseColor("#ff503d"));
                } else {
                    registerCodeRequestBtn.setBackgroundColor(Color.parseColor("#cccccc"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        registerPasswordEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a non-empty password changes the background; clearing the field keeps the
                // red selector.
                if (s.length() > 0) {
                    registerRegisterBtn.setBackgroundResource(R.drawable.red_bg_selector);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Counts 60 seconds in 1-second steps; for example, 42500 ms left shows "42秒" because the
        // integer division truncates.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling the button on every tick keeps it off for the whole countdown, until
                // onFinish enables it again.
                registerCodeRequestBtn.setEnabled(false);
                registerCodeRequestBtn.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                registerCodeRequestBtn.setEnabled(true);
                registerCodeRequestBtn.setText(getString(R.string.register_send_code_again));
            }
        };
    }

    @OnClick({R.id.register_back_btn, R.id.register_code_request_btn, R.id.register_register_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_back_btn:
                EventBus.getDefault().post("back");
                RedirectUtils.finishActivity(this);
                break;
            case R.id.register_code_request_btn:
                // The button turns grey as soon as it is tapped, even if the checks below then
                // reject the number.
                registerCodeRequestBtn.setBackgroundColor(Color.parseColor("#cccccc"));
                String s = registerPhoneEditView.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShort(this, getString(R.string.register_input_phone_tip));
                    return;
                }
                // Repeats the 11-character rule from the text watcher, because the button stays
                // clickable whatever its colour.
                if (s.length() != 11) {
                    ToastUtils.showShort(this, getString(R.string.register_phone_uncorrect_tip));
                    return;
                }
                mineService.sendPCodeb(this, s);
                break;

            case R.id.register_register_btn:
                String phoneNoString = registerPhoneEditView.getText().toString();
                String verifyCodeString = registerCodeEditView.getText().toString();
                String pwordString = registerPasswordEditView.getText().toString();
                // Only the first failing check shows a message, so the user sees problems one at a
                // time.
                if (CheckDataLeagel(phoneNoString, verifyCodeString, pwordString)) {
                    mineService.resetPayPwd(this, phoneNoString, verifyCodeString, pwordString);
                }
                break;
        }
    }

    private boolean CheckDataLeagel(String ph, String vf, String pwd) {
        if (TextUtils.isEmpty(ph)) {
            ToastUtils.showShort(this, getString(R.string.register_input_phone_tip));
            return false;
        }
        // Checked before the code field, so if no code was requested the user is told that first,
        // even when the code field is filled.
        if (!hasGetVerifyCode) {
            ToastUtils.showShort(this, getString(R.string.register_input_code_not_requested));
            return false;
        }
        if (TextUtils.isEmpty(vf)) {
            ToastUtils.showShort(this, getString(R.string.register_input_code_tip));
            return false;
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort(this, "请输入新密码");
            return false;
        }

        // Length is tested only after the emptiness checks, so a 10-character number passes them
        // and fails here.
        if (ph.length() != 11) {
            ToastUtils.showShort(this, getString(R.string.register_phone_uncorrect_tip));
            return false;
        }
        // The number must equal the cached account exactly, so a reset is accepted only for the
        // phone bound to the logged-in user.
        if (!ph.equals(UserDataCache.getCacheUserInfo().getAccount())) {
            ToastUtils.showShort(this, "请输入已绑定的手机号码");
            return false;
        }

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here; repeated key events from a held key fall
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            EventBus.getDefault().post("back");
            RedirectUtils.finishActivity(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
