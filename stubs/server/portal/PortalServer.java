/*
 * Replacement for GameSpirit's backend (www.portal.example and the other hosts the app names),
 * which can't be had. A small HTTP server on the JDK's com.sun.net.httpserver that the app reaches
 * through the JVM proxy setting (http.proxyHost/http.proxyPort), so each request arrives with its
 * full URL and is routed by host and path. Its state is loaded from data.json beside this file and
 * kept in memory; every answer is computed from that state and the request.
 *
 * Run alone: PortalServer <port> [data file].
 */
package portal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class PortalServer {
    public static final String DEFAULT_DATA = "stubs/server/data.json";
    public static final String API = "www.portal.example";

    /** Answers one request; a String is sent as it is, anything else as JSON. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    private final HttpServer http;
    private final String dataFile;
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private final Map<String, String> types = new HashMap<String, String>();
    /** The whole state: data.json as loaded, changed in place by the requests. */
    public JSONObject data;

    public PortalServer(int port, String dataFile) throws IOException {
        this.dataFile = dataFile;
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        new AdApi(this);
        new AccountApi(this);
        new TaskApi(this);
        new GameApi(this);
        new NewsApi(this);
        new GiftApi(this);
        new LotteryApi(this);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        PortalServer server = new PortalServer(Integer.parseInt(args[0]),
                args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println("backend replacement on 127.0.0.1:" + server.port()
                + "; point http.proxyHost/http.proxyPort at it");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Loads the data file again: every change made by requests is forgotten. */
    public synchronized void reset() throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)),
                StandardCharsets.UTF_8), Feature.OrderedField);
    }

    /** Routes host + path (without the key/value pairs), e.g. "www.portal.example/api/user/login". */
    public void route(String hostAndPath, Route route) {
        routes.put(hostAndPath, route);
    }

    /** The same with the content type of a String answer, e.g. "text/html". */
    public void route(String hostAndPath, String contentType, Route route) {
        routes.put(hostAndPath, route);
        types.put(hostAndPath, contentType);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost()
                    : exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            String rawPath = uri.getRawPath();
            List<String> segments = new ArrayList<String>();
            for (String s : rawPath.substring(1).split("/", -1)) {
                segments.add(java.net.URLDecoder.decode(s.replace("+", "%2B"), "UTF-8"));
            }
            // the longest routed prefix wins; the rest of the path is key/value pairs
            for (int n = segments.size(); n >= 0; n--) {
                String key = host + "/" + String.join("/", segments.subList(0, n));
                Route route = routes.get(n == 0 ? host + "/" : key);
                if (route != null) {
                    Request request = new Request(exchange, segments.subList(n, segments.size()));
                    Object answer;
                    synchronized (this) {
                        answer = route.handle(request);
                    }
                    String type = types.get(n == 0 ? host + "/" : key);
                    if (answer instanceof byte[]) {
                        send(exchange, 200, type, (byte[]) answer);
                    } else if (answer instanceof String) {
                        send(exchange, 200, type == null ? "text/plain; charset=utf-8" : type,
                                ((String) answer).getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(exchange, 200, "application/json; charset=utf-8",
                                JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
                    }
                    return;
                }
            }
            send(exchange, 404, "text/plain", ("no route for " + host + rawPath).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    // ---- answers shared by the endpoints

    public static JSONObject result(String sta, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("sta", sta);
        o.put("msg", msg);
        return o;
    }

    public static JSONObject ok(String msg) {
        return result("1", msg);
    }

    public static JSONObject fail(String msg) {
        return result("0", msg);
    }

    /** Items [from, from + size) of a 1-based page; an empty list past the end. */
    public static JSONArray page(List<?> items, int page, int size) {
        JSONArray out = new JSONArray();
        for (int i = (Math.max(page, 1) - 1) * size; i < items.size() && i < page * size; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    // ---- users, gold and records

    public JSONArray users() {
        return data.getJSONArray("users");
    }

    public JSONObject user(String username) {
        return find(users(), "username", username);
    }

    /** The first entry of a data list whose key holds the value, or null. */
    static JSONObject find(Iterable<?> list, String key, String value) {
        for (Object o : list) {
            if (value != null && value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /**
     * The user the request speaks for: the named user, when the request's auth token is the one
     * the app makes for that user in this hour (or within half a day of it, for the device's time
     * zone); else null.
     */
    public JSONObject authUser(String username, String auth) {
        JSONObject u = username == null ? null : user(username);
        if (u == null || auth == null) {
            return null;
        }
        long hour = 3600_000L;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHH");
        for (int h = -14; h <= 14; h++) {
            String expected = md5(md5(username) + "YOUR_AUTH_SALT"
                    + md5(format.format(new Date(System.currentTimeMillis() + h * hour))));
            if (expected.equals(auth)) {
                return u;
            }
        }
        return null;
    }

    /** The public view of a user, as the app's User bean reads it. */
    public static JSONObject userInfo(JSONObject u) {
        JSONObject o = new JSONObject(true);
        for (String key : new String[] {"id", "username", "golds", "phone", "avatar"}) {
            o.put(key, u.getString(key) == null ? "" : u.getString(key));
        }
        return o;
    }

    public static int golds(JSONObject user) {
        return Integer.parseInt(user.getString("golds"));
    }

    /**
     * Changes the user's gold and writes an account record of the given type (1 gold income,
     * 2 shop exchanges, 3 gift packs).
     */
    public void addGolds(JSONObject user, int golds, int type, String action, String detail) {
        user.put("golds", String.valueOf(golds(user) + golds));
        JSONArray records = user.getJSONArray("records");
        if (records == null) {
            records = new JSONArray();
            user.put("records", records);
        }
        JSONObject r = new JSONObject(true);
        r.put("type", type);
        r.put("action", action);
        r.put("action_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        r.put("action_ico", "");
        r.put("gold", String.valueOf(golds));
        r.put("detail", detail == null ? "" : detail);
        records.add(0, r);
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain image for any picture URL the data names: a square in a colour taken from its name. */
    static byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
