/*
 * Replacement for the app's backend (test code): the data, kept in memory and seeded from the one
 * data file stubs/server/seed.json. Every top-level array of the seed is a table of JSON rows with
 * an "id" (users, categories, brands, commodities, scrollpics, activities, nursing, presales,
 * coupons, messages; handlers add more tables, e.g. orders); "dictionary" holds the item lists of
 * getCategoryListByKey by key, "dictionaryValues" the texts of queryDictionaryByKey by key, "area"
 * the province/city/county tree, "pages" the web pages served by path, "settings" the token and
 * SMS-code lifetimes in seconds. The seed names its pictures by paths under /img/, which the
 * server answers with plain placeholder pictures.
 * Besides the tables it does the account machinery: users with phone and password, tokens and
 * refresh tokens with expiry (a refresh leaves the older ones valid until they expire), SMS codes
 * (one per phone, printed on the console, readable by a test with lastSmsCode) and uploaded files
 * (kept in a temporary folder, served back under /upload/). All methods hold the store's lock;
 * the server runs each handler holding it too.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

public class Store {

    /** The seed as a class-path resource, else as a file under the project folder. */
    private static final String SEED_RESOURCE = "/seed.json";
    private static final String SEED_FILE = "stubs/server/seed.json";
    private static final String IMAGE_PREFIX = "/img/";
    private static final String UPLOAD_PREFIX = "/upload/";

    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    private final JSONObject dictionary;
    private final JSONObject dictionaryValues;
    private final JSONObject area;
    private final JSONObject pages;
    private final Set<String> images = new HashSet<>();
    private final int tokenExpire;
    private final int refreshTokenExpire;
    private final int smsCodeExpire;

    private final Map<String, Grant> tokens = new HashMap<>();
    private final Map<String, Grant> refreshTokens = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Random random = new SecureRandom();
    private long clockOffset = 0;
    private Path uploadDir = null;
    private int uploadCount = 0;

    /** A token's owner and end of life. */
    private static final class Grant {
        final int userId;
        final long expiresAt;

        Grant(int userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    private static final class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    public Store(JSONObject seed) {
        for (Map.Entry<String, Object> entry : seed.entrySet()) {
            if (entry.getValue() instanceof JSONArray) {
                List<JSONObject> rows = new ArrayList<>();
                for (Object row : (JSONArray) entry.getValue()) {
                    rows.add((JSONObject) row);
                }
                tables.put(entry.getKey(), rows);
            }
        }
        dictionary = objectOrEmpty(seed, "dictionary");
        dictionaryValues = objectOrEmpty(seed, "dictionaryValues");
        area = objectOrEmpty(seed, "area");
        pages = objectOrEmpty(seed, "pages");
        JSONObject settings = objectOrEmpty(seed, "settings");
        tokenExpire = settings.getIntValue("tokenExpire");
        refreshTokenExpire = settings.getIntValue("refreshTokenExpire");
        smsCodeExpire = settings.getIntValue("smsCodeExpire");
        collectImages(seed);
        for (JSONObject user : table("users")) {
            if (!user.containsKey("rcToken")) {
                user.put("rcToken", newSecret());
            }
        }
    }

    /** A store seeded from seed.json (class path first, then stubs/server/seed.json). */
    public static Store load() {
        try (InputStream in = Store.class.getResourceAsStream(SEED_RESOURCE)) {
            byte[] seed = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get(SEED_FILE));
            return new Store(JSON.parseObject(new String(seed, StandardCharsets.UTF_8), Feature.OrderedField));
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read the seed " + SEED_FILE, e);
        }
    }

    // ---- tables

    /** The rows of a table (created empty when new); the list itself is the store's. */
    public synchronized List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The row with that id, or null. */
    public synchronized JSONObject find(String table, int id) {
        for (JSONObject row : table(table)) {
            if (row.getIntValue("id") == id) {
                return row;
            }
        }
        return null;
    }

    /** A user's rows of the table (ownerField = the user's id) in the tab's statuses (tab 0: all), newest first. */
    public synchronized List<JSONObject> tabRows(String table, String ownerField, int userId,
                                                 List<List<Integer>> tabs, int tab) {
        List<Integer> statuses = tab > 0 && tab < tabs.size() ? tabs.get(tab) : null;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (row.getIntValue(ownerField) == userId
                    && (statuses == null || statuses.contains(row.getIntValue("status")))) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("createDate"))
                .thenComparingInt(row -> row.getIntValue("id")).reversed());
        return rows;
    }

    /** Adds the row; a row without "id" gets the table's next one. */
    public synchronized JSONObject insert(String table, JSONObject row) {
        if (!row.containsKey("id")) {
            int max = table(table).stream().mapToInt(r -> r.getIntValue("id")).max().orElse(0);
            row.put("id", max + 1);
        }
        table(table).add(row);
        return row;
    }

    /** A new answer row holding those fields of the row, in that order (absent ones left out). */
    public static JSONObject pick(JSONObject row, String... fields) {
        JSONObject picked = new JSONObject(true);
        for (String field : fields) {
            if (row.containsKey(field)) {
                picked.put(field, row.get(field));
            }
        }
        return picked;
    }

    /** The items of a getCategoryListByKey key (e.g. "csq" qualities), empty for an unknown key. */
    public synchronized List<JSONObject> dictionary(String key) {
        List<JSONObject> items = new ArrayList<>();
        JSONArray array = dictionary.getJSONArray(key);
        if (array != null) {
            for (Object item : array) {
                items.add((JSONObject) item);
            }
        }
        return items;
    }

    /** The text of a queryDictionaryByKey key (e.g. "ypgmxz"), or null. */
    public synchronized String dictionaryValue(String key) {
        return dictionaryValues.getString(key);
    }

    /** {"areaProvinceItemList": [{"areaName", "areaCityItemList": [{"areaName", "areaCountyItemList"}]}]} */
    public synchronized JSONObject area() {
        return area;
    }

    /** The web page at that path (e.g. "/pages/welfare.html"), or null. */
    public synchronized String page(String path) {
        return pages.getString(path);
    }

    /** Whether the seed names a picture at that path (e.g. "/img/banner/1.png"). */
    public synchronized boolean isSeededImage(String path) {
        return images.contains(path);
    }

    // ---- clock

    /** The store's time in milliseconds: the system's, moved on by advanceClock. */
    public synchronized long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Moves the store's time on, e.g. past a token's expiry. */
    public synchronized void advanceClock(long seconds) {
        clockOffset += seconds * 1000L;
    }

    // ---- users

    /** The user whose phone or user name that is, or null. */
    public synchronized JSONObject userByPhone(String phoneOrName) {
        if (phoneOrName == null || phoneOrName.isEmpty()) {
            return null;
        }
        for (JSONObject user : table("users")) {
            if (phoneOrName.equals(user.getString("phone")) || phoneOrName.equals(user.getString("username"))) {
                return user;
            }
        }
        return null;
    }

    /** A new user; the phone is also the user name. */
    public synchronized JSONObject addUser(String phone, String password) {
        JSONObject user = new JSONObject(true);
        user.put("phone", phone);
        user.put("password", password);
        user.put("username", phone);
        user.put("nickname", "");
        user.put("realName", "");
        user.put("litpic", "");
        user.put("rcToken", newSecret());
        user.put("balance", 0);
        user.put("payPwd", "");
        user.put("aliAccount", "");
        user.put("createDate", now());
        return insert("users", user);
    }

    public synchronized boolean passwordMatches(JSONObject user, String password) {
        return password != null && password.equals(user.getString("password"));
    }

    public synchronized void setPassword(JSONObject user, String password) {
        user.put("password", password);
    }

    // ---- tokens

    /**
     * A new token and refresh token for the user: {"token", "tokenExpire", "refreshToken",
     * "refreshTokenExpire"}, the lifetimes in seconds from now.
     */
    public synchronized JSONObject issueTokens(JSONObject user) {
        int userId = user.getIntValue("id");
        String token = newSecret();
        String refreshToken = newSecret();
        tokens.put(token, new Grant(userId, now() + tokenExpire * 1000L));
        refreshTokens.put(refreshToken, new Grant(userId, now() + refreshTokenExpire * 1000L));
        JSONObject issued = new JSONObject(true);
        issued.put("token", token);
        issued.put("tokenExpire", tokenExpire);
        issued.put("refreshToken", refreshToken);
        issued.put("refreshTokenExpire", refreshTokenExpire);
        return issued;
    }

    /** The user the token belongs to, or null when it is unknown or expired. */
    public synchronized JSONObject userByToken(String token) {
        return owner(tokens, token);
    }

    /** The user the refresh token belongs to, or null when it is unknown or expired. */
    public synchronized JSONObject userByRefreshToken(String refreshToken) {
        return owner(refreshTokens, refreshToken);
    }

    private JSONObject owner(Map<String, Grant> grants, String secret) {
        Grant grant = secret == null ? null : grants.get(secret);
        if (grant == null || now() >= grant.expiresAt) {
            return null;
        }
        return find("users", grant.userId);
    }

    // ---- SMS codes

    /** Makes a new 6-digit code for the phone (replacing the last one) and prints it. */
    public synchronized String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new SmsCode(code, now() + smsCodeExpire * 1000L));
        System.out.println("[stubserver] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The last code sent to the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        SmsCode sms = smsCodes.get(phone);
        return sms == null ? null : sms.code;
    }

    /** Whether the code is the phone's unexpired one; a matching code is used up. */
    public synchronized boolean useSmsCode(String phone, String code) {
        SmsCode sms = smsCodes.get(phone);
        if (sms == null || code == null || now() >= sms.expiresAt || !sms.code.equals(code)) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    // ---- uploads

    /** Keeps an uploaded file; returns the path it is served at, e.g. "/upload/1.jpg". */
    public synchronized String saveUpload(String fileName, byte[] data) {
        try {
            if (uploadDir == null) {
                uploadDir = Files.createTempDirectory("stubserver-uploads");
            }
            int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
            String name = (++uploadCount) + (dot < 0 ? "" : fileName.substring(dot).toLowerCase());
            Files.write(uploadDir.resolve(name), data);
            return UPLOAD_PREFIX + name;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The kept file served at that path, or null. */
    public synchronized Path uploadedFile(String path) {
        if (uploadDir == null || !path.startsWith(UPLOAD_PREFIX)) {
            return null;
        }
        String name = path.substring(UPLOAD_PREFIX.length());
        if (name.isEmpty() || name.contains("/") || name.contains("..")) {
            return null;
        }
        Path file = uploadDir.resolve(name);
        return Files.isRegularFile(file) ? file : null;
    }

    /** Deletes the uploaded files and their folder. */
    public synchronized void deleteUploads() {
        if (uploadDir == null) {
            return;
        }
        try (Stream<Path> files = Files.walk(uploadDir)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        uploadDir = null;
    }

    // ----

    private String newSecret() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static JSONObject objectOrEmpty(JSONObject seed, String key) {
        JSONObject value = seed.getJSONObject(key);
        return value == null ? new JSONObject(true) : value;
    }

    /** Every string of the seed naming pictures under /img/ (comma lists included). */
    private void collectImages(Object node) {
        if (node instanceof JSONObject) {
            for (Object value : ((JSONObject) node).values()) {
                collectImages(value);
            }
        } else if (node instanceof JSONArray) {
            for (Object value : (JSONArray) node) {
                collectImages(value);
            }
        } else if (node instanceof String) {
            for (String part : ((String) node).split(",")) {
                if (part.trim().startsWith(IMAGE_PREFIX)) {
                    images.add(part.trim());
                }
            }
        }
    }
}
