// Stand-in for the servers the app calls (booking API, Helios flight data, Google web services): one HTTPS server on 127.0.0.1:443 that picks the service by the Host header.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.Instant;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    /**
     * Starts the server once per JVM from -Dstandin.keystore and -Dstandin.data; fails if it can't.
     * A system property marks it as running, as test sandboxes may load this class more than once.
     */
    public static synchronized void start() {
        if (Boolean.getBoolean("standin.running")) return;
        try {
            start(System.getProperty("standin.keystore"), System.getProperty("standin.data"));
            System.setProperty("standin.running", "true");
        } catch (Exception e) {
            throw new IllegalStateException("The stand-in server could not start on 127.0.0.1:443 "
                    + "(is another one running?): " + e, e);
        }
    }

    public static void main(String[] args) throws Exception {
        String keystore = args.length > 0 ? args[0] : System.getProperty("standin.keystore");
        String data = args.length > 1 ? args[1] : System.getProperty("standin.data");
        start(keystore, data);
        System.out.println("Stand-in server on https://127.0.0.1:443 (data " + data + ")");
    }

    static HttpsServer start(String keystore, String dataDir) throws Exception {
        if (keystore == null || dataDir == null) {
            throw new IllegalArgumentException("keystore and data folder are needed");
        }
        char[] password = "standin".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Sets up the JDK's TLS tables now, before a host (Robolectric) adds a security provider
        // that can't build them.
        ssl.createSSLEngine();

        File data = new File(dataDir);
        Map<String, Service> services = new HashMap<>();
        services.put("api.ride-vendor.example", new BookingApi(data));
        services.put("helios.ride-vendor.example", new Helios(data));
        services.put("maps.googleapis.com", new GoogleApi(data));

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", exchange -> serve(services, exchange));
        server.start();
        return server;
    }

    private static void serve(Map<String, Service> services, HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            Service service = services.get(host);
            if (service == null) throw new Failure(404, "No service at host " + host);
            answer = service.handle(new Request(exchange));
        } catch (Failure f) {
            status = f.status;
            answer = f.body;
        } catch (RuntimeException e) {
            status = 400;
            answer = map("message", "Bad request: " + e.getMessage());
        }
        byte[] bytes = Json.write(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    interface Service {
        Object handle(Request request);
    }

    /** One request: its method, path, query parameters, JSON or form body and bearer token. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, Object> body;
        final String bearer;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath();
            query = form(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
            }
            String text = buffer.toString("UTF-8").trim();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                body = new LinkedHashMap<>(form(text));
            } else if (text.isEmpty()) {
                body = new LinkedHashMap<>();
            } else {
                Object parsed = Json.parse(text);
                if (!(parsed instanceof Map)) throw new Failure(400, "The request body must be a JSON object");
                body = (Map<String, Object>) parsed;
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        }

        private static Map<String, String> form(String raw) throws IOException {
            Map<String, String> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return map;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
            return map;
        }

        /** A query parameter that must be there. */
        String param(String name) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) throw new Failure(400, "Missing parameter " + name);
            return v;
        }
    }

    /** An error answer: the status and a {"message": ...} body, or a body of the service's own shape. */
    static final class Failure extends RuntimeException {
        final int status;
        final Object body;

        Failure(int status, String message) {
            this(status, message, map("message", message));
        }

        Failure(int status, String message, Object body) {
            super(message);
            this.status = status;
            this.body = body;
        }
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    static Object read(File dir, String name) {
        try {
            return Json.parse(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Can't read stand-in data " + name + ": " + e, e);
        }
    }

    static List<Map<String, Object>> list(Object o) {
        return (List<Map<String, Object>>) o;
    }

    static Map<String, Object> obj(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    /** A number sent as a JSON number or as a string; NaN when it is neither. */
    static double num(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** The time in milliseconds (through java.time, which test sandboxes leave on the real clock). */
    static long now() {
        return Instant.now().toEpochMilli();
    }

    /** Great-circle distance in kilometres. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
