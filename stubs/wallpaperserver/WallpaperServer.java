// Stand-in for the wallpaper web API's server (unreachable from here): a small HTTP server on
// loopback that serves the categories, the items of a category and the image files from the data
// it is given. The app's base URL setting (system property "wallpaper.base.url", see
// unnamed/WallpaperApi.kt) points at it.
//
// Data: either a directory, whose subdirectories are the categories (id and name = folder name)
// and whose .jpg/.png files in them are the items (id and name = file name less its extension,
// vip_level 0), or a JSON file of the form
//   {"categories": [{"id": "1", "name": "Nature", "slug": "nature", "type": "image",
//                    "items": [{"id": "11", "name": "Lake", "vip_level": 0, "file": "img/lake.jpg"}]}]}
// with each "file" relative to the JSON file's folder.
//
// Routes: GET /categories -> {"data": [category...]}, GET /categories/<id>/items ->
// {"data": [item...]}, GET /files/<category id>/<item id> -> the image bytes; anything else 404.
//
// Run: java -cp <classes and gson> wallpaperserver.WallpaperServer <data file or dir> [port]
// (port 8089 by default, the app's default base URL).
package wallpaperserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WallpaperServer {
    public static final int DEFAULT_PORT = 8089;

    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<String, Map<String, File>> files = new LinkedHashMap<>();
    private final Map<String, Map<String, JsonObject>> items = new LinkedHashMap<>();
    private HttpServer server;

    public WallpaperServer(File data) throws IOException {
        if (data.isDirectory()) {
            File[] dirs = data.listFiles(File::isDirectory);
            if (dirs == null) throw new IOException("cannot list " + data);
            Arrays.sort(dirs);
            for (File dir : dirs) {
                JsonObject category = new JsonObject();
                category.addProperty("id", dir.getName());
                category.addProperty("name", dir.getName());
                category.addProperty("slug", dir.getName());
                category.addProperty("type", "image");
                File[] images = dir.listFiles((d, n) -> n.toLowerCase().matches(".*\\.(jpe?g|png)"));
                Arrays.sort(images);
                JsonArray list = new JsonArray();
                for (File image : images) {
                    String id = image.getName().replaceFirst("\\.[^.]+$", "");
                    JsonObject item = new JsonObject();
                    item.addProperty("id", id);
                    item.addProperty("name", id);
                    item.addProperty("vip_level", 0);
                    item.addProperty("file", dir.getName() + "/" + image.getName());
                    list.add(item);
                }
                category.add("items", list);
                add(category, data);
            }
        } else {
            try (Reader reader = new FileReader(data, StandardCharsets.UTF_8)) {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                for (var element : root.getAsJsonArray("categories")) {
                    add(element.getAsJsonObject(), data.getAbsoluteFile().getParentFile());
                }
            }
        }
    }

    private void add(JsonObject source, File base) {
        String id = source.get("id").getAsString();
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("name", source.get("name").getAsString());
        category.addProperty("slug", source.has("slug") ? source.get("slug").getAsString() : id);
        category.addProperty("type", source.has("type") ? source.get("type").getAsString() : "image");
        Map<String, File> categoryFiles = new LinkedHashMap<>();
        Map<String, JsonObject> categoryItems = new LinkedHashMap<>();
        for (var element : source.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            String itemId = item.get("id").getAsString();
            categoryFiles.put(itemId, new File(base, item.get("file").getAsString()));
            JsonObject out = new JsonObject();
            out.addProperty("id", itemId);
            out.addProperty("name", item.has("name") ? item.get("name").getAsString() : itemId);
            out.addProperty("vip_level", item.has("vip_level") ? item.get("vip_level").getAsInt() : 0);
            categoryItems.put(itemId, out);
        }
        category.addProperty("count", categoryItems.size());
        categories.put(id, category);
        files.put(id, categoryFiles);
        items.put(id, categoryItems);
    }

    /** Starts on 127.0.0.1 at the given port (0: any free port). */
    public WallpaperServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** Base URL of the running server, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private String fileUrl(String categoryId, String itemId) {
        return url() + "files/" + categoryId + "/" + itemId;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        try {
            if (parts.length == 1 && parts[0].equals("categories")) {
                JsonArray data = new JsonArray();
                for (JsonObject category : categories.values()) {
                    JsonObject out = category.deepCopy();
                    String first = items.get(category.get("id").getAsString()).keySet().stream().findFirst().orElse(null);
                    if (first != null) out.addProperty("thumbnail_url", fileUrl(category.get("id").getAsString(), first));
                    data.add(out);
                }
                sendJson(exchange, data);
            } else if (parts.length == 3 && parts[0].equals("categories") && parts[2].equals("items")
                    && items.containsKey(parts[1])) {
                JsonArray data = new JsonArray();
                for (JsonObject item : items.get(parts[1]).values()) {
                    JsonObject out = item.deepCopy();
                    out.add("category", categories.get(parts[1]));
                    out.addProperty("thumbnail_url", fileUrl(parts[1], item.get("id").getAsString()));
                    out.addProperty("file_url", fileUrl(parts[1], item.get("id").getAsString()));
                    data.add(out);
                }
                sendJson(exchange, data);
            } else if (parts.length == 3 && parts[0].equals("files") && files.containsKey(parts[1])
                    && files.get(parts[1]).containsKey(parts[2])) {
                File file = files.get(parts[1]).get(parts[2]);
                send(exchange, 200, file.getName().endsWith(".png") ? "image/png" : "image/jpeg",
                        Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            send(exchange, 500, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void sendJson(HttpExchange exchange, JsonArray data) throws IOException {
        JsonObject body = new JsonObject();
        body.add("data", data);
        send(exchange, 200, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: WallpaperServer <data file or directory> [port]");
            System.exit(2);
        }
        WallpaperServer server = new WallpaperServer(new File(args[0]))
                .start(args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT);
        System.out.println("Wallpaper API stand-in at " + server.url());
    }
}
