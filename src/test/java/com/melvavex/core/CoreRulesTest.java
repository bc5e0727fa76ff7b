/*
 * Checks core helpers directly: the Url rule of ValidUtils, DateUtils formatting of millisecond
 * times, JsonUtils round trips and bad input, ACache expiry and prefix clearing, and
 * HttpClientUtils against a local HTTP server. Each test builds its own data and asserts on the
 * helper's return values or callbacks.
 */
package com.melvavex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.melvavex.core.cache.ACache;
import com.melvavex.core.enums.DateFormatEnum;
import com.melvavex.core.enums.RuleParams;
import com.melvavex.core.utils.DateUtils;
import com.melvavex.core.utils.HttpClientUtils;
import com.melvavex.core.utils.JsonUtils;
import com.melvavex.core.utils.ValidUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.http.GET;

/** The core rules the app rests on: validation, dates, JSON, the file cache and the HTTP client. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /**
     * Plain bean with getters and setters, used both as the JSON target and as the HTTP answer
     * type.
     */
    public static class Item {
        private int id;
        private String name;
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }

    public interface ItemAPI {
        /**
         * Relative path, joined to the client's base address.
         */
        @GET("item")
        Call<Item> item();
    }

    @Test
    public void urlRuleTellsAbsoluteFromRelativeAddresses() {
        assertTrue(ValidUtils.valid(RuleParams.Url.getValue(), "http://127.0.0.1:8080/rest/a.png"));
        assertTrue(ValidUtils.valid(RuleParams.Url.getValue(), "https://img.example.com/x/y.jpg"));
        // A path with no scheme is not a Url; empty and null both give false without throwing.
        assertFalse(ValidUtils.valid(RuleParams.Url.getValue(), "upload/2016/a.png"));
        assertFalse(ValidUtils.valid(RuleParams.Url.getValue(), ""));
        assertFalse(ValidUtils.valid(RuleParams.Url.getValue(), null));
    }

    @Test
    public void datesFormatMillisecondsAsTheServerSendsThem() {
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        // clear zeroes the milliseconds and the other fields, so the formatted text matches the
        // set fields exactly; the default zone is used both here and when formatting.
        c.clear();
        c.set(2016, Calendar.MARCH, 7, 9, 5, 3);
        long ms = c.getTimeInMillis();
        assertEquals("2016-03-07", DateUtils.getDate(DateFormatEnum.YYYYMMDD, ms));
        assertEquals("2016-03-07 09:05:03", DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, ms));
        Calendar now = Calendar.getInstance();
        // Calendar months start at 0, so the +1 shows that getCurrentMonth counts from 1.
        assertEquals(now.get(Calendar.MONTH) + 1, DateUtils.getCurrentMonth());
        assertEquals(now.get(Calendar.YEAR), DateUtils.getCurrentYear());
    }

    @Test
    public void jsonWritesAndParsesBeansAndListsAndRefusesBadInput() {
        Item item = new Item();
        item.setId(7);
        item.setName("包");
        String json = JsonUtils.toStr(item);
        Item back = JsonUtils.parseT(json, Item.class);
        assertEquals(7, back.getId());
        assertEquals("包", back.getName());

        // A missing field keeps its default value, and the array's order is kept.
        List<Item> items = JsonUtils.parseArray("[{\"id\":1,\"name\":\"a\"},{\"id\":2}]", Item.class);
        assertEquals(2, items.size());
        assertEquals(2, items.get(1).getId());

        // Malformed input returns null rather than throwing.
        assertNull(JsonUtils.parseT("{not json", Item.class));
    }

    @Test
    public void fileCacheKeepsEntriesUntilTheyExpire() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ACache cache = ACache.get(new File(context.getCacheDir(), "acache-test"), 1024 * 1024, 100);
        cache.put("user_1", "kept");
        // The third argument is the lifetime in seconds, as the sleep below shows: here, one
        // second.
        cache.put("user_2", "short", 1);
        cache.put("other", "x");
        assertEquals("kept", cache.getAsString("user_1"));
        assertEquals("short", cache.getAsString("user_2"));

        // Slightly over the one-second lifetime, so user_2 has expired while user_1, stored with
        // no lifetime, remains.
        Thread.sleep(1100);
        assertNull(cache.getAsString("user_2"));
        assertEquals("kept", cache.getAsString("user_1"));

        // Clears by key prefix: only keys starting with user_ are removed.
        cache.clear("user_");
        assertNull(cache.getAsString("user_1"));
        assertEquals("x", cache.getAsString("other"));
    }

    @Test
    public void httpClientParsesTheAnswerAndHandsTheBodyToTheListener() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = "{\"id\":42,\"name\":\"表\"}".getBytes(StandardCharsets.UTF_8);
        server.createContext("/api/item", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            AtomicReference<String> seen = new AtomicReference<>();
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
            HttpClientUtils<ItemAPI> client = new HttpClientUtils<>(RuntimeEnvironment.getApplication(),
                    ItemAPI.class, base, seen::set);
            Item item = client.getServiceAPI().item().execute().body();
            assertEquals(42, item.getId());
            assertEquals("表", item.getName());
            // The listener sees the exact body, with its non-ASCII characters intact.
            assertEquals(new String(body, StandardCharsets.UTF_8), seen.get());
        } finally {
            // Stopped in finally so that a failed assert does not leave the server running.
            server.stop(0);
        }
    }
}
