// Stand-in for the cloud backend's data (accounts, tokens, organizations, trade objects, workplaces,
// goods, receipts, shifts, online orders): everything the real server keeps, held in memory.
package com.melrinia.cashdesk.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class BackendStore {

    /** Access tokens live this many seconds. */
    public static final long TOKEN_LIFETIME_SECONDS = 3600;

    public static final class Account {
        public final long id;
        public final String login;
        String passwordHash;
        public final JsonObject profile = new JsonObject();
        public boolean mfaRequired;

        Account(long id, String login, String passwordHash) {
            this.id = id;
            this.login = login;
            this.passwordHash = passwordHash;
            profile.addProperty("id", id);
            profile.addProperty("login", login);
        }
    }

    private final AtomicLong ids = new AtomicLong(1000);
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Long> accessTokens = new HashMap<>();
    final Map<String, Long> accessExpiry = new HashMap<>();
    final Map<String, Long> refreshTokens = new HashMap<>();
    /** sms session id -> {phone, code} */
    final Map<String, String[]> smsSessions = new HashMap<>();
    /** The password-reset sessions whose code was confirmed, each good for one password change. */
    final Set<String> confirmedSmsSessions = new HashSet<>();
    /** organization id -> ids of the accounts that are its members */
    final Map<String, List<Long>> members = new HashMap<>();
    /** collection name -> id -> object */
    final Map<String, Map<String, JsonObject>> collections = new HashMap<>();
    /** entity id -> property name -> value */
    final Map<String, Map<String, String>> properties = new HashMap<>();
    /** reference data (units, vats) served by refs/sync */
    public final JsonObject references = new JsonObject();

    public BackendStore() {
        references.add("units", new com.google.gson.JsonArray());
        references.add("vats", new com.google.gson.JsonArray());
    }

    public synchronized long nextId() {
        return ids.incrementAndGet();
    }

    /** The digest the app sends instead of the plain password (SHA-256, Base64 without wrapping). */
    public static String hashPassword(String plain) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return Base64.getEncoder().encodeToString(md.digest(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates an account; the password is the plain text the user types. */
    public synchronized Account addAccount(String login, String password, String firstName, String lastName) {
        Account a = new Account(nextId(), login, hashPassword(password));
        a.profile.addProperty("firstName", firstName);
        a.profile.addProperty("lastName", lastName);
        accounts.put(login, a);
        return a;
    }

    /**
     * The demo account the login screen's demo button signs in with (phone 70000000000, password
     * DEMO_PASSWORD), with one organization and one trade object, as the real backend keeps it.
     */
    public synchronized Account addDemoAccount() {
        Account demo = addAccount("70000000000", "DEMO_PASSWORD", "Демо", "Кассир");
        JsonObject organization = new JsonObject();
        organization.addProperty("name", "Демо-организация");
        organization.addProperty("inn", "7700000000");
        String organizationId = addOrganization(demo, organization);
        JsonObject tradeObject = new JsonObject();
        tradeObject.addProperty("name", "Демо-магазин");
        tradeObject.addProperty("taxSystemMask", 1);
        addTradeObject(organizationId, tradeObject);
        return demo;
    }

    public synchronized Account account(String login) {
        return accounts.get(login);
    }

    synchronized Account accountById(long id) {
        for (Account a : accounts.values()) if (a.id == id) return a;
        return null;
    }

    /** Creates an organization owned by the account; returns its id. */
    public synchronized String addOrganization(Account owner, JsonObject organization) {
        String id = organization.has("id") && !organization.get("id").isJsonNull()
                ? organization.get("id").getAsString() : UUID.randomUUID().toString();
        organization.addProperty("id", id);
        if (!organization.has("blocked")) organization.addProperty("blocked", false);
        collection("organizations").put(id, organization);
        members.computeIfAbsent(id, k -> new ArrayList<>()).add(owner.id);
        return id;
    }

    /** Creates a trade object of an organization; returns its id. */
    public synchronized String addTradeObject(String organizationId, JsonObject tradeObject) {
        String id = tradeObject.has("id") && !tradeObject.get("id").isJsonNull()
                ? tradeObject.get("id").getAsString() : UUID.randomUUID().toString();
        tradeObject.addProperty("id", id);
        tradeObject.addProperty("organizationId", organizationId);
        collection("trade_objects").put(id, tradeObject);
        return id;
    }

    public synchronized Map<String, JsonObject> collection(String name) {
        return collections.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Stores an object in a collection under a new numeric id (or its own id) and returns the id. */
    public synchronized String put(String collection, JsonObject object) {
        String id;
        if (object.has("id") && !object.get("id").isJsonNull() && !object.get("id").getAsString().isEmpty()) {
            id = object.get("id").getAsString();
        } else {
            long n = nextId();
            id = String.valueOf(n);
            object.addProperty("id", n);
        }
        collection(collection).put(id, object);
        return id;
    }

    /** Stores an online order container under its order's id and returns the id. */
    public synchronized String putOrder(JsonObject container) {
        String id = container.getAsJsonObject("onlineOrder").get("id").getAsString();
        collection("online_orders").put(id, container);
        return id;
    }

    /** Stores a route sheet container ({document, items}) under its document's id and returns the id. */
    public synchronized String putRouteSheet(JsonObject container) {
        String id = container.getAsJsonObject("document").get("id").getAsString();
        collection("route_sheets").put(id, container);
        return id;
    }

    /** Objects of a collection whose field equals the value (all objects when field is null). */
    public synchronized List<JsonObject> find(String collection, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : collection(collection).values()) {
            if (field == null || value == null) {
                out.add(o);
                continue;
            }
            JsonElement e = o.get(field);
            if (e != null && !e.isJsonNull() && e.isJsonPrimitive() && value.equals(e.getAsString())) out.add(o);
        }
        return out;
    }

    synchronized boolean isMember(long accountId, String organizationId) {
        List<Long> m = members.get(organizationId);
        return m != null && m.contains(accountId);
    }

    synchronized List<JsonObject> organizationsOf(long accountId) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : collection("organizations").entrySet()) {
            if (isMember(accountId, e.getKey())) out.add(e.getValue());
        }
        return out;
    }

    public synchronized String[] issueTokens(long accountId) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, accountId);
        accessExpiry.put(access, System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000);
        refreshTokens.put(refresh, accountId);
        return new String[]{access, refresh};
    }

    /** The account an access token belongs to, or null when it is unknown or expired. */
    synchronized Long accountOfToken(String accessToken) {
        Long id = accessTokens.get(accessToken);
        if (id == null) return null;
        if (accessExpiry.get(accessToken) < System.currentTimeMillis()) {
            accessTokens.remove(accessToken);
            return null;
        }
        return id;
    }

    synchronized String openSmsSession(String phone) {
        String session = UUID.randomUUID().toString();
        String code = String.format("%04d", (int) (Math.random() * 10000));
        smsSessions.put(session, new String[]{phone, code});
        return session;
    }

    /** The code "sent" by SMS in a session, for tests that play the user reading the phone. */
    public synchronized String smsCode(String sessionId) {
        String[] s = smsSessions.get(sessionId);
        return s == null ? null : s[1];
    }

    /** The phone an SMS session's code was "sent" to. */
    synchronized String smsPhone(String sessionId) {
        String[] s = smsSessions.get(sessionId);
        return s == null ? null : s[0];
    }

    /** composite key + "/" + screen type -> {content type, content} of the buyer screen's media */
    final Map<String, Object[]> buyerScreens = new HashMap<>();

    /** Keeps the media a buyer screen of this type shows (web server mode). */
    public synchronized void putBuyerScreen(String compositeKey, String type, String contentType, byte[] content) {
        buyerScreens.put(compositeKey + "/" + type, new Object[]{contentType, content});
    }

    synchronized Object[] buyerScreen(String compositeKey, String type) {
        return buyerScreens.get(compositeKey + "/" + type);
    }

    /** picture id -> {content type, content} of the pictures the app loads (promotions, goods) */
    final Map<String, Object[]> pictures = new HashMap<>();

    /** Keeps a picture's content under its id. */
    public synchronized void putPicture(String id, String contentType, byte[] content) {
        pictures.put(id, new Object[]{contentType, content});
    }

    synchronized Object[] picture(String id) {
        return pictures.get(id);
    }

    /** The code last "sent" by SMS to a phone. */
    public synchronized String lastSmsCode(String phone) {
        String code = null;
        for (String[] s : smsSessions.values()) if (s[0].equals(phone)) code = s[1];
        return code;
    }

    synchronized Map<String, String> propertiesOf(String entityId) {
        return properties.computeIfAbsent(entityId, k -> new LinkedHashMap<>());
    }

    public synchronized void setProperty(String entityId, String name, String value) {
        propertiesOf(entityId).put(name, value);
    }
}
