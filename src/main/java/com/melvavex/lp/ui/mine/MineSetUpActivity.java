/*
 * Settings screen for the signed-in user. It shows the account with its middle characters masked,
 * the app cache size, and a pay-password label that changes once a server reply arrives. initView
 * starts the pay-password query through nursingService, and the reply stores rcd, which the
 * pay-password row later reads to choose between a reset screen and a set screen. Clearing the
 * cache goes through a confirmation dialog. Logging out clears the cached user, posts a
 * UserCacheInfo event on EventBus and closes the screen.
 */
package com.melvavex.lp.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.core.ClickEvent;
import com.melvavex.core.enums.DialogButtonsEnum;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.AppCacheUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.AddAddressBean;
import com.melvavex.lp.caches.UserCacheInfo;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.services.NursingService;
import com.melvavex.lp.ui.ForgetLoginPassActivity;
import com.melvavex.lp.ui.home.AddressAdministrationActivity;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.dialog.BaseMessageBox;
import com.melvavex.resources.enums.MsgBoxClickButtonEnum;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;

public class MineSetUpActivity extends BaseAppCompatActivity {


    @Bind(R.id.subject_tv)
    TextView subject_tv;
    @Bind(R.id.return_ib)
    ImageButton returnIb;
    @Bind(R.id.reset_loginPwd_rel)
    RelativeLayout resetLoginPwdRel;
    @Bind(R.id.reset_PayPwd_rel)
    RelativeLayout resetPayPwdRel;
    @Bind(R.id.clearCache_rel)
    RelativeLayout clearCacheRel;

    @Bind(R.id.user_exit_login)
    TextView userExitLogin;
    @Bind(R.id.cache_size_tv)
    TextView cacheSizeTv;
    @Bind(R.id.set_pwd_tv)
    TextView setPwdTv;
    @Bind(R.id.phone_identy_tv)
    TextView phoneIdentyTv;
    @Bind(R.id.masseger_address_rel)
    RelativeLayout massegerAddressRel;

    private AppCacheUtils cacheUtils = new AppCacheUtils();
    /**
     * This anonymous subclass lets the query reply reach this activity. It records the response
     * code in rcd and, for "R0001", relabels the pay-password row "change transaction password".
     */
    private NursingService nursingService = new NursingService() {
        @Override
        protected void onRequestIsSetPayPwdSuccessful(AddAddressBean addAddressBean) {
            super.onRequestIsSetPayPwdSuccessful(addAddressBean);
            rcd = addAddressBean.getRcd();
            if (rcd.equals("R0001")) {
                setPwdTv.setText("修改交易密码");
            }
        }
    };
    /**
     * Stays null until onRequestIsSetPayPwdSuccessful runs, so any read before then must handle an
     * empty value.
     */
    private String rcd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_set_up_view);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The title reads "settings".
        subject_tv.setText("设置");
        StringBuilder sb = new StringBuilder();
        // Copies the account one character at a time, replacing indices 3 through 6 with '*'. For
        // example, "abcdefghij" becomes "abc****hij", and an account of three characters or fewer
        // is shown unchanged.
        for (int i = 0; i < UserDataCache.getCacheUserInfo().getAccount().length(); i++) {
            char c = UserDataCache.getCacheUserInfo().getAccount().charAt(i);
            if (i >= 3 && i <= 6) {
                sb.append('*');
            } else {
                sb.append(c);
            }
        }
        // The request is only started here; its result arrives later through the overridden
        // callback in nursingService.
        nursingService.requestIsSetPayPwd(this, "" + UserDataCache.getCacheUserInfo().getUserId());
        phoneIdentyTv.setText(sb);

        //缓存大小
        long cachesize = cacheUtils.getCacheSize(this);
        DecimalFormat df = new DecimalFormat("0.00");
        // The size is divided by 1024*1024 as a double and shown with two decimals, so 3145728
        // gives "3.00 MB" and 1572864 gives "1.50 MB".
        cacheSizeTv.setText(String.format("%s MB", df.format(cachesize / (1024.0 * 1024))));
    }

    /**
     * One dialog instance is reused. Its callback learns which request it is answering from the
     * target string set before show.
     */
    private BaseMessageBox msgdg = new BaseMessageBox() {
        @Override
        public void onItemClickListener(View v, MsgBoxClickButtonEnum mcbenum, String target, Object extraData) {
            try {
                if (TextUtils.equals(target, "clearcache")) {
                    // Only Confirm clears the cache. The label is then set to "0 MB" directly
                    // rather than recomputed.
                    if (mcbenum == MsgBoxClickButtonEnum.Confirm) {
                        cacheUtils.clearAllCache(MineSetUpActivity.this);
                        cacheSizeTv.setText("0 MB");
                        this.dismiss();
                    }
                }
            } catch (Exception e) {
                // Errors from clearing the cache or updating the label are logged here instead of
                // escaping the dialog's click handling.
                Logger.L.error("message deal with error:", e);
            }

        }
    };

    @OnClick({R.id.return_ib, R.id.reset_loginPwd_rel, R.id.reset_PayPwd_rel, R.id.clearCache_rel, R.id.user_exit_login, R.id.masseger_address_rel})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回键
            case R.id.return_ib:
                RedirectUtils.finishActivity(this);
                break;
            case R.id.reset_loginPwd_rel:
                RedirectUtils.startActivity(this, ForgetLoginPassActivity.class);
                break;
            // rcd is empty until the pay-password reply has arrived, so a tap before that does
            // nothing. "R0001" opens ResetPayPwdActivity, and any other code opens
            // SetPayPwdActivity.
            case R.id.reset_PayPwd_rel:

                /** 判断当前交易密码是否设置**/
                if (!TextUtils.isEmpty(rcd)) {
                    if (TextUtils.equals(rcd, "R0001")) {
                        RedirectUtils.startActivity(this, ResetPayPwdActivity.class);
                    } else {
                        RedirectUtils.startActivity(this, SetPayPwdActivity.class);

                    }
                }

                break;
            case R.id.clearCache_rel://点击【清除缓存】条目
                // isFastDoubleClick, keyed by the row's ID, keeps a quick second tap from opening
                // the dialog again. The "clearcache" target ties the confirmation back to the
                // dialog handler above.
                if (!ClickEvent.isFastDoubleClick(view.getId())) {
                    msgdg.setContent("确定清除缓存数据吗?");
                    msgdg.setTarget("clearcache");
                    msgdg.show(this, DialogButtonsEnum.ConfirmCancel);
                }
                break;
            case R.id.masseger_address_rel:
                RedirectUtils.startActivity(this, AddressAdministrationActivity.class);
                break;

            // The cached user is cleared before the event is posted, so subscribers reacting to
            // the freshly constructed UserCacheInfo find the cache already cleared. The screen
            // finishes last.
            case R.id.user_exit_login:
                //清空缓存中用户信息
                UserDataCache.clearCacheUserInfo();
                //发送通知
                UserCacheInfo cacheInfo = new UserCacheInfo();
                EventBus.getDefault().post(cacheInfo);
                RedirectUtils.finishActivity(this);

                break;

        }
    }
}
