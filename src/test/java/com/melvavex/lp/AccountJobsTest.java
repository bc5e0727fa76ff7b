/*
 * Drives the account screens end to end under Robolectric against the shared stub server. Each
 * test builds a real activity, types into its fields and clicks, then checks the latest toast,
 * whether the screen finished, the user cached by UserDataCache and the rows of the server's
 * store. The server is started once per class before any activity exists, and every test ends by
 * draining the main looper so queued work does not spill into the next test. Answers from io
 * threads are awaited with AppTestSupport.waitFor, and SMS codes are read back from the server,
 * not from the UI.
 */
package com.melvavex.lp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvavex.core.utils.SharedPrefUtils;
import com.melvavex.lp.caches.UserCacheInfo;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.runnable.KeepTokenRunnable;
import com.melvavex.lp.ui.ForgetLoginPassActivity;
import com.melvavex.lp.ui.LoginActivity;
import com.melvavex.lp.ui.Main;
import com.melvavex.lp.ui.RegisterActivity;
import com.melvavex.lp.ui.mine.FavoriteActivity;
import com.melvavex.lp.ui.mine.MineSetUpActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;


/** Log in, register, reset the login password, log out, the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void server() {
        // Starting the server also publishes its address for the app, so this must run before any
        // activity is built.
        AppTestSupport.server();
    }

    @After
    public void idle() {
        // Runs whatever a test left queued on the main looper, so its callbacks cannot fire during
        // the next test.
        AppTestSupport.idle();
    }

    private static String newPhone() {
        // 10000000 + nextInt(89999999) lies in 10000000..99999998, so the result is always "137"
        // plus eight digits, 11 digits in all; randomness gives each run a phone the store is
        // unlikely to hold yet.
        return "137" + (10000000 + new Random().nextInt(89999999));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // Idling first lets the previous click's debounce reset on the main looper; without it a
        // quick second click would be swallowed.
        AppTestSupport.idle();
        activity.findViewById(id).performClick();
    }

    /** Asks for an SMS code on a register-like screen; returns the code the server sent. */
    private static String requestCode(Activity activity, String phone) {
        // The register and forgot-password screens share these view ids, which is why this one
        // helper serves both.
        type(activity, R.id.register_phone_edit_view, phone);
        click(activity, R.id.register_code_request_btn);
        Button codeButton = (Button) activity.findViewById(R.id.register_code_request_btn);
        // The button disables itself once the request is accepted, so waiting on it tracks the
        // io-thread answer through the UI.
        AppTestSupport.waitFor(() -> !codeButton.isEnabled());
        assertEquals("60秒", codeButton.getText().toString());
        // The code comes from the stub server's record of the last SMS sent to this phone.
        return AppTestSupport.server().lastSmsCode(phone);
    }

    private static TextView mineName(Main main) {
        // Opens the fourth footer tab and returns its nickname view; callers keep the view and
        // read it again later to see it change on login or logout.
        click(main, R.id.footer_main_tab4);
        AppTestSupport.idle();
        return (TextView) main.findViewById(R.id.user_nick);
    }

    @Test
    public void loginCachesTheUserAndRefusesBlankOrWrongInput() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each step fills one more field, so the toast names the first missing input: blank
        // username, then blank password.
        click(login, R.id.login_login_btn);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone_edit_view, AppTestSupport.SELLER);
        click(login, R.id.login_login_btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_password_edit_view, "wrong1");
        click(login, R.id.login_login_btn);
        // The wrong password is rejected by the server on an io thread, hence waitFor instead of a
        // direct check.
        AppTestSupport.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A failed login leaves the cached token empty and the login screen open.
        assertEquals("", UserDataCache.getCacheUserInfo().getToken());

        AppTestSupport.login(AppTestSupport.SELLER, AppTestSupport.PASSWORD);
        UserCacheInfo user = UserDataCache.getCacheUserInfo();
        assertEquals(1, user.getUserId());
        assertEquals("小鱼", user.getNickname());
        assertEquals(AppTestSupport.SELLER, user.getAccount());
        // The cached token must resolve in the store to the same user id, 1 for the seeded seller.
        assertEquals(1, AppTestSupport.server().getStore().userByToken(user.getToken()).getIntValue("id"));
        assertFalse(user.getRefreToken().isEmpty());
        // The expiry and request time are saved along with the tokens; a request time of 0 would
        // mean it was never stored.
        assertEquals(7200, user.getTokenExpire());
        assertTrue(user.getTokenRequestTime() > 0);
    }

    @Test
    public void registerWithAnSmsCode() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Seven digits are refused locally with the wrong-phone tip, before any request reaches
        // the server.
        type(register, R.id.register_phone_edit_view, "1380000");
        click(register, R.id.register_code_request_btn);
        assertEquals(register.getString(R.string.register_phone_uncorrect_tip), ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        String code = requestCode(register, phone);
        // Appending a digit makes the code wrong, so the server refuses it and the screen stays
        // open.
        type(register, R.id.register_code_edit_view, code + "9");
        type(register, R.id.register_password_edit_view, "secret1");
        click(register, R.id.register_register_btn);
        AppTestSupport.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());

        type(register, R.id.register_code_edit_view, code);
        click(register, R.id.register_register_btn);
        // With the right code the screen registers, logs in and finishes itself.
        AppTestSupport.waitFor(register::isFinishing);
        UserCacheInfo user = UserDataCache.getCacheUserInfo();
        // The cached id must equal the id of the new store row for this phone, and its token must
        // map back to it.
        assertEquals(AppTestSupport.server().getStore().userByPhone(phone).getIntValue("id"), user.getUserId());
        assertEquals(user.getUserId(), AppTestSupport.server().getStore().userByToken(user.getToken()).getIntValue("id"));
        assertEquals(phone, user.getAccount());
        // The next start opens Main, not the first-run guide.
        assertFalse(SharedPrefUtils.getPrefBoolean(register, "864463844", true));
        // follow starts the screen register asked for last, which must be Main.
        assertEquals(Main.class, AppTestSupport.follow(register).getClass());
    }

    @Test
    public void resetTheForgottenLoginPassword() {
        String phone = newPhone();
        // The account is put straight into the store so the reset has an existing user to change.
        AppTestSupport.server().getStore().addUser(phone, "oldpass");
        ForgetLoginPassActivity forget = Robolectric.buildActivity(ForgetLoginPassActivity.class).setup().get();
        // The forgot-password screen reuses the register screen's ids, so requestCode works here
        // unchanged.
        String code = requestCode(forget, phone);
        type(forget, R.id.register_code_edit_view, code);
        type(forget, R.id.register_password_edit_view, "newpass");
        click(forget, R.id.register_register_btn);
        AppTestSupport.waitFor(forget::isFinishing);
        assertEquals("登录密码重置成功", ShadowToast.getTextOfLatestToast());

        // Logging in with the new password proves the reset reached the store.
        AppTestSupport.login(phone, "newpass");
        assertFalse(UserDataCache.getCacheUserInfo().getToken().isEmpty());
    }

    @Test
    public void logoutFromSettingsSticks() {
        // The buyer logs in first so that logging out has something to clear.
        AppTestSupport.login(AppTestSupport.BUYER, AppTestSupport.PASSWORD);
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // The nickname view is taken before logout so the test can see the Mine tab update once
        // settings closes.
        TextView name = mineName(main);
        click(main, R.id.user_set_up_layout);
        MineSetUpActivity setUp = AppTestSupport.follow(main);
        click(setUp, R.id.user_exit_login);
        // Lets the logout's queued work and the settings screen's finish run.
        AppTestSupport.idle();

        assertTrue(setUp.isFinishing());
        assertEquals("注册/登录", name.getText().toString());
        UserCacheInfo user = UserDataCache.getCacheUserInfo();
        // User id 0 and empty tokens show the whole cached user was cleared.
        assertEquals(0, user.getUserId());
        assertEquals("", user.getToken());
        assertEquals("", user.getRefreToken());
        // The keep-alive finds nothing to log in again with.
        boolean[] kept = {true};
        // The flag starts true, so the check below fails unless the callback actually ran and
        // reported false; a one-element array lets the inner class write it.
        new KeepTokenRunnable() {
            @Override
            protected void onKeepTokenCallback(boolean status) {
                kept[0] = status;
            }
        }.run();
        AppTestSupport.idle();
        assertFalse(kept[0]);
        assertEquals("", UserDataCache.getCacheUserInfo().getToken());
    }

    @Test
    public void mineTabAsksForLoginAndShowsTheUser() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        TextView name = mineName(main);
        // Opening the Mine tab while logged out asks for the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Only one such request is queued.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("注册/登录", name.getText().toString());
        // Favorites also send a logged-out user to login.
        click(main, R.id.user_like);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(main, R.id.user_customer_service_layout);
        // Customer service shows a popup whose first child is the call row.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        TextView call = (TextView) ((ViewGroup) menu.getContentView()).getChildAt(0);
        assertEquals("呼叫4001234567", call.getText().toString());
        call.performClick();
        // Tapping the call row starts a dial intent with a tel: URI for the same number.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        AppTestSupport.login(AppTestSupport.BUYER, AppTestSupport.PASSWORD);
        // Logging in while Main stays open updates the Mine name to the buyer's phone with its
        // middle four digits masked: 13800000002 becomes 138****0002.
        assertEquals("138****0002", name.getText().toString());
        click(main, R.id.user_like);
        // Once logged in, favorites open FavoriteActivity instead of login.
        assertEquals(FavoriteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
