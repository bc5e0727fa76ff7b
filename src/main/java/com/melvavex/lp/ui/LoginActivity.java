/*
 * Runs the login screen: it checks that the account and password are not blank, shows a loading
 * dialog, caches the account and hands the credentials, with the push client id, to a
 * LoginProcess. On success the returned user info is time-stamped, cached and posted on EventBus,
 * and the screen closes; when a request finishes the dialog is dismissed. initView needs the
 * fields bound first, and it sets an application flag to true that onDestroy sets back to false.
 */
package com.melvavex.lp.ui;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.melvavex.basicfun.BaseActivity;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.GlobalUtils;
import com.melvavex.lp.LoginProcess;
import com.melvavex.lp.R;
import com.melvavex.lp.YuPaiApplication;
import com.melvavex.lp.caches.UserCacheInfo;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.dialog.LoadingDialog;

import de.greenrobot.event.EventBus;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity {

	@Bind(R.id.login_back_btn)
	ImageButton loginBackBtn;
	@Bind(R.id.login_reg_tv)
	TextView loginRegTv;
	@Bind(R.id.login_phone_edit_view)
	EditText loginPhoneEditView;
	@Bind(R.id.login_password_edit_view)
	EditText loginPasswordEditView;
	@Bind(R.id.login_forget_pass_tv)
	TextView loginForgetPassTv;
	@Bind(R.id.login_login_btn)
	Button loginLoginBtn;

	private int phoneLength;
	private int loginPassword;
	/**
	 * Shown when a valid login starts and dismissed only from onRequestFinished.
	 */
	private LoadingDialog loadingDialog = new LoadingDialog();
	private LoginProcess loginProcess = new LoginProcess() {
		@Override
		protected void onLoginSuccessful(UserCacheInfo userCacheInfo) {
			//存储用户信息
			userCacheInfo.setCuttentTime(System.currentTimeMillis());
			// The cache is written before the post, so a subscriber that reads UserDataCache while
			// handling the event sees the new user.
			UserDataCache.setCacheUserInfo(userCacheInfo);
			EventBus.getDefault().post(userCacheInfo);
			finish();
		}

		@Override
		protected void onRequestFinished() {
			loadingDialog.dismiss();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_view);
		// Binding must come before initView, which attaches watchers to the bound fields and would
		// otherwise hit null references.
		ButterKnife.bind(this);
		initView();
	}
	@OnClick({R.id.login_back_btn,R.id.login_login_btn,R.id.login_reg_tv,R.id.login_forget_pass_tv})
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.login_back_btn:
				RedirectUtils.finishActivity(this);
				break;
			case R.id.login_reg_tv:
				RedirectUtils.startActivity(this, RegisterActivity.class);
				break;
			// Unlike register, this finishes the login screen after starting the next one, so it
			// is not left on the back stack.
			case R.id.login_forget_pass_tv:
				RedirectUtils.startActivity(this, ForgetLoginPassActivity.class);
				RedirectUtils.finishActivity(this);
				break;
			case R.id.login_login_btn:
				final String userName = loginPhoneEditView.getText().toString();
				final String passWord = loginPasswordEditView.getText().toString();
				// Input is sent as typed: a password of two spaces is refused as blank, but " abc"
				// passes and keeps its leading space.
				Boolean dataPass = checkFormData(userName,passWord);
				if(dataPass){
					loadingDialog.show(this, R.string.logining_just);
					// The account is cached before the request, so it stays stored even when the
					// login fails.
					UserDataCache.setCacheAccount(userName);
					loginProcess.login(this, PushManager.getInstance().getClientid(YuPaiApplication.getInstance()) , userName, passWord);
				}
				break;
			default:
				break;

		}
	}
	private void initView() {
		// A failure in any step is only logged, and every step after it is skipped; for example an
		// exception from requestPermissions leaves the cached account unfilled.
		try {
			//记录手机号输入长度
			loginPhoneEditView.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					phoneLength = s.length();
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			//密码不少于6位时登录按钮变为可用样式
			loginPasswordEditView.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Only the background changes: 5 characters give the grey shape and 6 the red
					// selector, and clicks are handled at any length, since checkFormData tests
					// only for blank input.
					if(s.length()>=6) {
						loginLoginBtn.setBackgroundResource(R.drawable.red_bg_selector);
					}else {
						loginLoginBtn.setBackgroundResource(R.drawable.grey_shape);
					}
				}
				@Override
				public void afterTextChanged(Editable s) {
				}
			});
			// Set to true while this screen exists; onDestroy writes false for the same key.
			YuPaiApplication.getInstance().addOrUpdateFlagStatus("1293317866", true);
			//请求权限
			String[] mPermissionList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.CALL_PHONE,
					Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.SET_DEBUG_APP,Manifest.permission.SYSTEM_ALERT_WINDOW,Manifest.permission.GET_ACCOUNTS};

			ActivityCompat.requestPermissions(this,mPermissionList, 100);
			// With a cached account, focus and the keyboard go straight to the password field. The
			// phone field is filled in with the cached account here.
			String userAccount = UserDataCache.getCacheUserInfo().getAccount();
			if(!TextUtils.isEmpty(userAccount)) {
				loginPhoneEditView.setText(userAccount);
				loginPasswordEditView.requestFocus();
				GlobalUtils.showSoftInput(this, loginPasswordEditView);
			}
		}
		catch (Exception e) {
			Logger.L.error("init login activity error:",e);
		}
	}
	/**
	 * Checks the account before the password, so with both blank only the account toast appears;
	 * null or whitespace-only text fails.
	 */
	private boolean checkFormData(String userName, String passWd) {
		if(userName==null || userName.trim().equals("")){
			Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
			return false;
		}
		if(passWd==null || passWd.trim().equals("")){
			Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
		YuPaiApplication.getInstance().addOrUpdateFlagStatus("1293317866", false);
	}

}
