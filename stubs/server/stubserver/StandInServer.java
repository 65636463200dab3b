// Stand-in for the servers the app calls: the ad SDK's config server, the Dailymotion
// API, the Dailymotion site (video JSON and pages) and the video files. Every answer is computed
// from the request and the data file; "{host}" in a data string becomes this server's address.
//
// Start (test class path):  java -cp target/test-classes:<gson jar> stubserver.StandInServer \
//        stubs/server/data.json stubs/server/media 8080
// and start the app with the matching settings (Java system properties, see AppConstants):
//   -Dapp.configUrl=http://127.0.0.1:8080/config
//   -Dapp.dailymotionApiBase=http://127.0.0.1:8080/api/
//   -Dapp.dailymotionSiteBase=http://127.0.0.1:8080/dmvid
// The site base must be exactly 27 characters long (the length of the real one): VideoUrlFetcher
// inserts "/json/" at offset 27. With a 4-digit port, "http://127.0.0.1:PPPP/dmvid" fits; with a
// 5-digit port drop one letter of the path ("http://127.0.0.1:18080/dmvi").
//
// Routes (any path prefix, so the bases above can be chosen freely):
//   .../config?packageName=P          the config kept for P in "configs" (404 for an unknown P)
//   .../channels?fields&sort&page&limit                the data's "channels"
//   .../channel/{id}/videos?fields&sort&page&limit     the data's "videos" of that channel
//       (sort: popular = "popularity", visited = "views_total", recent = "created_time", each
//       highest first; page from 1; limit default 10; fields = comma list, default all)
//   .../json/[/]video/{id}?fields=...  one video's requested fields; its "streams" are fields too,
//                                      and a requested field it lacks is null
//   .../embed/video/{id}, .../video/{id}  an HTML page playing the video's first stream
//       (the embed page shows a Fullscreen button when fullscreen-button=true; it calls the
//       player view's bridge, player.event("fullscreen_toggle_requested"))
//   /media/{file}                      a file of the media folder, with HTTP Range support
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    static final Pattern CHANNELS = Pattern.compile(".*/channels");
    static final Pattern CHANNEL_VIDEOS = Pattern.compile(".*/channel/([^/]+)/videos");
    static final Pattern VIDEO_JSON = Pattern.compile(".*/json//?video/([^/]+)");
    static final Pattern VIDEO_PAGE = Pattern.compile(".*/(embed/)?video/([^/]+)");
    static final Pattern MEDIA = Pattern.compile("/media/(.+)");

    public final JsonObject data;
    public final File media;

    public StandInServer(File dataFile, File media) throws IOException {
        this.data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        this.media = media.getCanonicalFile();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), new File(args[1]), args.length > 2 ? Integer.parseInt(args[2]) : 8080);
        System.out.println("stand-in server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static HttpServer start(File dataFile, File media, int port) throws IOException {
        final StandInServer handler = new StandInServer(dataFile, media);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handler.handle(exchange);
            } catch (Exception e) {
                handler.send(exchange, 500, "text/plain", String.valueOf(e));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        Matcher m;
        if (path.endsWith("/config")) {
            JsonObject configs = data.getAsJsonObject("configs");
            String pkg = query.get("packageName");
            if (pkg == null || !configs.has(pkg)) {
                send(exchange, 404, "application/json", "{\"error\":\"unknown package\"}");
            } else {
                send(exchange, 200, "application/json", withHost(configs.get(pkg), host).toString());
            }
        } else if (CHANNELS.matcher(path).matches()) {
            sendList(exchange, data.getAsJsonArray("channels"), query, host);
        } else if ((m = CHANNEL_VIDEOS.matcher(path)).matches()) {
            if (find(data.getAsJsonArray("channels"), m.group(1)) == null) {
                send(exchange, 404, "application/json", "{\"error\":\"unknown channel\"}");
                return;
            }
            JsonArray videos = new JsonArray();
            for (JsonElement video : data.getAsJsonArray("videos")) {
                if (m.group(1).equals(video.getAsJsonObject().get("channel").getAsString())) {
                    videos.add(video);
                }
            }
            sendList(exchange, videos, query, host);
        } else if ((m = VIDEO_JSON.matcher(path)).matches() || (m = VIDEO_PAGE.matcher(path)).matches()) {
            JsonObject video = find(data.getAsJsonArray("videos"), m.group(m.groupCount()));
            if (video == null) {
                send(exchange, 404, "application/json", "{\"error\":\"unknown video\"}");
                return;
            }
            JsonObject all = withHost(video, host).getAsJsonObject();
            JsonObject streams = all.has("streams") ? all.getAsJsonObject("streams") : new JsonObject();
            if (m.pattern() == VIDEO_JSON) {
                for (Map.Entry<String, JsonElement> stream : streams.entrySet()) {
                    all.add(stream.getKey(), stream.getValue());
                }
                send(exchange, 200, "application/json", pick(all, query.get("fields")).toString());
            } else {
                String src = streams.size() == 0 ? "" : streams.entrySet().iterator().next().getValue().getAsString();
                String title = all.has("title") ? all.get("title").getAsString().replace("<", "&lt;") : "";
                String button = "true".equals(query.get("fullscreen-button"))
                        ? "<button onclick=\"player.event('fullscreen_toggle_requested')\">Fullscreen</button>" : "";
                send(exchange, 200, "text/html", "<html><head><title>" + title + "</title></head><body><h3>" + title
                        + "</h3><video src=\"" + src + "\" controls style=\"width:100%\"></video>" + button + "</body></html>");
            }
        } else if ((m = MEDIA.matcher(path)).matches()) {
            sendFile(exchange, new File(media, m.group(1)).getCanonicalFile());
        } else {
            send(exchange, 404, "text/plain", "not found: " + path);
        }
    }

    /** One page of the items, sorted and with the requested fields, in the API's list shape. */
    public void sendList(HttpExchange exchange, JsonArray items, Map<String, String> query, String host) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement item : items) {
            list.add(item.getAsJsonObject());
        }
        Map<String, String> sortKeys = new HashMap<>();
        sortKeys.put("popular", "popularity");
        sortKeys.put("visited", "views_total");
        sortKeys.put("recent", "created_time");
        final String key = sortKeys.get(query.get("sort"));
        if (key != null) {
            list.sort(Comparator.comparingDouble((JsonObject o) -> o.has(key) ? o.get(key).getAsDouble() : 0).reversed());
        }
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        // The limit has no upper bound here, while the Dailymotion API allows at most 100 items
        // per page.
        int limit = Math.max(1, Integer.parseInt(query.getOrDefault("limit", "10")));
        int from = Math.min(list.size(), (page - 1) * limit);
        int to = Math.min(list.size(), from + limit);
        JsonArray out = new JsonArray();
        for (JsonObject item : list.subList(from, to)) {
            out.add(pick(withHost(item, host).getAsJsonObject(), query.get("fields")));
        }
        JsonObject body = new JsonObject();
        body.addProperty("page", page);
        body.addProperty("limit", limit);
        body.addProperty("explicit", false);
        body.addProperty("total", list.size());
        body.addProperty("has_more", to < list.size());
        body.add("list", out);
        send(exchange, 200, "application/json", body.toString());
    }

    /** The media file, whole (200) or the asked byte range (206); 416 for a range past its end. */
    public void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.getPath().startsWith(media.getPath() + File.separator) || !file.isFile()) {
            send(exchange, 404, "text/plain", "no such file");
            return;
        }
        long length = file.length();
        long start = 0;
        long end = length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {
                start = Math.max(0, length - Long.parseLong(m.group(2)));
            } else {
                start = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) {
                    end = Math.min(end, Long.parseLong(m.group(2)));
                }
            }
            if (start >= length || start > end) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                send(exchange, 416, "text/plain", "range not satisfiable");
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
        }
        String name = file.getName().toLowerCase();
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".png") ? "image/png" : "application/octet-stream");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        long count = end - start + 1;
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(count));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, count);
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
            in.seek(start);
            byte[] buffer = new byte[8192];
            int n;
            while (count > 0 && (n = in.read(buffer, 0, (int) Math.min(buffer.length, count))) > 0) {
                out.write(buffer, 0, n);
                count -= n;
            }
        }
    }

    public void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The requested fields of the item (null where it has none); all but "streams" if none asked. */
    public static JsonObject pick(JsonObject item, String fields) {
        JsonObject out = new JsonObject();
        if (fields == null || fields.isEmpty()) {
            for (Map.Entry<String, JsonElement> field : item.entrySet()) {
                if (!field.getKey().equals("streams")) {
                    out.add(field.getKey(), field.getValue());
                }
            }
            return out;
        }
        for (String field : fields.split(",")) {
            out.add(field.trim(), item.has(field.trim()) ? item.get(field.trim()) : JsonNull.INSTANCE);
        }
        return out;
    }

    /** A copy of the JSON with "{host}" in every string replaced by this server's address. */
    public static JsonElement withHost(JsonElement element, String host) {
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(element.getAsString().replace("{host}", host));
        }
        if (element.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                out.add(withHost(item, host));
            }
            return out;
        }
        if (element.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                out.add(field.getKey(), withHost(field.getValue(), host));
            }
            return out;
        }
        return element;
    }

    public static JsonObject find(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (id.equals(item.getAsJsonObject().get("id").getAsString())) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    public static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }
}
