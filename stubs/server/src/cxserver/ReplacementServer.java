// Stands in for the ChengXing app's own server (HTTP API, pictures, sprite files, analytics
// reports and feedback), which cannot be had. State lives in memory, seeded from stubs/server/seed.json.
package cxserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ReplacementServer {
    /** The folder holding seed.json and files/ (the start command and tests run from the repo root). */
    static final File DIR = new File(System.getProperty("cx.server_dir", "stubs/server"));

    private final HttpServer http;
    public final int chatPort;
    public final ChatServer chat;
    public final State state;
    /** Every body POSTed to /report, in order. */
    public final List<byte[]> reports = Collections.synchronizedList(new ArrayList<byte[]>());
    /** Every feedback message POSTed to /feedback, in order. */
    public final List<String> feedbacks = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, byte[]> pictures = new HashMap<String, byte[]>();

    private ReplacementServer(int httpPort, int chatPort) throws IOException {
        String seed = new String(Files.readAllBytes(new File(DIR, "seed.json").toPath()), StandardCharsets.UTF_8);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        chat = new ChatServer(this, chatPort);
        this.chatPort = chat.port;
        state = new State(JSON.parseObject(seed), this);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    public static ReplacementServer start(int httpPort, int chatPort) throws IOException {
        return new ReplacementServer(httpPort, chatPort);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        chat.stop();
    }

    /** A path in the seed or state (no scheme) made into a URL on this server. */
    String abs(String path) {
        return path == null || path.isEmpty() || path.contains("://") ? path : url() + path;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = readAll(ex.getRequestBody());
            if (path.equals("report") || path.equals("feedback")) {
                if (path.equals("report")) {
                    reports.add(body);
                } else {
                    feedbacks.add(new String(body, StandardCharsets.UTF_8));
                }
                send(ex, 200, "application/json; charset=utf-8", State.ok(null).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("files/")) {
                File file = new File(new File(DIR, "files"), path.substring(6).replace("..", ""));
                if (file.isFile()) {
                    send(ex, 200, file.getName().endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream", Files.readAllBytes(file.toPath()));
                } else {
                    send(ex, 404, "text/plain", new byte[0]);
                }
            } else if (new File(new File(DIR, "files"), path.replace("..", "")).isFile()) {
                send(ex, 200, "application/octet-stream", Files.readAllBytes(new File(new File(DIR, "files"), path.replace("..", "")).toPath()));
            } else if (path.matches(".*\\.(png|jpg|jpeg|gif)")) {
                byte[] avatar = state.avatarFiles.get(path);
                send(ex, 200, avatar != null ? "image/jpeg" : "image/png", avatar != null ? avatar : picture(path));
            } else {
                Map<String, String> params = new HashMap<String, String>();
                parseForm(ex.getRequestURI().getRawQuery(), params);
                byte[] upload = null;
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/form-data")) {
                    upload = parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                }
                String reply = state.call(path, params, upload);
                if (reply == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A tiny solid PNG whose colour follows from the path, made once per path. */
    private synchronized byte[] picture(String path) throws IOException {
        byte[] png = pictures.get(path);
        if (png == null) {
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            int rgb = new Color(path.hashCode() | 0x404040).getRGB();
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
            pictures.put(path, png);
        }
        return png;
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Puts the text parts into params and returns the bytes of the (one) file part. */
    private static byte[] parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        byte[] file = null;
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - 2);
            int name = headers.indexOf("name=\"") + 6;
            if (headers.contains("filename=")) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name > 5) {
                params.put(headers.substring(name, headers.indexOf('"', name)),
                        new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Ports from the arguments: HTTP port, then chat port. */
    public static void main(String[] args) throws IOException {
        ReplacementServer server = start(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        System.out.println("replacement server at " + server.url() + ", chat port " + server.chatPort);
    }
}
