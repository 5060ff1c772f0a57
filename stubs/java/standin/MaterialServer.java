package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Stand-in for the material server the app's RequestUtils / ApiServices and downloads talk to:
 * serves the files under stubs/data/material on 127.0.0.1, JSON with every "{base}" replaced by
 * this server's base URL so the URLs in it point back here. The ApiServices endpoints answer from
 * the JSON list files under 资源库, each named by its category id ({id}.json, in any folder):
 * GetChildCategory?category_id= the category's list of child categories (the file named by the
 * category's id); GetFiles?category_id=&page=&pageSize= one page (from 1) of that category's file
 * list; GetFile?material_name= the download info of the package 资源库/字体/{name}.zip.
 */
public class MaterialServer {
    public static final String BASE_URL_PROPERTY = "material.baseUrl";
    private static HttpServer server;
    private static String baseUrl;
    private static int port;
    private static File root = new File("stubs/data/material");

    /**
     * Starts the server, on a free port the first time and on the same port after a stop, and
     * points the app's setting at it.
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", MaterialServer::handle);
            server.start();
            port = server.getAddress().getPort();
            baseUrl = "http://127.0.0.1:" + port + "/";
        }
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    /** Stops answering, so the app sees the server down, until start() is called again. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
        if (path.equals("/GetChildCategory") || path.equals("/GetFiles") || path.equals("/GetFile")) {
            api(exchange, path.substring(1), query(exchange.getRequestURI().getRawQuery()));
            return;
        }
        File file = new File(root, path);
        if (path.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        if (file.getName().endsWith(".json")) {
            body = new String(body, StandardCharsets.UTF_8).replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "application/json; charset=utf-8", body);
        } else {
            send(exchange, 200, "application/octet-stream", body);
        }
    }

    private static void api(HttpExchange exchange, String name, Map<String, String> query) throws IOException {
        String body;
        if (name.equals("GetFile")) {
            String material = query.getOrDefault("material_name", "");
            if (material.contains("/") || !new File(root, "资源库/字体/" + material + ".zip").isFile()) {
                body = null;
            } else {
                JsonObject info = new JsonObject();
                info.addProperty("material_name", material);
                info.addProperty("url", baseUrl + "资源库/字体/" + material + ".zip");
                body = info.toString();
            }
        } else {
            File list = findList(query.getOrDefault("category_id", ""));
            body = list == null ? null : new String(Files.readAllBytes(list.toPath()), StandardCharsets.UTF_8).replace("{base}", baseUrl);
            if (body != null && name.equals("GetFiles")) {
                JsonArray all = JsonParser.parseString(body).getAsJsonArray();
                int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
                int size = Math.max(1, Integer.parseInt(query.getOrDefault("pageSize", String.valueOf(Math.max(1, all.size())))));
                JsonArray slice = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                    slice.add(all.get(i));
                }
                body = slice.toString();
            }
        }
        if (body == null) {
            send(exchange, 404, "text/plain", ("not found: " + name + " " + query).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The list file named by the category id, in any folder under 资源库; null when none. */
    private static File findList(String id) throws IOException {
        if (id.isEmpty() || id.contains("/") || id.contains("..")) {
            return null;
        }
        try (Stream<Path> files = Files.walk(new File(root, "资源库").toPath())) {
            return files.filter(f -> f.getFileName().toString().equals(id + ".json")).map(Path::toFile).findFirst().orElse(null);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
