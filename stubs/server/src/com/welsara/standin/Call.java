package com.welsara.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

/**
 * One request to a route: its JSON body, the session, and what the answer carries besides data.
 */
public class Call {

    private final StandInServer server;
    private final HttpExchange exchange;
    private final JsonObject body;
    JsonObject page;
    final JsonArray cookies = new JsonArray();
    private final String text;

    Call(StandInServer server, HttpExchange exchange, String text) {
        this.server = server;
        this.exchange = exchange;
        this.text = text;
        // A form post (the photo upload) carries no JSON: its values are read from text().
        JsonElement parsed = text.isBlank() || !text.trim().startsWith("{") ? new JsonObject() : JsonParser.parseString(text);
        this.body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    /** The body as sent. */
    public String text() {
        return text;
    }

    /** The whole JSON body. */
    public JsonObject body() {
        return body;
    }

    /** The values sent: the body's "data" object, or the body itself (user-centre calls send them at the top level). */
    public JsonObject data() {
        JsonElement data = body.get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : body;
    }

    /** The whole data when the call sends one value as it (a bare id), else null. */
    public String value() {
        JsonElement data = body.get("data");
        return data != null && data.isJsonPrimitive() ? data.getAsString() : null;
    }

    /** A data value as text (null when absent). */
    public String string(String key) {
        JsonElement value = data().get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A data value as text, refused with [message] when absent or empty. */
    public String required(String key, String message) throws Refusal {
        String value = string(key);
        if (value == null || value.isEmpty()) throw new Refusal(message);
        return value;
    }

    /** A request header (null when absent). */
    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The logged-in user of the u_sso_token header; refused with the expired-session code otherwise. */
    public JsonObject user() throws Refusal {
        JsonObject user = server.sessionUser(exchange.getRequestHeaders().getFirst("u_sso_token"));
        if (user == null) throw new Refusal(StandInServer.CODE_SESSION_EXPIRED, "登录已失效，请重新登录");
        return user;
    }

    /** Requested page number and size ("page": {current, pageSize}); defaults 1 and 20. */
    public int pageCurrent() {
        JsonElement page = body.get("page");
        return page != null && page.isJsonObject() && page.getAsJsonObject().has("current") ? page.getAsJsonObject().get("current").getAsInt() : 1;
    }

    public int pageSize() {
        JsonElement page = body.get("page");
        return page != null && page.isJsonObject() && page.getAsJsonObject().has("pageSize") ? page.getAsJsonObject().get("pageSize").getAsInt() : 20;
    }

    /** The requested page of [all] as data, with the envelope's "page" filled in. */
    public JsonArray paged(JsonArray all) {
        int current = Math.max(1, pageCurrent());
        int size = Math.max(1, pageSize());
        JsonArray slice = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) slice.add(all.get(i));
        page = new JsonObject();
        page.addProperty("count", all.size());
        page.addProperty("current", current);
        page.addProperty("index", current);
        page.addProperty("pageSize", size);
        page.addProperty("pages", (all.size() + size - 1) / size);
        return slice;
    }

    /** Adds a cookie to the envelope's cookie.list, in the form the app reads it (okhttp3.Cookie fields); the value is URL-encoded. */
    public void addCookie(String name, String value) {
        JsonObject cookie = new JsonObject();
        cookie.addProperty("name", name);
        try {
            cookie.addProperty("value", URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        cookie.addProperty("expiresAt", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7));
        cookie.addProperty("domain", "127.0.0.1");
        cookie.addProperty("path", "/");
        cookie.addProperty("secure", false);
        cookie.addProperty("httpOnly", true);
        cookie.addProperty("persistent", true);
        cookie.addProperty("hostOnly", true);
        cookies.add(cookie);
    }
}
