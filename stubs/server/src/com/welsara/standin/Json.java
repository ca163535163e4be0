package com.welsara.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The value helpers of the route classes: fields of the JSON rows and bodies as text, flags, numbers and lists, JSON
 * built from key/value pairs, and the server's time format.
 */
final class Json {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Json() {
    }

    /** A field as text; null when absent, null or no single value. */
    static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() || !v.isJsonPrimitive() ? null : v.getAsString();
    }

    /** A field as text; "" when absent, null or no single value. */
    static String text(JsonObject o, String key) {
        String s = str(o, key);
        return s == null ? "" : s;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String or(String s, String otherwise) {
        return empty(s) ? otherwise : s;
    }

    /** Whether [part] is none or stands in [value]. */
    static boolean contains(String value, String part) {
        return empty(part) || (value != null && value.contains(part));
    }

    /** A flag: true, or the text "true" (any case). */
    static boolean bool(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v != null && v.isJsonPrimitive() && (v.getAsJsonPrimitive().isBoolean() ? v.getAsBoolean() : "true".equalsIgnoreCase(v.getAsString()));
    }

    /** The number written, or null when there is none or it is no number. */
    static BigDecimal number(String s) {
        try {
            return s == null || s.trim().isEmpty() ? null : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The number written, zero when there is none or it is no number. */
    static BigDecimal num(String s) {
        BigDecimal n = number(s);
        return n == null ? BigDecimal.ZERO : n;
    }

    static BigDecimal num(JsonObject o, String key) {
        return num(str(o, key));
    }

    /** The whole number written (decimals cut off), 0 when there is none. */
    static int intOf(String s) {
        BigDecimal n = number(s);
        return n == null ? 0 : n.intValue();
    }

    /** A number without trailing zeros, e.g. "12.5", "0". */
    static String plain(BigDecimal n) {
        return n.signum() == 0 ? "0" : n.stripTrailingZeros().toPlainString();
    }

    /** An amount of money: two decimals. */
    static String money(BigDecimal n) {
        return n.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The day of a time, e.g. "2024-05-01" of "2024-05-01 09:00:00" ("" for none). */
    static String day(String time) {
        return time == null ? "" : time.substring(0, Math.min(10, time.length()));
    }

    /** Whether the day of [time] lies in the days of begin..end (an empty one is open). */
    static boolean within(String time, String begin, String end) {
        String day = day(time);
        return (empty(begin) || day.compareTo(begin.substring(0, Math.min(10, begin.length()))) >= 0)
                && (empty(end) || day.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
    }

    /** The array, or an empty one when [e] is none. */
    static JsonArray array(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The texts as a JSON array. */
    static JsonArray array(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    /** The objects of an array (none when it is no array). */
    static List<JsonObject> objects(JsonElement e) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement x : array(e)) if (x.isJsonObject()) list.add(x.getAsJsonObject());
        return list;
    }

    static List<JsonObject> objects(JsonObject o, String key) {
        return objects(o == null ? null : o.get(key));
    }

    /** The values of an array as texts (nulls left out). */
    static List<String> strings(JsonElement e) {
        List<String> list = new ArrayList<>();
        for (JsonElement x : array(e)) if (!x.isJsonNull()) list.add(x.getAsString());
        return list;
    }

    static List<String> strings(JsonObject o, String key) {
        return strings(o == null ? null : o.get(key));
    }

    /** The texts of an array, trimmed, blank ones left out (the ids a request chooses). */
    static List<String> nonBlank(JsonElement e) {
        List<String> list = new ArrayList<>();
        for (JsonElement x : array(e)) if (x.isJsonPrimitive() && !x.getAsString().trim().isEmpty()) list.add(x.getAsString().trim());
        return list;
    }

    static List<String> nonBlank(JsonObject o, String key) {
        return nonBlank(o == null ? null : o.get(key));
    }

    /** A JSON object of key/value pairs (String, Number, Boolean, JsonElement or null values). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) a.add(json(v));
        return a;
    }

    private static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        throw new IllegalArgumentException("not JSON: " + v);
    }

    /** Colour and size of a SKU, e.g. "浅蓝;M" ("" for none). */
    static String skuText(JsonObject sku) {
        return sku == null ? "" : text(sku, "color") + ";" + text(sku, "size");
    }
}
