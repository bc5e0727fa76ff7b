/*
 * Screen for setting a payment password: the user enters a phone number, requests a verification
 * code, then submits the code with a new password. Clicks go to onClick by view id. The code
 * request is sent through mineService, whose success callback sets hasGetVerifyCode and starts a
 * 60-second countdown on the request button. Submission passes CheckDataLeagel first. Its success
 * callback marks the cached user as having a payment password, saves that, and closes the screen.
 * Both the back button and the back key post "back" on the default EventBus before finishing.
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
import com.melvavex.lp.caches.UserCacheInfo;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.services.MineService;
import com.melvavex.resources.RedirectUtils;

import de.greenrobot.event.EventBus;

public class SetPayPwdActivity extends BaseAppCompatActivity {

    /**
     * Set to true only when a code request succeeds, and it stays true for the rest of the
     * activity's life; CheckDataLeagel refuses submission while it is false.
     */
    private boolean hasGetVerifyCode;

    /**
     * Built in initView, which onCreate runs, and started from onSendCodeSuccessful, so it already
     * exists before any code request can be sent.
     */
    private CountDownTimer countDownTimer;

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
     * An anonymous MineService subclass whose overridden callbacks are how request results come
     * back into this activity; onRequestCompleted only delegates to the base.
     */
    private MineService mineService = new MineService(){

        @Override
        protected void onRequestCompleted() {
            super.onRequestCompleted();
        }

        @Override
        protected void firstSetPayPwdSuccessful(BaseBean resultBean) {
            super.firstSetPayPwdSuccessful(resultBean);
            // Shows the server message from the result bean to the user before the screen closes.
            ToastUtils.showShort(SetPayPwdActivity.this, resultBean.getRmg().toString());
            // Reads the cached user, sets the flag and writes it back, so later reads of the cache
            // see that a payment password exists.
            UserCacheInfo userCacheInfo = UserDataCache.getCacheUserInfo();
            userCacheInfo.setIsSetPayPwd(true);
            UserDataCache.setCacheUserInfo(userCacheInfo);
            RedirectUtils.finishActivity(SetPayPwdActivity.this);
        }

        @Override
        protected void onSendCodeSuccessful(BaseBean resultBean) {
            // The flag is set before the countdown starts, so submission is allowed as soon as a
            // code has been sent.
            hasGetVerifyCode = true;
            countDownTimer.start();
        }


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        payTitleTv.setText("设置交易密码");
        registerRegisterBtn.setText("设置交易密码");
        registerPhoneEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // The request button turns to the selector background only when the length is
                // exactly 11; for example, typing the eleventh digit triggers it.
                if (sequence.length() == 11) {
                    registerCodeRequestBtn.setBackgroundResource(R.drawable.red_bg_selector);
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
                // This watcher is on the password field only, so the submit colour changes while
                // the password is edited and the phone and code fields are already non-empty.
                if (s.length() > 0 && !TextUtils.isEmpty(registerPhoneEditView.getText().toString()) && !TextUtils.isEmpty(registerCodeEditView.getText().toString())) {
                    registerRegisterBtn.setBackgroundColor(Color.parseColor("#ff503d"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs for 60000 ms with a tick every 1000 ms; the label uses integer division, so 42500
        // ms left shows "42秒".
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The button is disabled on every tick, so no new code can be requested until
                // onFinish.
                registerCodeRequestBtn.setEnabled(false);
                registerCodeRequestBtn.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // onFinish re-enables the button and restores its label and active background
                // colour.
                registerCodeRequestBtn.setEnabled(true);
                registerCodeRequestBtn.setText("获取验证码");
                registerCodeRequestBtn.setBackgroundColor(Color.parseColor("#ff503d"));
            }
        };
    }

    @OnClick({R.id.register_back_btn, R.id.register_code_request_btn, R.id.register_register_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_back_btn:
                // "back" is posted before finishing so that subscribers get it while this screen
                // is still closing; onKeyDown does the same.
                EventBus.getDefault().post("back");
                RedirectUtils.finishActivity(this);
                break;
            case R.id.register_code_request_btn:
                // The button turns grey at once, even when the phone checks below fail and no
                // request is sent.
                registerCodeRequestBtn.setBackgroundColor(Color.parseColor("#cccccc"));
                String ph = registerPhoneEditView.getText().toString();
                if (TextUtils.isEmpty(ph)) {
                    ToastUtils.showShort(this, getString(R.string.register_input_phone_tip));
                } else {
                    // A code is requested only for an exactly 11-character number; an empty number
                    // gets its own message first.
                    if (ph.length() != 11) {
                        ToastUtils.showShort(this, getString(R.string.register_phone_uncorrect_tip));
                    } else {
                        mineService.sendPCodeb(this, ph);
                    }
                }
                break;

            case R.id.register_register_btn:
                String phoneNoString = registerPhoneEditView.getText().toString();
                String verifyCodeString = registerCodeEditView.getText().toString();
                String pwordString = registerPasswordEditView.getText().toString();

                if (CheckDataLeagel(phoneNoString, verifyCodeString, pwordString)) {
                    // The password comes first in the call, then the phone and the code, which is
                    // a different order from how they are read above.
                    mineService.firstSetPayPwd(this, pwordString, phoneNoString, verifyCodeString);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure is shown: empty phone, code not yet
     * requested, empty code, empty password, phone length not 11, and phone not equal to the
     * cached account. For example, a 10-digit phone with a requested code and filled fields gets
     * the length message. It returns true only when all the checks pass.
     */
    private boolean CheckDataLeagel(String ph, String vf, String pwd) {
        if (TextUtils.isEmpty(ph)) {
            ToastUtils.showShort(this, getString(R.string.register_input_phone_tip));
        } else if (!hasGetVerifyCode) {
            ToastUtils.showShort(this, getString(R.string.register_input_code_not_requested));
        } else if (TextUtils.isEmpty(vf)) {
            ToastUtils.showShort(this, getString(R.string.register_input_code_tip));
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort(this, "请输入新密码");
        } else if (ph.length() != 11) {
            ToastUtils.showShort(this, getString(R.string.register_phone_uncorrect_tip));
        } else if (!ph.equals(UserDataCache.getCacheUserInfo().getAccount())) {
            ToastUtils.showShort(this, "请输入已绑定的手机号码");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means only the first press event acts, so holding the key does not
        // post "back" many times; returning true consumes the key, so the default back handling
        // does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            EventBus.getDefault().post("back");
            RedirectUtils.finishActivity(this);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
