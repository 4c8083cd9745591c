// Test stand-in for the app's T-SQL server (the real server can't be had): an HTTP endpoint on 127.0.0.1 over a fresh
// in-memory H2 database (schema.sql + seed.sql), answering POST /server/ServerSvlt (State 6/7), GET /getAppConfig,
// GET /androidauth/app/<name>.txt (version file) and APK downloads.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {
    private static final AtomicInteger DATABASES = new AtomicInteger();
    private static final String[] CONFIG_KEYS = {"AppId", "AcceptCount", "Del", "Url", "PushKey", "operator", "Remark", "ShowWeb"};

    private final String url;
    private final Connection keeper;
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(int port) throws IOException, SQLException {
        url = "jdbc:h2:mem:stub" + DATABASES.incrementAndGet() + "_" + System.nanoTime() + ";MODE=MSSQLServer;"
                + "DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;IGNORECASE=TRUE;NON_KEYWORDS=VALUE;DB_CLOSE_DELAY=-1";
        keeper = connect();
        for (String script : new String[]{"schema.sql", "seed.sql"}) {
            InputStream in = StubServer.class.getResourceAsStream("/stub/server/" + script);
            if (in == null) throw new IOException("missing classpath resource /stub/server/" + script);
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                org.h2.tools.RunScript.execute(keeper, r);
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with a fresh database on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException | SQLException e) {
            throw new IllegalStateException("stub server failed to start: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Stops the HTTP server and drops the database. */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (Statement s = keeper.createStatement()) {
            s.execute("SHUTDOWN");
        } catch (SQLException ignored) {
            // already closed
        }
    }

    /** Plain JDBC query on the server's database; map keys are lower-case column labels. */
    public synchronized List<Map<String, Object>> query(String sql, Object... params) {
        try {
            Batch.Table t = Procs.select(keeper, sql, params);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object[] row : t.rows) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (int i = 0; i < row.length; i++) m.put(t.keys.get(i).toLowerCase(), row[i]);
                rows.add(m);
            }
            return rows;
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** Plain JDBC update on the server's database; answers the update count. */
    public synchronized int update(String sql, Object... params) {
        try {
            return Procs.update(keeper, sql, params);
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** Runs until killed: port from args[0], default 2233. */
    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 2233);
        System.out.println("stub server listening on http://127.0.0.1:" + s.port());
        new CountDownLatch(1).await();
    }

    private Connection connect() throws SQLException {
        return new org.h2.Driver().connect(url, new Properties());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.endsWith("/server/ServerSvlt")) {
                Map<String, String> form = form(ex.getRequestURI().getRawQuery());
                if (method.equals("POST")) form.putAll(form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
                reply(ex, 200, "text/plain; charset=utf-8", sql(form.get("State"), form.get("Ssql")).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/getAppConfig")) {
                reply(ex, 200, "application/json; charset=utf-8", appConfig().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/androidauth/app/") || path.endsWith(".apk")) {
                String version = path.endsWith(".txt") ? version(path.substring(path.lastIndexOf('/') + 1)) : null;
                if (version != null) reply(ex, 200, "text/plain; charset=utf-8", version.getBytes(StandardCharsets.UTF_8));
                else reply(ex, 200, "application/vnd.android.package-archive", apk());
            } else {
                reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * One batch in one transaction (rolled back on error). State 6: the last result set as JSON ("]" when empty),
     * or "ERROR: message"; State 7: "richado", or the error text.
     */
    private synchronized String sql(String state, String ssql) {
        boolean execute = "7".equals(state);
        if (!execute && !"6".equals(state)) return "ERROR: unknown State " + state;
        String sql;
        try {
            sql = new String(Base64.getMimeDecoder().decode(ssql == null ? "" : ssql.replace(' ', '+')), StandardCharsets.UTF_8)
                    .replace("\n", "").replace("\r", "");
        } catch (IllegalArgumentException e) {
            return (execute ? "" : "ERROR: ") + "Ssql is not Base64: " + e.getMessage();
        }
        try (Connection c = connect()) {
            c.setAutoCommit(false);
            try {
                Batch batch = new Batch(c);
                batch.run(sql);
                c.commit();
                return execute ? "richado" : batch.last == null ? "]" : batch.last.json();
            } catch (SQLException | RuntimeException e) {
                c.rollback();
                String msg = String.valueOf(e.getMessage() != null ? e.getMessage() : e).replace("richado", "r_chado");
                return execute ? msg : "ERROR: " + msg;
            }
        } catch (SQLException e) {
            return (execute ? "" : "ERROR: ") + e.getMessage();
        }
    }

    private String appConfig() {
        List<Map<String, Object>> rows = query("SELECT * FROM APPCONFIG ORDER BY appid");
        if (rows.isEmpty()) return "{\"success\":false}";
        StringBuilder b = new StringBuilder("{\"success\":true,\"AppConfig\":{");
        for (String key : CONFIG_KEYS) {
            Object v = rows.get(0).get(key.toLowerCase());
            if (key.equals("Url") && v != null && !v.toString().isEmpty()) v = address(v.toString());
            b.append(key.equals("AppId") ? "" : ",").append(Batch.quote(key)).append(':').append(Batch.quote(v == null ? "" : v.toString()));
        }
        return b.append("}}").toString();
    }

    /** The version file named txtname from APPVERSION, its url pointing at this server; null when there is none. */
    private String version(String txtname) {
        List<Map<String, Object>> rows = query("SELECT versioncode, msg, path, name FROM APPVERSION WHERE txtname = ?", txtname);
        if (rows.isEmpty()) return null;
        Map<String, Object> v = rows.get(0);
        return "{\"versionCode\":" + Batch.value(v.get("versioncode")) + ",\"msg\":" + Batch.value(v.get("msg"))
                + ",\"url\":" + Batch.quote(address(String.valueOf(v.get("path"))))
                + ",\"name\":" + Batch.value(v.get("name")) + "}";
    }

    /** A path relative to this server as an absolute URL (absolute URLs stay as they are). */
    private String address(String path) {
        return path.matches("(?i)https?://.*") ? path : "http://127.0.0.1:" + port() + (path.startsWith("/") ? "" : "/") + path;
    }

    /** A few KB of generated bytes standing in for an APK, so a download can complete. */
    private static byte[] apk() {
        byte[] b = new byte[4096];
        for (int i = 0; i < b.length; i++) b[i] = (byte) (i * 31 + 7);
        b[0] = 'P';
        b[1] = 'K';
        return b;
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String s) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (s == null) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
