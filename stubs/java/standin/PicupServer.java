/*
 * Serves a local imitation of the Picup matting endpoint: a request is checked for method, then
 * key, then type, and only then is its "file" part cut from the multipart body, decoded and
 * answered with a computed PNG.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * Stand-in for the Picup API the matting module's PicupClient calls: POST api/v1/matting with
 * mattingType 6 (portrait matting) or 18 (face beautify), the picture as the multipart part
 * "file" and the APIKEY header, checked against the configured key (system property
 * picup.apiKey, read at each request). It answers with a PNG computed from the upload: for 6 the
 * background colour (the median of the border pixels) keyed out to transparent, for 18 a mild
 * sharpen. A bad key, an unreadable picture or an unknown type get a JSON error.
 */
public class PicupServer {
    public static final String BASE_URL_PROPERTY = "picup.baseUrl";
    public static final String API_KEY_PROPERTY = "picup.apiKey";
    private static HttpServer server;

    /** Starts the server (once, on a free port) and points the app's setting at it. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            // Unlike the public Picup service at its fixed remote host, this listens on a random
            // free port on loopback only, so a client reaches it only through the picup.baseUrl
            // property that start sets.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/api/v1/matting", PicupServer::handle);
            server.start();
        }
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String key = System.getProperty(API_KEY_PROPERTY, "");
        String type = query(exchange.getRequestURI().getRawQuery(), "mattingType");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (!"POST".equals(exchange.getRequestMethod())) {
            error(exchange, 405, "method not allowed");
        } else if (key.isEmpty() || !key.equals(exchange.getRequestHeaders().getFirst("APIKEY"))) {
            error(exchange, 401, "APIKEY 无效");
        } else if (!"6".equals(type) && !"18".equals(type)) {
            error(exchange, 400, "不支持的 mattingType: " + type);
        } else {
            BufferedImage image = read(filePart(body, exchange.getRequestHeaders().getFirst("Content-Type")));
            if (image == null) {
                error(exchange, 400, "图片无法识别");
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write("6".equals(type) ? keyOutBackground(image) : sharpen(image), "png", out);
            MaterialServer.send(exchange, 200, "image/png", out.toByteArray());
        }
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        String json = "{\"code\":" + code + ",\"msg\":\"" + message + "\"}";
        MaterialServer.send(exchange, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static String query(String rawQuery, String name) {
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    /** The content of the multipart part named "file", or null. */
    static byte[] filePart(byte[] body, String contentType) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersAt = start + boundary.length;
            int contentAt = indexOf(body, headerEnd, headersAt);
            int next = indexOf(body, boundary, headersAt);
            if (contentAt < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, headersAt, contentAt - headersAt, StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"")) {
                return Arrays.copyOfRange(body, contentAt + headerEnd.length, next - 2);
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static BufferedImage read(byte[] data) {
        try (InputStream in = new ByteArrayInputStream(data == null ? new byte[0] : data)) {
            return ImageIO.read(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Pixels close to the border's median colour become transparent. */
    static BufferedImage keyOutBackground(BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight();
        int[] border = new int[2 * (w + h)];
        int n = 0;
        for (int x = 0; x < w; x++) {
            border[n++] = image.getRGB(x, 0);
            border[n++] = image.getRGB(x, h - 1);
        }
        for (int y = 0; y < h; y++) {
            border[n++] = image.getRGB(0, y);
            border[n++] = image.getRGB(w - 1, y);
        }
        int key = (median(border, n, 16) << 16) | (median(border, n, 8) << 8) | median(border, n, 0);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = image.getRGB(x, y);
                // The cut-out is a plain colour key, not a segmentation of the subject: any pixel
                // whose RGB distance to the border's median colour is under 48 turns transparent,
                // including pixels in the subject itself.
                out.setRGB(x, y, distance(rgb, key) < 48 * 48 ? 0 : rgb | 0xFF000000);
            }
        }
        return out;
    }

    private static int median(int[] pixels, int n, int shift) {
        int[] channel = new int[n];
        for (int i = 0; i < n; i++) {
            channel[i] = (pixels[i] >> shift) & 0xFF;
        }
        Arrays.sort(channel);
        return channel[n / 2];
    }

    private static int distance(int a, int b) {
        int sum = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            int d = ((a >> shift) & 0xFF) - ((b >> shift) & 0xFF);
            sum += d * d;
        }
        return sum;
    }

    /** A mild sharpen: each channel plus a quarter of its difference to the four neighbours. */
    static BufferedImage sharpen(BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = image.getRGB(x, y);
                int result = rgb & 0xFF000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int c = (rgb >> shift) & 0xFF;
                    int around = channel(image, x - 1, y, shift, c) + channel(image, x + 1, y, shift, c)
                            + channel(image, x, y - 1, shift, c) + channel(image, x, y + 1, shift, c);
                    int v = Math.round(c + (4 * c - around) / 4f);
                    result |= Math.max(0, Math.min(255, v)) << shift;
                }
                out.setRGB(x, y, result);
            }
        }
        return out;
    }

    private static int channel(BufferedImage image, int x, int y, int shift, int fallback) {
        if (x < 0 || y < 0 || x >= image.getWidth() || y >= image.getHeight()) {
            return fallback;
        }
        return (image.getRGB(x, y) >> shift) & 0xFF;
    }
}
