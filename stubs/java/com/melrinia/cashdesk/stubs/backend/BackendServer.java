// Stand-in for the cash-desk cloud backend: the REST API the app reaches at
// R.string.base_url + R.string.base_api ("api/") and /plugins-api, with its OAuth2 password grant.
// An in-memory HTTP server (JDK com.sun.net.httpserver) on 127.0.0.1; tests start it in-process.
package com.melrinia.cashdesk.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves each request from the in-process BackendStore and reaches no outside service: a route
 * that stands for a message sent elsewhere, such as receipts/resend, only checks the store and
 * answers. Each request is recorded first. Its path, with /api/ stripped (or the leading slash
 * under /plugins-api/), is then matched against the routes in the order routes() added them; a
 * known path with another method gets 405, an unknown path gets 404. Protected routes need a
 * bearer token the store issued, plus membership when organization_id names a stored organization,
 * and handlers change the stored JSON objects in place.
 */
public final class BackendServer {

    /** The API prefix the app's base_api names. */
    public static final String API = "/api/";

    /** One request as it arrived, for tests to assert on. */
    public static final class Recorded {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Recorded(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query);
        }
    }

    private static final class Reply {
        final int code;
        final String body;
        String contentType = "application/json; charset=utf-8";
        byte[] bytes;

        Reply(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    private interface Handler {
        Reply handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean isProtected;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replaceAll("\\{[a-zA-Z_]+\\}", "([^/]+)") + "/?");
            this.isProtected = path.contains("protected");
            this.handler = handler;
        }
    }

    /** The request in hand: method, path groups, query, body and the signed-in account. */
    private final class Call {
        final String method;
        final String[] groups;
        final Map<String, String> query;
        final byte[] raw;
        final String contentType;
        BackendStore.Account account;

        Call(String method, String[] groups, Map<String, String> query, byte[] raw, String contentType) {
            this.method = method;
            this.groups = groups;
            this.query = query;
            this.raw = raw;
            this.contentType = contentType;
        }

        String text() {
            return new String(raw, StandardCharsets.UTF_8);
        }

        JsonElement json() {
            String t = text();
            return t.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(t);
        }

        JsonObject object() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        String q(String name) {
            return query.get(name);
        }
    }

    private final Gson gson = new Gson();
    private final BackendStore store;
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final List<Recorded> requests = Collections.synchronizedList(new ArrayList<>());

    private BackendServer(BackendStore store, int port) throws IOException {
        this.store = store;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", this::dispatch);
        routes();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        return start(new BackendStore(), port);
    }

    public static BackendServer start(BackendStore store, int port) throws IOException {
        BackendServer s = new BackendServer(store, port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** What R.string.base_url holds for this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public BackendStore store() {
        return store;
    }

    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    // ---------------------------------------------------------------- plumbing

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            requests.add(new Recorded(ex.getRequestMethod(), path, query, new String(raw, StandardCharsets.UTF_8)));
            reply = route(ex, path, query, raw);
        } catch (RuntimeException e) {
            reply = error(400, String.valueOf(e.getMessage()));
        }
        byte[] out = reply.bytes != null ? reply.bytes : reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private Reply route(HttpExchange ex, String path, String query, byte[] raw) {
        String local;
        // The app's connectivity probe: an empty 204 answer means the network reaches the server.
        if (path.equals("/generate_204")) return new Reply(204, null);
        if (path.startsWith(API)) local = path.substring(API.length());
        else if (path.startsWith("/plugins-api/")) local = path.substring(1);
        else return error(404, "Not found: " + path);
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(local);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(ex.getRequestMethod())) continue;
            String[] groups = new String[m.groupCount()];
            for (int i = 0; i < groups.length; i++) {
                groups[i] = java.net.URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8);
            }
            Call call = new Call(ex.getRequestMethod(), groups, FormParts.query(query), raw,
                    ex.getRequestHeaders().getFirst("Content-Type"));
            if (r.isProtected) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                Long id = auth != null && auth.startsWith("Bearer ") ? store.accountOfToken(auth.substring(7)) : null;
                if (id == null) return error(401, "Unauthorized");
                call.account = store.accountById(id);
                String org = call.q("organization_id");
                if (org != null && store.collection("organizations").containsKey(org)
                        && !store.isMember(id, org)) {
                    return error(403, "Access denied");
                }
            }
            return r.handler.handle(call);
        }
        return error(pathKnown ? 405 : 404, "No route: " + ex.getRequestMethod() + " " + local);
    }

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, path, h));
    }

    private Reply ok(Object body) {
        if (body == null) return new Reply(200, null);
        if (body instanceof JsonElement) return new Reply(200, body.toString());
        // Strings go out as plain text: the app reads them with Retrofit's scalars converter.
        if (body instanceof String) return new Reply(200, (String) body);
        return new Reply(200, gson.toJson(body));
    }

    private Reply okText(String text) {
        return new Reply(200, text);
    }

    private Reply error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return new Reply(code, o.toString());
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The subscriber's EGAIS objects of a collection whose field equals the value. */
    private List<JsonObject> egais(Call c, String collection, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.find(collection, field, value == null ? "" : value)) {
            if (c.q("subscriber_code").equals(str(o, "subscriberCode"))) out.add(o);
        }
        return out;
    }

    private static long longOf(JsonObject o, String field, long dflt) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? dflt : e.getAsLong();
    }

    /** Sales and margin of the organization's sale receipts received in [from, to), by the group name of each line's goods. */
    private Map<String, java.math.BigDecimal[]> salesByCategory(String organization, long from, long to) {
        Map<String, JsonObject> goods = new java.util.HashMap<>();
        for (JsonObject n : store.find("nomenclature", "organizationId", organization)) goods.put(n.get("id").getAsString(), n);
        Map<String, java.math.BigDecimal[]> groups = new java.util.LinkedHashMap<>();
        for (JsonObject r : store.find("receipts", null, null)) {
            JsonObject receipt = r.has("receipt") && r.get("receipt").isJsonObject() ? r.getAsJsonObject("receipt") : r;
            JsonElement org = r.has("organizationId") ? r.get("organizationId") : receipt.get("organizationId");
            long time = longOf(r, "serverTime", 0);
            if (org == null || !organization.equals(org.getAsString()) || time < from || time >= to || !receipt.has("items")) continue;
            if (receipt.has("type") && !"SALE".equals(receipt.get("type").getAsString())) continue;
            for (JsonElement e : receipt.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject good = str(item, "nomenclatureId") == null ? null : goods.get(str(item, "nomenclatureId"));
                JsonObject group = good == null || str(good, "parentId") == null ? null : goods.get(str(good, "parentId"));
                java.math.BigDecimal quantity = str(item, "quantity") == null ? java.math.BigDecimal.ONE : item.get("quantity").getAsBigDecimal();
                java.math.BigDecimal total = str(item, "total") != null ? item.get("total").getAsBigDecimal()
                        : item.get("price").getAsBigDecimal().multiply(quantity);
                java.math.BigDecimal cost = good == null || str(good, "purchasePrice") == null ? java.math.BigDecimal.ZERO
                        : good.get("purchasePrice").getAsBigDecimal().multiply(quantity);
                java.math.BigDecimal[] sum = groups.computeIfAbsent(group == null ? "" : str(group, "name"),
                        k -> new java.math.BigDecimal[]{java.math.BigDecimal.ZERO, java.math.BigDecimal.ZERO});
                sum[0] = sum[0].add(total);
                sum[1] = sum[1].add(total.subtract(cost));
            }
        }
        return groups;
    }

    /** Objects of a collection that belong to the call's organization (and trade object when given). */
    private List<JsonObject> scoped(Call c, String collection) {
        List<JsonObject> list = store.find(collection, "organizationId", c.q("organization_id"));
        String to = c.q("trade_object_id");
        if (to == null) return list;
        List<String> wanted = java.util.Arrays.asList(to.split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            JsonElement e = o.get("tradeObjectId");
            if (e == null || e.isJsonNull() || wanted.contains(e.getAsString())) out.add(o);
        }
        return out;
    }

    /** Stores the body in a collection, stamped with the call's organization; answers the new id. */
    private Reply create(Call c, String collection) {
        JsonObject o = c.object();
        if (c.q("organization_id") != null && !o.has("organizationId")) {
            o.addProperty("organizationId", c.q("organization_id"));
        }
        String id = store.put(collection, o);
        return okText(id.matches("\\d+") ? id : gson.toJson(id));
    }

    private Reply kkmRegistration(String factoryNumber) {
        List<JsonObject> found = store.find("kkms", "kkmNumber", factoryNumber);
        if (found.isEmpty()) return error(404, "KKM " + factoryNumber + " is not registered");
        JsonObject kkm = found.get(0);
        JsonObject r = new JsonObject();
        r.add("kkmId", kkm.get("id"));
        if (kkm.has("tid")) r.add("tid", kkm.get("tid"));
        return ok(r);
    }

    private Reply update(String collection, String id, JsonObject changes) {
        JsonObject o = store.collection(collection).get(id);
        if (o == null) return error(404, collection + " " + id + " not found");
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (!e.getKey().equals("id")) o.add(e.getKey(), e.getValue());
        }
        return ok(null);
    }

    private Reply delete(String collection, String id) {
        return store.collection(collection).remove(id) == null ? error(404, collection + " " + id + " not found") : ok(null);
    }

    /**
     * The loyalty a retail receipt gets by itself at the trade object pos_id: the organization's
     * programmes that apply without a card, that is, active ones running now with no card stored
     * for them and no card pattern (a programme names no trade object, so each of the
     * organization's applies at all of them). They are named by their ids, as the apply routes name each
     * card's programme by its number; the positions go back as sent, and no content when none applies.
     */
    private Reply autoLoyalty(Call c) {
        JsonObject applied = c.object();
        JsonObject loyalties = new JsonObject();
        long now = System.currentTimeMillis();
        java.util.Set<String> carded = new java.util.HashSet<>();
        for (JsonObject card : store.find("loyalty_cards", null, null)) carded.add(str(card, "loyaltyId"));
        for (JsonObject loyalty : store.find("loyalties", "organizationId", c.q("organization_id"))) {
            if (!"ACTIVE".equals(str(loyalty, "status")) || str(loyalty, "regexp") != null) continue;
            if (longOf(loyalty, "beginDate", now) > now || longOf(loyalty, "endDate", now) < now) continue;
            if (!carded.contains(loyalty.get("id").getAsString())) loyalties.add(loyalty.get("id").getAsString(), loyalty);
        }
        if (loyalties.size() == 0) return new Reply(204, null);
        applied.add("loyalties", loyalties);
        applied.addProperty("totalDiscount", 0);
        return ok(applied);
    }

    /** Loyalty cards (kept by number) that carry this number. */
    private List<JsonObject> cardsWithNumber(String number) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject card = number == null ? null : store.collection("loyalty_cards").get(number);
        if (card != null) out.add(card);
        return out;
    }

    // ---------------------------------------------------------------- the API

    private void routes() {
        // --- accounts and tokens
        on("POST", "oauth/token", this::token);
        on("GET", "protected/profiles", c -> ok(c.account.profile));
        on("PUT", "protected/profiles", c -> {
            for (Map.Entry<String, JsonElement> e : c.object().entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("login")) c.account.profile.add(e.getKey(), e.getValue());
            }
            return ok(null);
        });
        on("POST", "protected/device_registration", c -> {
            JsonObject device = c.object();
            device.addProperty("deviceToken", java.util.UUID.randomUUID().toString());
            device.addProperty("userId", c.account.id);
            store.put("devices", device);
            return ok(device);
        });
        on("POST", "oauth/mfa/sms/{phone}", c -> {
            if (store.account(c.groups[0]) == null) return error(404, "Пользователь не найден");
            return ok(store.openSmsSession(c.groups[0]));
        });
        on("GET", "registration/send_sms/{phone}", c -> {
            if (store.account(c.groups[0]) != null) return error(409, "Пользователь уже зарегистрирован");
            return ok(store.openSmsSession(c.groups[0]));
        });
        on("POST", "registration/confirm", this::confirmRegistration);
        on("GET", "reset_password/send_sms/{phone}", c -> {
            if (store.account(c.groups[0]) == null) return error(404, "Пользователь не найден");
            return ok(store.openSmsSession(c.groups[0]));
        });
        on("POST", "reset_password/confirm", c -> {
            JsonObject r = c.object();
            String session = r.has("sessionId") ? r.get("sessionId").getAsString() : null;
            String code = r.has("code") ? r.get("code").getAsString() : null;
            if (session == null || code == null || !code.equals(store.smsCode(session))) return error(400, "Неверный код");
            synchronized (store) {
                store.confirmedSmsSessions.add(session);
            }
            return ok("Код подтверждён");
        });
        on("POST", "reset_password/change_pass", c -> {
            JsonObject r = c.object();
            String session = r.has("sessionId") && !r.get("sessionId").isJsonNull() ? r.get("sessionId").getAsString() : null;
            BackendStore.Account a = session == null ? null : store.account(store.smsPhone(session));
            synchronized (store) {
                if (a == null || !r.has("password") || !store.confirmedSmsSessions.remove(session)) return error(400, "Код не подтверждён");
                a.passwordHash = r.get("password").getAsString();
            }
            return ok(null);
        });
        on("GET", "version/desktop/{version}", c -> okText("0"));
        on("GET", "protected/web_server/buyer_screen", c -> {
            Object[] media = store.buyerScreen(c.q("composite_key"), c.q("type"));
            if (media == null) return error(404, "No content");
            Reply r = new Reply(200, null);
            r.contentType = (String) media[0];
            r.bytes = (byte[]) media[1];
            return r;
        });
        on("GET", "indicator", c -> {
            String inn = c.q("inn");
            List<JsonObject> found = store.find("registry", "inn", inn);
            if (found.isEmpty()) found = store.find("organizations", "inn", inn);
            if (found.isEmpty()) return error(404, "Nothing found for INN " + inn);
            JsonObject o = found.get(0);
            JsonObject r = new JsonObject();
            r.addProperty("inn", inn);
            for (String f : new String[]{"kpp", "address"}) if (o.has(f)) r.add(f, o.get(f));
            r.add("fullName", o.has("fullName") ? o.get("fullName") : o.get("name"));
            return ok(r);
        });

        // --- organizations, trade objects, permissions, properties
        on("POST", "protected/organizations/list/read", c -> ok(array(store.organizationsOf(c.account.id))));
        on("POST", "protected/organizations", c -> {
            JsonObject body = c.object();
            JsonObject org = body.has("organization") ? body.getAsJsonObject("organization") : body;
            String id = store.addOrganization(c.account, org);
            if (body.has("tradeObject") && body.get("tradeObject").isJsonObject()) {
                store.addTradeObject(id, body.getAsJsonObject("tradeObject"));
            }
            return ok(id);
        });
        on("PUT", "protected/organizations", c -> {
            JsonObject org = c.object();
            if (!org.has("id") || org.get("id").isJsonNull()) return error(400, "id is required");
            String id = org.get("id").getAsString();
            if (!store.isMember(c.account.id, id)) return error(403, "Access denied");
            if (c.q("partner_key") != null && !c.q("partner_key").isEmpty()) org.addProperty("partnerKey", c.q("partner_key"));
            return update("organizations", id, org);
        });
        on("PUT", "protected/organizations/{id}", c -> {
            if (!store.isMember(c.account.id, c.groups[0])) return error(403, "Access denied");
            return update("organizations", c.groups[0], c.object());
        });
        on("GET", "protected/organizations/{id}/partner_key", c -> {
            JsonObject o = store.collection("organizations").get(c.groups[0]);
            if (o == null) return error(404, "Organization not found");
            JsonElement key = o.get("partnerKey");
            return okText(key == null || key.isJsonNull() ? "" : key.getAsString());
        });
        on("GET", "protected/organizations/{id}/tariffs", c -> {
            JsonObject o = store.collection("organizations").get(c.groups[0]);
            if (o == null) return error(404, "Organization not found");
            JsonElement t = o.get("tariffs");
            return ok(t == null || t.isJsonNull() ? new JsonArray() : t);
        });
        on("GET", "protected/organizations/{id}/payment_types", c -> {
            JsonObject types = store.collection("payment_types").get(c.groups[0]);
            if (types == null) {
                types = new JsonObject();
                types.addProperty("organizationId", c.groups[0]);
                types.add("paymentTypes", new JsonArray());
            }
            return ok(types);
        });
        on("POST", "protected/trade_objects/list/read", c -> ok(array(
                store.find("trade_objects", "organizationId", c.q("organization_id")))));
        on("POST", "protected/trade_objects", c -> {
            JsonObject to = c.object();
            String org = to.has("organizationId") ? to.get("organizationId").getAsString() : c.q("organization_id");
            if (org == null || !store.isMember(c.account.id, org)) return error(403, "Access denied");
            return ok(store.addTradeObject(org, to));
        });
        on("PUT", "protected/trade_objects/{id}", c -> update("trade_objects", c.groups[0], c.object()));
        on("DELETE", "protected/trade_objects/{id}", c -> delete("trade_objects", c.groups[0]));
        on("GET", "protected/permissions/details", c -> {
            JsonObject member = new JsonObject();
            member.addProperty("userId", c.account.id);
            member.addProperty("organizationId", c.q("organization_id"));
            member.addProperty("owner", true);
            member.addProperty("userRole", "OWNER");
            for (String f : new String[]{"firstName", "lastName", "patronymic", "inn"}) {
                if (c.account.profile.has(f)) member.add(f, c.account.profile.get(f));
            }
            // Permissions travel as a decimal bit mask; the owner holds every bit.
            member.addProperty("permissions", java.math.BigInteger.ONE.shiftLeft(64).subtract(java.math.BigInteger.ONE).toString());
            JsonArray tos = new JsonArray();
            for (JsonObject to : store.find("trade_objects", "organizationId", c.q("organization_id"))) tos.add(to.get("id"));
            member.add("tradeObjectIds", tos);
            return ok(member);
        });
        on("GET", "protected/properties", c -> ok(gson.toJsonTree(store.propertiesOf(c.q("entity_id")))));
        on("GET", "protected/properties/value", c -> {
            String v = store.propertiesOf(c.q("entity_id")).get(c.q("name"));
            return v == null ? error(404, "No property " + c.q("name")) : okText(v);
        });
        on("PUT", "protected/properties", c -> {
            for (Map.Entry<String, JsonElement> e : c.object().entrySet()) {
                store.setProperty(c.q("entity_id"), e.getKey(), e.getValue().getAsString());
            }
            return ok(null);
        });

        // --- workplaces
        on("POST", "protected/workplaces/list/read", c -> ok(array(scoped(c, "workplaces"))));
        on("POST", "protected/workplaces", c -> create(c, "workplaces"));
        on("PUT", "protected/workplaces/{id}", c -> update("workplaces", c.groups[0], c.object()));
        on("PUT", "protected/workplaces/{id}/name", c -> {
            JsonObject n = new JsonObject();
            n.addProperty("name", c.q("name"));
            return update("workplaces", c.groups[0], n);
        });
        on("PUT", "protected/workplaces/relations", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("name", c.q("name"));
            r.add("relations", c.json());
            return okText(store.put("workplace_relations", r));
        });
        on("DELETE", "protected/workplaces", c -> {
            JsonElement ids = c.json();
            if (!ids.isJsonArray()) return error(400, "ids are required");
            for (JsonElement id : ids.getAsJsonArray()) store.collection("workplaces").remove(id.getAsString());
            return ok(null);
        });
        on("POST", "protected/workplace_templates", c -> okText(store.put("workplace_templates", c.object())));
        on("PUT", "protected/workplace_templates", c -> {
            JsonObject t = c.object();
            JsonElement tpl = t.has("workplaceTemplate") ? t.getAsJsonObject("workplaceTemplate").get("id") : t.get("id");
            if (tpl == null || tpl.isJsonNull()) return error(400, "template id is required");
            store.collection("workplace_templates").put(tpl.getAsString(), t);
            return ok(null);
        });
        on("PUT", "protected/workplace_templates/{id}/workplaces", c -> {
            JsonElement ids = c.json();
            if (!ids.isJsonArray()) return error(400, "workplace ids are required");
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject w = store.collection("workplaces").get(id.getAsString());
                if (w == null) return error(404, "workplace not found");
                w.addProperty("templateId", Long.parseLong(c.groups[0]));
            }
            return ok(null);
        });

        // --- visits (arrival and leaving marks)
        on("GET", "protected/visits/last", c -> {
            JsonObject last = null;
            for (JsonObject v : store.find("visits", "userId", String.valueOf(c.account.id))) {
                if (last == null || longOf(v, "arrivalTime", 0) >= longOf(last, "arrivalTime", 0)) last = v;
            }
            return last == null ? new Reply(204, null) : ok(last);
        });
        on("POST", "protected/visits/arrival", c -> {
            JsonObject v = new JsonObject();
            v.addProperty("userId", c.account.id);
            v.addProperty("tradeObjectId", c.q("trade_object_id"));
            v.addProperty("arrivalTime", System.currentTimeMillis());
            store.put("visits", v);
            return ok(null);
        });
        on("POST", "protected/visits/leaving", c -> {
            JsonObject last = null;
            for (JsonObject v : store.find("visits", "userId", String.valueOf(c.account.id))) {
                if (last == null || longOf(v, "arrivalTime", 0) >= longOf(last, "arrivalTime", 0)) last = v;
            }
            if (last == null) return error(404, "No visit to close");
            last.addProperty("leavingTime", System.currentTimeMillis());
            return ok(null);
        });

        // The courier's position, kept with the account and organization it came from.
        on("POST", "protected/location", c -> {
            JsonObject l = new JsonObject();
            l.addProperty("userId", c.account.id);
            l.addProperty("organizationId", c.q("organization_id"));
            l.addProperty("latitude", c.q("latitude"));
            l.addProperty("longitude", c.q("longitude"));
            l.addProperty("time", System.currentTimeMillis());
            store.put("locations", l);
            return ok(null);
        });

        // --- references and goods
        on("GET", "protected/refs/sync", c -> ok(store.references));
        on("GET", "protected/refs/nomenclature/count", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("count", changedSince(c, "nomenclature").size());
            r.addProperty("endDate", System.currentTimeMillis());
            return ok(r);
        });
        on("GET", "protected/refs/nomenclature/sync", c -> {
            List<JsonObject> all = changedSince(c, "nomenclature");
            int offset = c.q("offset") == null ? 0 : Integer.parseInt(c.q("offset"));
            int limit = c.q("limit") == null ? all.size() : Integer.parseInt(c.q("limit"));
            return ok(array(all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + limit))));
        });
        on("POST", "protected/refs/contractor/sync", c -> ok(array(scoped(c, "contractors"))));
        on("GET", "protected/receipt_templates", c -> ok(array(scoped(c, "receipt_templates"))));
        on("GET", "protected/online_orders/substatuses", c -> ok(array(scoped(c, "online_order_substatuses"))));
        on("POST", "protected/feature/list/read", c -> ok(array(scoped(c, "features"))));
        on("POST", "protected/calretec", c -> {
            JsonObject req = c.object();
            JsonObject item = req.has("data") && req.get("data").isJsonObject() ? req.getAsJsonObject("data") : req;
            if (c.q("organization_id") != null) item.addProperty("organizationId", c.q("organization_id"));
            item.addProperty("updateDate", System.currentTimeMillis());
            return okText(store.put("nomenclature", item));
        });
        on("PUT", "protected/calretec/{id}", c -> {
            JsonObject changes = c.object();
            changes.addProperty("updateDate", System.currentTimeMillis());
            return update("nomenclature", c.groups[0], changes);
        });
        on("DELETE", "protected/calretec/{id}", c -> delete("nomenclature", c.groups[0]));
        on("POST", "protected/pictures", c -> {
            JsonObject p = new JsonObject();
            p.addProperty("organizationId", c.q("organization_id"));
            p.addProperty("size", c.raw.length);
            return okText(store.put("pictures", p));
        });
        on("GET", "protected/pictures/{id}", c -> {
            Object[] picture = store.picture(c.groups[0]);
            if (picture == null) return error(404, "No picture " + c.groups[0]);
            Reply r = new Reply(200, null);
            r.contentType = (String) picture[0];
            r.bytes = (byte[]) picture[1];
            return r;
        });

        // --- the organization's promotions: offered per platform, their content read by ids, the
        // user's answer ("I'm interested": name and phone) kept on the offer
        on("GET", "protected/organization_promotions", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : store.find("organization_promotions", "organizationId", c.q("organization_id"))) {
                if (sameOrNull(o, "platform", c.q("platform"))) out.add(o);
            }
            return ok(array(out));
        });
        on("POST", "protected/promotions/list/read", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : JsonParser.parseString(c.text()).getAsJsonArray()) {
                out.addAll(store.find("promotions", "promotionId", id.getAsString()));
            }
            return ok(array(out));
        });
        on("PUT", "protected/organization_promotions/{id}", c -> {
            JsonObject offer = store.collection("organization_promotions").get(c.groups[0]);
            if (offer == null) return error(404, "No organization promotion " + c.groups[0]);
            offer.add("response", c.object());
            offer.addProperty("answered", true);
            return ok(offer);
        });

        // --- accounting documents: purchase invoices and orders, inventories, supply documents,
        // displacements (kept as {document, items} containers), incoming UPDs, keg openings
        on("PUT", "protected/displacements/accept", c -> {
            JsonObject container = c.object();
            container.getAsJsonObject("document").addProperty("status", "EXECUTED");
            return ok(saveContainer(container, "displacements", null, null));
        });
        for (String kind : new String[]{"purchase_invoices", "inventories", "displacements"}) {
            on("GET", "protected/" + kind, c -> ok(array(documentsOf(c, kind))));
            on("GET", "protected/" + kind + "/{id}", c -> {
                JsonObject container = store.collection(kind).get(c.groups[0]);
                return container == null ? error(404, kind + " " + c.groups[0] + " not found") : ok(container);
            });
            on("POST", "protected/" + kind, c -> ok(saveContainer(c, kind, null)));
            on("PUT", "protected/" + kind + "/{id}", c -> ok(saveContainer(c, kind, c.groups[0])));
        }
        on("GET", "protected/purchase_orders", c -> ok(array(containersOf(c, "purchase_orders"))));
        on("POST", "protected/purchase_orders", c -> ok(saveContainer(c, "purchase_orders", null)));
        on("GET", "protected/documents", c -> ok(array(documentsOf(c, "documents"))));
        on("GET", "protected/documents/{id}", c -> {
            JsonObject d = store.collection("documents").get(c.groups[0]);
            return d == null ? error(404, "Document not found") : ok(d);
        });
        on("POST", "protected/documents", c -> ok(saveDocument(c.object(), null)));
        on("PUT", "protected/documents/accept", c -> ok(saveDocument(c.object(), "EXECUTED")));
        on("GET", "protected/edo/upd/unrelated", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : store.find("upds", "organizationId", c.q("organization_id"))) {
                if (!u.has("relatedDocumentId")) out.add(u);
            }
            return ok(array(out));
        });
        on("POST", "protected/edo/upd/documents", c -> {
            JsonObject upd = c.object();
            JsonObject stored = upd.has("id") ? store.collection("upds").get(upd.get("id").getAsString()) : null;
            if (stored == null) return error(404, "UPD not found");
            JsonObject d = new JsonObject();
            d.add("organizationId", stored.get("organizationId"));
            d.addProperty("documentType", "true".equals(c.q("purchase")) ? "PURCHASE" : "RECEIPT");
            d.addProperty("status", "DRAFT");
            d.add("upd", upd); // the UPD as sent, with the quantities the app sent
            JsonObject saved = saveDocument(d, null);
            stored.add("relatedDocumentId", saved.get("id"));
            return ok(saved);
        });
        for (String kind : new String[]{"by_ids", "by_purchase_invoices", "by_inventory"}) {
            on("POST", "protected/refs/nomenclature/" + kind, c -> {
                // The ids named in the body (plain ids, or the nomenclatureId of document lines).
                java.util.Set<String> ids = new java.util.HashSet<>();
                collectIds(c.json(), ids);
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject n : store.find("nomenclature", "organizationId", c.q("organization_id"))) {
                    if (ids.contains(n.get("id").getAsString())) out.add(n);
                }
                return ok(array(out));
            });
        }
        // --- EDO remainders: the organization's stock rows summed by contractor (view_type CONTRACTOR)
        // or by category: the quantity on hand and its purchase value
        on("GET", "protected/{organization}/dashboard/category_stock", c -> {
            String key = "CATEGORY".equals(c.q("view_type")) ? "categoryName" : "contractorName";
            Map<String, java.math.BigDecimal[]> groups = new java.util.LinkedHashMap<>();
            for (JsonObject row : store.find("stock", "organizationId", c.groups[0])) {
                java.math.BigDecimal quantity = row.get("quantity").getAsBigDecimal();
                java.math.BigDecimal price = row.has("purchasePrice") ? row.get("purchasePrice").getAsBigDecimal() : java.math.BigDecimal.ZERO;
                java.math.BigDecimal[] sum = groups.computeIfAbsent(str(row, key), k -> new java.math.BigDecimal[]{java.math.BigDecimal.ZERO, java.math.BigDecimal.ZERO});
                sum[0] = sum[0].add(quantity);
                sum[1] = sum[1].add(quantity.multiply(price));
            }
            JsonArray report = new JsonArray();
            for (Map.Entry<String, java.math.BigDecimal[]> g : groups.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("contractorName", g.getKey());
                o.addProperty("inventory", g.getValue()[0]);
                o.addProperty("totalPurchasePrice", g.getValue()[1]);
                report.add(o);
            }
            JsonObject response = new JsonObject();
            response.add("report", report);
            return ok(response);
        });
        // --- EDO sales: the organization's sale receipts of [begin_date, end_date) summed by category (the group
        // of each line's goods): sales, margin over the goods' purchase price, change against the period before
        on("GET", "protected/{organization}/dashboard/sales", c -> {
            long from = Long.parseLong(c.q("begin_date")), to = Long.parseLong(c.q("end_date"));
            Map<String, java.math.BigDecimal[]> now = salesByCategory(c.groups[0], from, to);
            Map<String, java.math.BigDecimal[]> before = salesByCategory(c.groups[0], from - (to - from), from);
            java.math.BigDecimal[] totals = {java.math.BigDecimal.ZERO, java.math.BigDecimal.ZERO, java.math.BigDecimal.ZERO};
            JsonArray report = new JsonArray();
            for (Map.Entry<String, java.math.BigDecimal[]> g : now.entrySet()) {
                java.math.BigDecimal dynamic = g.getValue()[0].subtract(before.containsKey(g.getKey()) ? before.get(g.getKey())[0] : java.math.BigDecimal.ZERO);
                JsonObject o = new JsonObject();
                o.addProperty("categoryName", g.getKey());
                o.addProperty("sales", g.getValue()[0]);
                o.addProperty("marge", g.getValue()[1]);
                o.addProperty("dynamic", dynamic);
                report.add(o);
                totals[0] = totals[0].add(g.getValue()[0]);
                totals[1] = totals[1].add(g.getValue()[1]);
                totals[2] = totals[2].add(dynamic);
            }
            JsonObject response = new JsonObject();
            response.add("report", report);
            response.addProperty("totalSellingPrice", totals[0]);
            response.addProperty("totalMarge", totals[1]);
            response.addProperty("totalDynamic", totals[2]);
            return ok(response);
        });
        // --- EDO dashboard: the figures of the organization's sale receipts received in [begin_date, end_date)
        on("GET", "protected/{organization}/dashboard/tabs", c -> {
            long from = Long.parseLong(c.q("begin_date")), to = Long.parseLong(c.q("end_date"));
            long count = 0;
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            Map<String, java.math.BigDecimal> byType = new java.util.LinkedHashMap<>();
            for (JsonObject r : store.find("receipts", null, null)) {
                JsonObject receipt = r.has("receipt") && r.get("receipt").isJsonObject() ? r.getAsJsonObject("receipt") : r;
                JsonElement org = r.has("organizationId") ? r.get("organizationId") : receipt.get("organizationId");
                long time = longOf(r, "serverTime", 0);
                if (org == null || !c.groups[0].equals(org.getAsString()) || time < from || time >= to) continue;
                if (receipt.has("type") && !"SALE".equals(receipt.get("type").getAsString())) continue;
                count++;
                total = total.add(receipt.has("total") ? receipt.get("total").getAsBigDecimal() : java.math.BigDecimal.ZERO);
                if (receipt.has("payments")) {
                    for (Map.Entry<String, JsonElement> p : receipt.getAsJsonObject("payments").entrySet()) {
                        String name = "CASH".equals(p.getKey()) ? "Наличными" : "CARD".equals(p.getKey()) ? "Безналичными" : p.getKey();
                        byType.merge(name, p.getValue().getAsBigDecimal(), java.math.BigDecimal::add);
                    }
                }
            }
            JsonObject report = new JsonObject();
            report.addProperty("receiptsCount", count);
            // The purchase value of the organization's stock on hand: the goods above zero and those below it.
            java.math.BigDecimal positive = java.math.BigDecimal.ZERO, negative = java.math.BigDecimal.ZERO;
            for (JsonObject row : store.find("stock", "organizationId", c.groups[0])) {
                java.math.BigDecimal value = row.get("quantity").getAsBigDecimal().multiply(row.has("purchasePrice") ? row.get("purchasePrice").getAsBigDecimal() : java.math.BigDecimal.ZERO);
                if (value.signum() > 0) positive = positive.add(value); else negative = negative.add(value);
            }
            report.addProperty("positiveStock", positive);
            report.addProperty("negativeStock", negative);
            report.addProperty("averageReceiptAmount", count == 0 ? java.math.BigDecimal.ZERO
                    : total.divide(java.math.BigDecimal.valueOf(count), 2, java.math.RoundingMode.HALF_UP));
            JsonArray statistics = new JsonArray();
            for (Map.Entry<String, java.math.BigDecimal> e : byType.entrySet()) {
                JsonObject st = new JsonObject();
                st.addProperty("paymentType", e.getKey());
                st.addProperty("amount", e.getValue());
                statistics.add(st);
            }
            JsonObject dashboard = new JsonObject();
            dashboard.add("report", report);
            dashboard.add("paymentStatistics", statistics);
            return ok(dashboard);
        });
        // --- EDO purchase orders: the organization's purchase orders delivered in [begin_date, end_date], its
        // contractors, and the short names of the organizations (other cash-desk clients) that supply it
        on("GET", "protected/{organization}/edo/purchase_orders", c -> {
            long from = Long.parseLong(c.q("begin_date")), to = Long.parseLong(c.q("end_date"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : store.find("edo_purchase_orders", "organizationId", c.groups[0])) {
                long date = longOf(o, "deliveryDate", -1);
                if (date >= from && date <= to) out.add(o);
            }
            return ok(array(out));
        });
        on("GET", "protected/{organization}/edo/contractors", c -> ok(array(store.find("contractors", "organizationId", c.groups[0]))));
        on("POST", "protected/{organization}/edo/organizations/short_names", c -> {
            JsonObject names = new JsonObject();
            for (JsonElement id : c.json().getAsJsonArray()) {
                JsonObject o = store.collection("organizations").get(id.getAsString());
                if (o != null) names.addProperty(id.getAsString(), o.has("shortName") ? str(o, "shortName") : str(o, "name"));
            }
            return ok(names);
        });
        on("GET", "protected/keg_openings", c -> {
            List<JsonObject> out = new ArrayList<>();
            List<String> statuses = c.q("status") == null ? null : java.util.Arrays.asList(c.q("status").split(","));
            for (JsonObject k : scoped(c, "keg_openings")) {
                JsonElement st = k.get("status");
                if (statuses == null || (st != null && !st.isJsonNull() && statuses.contains(st.getAsString()))) out.add(k);
            }
            return ok(array(out));
        });
        on("POST", "protected/keg_openings", c -> {
            JsonObject k = c.object();
            k.remove("id");
            k.addProperty("status", "OPEN");
            return okText(store.put("keg_openings", k));
        });
        on("PUT", "protected/keg_openings/close", c -> {
            JsonObject k = c.object();
            JsonObject stored = k.has("id") ? store.collection("keg_openings").get(k.get("id").getAsString()) : null;
            if (stored == null) return error(404, "Keg opening not found");
            stored.addProperty("status", "CLOSED");
            return ok(null);
        });
        on("POST", "protected/keg_openings/list", c -> {
            JsonArray ids = new JsonArray();
            for (JsonElement e : c.json().getAsJsonArray()) {
                JsonObject k = e.getAsJsonObject();
                k.remove("id");
                k.addProperty("status", "OPEN");
                ids.add(Long.parseLong(store.put("keg_openings", k)));
            }
            return ok(ids);
        });
        // EGAIS look-ups for tare opening: the terminal's UTM, the producers and products known to the
        // subscriber, the products' links to the organization's goods; bottle openings are kept.
        on("GET", "protected/egais/utm", c -> {
            List<JsonObject> utms = store.find("egais_utms", "terminalId", c.q("terminal_id"));
            return utms.isEmpty() ? error(404, "UTM not found") : ok(utms.get(0));
        });
        on("GET", "protected/egais/organizations", c -> ok(array(store.find("egais_organizations", "subscriberCode", c.q("subscriber_code")))));
        on("GET", "protected/egais/products", c -> ok(array(store.find("egais_products", "subscriberCode", c.q("subscriber_code")))));
        on("POST", "protected/egais/products/links", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement code : c.json().getAsJsonArray()) {
                for (JsonObject link : store.find("egais_product_links", "productAlcCode", code.getAsString())) {
                    if (c.q("subscriber_code").equals(str(link, "subscriberCode"))) out.add(link);
                }
            }
            return ok(array(out));
        });
        // A scanned bottle: its mark among the subscriber's marks, the mark's product, the product's
        // producer and links to goods.
        on("POST", "protected/egais/mark", c -> {
            List<JsonObject> marks = egais(c, "egais_marks", "mark", c.q("mark"));
            return marks.isEmpty() ? error(404, "Mark not found") : ok(marks.get(0));
        });
        on("POST", "protected/egais/mark/product", c -> {
            List<JsonObject> products = egais(c, "egais_products", "alcCode", str(c.object(), "productAlcCode"));
            return products.isEmpty() ? error(404, "Product not found") : ok(products.get(0));
        });
        on("POST", "protected/egais/product/organizations", c -> ok(array(egais(c, "egais_organizations", "clientRegId", str(c.object(), "producerRegId")))));
        on("POST", "protected/egais/product/links", c -> ok(array(egais(c, "egais_product_links", "productAlcCode", str(c.object(), "alcCode")))));
        on("POST", "protected/egais/bottle_openings", c -> {
            JsonObject opening = new JsonObject();
            for (String q : new String[]{"branch_id", "workplace_id", "nomenclature_id", "mark", "utm_serial", "quantity", "amount"}) {
                opening.addProperty(q, c.q(q));
            }
            return okText(store.put("bottle_openings", opening));
        });
        on("PUT", "protected/keg_openings/close/list", c -> {
            for (JsonElement id : c.json().getAsJsonArray()) {
                JsonObject stored = store.collection("keg_openings").get(id.getAsString());
                if (stored != null) stored.addProperty("status", "CLOSED");
            }
            return ok(null);
        });

        // --- KKMs
        on("POST", "protected/kkms/list/read", c -> ok(array(scoped(c, "kkms"))));
        on("POST", "protected/kkms", c -> create(c, "kkms"));
        on("PUT", "protected/kkms/{id}", c -> update("kkms", c.groups[0], c.object()));
        on("DELETE", "protected/kkms/{id}", c -> delete("kkms", c.groups[0]));
        on("PUT", "protected/kkms/{id}/ip", c -> {
            JsonObject ip = new JsonObject();
            ip.addProperty("ip", c.q("ip"));
            ip.addProperty("port", c.q("port"));
            return update("kkms", c.groups[0], ip);
        });
        // A KKM shared with other cash desks: the fiscal-processing connector it receives receipts
        // from, as the organization set it (kept in "shared_kkm_receivers" by organizationId and kkmId).
        on("GET", "protected/shared_kkms/receiver", c -> {
            for (JsonObject r : store.find("shared_kkm_receivers", "organizationId", c.q("organization_id"))) {
                if (String.valueOf(c.q("kkm_id")).equals(str(r, "kkmId"))) return ok(r);
            }
            return error(404, "KKM " + c.q("kkm_id") + " is not shared");
        });
        // A boxed KKM's registration: the KKM kept under its factory number, with the payment terminal id it was given.
        on("GET", "protected/web_server/kkms/{factory_number}/registration", c -> kkmRegistration(c.groups[0]));
        on("GET", "protected/kkms/{id}", c -> {
            JsonObject k = store.collection("kkms").get(c.groups[0]);
            return k == null ? error(404, "KKM not found") : ok(k);
        });

        // --- receipts and shifts
        on("POST", "protected/receipts", c -> {
            JsonObject container = c.object();
            container.addProperty("serverTime", System.currentTimeMillis());
            String id = store.put("receipts", container);
            // Its fiscal data is kept as protected/receipts/fiscal_info keeps it, naming the receipt.
            if (container.has("fiscalInfo")) container.getAsJsonObject("fiscalInfo").addProperty("receiptId", Long.parseLong(id));
            payOrder(container, id);
            return okText(id);
        });
        on("POST", "protected/receipts/list/read", c -> {
            List<JsonObject> out = new ArrayList<>();
            JsonElement ids = c.json();
            for (JsonObject r : store.find("receipts", null, null)) {
                JsonObject receipt = r.has("receipt") && r.get("receipt").isJsonObject() ? r.getAsJsonObject("receipt") : r;
                String org = c.q("organization_id");
                if (org != null && receipt.has("organizationId") && !org.equals(receipt.get("organizationId").getAsString())) continue;
                if (ids.isJsonArray() && ids.getAsJsonArray().size() > 0
                        && !ids.getAsJsonArray().contains(receipt.get("externalId"))) continue;
                out.add(r);
            }
            return ok(array(out));
        });
        on("GET", "protected/receipts/{id}", c -> {
            JsonObject r = store.collection("receipts").get(c.groups[0]);
            return r == null ? error(404, "Receipt not found") : ok(r);
        });
        on("POST", "protected/receipts/resend", c -> {
            // The receipt (event_id = its id here) is e-mailed again to the given address.
            if (c.q("email") == null || c.q("email").isEmpty()) return error(400, "email is required");
            return store.collection("receipts").get(c.q("event_id")) == null ? error(404, "Receipt not found") : ok(null);
        });
        on("PUT", "protected/receipts/fiscal_info", c -> {
            JsonObject info = c.object();
            // receiptId is the id protected/receipts answered; an external id is accepted too.
            String key = info.has("receiptId") && !info.get("receiptId").isJsonNull() ? "receiptId" : "syncId";
            String syncId = info.has(key) && !info.get(key).isJsonNull() ? info.get(key).getAsString() : null;
            if (syncId == null) return error(400, "receiptId is required");
            for (JsonObject r : store.find("receipts", null, null)) {
                JsonObject receipt = r.has("receipt") && r.get("receipt").isJsonObject() ? r.getAsJsonObject("receipt") : r;
                JsonElement ext = receipt.get("externalId");
                if (syncId.equals(r.get("id").getAsString()) || (ext != null && !ext.isJsonNull() && syncId.equals(ext.getAsString()))) {
                    r.add("fiscalInfo", info);
                    return ok(null);
                }
            }
            return error(404, "Receipt not found");
        });
        on("GET", "protected/receipt_sessions", c -> {
            JsonObject last = null;
            for (JsonObject s : store.find("receipt_sessions", "tradeObjectId", c.q("trade_object_id"))) {
                JsonElement dev = s.get("deviceIdentifier");
                String wanted = c.q("device_identifier");
                if (wanted != null && (dev == null || dev.isJsonNull() || !wanted.equals(dev.getAsString()))) continue;
                if (last == null || longOf(s, "openDate", 0) >= longOf(last, "openDate", 0)) last = s;
            }
            return last == null ? new Reply(204, null) : ok(last);
        });
        on("POST", "protected/receipt_sessions", c -> okText(store.put("receipt_sessions", c.object())));
        on("PUT", "protected/receipt_sessions", c -> {
            JsonObject s = c.object();
            if (!s.has("id") || s.get("id").isJsonNull()) return error(400, "id is required");
            return update("receipt_sessions", s.get("id").getAsString(), s);
        });

        // --- online orders (kept as the containers the app reads: onlineOrder head, items, payments, client)
        // The pool: new orders, and orders the shop accepted that no one has taken yet.
        on("GET", "protected/online_orders/available", c -> ok(page(c, orders(c, null, "NEW", "ACCEPTED").stream()
                .filter(o -> head(o).get("responsiblePersonLogin") == null || head(o).get("responsiblePersonLogin").isJsonNull())
                .collect(java.util.stream.Collectors.toList()))));
        on("GET", "protected/online_orders/my_orders", c -> ok(page(c,
                orders(c, c.account.login, "DISTRIBUTED", "ACCEPTED", "ISSUED"))));
        on("GET", "protected/online_orders/finished", c -> ok(array(orders(c, c.account.login, "FINISHED", "REFUSED"))));
        on("GET", "protected/online_orders/lock_time", c -> okText("300000"));
        on("POST", "protected/online_orders/list/read", c -> {
            // The heads of the organization's orders at the given trade objects (all when none given).
            List<String> tos = c.q("trade_object_id") == null ? null : java.util.Arrays.asList(c.q("trade_object_id").split(","));
            List<JsonObject> heads = new ArrayList<>();
            for (JsonObject o : orders(c, null)) {
                JsonElement to = head(o).get("tradeObjectId");
                if (tos != null && to != null && !to.isJsonNull() && !tos.contains(to.getAsString())) continue;
                heads.add(head(o));
            }
            return ok(array(heads));
        });
        on("POST", "protected/online_orders/list/read/details", c -> {
            // The orders a route sheet lists (its items carry the orders' ids).
            List<String> ids = new ArrayList<>();
            JsonObject rs = c.q("route_sheet_document_id") == null ? null
                    : store.collection("route_sheets").get(c.q("route_sheet_document_id"));
            if (rs != null && rs.has("items")) {
                for (JsonElement item : rs.getAsJsonArray("items")) ids.add(item.getAsJsonObject().get("id").getAsString());
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : orders(c, null)) {
                if (rs == null || ids.contains(head(o).get("id").getAsString())) out.add(o);
            }
            return ok(array(out));
        });
        on("GET", "protected/online_orders/search", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : orders(c, null, statuses(c))) {
                JsonElement client = o.get("client");
                String phone = client != null && client.isJsonObject() && client.getAsJsonObject().has("phone")
                        ? client.getAsJsonObject().get("phone").getAsString() : "";
                String number = head(o).has("externalId") ? head(o).get("externalId").getAsString() : "";
                String wanted = c.q("phone") == null ? "" : c.q("phone");
                if (phone.contains(wanted) || number.equals(wanted)) out.add(o);
            }
            return ok(array(out));
        });
        on("GET", "protected/online_orders/details/{id}", c -> {
            JsonObject o = store.collection("online_orders").get(c.groups[0]);
            return o == null ? error(404, "Order not found") : ok(o);
        });
        on("PUT", "protected/online_orders/list/full", c -> {
            for (JsonElement e : c.json().getAsJsonArray()) store.putOrder(e.getAsJsonObject());
            return ok(null);
        });
        on("PUT", "protected/online_orders/list/info", c -> {
            for (JsonElement e : c.json().getAsJsonArray()) {
                JsonObject info = e.getAsJsonObject();
                JsonElement id = info.has("id") ? info.get("id") : info.get("onlineOrderId");
                JsonObject o = id == null ? null : store.collection("online_orders").get(id.getAsString());
                if (o == null) return error(404, "Order not found");
                for (Map.Entry<String, JsonElement> f : info.entrySet()) {
                    if (!f.getKey().equals("id")) head(o).add(f.getKey(), f.getValue());
                }
            }
            return ok(null);
        });
        on("PUT", "protected/online_orders/{id}/status", c -> {
            JsonObject o = store.collection("online_orders").get(c.groups[0]);
            if (o == null) return error(404, "Order not found");
            JsonObject st = c.object();
            JsonObject head = head(o);
            String status = st.get("status").getAsString();
            head.addProperty("currentStatusType", status);
            JsonObject record = new JsonObject();
            record.addProperty("status", status);
            record.addProperty("dateAdded", System.currentTimeMillis());
            head.add("currentStatus", record);
            if (st.has("substatusId")) head.add("substatusId", st.get("substatusId"));
            if (st.has("declineMessage")) o.add("statusInfo", st.get("declineMessage"));
            // Taking an order makes the caller responsible for it; giving it back (NEW) frees it.
            if (status.equals("NEW")) head.remove("responsiblePersonLogin");
            else if (!head.has("responsiblePersonLogin") || head.get("responsiblePersonLogin").isJsonNull()) {
                head.addProperty("responsiblePersonLogin", c.account.login);
            }
            return ok(null);
        });
        on("PUT", "protected/online_orders/{id}/full", c -> {
            if (!store.collection("online_orders").containsKey(c.groups[0])) return error(404, "Order not found");
            store.collection("online_orders").put(c.groups[0], c.object());
            return ok(null);
        });
        on("PUT", "protected/online_orders/{id}/items", c -> {
            JsonObject items = new JsonObject();
            items.add("onlineOrderItems", c.json());
            return update("online_orders", c.groups[0], items);
        });
        on("PUT", "protected/online_orders/lock", c -> {
            JsonObject lock = new JsonObject();
            lock.addProperty("id", c.q("key"));
            lock.addProperty("until", c.q("until") == null ? 0 : Long.parseLong(c.q("until")));
            lock.addProperty("userId", c.account.id);
            if (c.q("until") == null) store.collection("order_locks").remove(c.q("key"));
            else store.put("order_locks", lock);
            return ok(null);
        });

        // --- route sheets (kept as containers: the sheet's document and its orders as items)
        on("POST", "protected/{organization}/route_sheet/list/read", c -> {
            List<String> couriers = c.q("courier_id") == null ? null : java.util.Arrays.asList(c.q("courier_id").split(","));
            List<String> states = java.util.Arrays.asList(statuses(c));
            long begin = c.q("begin_date") == null ? Long.MIN_VALUE : Long.parseLong(c.q("begin_date"));
            long end = c.q("end_date") == null ? Long.MAX_VALUE : Long.parseLong(c.q("end_date"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rs : routeSheets(c.groups[0])) {
                JsonObject d = rs.getAsJsonObject("document");
                JsonElement courier = d.get("courierUserId");
                if (couriers != null && (courier == null || courier.isJsonNull() || !couriers.contains(courier.getAsString()))) continue;
                if (!states.isEmpty() && (!d.has("status") || !states.contains(d.get("status").getAsString()))) continue;
                long date = longOf(d, "documentDate", 0);
                if (date < begin || date > end) continue;
                out.add(d);
            }
            return ok(array(out));
        });
        on("GET", "protected/route_sheet/find", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rs : routeSheets(c.q("organization_id"))) {
                JsonElement n = rs.getAsJsonObject("document").get("documentNumber");
                if (n != null && !n.isJsonNull() && n.getAsString().equals(c.q("number"))) out.add(rs);
            }
            return ok(array(out));
        });
        on("GET", "protected/route_sheet/{id}", c -> {
            JsonObject rs = store.collection("route_sheets").get(c.groups[0]);
            return rs == null ? error(404, "Route sheet not found") : ok(rs);
        });
        on("POST", "protected/route_sheet/{id}/assign", c -> {
            JsonObject rs = store.collection("route_sheets").get(c.groups[0]);
            if (rs == null) return error(404, "Route sheet not found");
            JsonObject d = rs.getAsJsonObject("document");
            JsonElement courier = d.get("courierUserId");
            if (courier != null && !courier.isJsonNull() && courier.getAsLong() != c.account.id) {
                return error(409, "Маршрутный лист назначен другому курьеру");
            }
            d.addProperty("courierUserId", c.account.id);
            String first = c.account.profile.has("firstName") ? c.account.profile.get("firstName").getAsString() : "";
            String last = c.account.profile.has("lastName") ? c.account.profile.get("lastName").getAsString() : "";
            d.addProperty("courierUserName", (last + " " + first).trim());
            if (!d.has("status") || d.get("status").getAsString().equals("NEW")) d.addProperty("status", "DISTRIBUTED");
            return ok(null);
        });
        on("PUT", "protected/route_sheet/{id}", c -> {
            if (!store.collection("route_sheets").containsKey(c.groups[0])) return error(404, "Route sheet not found");
            store.collection("route_sheets").put(c.groups[0], c.object());
            return ok(null);
        });

        // --- employees, loyalty, notifications, plugins
        on("POST", "protected/employees/list/read", c -> ok(array(scoped(c, "employees"))));
        on("POST", "protected/employees", c -> {
            // An invitation names its organization in the body (orgId); it is listed under it.
            JsonObject e = c.object();
            if (e.has("orgId") && !e.has("organizationId")) e.add("organizationId", e.get("orgId"));
            return okText(store.put("employees", e));
        });
        on("POST", "protected/permissions/list/read", c -> ok(array(scoped(c, "roles"))));
        on("PUT", "protected/employees/{id}", c -> update("employees", c.groups[0], c.object()));
        on("DELETE", "protected/employees/{id}", c -> delete("employees", c.groups[0]));
        on("POST", "protected/loyalties/list/read", c -> ok(array(scoped(c, "loyalties"))));
        on("POST", "protected/loyalties/apply", c -> {
            // The positions priced with the discounts of the cards' loyalties (code = the
            // organization): a percent discount lowers each position's price, a sum discount is
            // shared out by price, and the points asked of a points card (its scores) by the share
            // of the sum each position has, as the retail route does. The price answered is the one
            // to charge.
            JsonObject applied = c.object();
            JsonObject loyalties = new JsonObject();
            JsonArray items = applied.has("items") ? applied.getAsJsonArray("items") : new JsonArray();
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            for (JsonElement p : items) total = total.add(p.getAsJsonObject().get("price").getAsBigDecimal().multiply(p.getAsJsonObject().get("quantity").getAsBigDecimal()));
            java.math.BigDecimal percent = java.math.BigDecimal.ZERO;
            java.math.BigDecimal scores = java.math.BigDecimal.ZERO;
            JsonObject asked = applied.has("scoreCardLoyaltyMap") ? applied.getAsJsonObject("scoreCardLoyaltyMap") : new JsonObject();
            JsonObject scoreCards = new JsonObject();
            for (JsonElement number : applied.has("cards") ? applied.getAsJsonArray("cards") : new JsonArray()) {
                List<JsonObject> cards = cardsWithNumber(number.getAsString());
                if (cards.isEmpty()) return error(404, "Карта " + number.getAsString() + " не найдена");
                JsonElement loyaltyId = cards.get(0).get("loyaltyId");
                JsonObject loyalty = loyaltyId == null || loyaltyId.isJsonNull() ? null : store.collection("loyalties").get(loyaltyId.getAsString());
                if (loyalty == null || !c.q("code").equals(loyalty.get("organizationId").getAsString())) continue;
                loyalties.add(number.getAsString(), loyalty);
                if ("SCORING".equals(loyalty.get("type").getAsString())) {
                    // A points card: its balance, of which at most the receipt's sum may be written off.
                    java.math.BigDecimal balance = cards.get(0).has("score") ? cards.get(0).get("score").getAsBigDecimal() : java.math.BigDecimal.ZERO;
                    JsonObject points = new JsonObject();
                    points.addProperty("balance", balance);
                    points.addProperty("availableScoresWriteOff", balance.min(total));
                    JsonObject chosen = asked.has(number.getAsString()) ? asked.getAsJsonObject(number.getAsString()) : new JsonObject();
                    if (chosen.has("scores")) {
                        scores = chosen.get("scores").getAsBigDecimal();
                        if (scores.compareTo(balance) > 0 || scores.compareTo(total) > 0) return error(400, "Недостаточно баллов: " + balance);
                        points.add("scores", chosen.get("scores"));
                    }
                    scoreCards.add(number.getAsString(), points);
                    continue;
                }
                JsonObject config = loyalty.getAsJsonObject("config");
                if (!"DISCOUNT".equals(loyalty.get("type").getAsString()) || config == null || total.signum() == 0) continue;
                java.math.BigDecimal value = config.get("discountValue").getAsBigDecimal();
                percent = percent.add("SUM".equals(config.get("discountType").getAsString())
                    ? value.multiply(java.math.BigDecimal.valueOf(100)).divide(total, 4, java.math.RoundingMode.HALF_UP) : value);
            }
            percent = percent.min(java.math.BigDecimal.valueOf(100));
            java.math.BigDecimal discount = java.math.BigDecimal.ZERO;
            for (JsonElement e : items) {
                JsonObject p = e.getAsJsonObject();
                java.math.BigDecimal price = p.get("price").getAsBigDecimal();
                java.math.BigDecimal discounted = price.multiply(java.math.BigDecimal.valueOf(100).subtract(percent))
                    .divide(java.math.BigDecimal.valueOf(100), 2, java.math.RoundingMode.HALF_UP);
                if (scores.signum() > 0) discounted = discounted.subtract(price.multiply(scores).divide(total, 2, java.math.RoundingMode.HALF_UP));
                p.addProperty("price", discounted);
                p.addProperty("priceDiscounted", discounted);
                discount = discount.add(price.subtract(discounted).multiply(p.get("quantity").getAsBigDecimal()));
            }
            applied.add("loyalties", loyalties);
            if (scoreCards.size() > 0) applied.add("scoreCardLoyaltyMap", scoreCards);
            applied.addProperty("totalDiscount", discount);
            return ok(applied);
        });
        on("POST", "protected/loyalties/retail/apply", c -> {
            // Without a code the sale's pass asks for the programmes that apply by themselves.
            if (c.q("code") == null) return autoLoyalty(c);
            // The points chosen on the points card "code" written off a retail receipt: each
            // position's price is lowered by the share of the points its sum has. More points than
            // the card holds or than the receipt's sum are refused.
            JsonObject applied = c.object();
            List<JsonObject> cards = cardsWithNumber(c.q("code"));
            if (cards.isEmpty()) return error(404, "Карта " + c.q("code") + " не найдена");
            JsonObject map = applied.has("scoreCardLoyaltyMap") ? applied.getAsJsonObject("scoreCardLoyaltyMap") : new JsonObject();
            JsonObject points = map.has(c.q("code")) ? map.getAsJsonObject(c.q("code")) : null;
            if (points == null || !points.has("scores")) return error(400, "Не выбраны баллы для карты " + c.q("code"));
            java.math.BigDecimal scores = points.get("scores").getAsBigDecimal();
            java.math.BigDecimal balance = cards.get(0).has("score") ? cards.get(0).get("score").getAsBigDecimal() : java.math.BigDecimal.ZERO;
            JsonArray items = applied.has("items") ? applied.getAsJsonArray("items") : new JsonArray();
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            for (JsonElement p : items) total = total.add(p.getAsJsonObject().get("price").getAsBigDecimal().multiply(p.getAsJsonObject().get("quantity").getAsBigDecimal()));
            if (scores.compareTo(balance) > 0 || scores.compareTo(total) > 0) return error(400, "Недостаточно баллов: " + balance);
            // The answer names the programme of each card, as the apply route does.
            JsonObject loyalties = new JsonObject();
            for (JsonElement number : applied.has("cards") ? applied.getAsJsonArray("cards") : new JsonArray()) {
                List<JsonObject> found = cardsWithNumber(number.getAsString());
                JsonElement loyaltyId = found.isEmpty() ? null : found.get(0).get("loyaltyId");
                JsonObject loyalty = loyaltyId == null || loyaltyId.isJsonNull() ? null : store.collection("loyalties").get(loyaltyId.getAsString());
                if (loyalty != null) loyalties.add(number.getAsString(), loyalty);
            }
            applied.add("loyalties", loyalties);
            java.math.BigDecimal discount = java.math.BigDecimal.ZERO;
            for (JsonElement e : items) {
                JsonObject p = e.getAsJsonObject();
                java.math.BigDecimal price = p.get("price").getAsBigDecimal();
                java.math.BigDecimal discounted = price.subtract(price.multiply(scores).divide(total, 2, java.math.RoundingMode.HALF_UP));
                p.addProperty("price", discounted);
                p.addProperty("priceDiscounted", discounted);
                discount = discount.add(price.subtract(discounted).multiply(p.get("quantity").getAsBigDecimal()));
            }
            applied.addProperty("totalDiscount", discount);
            return ok(applied);
        });
        on("POST", "protected/clients/list/read", c -> {
            // A client matches when any of its texts (names, phone, e-mail) contains the keyword.
            String keyword = c.q("keyword") == null ? "" : c.q("keyword").toLowerCase();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject client : scoped(c, "clients")) {
                for (Map.Entry<String, JsonElement> e : client.entrySet()) {
                    if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().toLowerCase().contains(keyword)) {
                        out.add(client);
                        break;
                    }
                }
            }
            return ok(array(out));
        });
        on("POST", "protected/clients", c -> okText(store.put("clients", c.object())));
        on("GET", "protected/loyalty_cards/generate", c -> {
            // A 13-digit number that no card of the store holds yet.
            String number;
            do {
                number = String.format("%013d", Math.abs(new java.util.Random().nextLong()) % 10_000_000_000_000L);
            } while (!cardsWithNumber(number).isEmpty());
            return okText(number);
        });
        on("GET", "protected/loyalty_cards/exists", c -> okText(String.valueOf(!cardsWithNumber(c.q("card_number")).isEmpty())));
        on("POST", "protected/loyalty_cards/list", c -> {
            JsonElement list = c.json();
            if (!list.isJsonArray()) return error(400, "cards are required");
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject container = e.getAsJsonObject();
                String number = container.getAsJsonObject("loyaltyCard").get("cardNumber").getAsString();
                store.collection("loyalty_cards").put(number, container);
            }
            return ok(null);
        });
        on("GET", "protected/loyalty_cards", c -> {
            // The cards of a client of the organization asked (organization_id).
            List<JsonObject> out = new ArrayList<>();
            JsonObject holder = store.collection("clients").get(c.q("client_id"));
            if (holder == null || !java.util.Objects.equals(str(holder, "organizationId"), c.q("organization_id"))) return ok(array(out));
            for (JsonObject container : store.find("loyalty_cards", null, null)) {
                JsonElement client = container.getAsJsonObject("loyaltyCard").get("clientId");
                if (client != null && !client.isJsonNull() && client.getAsString().equals(c.q("client_id"))) out.add(container);
            }
            return ok(array(out));
        });
        on("POST", "protected/notifications/list/read", c -> ok(array(scoped(c, "notifications"))));
        on("POST", "protected/exchange/upload/logs", c -> {
            JsonObject upload = new JsonObject();
            upload.addProperty("organizationId", c.q("organization_id"));
            upload.addProperty("size", c.raw.length);
            store.put("uploaded_logs", upload);
            return ok(null);
        });
        // --- the marking system (CZ) beside the backend: its CDN list names this server, whose
        // codes/check answers from the mark codes of collection "cz_codes" (keyed by the code,
        // holding the code's state); a code not there is not found.
        on("GET", "cz/cdn/info", c -> {
            JsonObject host = new JsonObject();
            host.addProperty("host", "http://127.0.0.1:" + server.getAddress().getPort() + API + "cz");
            JsonArray hosts = new JsonArray();
            hosts.add(host);
            JsonObject info = new JsonObject();
            info.addProperty("code", 0);
            info.add("hosts", hosts);
            return ok(info);
        });
        on("GET", "cz/api/v4/true-api/cdn/health/check", c -> {
            JsonObject health = new JsonObject();
            health.addProperty("code", 0);
            health.addProperty("avgTimeMs", 1);
            return ok(health);
        });
        on("POST", "cz/api/v4/true-api/codes/check", c -> {
            JsonArray codes = new JsonArray();
            JsonObject body = c.object();
            for (JsonElement cis : body.has("codes") ? body.getAsJsonArray("codes") : new JsonArray()) {
                JsonObject known = store.collection("cz_codes").get(cis.getAsString());
                JsonObject code = known == null ? new JsonObject() : known.deepCopy();
                code.addProperty("cis", cis.getAsString());
                code.addProperty("found", known != null);
                codes.add(code);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 0);
            answer.add("codes", codes);
            answer.addProperty("reqId", java.util.UUID.randomUUID().toString());
            answer.addProperty("reqTimestamp", System.currentTimeMillis());
            return ok(answer);
        });
        // --- barcode scanner setup guide: scanner models with their steps, the steps' images (kept as text)
        on("GET", "protected/scanners", c -> ok(array(store.find("scanner_guides", null, null))));
        on("GET", "protected/scanners/images/{id}", c -> {
            JsonObject image = store.collection("scanner_images").get(c.groups[0]);
            return image == null ? error(404, "Image not found") : okText(image.get("content").getAsString());
        });
        on("GET", "protected/scanners/replace_symbols", c -> ok(new JsonArray()));
        on("GET", "plugins-api/marketplace/provider/list/read", c -> ok(array(store.find("sbp_providers", null, null))));
        on("GET", "plugins-api/protected/{artifact_id}/config", c -> {
            List<JsonObject> params = new ArrayList<>();
            for (JsonObject p : scoped(c, "plugin_params")) {
                JsonElement a = p.get("artifactId");
                if (a != null && c.groups[0].equals(a.getAsString())) params.add(p);
            }
            return ok(array(params));
        });
        // Instalment orders ("valvotra_orders"): created for an amount and answered with the link the
        // buyer opens from the QR; the buyer's decision is the order's status in the store.
        on("POST", "plugins-api/protected/valvotra/execute/orders", c -> {
            JsonObject order = new JsonObject();
            order.addProperty("organizationId", c.q("organization_id"));
            order.add("amount", c.object().getAsJsonObject("order").get("amount"));
            order.add("subPartner", c.object().get("subPartner"));
            order.add("terminalId", c.object().get("terminalId"));
            order.addProperty("status", "CREATED");
            order.addProperty("date", java.time.Instant.now().toString());
            String id = store.put("valvotra_orders", order);
            order.addProperty("id", id);
            return ok(valvotraOrder(order, baseUrl() + "valvotra/" + id));
        });
        on("GET", "plugins-api/protected/valvotra/execute/orders/{id}", c -> {
            JsonObject order = store.collection("valvotra_orders").get(c.groups[0]);
            return order == null ? error(404, "Order not found") : ok(valvotraOrder(order, null));
        });
        on("POST", "plugins-api/protected/valvotra/execute/orders/{id}/refund", c -> {
            JsonObject order = store.collection("valvotra_orders").get(c.groups[0]);
            if (order == null) return error(404, "Order not found");
            java.math.BigDecimal refunded = order.has("refunded") ? order.get("refunded").getAsBigDecimal() : java.math.BigDecimal.ZERO;
            for (JsonElement item : c.object().getAsJsonObject("order").getAsJsonObject("refund").getAsJsonArray("items")) {
                JsonElement amount = item.getAsJsonObject().get("amount");
                if (amount != null && !amount.isJsonNull()) refunded = refunded.add(amount.getAsBigDecimal());
            }
            order.addProperty("refunded", refunded);
            order.addProperty("status", "REFUNDED");
            JsonObject refund = new JsonObject();
            refund.addProperty("totalRefundedAmount", refunded);
            JsonObject reply = new JsonObject();
            reply.add("refund", refund);
            return ok(reply);
        });
        on("POST", "plugins-api/protected/valvotra/execute/orders/{id}/cancel", c -> {
            JsonObject order = store.collection("valvotra_orders").get(c.groups[0]);
            if (order == null) return error(404, "Order not found");
            order.addProperty("status", "CANCELLED");
            JsonObject reply = new JsonObject();
            reply.addProperty("status", "CANCELLED");
            return ok(reply);
        });
    }

    /** An instalment order as the plugin answers it: {order, redirectUrl}. */
    private JsonObject valvotraOrder(JsonObject order, String redirectUrl) {
        JsonObject reply = new JsonObject();
        reply.add("order", order);
        if (redirectUrl != null) reply.addProperty("redirectUrl", redirectUrl);
        return reply;
    }

    /** The documents of a collection (plain or in containers) of the call's organization and trade object, within date_from..date_to. */
    private List<JsonObject> documentsOf(Call c, String collection) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : containersOf(c, collection)) out.add(o.has("document") ? o.getAsJsonObject("document") : o);
        return out;
    }

    private List<JsonObject> containersOf(Call c, String collection) {
        long from = c.q("date_from") == null ? Long.MIN_VALUE : restDate(c.q("date_from"));
        long to = c.q("date_to") == null ? Long.MAX_VALUE : restDate(c.q("date_to"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.find(collection, null, null)) {
            JsonObject d = o.has("document") ? o.getAsJsonObject("document") : o;
            if (!sameOrNull(d, "organizationId", c.q("organization_id"))) continue;
            if (!sameOrNull(d, "tradeObjectId", c.q("trade_object_id"))) continue;
            long date = longOf(d, "documentDate", 0);
            if (date >= from && date <= to) out.add(o);
        }
        return out;
    }

    private static boolean sameOrNull(JsonObject o, String field, String wanted) {
        JsonElement e = o.get(field);
        return wanted == null || e == null || e.isJsonNull() || java.util.Arrays.asList(wanted.split(",")).contains(e.getAsString());
    }

    /** The REST date text (yyyy-MM-dd'T'HH:mm:ss.SSSXXX) or epoch milliseconds. */
    private static long restDate(String text) {
        return text.matches("-?\\d+") ? Long.parseLong(text) : java.time.OffsetDateTime.parse(text).toInstant().toEpochMilli();
    }

    /** Stores a {document, items} container under a new id (or [id]); answers it with the ids set. */
    private JsonObject saveContainer(Call c, String collection, String id) {
        return saveContainer(c.object(), collection, id, c.q("organization_id"));
    }

    private JsonObject saveContainer(JsonObject container, String collection, String id, String organizationId) {
        JsonObject d = container.getAsJsonObject("document");
        if (id == null) id = d.has("id") && !d.get("id").isJsonNull() && store.collection(collection).containsKey(d.get("id").getAsString())
                ? d.get("id").getAsString() : String.valueOf(store.nextId());
        d.addProperty("id", Long.parseLong(id));
        if (organizationId != null && (!d.has("organizationId") || d.get("organizationId").isJsonNull())) d.addProperty("organizationId", organizationId);
        if (!d.has("documentNumber") || d.get("documentNumber").isJsonNull()) d.addProperty("documentNumber", id);
        if (container.has("items") && container.get("items").isJsonArray()) {
            for (JsonElement item : container.getAsJsonArray("items")) {
                JsonObject i = item.getAsJsonObject();
                i.addProperty("documentId", Long.parseLong(id));
                if (!i.has("id") || i.get("id").isJsonNull()) i.addProperty("id", store.nextId());
            }
        }
        store.collection(collection).put(id, container);
        return container;
    }

    /** Stores a supply document (items inside it) under its id or a new one; answers it. */
    private JsonObject saveDocument(JsonObject d, String status) {
        String id = d.has("id") && !d.get("id").isJsonNull() ? d.get("id").getAsString() : String.valueOf(store.nextId());
        d.addProperty("id", Long.parseLong(id));
        if (status != null) d.addProperty("status", status);
        if (!d.has("documentNumber") || d.get("documentNumber").isJsonNull()) d.addProperty("documentNumber", id);
        store.collection("documents").put(id, d);
        return d;
    }

    private static void collectIds(JsonElement e, java.util.Set<String> ids) {
        if (e.isJsonPrimitive()) ids.add(e.getAsString());
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) collectIds(x, ids);
        else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("nomenclatureId") && !o.get("nomenclatureId").isJsonNull()) ids.add(o.get("nomenclatureId").getAsString());
            if (o.has("items")) collectIds(o.get("items"), ids);
        }
    }

    private List<JsonObject> changedSince(Call c, String collection) {
        long begin = c.q("begin_date") == null ? 0 : Long.parseLong(c.q("begin_date"));
        long end = c.q("end_date") == null ? Long.MAX_VALUE : Long.parseLong(c.q("end_date"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : scoped(c, collection)) {
            long t = longOf(o, "updateDate", 0);
            if (t >= begin && t <= end) out.add(o);
        }
        return out;
    }

    /** One page of a list, by the call's offset and limit. */
    private JsonObject page(Call c, List<JsonObject> all) {
        int offset = c.q("offset") == null ? 0 : Integer.parseInt(c.q("offset"));
        int limit = c.q("limit") == null ? all.size() : Integer.parseInt(c.q("limit"));
        JsonObject page = new JsonObject();
        page.add("items", array(all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + limit))));
        page.addProperty("total", all.size());
        page.addProperty("offset", offset);
        page.addProperty("limit", limit);
        return page;
    }

    private static JsonObject head(JsonObject container) {
        return container.getAsJsonObject("onlineOrder");
    }

    /**
     * A sale receipt that names its online order pays it: the order gets the receipt's cash (less
     * the change) and card payments with the receipt's id, its calculation method and time.
     * A return receipt gives back the order's payments of its methods not yet returned: each gets a
     * child payment (mainPaymentId) of the opposite sum at the return's time, and both read completed.
     * The order is paid while its payments, less those returned, cover its total.
     */
    private void payOrder(JsonObject container, String receiptId) {
        JsonObject receipt = container.getAsJsonObject("receipt");
        String orderId = str(container, "onlineOrderId");
        JsonObject order = orderId == null ? null : store.collection("online_orders").get(orderId);
        if (order == null || !receipt.has("payments")) return;
        JsonArray payments = order.has("onlineOrderPayments") && order.get("onlineOrderPayments").isJsonArray()
                ? order.getAsJsonArray("onlineOrderPayments") : new JsonArray();
        if ("SALE_RETURN".equals(str(receipt, "type"))) {
            java.util.Set<String> returned = new java.util.HashSet<>();
            for (JsonElement p : payments) returned.add(str(p.getAsJsonObject(), "mainPaymentId"));
            for (int i = 0, n = payments.size(); i < n; i++) {
                JsonObject p = payments.get(i).getAsJsonObject(), back = p.deepCopy();
                if (str(p, "mainPaymentId") != null || returned.contains(str(p, "id"))
                        || !receipt.getAsJsonObject("payments").has("CASH".equals(str(p, "paymentMethod")) ? "CASH" : "CARD")) continue;
                back.addProperty("id", store.nextId());
                back.add("mainPaymentId", p.get("id"));
                back.addProperty("total", p.get("total").getAsBigDecimal().negate());
                back.addProperty("receiptId", Long.parseLong(receiptId));
                back.addProperty("created", longOf(container, "serverTime", 0));
                back.addProperty("paymentTime", longOf(container, "serverTime", 0));
                back.addProperty("paymentCompleted", true);
                p.addProperty("paymentCompleted", true);
                payments.add(back);
            }
        } else if ("SALE".equals(str(receipt, "type"))) {
            for (Map.Entry<String, JsonElement> p : receipt.getAsJsonObject("payments").entrySet()) {
                boolean cash = "CASH".equals(p.getKey());
                if (!cash && !"CARD".equals(p.getKey()) || p.getValue().getAsBigDecimal().signum() == 0) continue;
                JsonObject payment = new JsonObject();
                payment.addProperty("id", store.nextId());
                payment.add("orderId", head(order).get("id"));
                payment.addProperty("paymentMethod", cash ? "CASH" : receipt.has("sbp") && receipt.get("sbp").getAsBoolean() ? "SBP" : "CARD");
                payment.addProperty("total", p.getValue().getAsBigDecimal().subtract(cash && receipt.has("change")
                        ? receipt.get("change").getAsBigDecimal() : java.math.BigDecimal.ZERO));
                payment.addProperty("receiptId", Long.parseLong(receiptId));
                payment.addProperty("created", longOf(container, "serverTime", 0));
                payment.addProperty("paymentTime", longOf(container, "serverTime", 0));
                JsonArray items = receipt.getAsJsonArray("items");
                if (items != null && items.size() > 0) payment.add("calculationMethod", items.get(0).getAsJsonObject().get("calculationMethod"));
                payments.add(payment);
            }
            // The order is sold as the receipt prices its lines (a loyalty applied at the desk lowers
            // them): each position takes its line's price and discount, and the order the receipt's total.
            for (JsonElement line : receipt.has("items") ? receipt.getAsJsonArray("items") : new JsonArray()) {
                for (JsonElement item : order.has("onlineOrderItems") ? order.getAsJsonArray("onlineOrderItems") : new JsonArray()) {
                    JsonObject i = item.getAsJsonObject(), l = line.getAsJsonObject();
                    if (!l.has("orderItemUUID") || !l.get("orderItemUUID").equals(i.get("uuid"))) continue;
                    i.add("price", l.get("price"));
                    i.add("discount", l.get("discount"));
                    i.addProperty("discountedPrice", 0);
                    i.remove("total");
                }
            }
            if (receipt.has("total")) head(order).add("totalAmount", receipt.get("total"));
        } else return;
        order.add("onlineOrderPayments", payments);
        java.math.BigDecimal paid = java.math.BigDecimal.ZERO;
        for (JsonElement p : payments) {
            paid = paid.add(p.getAsJsonObject().get("total").getAsBigDecimal());
        }
        head(order).addProperty("paid", paid.compareTo(head(order).get("totalAmount").getAsBigDecimal()) >= 0);
    }

    private List<JsonObject> routeSheets(String organizationId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rs : store.find("route_sheets", null, null)) {
            JsonElement org = rs.getAsJsonObject("document").get("organizationId");
            if (org == null || org.isJsonNull() || org.getAsString().equals(organizationId)) out.add(rs);
        }
        return out;
    }

    private static String[] statuses(Call c) {
        String s = c.q("status");
        return s == null || s.isEmpty() ? new String[0] : s.split(",");
    }

    /**
     * The orders of the call's organization whose status is one of the given (any when none),
     * and, when a login is given, whose responsible person it is.
     */
    private List<JsonObject> orders(Call c, String login, String... statuses) {
        List<JsonObject> out = new ArrayList<>();
        List<String> wanted = java.util.Arrays.asList(statuses);
        for (JsonObject o : store.find("online_orders", null, null)) {
            JsonObject head = head(o);
            JsonElement org = head.get("organizationId");
            if (c.q("organization_id") != null && org != null && !org.isJsonNull()
                    && !c.q("organization_id").equals(org.getAsString())) continue;
            JsonElement st = head.get("currentStatusType");
            String s = st == null || st.isJsonNull() ? "NEW" : st.getAsString();
            if (!wanted.isEmpty() && !wanted.contains(s)) continue;
            JsonElement who = head.get("responsiblePersonLogin");
            if (login != null && (who == null || who.isJsonNull() || !login.equals(who.getAsString()))) continue;
            out.add(o);
        }
        return out;
    }

    private Reply token(Call c) {
        Map<String, String> f = FormParts.parse(c.contentType, c.raw);
        String grant = f.get("grant_type");
        if (!"cashdesk-rest-client".equals(f.get("client_id"))) return error(401, "Unknown client");
        long accountId;
        if ("refresh_token".equals(grant)) {
            String refresh = f.get("refresh_token");
            if (refresh != null && refresh.startsWith("Bearer ")) refresh = refresh.substring(7);
            Long id;
            synchronized (store) {
                id = store.refreshTokens.remove(refresh);
            }
            if (id == null) return error(401, "Invalid refresh token");
            accountId = id;
        } else if ("password".equals(grant) || "mfa".equals(grant)) {
            BackendStore.Account a = store.account(f.get("username"));
            if (a == null || !a.passwordHash.equals(f.get("password"))) return error(400, "Bad credentials");
            if ("mfa".equals(grant)) {
                // The app sends the SMS session's id as mfa_code and the code typed as device_identifier.
                String session = f.get("mfa_code");
                String code = f.get("device_identifier");
                if (session == null || code == null || !a.login.equals(store.smsPhone(session)) || !code.equals(store.smsCode(session))) {
                    return error(400, "Неверный код");
                }
            } else if (a.mfaRequired) {
                return error(401, "Second factor required");
            }
            accountId = a.id;
        } else {
            return error(400, "Unsupported grant type");
        }
        String[] t = store.issueTokens(accountId);
        JsonObject r = new JsonObject();
        r.addProperty("access_token", t[0]);
        r.addProperty("refresh_token", t[1]);
        r.addProperty("token_type", "bearer");
        r.addProperty("expires_in", BackendStore.TOKEN_LIFETIME_SECONDS);
        r.addProperty("user_id", accountId);
        return ok(r);
    }

    private Reply confirmRegistration(Call c) {
        JsonObject r = c.object();
        String session = r.has("sessionId") && !r.get("sessionId").isJsonNull() ? r.get("sessionId").getAsString() : null;
        String code = r.has("confirmationCode") && !r.get("confirmationCode").isJsonNull()
                ? r.get("confirmationCode").getAsString() : null;
        if (session == null || code == null || !code.equals(store.smsCode(session))) return error(400, "Неверный код");
        JsonObject user = r.getAsJsonObject("userInfo");
        if (user == null || !user.has("login") || !user.has("password")) return error(400, "User info is required");
        String login = user.get("login").getAsString();
        synchronized (store) {
            if (store.account(login) != null) return error(409, "Пользователь уже зарегистрирован");
            BackendStore.Account a = new BackendStore.Account(store.nextId(), login, user.get("password").getAsString());
            for (Map.Entry<String, JsonElement> e : user.entrySet()) {
                if (!e.getKey().equals("password") && !e.getKey().equals("id")) a.profile.add(e.getKey(), e.getValue());
            }
            store.accounts.put(login, a);
        }
        return ok(null);
    }

    /** Runs the stand-in by itself, with the demo account: java ... BackendServer [port]. */
    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.store().addDemoAccount();
        System.out.println("backend stand-in at " + s.baseUrl() + API.substring(1));
        Thread.currentThread().join();
    }
}
