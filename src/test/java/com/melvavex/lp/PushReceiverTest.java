/*
 * Tests the push receiver by calling onReceive directly with intents made like the push SDK's
 * broadcasts, with an action number and a UTF-8 JSON payload. An Events subscriber on the default
 * EventBus records every NoticeFlagEvent the receiver posts. The shadow NotificationManager shows
 * the notification it builds. push() clears both before each call, so every assertion sees only
 * the effects of one payload. The subscriber is registered before and unregistered after each
 * test, so a test's events never reach another test's list.
 */
package com.melvavex.lp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.melvavex.lp.beans.NoticeFlagEvent;
import com.melvavex.lp.enums.PageEnum;
import com.melvavex.lp.widgets.YuPaiPushReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/** The push receiver routes a payload by its message key, and drops what is not a payload. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    /** Records the flag events the receiver posts, as "page:key" ("Main:sso" for the sign-out). */
    public static class Events {
        final List<String> posted = new ArrayList<>();

        @Subscribe
        public void on(NoticeFlagEvent<?> event) {
            // Only the first page in the event's page array is recorded. Sign-out events are
            // written as "sso" in place of their key, so the list can tell them apart from badge
            // keys.
            PageEnum page = event.getPageEnum()[0];
            posted.add(page + ":" + (event.getIsSSO() ? "sso" : event.getKey()));
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final Events events = new Events();

    @Before
    public void register() {
        EventBus.getDefault().register(events);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(events);
    }

    private void push(int action, String payload) {
        // The events and the notifications from the previous push are cleared here. Otherwise the
        // loop's exact list checks would also see the earlier keys.
        events.posted.clear();
        notifications.cancelAll();
        Intent intent = new Intent("com.igexin.sdk.action.YOUR_PUSH_APP_ID");
        intent.putExtra("action", action);
        // A null payload leaves out the extra altogether, which is a different case from the empty
        // string that the drop test also sends.
        if (payload != null) {
            intent.putExtra("payload", payload.getBytes(StandardCharsets.UTF_8));
        }
        new YuPaiPushReceiver().onReceive(app, intent);
    }

    @Test
    public void eachMessageKeyOpensItsDetailScreenAndLightsItsBadge() {
        // key, the ui.mine screen its notification opens ("-": no tap action), the Mine badge it lights
        String[] routes = {
            "JMT1 MyConsignmentDetailsActivity ConsignmentSuccess", "JMT2 MyConsignmentDetailsActivity",
            "JMT3 WaitIdentityDetailsActivity ConsignmentWaitSend", "JMT4 WaitIdentityDetailsActivity MyBuyWaitSend",
            "JMT5 WaitIdentityDetailsActivity ConsignmentWaitIdentify",
            "JMT6 WaitIdentityDetailsActivity MyBuyWaitIdentify",
            "JMT7 MyConsignmentSelledDetailsActivity ConsignmentSelled",
            "JMT8 MyConsignmentSelledDetailsActivity MyBuyWait", "JMT9 WaitIdentityDetailsActivity",
            "JMT10 WaitIdentityDetailsActivity", "JMT11 MyConsignmentSelledDetailsActivity",
            "HLT1 MyNurstingDetailActivity", "HLT2 MyNurstingDetailActivity", "HLT3 MyNurstingDetailActivity",
            "YJT3 MyInvestmentdetailsActivity", "YJT4 MyInvestmentdetailsActivity", "YJT5 MyInvestmentdetailsActivity",
            "YJT6 MyInvestmentdetailsActivity", "YJT7 MyInvestmentdetailsActivity", "YJT8 MyInvestmentdetailsActivity",
            "YJT9 MyInvestmentdetailsActivity", "YJT10 MyInvestmentdetailsActivity",
            "YJT11 MyInvestmentdetailsActivity", "YJT12 MyInvestmentdetailsActivity",
            "YJT13 MyInvestmentdetailsActivity", "QTT1 -", "QTT2 -", "QTT3 -", "X0001 -"};
        for (String route : routes) {
            String[] r = route.split(" ");
            // Every route gets the same title, content and taskId 42. Only msgKey changes, so any
            // difference in the result comes from the key alone.
            push(10001, "{\"msgKey\":\"" + r[0] + "\",\"title\":\"订单\",\"content\":\"有更新\",\"taskId\":42}");

            List<String> badges = new ArrayList<>();
            // Every routed key posts the message badge first. A third word in the route adds the
            // MyBuy badge that the key also lights.
            badges.add("MyMessage:Message");
            if (r.length > 2) {
                badges.add("MyBuy:" + r[2]);
            }
            assertEquals(r[0], badges, events.posted);
            List<Notification> shown = shadowOf(notifications).getAllNotifications();
            assertEquals(r[0], 1, shown.size());
            Notification notification = shown.get(0);
            // The ticker joins title and content with a full-width colon. For this payload that is
            // 订单：有更新.
            assertEquals(r[0], "订单：有更新", notification.tickerText.toString());
            if (r[1].equals("-")) {
                // Keys marked "-" get a notification with no content intent, and its title is a
                // fixed string rather than the payload's title.
                assertNull(r[0], notification.contentIntent);
                assertEquals("鱼排", notification.extras.getString(Notification.EXTRA_TITLE));
            } else {
                Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
                assertEquals(r[0], "com.melvavex.lp.ui.mine." + r[1], tap.getComponent().getClassName());
                // The tap intent carries taskId as the int extra "id" and sets the "message" flag.
                // The detail screen opened from a notification gets both.
                assertEquals(42, tap.getIntExtra("id", 0));
                assertTrue(tap.getBooleanExtra("message", false));
            }
        }

        push(10001, "{\"msgKey\":\"M0302\"}");
        // This key shows no notification check here. It posts the message badge and then the
        // sign-out flag for Main, in that order.
        assertEquals(List.of("MyMessage:Message", "Main:sso"), events.posted);
        push(10001, "{\"msgKey\":\"YJT1\",\"title\":\"t\",\"content\":\"c\",\"taskId\":1}");
        assertEquals(List.of("MyMessage:Message"), events.posted);
        // YJT1 posts the badge but shows nothing, because push() cleared the notifications and
        // none were added afterwards.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void anotherActionOrAnEmptyPayloadIsDropped() {
        String payload = "{\"msgKey\":\"HLT1\",\"title\":\"t\",\"content\":\"c\",\"taskId\":1}";
        // The same payload that shows a notification later is sent with action 10002. Nothing is
        // posted, so the action alone decides whether the payload is read.
        push(10002, payload);
        assertEquals(0, events.posted.size());
        push(10001, "");
        assertEquals(0, events.posted.size());
        push(10001, null);
        assertEquals(0, events.posted.size());
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        push(10001, payload);
        // Sending the same payload with action 10001 shows one notification. This confirms that
        // the earlier drops came from the action and the payloads, not from the payload's content.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }
}
