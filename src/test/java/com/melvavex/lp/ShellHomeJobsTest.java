/*
 * Robolectric tests that drive the main shell activity, its system hooks, the Home tab and the
 * event list against the stub server reached through AppTestSupport. Each test builds a fresh Main
 * and then acts on it through views, EventBus posts, broadcasts or services. It then checks which
 * screen was asked for, what toast, dialog or notification appeared, what the user cache holds, or
 * what the server store now contains. The store is shared by all tests, so any test that inserts
 * rows removes them again in a finally block. expectedHomeRows reads that same store to work out
 * what the Home list should show.
 */
package com.melvavex.lp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.alibaba.fastjson.JSONObject;
import com.melvavex.basicfun.shuffling.ShufflingBannerView;
import com.melvavex.lp.adapters.HomeAdapter;
import com.melvavex.lp.adapters.HomeEventAdapter;
import com.melvavex.lp.beans.HomeRowItem;
import com.melvavex.lp.beans.NoticeFlagEvent;
import com.melvavex.lp.beans.mine.IndexEvent;
import com.melvavex.lp.beans.nursing.HomeEventItem;
import com.melvavex.lp.caches.UserCacheInfo;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.enums.HomeDataType;
import com.melvavex.lp.enums.PageEnum;
import com.melvavex.lp.receivers.YPService;
import com.melvavex.lp.services.YuPaiBackStageService;
import com.melvavex.lp.ui.CommodityDetailActivity;
import com.melvavex.lp.ui.ConsignActivity;
import com.melvavex.lp.ui.EvaluateAvtivity;
import com.melvavex.lp.ui.GuidePageActivity;
import com.melvavex.lp.ui.LoginActivity;
import com.melvavex.lp.ui.Main;
import com.melvavex.lp.ui.ScreenCommodityActivity;
import com.melvavex.lp.ui.home.BorrowActivity;
import com.melvavex.lp.ui.home.HomeBusinessNoticeActivity;
import com.melvavex.lp.ui.home.HomeEventActivity;
import com.melvavex.lp.ui.home.HomeWebViewActivity;
import com.melvavex.lp.ui.home.NewHandWelfareActivity;
import com.melvavex.lp.ui.home.NursingActivity;
import com.melvavex.lp.ui.home.PreProfitActivity;
import com.melvavex.lp.ui.mine.MyNurstingDetailActivity;
import com.melvavex.resources.xlistview.XRefreshListView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import de.greenrobot.event.EventBus;
import stubserver.Store;

/** The shell and the system parts, and the Home tab and the event list. */
@RunWith(RobolectricTestRunner.class)
public class ShellHomeJobsTest {

    /**
     * Footer tab ids in display order; an index into this array is the tab number shownTab
     * returns, and String.valueOf of each id is the tag its fragment is found by.
     */
    private static final int[] TABS = {R.id.footer_main_tab1, R.id.footer_main_tab2, R.id.footer_main_tab3,
            R.id.footer_main_tab4};

    /**
     * Runs once before any test so the stub server exists; store() calls the same method to reach
     * its data.
     */
    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    /**
     * Lets pending work finish after every test so it cannot spill into the next one.
     */
    @After
    public void idle() {
        AppTestSupport.idle();
    }

    /**
     * The stub server's data; tests edit it to set up what the app will fetch and read it back to
     * check what the app sent.
     */
    private static Store store() {
        return AppTestSupport.server().getStore();
    }

    /**
     * Each call builds, creates, starts, resumes and shows a new Main, so a test that calls it
     * twice has two live instances.
     */
    private static Main main() {
        return Robolectric.buildActivity(Main.class).setup().visible().get();
    }

    /** The tab whose fragment shows, checking that its footer button is the checked one. */
    private static int shownTab(Main main) {
        // Idling first applies pending fragment transactions and event handling before the
        // fragments are read.
        AppTestSupport.idle();
        // Stays -1 when no tab fragment is both present and not hidden.
        int shown = -1;
        for (int i = 0; i < TABS.length; i++) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(TABS[i]));
            if (f != null && !f.isHidden()) {
                // Fails if a second fragment is also visible, so exactly one tab may show.
                assertEquals(-1, shown);
                shown = i;
            }
            // shown is set before this check in the same pass, so the shown tab's button must be
            // checked and every other button unchecked; with tab 2 shown, buttons 0, 1 and 3 must
            // be unchecked.
            assertEquals(i == shown, ((RadioButton) main.findViewById(TABS[i])).isChecked());
        }
        return shown;
    }

    @Test
    public void tabsSwitchOnTapAndWhenAnotherScreenAsks() {
        Main main = main();
        assertEquals(0, shownTab(main));
        main.findViewById(R.id.footer_main_tab2).performClick();
        assertEquals(1, shownTab(main));
        main.findViewById(R.id.footer_main_tab3).performClick();
        assertEquals(2, shownTab(main));

        // An IndexEvent with indexThree set to 3 switches to the fourth tab even though no button
        // was tapped.
        IndexEvent mine = new IndexEvent();
        mine.setIndexThree(3);
        EventBus.getDefault().post(mine);
        assertEquals(3, shownTab(main));
        IndexEvent buy = new IndexEvent();
        buy.setIndexOne(1);
        EventBus.getDefault().post(buy);
        assertEquals(1, shownTab(main));
        // A NoticeFlagEvent for PageEnum.MyBuy with key CANCEL_CON also lands on tab 3, as the
        // next assertion checks.
        NoticeFlagEvent<Integer> cancel = new NoticeFlagEvent<>();
        cancel.setPageEnum(PageEnum.MyBuy);
        cancel.setKey("CANCEL_CON");
        EventBus.getDefault().post(cancel);
        assertEquals(3, shownTab(main));
        main.findViewById(R.id.footer_main_tab1).performClick();
        assertEquals(0, shownTab(main));
        // Logged out, the Messages and Mine tabs' requests open one login screen between them.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes each start from the queue, so null here means only one
        // start was recorded across the whole test.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Opens the quick-action menu and taps the item; returns the screen it asked for. */
    private static String quickAction(Main main, int item) {
        // Opens the quick-action popup; the menu is then read from the application shadow as the
        // most recent popup window.
        main.findViewById(R.id.function_add_img).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(item).performClick();
        AppTestSupport.idle();
        // Consumes the recorded start, so each call sees only the screen its own tap asked for.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void quickActionsAskForLoginFirstWithoutAToken() {
        Main main = main();
        assertEquals(LoginActivity.class.getName(), quickAction(main, R.id.sell_img));
        assertEquals(LoginActivity.class.getName(), quickAction(main, R.id.getMoney_img));
        assertEquals(LoginActivity.class.getName(), quickAction(main, R.id.preparingGet_img));

        // After login the user cache holds a token, so the same three items now open their real
        // screens instead of login.
        AppTestSupport.login(AppTestSupport.BUYER, AppTestSupport.PASSWORD);
        assertEquals(ConsignActivity.class.getName(), quickAction(main, R.id.sell_img));
        assertEquals(BorrowActivity.class.getName(), quickAction(main, R.id.getMoney_img));
        assertEquals(PreProfitActivity.class.getName(), quickAction(main, R.id.preparingGet_img));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        Main main = main();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first BACK is consumed and only shows the toast; the activity keeps running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(main.getString(R.string.again_press_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press comes right after the first, so it falls inside the window and Main
        // finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void networkChangeSendsTheNetworkStateBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        // Sends the system connectivity action; the app is expected to answer with its own
        // broadcast on the project receive action.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTestSupport.idle();
        boolean state = false;
        boolean connected = false;
        // Every broadcast the app sent is scanned, and only those on YuPaiApplication's project
        // receive action count.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (YuPaiApplication.getInstance().getProjectReceiveAction().equals(sent.getAction())) {
                // With |=, one matching broadcast carrying each flag as true is enough; a missing
                // extra reads as false.
                state |= sent.getBooleanExtra("411237091", false);
                connected |= sent.getBooleanExtra("CONNECTED_NETWORK_FLAG_KEY", false);
            }
        }
        assertTrue(state);
        assertTrue(connected);
    }

    @Test
    public void networkLostPromptsOnceOnTheScreenInFrontUnlessListed() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saves the current network so it can be restored for the last step.
        NetworkInfo up = cm.getActiveNetworkInfo();
        // A null active network is what the app sees as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The guide is in the list of screens that show no network-state prompt.
        ActivityController<GuidePageActivity> guide = Robolectric.buildActivity(GuidePageActivity.class).setup();
        // Recreated (as on turning), the guide rebuilds its pages.
        guide.recreate();
        // Clears toasts recorded while the guide was being built and recreated, so the counts
        // below cover only the broadcast.
        ShadowToast.reset();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTestSupport.idle();
        // With the guide in front, going offline shows no prompt.
        assertEquals(0, ShadowToast.shownToastCount());

        // Pausing the guide lets the new Main become the screen in front, which then gets the
        // single offline toast.
        guide.pause();
        main();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTestSupport.idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.no_network_prompt_text), ShadowToast.getTextOfLatestToast());

        // With the saved network back, the same broadcast must show no toast at all.
        shadowOf(cm).setActiveNetworkInfo(up);
        ShadowToast.reset();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTestSupport.idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void keepAliveServicesRefreshTheTokenAndCacheIt() throws Exception {
        AppTestSupport.login(AppTestSupport.BUYER, AppTestSupport.PASSWORD);
        // The token issued by the login; the background service must replace it.
        String first = UserDataCache.getCacheUserInfo().getToken();
        Robolectric.buildService(YuPaiBackStageService.class).create();
        // Creating YuPaiBackStageService alone is enough to fetch a new token and write it to the
        // cache.
        AppTestSupport.waitFor(() -> !UserDataCache.getCacheUserInfo().getToken().equals(first));
        String second = UserDataCache.getCacheUserInfo().getToken();
        // The store maps the new token back to the buyer's phone, so it was issued by the server
        // for the same user.
        assertEquals(AppTestSupport.BUYER, store().userByToken(second).getString("phone"));

        // The token passes its age; YPService's task (first run after 15 min) refreshes it.
        UserCacheInfo aged = UserDataCache.getCacheUserInfo();
        // tokenExpire is treated as seconds: with an expire of 7200 the request time moves 7260 s
        // into the past, one minute beyond its age.
        aged.setTokenRequestTime(System.currentTimeMillis() - (aged.getTokenExpire() + 60) * 1000L);
        UserDataCache.setCacheUserInfo(aged);
        YPService service = Robolectric.buildService(YPService.class).create().startCommand(0, 1).get();
        // The private executor field se is read by reflection so its scheduled task can be reached
        // directly.
        Field se = YPService.class.getDeclaredField("se");
        se.setAccessible(true);
        ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) se.get(service);
        // The head of the queue is the first scheduled task.
        RunnableScheduledFuture<?> task = (RunnableScheduledFuture<?>) executor.getQueue().peek();
        // The task must be periodic, and its first run must be more than 840 s away, which matches
        // the 15-minute first run.
        assertTrue(task.isPeriodic() && task.getDelay(TimeUnit.SECONDS) > 14 * 60);
        // The task is taken off the queue and run once on its own thread; join makes that run end
        // before the cache is polled.
        executor.remove(task);
        Thread worker = new Thread(task);
        worker.start();
        worker.join();
        AppTestSupport.waitFor(() -> !UserDataCache.getCacheUserInfo().getToken().equals(second));
        UserCacheInfo renewed = UserDataCache.getCacheUserInfo();
        assertEquals(AppTestSupport.BUYER, store().userByToken(renewed.getToken()).getString("phone"));
        // The renewed token's request time was set within the last minute.
        assertTrue(System.currentTimeMillis() - renewed.getTokenRequestTime() < 60000);
        // Ends the service's lifecycle so it does not outlive the test.
        service.onDestroy();
    }

    @Test
    public void pushLightsTheBadgeAndItsNotificationOpensTheDetail() {
        Main main = main();
        // The message badge stays hidden until a push arrives.
        assertEquals(View.GONE, main.findViewById(R.id.tv_message).getVisibility());
        Intent push = new Intent("com.igexin.sdk.action.YOUR_PUSH_APP_ID");
        // The receiver reads an action code and a UTF-8 JSON payload with msgKey, title, content
        // and taskId.
        push.putExtra("action", 10001);
        push.putExtra("payload", "{\"msgKey\":\"HLT1\",\"title\":\"护理中\",\"content\":\"已开始保养\",\"taskId\":7}"
                .getBytes(StandardCharsets.UTF_8));
        main.sendBroadcast(push);
        AppTestSupport.idle();

        // The push both lights the badge and posts a notification.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_message).getVisibility());
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("护理中", notification.extras.getString(Notification.EXTRA_TITLE));
        // The notification's tap intent opens the nursing detail, carrying taskId 7 as the id
        // extra and message set to true.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MyNurstingDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(7, tap.getIntExtra("id", 0));
        assertTrue(tap.getBooleanExtra("message", false));
    }

    @Test
    public void ssoDialogConfirmClearsTheUserAndOpensLogin() {
        AppTestSupport.login(AppTestSupport.BUYER, AppTestSupport.PASSWORD);
        Main main = main();
        NoticeFlagEvent<Integer> sso = new NoticeFlagEvent<>();
        // An SSO NoticeFlagEvent aimed at Main makes it show the sso_remind dialog.
        sso.setPageEnum(PageEnum.Main);
        sso.setIsSSO(true);
        EventBus.getDefault().post(sso);
        AppTestSupport.idle();

        AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.sso_remind), shadowOf(dialog).getMessage().toString());
        // Confirming the dialog is what clears the cached user.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();

        // The cache now holds an empty token and user id 0, the same state as never having logged
        // in.
        assertEquals("", UserDataCache.getCacheUserInfo().getToken());
        assertEquals(0, UserDataCache.getCacheUserInfo().getUserId());
        assertFalse(dialog.isShowing());
        // The next screen Main asked for is login, and Main itself is not finished, so login opens
        // on top of it.
        assertEquals(LoginActivity.class, AppTestSupport.follow(main).getClass());
        assertFalse(main.isFinishing());
    }

    /** The first view of that type in the tree, or null. */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ViewPager bannerPager(Main main) {
        // The banner pager is the first ViewPager inside the first ShufflingBannerView in the
        // list; a null from either search makes the outer call fail.
        return find(find(homeList(main), ShufflingBannerView.class), ViewPager.class);
    }

    private static XRefreshListView homeList(Main main) {
        return (XRefreshListView) main.findViewById(R.id.home_lst_xrv);
    }

    private static HomeAdapter homeAdapter(Main main) {
        // The list hands back a wrapping adapter, as ListView builds once headers or footers are
        // added, so the HomeAdapter is unwrapped.
        return (HomeAdapter) ((WrapperListAdapter) homeList(main).getAdapter()).getWrappedAdapter();
    }

    /** The names of the Home rows: the banners' in one row, then "tags", then each activity row's. */
    private static List<String> homeRows(Main main) {
        List<String> rows = new ArrayList<>();
        HomeAdapter adapter = homeAdapter(main);
        for (int i = 0; i < adapter.getCount(); i++) {
            HomeRowItem row = (HomeRowItem) adapter.getItem(i);
            // The banner row becomes one string: banners named A and B give "A|B|", trailing bar
            // included.
            if (row.getDataType() == HomeDataType.ShufflingList) {
                StringBuilder banners = new StringBuilder();
                row.getScrollpicList().forEach(b -> banners.append(b.getName()).append('|'));
                rows.add(banners.toString());
            } else {
                // Any row that is neither banners nor tags must carry an active item; its name is
                // used.
                rows.add(row.getDataType() == HomeDataType.TagList ? "tags" : row.getActiveItem().getName());
            }
        }
        return rows;
    }

    /**
     * Follows the store's table order: the banners row, then "tags", then one row per activity.
     * Home must show them in the same order for the lists to match.
     */
    private static List<String> expectedHomeRows() {
        List<String> rows = new ArrayList<>();
        StringBuilder banners = new StringBuilder();
        store().table("scrollpics").forEach(b -> banners.append(b.getString("name")).append('|'));
        rows.add(banners.toString());
        rows.add("tags");
        store().table("activities").forEach(a -> rows.add(a.getString("name")));
        return rows;
    }

    /** Drags the list down from its top and lets go, as a pull to refresh. */
    private static void pullDown(View list) {
        // All events share one down time, and their event times rise with the drag.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // From y 10 the finger moves to 60, 110, and on to 610 in twelve steps, a 600-pixel pull
        // before release at t + 700.
        for (int y = 60; y <= 610; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 610, 0));
    }

    @Test
    public void homeShowsTheServersBannersAndActivityRowsAndPullReloadsThem() {
        Main main = homeLoaded();
        // One pager page per stored banner, so the pager adds no extra pages.
        assertEquals(store().table("scrollpics").size(), bannerPager(main).getAdapter().getCount());

        // Insertion order is kept, so the row is stored with its fields in this order.
        JSONObject added = new JSONObject(true);
        added.put("name", "周末专场");
        added.put("img", "/img/activity/1.png");
        added.put("linkMode", "0");
        added.put("url", "");
        // This adds a row to the shared store, and the finally block removes it so later tests
        // expect the seeded activities.
        store().insert("activities", added);
        try {
            pullDown(homeList(main));
            // The pull must reload the list until it matches the store, including the new row.
            AppTestSupport.waitFor(() -> homeRows(main).equals(expectedHomeRows()));
            assertTrue(homeRows(main).contains("周末专场"));
        } finally {
            store().table("activities").remove(added);
        }
    }

    /** Shows the banner page and taps it; returns the screen it asked for, or null. */
    private static Intent tapBanner(Main main, int page) {
        ViewPager pager = bannerPager(main);
        // Jumps to the page with no animation, so after idling its scroll offset is final.
        pager.setCurrentItem(page, false);
        AppTestSupport.idle();
        int shown = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page in view is the child whose left edge equals the pager's scroll offset;
            // exactly one must match, so neighbouring pages are never clicked.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                shown++;
                pager.getChildAt(i).performClick();
            }
        }
        assertEquals(1, shown);
        // Null when the tap started no screen.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The Home row at that position, as the list builds it. */
    private static View homeRow(Main main, int position) {
        // Builds a new row view with no view to reuse, so it carries the click listeners getView
        // attaches for that position.
        return homeAdapter(main).getView(position, null, homeList(main));
    }

    private static Main homeLoaded() {
        Main main = main();
        // Waits until the Home rows match the store, so row positions are settled before tests
        // index into them.
        AppTestSupport.waitFor(() -> homeRows(main).equals(expectedHomeRows()));
        return main;
    }

    @Test
    public void bannersAndActivityRowsOpenByLinkMode() {
        Main main = homeLoaded();
        // Tapping banner page 3 starts no screen.
        assertNull(tapBanner(main, 3));
        Intent web = tapBanner(main, 0);
        assertEquals(HomeWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web page is built from the banner's intent, so the title and URL it shows come from
        // that intent.
        Activity page = Robolectric.buildActivity(HomeWebViewActivity.class, web).setup().get();
        assertEquals("新手福利", ((TextView) page.findViewById(R.id.subject_tv)).getText().toString());
        assertEquals(AppTestSupport.server().getBaseUrl() + "/pages/welfare.html",
                shadowOf((WebView) page.findViewById(R.id.home_web_view)).getLastLoadedUrl());

        // Position 2 is the first activity row, after the banner row at 0 and the tags row at 1.
        homeRow(main, 2).findViewById(R.id.active_iv).performClick();
        Intent event = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeEventActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("1", event.getStringExtra("basicId"));
        assertEquals("箱包专场", event.getStringExtra("title"));
        assertTrue(event.getStringExtra("imgurl").endsWith("/img/activity/1.png"));

        homeRow(main, 4).findViewById(R.id.active_iv).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ScreenCommodityActivity.class.getName(), list.getComponent().getClassName());
        // Only the values of the four filter extras are checked; the list screen reads them under
        // these keys.
        assertEquals(101, list.getIntExtra("90AE6007", 0));
        assertEquals("手提包", list.getStringExtra("680AE6475"));
        assertEquals(1, list.getIntExtra("80XX6008", 0));
        assertEquals("香奈儿", list.getStringExtra("80XX6009"));
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        Main main = homeLoaded();
        // Row 1 is the tags row, and its container holds one shortcut per screen listed below.
        ViewGroup tags = (ViewGroup) homeRow(main, 1).findViewById(R.id.cus_view_ll);
        Class<?>[] screens = {NewHandWelfareActivity.class, EvaluateAvtivity.class, NursingActivity.class,
                HomeBusinessNoticeActivity.class};
        assertEquals(screens.length, tags.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            tags.getChildAt(i).findViewById(R.id.tag_icon_fl).performClick();
            // peek leaves the start queued, so follow can still open it for the title checks.
            Intent next = shadowOf(main).peekNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the first and fourth shortcuts are followed; their screens must show the
            // shortcut's label as the title.
            if (i == 0 || i == 3) {
                Activity screen = AppTestSupport.follow(main);
                assertEquals(((TextView) tags.getChildAt(i).findViewById(R.id.tag_name_tv)).getText().toString(),
                        ((TextView) screen.findViewById(R.id.subject_tv)).getText().toString());
            } else {
                // The other starts are consumed so they do not stay queued for the next shortcut.
                shadowOf(main).getNextStartedActivity();
            }
        }
    }

    @Test
    public void eventListShowsItsCommoditiesAndTheTagFollowsAndUnfollows() {
        JSONObject fresh = new JSONObject(true);
        // The row copies commodity 2 but drops its id, so the store assigns a new one; the
        // nanoTime suffix keeps the title unique.
        fresh.putAll(store().find("commodities", 2));
        fresh.remove("id");
        fresh.put("title", "活动新品" + System.nanoTime());
        fresh.put("qualitiesId", 56);
        fresh.put("expectPrice", 9800);
        // linkId 1 and status 13 are the two values the expected list filters on, and createDate
        // now puts the row first.
        fresh.put("status", 13);
        fresh.put("linkId", 1);
        fresh.put("createDate", store().now());
        store().insert("commodities", fresh);
        try {
            AppTestSupport.login(AppTestSupport.BUYER, AppTestSupport.PASSWORD);
            Main main = homeLoaded();
            homeRow(main, 2).findViewById(R.id.active_iv).performClick();
            HomeEventActivity event = AppTestSupport.follow(main);
            GridView grid = (GridView) event.findViewById(R.id.screen_commodity_recycler_view);
            AppTestSupport.waitFor(() -> grid.getAdapter() != null);
            HomeEventAdapter adapter = (HomeEventAdapter) ((WrapperListAdapter) grid.getAdapter()).getWrappedAdapter();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < adapter.getCount(); i++) {
                titles.add(((HomeEventItem) adapter.getItem(i)).getTitle());
            }
            List<String> expected = new ArrayList<>();
            // The expected event list holds commodities with linkId 1 and status 13, newest
            // createDate first.
            store().table("commodities").stream()
                    .filter(c -> c.getIntValue("linkId") == 1 && c.getIntValue("status") == 13)
                    .sorted((a, b) -> Long.compare(b.getLongValue("createDate"), a.getLongValue("createDate")))
                    .forEach(c -> expected.add(c.getString("title")));
            assertEquals(expected, titles);

            HomeEventItem item = (HomeEventItem) adapter.getItem(0);
            // insert must write the new id back into fresh, because the first item is compared
            // against it.
            assertEquals(fresh.getString("id"), item.getId());
            View row = adapter.getView(0, null, grid);
            assertEquals("【A级】" + fresh.getString("title"),
                    ((TextView) row.findViewById(R.id.item_commodity_title_text)).getText().toString());
            // The price shows with a ￥ prefix and no decimals: 9800 appears as ￥9800.
            assertEquals("￥9800", ((TextView) row.findViewById(R.id.item_commodity_price_text)).getText().toString());
            row.performClick();
            Intent detail = shadowOf(event).getNextStartedActivity();
            assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(fresh.getIntValue("id"), detail.getIntExtra("COMMODITY_ID", 0));

            int buyer = store().userByPhone(AppTestSupport.BUYER).getIntValue("id");
            // The first tap follows ("1") and the second unfollows ("0"), so the commodity ends
            // with no follow row.
            for (String state : new String[] {"1", "0"}) {
                adapter.getView(0, null, grid).findViewById(R.id.item_commodity_flow_tag).performClick();
                AppTestSupport.waitFor(() -> item.getFocuns().equals(state));
                assertEquals(state.equals("1"), store().table("follows").stream().anyMatch(
                        f -> f.getIntValue("userId") == buyer && f.getIntValue("commodityId") == fresh.getIntValue("id")));
                // A new view is built after each tap, so the tag drawable reflects the item's
                // updated state.
                ImageView tag = (ImageView) adapter.getView(0, null, grid).findViewById(R.id.item_commodity_flow_tag);
                assertEquals(state.equals("1") ? R.drawable.followed : R.drawable.follow,
                        shadowOf(tag.getDrawable()).getCreatedFromResId());
            }
        } finally {
            // Removes the inserted commodity so later tests see the seeded table.
            store().table("commodities").remove(fresh);
        }
    }

    @Test
    public void loggedOutFollowTapOpensOneLoginScreenAndFollowsOnceLoggedIn() {
        Main main = homeLoaded();
        homeRow(main, 2).findViewById(R.id.active_iv).performClick();
        HomeEventActivity event = AppTestSupport.follow(main);
        GridView grid = (GridView) event.findViewById(R.id.screen_commodity_recycler_view);
        AppTestSupport.waitFor(() -> grid.getAdapter() != null);
        HomeEventAdapter adapter = (HomeEventAdapter) ((WrapperListAdapter) grid.getAdapter()).getWrappedAdapter();
        HomeEventItem item = (HomeEventItem) adapter.getItem(0);
        // Two taps while logged out, each followed by idling.
        for (int tap = 0; tap < 2; tap++) {
            adapter.getView(0, null, grid).findViewById(R.id.item_commodity_flow_tag).performClick();
            AppTestSupport.idle();
        }
        Intent asked = shadowOf(event).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), asked.getComponent().getClassName());
        // Only one login screen was asked for, even after two taps.
        assertNull(shadowOf(event).getNextStartedActivity());
        // Logs in through the login screen built from the intent the list asked for.
        AppTestSupport.login(AppTestSupport.start(LoginActivity.class, asked), AppTestSupport.BUYER, AppTestSupport.PASSWORD);

        int buyer = store().userByPhone(AppTestSupport.BUYER).getIntValue("id");
        Predicate<JSONObject> followed =
                f -> f.getIntValue("userId") == buyer && f.getString("commodityId").equals(item.getId());
        try {
            adapter.getView(0, null, grid).findViewById(R.id.item_commodity_flow_tag).performClick();
            AppTestSupport.waitFor(() -> item.getFocuns().equals("1"));
            assertTrue(store().table("follows").stream().anyMatch(followed));
        } finally {
            // Deletes the follow so the shared store returns to its seeded state.
            store().table("follows").removeIf(followed);
        }
    }
}
