package com.welsara.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static com.welsara.standin.Json.objects;
import static com.welsara.standin.Json.or;
import static com.welsara.standin.Json.str;
import static com.welsara.standin.Json.text;

/**
 * The server's data: the seed file's tables (factory, departments, users, goods, processes,
 * productionOrders, tickets), held in memory and changed by what the app posts.
 */
public class Store {

    private final JsonObject data;

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load(Path seed) throws IOException {
        return new Store(JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    public synchronized JsonObject factory() {
        return data.getAsJsonObject("factory");
    }

    /** A table (made empty on first use). */
    public synchronized JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The first row of the table whose field has this value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return row.getAsJsonObject();
        }
        return null;
    }

    /** The rows of a table. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(table)) list.add(e.getAsJsonObject());
        return list;
    }

    /** A user of the seeded factory ("users") or of one of the other factories ("factories"[].users), or null. */
    public synchronized JsonObject findUser(String field, String value) {
        JsonObject user = find("users", field, value);
        for (JsonElement factory : table("factories")) {
            if (user != null) break;
            for (JsonElement row : factory.getAsJsonObject().getAsJsonArray("users")) {
                JsonElement v = row.getAsJsonObject().get(field);
                if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) user = row.getAsJsonObject();
            }
        }
        return user;
    }

    /** The factory a user belongs to: the one its "coId" names, else the seeded factory. */
    public synchronized JsonObject factoryOf(JsonObject user) {
        JsonObject factory = user.has("coId") ? find("factories", "coId", user.get("coId").getAsString()) : null;
        return factory != null ? factory : factory();
    }

    /** The company of a user or of a row: its "coId", else the seeded factory's. */
    public synchronized String coId(JsonObject row) {
        return or(str(row, "coId"), text(factory(), "coId"));
    }

    /** The users of the user's factory. */
    public synchronized List<JsonObject> factoryUsers(JsonObject user) {
        JsonObject factory = factoryOf(user);
        return factory == factory() ? rows("users") : objects(factory, "users");
    }

    /** The user's roles ("roles": codes of appRoles, comma-separated; none = a plain worker). */
    public synchronized List<JsonObject> roles(JsonObject user) {
        List<JsonObject> roles = new ArrayList<>();
        for (String code : text(user, "roles").split(",")) {
            JsonObject role = find("appRoles", "code", code.trim());
            if (role != null && !roles.contains(role)) roles.add(role);
        }
        return roles;
    }

    /** Whether a user may log in: enabled unless set off. */
    static boolean enabled(JsonObject user) {
        return !user.has("enabled") || Json.bool(user, "enabled");
    }

    /** One more than the largest numeric id of the table, at least [first]. */
    public synchronized String nextId(String table, String field, long first) {
        long next = first;
        for (JsonObject row : rows(table)) {
            try {
                next = Math.max(next, Long.parseLong(str(row, field)) + 1);
            } catch (NumberFormatException ignored) {
                // ids of another kind
            }
        }
        return String.valueOf(next);
    }

    /** A SKU of the goods by its id, or null. */
    static JsonObject sku(JsonObject goods, String skuId) {
        for (JsonObject sku : objects(goods, "skus")) if (skuId != null && skuId.equals(str(sku, "skuId"))) return sku;
        return null;
    }

    /** A SKU of any goods by its id, or null. */
    public synchronized JsonObject sku(String skuId) {
        for (JsonObject goods : rows("goods")) {
            JsonObject sku = sku(goods, skuId);
            if (sku != null) return sku;
        }
        return null;
    }

    /** The name of a supplier ("" for none). */
    public synchronized String supplierName(String supplierId) {
        JsonObject s = Json.empty(supplierId) ? null : find("suppliers", "supplierId", supplierId);
        return s == null ? "" : text(s, "name");
    }

    /** The name of a suite type ("" for none). */
    public synchronized String suiteName(String suiteTypeId) {
        JsonObject suite = Json.empty(suiteTypeId) ? null : find("suiteTypes", "fsId", suiteTypeId);
        return suite == null ? "" : text(suite, "name");
    }

    /** The name of a warehouse ("" for none). */
    public synchronized String warehouseName(String wmsCoId) {
        JsonObject w = Json.empty(wmsCoId) ? null : find("warehouses", "wmsCoId", wmsCoId);
        return w == null ? "" : text(w, "wmsCoName");
    }
}
