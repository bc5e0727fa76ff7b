/*
 * Holds the one stub server all test classes share and the helpers that drive screens on
 * Robolectric's paused main looper. server() starts the server lazily and publishes its address in
 * a system property, so it must run before the first activity. idle and waitFor push queued
 * main-looper work forward, and waitFor also polls until answers from io threads have come back.
 * login, start, pick and follow build real activities from the intents the previous screen queued,
 * as the system would.
 */
package com.melvavex.lp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.melvavex.lp.ui.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.StubServer;

/**
 * Shared by the app's tests and the start: the replacement server on 127.0.0.1, the server
 * address setting, and following the app from screen to screen on the main looper.
 */
public final class AppTestSupport {

    /** Seeded users (stubs/server/seed.json): a seller, and a buyer with a balance and pay password 123456. */
    public static final String SELLER = "13800000001";
    public static final String BUYER = "13800000002";
    public static final String PASSWORD = "123456";

    /**
     * Static, so every test class in the same JVM reuses one server; access goes through the
     * synchronized server().
     */
    private static StubServer server;

    private AppTestSupport() {
    }

    /** Starts the replacement server once and points the app at it; call before the app starts. */
    public static synchronized StubServer server() {
        // Created only once; later calls return the same instance.
        if (server == null) {
            try {
                server = new StubServer();
                // Whatever start returns is stored under "lp.server", the property the app reads
                // for its server address.
                System.setProperty("lp.server", server.start(0));
            } catch (Exception e) {
                // Wrapped unchecked so callers need no throws clause; the test that triggered the
                // start fails with the cause.
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Runs what is queued on the main looper (ButterKnife's click debounce resets there too). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, so answers from the io threads arrive. */
    public static void waitFor(BooleanSupplier condition) {
        // A 10-second wall-clock deadline, since the io threads run in real time and not on the
        // paused looper.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling before each check runs the main-looper callbacks that io threads posted with
            // their answers.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after a failed check, so a condition met at the last
            // moment still passes.
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                // A short sleep gives the io threads time to answer between polls.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Logs the user in through the app's own login screen and waits until it has closed. */
    public static void login(String phone, String password) {
        // Builds a fresh, visible login screen and logs in through it.
        login(Robolectric.buildActivity(LoginActivity.class).setup().visible().get(), phone, password);
    }

    /** Logs the user in on the login screen given and waits until it has closed. */
    public static void login(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.login_phone_edit_view)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password_edit_view)).setText(password);
        // Idling before the click resets the click debounce, as in AccountJobsTest.click.
        idle();
        login.findViewById(R.id.login_login_btn).performClick();
        // The login screen finishes only on success; a refused login ends in waitFor's timeout
        // error.
        waitFor(login::isFinishing);
    }

    /** Starts the screen with the intent (may be null), as Android would. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume, so it is ready to click on
        // return.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Opens the screen `from` asks a result of, lets `choose` work there and hands its result back. */
    public static void pick(Activity from, Runnable open, Consumer<Activity> choose) {
        open.run();
        // This reads and removes the for-result request that open just queued, so it must come
        // straight after open.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        Activity screen;
        try {
            // The target class is resolved by name from the intent's component and started with
            // that same intent.
            screen = start(Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class), next.intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        choose.accept(screen);
        // choose must have finished the screen, i.e. set its result, before that result is handed
        // back.
        assertTrue(screen.isFinishing());
        // Replays the original request code with the screen's result code and intent into from's
        // onActivityResult.
        shadowOf(from).callOnActivityResult(next.requestCode, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
    }

    /** Starts, as Android would, the screen that the given screen asked for last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        // getNextStartedActivity removes the intent it returns, so a second follow gets the
        // request after this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        try {
            // Unchecked: a caller expecting a different type gets a ClassCastException at the
            // assignment.
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
