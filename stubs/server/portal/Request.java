/*
 * Part of the backend replacement (see PortalServer): one request, with its path's key/value
 * pairs, its query string and its form or multipart body.
 */
package portal;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Request {
    public final String method;
    /** The path after the route, decoded: key, value, key, value... */
    private final List<String> pairs;
    private final Map<String, String> query = new HashMap<String, String>();
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();

    Request(HttpExchange exchange, List<String> pairs) throws IOException {
        this.method = exchange.getRequestMethod();
        this.pairs = pairs;
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String kv : rawQuery.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, "--" + type.substring(type.indexOf("boundary=") + 9));
        }
    }

    /**
     * The path values of the given keys. A value runs up to the next of these keys, so free text
     * that holds "/" stays whole; a key that is absent has no entry. An empty value comes as "//",
     * which the client's URI normalising collapses, so a key followed by a key has the value "".
     */
    public Map<String, String> path(String... keys) {
        Map<String, String> values = new HashMap<String, String>();
        String current = null;
        for (String segment : pairs) {
            boolean isKey = false;
            for (String key : keys) {
                if (key.equals(segment)) {
                    isKey = true;
                }
            }
            if (isKey) {
                current = segment;
                values.put(current, null);
            } else if (current != null) {
                String before = values.get(current);
                values.put(current, before == null ? segment : before + "/" + segment);
            }
        }
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (e.getValue() == null) {
                e.setValue("");
            }
        }
        return values;
    }

    /** The path after the route as it came, e.g. the name of a picture. */
    public String tail() {
        return String.join("/", pairs);
    }

    public String query(String key) {
        return query.get(key);
    }

    /** The bytes of an uploaded file field, or null. */
    public byte[] file(String field) {
        return files.get(field);
    }

    private void readMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find() && headers.contains("filename=")) {
                String content = part.substring(headerEnd + 4, part.length() - 2);
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
