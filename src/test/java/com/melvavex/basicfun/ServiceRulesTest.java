/*
 * Drives ItemService, a minimal BaseService, through BaseAPIValidParsing.check and BaseSubscriber
 * with canned Observable answers. Each test reads the ordered events the service records to see
 * what was sent, how each answer code was routed, and that completion always comes last. The cache
 * tests use the method name as the key and switch RxCache between domain and account pairs. Static
 * state, meaning the not-logged-in callback and the cache config, is reset after each test so
 * tests cannot affect each other.
 */
package com.melvavex.basicfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.basicfun.ret.BaseRetCode;
import com.melvavex.basicfun.services.BaseAPIValidParsing;
import com.melvavex.basicfun.services.BaseService;
import com.melvavex.basicfun.services.BaseSubscriber;
import com.melvavex.basicfun.services.RxAPIValid;
import com.melvavex.ypresources.RetCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;

/** The request rules every service rests on: the API check, the answer codes and the cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ServiceRulesTest {

    /** A service shaped like the app's (MineService): annotated public methods calling check. */
    public static class ItemService extends BaseService<BaseApplication> {
        /**
         * Ordered trace of sends, successes, failures and completion; each test reads it directly.
         */
        final List<String> events = new ArrayList<>();

        /**
         * Network and token checks are both on, so the tests can make each one fail on its own.
         */
        @RxAPIValid(ApiName = "item", NetworkValid = true, TokenValid = true)
        public void item(Context context, String reqKey, Observable<BaseBean> answer) {
            BaseSubscriber<BaseBean, ItemService> subscriber = subscriber(context, reqKey);
            if (BaseAPIValidParsing.check(this, BaseBean.class, null, null)) {
                send(answer, subscriber);
            }
        }

        /**
         * No ApiName here; the cache test shows the entry is stored under the method name,
         * cachedItem.
         */
        @RxAPIValid(NetworkValid = true, TokenValid = false, IsCache = true)
        public void cachedItem(Context context, String reqKey, Observable<BaseBean> answer) {
            BaseSubscriber<BaseBean, ItemService> subscriber = subscriber(context, reqKey);
            if (BaseAPIValidParsing.check(this, BaseBean.class, null, null)) {
                send(answer, subscriber);
            }
        }

        private BaseSubscriber<BaseBean, ItemService> subscriber(Context context, String reqKey) {
            return new BaseSubscriber<BaseBean, ItemService>(context, this, reqKey) {
                @Override
                protected void onSuccessful(BaseBean bean, String key) {
                    events.add("success:" + key + ":" + bean.getRmg());
                }
            };
        }

        private void send(Observable<BaseBean> answer, BaseSubscriber<BaseBean, ItemService> subscriber) {
            events.add("sent");
            // Observable.just emits on subscribe on this thread, so every event is recorded before
            // the service method returns and the asserts can follow at once.
            answer.subscribe(subscriber);
        }

        @Override
        protected void onFailured(String what, String value) {
            events.add("failed:" + what);
        }

        @Override
        protected void onRequestCompleted() {
            events.add("completed");
        }
    }

    @BeforeClass
    public static void loadRetCodes() {
        // The codes (API_RET "R0001", API_UNLOGIN "E0001"...) are set by RetCode's static block,
        // which the app loads in YuPaiApplication; these library tests load it themselves.
        new RetCode();
    }

    @After
    public void tearDown() {
        BaseAPIValidParsing.setOnNetRequestNotLoginCallback(null);
        // Puts the cache config back so that entries written in one test are not read in the next.
        RxCache.initConfig("", "");
    }

    private static Observable<BaseBean> answer(String rcd, String rmg) {
        BaseBean bean = new BaseBean();
        bean.setRcd(rcd);
        bean.setRmg(rmg);
        return Observable.just(bean);
    }

    @Test
    public void withoutTokenNotLoggedInCallbackRunsAndNothingIsSent() {
        ItemService service = new ItemService();
        // No token is set, so check refuses the request and runs this callback.
        BaseAPIValidParsing.setOnNetRequestNotLoginCallback(() -> service.events.add("notLogin"));
        service.item(RuntimeEnvironment.getApplication(), "k", answer("R0001", "ok"));
        // Refused: nothing is sent and there is no success or failure, yet completion is still
        // reported.
        assertEquals(Arrays.asList("notLogin", "completed"), service.events);
    }

    @Test
    public void offlineNothingIsSent() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the network check refuses.
        shadowOf(cm).setActiveNetworkInfo(null);
        ItemService service = new ItemService();
        // A token is set, so the network check is the only thing that can stop the send.
        service.setToken("token");
        service.item(RuntimeEnvironment.getApplication(), "k", answer("R0001", "ok"));
        assertFalse(service.events.contains("sent"));
    }

    @Test
    public void answerCodesGoToSuccessFailureOrReAuthAndAlwaysComplete() {
        Context context = RuntimeEnvironment.getApplication();
        ItemService service = new ItemService();
        service.setToken("token");

        service.item(context, "page1", answer("R0001", "ok"));
        // R0001 is the success code: onSuccessful gets the bean with the caller's reqKey.
        assertEquals(Arrays.asList("sent", "success:page1:ok", "completed"), service.events);

        service.events.clear();
        // Any other code goes to onFailured with the code as what, and rmg is shown as a toast.
        service.item(context, "page2", answer("S0500", "库存不足"));
        assertEquals(Arrays.asList("sent", "failed:S0500", "completed"), service.events);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());

        service.events.clear();
        // Guards the last assert: the re-auth flag must be unset before the not-logged-in code
        // arrives.
        assertFalse(BaseApplication.getInstance().hasFlagStatus(BaseRetCode.RE_AUTH_FLAG_KEY));
        // E0001 fails like other codes but also raises the re-auth flag.
        service.item(context, "page3", answer("E0001", "请登录"));
        assertEquals(Arrays.asList("sent", "failed:E0001", "completed"), service.events);
        assertTrue(BaseApplication.getInstance().hasFlagStatus(BaseRetCode.RE_AUTH_FLAG_KEY));
    }

    @Test
    public void cachedAnswerIsServedUnderTheMethodNameWithoutSending() {
        Context context = RuntimeEnvironment.getApplication();
        ItemService service = new ItemService();

        // No token is needed since TokenValid is false. The first call finds nothing cached, so it
        // is sent and the answer is stored.
        service.cachedItem(context, "k", answer("R0001", "fresh"));
        assertEquals(Arrays.asList("sent", "success:k:fresh", "completed"), service.events);
        assertTrue(RxCache.getCacheData("cachedItem").contains("fresh"));

        service.events.clear();
        service.cachedItem(context, "k", answer("R0001", "second"));
        // Served from the cache: nothing is sent, and the new answer is never subscribed.
        assertEquals(Arrays.asList("success:k:fresh", "completed"), service.events);
    }

    @Test
    public void cacheIsKeptPerDomainAndAccount() {
        // The same key under another domain or account reads empty, and switching back returns the
        // stored value.
        RxCache.initConfig("api.example.com", "13800000000");
        RxCache.setCacheData("balance", "100");
        assertEquals("100", RxCache.getCacheData("balance"));

        RxCache.initConfig("api.example.com", "13900000000");
        assertTrue(TextUtils.isEmpty(RxCache.getCacheData("balance")));
        RxCache.initConfig("img.example.com", "13800000000");
        assertTrue(TextUtils.isEmpty(RxCache.getCacheData("balance")));

        RxCache.initConfig("api.example.com", "13800000000");
        assertEquals("100", RxCache.getCacheData("balance"));
    }
}
