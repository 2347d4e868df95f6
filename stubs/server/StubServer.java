package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executors;

/**
 * Stand-in for the servers the app calls (stubs/hosts points their names at this machine): it
 * answers each request from what the request carries. ip-api.com/json describes the caller's own
 * address; www.google.com gives a page of the size asked (?size=, 64 KiB by default); a POST to any
 * host is read whole and answered with the byte count; /1M.iso is a 1 MiB file.
 */
public final class StubServer {
    public static final int MEBIBYTE = 1024 * 1024;
    private static HttpServer running;

    private StubServer() {
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
    }

    /** Starts the server once on the loopback address; later calls reuse it. */
    public static synchronized void start(int port) throws IOException {
        if (running != null) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        server.createContext("/", StubServer::answer);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        running = server;
    }

    /** Stops the server, so the next call to any of its names finds nobody listening. */
    public static synchronized void stop() {
        if (running != null) {
            running.stop(0);
            running = null;
        }
    }

    private static void answer(HttpExchange exchange) throws IOException {
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).split(":")[0];
            String path = exchange.getRequestURI().getPath();
            byte[] sent = readAll(exchange.getRequestBody());
            if (!"GET".equals(exchange.getRequestMethod())) {
                reply(exchange, 200, "text/plain", ("received " + sent.length + " bytes").getBytes(StandardCharsets.UTF_8));
            } else if (host.equals("ip-api.com") && path.equals("/json")) {
                reply(exchange, 200, "application/json", describe(exchange.getRemoteAddress().getAddress()).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("1M.iso")) {
                reply(exchange, 200, "application/octet-stream", new byte[MEBIBYTE]);
            } else if (host.equals("www.google.com")) {
                String query = exchange.getRequestURI().getQuery();
                // Unlike Google, answers exactly size bytes, from 26 up.
                int size = query != null && query.startsWith("size=") ? Integer.parseInt(query.substring(5)) : 64 * 1024;
                reply(exchange, 200, "text/html", page(size));
            } else {
                reply(exchange, 404, "text/plain", ("no " + host + path).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** The ip-api fields for the caller's address, worked out on this machine. */
    static String describe(InetAddress caller) {
        TimeZone zone = TimeZone.getDefault();
        String zoneId = zone.getID();
        String city = zoneId.contains("/") ? zoneId.substring(zoneId.lastIndexOf('/') + 1).replace('_', ' ') : zoneId;
        String region = zoneId.contains("/") ? zoneId.substring(0, zoneId.indexOf('/')) : zoneId;
        Locale locale = Locale.getDefault();
        String name = caller.getCanonicalHostName();
        // Guessed from the zone's raw offset, e.g. UTC+2 gives 30.0; ip-api locates the address,
        // and lat is always 0 here.
        double lon = zone.getRawOffset() / 3600000.0 * 15.0;
        return "{\"status\":\"success\",\"country\":\"" + locale.getDisplayCountry(Locale.ENGLISH)
                + "\",\"countryCode\":\"" + locale.getCountry() + "\",\"region\":\"" + region
                + "\",\"regionName\":\"" + region + "\",\"city\":\"" + city + "\",\"zip\":\"" + caller.hashCode()
                + "\",\"lat\":0,\"lon\":" + lon + ",\"timezone\":\"" + zoneId + "\",\"isp\":\"" + name
                + "\",\"org\":\"" + name + "\",\"as\":\"AS" + (caller.hashCode() & 0xffff) + " " + name
                + "\",\"query\":\"" + caller.getHostAddress() + "\"}";
    }

    private static byte[] page(int size) {
        StringBuilder body = new StringBuilder(size);
        body.append("<html><body>");
        while (body.length() < size - 14) {
            body.append((char) ('a' + body.length() % 26));
        }
        return body.append("</body></html>").toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
