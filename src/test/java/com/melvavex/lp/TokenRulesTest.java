/*
 * Checks, for both LoginProcess and YuPaiApplication, what enterInfoSysProcess reports as the
 * cached token gets older. Each test logs in fresh. assertTheRules then backdates the token's
 * request time step by step and, after each step, compares the reported results and the cached
 * token. The server's store confirms that any new token belongs to user id 2.
 */
package com.melvavex.lp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvavex.lp.caches.UserCacheInfo;
import com.melvavex.lp.caches.UserDataCache;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The token rules of LoginProcess and YuPaiApplication.enterInfoSysProcess: a fresh token is used
 * as it is; an ageing one (past three quarters of its life) is used and refreshed in the
 * background; an expired one is refreshed first; past the refresh token's life, or without one,
 * the user must log in again.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRulesTest {

    /**
     * The success flags that the overridden callbacks receive, in call order. JUnit makes a new
     * instance for each test, so the list starts empty in each.
     */
    private final List<Boolean> reports = new ArrayList<>();

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        AppTestSupport.login(AppTestSupport.BUYER, AppTestSupport.PASSWORD);
    }

    @After
    public void idle() {
        AppTestSupport.idle();
    }

    /** Makes the cached token that many seconds old and runs the rule on the cached user. */
    private static String ageToken(long seconds, Consumer<UserCacheInfo> rule) {
        // Sets the request time to now minus the given seconds and writes it back to the cache
        // before the rule runs, so the rule sees that age. It returns the token held before any
        // refresh.
        UserCacheInfo user = UserDataCache.getCacheUserInfo();
        user.setTokenRequestTime(System.currentTimeMillis() - seconds * 1000);
        UserDataCache.setCacheUserInfo(user);
        rule.accept(user);
        return user.getToken();
    }

    private static void waitForNewToken(String old) {
        // Polls until the cache holds a different token. It then requires the server to resolve
        // that token to user id 2, and its request time to be less than a minute old.
        AppTestSupport.waitFor(() -> !old.equals(UserDataCache.getCacheUserInfo().getToken()));
        UserCacheInfo user = UserDataCache.getCacheUserInfo();
        assertEquals(2, AppTestSupport.server().getStore().userByToken(user.getToken()).getIntValue("id"));
        assertTrue(System.currentTimeMillis() - user.getTokenRequestTime() < 60000);
    }

    /** Runs the rule on a fresh, an ageing and an expired token, then on ones it cannot renew. */
    private void assertTheRules(Consumer<UserCacheInfo> rule) {
        // A token 60 s old gives true and keeps the same token. At 6000 s the result is true at
        // once, a new token arrives later, and there is no second report. At 7300 s the new token
        // comes before the third true. At 2592060 s (60 s past 2592000, which is 30 days), and
        // then with the refresh token emptied, each run gives false.
        String token = ageToken(60, rule);
        AppTestSupport.idle();
        assertEquals(List.of(true), reports);
        assertEquals(token, UserDataCache.getCacheUserInfo().getToken());

        token = ageToken(6000, rule);
        assertEquals(List.of(true, true), reports);
        waitForNewToken(token);
        assertEquals(List.of(true, true), reports);

        token = ageToken(7300, rule);
        waitForNewToken(token);
        assertEquals(List.of(true, true, true), reports);

        ageToken(2592000 + 60, rule);
        UserCacheInfo user = UserDataCache.getCacheUserInfo();
        user.setRefreToken("");
        UserDataCache.setCacheUserInfo(user);
        ageToken(7300, rule);
        assertEquals(List.of(true, true, true, false, false), reports);
    }

    @Test
    public void loginProcessUsesRefreshesOrRefusesByTokenAge() {
        assertTheRules(new LoginProcess() {
            @Override
            protected void onEnterInfoSysProcessCompleted(boolean successful, UserCacheInfo userCacheInfo) {
                reports.add(successful);
            }
        }::enterInfoSysProcess);
    }

    @Test
    public void applicationUsesRefreshesOrRefusesByTokenAge() {
        assertTheRules(new YuPaiApplication() {
            @Override
            protected void onEnterInfoSysProcessCompleted(boolean success, UserCacheInfo userCacheInfo) {
                reports.add(success);
            }
        }::enterInfoSysProcess);
    }
}
