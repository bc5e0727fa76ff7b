/*
 * Robolectric tests that drive the profile screens against the shared in-process test server:
 * setting and resetting the trade password with an SMS code, the avatar and nickname, the settings
 * screen, sharing an invitation, and the message tab. Each test makes its user with
 * WalletJobsTest.newUser and keeps that user's server row as a JSONObject, so it can read back
 * what the screens wrote. The server starts once for the class, and WalletJobsTest.settle runs
 * after every test. Screens opened with start() are not linked to the screen that asked for them,
 * so a test hands results back itself with callOnActivityResult.
 */
package com.melvavex.lp;

import static com.melvavex.lp.AppTestSupport.idle;
import static com.melvavex.lp.AppTestSupport.waitFor;
import static com.melvavex.lp.WalletJobsTest.click;
import static com.melvavex.lp.WalletJobsTest.confirm;
import static com.melvavex.lp.WalletJobsTest.count;
import static com.melvavex.lp.WalletJobsTest.insert;
import static com.melvavex.lp.WalletJobsTest.newUser;
import static com.melvavex.lp.WalletJobsTest.next;
import static com.melvavex.lp.WalletJobsTest.press;
import static com.melvavex.lp.WalletJobsTest.rowText;
import static com.melvavex.lp.WalletJobsTest.start;
import static com.melvavex.lp.WalletJobsTest.store;
import static com.melvavex.lp.WalletJobsTest.text;
import static com.melvavex.lp.WalletJobsTest.toast;
import static com.melvavex.lp.WalletJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.ui.ForgetLoginPassActivity;
import com.melvavex.lp.ui.Main;
import com.melvavex.lp.ui.mine.EditNickNameActivity;
import com.melvavex.lp.ui.mine.MineSetUpActivity;
import com.melvavex.lp.ui.mine.PortraitActivity;
import com.melvavex.lp.ui.mine.ResetPayPwdActivity;
import com.melvavex.lp.ui.mine.SetPayPwdActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;

import javax.imageio.ImageIO;

/** Trade password, avatar and nickname, settings, inviting friends, system messages. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @After
    public void idleAfter() {
        WalletJobsTest.settle();
    }

    private static Main mineTab() {
        // setup() takes Main through create, start and resume before the footer is clicked. The
        // fourth footer tab is the one the tests treat as Mine, holding the portrait, the
        // invitation and the settings rows.
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        click(main, R.id.footer_main_tab4);
        return main;
    }

    /** Asks for the SMS code on a trade-password screen; returns the code the server sent. */
    private static String requestCode(Activity screen, String phone) {
        // The phone has to be typed before the request button is clicked. The first test shows
        // that clicking with an empty field only raises a toast.
        type(screen, R.id.register_phone_edit_view, phone);
        click(screen, R.id.register_code_request_btn);
        View button = screen.findViewById(R.id.register_code_request_btn);
        // The button goes disabled once the request has been accepted. After that the server has
        // stored a code for this phone, and lastSmsCode can return it.
        waitFor(() -> !button.isEnabled());
        return AppTestSupport.server().lastSmsCode(phone);
    }

    private static void submit(Activity screen, String code, String password) {
        type(screen, R.id.register_code_edit_view, code);
        type(screen, R.id.register_password_edit_view, password);
        click(screen, R.id.register_register_btn);
    }

    @Test
    public void setTheTradePasswordWithAnSmsCodeToTheBoundPhoneThenResetIt() {
        JSONObject user = newUser(0, "");
        String phone = user.getString("phone");
        SetPayPwdActivity other = start(SetPayPwdActivity.class, null);
        click(other, R.id.register_code_request_btn);
        // No phone has been typed yet, so the screen refuses the request with its own string
        // resource and sends nothing to the server.
        assertEquals(other.getString(R.string.register_input_phone_tip), ShadowToast.getTextOfLatestToast());
        // a code for another registered phone does not set this user's password
        submit(other, requestCode(other, AppTestSupport.SELLER), "654321");
        assertEquals("请输入已绑定的手机号码", ShadowToast.getTextOfLatestToast());
        // The cached account is still the new user's phone, so the refused submit did not switch
        // users.
        assertEquals(phone, UserDataCache.getCacheUserInfo().getAccount());

        SetPayPwdActivity set = start(SetPayPwdActivity.class, null);
        submit(set, requestCode(set, phone), "654321");
        waitFor(set::isFinishing);
        assertEquals("交易密码设置成功", ShadowToast.getTextOfLatestToast());
        // The test reads the password from the user's server row, not from the screen. This proves
        // that the request reached the server with the typed value.
        assertEquals("654321", user.getString("payPwd"));
        assertTrue(UserDataCache.getCacheUserInfo().getIsSetPayPwd());

        ResetPayPwdActivity reset = start(ResetPayPwdActivity.class, null);
        String code = requestCode(reset, phone);
        // Adding one digit makes a code that cannot match the one sent. The screen stays open, and
        // the real code is submitted next on the same screen.
        submit(reset, code + "1", "112233");
        toast("验证码错误或已过期");
        submit(reset, code, "112233");
        waitFor(reset::isFinishing);
        assertEquals("交易密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("112233", user.getString("payPwd"));
    }

    @Test
    public void changeTheAvatarAndTheNicknameShownInTheMineHeader() throws Exception {
        JSONObject user = newUser(0, "");
        Main main = mineTab();
        click(main, R.id.user_portrait);
        PortraitActivity portrait = next(main);
        press(portrait.findViewById(R.id.user_portrait));
        // The avatar press opens a popup window rather than a dialog. The window's content view
        // holds the choices, and the first child is the album choice.
        ViewGroup panel = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("从相册选择", ((android.widget.TextView) panel.getChildAt(0)).getText());
        panel.getChildAt(0).performClick();
        File png = new File(portrait.getFilesDir(), "me.png");
        // A real 40 x 40 PNG is written, so the screen has an image file to read and upload once
        // the album result arrives.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        ShadowActivity.IntentForResult album = shadowOf(portrait).getNextStartedActivityForResult();
        // Robolectric opens no album, so the test feeds the screen's own request code back with
        // RESULT_OK and a file Uri. This is the path a picked picture would take.
        shadowOf(portrait).callOnActivityResult(album.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> user.getString("litpic").startsWith("/upload/"));
        // The cached litpic only has to end with the server's path, because the app may store it
        // with something in front. The second wait also confirms that the cache was refreshed
        // after the upload.
        waitFor(() -> UserDataCache.getCacheUserInfo().getLitpic().endsWith(user.getString("litpic")));

        click(portrait, R.id.nickname_tv);
        ShadowActivity.IntentForResult editing = shadowOf(portrait).getNextStartedActivityForResult();
        EditNickNameActivity edit = start(EditNickNameActivity.class, editing.intent);
        // An empty nickname is refused with a toast before any request, and the edit screen stays
        // open for the next attempt.
        type(edit, R.id.edit_nick_name_edit_text, "");
        click(edit, R.id.submit_tv);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edit_nick_name_edit_text, "鱼小排");
        click(edit, R.id.submit_tv);
        waitFor(edit::isFinishing);
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("鱼小排", user.getString("nickname"));
        // The edit screen was started apart from the portrait screen, so its result code and
        // intent are copied back by hand. This is how the portrait screen learns the new name.
        shadowOf(portrait).callOnActivityResult(editing.requestCode, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("鱼小排", text(portrait, R.id.nickname_tv));
        click(portrait, R.id.common_title_bar_back_iv);
        // Going back from the portrait screen is enough for the Mine header to show the new
        // nickname.
        assertEquals("鱼小排", text(main, R.id.user_nick));
    }

    @Test
    public void settingsMaskTheAccountClearTheCacheAndOpenThePasswordEntries() throws Exception {
        JSONObject user = newUser(0, "");
        String phone = user.getString("phone");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures.tmp");
        try (RandomAccessFile file = new RandomAccessFile(cached, "rw")) {
            // A sparse 3 MB file in the cache directory gives the settings screen a known size to
            // report. The regex below allows up to just under 10 MB, for whatever else the cache
            // holds.
            file.setLength(3 * 1024 * 1024);
        }
        Main main = mineTab();
        click(main, R.id.user_set_up_layout);
        MineSetUpActivity setUp = next(main);
        // The first three and the last characters from index 7 are kept, with four stars between
        // them. For "12345678901" that gives "123****8901".
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(setUp, R.id.phone_identy_tv));
        assertTrue(text(setUp, R.id.cache_size_tv).matches("[3-9]\\.\\d\\d MB"));
        click(setUp, R.id.clearCache_rel);
        confirm();
        // After the clear dialog is confirmed, the size reads "0 MB" and the file is gone. This
        // shows that the screen deletes the files and does not just reset the label.
        assertEquals("0 MB", text(setUp, R.id.cache_size_tv));
        assertFalse(cached.exists());

        click(setUp, R.id.reset_loginPwd_rel);
        WalletJobsTest.started(setUp, ForgetLoginPassActivity.class);
        // the trade password entry: set it while there is none, change it once there is one
        assertEquals(SetPayPwdActivity.class, tradePasswordEntry(setUp));
        // Writing payPwd straight into the server row changes what a fresh settings screen learns
        // from the server. The label switches to the change wording, and the row opens the reset
        // screen.
        user.put("payPwd", "123456");
        MineSetUpActivity again = start(MineSetUpActivity.class, null);
        waitFor(() -> text(again, R.id.set_pwd_tv).equals("修改交易密码"));
        assertEquals(ResetPayPwdActivity.class, tradePasswordEntry(again));
    }

    /** The screen the trade-password row opens, once the server has said whether one is set. */
    private static Class<?> tradePasswordEntry(MineSetUpActivity setUp) {
        waitFor(() -> {
            // The row is pressed again on every poll. Until the server has answered whether a
            // password is set, a press starts nothing.
            press(setUp.findViewById(R.id.reset_PayPwd_rel));
            return shadowOf(setUp).peekNextStartedActivity() != null;
        });
        // next() takes the started activity off the queue. The class of the screen it built is the
        // entry the row chose.
        return next(setUp).getClass();
    }

    @Test
    public void invitingFriendsReportsTheShareOutcome() {
        newUser(0, "");
        Main main = mineTab();
        click(main, R.id.user_invitation_layout);
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("分享到", board.getTitle().toString());
        // Item 1 of the share board is picked. In the test environment the share fails, and the
        // screen shows the platform name followed by the failure text.
        board.clickOnItem(1);
        idle();
        assertEquals("WEIXIN_CIRCLE 分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messageTabListsTheUsersSystemMessagesAndRefreshes() {
        JSONObject user = newUser(0, "");
        insert("messages", user, "title", "提现到账", "content", "您的提现已到账。", "createDate", 1600000000000L);
        insert("messages", store().find("users", 1), "title", "别人的消息", "content", "不是您的。", "createDate", 1700000000000L);
        // The wait target is one above the number of stored messages for user 0, because the list
        // count reported by the count helper includes one more item than the messages. The other
        // user's message is left out by the userId filter.
        long expected = store().table("messages").stream().filter(m -> m.getIntValue("userId") == 0).count() + 1;
        // visible() attaches the window, so the ListView is laid out and its rows can be counted
        // and read.
        Main main = Robolectric.buildActivity(Main.class).setup().visible().get();
        click(main, R.id.footer_main_tab3);
        ListView list = (ListView) main.findViewById(R.id.menage_xlist);
        waitFor(() -> count(list) == expected);
        // rowText joins a row's texts with "|". This checks that the first row starts with the
        // title of the user's message.
        assertTrue(rowText(list, 0).startsWith("提现到账|"));
        for (int i = 0; i < count(list); i++) {
            assertFalse(rowText(list, i).contains("别人的消息"));
        }

        insert("messages", user, "title", "寄卖成交", "content", "您的寄卖商品已售出。", "createDate", 1650000000000L);
        pullDown(list);
        waitFor(() -> count(list) == expected + 1);
        // The new message has a later createDate than the first one, and after the refresh it
        // comes first. So the list shows the latest message at the top.
        assertTrue(rowText(list, 0).startsWith("寄卖成交|"));
    }

    /** Drags the list down from its top and lets go, as a pull to refresh. */
    private static void pullDown(View list) {
        long t = SystemClock.uptimeMillis();
        // The touch goes down near the top at y = 10. Each move is stamped y milliseconds after
        // it, so the gesture reads as a steady drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // The moves go from 60 to 610 in steps of 50, twelve in all, pulling the header 600 px
        // down before the release at 610.
        for (int y = 60; y <= 610; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 610, 0));
    }
}
