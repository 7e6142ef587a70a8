// Stand-in for the app's unreachable content servers: an HTTP proxy on loopback serving stubs/data.
package com.calbedor.jczx.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the app's content servers (app.jcgov.gov.cn and the other fixed http addresses),
 * which cannot be reached here. It listens on 127.0.0.1 and is set as the JVM's HTTP proxy
 * (http.proxyHost / http.proxyPort), so OkHttp and Glide send it requests whose request line
 * carries the full URL. It answers http://HOST/PATH with the file stubs/data/HOST/PATH ("/" and
 * "dir/" mean index.html), 404 for what it lacks (that ends next_N paging), and for the search
 * addresses (/search/*.jsp) searches the titles of the articles in its data ({"datas":{docid..}}
 * files) for the POSTed sword, paged by newspage, in the Documents shape.
 */
public final class ContentServer {

    /** Results per search page. */
    public static final int PAGE_SIZE = 5;

    private static ContentServer running;

    private final HttpServer server;
    private final File data;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private ContentServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts the stand-in once per JVM (later calls return it) and points the HTTP proxy at it. */
    public static synchronized ContentServer start() throws IOException {
        if (running == null) {
            running = new ContentServer(new File(System.getProperty("basedir", "."), "stubs/data"));
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(running.port()));
        return running;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The URLs asked so far, in order, e.g. "http://app.jcgov.gov.cn/shouye/yaowen/next_1.json". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        synchronized (ContentServer.class) {
            server.stop(0);
            if (running == this) {
                running = null;
                System.clearProperty("http.proxyHost");
                System.clearProperty("http.proxyPort");
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            if (host != null && host.contains(":")) host = host.substring(0, host.indexOf(':'));
            String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
            requests.add("http://" + host + path);
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/search/") && path.endsWith(".jsp")) {
                Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
                if (uri.getRawQuery() != null) form.putAll(parseForm(uri.getRawQuery()));
                send(ex, 200, "application/json; charset=utf-8", search(form).getBytes(StandardCharsets.UTF_8));
                return;
            }
            File file = new File(new File(data, host), path.endsWith("/") ? path + "index.html" : path);
            if (path.contains("..") || !file.isFile()) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
        } finally {
            ex.close();
        }
    }

    /** Titles containing sword, page newspage (from 1), as {"top_datas":[],"list_datas":[...]}. */
    private String search(Map<String, String> form) throws IOException {
        String sword = form.getOrDefault("sword", "");
        int page;
        try {
            page = Math.max(1, Integer.parseInt(form.getOrDefault("newspage", "1").trim()));
        } catch (NumberFormatException e) {
            page = 1;
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject article : articles()) {
            if (article.has("title") && article.get("title").getAsString().contains(sword)) hits.add(article);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(hits.size(), page * PAGE_SIZE); i++) {
            list.add(hits.get(i));
        }
        JsonObject documents = new JsonObject();
        documents.add("top_datas", new JsonArray());
        documents.add("list_datas", list);
        return documents.toString();
    }

    /** Every article detail document in the data folder (without its body), in path order. */
    private List<JsonObject> articles() throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(data.toPath())) {
            files = walk.filter(p -> p.toString().endsWith(".json")).sorted().collect(Collectors.toList());
        }
        List<JsonObject> result = new ArrayList<>();
        for (Path p : files) {
            JsonElement json = JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
            if (json.isJsonObject() && json.getAsJsonObject().has("datas") && json.getAsJsonObject().get("datas").isJsonObject()) {
                JsonObject datas = json.getAsJsonObject().getAsJsonObject("datas").deepCopy();
                if (datas.has("docid")) {
                    datas.remove("body");
                    result.add(datas);
                }
            }
        }
        return result;
    }

    private static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        byte[] buf = new byte[8192];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
