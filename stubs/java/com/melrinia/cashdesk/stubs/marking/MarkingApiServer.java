// Stand-in for the marking system's API that the embedded local module (ru.calrera.local_module)
// registers at and replicates from: POST init (an API key gets an instance id, the replication
// server url and basic-auth credentials), the module's configuration document (config_db/<inst>),
// the changes feeds of the blocked CIS / GTIN / series lists (<db>/_changes?since&limit), the
// statistics the module reports (statistics_db) and its receipts (receipt_db/_bulk_docs).
// In memory, on the JDK's HttpServer at 127.0.0.1.
package com.melrinia.cashdesk.stubs.marking;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps all state in plain maps under the instance lock, since dispatch and every public accessor
 * are synchronized, so requests are served one at a time. init accepts only a key added first with
 * addApiKey and mints an instance whose Base64 credentials must then come as Basic auth on the
 * config, statistics and receipt routes, while the changes feeds check only the X-API-KEY header.
 * change numbers entries with one sequence shared by all databases, so one feed's seq values can
 * skip numbers. since and limit page through a feed, and last_seq repeats since when nothing is
 * returned. A runtime error while handling answers 400 with its message.
 */
public final class MarkingApiServer {

    /** Names of the replicated databases the configuration document gives each instance. */
    public static final String BLOCKED_CIS_DB = "blocked_cis";
    public static final String BLOCKED_GTIN_DB = "blocked_gtin";
    public static final String BLOCKED_SERIES_DB = "blocked_series";

    private final HttpServer server;
    private final int port;
    /** Accepted API keys -> whether statistics are asked from their instances. */
    private final Map<String, Boolean> apiKeys = new HashMap<>();
    /** Instance id -> {apiKey, kpp, fiasId, credentials}. */
    private final Map<String, JsonObject> instances = new LinkedHashMap<>();
    /** Database name -> its changes feed, in sequence order: {seq, id, deleted}. */
    private final Map<String, List<JsonObject>> feeds = new HashMap<>();
    private final List<JsonObject> statistics = new ArrayList<>();
    private final Map<String, JsonObject> receipts = new LinkedHashMap<>();
    private long seq;

    private MarkingApiServer(int port) throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.port = server.getAddress().getPort();
        this.server.createContext("/", this::dispatch);
    }

    public static MarkingApiServer start(int port) throws IOException {
        MarkingApiServer s = new MarkingApiServer(port);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    /** An API key the service accepts; sendStats is the configuration's send_stats for it. */
    public synchronized void addApiKey(String apiKey, boolean sendStats) {
        apiKeys.put(apiKey, sendStats);
    }

    /** A change in a blocked list: the value blocked, or unblocked when deleted. */
    public synchronized void change(String database, String value, boolean deleted) {
        JsonObject change = new JsonObject();
        change.addProperty("seq", String.valueOf(++seq));
        change.addProperty("id", value);
        change.addProperty("deleted", deleted);
        feeds.computeIfAbsent(database, k -> new ArrayList<>()).add(change);
    }

    public synchronized List<JsonObject> instances() {
        return new ArrayList<>(instances.values());
    }

    public synchronized List<JsonObject> statistics() {
        return new ArrayList<>(statistics);
    }

    public synchronized Map<String, JsonObject> receipts() {
        return new LinkedHashMap<>(receipts);
    }

    private synchronized void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String[] parts = path.replaceAll("^/+|/+$", "").split("/");
            String method = ex.getRequestMethod();
            if ("POST".equals(method) && path.endsWith("/init")) {
                init(ex);
            } else if (parts.length < 2 || !"db".equals(parts[0])) {
                send(ex, 404, error("not_found"));
            } else if ("GET".equals(method) && parts.length == 3 && "config_db".equals(parts[1])) {
                config(ex, parts[2]);
            } else if ("GET".equals(method) && parts.length == 3 && "_changes".equals(parts[2])) {
                changes(ex, parts[1]);
            } else if ("POST".equals(method) && parts.length == 2 && "statistics_db".equals(parts[1])) {
                if (instanceOf(ex) == null) { send(ex, 401, error("unauthorized")); return; }
                statistics.add(JsonParser.parseString(body(ex)).getAsJsonObject());
                send(ex, 201, ok());
            } else if ("POST".equals(method) && parts.length == 3 && "receipt_db".equals(parts[1])
                    && "_bulk_docs".equals(parts[2])) {
                bulkDocs(ex);
            } else {
                send(ex, 404, error("not_found"));
            }
        } catch (RuntimeException e) {
            send(ex, 400, error(String.valueOf(e.getMessage())));
        }
    }

    private void init(HttpExchange ex) throws IOException {
        String apiKey = ex.getRequestHeaders().getFirst("X-API-KEY");
        if (apiKey == null || !apiKeys.containsKey(apiKey)) {
            send(ex, 403, error("forbidden"));
            return;
        }
        JsonObject body = JsonParser.parseString(body(ex)).getAsJsonObject();
        String inst = UUID.randomUUID().toString();
        String credentials = Base64.getEncoder().encodeToString(
                (inst + ":" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
        JsonObject instance = new JsonObject();
        instance.addProperty("inst", inst);
        instance.addProperty("apiKey", apiKey);
        instance.add("kpp", body.get("kpp"));
        instance.add("fiasId", body.get("fiasId"));
        instance.addProperty("credentials", credentials);
        instances.put(inst, instance);
        JsonObject answer = new JsonObject();
        answer.addProperty("inst", inst);
        JsonArray urls = new JsonArray();
        urls.add("http://127.0.0.1:" + port + "/db/");
        answer.add("urls", urls);
        answer.addProperty("credentials", credentials);
        send(ex, 200, answer);
    }

    private void config(HttpExchange ex, String inst) throws IOException {
        JsonObject instance = instanceOf(ex);
        if (instance == null || !inst.equals(instance.get("inst").getAsString())) {
            send(ex, 401, error("unauthorized"));
            return;
        }
        JsonObject config = new JsonObject();
        config.addProperty("blocked_cis_db", BLOCKED_CIS_DB);
        config.addProperty("blocked_gtin_db", BLOCKED_GTIN_DB);
        config.addProperty("blocked_series_db", BLOCKED_SERIES_DB);
        config.addProperty("send_stats", apiKeys.get(instance.get("apiKey").getAsString()));
        send(ex, 200, config);
    }

    private void changes(HttpExchange ex, String database) throws IOException {
        if (!apiKeys.containsKey(String.valueOf(ex.getRequestHeaders().getFirst("X-API-KEY")))) {
            send(ex, 403, error("forbidden"));
            return;
        }
        Map<String, String> query = query(ex);
        long since = query.get("since") == null ? 0 : Long.parseLong(query.get("since"));
        long limit = query.get("limit") == null ? Long.MAX_VALUE : Long.parseLong(query.get("limit"));
        List<JsonObject> after = new ArrayList<>();
        for (JsonObject change : feeds.getOrDefault(database, List.of())) {
            if (Long.parseLong(change.get("seq").getAsString()) > since) after.add(change);
        }
        JsonArray results = new JsonArray();
        for (int i = 0; i < after.size() && i < limit; i++) results.add(after.get(i));
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        answer.addProperty("last_seq", results.isEmpty() ? String.valueOf(since)
                : results.get(results.size() - 1).getAsJsonObject().get("seq").getAsString());
        answer.addProperty("pending", after.size() - results.size());
        send(ex, 200, answer);
    }

    private void bulkDocs(HttpExchange ex) throws IOException {
        if (instanceOf(ex) == null) {
            send(ex, 401, error("unauthorized"));
            return;
        }
        JsonObject body = JsonParser.parseString(body(ex)).getAsJsonObject();
        JsonArray answer = new JsonArray();
        for (JsonElement doc : body.getAsJsonArray("docs")) {
            JsonObject d = doc.getAsJsonObject();
            String id = d.has("id") ? d.get("id").getAsString() : d.get("_id").getAsString();
            receipts.put(id, d);
            JsonObject r = new JsonObject();
            r.addProperty("id", id);
            r.addProperty("ok", true);
            answer.add(r);
        }
        send(ex, 201, answer);
    }

    /** The instance whose basic-auth credentials the request carries. */
    private JsonObject instanceOf(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) return null;
        String credentials = auth.substring("Basic ".length());
        for (JsonObject instance : instances.values()) {
            if (instance.get("credentials").getAsString().equals(credentials)) return instance;
        }
        return null;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> out = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("ok", true);
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
