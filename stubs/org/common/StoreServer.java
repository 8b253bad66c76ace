package org.common;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the store's servers (https://api.store.example, api.stickers.example,
 * api.store-service.example): a small HTTP server on 127.0.0.1 serving the store from a data
 * folder (stubs/data). items.json lists the items (type "sticker", "font" or "poster") and the ids
 * of the banners and recommended items; resource/{id}/ holds each item's images and, in
 * package/, the files of its package. Routes: /api/store, /api/stickerlist, /api/sticker/{id},
 * /api/fontlist, /api/font/{id}, /api/posterlist and /resource/{id}/{file}, where {id}.zip is
 * zipped from package/ on request. fileLength and fileMd5 are those of that zip; count is the
 * number of preview images (sticker-N.png, imgN.png) unless items.json gives it.
 * The app finds it through the system property store.url (http://127.0.0.1:PORT).
 * Usage: java org.common.StoreServer [dataDir] [port]
 */
public class StoreServer implements HttpHandler {
    private static final long ZIP_TIME = 315532800000L;
    private final File mDataDir;
    private HttpServer mServer;
    private ExecutorService mExecutor;

    public StoreServer(File dataDir) {
        mDataDir = dataDir;
    }

    public static void main(String[] args) throws IOException {
        StoreServer server = new StoreServer(new File(args.length > 0 ? args[0] : "stubs/data"));
        server.start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("store.url=http://127.0.0.1:" + server.getPort());
    }

    public void start() throws IOException {
        start(0);
    }

    public void start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mExecutor = Executors.newCachedThreadPool();
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this);
        mServer.start();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        byte[] body = null;
        String contentType = "application/json";
        try {
            if (parts.length == 4 && parts[1].equals("resource")) {
                File dir = new File(mDataDir, "resource/" + Integer.parseInt(parts[2]));
                contentType = "application/octet-stream";
                if (parts[3].equals(parts[2] + ".zip")) {
                    body = zip(new File(dir, "package"));
                } else if (new File(dir, parts[3]).isFile()) {
                    body = Files.readAllBytes(new File(dir, parts[3]).toPath());
                }
            } else if (parts.length >= 3 && parts[1].equals("api")) {
                JsonElement json = api(parts[2], parts.length > 3 ? parts[3] : null);
                body = json == null ? null : new Gson().toJson(json).getBytes(StandardCharsets.UTF_8);
            }
        } catch (NumberFormatException e) {
            body = null;
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private JsonElement api(String route, String id) throws IOException {
        JsonObject data;
        try (InputStreamReader reader = new InputStreamReader(
                Files.newInputStream(new File(mDataDir, "items.json").toPath()), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JsonArray items = data.getAsJsonArray("items");
        switch (route) {
            case "store":
                JsonObject home = new JsonObject();
                home.add("banners", pick(items, data.getAsJsonArray("banners")));
                home.add("recommended", pick(items, data.getAsJsonArray("recommended")));
                return home;
            case "stickerlist":
            case "fontlist":
            case "posterlist":
                JsonArray list = new JsonArray();
                for (JsonElement item : items) {
                    if (route.equals(type(item) + "list")) {
                        list.add(complete(item.getAsJsonObject()));
                    }
                }
                return list;
            case "sticker":
            case "font":
                for (JsonElement item : items) {
                    if (route.equals(type(item)) && String.valueOf(item.getAsJsonObject().get("id").getAsInt()).equals(id)) {
                        return complete(item.getAsJsonObject());
                    }
                }
                return null;
            default:
                return null;
        }
    }

    private static String type(JsonElement item) {
        return item.getAsJsonObject().get("type").getAsString();
    }

    private JsonArray pick(JsonArray items, JsonArray ids) throws IOException {
        JsonArray picked = new JsonArray();
        for (JsonElement id : ids) {
            for (JsonElement item : items) {
                if (item.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) {
                    picked.add(complete(item.getAsJsonObject()));
                }
            }
        }
        return picked;
    }

    /** Adds what is computed from the files: count, and the package's fileLength and fileMd5. */
    private JsonObject complete(JsonObject item) throws IOException {
        JsonObject out = item.deepCopy();
        File dir = new File(mDataDir, "resource/" + item.get("id").getAsInt());
        if (!out.has("count")) {
            String[] previews = dir.list(new FilenameFilter() {
                @Override
                public boolean accept(File d, String name) {
                    return name.matches("(sticker-|img)\\d+\\.png");
                }
            });
            out.addProperty("count", previews == null ? 0 : previews.length);
        }
        File pkg = new File(dir, "package");
        if (pkg.isDirectory()) {
            byte[] zip = zip(pkg);
            out.addProperty("fileLength", zip.length);
            try {
                out.addProperty("fileMd5", String.format("%032x",
                        new BigInteger(1, MessageDigest.getInstance("MD5").digest(zip))));
            } catch (NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
        }
        return out;
    }

    /** Zips the folder's files, sorted and with a fixed time, so the same files give the same bytes. */
    private static byte[] zip(File folder) throws IOException {
        File[] files = folder.listFiles();
        if (files == null) {
            return null;
        }
        Arrays.sort(files);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File file : files) {
                ZipEntry entry = new ZipEntry(file.getName());
                entry.setTime(ZIP_TIME);
                zip.putNextEntry(entry);
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
