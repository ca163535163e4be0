/*
 * The package is a zip with one plain-text manifest entry and nothing else, unlike a real Android
 * package, which must hold a binary AndroidManifest.xml and compiled code, so Android's installer
 * will not take it; the appSize and appMd5 that checkUpdate reports describe this small zip.
 */
package com.welsara.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.welsara.standin.Json.TIME;
import static com.welsara.standin.Json.bool;
import static com.welsara.standin.Json.money;
import static com.welsara.standin.Json.num;
import static com.welsara.standin.Json.text;

/**
 * The main page: the workbench: the home model (HomeResponseModel) of the logged-in user, built from the
 * user's factory (its menu set "cooperative" or "legacy" from "appMenus", its settings), the user's roles ("appRoles":
 * role names, admin, the erpFactoryPower powers and the power flags) and the quick-access menus the user saved
 * ("userAppMenus"); my output and pay from the "reports" table; the agreement pages ("agreements"); the
 * vendor's update check and the packages of "appReleases".
 */
final class MainRoutes {

    private MainRoutes() {
    }

    static void register(StandInServer server) {
        server.route("webapi/jht/api/productmanage/getappmenus", call -> home(server.store(), call.user()));
        server.route("webapi/jht/factory/productmanage/saveuserappmenu", call -> {
            JsonObject user = call.user();
            JsonObject set = menuSet(server.store(), user);
            if (!set.has("groups")) throw new Refusal("当前工厂不支持设置常用菜单");
            JsonArray keys = new JsonArray();
            JsonElement groups = call.data().get("groupMenus");
            if (groups == null || !groups.isJsonArray()) throw new Refusal("请选择常用菜单");
            for (JsonElement group : groups.getAsJsonArray()) {
                JsonObject g = group.getAsJsonObject();
                if (!bool(g, "quickAccess") || !g.has("items") || g.get("items").isJsonNull()) continue;
                for (JsonElement item : g.getAsJsonArray("items")) {
                    String key = item.getAsJsonObject().get("key").getAsString();
                    if (menu(set, key) == null) throw new Refusal("菜单不存在：" + key);
                    if (!keys.contains(item.getAsJsonObject().get("key"))) keys.add(key);
                }
            }
            JsonObject row = server.store().find("userAppMenus", "uId", user.get("uId").getAsString());
            if (row == null) {
                row = new JsonObject();
                row.addProperty("uId", user.get("uId").getAsString());
                server.store().table("userAppMenus").add(row);
            }
            row.add("quickAccess", keys);
            return null;
        });
        // my output and pay: the worker's counted reports whose day lies in beginDate..endDate
        server.route("webapi/jht/factory/productmanage/getselfreportstatistics", call -> {
            JsonObject user = call.user();
            String workerId = call.string("workerId") == null || call.string("workerId").isEmpty() ? user.get("uId").getAsString() : call.string("workerId");
            LocalDate begin = LocalDate.parse(call.required("beginDate", "请选择开始日期"));
            LocalDate end = LocalDate.parse(call.required("endDate", "请选择结束日期"));
            String status = call.string("status");
            String coId = server.store().coId(user);
            BigDecimal salary = BigDecimal.ZERO, qty = BigDecimal.ZERO, loss = BigDecimal.ZERO;
            Set<String> styles = new HashSet<>(), bundles = new HashSet<>();
            for (JsonElement e : server.store().table("reports")) {
                JsonObject r = e.getAsJsonObject();
                if (!server.store().coId(r).equals(coId) || !workerId.equals(text(r, "workerId"))) continue;
                if (status != null && !status.isEmpty() && !text(r, "status").isEmpty() && !status.equals(text(r, "status"))) continue;
                LocalDate day = day(r);
                if (day == null || day.isBefore(begin) || day.isAfter(end)) continue;
                qty = qty.add(num(r, "qty"));
                loss = loss.add(num(r, "lossQty"));
                salary = salary.add(ReportRoutes.amount(r));
                if (!text(r, "iId").isEmpty()) styles.add(text(r, "iId"));
                if (!text(r, "pcbId").isEmpty()) bundles.add(text(r, "pcbId"));
            }
            JsonObject model = new JsonObject();
            model.addProperty("totalSalary", money(salary));
            model.addProperty("totalQty", qty.toPlainString());
            model.addProperty("totalBundle", String.valueOf(bundles.size()));
            model.addProperty("totalIIdQty", String.valueOf(styles.size()));
            model.addProperty("totalGoodQty", qty.subtract(loss).toPlainString());
            model.addProperty("totalLossQty", loss.toPlainString());
            return model;
        });
        // the agreement pages, as web pages
        for (JsonElement e : server.store().table("agreements")) {
            JsonObject page = e.getAsJsonObject();
            server.route(page.get("path").getAsString(), call -> new StandInServer.Raw("text/html; charset=utf-8",
                    ("<html><head><meta charset=\"utf-8\"><title>" + page.get("title").getAsString() + "</title></head><body><h1>"
                            + page.get("title").getAsString() + "</h1><p>" + page.get("body").getAsString() + "</p></body></html>")
                            .getBytes(StandardCharsets.UTF_8)));
        }
        // the vendor's update check: the newest release of the app, new when it is newer than the asking app
        // (its APP_VERSION_CODE header) and than the last update time; its package is served for download
        server.route("crm/app/checkUpdate", call -> {
            String appId = call.required("appId", "appId 为空");
            long lastUpdateTime = call.string("lastUpdateTime") == null ? 0 : Long.parseLong(call.string("lastUpdateTime"));
            long asking = call.header("APP_VERSION_CODE") == null ? 0 : Long.parseLong(call.header("APP_VERSION_CODE"));
            JsonObject newest = null;
            for (JsonElement e : server.store().table("appReleases")) {
                JsonObject release = e.getAsJsonObject();
                if (release.get("appId").getAsString().equals(appId)
                        && (newest == null || release.get("versionCode").getAsLong() > newest.get("versionCode").getAsLong())) newest = release;
            }
            JsonObject model = new JsonObject();
            long created = newest == null ? 0 : LocalDateTime.parse(newest.get("created").getAsString(), TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            model.addProperty("hasNewVersion", newest != null && newest.get("versionCode").getAsLong() > asking && created > lastUpdateTime);
            if (newest != null) {
                byte[] apk = apk(newest);
                JsonObject version = new JsonObject();
                for (String field : new String[]{"appName", "appId", "versionName", "updateContent"}) version.add(field, newest.get(field));
                for (String field : new String[]{"versionCode", "appType", "updateType"}) version.add(field, newest.get(field));
                version.addProperty("url", server.baseUrl() + newest.get("file").getAsString());
                version.addProperty("appSize", String.format("%.2fKB", apk.length / 1024.0));
                version.addProperty("appMd5", md5(apk));
                version.addProperty("createDateFormat", newest.get("created").getAsString());
                model.add("newVersion", version);
            }
            return model;
        });
        for (JsonElement e : server.store().table("appReleases")) {
            JsonObject release = e.getAsJsonObject();
            server.route(release.get("file").getAsString(), call -> new StandInServer.Raw("application/vnd.android.package-archive", apk(release)));
        }
    }

    /** The package of a release: a zip holding a manifest entry that names the app and its version. */
    private static byte[] apk(JsonObject release) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nPackage: " + release.get("appId").getAsString() + "\nVersion-Name: "
                    + release.get("versionName").getAsString() + "\nVersion-Code: " + release.get("versionCode").getAsString() + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static String md5(byte[] bytes) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** A report's day: its "created" time (seeded rows get theirs at start, see RecordsRoutes). */
    private static LocalDate day(JsonObject report) {
        return text(report, "created").isEmpty() ? null : LocalDate.parse(text(report, "created").substring(0, 10));
    }

    /** The home model of [user]. */
    private static JsonObject home(Store store, JsonObject user) {
        JsonObject factory = store.factoryOf(user);
        JsonObject set = menuSet(store, user);
        boolean cooperative = set.has("groups");
        JsonObject model = new JsonObject();
        // factory settings first (flags and modes of the whole factory), then what the user's roles give
        if (factory.has("settings")) factory.getAsJsonObject("settings").entrySet().forEach(e -> model.add(e.getKey(), e.getValue()));
        model.addProperty("department", factory.get("coName").getAsString());
        model.addProperty("isCoopertiveFactory", cooperative);

        List<JsonObject> roles = store.roles(user);
        JsonArray roleNames = new JsonArray();
        List<String> powers = new ArrayList<>();
        List<String> flags = new ArrayList<>();
        boolean admin = false;
        for (JsonObject role : roles) {
            roleNames.add(role.get("name"));
            admin |= role.get("isAdmin").getAsBoolean();
            role.getAsJsonArray("powers").forEach(p -> powers.add(p.getAsString()));
            role.getAsJsonArray("flags").forEach(f -> flags.add(f.getAsString()));
        }
        model.addProperty("isAdmin", admin);
        model.add("roles", roleNames);
        for (String flag : new String[]{"hasReviewPower", "hasLookCardListPower", "hasBusinessAdvisorPower", "hasWorkPriceReviewPower",
                "hasPoCancelPower", "hasPoAcceptRejectPower", "hasPoReceiveViewPower", "hasPoOuterViewPower", "hasProcessEditPower",
                "hasRecordNodePricePower"}) {
            model.addProperty(flag, flags.contains(flag));
        }
        // every power of the factory, each with whether this user has it
        JsonArray erpFactoryPower = new JsonArray();
        List<String> all = new ArrayList<>();
        for (JsonElement role : store.table("appRoles")) {
            for (JsonElement p : role.getAsJsonObject().getAsJsonArray("powers")) if (!all.contains(p.getAsString())) all.add(p.getAsString());
        }
        for (int i = 0; i < all.size(); i++) {
            JsonObject power = new JsonObject();
            power.addProperty("menuId", String.valueOf(i + 1));
            power.addProperty("name", all.get(i));
            power.addProperty("has", powers.contains(all.get(i)));
            power.addProperty("isUse", true);
            erpFactoryPower.add(power);
        }
        model.add("erpFactoryPower", erpFactoryPower);

        JsonArray dates = new JsonArray();
        JsonObject date = new JsonObject();
        LocalDateTime now = LocalDateTime.now();
        int hour = now.getHour();
        date.addProperty("title", (hour < 12 ? "上午好，" : hour < 18 ? "下午好，" : "晚上好，") + user.get("name").getAsString());
        date.addProperty("beginDate", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        date.addProperty("endDate", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        dates.add(date);
        model.add("dates", dates);

        if (cooperative) {
            JsonArray groups = new JsonArray();
            JsonObject quick = group("quickAccess", "常用", true);
            JsonObject saved = store.find("userAppMenus", "uId", user.get("uId").getAsString());
            for (JsonElement key : saved != null ? saved.getAsJsonArray("quickAccess") : set.getAsJsonArray("quickAccess")) {
                JsonObject menu = menu(set, key.getAsString());
                if (menu != null) quick.getAsJsonArray("items").add(item(menu, quick.getAsJsonArray("items").size()));
            }
            groups.add(quick);
            for (JsonElement g : set.getAsJsonArray("groups")) {
                JsonObject source = g.getAsJsonObject();
                JsonObject target = group(source.get("category").getAsString(), source.get("categoryName").getAsString(), false);
                for (JsonElement m : source.getAsJsonArray("items")) {
                    target.getAsJsonArray("items").add(item(m.getAsJsonObject(), target.getAsJsonArray("items").size()));
                }
                groups.add(target);
            }
            model.add("groupMenus", groups);
        } else {
            JsonArray items = new JsonArray();
            for (JsonElement m : set.getAsJsonArray("items")) {
                JsonObject item = item(m.getAsJsonObject(), items.size());
                item.remove("category");
                item.remove("categoryName");
                items.add(item);
            }
            model.add("menuItems", items);
        }
        return model;
    }

    /** The menu set of the user's factory. */
    private static JsonObject menuSet(Store store, JsonObject user) {
        JsonObject factory = store.factoryOf(user);
        String name = factory.has("menuSet") ? factory.get("menuSet").getAsString() : "cooperative";
        return store.find("appMenus", "set", name);
    }

    /** The menu of the set with this key, or null. */
    private static JsonObject menu(JsonObject set, String key) {
        JsonArray all = new JsonArray();
        if (set.has("groups")) set.getAsJsonArray("groups").forEach(g -> all.addAll(g.getAsJsonObject().getAsJsonArray("items")));
        else all.addAll(set.getAsJsonArray("items"));
        for (JsonElement m : all) if (m.getAsJsonObject().get("key").getAsString().equals(key)) return m.getAsJsonObject();
        return null;
    }

    private static JsonObject group(String category, String categoryName, boolean quickAccess) {
        JsonObject group = new JsonObject();
        group.addProperty("key", category);
        group.addProperty("showName", categoryName);
        group.addProperty("icon", "");
        group.addProperty("sort", 0);
        group.addProperty("category", category);
        group.addProperty("categoryName", categoryName);
        group.add("items", new JsonArray());
        group.addProperty("quickAccess", quickAccess);
        return group;
    }

    private static JsonObject item(JsonObject menu, int sort) {
        JsonObject item = new JsonObject();
        item.addProperty("key", menu.get("key").getAsString());
        item.addProperty("showName", menu.get("showName").getAsString());
        item.addProperty("icon", menu.has("icon") ? menu.get("icon").getAsString() : "");
        item.addProperty("sort", sort);
        item.addProperty("category", "");
        item.addProperty("categoryName", "");
        return item;
    }
}
