// Stand-in for the Google Drive v3 files endpoints that DriveHelper calls (list, create with
// metadata or resumable media upload, get and download, update, delete, permissions), served on
// localhost and keeping its files in memory. start() sets the Drive root URL setting to it.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import http.AndroidHttpTransport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

public final class DriveServer {
    /** One stored file: its metadata (id, name, mimeType, parents, permissions) and content. */
    public static final class StoredFile {
        public JsonObject meta;
        public byte[] content = new byte[0];
        public final JsonArray permissions = new JsonArray();
    }

    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final Map<String, JsonObject> pendingUploads = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private HttpServer server;

    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        String root = "http://localhost:" + server.getAddress().getPort() + "/";
        System.setProperty(AndroidHttpTransport.ROOT_PROPERTY, root);
        return root;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        System.clearProperty(AndroidHttpTransport.ROOT_PROPERTY);
    }

    /** The stored file named name, or null. */
    public synchronized StoredFile find(String name) {
        for (StoredFile f : files.values()) if (name.equals(f.meta.get("name").getAsString())) return f;
        return null;
    }

    private static Map<String, String> query(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null) return m;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static byte[] body(HttpExchange ex) throws IOException {
        // google-api-client gzips request bodies (Content-Encoding: gzip) unless told not to
        boolean gzip = "gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"));
        try (InputStream in = gzip ? new GZIPInputStream(ex.getRequestBody()) : ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static void json(HttpExchange ex, int code, Object o) throws IOException {
        send(ex, code, "application/json; charset=UTF-8", new Gson().toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void error(HttpExchange ex, int code, String message) throws IOException {
        JsonObject err = new JsonObject();
        err.addProperty("code", code);
        err.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", err);
        json(ex, code, o);
    }

    private JsonObject newFile(JsonObject meta) {
        StoredFile f = new StoredFile();
        f.meta = meta == null ? new JsonObject() : meta;
        String id = "file" + ids.incrementAndGet();
        f.meta.addProperty("id", id);
        f.meta.addProperty("kind", "drive#file");
        if (!f.meta.has("name")) f.meta.addProperty("name", "Untitled");
        if (!f.meta.has("mimeType") || f.meta.get("mimeType").isJsonNull()) {
            String guess = URLConnection.guessContentTypeFromName(f.meta.get("name").getAsString());
            f.meta.addProperty("mimeType", guess == null ? "application/octet-stream" : guess);
        }
        files.put(id, f);
        return f.meta;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String override = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            if (override != null) method = override;
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // Any non-empty bearer token is accepted, while Drive rejects tokens it did not issue.
            if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= 7) {
                error(ex, 401, "Login Required");
                return;
            }
            byte[] in = body(ex);
            Gson gson = new Gson();
            if (path.startsWith("/upload/drive/v3/files")) {
                String id = path.length() > "/upload/drive/v3/files/".length() ? path.substring("/upload/drive/v3/files/".length()) : null;
                String uploadId = q.get("upload_id");
                // Without upload_id every upload request opens a resumable session, so a simple or
                // multipart upload stores nothing here, unlike Drive, which stores the body at
                // once.
                if (uploadId == null) {
                    JsonObject meta = in.length == 0 ? new JsonObject() : gson.fromJson(new String(in, StandardCharsets.UTF_8), JsonObject.class);
                    if (id != null) meta.addProperty("__update", id);
                    String key = "up" + ids.incrementAndGet();
                    pendingUploads.put(key, meta);
                    String loc = "http://localhost:" + server.getAddress().getPort() + path + "?uploadType=resumable&upload_id=" + key;
                    ex.getResponseHeaders().set("Location", loc);
                    send(ex, 200, null, new byte[0]);
                    return;
                }
                JsonObject meta = pendingUploads.remove(uploadId);
                if (meta == null) {
                    error(ex, 404, "Upload not found");
                    return;
                }
                StoredFile target;
                if (meta.has("__update")) {
                    target = files.get(meta.remove("__update").getAsString());
                    if (target == null) {
                        error(ex, 404, "File not found");
                        return;
                    }
                    for (String k : meta.keySet()) target.meta.add(k, meta.get(k));
                } else {
                    target = files.get(newFile(meta).get("id").getAsString());
                }
                // The first body sent to the session completes the upload, while Drive takes
                // chunks with Content-Range and answers 308 until the last one.
                target.content = in;
                json(ex, 200, target.meta);
                return;
            }
            if (!path.startsWith("/drive/v3/files")) {
                error(ex, 404, "Not found");
                return;
            }
            String[] parts = path.substring("/drive/v3/files".length()).split("/");
            String id = parts.length > 1 ? parts[1] : null;
            if (id == null) {
                if ("GET".equals(method)) {
                    JsonArray list = new JsonArray();
                    // Every stored file is listed, because q, pageSize, pageToken and fields are
                    // ignored, while Drive filters and pages the list.
                    for (StoredFile f : files.values()) list.add(f.meta);
                    JsonObject o = new JsonObject();
                    o.addProperty("kind", "drive#fileList");
                    o.add("files", list);
                    json(ex, 200, o);
                } else if ("POST".equals(method)) {
                    json(ex, 200, newFile(in.length == 0 ? null : gson.fromJson(new String(in, StandardCharsets.UTF_8), JsonObject.class)));
                } else {
                    error(ex, 405, "Method not allowed");
                }
                return;
            }
            StoredFile f = files.get(id);
            if (f == null) {
                error(ex, 404, "File not found: " + id);
                return;
            }
            // Any method other than POST lists the permissions, DELETE included, which Drive uses
            // to remove a single permission.
            if (parts.length > 2 && "permissions".equals(parts[2])) {
                if ("POST".equals(method)) {
                    JsonObject p = gson.fromJson(new String(in, StandardCharsets.UTF_8), JsonObject.class);
                    boolean anyone = p.has("type") && "anyone".equals(p.get("type").getAsString());
                    p.addProperty("id", anyone ? "anyoneWithLink" : "perm" + ids.incrementAndGet());
                    p.addProperty("kind", "drive#permission");
                    f.permissions.add(p);
                    json(ex, 200, p);
                } else {
                    JsonObject o = new JsonObject();
                    o.addProperty("kind", "drive#permissionList");
                    o.add("permissions", f.permissions);
                    json(ex, 200, o);
                }
                return;
            }
            switch (method) {
                case "GET":
                    if ("media".equals(q.get("alt"))) send(ex, 200, f.meta.get("mimeType").getAsString(), f.content);
                    else json(ex, 200, f.meta);
                    return;
                case "DELETE":
                    files.remove(id);
                    send(ex, 204, null, new byte[0]);
                    return;
                case "PATCH":
                    if (in.length > 0) {
                        JsonObject meta = gson.fromJson(new String(in, StandardCharsets.UTF_8), JsonObject.class);
                        // The addParents and removeParents query parameters are ignored, while
                        // Drive moves the file between folders with them.
                        for (String k : meta.keySet()) f.meta.add(k, meta.get(k));
                    }
                    json(ex, 200, f.meta);
                    return;
                default:
                    error(ex, 405, "Method not allowed");
            }
        } catch (RuntimeException e) {
            error(ex, 500, String.valueOf(e));
        }
    }
}
