/*
 * Replacement for the app's backend (test code): one parsed API request. Its fields are the
 * query-string fields, then the body's: form-encoded (the app's @FormUrlEncoded POSTs) or
 * multipart (the uploads; text parts become fields, parts with a filename become files). A text
 * part the app's fastjson converter wrote as a JSON string (e.g. the upload's "fileName" part,
 * sent as "") is read back as that string. On a "ypauth/" endpoint the server sets the user the
 * token belongs to before the handler runs.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {

    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final String method;
    private final String route;
    private final String baseUrl;
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final List<UploadedFile> files = new ArrayList<>();
    private JSONObject user = null;

    /** A file part of a multipart request. */
    public static class UploadedFile {
        private final String field;
        private final String fileName;
        private final String contentType;
        private final byte[] data;

        UploadedFile(String field, String fileName, String contentType, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        public String getField() {
            return field;
        }

        public String getFileName() {
            return fileName;
        }

        public String getContentType() {
            return contentType;
        }

        public byte[] getData() {
            return data;
        }
    }

    private Request(String method, String route, String baseUrl) {
        this.method = method;
        this.route = route;
        this.baseUrl = baseUrl;
    }

    /** Reads the exchange's query and body; route is the path after /rest/. */
    static Request parse(HttpExchange exchange, String route) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        Request request = new Request(exchange.getRequestMethod(), route, "http://" + host);
        request.addForm(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            request.addMultipart(body, boundary(contentType));
        } else if (body.length > 0) {
            request.addForm(new String(body, StandardCharsets.UTF_8));
        }
        return request;
    }

    public String getMethod() {
        return method;
    }

    /** The path after /rest/, e.g. "ypnoauth-all/getScrollpic". */
    public String getRoute() {
        return route;
    }

    /** This server's address as the app reached it, e.g. "http://127.0.0.1:8080". */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** The field's value, or null when it was not sent. */
    public String field(String name) {
        return fields.get(name);
    }

    public String field(String name, String defaultValue) {
        String value = fields.get(name);
        return value == null ? defaultValue : value;
    }

    /** The field as a whole number; defaultValue when it is absent or not a number (e.g. "null"). */
    public int intField(String name, int defaultValue) {
        try {
            return Integer.parseInt(fields.get(name).trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    /** The field as a number; defaultValue when it is absent or not a number. */
    public double doubleField(String name, double defaultValue) {
        try {
            return Double.parseDouble(fields.get(name).trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public Map<String, String> getFields() {
        return fields;
    }

    public List<UploadedFile> getFiles() {
        return files;
    }

    /** The logged-in user (a row of the store's "users" table) on "ypauth/" endpoints, else null. */
    public JSONObject getUser() {
        return user;
    }

    void setUser(JSONObject user) {
        this.user = user;
    }

    private void addForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return "";
    }

    /** Splits the body at "--boundary" lines; each part is headers, an empty line, then content. */
    private void addMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            partStart += 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headerEnd >= 0 && headerEnd < next) {
                String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
                int contentEnd = next - 2;
                byte[] content = new byte[Math.max(0, contentEnd - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                addPart(headers, content);
            }
            start = next;
        }
    }

    private void addPart(String headers, byte[] content) {
        String disposition = "";
        String contentType = "";
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String name = line.substring(0, colon).trim().toLowerCase();
            if (name.equals("content-disposition")) {
                disposition = line.substring(colon + 1).trim();
            } else if (name.equals("content-type")) {
                contentType = line.substring(colon + 1).trim();
            }
        }
        Matcher nameMatcher = NAME.matcher(disposition);
        String field = nameMatcher.find() ? nameMatcher.group(1) : "";
        Matcher fileMatcher = FILENAME.matcher(disposition);
        if (fileMatcher.find()) {
            files.add(new UploadedFile(field, fileMatcher.group(1), contentType, content));
            return;
        }
        String text = new String(content, StandardCharsets.UTF_8);
        if (contentType.toLowerCase().contains("json") && text.startsWith("\"")) {
            text = (String) JSON.parse(text);
        }
        fields.put(field, text);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
