// Stand-in for the fiscal-processing service that a shared KKM works for (SharedKkmWorker's
// FiscalProcessingApi at R.string.fiscal_processing_url): connector tokens traded for access
// tokens, KKMs registered on a connector with a receipt queue on the service's AMQP broker,
// documents handed out for registration and the results reported back. A receipt that another
// cash desk sends (submit) is kept as a document and its id published to its KKM's queue, as the
// service does. In memory, on the JDK's HttpServer at 127.0.0.1; the broker is reached through the
// ConnectionFactory given, whose login each registered KKM gets for its queue.
package com.melrinia.cashdesk.stubs.processing;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Calls go in this order: addConnector hands out a token, POST auth/token trades it for an access
 * token, and every other route needs that token as a Bearer header. A KKM registered under a known
 * connector id gets a durable queue declared on the broker, and the same kkmNumber registering
 * again keeps its id and queue. KKM ids and document ids come from one counter, so the two never
 * coincide. A document is given out only when the kkm_id query names its KKM, and a reported
 * result is stored with success taken from the path. Any exception answers 500.
 */
public final class FiscalProcessingServer {

    /** The path the app's fiscal_processing_url ends with. */
    public static final String API = "/processing-api/";

    private static final Pattern KKMS = Pattern.compile("connectors/([^/]+)/kkms");
    private static final Pattern DOCUMENT = Pattern.compile("documents/(\\d+)");
    private static final Pattern RESULT = Pattern.compile("documents/(\\d+)/registration/(success|fail)");

    private final HttpServer server;
    private final ConnectionFactory broker;
    private final AtomicLong ids = new AtomicLong();
    /** Connector token -> connector id. */
    private final Map<String, String> connectors = new ConcurrentHashMap<>();
    private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    /** KKM id -> {connectorId, kkm, queue}. */
    private final Map<Long, JsonObject> kkms = new LinkedHashMap<>();
    /** Document id -> {kkmId, request}. */
    private final Map<Long, JsonObject> documents = new HashMap<>();
    /** Document id -> the registration result reported, with "success". */
    private final Map<Long, JsonObject> results = new HashMap<>();

    private FiscalProcessingServer(int port, ConnectionFactory broker) throws IOException {
        this.broker = broker;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", this::dispatch);
    }

    public static FiscalProcessingServer start(int port, ConnectionFactory broker) throws IOException {
        FiscalProcessingServer s = new FiscalProcessingServer(port, broker);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    /** A new connector of the service; answers the token its receivers present. */
    public String addConnector(String connectorId) {
        String token = UUID.randomUUID().toString();
        connectors.put(token, connectorId);
        return token;
    }

    /** The id the service gave the KKM of this factory number, null while it has not come. */
    public synchronized Long kkmId(String kkmNumber) {
        for (Map.Entry<Long, JsonObject> e : kkms.entrySet()) {
            if (kkmNumber.equals(str(e.getValue().getAsJsonObject("kkm"), "kkmNumber"))) return e.getKey();
        }
        return null;
    }

    /** A receipt another cash desk sends to the KKM: kept as a document, its id put on the KKM's queue. */
    public long submit(long kkmId, JsonObject receipt) throws Exception {
        String queue;
        long id = ids.incrementAndGet();
        synchronized (this) {
            JsonObject kkm = kkms.get(kkmId);
            if (kkm == null) throw new IllegalArgumentException("KKM " + kkmId + " is not registered");
            queue = kkm.get("queue").getAsString();
            JsonObject document = new JsonObject();
            document.addProperty("kkmId", kkmId);
            document.add("request", receipt);
            documents.put(id, document);
        }
        try (Connection connection = broker.newConnection(); Channel channel = connection.createChannel()) {
            channel.basicPublish("", queue, null, Long.toString(id).getBytes(StandardCharsets.UTF_8));
        }
        return id;
    }

    /** The registration result reported for the document, null while none came. */
    public synchronized JsonObject result(long documentId) {
        return results.get(documentId);
    }

    // ---------------------------------------------------------------- the API

    private void dispatch(HttpExchange ex) throws IOException {
        int code;
        String body;
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] raw = ex.getRequestBody().readAllBytes();
            String local = path.startsWith(API) ? path.substring(API.length()) : null;
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (local == null) {
                code = 404;
                body = error("Not found: " + path);
            } else if (local.equals("auth/token") && ex.getRequestMethod().equals("POST")) {
                String token = query(ex.getRequestURI().getRawQuery(), "token");
                if (token == null || !connectors.containsKey(token)) {
                    code = 401;
                    body = error("Unknown connector token");
                } else {
                    String access = UUID.randomUUID().toString();
                    accessTokens.add(access);
                    JsonObject o = new JsonObject();
                    o.addProperty("accessToken", access);
                    code = 200;
                    body = o.toString();
                }
            } else if (auth == null || !auth.startsWith("Bearer ") || !accessTokens.contains(auth.substring(7))) {
                code = 401;
                body = error("Unauthorized");
            } else {
                JsonElement json = raw.length == 0 ? null : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                Object[] answer = handle(ex.getRequestMethod(), local, ex.getRequestURI().getRawQuery(), json);
                code = (Integer) answer[0];
                body = (String) answer[1];
            }
        } catch (Exception e) {
            code = 500;
            body = error(e + (e.getCause() == null ? "" : " (" + e.getCause() + ")"));
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        ex.close();
    }

    private synchronized Object[] handle(String method, String local, String query, JsonElement json) throws Exception {
        Matcher m;
        if (method.equals("POST") && (m = KKMS.matcher(local)).matches()) {
            if (!connectors.containsValue(m.group(1))) return new Object[]{404, error("No connector " + m.group(1))};
            JsonObject kkm = json.getAsJsonObject();
            Long id = kkmId(str(kkm, "kkmNumber"));
            if (id == null) {
                id = ids.incrementAndGet();
                String queue = "kkm." + id + ".receipts";
                try (Connection connection = broker.newConnection(); Channel channel = connection.createChannel()) {
                    channel.queueDeclare(queue, true, false, false, null);
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("queue", queue);
                kkms.put(id, entry);
            }
            JsonObject entry = kkms.get(id);
            entry.addProperty("connectorId", m.group(1));
            entry.add("kkm", kkm);
            JsonObject answer = new JsonObject();
            answer.addProperty("kkmId", id);
            answer.addProperty("queueLogin", broker.getUsername());
            answer.addProperty("queuePassword", broker.getPassword());
            JsonArray queues = new JsonArray();
            queues.add(entry.get("queue"));
            answer.add("receiptQueues", queues);
            return new Object[]{200, answer.toString()};
        }
        if (method.equals("GET") && (m = DOCUMENT.matcher(local)).matches()) {
            long id = Long.parseLong(m.group(1));
            JsonObject document = documents.get(id);
            if (document == null || !document.get("kkmId").getAsString().equals(query(query, "kkm_id"))) {
                return new Object[]{404, error("No document " + id + " for this KKM")};
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("id", id);
            answer.add("request", document.get("request"));
            return new Object[]{200, answer.toString()};
        }
        if (method.equals("POST") && (m = RESULT.matcher(local)).matches()) {
            long id = Long.parseLong(m.group(1));
            if (!documents.containsKey(id)) return new Object[]{404, error("No document " + id)};
            JsonObject result = json.getAsJsonObject();
            result.addProperty("success", m.group(2).equals("success"));
            results.put(id, result);
            return new Object[]{200, "{}"};
        }
        return new Object[]{404, error("No route: " + method + " " + local)};
    }

    private static String query(String query, String name) {
        if (query == null) return null;
        for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).equals(name)) {
                return java.net.URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o.toString();
    }
}
