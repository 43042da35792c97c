// Stand-in for the wallpaper web API that the app's addresses name (http://service.picasso.adesk.com/...), which
// can't be reached here: a loopback HTTP server that answers by path and query from a catalogue that it generates,
// and serves each image as a solid-colour JPEG of the size that its address names. start() points the JVM's
// http.proxyHost and http.proxyPort at it, so the app's addresses stay as written.
package apiserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public class ApiServer implements HttpHandler {
    public static final String[] CATEGORIES = {"风景", "动漫", "汽车", "动物", "美食", "城市", "花卉", "星空"};
    /** Wallpapers of each kind (portrait, landscape) in each category. */
    static final int PER_CATEGORY = 300;
    static final String IMG = "http://service.picasso.adesk.com/img/";
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", new ApiServer());
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/img/")) {
                body = image(path);
                type = "image/jpeg";
            } else {
                body = new Gson().toJson(json(path, query(exchange.getRequestURI().getRawQuery()))).getBytes("UTF-8");
            }
        } catch (RuntimeException e) {
            body = String.valueOf(e).getBytes("UTF-8");
            exchange.sendResponseHeaders(400, body.length);
            write(exchange, body);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        write(exchange, body);
    }

    private static void write(HttpExchange exchange, byte[] body) throws IOException {
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    /**
     * .../category: the categories; .../category/{id}/...: that category's wallpapers; .../hot: the hot list under
     * "data"; any other list holds every wallpaper, or those whose category name holds the keyword q. A path with
     * "vertical" lists portrait wallpapers, any other landscape ones. Lists page by limit and skip, in the order
     * "new" (the default) or "hot".
     */
    private static Map<String, Object> json(String path, Map<String, String> query) {
        boolean vertical = path.contains("vertical");
        String[] parts = path.split("/");
        List<Map<String, String>> all = new ArrayList<>();
        String key;
        if (path.endsWith("/category")) {
            key = "category";
            for (int c = 0; c < CATEGORIES.length; c++) {
                all.add(entry("id", "c" + c, "name", CATEGORIES[c], "cover", IMG + "cover/" + c + "/0/320x200.jpg"));
            }
        } else {
            key = path.endsWith("/hot") ? "data" : vertical ? "vertical" : "wallpaper";
            int index = parts.length > 5 && parts[3].equals("category") ? 4 : -1;
            String keyword = query.get("q");
            for (int k = 0; k < PER_CATEGORY * CATEGORIES.length; k++) {
                int c = k % CATEGORIES.length;
                if ((index < 0 || parts[index].equals("c" + c)) && (keyword == null || CATEGORIES[c].contains(keyword))) {
                    String kind = vertical ? "vertical/" : "wallpaper/";
                    String img = IMG + kind + c + "/" + k + "/";
                    all.add(entry("id", kind + k, "thumb", img + (vertical ? "180x320.jpg" : "320x200.jpg"),
                            "img", img + (vertical ? "720x1280.jpg" : "1280x800.jpg")));
                }
            }
            if ("hot".equals(query.get("order"))) {
                Collections.reverse(all);
            }
        }
        int skip = query.containsKey("skip") ? Integer.parseInt(query.get("skip")) : 0;
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : all.size();
        Map<String, Object> res = new HashMap<>();
        res.put(key, all.subList(Math.min(skip, all.size()), Math.min(skip + limit, all.size())));
        return Collections.<String, Object>singletonMap("res", res);
    }

    private static Map<String, String> entry(String... keysAndValues) {
        Map<String, String> entry = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            entry.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return entry;
    }

    /** /img/{kind}/{category}/{number}/{width}x{height}.jpg: a JPEG of that size in the category's colour. */
    private static byte[] image(String path) throws IOException {
        String[] parts = path.split("/");
        String[] size = parts[5].replace(".jpg", "").split("x");
        BufferedImage image = new BufferedImage(Integer.parseInt(size[0]), Integer.parseInt(size[1]),
                BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(Integer.parseInt(parts[3]) / (float) CATEGORIES.length, 0.6f, 0.9f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
