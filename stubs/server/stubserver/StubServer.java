/*
 * Replacement for the app's backend (test code; the real backend can't be had): a small HTTP
 * server (the JDK's com.sun.net.httpserver) on 127.0.0.1 only, its data in memory (Store, seeded
 * from stubs/server/seed.json). The app reaches it through the server address setting: the JVM
 * system property lp.server set to getBaseUrl() (see the app's enums/ServiceAddress).
 * - /rest/<route>: the API. The route (the path after /rest/) picks the handler in the route
 *   table (Routes; the endpoint groups register there); the request's query, form or multipart
 *   fields are parsed (Request); on "ypauth/" routes the token field must belong to a logged-in
 *   user, else the not-logged-in envelope is answered; the handler's answer goes out as JSON in
 *   the envelope the app parses (Envelope). A route with no handler answers HTTP 404 with rcd
 *   "S0404" and is printed.
 * - any other path: an uploaded file (/upload/...), a seeded web page (/pages/...) or a plain
 *   placeholder picture for a picture path the seed names (/img/...); the app asks for pictures
 *   with an image-processing query (e.g. ?x-oss-process=image/resize,w_1080), which is ignored.
 * Tests and the start run it in-process: start(0) takes a free port; stop() ends it. main runs it
 * alone: java stubserver.StubServer [port] (default 8080).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class StubServer {

    private static final int DEFAULT_PORT = 8080;
    private static final String API_PREFIX = "/rest/";
    private static final int PLACEHOLDER_WIDTH = 600;
    private static final int PLACEHOLDER_HEIGHT = 290;

    private final Store store;
    private final Routes routes = new Routes();
    private HttpServer server = null;

    /** A server on a store seeded from seed.json. */
    public StubServer() {
        this(Store.load());
    }

    public StubServer(Store store) {
        this.store = store;
        HomeEndpoints.register(routes);
        AccountEndpoints.register(routes);
        ConsignEndpoints.register(routes);
        MyConsignmentEndpoints.register(routes);
        BuyEndpoints.register(routes);
        MyOrderEndpoints.register(routes);
        MyHoldingEndpoints.register(routes);
        MyNursingEndpoints.register(routes);
        WalletEndpoints.register(routes);
        ServiceEndpoints.register(routes);
    }

    /** Starts listening on 127.0.0.1 at the port (0: a free one); returns the base URL. */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return getBaseUrl();
    }

    /** Stops listening and deletes the uploaded files. */
    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            store.deleteUploads();
        }
    }

    public synchronized int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for the lp.server setting, e.g. "http://127.0.0.1:8080" (the API is under /rest/). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public Store getStore() {
        return store;
    }

    /** The last SMS code sent to the phone, or null. */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(API_PREFIX)) {
                api(exchange, path.substring(API_PREFIX.length()));
            } else {
                file(exchange, path);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, String route) throws IOException {
        Request request = Request.parse(exchange, route);
        Handler handler = routes.get(route);
        JSONObject answer = handler == null
                ? Envelope.fail(Envelope.NOT_FOUND, "no such endpoint: " + route)
                : answer(handler, request);
        System.out.println("[stubserver] " + request.getMethod() + " /rest/" + route + " -> "
                + (handler == null ? "404 " : "") + answer.getString("rcd"));
        byte[] json = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8);
        send(exchange, handler == null ? 404 : 200, "application/json;charset=UTF-8", json);
    }

    private JSONObject answer(Handler handler, Request request) {
        synchronized (store) {
            try {
                if (Routes.needsToken(request.getRoute())) {
                    JSONObject user = store.userByToken(request.field("token"));
                    if (user == null) {
                        return Envelope.fail(Envelope.NOT_LOGGED_IN, "登录已失效,请重新登录");
                    }
                    request.setUser(user);
                }
                return Envelope.wrap(handler.handle(request, store));
            } catch (ApiException e) {
                return Envelope.fail(e.getRcd(), e.getMessage());
            }
        }
    }

    private void file(HttpExchange exchange, String path) throws IOException {
        // The app may append its image style straight after the picture's name (ImageSuffixType,
        // e.g. "1.png60w_1l_..."): the picture is the part up to its extension.
        path = path.replaceFirst("(?i)(\\.(png|jpe?g|gif)).+$", "$1");
        Path upload = store.uploadedFile(path);
        String page = store.page(path);
        if (upload != null) {
            String type = URLConnection.guessContentTypeFromName(path);
            send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(upload));
        } else if (page != null) {
            send(exchange, 200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        } else if (store.isSeededImage(path)) {
            send(exchange, 200, "image/png", placeholder(path));
        } else {
            System.out.println("[stubserver] " + exchange.getRequestMethod() + " " + path + " -> 404");
            send(exchange, 404, "text/plain; charset=UTF-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A plain picture in a light colour of its own (taken from the path). */
    private static byte[] placeholder(String path) throws IOException {
        float hue = (path.hashCode() & 0xff) / 256f;
        int[] pixels = new int[PLACEHOLDER_WIDTH * PLACEHOLDER_HEIGHT];
        Arrays.fill(pixels, Color.HSBtoRGB(hue, 0.3f, 0.95f));
        BufferedImage image = new BufferedImage(PLACEHOLDER_WIDTH, PLACEHOLDER_HEIGHT, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, PLACEHOLDER_WIDTH, PLACEHOLDER_HEIGHT, pixels, 0, PLACEHOLDER_WIDTH);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer stubServer = new StubServer();
        String baseUrl = stubServer.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(stubServer::stop));
        System.out.println("[stubserver] replacement for the app's backend at " + baseUrl
                + " (API under " + baseUrl + API_PREFIX + "); point the app at it with -Dlp.server=" + baseUrl);
    }
}
