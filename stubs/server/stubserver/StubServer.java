/*
 * Stand-in for the FF Exchange app's backend, for tests and local runs (a plain stand-in, not a
 * rebuilt server). JDK HttpServer on 127.0.0.1: form-encoded POST (or GET query) in, JSON out.
 * The host is ignored; the path is matched exactly as the app sends it (see Api).
 * State is seeded from stubs/server/data.json (or the file named by -Dstub.data) and kept in memory.
 *
 *   StubServer server = StubServer.start(0);   // 0 = any free port
 *   System.setProperty("server.url", server.url());
 *   ... server.state.users / bids / fundRequests ...
 *   server.stop();
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    public static final String DEFAULT_DATA = "stubs/server/data.json";

    public final State state;
    private final Api api;
    private final HttpServer http;
    private final ExecutorService executor;

    private StubServer(State state, int port) throws IOException {
        this.state = state;
        this.api = new Api(state);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    /** Loads the data file (system property stub.data, else stubs/server/data.json) and starts. */
    public static StubServer start(int port) throws IOException {
        String data = System.getProperty("stub.data", DEFAULT_DATA);
        return new StubServer(State.load(data), port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            Api.Reply reply;
            try {
                Map<String, String> params = new LinkedHashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), params);
                if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                    parseForm(readAll(ex.getRequestBody()), params);
                }
                reply = api.call(path, params);
            } catch (IllegalArgumentException e) {
                reply = Api.badRequest("Bad form data: " + e.getMessage());
            }
            System.out.println("stub-server: " + ex.getRequestMethod() + " /" + path + " -> "
                    + reply.httpStatus + " " + reply.summary);
            byte[] body = reply.json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(reply.httpStatus, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (Throwable t) {
            System.out.println("stub-server: " + ex.getRequestURI() + " -> I/O error " + t);
        } finally {
            ex.close();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        return buf.toString(StandardCharsets.UTF_8);
    }

    /** a=1&b[0][c]=2 -> {"a": "1", "b[0][c]": "2"} (keys kept as sent). */
    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
