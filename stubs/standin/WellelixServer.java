// Stand-in for the app's own server (WellelixApi and AuthWellelixApi endpoints), served on localhost with its
// state in memory. start() sets the base-URL setting (RedirectingOkHttpClient.BASE_URL_PROPERTY) to it; stop() clears it.
// Id tokens are those of the sign-in stand-in ("idtoken:<email>"); missing or unknown bearer tokens get 401.
// A subscription is valid only for a purchase token a test registered (registerPurchase): nothing is paid otherwise.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import http.RedirectingOkHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class WellelixServer {
    /** Items a user without premium may keep on the server; one more gets 403. */
    public static final int FREE_ITEM_LIMIT = 5;
    public static final int MAX_BODY_BYTES = 2 * 1024 * 1024;

    public static final class Account {
        public final String id = UUID.randomUUID().toString();
        public final String email;
        public boolean premium;
        public long lastSync;
        public final Map<String, JsonObject> items = new LinkedHashMap<>();

        Account(String email) {
            this.email = email;
        }
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Every request as "METHOD path", in order. */
    public final List<String> requests = new ArrayList<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Set<String> purchases = new HashSet<>();
    private int nextId = 1;
    private HttpServer server;

    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        String base = "http://localhost:" + server.getAddress().getPort() + "/v2/";
        System.setProperty(RedirectingOkHttpClient.BASE_URL_PROPERTY, base);
        return base;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty(RedirectingOkHttpClient.BASE_URL_PROPERTY);
    }

    public synchronized Account account(String email) {
        return accounts.computeIfAbsent(email, Account::new);
    }

    /** Makes every access token unknown, as when they expire; refresh tokens stay valid. */
    public synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    public synchronized void registerPurchase(String purchaseToken) {
        purchases.add(purchaseToken);
    }

    private void handle(HttpExchange ex) throws IOException {
        int code;
        JsonElement reply;
        try {
            byte[] body = read(ex.getRequestBody());
            synchronized (this) {
                String path = ex.getRequestURI().getPath();
                path = path.startsWith("/v2/") ? path.substring(4) : path.substring(1);
                requests.add(ex.getRequestMethod() + " " + path);
                Object[] r = body.length > MAX_BODY_BYTES ? error(413, "Payload too large")
                        : route(ex.getRequestMethod(), path, ex.getRequestHeaders().getFirst("Authorization"), body);
                code = (Integer) r[0];
                reply = (JsonElement) r[1];
            }
        } catch (RuntimeException e) {
            code = 400;
            JsonObject o = new JsonObject();
            o.addProperty("detail", "Bad request: " + e.getMessage());
            reply = o;
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Object[] ok(JsonElement e) {
        return new Object[]{200, e};
    }

    private static Object[] error(int code, String detail) {
        JsonObject o = new JsonObject();
        o.addProperty("detail", detail);
        return new Object[]{code, o};
    }

    private static String bearer(String header) {
        if (header == null) {
            return null;
        }
        return header.startsWith("Bearer ") ? header.substring(7).trim() : header.trim();
    }

    private JsonObject tokens(String email, boolean withRefresh) {
        JsonObject o = new JsonObject();
        String access = "at-" + UUID.randomUUID();
        accessTokens.put(access, email);
        o.addProperty("access_token", access);
        if (withRefresh) {
            String refresh = "rt-" + UUID.randomUUID();
            refreshTokens.put(refresh, email);
            o.addProperty("refresh_token", refresh);
        }
        return o;
    }

    private Object[] route(String method, String path, String auth, byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8);
        if (method.equals("POST") && path.equals("auth/google/verify")) {
            JsonElement idToken = JsonParser.parseString(text).getAsJsonObject().get("idToken");
            String token = idToken == null || idToken.isJsonNull() ? "" : idToken.getAsString();
            if (!token.startsWith("idtoken:") || token.length() == 8) {
                return error(401, "Invalid id token");
            }
            return ok(tokens(account(token.substring(8)).email, true));
        }
        if (method.equals("GET") && path.equals("auth/refresh")) {
            String email = refreshTokens.get(bearer(auth));
            return email == null ? error(401, "Invalid refresh token") : ok(tokens(email, false));
        }
        String email = accessTokens.get(bearer(auth));
        if (email == null) {
            return error(401, "Authentication credentials were not provided or are invalid");
        }
        Account user = account(email);
        if (path.equals("user/me") && method.equals("GET")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", user.id);
            o.addProperty("email", email);
            o.addProperty("username", email.contains("@") ? email.substring(0, email.indexOf('@')) : email);
            o.addProperty("first_name", "");
            o.addProperty("last_name", "");
            o.addProperty("has_premium", user.premium);
            o.addProperty("last_sync", user.lastSync);
            return ok(o);
        }
        if (path.equals("subscription/validate") && method.equals("POST")) {
            boolean bought = false;
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                bought |= e.getValue().isJsonPrimitive() && purchases.contains(e.getValue().getAsString());
            }
            user.premium = bought;
            return ok(subscription(bought ? "Subscription valid" : "No purchase found", bought));
        }
        if (path.equals("subscription/disable") && method.equals("POST")) {
            user.premium = false;
            return ok(subscription("Subscription disabled", false));
        }
        if (path.equals("wellelix/") && method.equals("GET")) {
            JsonArray data = new JsonArray();
            user.items.values().forEach(data::add);
            JsonObject o = new JsonObject();
            o.add("data", data);
            return ok(o);
        }
        if (path.equals("wellelix/") && method.equals("POST")) {
            JsonObject item = JsonParser.parseString(text).getAsJsonObject();
            if (!user.premium && user.items.size() >= FREE_ITEM_LIMIT) {
                return error(403, "UserLimitReached");
            }
            return new Object[]{201, store(user, item, null)};
        }
        if (path.equals("wellelix/bulk") && method.equals("POST")) {
            JsonArray in = JsonParser.parseString(text).getAsJsonArray();
            if (!user.premium && user.items.size() + in.size() > FREE_ITEM_LIMIT) {
                return error(403, "UserLimitReached");
            }
            JsonArray results = new JsonArray();
            for (JsonElement e : in) {
                results.add(store(user, e.getAsJsonObject(), null));
            }
            JsonObject o = new JsonObject();
            o.add("results", results);
            return new Object[]{201, o};
        }
        if (path.startsWith("wellelix/") && path.length() > 9) {
            String id = path.substring(9);
            if (method.equals("PUT")) {
                // An item the server does not know yet is created under the given id.
                return ok(store(user, JsonParser.parseString(text).getAsJsonObject(), id));
            }
            if (method.equals("DELETE")) {
                if (user.items.remove(id) == null) {
                    return error(404, "Not found");
                }
                user.lastSync = System.currentTimeMillis();
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                return ok(o);
            }
        }
        return error(404, "Not found");
    }

    private JsonObject store(Account user, JsonObject item, String id) {
        if (id == null) {
            JsonElement given = item.get("wellelix_id");
            id = given == null || given.isJsonNull() || given.getAsString().isEmpty() ? "w" + nextId++ : given.getAsString();
        }
        long now = System.currentTimeMillis();
        item.addProperty("wellelix_id", id);
        item.addProperty("author", user.id);
        item.addProperty("last_sync", now);
        user.items.put(id, item);
        user.lastSync = now;
        return item;
    }

    private static JsonObject subscription(String message, boolean valid) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("is_valid", valid);
        return o;
    }
}
