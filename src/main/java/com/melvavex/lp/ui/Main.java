/*
 * Hosts the main tabbed screen: MainBLL builds the footer, the first tab and the buy menu, and
 * later switches tabs and content. Events from EventBus, delivered on the main thread, and intent
 * flags from receiveRSCResult move between tabs, show the message badge or raise a single sign-on
 * dialog, whose confirm button logs out and opens the login screen. onCreate registers with
 * EventBus and onDestroy unregisters; onResume and onPause pair the home key receiver, and a
 * second back press within two seconds closes the screen.
 */
package com.melvavex.lp.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavex.basicfun.BaseFragmentActivity;
import com.melvavex.core.ObjectJudge;
import com.melvavex.core.enums.DialogButtonsEnum;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.MainBLL;
import com.melvavex.lp.R;
import com.melvavex.lp.YuPaiApplication;
import com.melvavex.lp.beans.NoticeFlagEvent;
import com.melvavex.lp.beans.mine.IndexEvent;
import com.melvavex.lp.enums.PageEnum;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.lp.widgets.HomeKeyEventReceiver;
import com.melvavex.lp.widgets.YuPaiKey;
import com.melvavex.lp.widgets.YuPaiNotification;
import com.melvavex.lp.widgets.YuPaiNotificationProperties;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.arcs.ArcMenu;
import com.melvavex.resources.dialog.BaseMessageBox;
import com.melvavex.resources.enums.MsgBoxClickButtonEnum;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Arrays;

/**
 * 主界面
 */

public class Main extends BaseFragmentActivity {
	/**
	 * 退出时间
	 */
	private long exitTime = 0;


	@Bind(R.id.footer_main_buy)
	ArcMenu footerMainBuy;
	@Bind(R.id.arc_mark_rl)
	RelativeLayout arcMarkRl;
	@Bind(R.id.footer_main_tab1)
	RadioButton footerMainTab1;
	@Bind(R.id.footer_main_tab2)
	RadioButton footerMainTab2;
	@Bind(R.id.footer_main_fun_container)
	RelativeLayout footerMainFunContainer;
	@Bind(R.id.footer_main_tab3)
	RadioButton footerMainTab3;
	@Bind(R.id.footer_main_tab4)
	RadioButton footerMainTab4;

	@Bind(R.id.id_main_content)
	FrameLayout idMainContent;
	@Bind(R.id.function_add_img)
	ImageView functionAddImg;
	@Bind(R.id.tv_message)
	TextView tvMessage;

	private MainBLL mbll = new MainBLL();

	/**
	 * Posts the sign-on notification while the app is in the background; onResume cancels it by
	 * the same id.
	 */
	private YuPaiNotification rxNotification = new YuPaiNotification();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_view);
		ButterKnife.bind(this);
		// Registering here and unregistering in onDestroy keeps the subscriber methods below live
		// for the whole life of the activity.
		EventBus.getDefault().register(this);
		// The activity is handed to MainBLL before initFooter, instanceTabs and initBuy run;
		// instanceTabs starts on tab 0.
		mbll.setCurrFragmentActivity(this);
		//初始化选中的Tab数据
		mbll.initFooter(this);
		//初始化Fragment
		mbll.instanceTabs(this, 0);
		mbll.initBuy(this,functionAddImg,arcMarkRl);
		footerMainTab3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opening tab 3 hides the badge that a MyMessage event with key Message made
				// visible.
				tvMessage.setVisibility(View.GONE);
			}
		});
	}
	/**
	 * indexTwo wins when it is nonzero, then indexThree, then indexOne. Because 0 means "no
	 * target", tab 0 can never be selected through this event.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onMonthed(IndexEvent indexEvent) {
		if(indexEvent.getIndexTwo()!=0) {
			mbll.switchToTab(this, indexEvent.getIndexTwo());
			mbll.switchContent(indexEvent.getIndexTwo(), this);
		}else {
			if(indexEvent.getIndexThree()!=0) {
				mbll.switchToTab(this, indexEvent.getIndexThree());
				mbll.switchContent(indexEvent.getIndexThree(), this);
			}else if(indexEvent.getIndexOne()!=0) {
				mbll.switchToTab(this, indexEvent.getIndexOne());
				mbll.switchContent(indexEvent.getIndexOne(), this);
			}
		}

	}
	/**
	 * The page checks run in order, so an event listing both Main and MyMessage is handled only as
	 * a Main event.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onMonthed(NoticeFlagEvent<Integer> noticeFlagEvent) {
		if(Arrays.asList(noticeFlagEvent.getPageEnum()).contains(PageEnum.Main)){
			if(noticeFlagEvent.getIsSSO()) {
				try {
					msgdg.setContent(getString(R.string.sso_remind));
					msgdg.setTarget("sso");
					msgdg.setShowClose(false);
					// The title is hidden here, whereas the dialog raised from receiveRSCResult
					// shows it.
					msgdg.setShowTitle(false);
					msgdg.setTitle(getString(R.string.sso_text));
					msgdg.show(this, DialogButtonsEnum.Confirm);

					// The notification is added only when the home key was pressed or the app runs
					// in the background; its intent reopens Main, with FLAG_UPDATE_CURRENT
					// refreshing any pending intent of request code 0.
					if (YuPaiApplication.getInstance().getIsPressHome() || ObjectJudge.isBackgroundRunning(this)) {
						Intent topicIntent = new Intent(this, Main.class);
						PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
								topicIntent, PendingIntent.FLAG_UPDATE_CURRENT);

						YuPaiNotificationProperties notificationProperties = new YuPaiNotificationProperties();
						notificationProperties.setIcon(R.mipmap.appicon);
						notificationProperties.setNotificationId(YuPaiKey.SSONotificationId);
						notificationProperties.setLogo(R.mipmap.appicon);
						notificationProperties.setTickerText(getString(R.string.sso_remind));
						notificationProperties.setTitle(getString(R.string.sso_text));
						notificationProperties.setText(getString(R.string.sso_remind));
						rxNotification.notification(this, notificationProperties, pendingIntent);
					}
				} catch (Exception e) {
					Logger.L.error("sso process error:", e);
				}
			}else if(noticeFlagEvent.getIsMark()) {
			}
		}else if(Arrays.asList(noticeFlagEvent.getPageEnum()).contains(PageEnum.MyMessage)){
			if(noticeFlagEvent.getKey().equals("Message")){
				tvMessage.setVisibility(View.VISIBLE);

			}
		}else if(Arrays.asList(noticeFlagEvent.getPageEnum()).contains(PageEnum.MyBuy)){
			if(noticeFlagEvent.getKey().equals("CANCEL_CON")){
				// A CANCEL_CON key moves both the tab selection and the content to index 3.
				mbll.switchToTab(this, 3);
				mbll.switchContent(3, this);
			}
		}

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// exitTime starts at 0, so the first press always shows the toast. Example: with exitTime
		// 10000, a press at 11500 is 1500 ms later, within 2000, so the screen finishes; a press
		// at 12500 shows the toast again and restarts the window. Both cases return true, so the
		// back key is consumed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				ToastUtils.showLong(Main.this, R.string.again_press_exit);
				exitTime = System.currentTimeMillis();
			}
			else {
				RedirectUtils.finishActivity(this);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}





	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 子类实现RSC通讯的接收方法
	 * @param intent
	 */
	@Override
	protected void receiveRSCResult(Intent intent) {
		try {

			// When the first flag is true, none of the other extras are read; otherwise the first
			// true flag among the rest decides, and a missing position extra means tab 0.
			if (intent.getBooleanExtra("411237091", false)) {}
			else {
				if (intent.getBooleanExtra("1087764233", false)) {
					int position = intent.getIntExtra("59909189", 0);
					mbll.switchToTab(this, position);
				}
				else if (intent.getBooleanExtra("794894765", false)) {
					RedirectUtils.finishActivity(this);
				}
				else if (intent.getBooleanExtra("246716074", false)) {

					msgdg.setContent(getString(R.string.sso_remind));
					msgdg.setTarget("sso");
					msgdg.setShowClose(false);
					msgdg.setShowTitle(true);
					msgdg.setTitle(getString(R.string.sso_text));
					msgdg.show(this, DialogButtonsEnum.Confirm);
				}
			}
		}
		catch (Exception e) {
			Logger.L.error("receive main RSC process error:",e);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The receiver registered in onResume is released here, so it is active only while the
		// screen is in the foreground.
		HomeKeyEventReceiver.unregisterHomeKeyEventReceiver(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning to the foreground clears the home-pressed state and the pending sign-on
		// notification.
		YuPaiApplication.getInstance().setIsPressHome(false);
		rxNotification.cancel(this, YuPaiKey.SSONotificationId);
		HomeKeyEventReceiver.registerHomeKeyEventReceiver(this);
	}

	/**
	 * Logs out first, then opens the login screen, then closes the box. Main stays beneath the
	 * login screen, so logging in again comes back to it.
	 */
	private void cancelLoginProcess() {
		CommonUtils.logoutProcess(this);
		RedirectUtils.startActivity(this, LoginActivity.class);
		msgdg.dismiss();
	}

	/**
	 * Shared by the event handler and receiveRSCResult; only the confirm button for the sso target
	 * is acted on, and every other click does nothing here.
	 */
	private BaseMessageBox msgdg = new BaseMessageBox() {
		/**
		 * 监听对话框按钮的点击事件
		 * @param mcbenum 点击按钮的枚举
		 * @param clkType 对话框的目标标识
		 * @param extraData 点击按钮携带的额外数据
		 */
		@Override
		public void onItemClickListener(View view, MsgBoxClickButtonEnum mcbenum, String clkType, Object extraData) {
			if(TextUtils.equals(clkType, "sso") && mcbenum == MsgBoxClickButtonEnum.Confirm) {
				cancelLoginProcess();
			}
		}
	};

}
