// Stands in for the app's backend server: the JSON API under /api/ and the files under /files/,
// all answered from the data file (env FBM_DATA). Binds to 127.0.0.1 only.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class Backend {
    public static String keyName = env("FBM_KEY_NAME", null), keyValue = env("FBM_KEY_VALUE", null);
    private final String s;
    private int i;

    private Backend(String s) { this.s = s; }

    static String env(String k, String d) {
        String v = System.getenv(k);
        return v == null || v.isEmpty() ? d : v;
    }

    public static void main(String[] a) throws IOException {
        int port = Integer.parseInt(env("FBM_PORT", "18080"));
        start(port, Paths.get(env("FBM_DATA", "stubs/backend/data.json")));
        System.out.println("Backend on http://127.0.0.1:" + port + "/api/");
    }

    @SuppressWarnings("unchecked")
    public static HttpServer start(int port, Path dataFile) throws IOException {
        Map<String, Object> d = (Map<String, Object>) new Backend(Files.readString(dataFile)).v();
        List<Map<String, Object>> items = (List<Map<String, Object>>) d.get("items");
        List<Object> tabs = (List<Object>) d.get("tabs");
        int size = ((Number) d.get("pageSize")).intValue();
        Path files = dataFile.toAbsolutePath().normalize().getParent().resolve("files");
        Map<Object, Integer> reports = new ConcurrentHashMap<>();
        String kn = keyName, kv = keyValue;
        HttpServer srv = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        srv.createContext("/files/", x -> {
            Path f = files.resolve(x.getRequestURI().getPath().substring(7)).normalize();
            if (!f.startsWith(files) || !Files.isRegularFile(f)) { json(x, 404, err("no such file")); return; }
            x.getResponseHeaders().set("Content-Type", f.toString().endsWith(".png") ? "image/png" : "application/octet-stream");
            send(x, 200, Files.readAllBytes(f));
        });
        srv.createContext("/api/", x -> {
            if (kv == null || !kv.equals(x.getRequestHeaders().getFirst(kn))) { json(x, 401, err("missing key")); return; }
            String p = x.getRequestURI().getPath().substring(5), host = x.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port);
            Map<String, String> q = new HashMap<>();
            String raw = x.getRequestURI().getRawQuery();
            if (raw != null) for (String e : raw.split("&")) {
                String[] kvp = e.split("=", 2);
                q.put(dec(kvp[0]), kvp.length > 1 ? dec(kvp[1]) : "");
            }
            if (!x.getRequestMethod().equals(p.equals("report") ? "POST" : "GET")) { json(x, 405, err("method not allowed")); return; }
            Object r;
            try {
                int page = Integer.parseInt(q.getOrDefault("page", "1"));
                String t = q.getOrDefault("type", ""), n = q.getOrDefault("query", "").toLowerCase(Locale.ROOT);
                switch (p) {
                    case "app": r = d.get("app"); break;
                    case "tabs": r = m("tabs", tabs); break;
                    case "ads": r = d.get("ads"); break;
                    case "ad-rule": r = d.get("adRule"); break;
                    case "items":
                        if (tabs.stream().noneMatch(o -> t.equalsIgnoreCase((String) o))) { json(x, 404, err("unknown type: " + t)); return; }
                        r = items.stream().filter(o -> t.equalsIgnoreCase((String) o.get("type")))
                                .skip((long) (page - 1) * size).limit(size).map(o -> abs(o, base)).collect(Collectors.toList());
                        break;
                    case "search":
                        r = items.stream().filter(o -> ((String) o.get("name")).toLowerCase(Locale.ROOT).contains(n))
                                .skip((long) (page - 1) * size).limit(size).map(o -> abs(o, base)).collect(Collectors.toList());
                        break;
                    case "report":
                        Long id = Long.valueOf(q.get("id"));
                        if (items.stream().noneMatch(o -> id.equals(o.get("id")))) { json(x, 404, err("no item " + id)); return; }
                        r = m("id", id, "reports", reports.merge(id, 1, Integer::sum));
                        break;
                    default: json(x, 404, err("not found")); return;
                }
            } catch (RuntimeException e) { json(x, 400, err("bad request: " + e.getMessage())); return; }
            json(x, 200, m("data", r));
        });
        srv.start();
        return srv;
    }

    static Map<String, Object> abs(Map<String, Object> o, String base) {
        Map<String, Object> c = new LinkedHashMap<>(o);
        c.put("image", base + o.get("image"));
        c.put("file", base + o.get("file"));
        return c;
    }

    static String dec(String v) { return URLDecoder.decode(v, StandardCharsets.UTF_8); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> c = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) c.put((String) kv[k], kv[k + 1]);
        return c;
    }

    static Map<String, Object> err(String msg) { return m("message", msg); }

    static void json(HttpExchange x, int code, Object o) throws IOException {
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(x, code, w(o).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange x, int code, byte[] b) throws IOException {
        x.sendResponseHeaders(code, b.length);
        try (OutputStream os = x.getResponseBody()) { os.write(b); }
    }

    static String w(Object o) {
        if (o instanceof Map) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            ((Map<?, ?>) o).forEach((k, v) -> j.add(w(k) + ":" + w(v)));
            return j.toString();
        }
        if (o instanceof List) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            for (Object e : (List<?>) o) j.add(w(e));
            return j.toString();
        }
        if (!(o instanceof String)) return String.valueOf(o);
        StringBuilder b = new StringBuilder("\"");
        for (char c : ((String) o).toCharArray())
            b.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        return b.append('"').toString();
    }

    private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

    private Object v() {
        ws();
        char c = s.charAt(i);
        if (c == '{') {
            Map<String, Object> o = new LinkedHashMap<>();
            i++; ws();
            if (s.charAt(i) == '}') { i++; return o; }
            do { ws(); String k = str(); ws(); i++; o.put(k, v()); ws(); } while (s.charAt(i++) == ',');
            return o;
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>();
            i++; ws();
            if (s.charAt(i) == ']') { i++; return l; }
            do { l.add(v()); ws(); } while (s.charAt(i++) == ',');
            return l;
        }
        if (c == '"') return str();
        for (Object k : new Object[]{true, false, null})
            if (s.startsWith(String.valueOf(k), i)) { i += String.valueOf(k).length(); return k; }
        int b = i;
        while (i < s.length() && "+-.eE0123456789".indexOf(s.charAt(i)) >= 0) i++;
        String n = s.substring(b, i);
        return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : Double.valueOf(n);
    }

    private String str() {
        StringBuilder b = new StringBuilder();
        i++;
        for (char c; (c = s.charAt(i++)) != '"'; b.append(c))
            if (c == '\\') {
                c = s.charAt(i++);
                int k = "bfnrt".indexOf(c);
                if (c == 'u') { c = (char) Integer.parseInt(s.substring(i, i + 4), 16); i += 4; }
                else if (k >= 0) c = "\b\f\n\r\t".charAt(k);
            }
        return b.toString();
    }
}
