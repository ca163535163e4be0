package com.welsara.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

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
}
