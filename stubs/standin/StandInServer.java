// Stand-in for every outside host the app names (the shopping router, static.example, books.example, cdn.example,
// dev.example): one JDK HTTP server on loopback. Plain-http URLs reach it as a proxy, the router through the
// pdd.router.url setting. Files under stubs/standin/<host>/ are served as they are; a missing image is a generated
// one-colour PNG; /api/router answers are computed by Router from the data files.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Binds a free loopback port and only then writes the proxy and router settings, so those settings
 * point here only once start() returns. Every request runs handle() on daemon threads, which
 * always closes the exchange. For /api/router, handle() merges query and form-body fields, with
 * body values replacing query values that share a name, and passes them to Router. Any other path
 * is looked up under the folder named for the request's host, with any port removed.
 */
public class StandInServer {
    public static final File DATA = new File("stubs/standin");

    private final HttpServer server;
    private final Router router = new Router(DATA);

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on a free loopback port and points the app's settings at it. */
    public static StandInServer start() throws IOException {
        StandInServer s = new StandInServer();
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        System.setProperty("http.proxyHost", host);
        System.setProperty("http.proxyPort", String.valueOf(s.port()));
        System.setProperty("pdd.router.url", "http://" + host + ":" + s.port() + "/api/router");
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            if (path.equals("/api/router")) {
                Map<String, String> params = parse(uri.getRawQuery());
                params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
                send(exchange, 200, "application/json;charset=UTF-8", router.answer(params).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
            File file = new File(new File(DATA, String.valueOf(host).replaceAll(":.*", "")), path);
            if (file.isFile()) {
                send(exchange, 200, path.endsWith(".json") ? "application/json;charset=UTF-8" : "application/octet-stream",
                        Files.readAllBytes(file.toPath()));
            } else if (path.matches(".*\\.(png|jpg|jpeg|gif|webp)")) {
                send(exchange, 200, "image/png", placeholder(host + path));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** A one-colour PNG whose colour follows the image's address, so different images look different. */
    static byte[] placeholder(String key) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = key.hashCode() & 0x7f7f7f | 0x404040;
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) return params;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
