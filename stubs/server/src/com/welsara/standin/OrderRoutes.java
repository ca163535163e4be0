package com.welsara.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static com.welsara.standin.Json.*;

/**
 * Production cards of the legacy factory (card list, cut-bed quantities, production progress, a card's
 * processes and prices), production orders of the cooperative factory (list and its filters, detail, status
 * and node updates, edit and approval) and the pickers these screens open (customers, suppliers,
 * warehouses, departments with users, users and user groups, labels, categories, brands, themes, factory process
 * flows with their nodes, action-role settings, photo upload).
 * <p>
 * Tables: productionOrders (one row per card/order; "coId" names the factory, none = the seeded one; "items" its SKU
 * lines, "nodes" the state of its flow's nodes, "cutbeds" the legacy cut-bed counts, "logs"), factoryProcesses (flows
 * with nodes and node items), nodeRecords (node quantities recorded per order: pcId, fpniId, created, items
 * [{pciId, skuId, qty}]), roleSettings, customers, suppliers, warehouses, productLabels, categories, themes,
 * userGroups, suiteTypes, moOrders (outsourced work of a card), reports (work reports, for the progress), ossFiles.
 */
final class OrderRoutes {

    private static final String ACTION_ROLE = "jht.factory.productioncard.actionrole";
    /** Secret the upload policy is signed with (the stand-in's own OSS). */
    private static final byte[] OSS_SECRET = "standin-oss-secret".getBytes(StandardCharsets.UTF_8);
    private static final String OSS_ACCESS_ID = "standin-oss";

    private OrderRoutes() {
    }

    static void register(StandInServer s) {
        Store st = s.store();

        // ---- settings and roles ----
        s.route("webapi/jht/api/setting/getenable", call -> {
            JsonObject user = call.user();
            String key = call.string("key");
            JsonArray setting = new JsonArray();
            for (JsonObject row : st.rows("roleSettings")) {
                if (!text(row, "key").equals(key)) continue;
                JsonObject m = new JsonObject();
                m.addProperty("name", text(row, "name"));
                m.addProperty("enable", hasRole(user, row));
                setting.add(m);
            }
            JsonObject out = new JsonObject();
            out.addProperty("key", key);
            out.add("setting", setting);
            return out;
        });
        s.route("webapi/jht/api/productmanage/checkloginuserrole", call -> {
            JsonObject user = call.user();
            String key = call.string("key");
            return st.rows("roleSettings").stream().anyMatch(r -> text(r, "key").equals(key) && hasRole(user, r));
        });

        // ---- factory process flows ----
        s.route("webapi/jht/api/factoryprocess/getfactoryprocesslist", call -> {
            call.user();
            boolean onlyEnabled = bool(call.data(), "enabled");
            JsonArray out = new JsonArray();
            for (JsonObject fp : st.rows("factoryProcesses")) {
                if (onlyEnabled && !bool(fp, "enabled")) continue;
                JsonObject m = new JsonObject();
                for (String k : new String[]{"fpId", "fpName", "created"}) m.addProperty(k, text(fp, k));
                m.addProperty("coId", st.coId(call.user()));
                m.addProperty("enabled", bool(fp, "enabled"));
                m.addProperty("isDefault", bool(fp, "isDefault"));
                out.add(m);
            }
            return out;
        });
        s.route("webapi/jht/api/factoryprocess/getfactoryprocessnodelist", call -> {
            call.user();
            JsonArray out = new JsonArray();
            for (JsonObject fp : st.rows("factoryProcesses")) {
                for (JsonObject node : objects(fp, "nodes")) {
                    JsonObject m = new JsonObject();
                    m.addProperty("fpId", text(fp, "fpId"));
                    m.addProperty("nodeType", text(node, "nodeType"));
                    m.addProperty("fpnId", text(node, "fpnId"));
                    m.addProperty("fpnName", text(node, "fpnName"));
                    out.add(m);
                }
            }
            return out;
        });
        s.route("webapi/jht/api/factoryprocess/getfactoryprocessnodeitemlist", call -> {
            call.user();
            JsonArray out = new JsonArray();
            for (JsonObject fp : st.rows("factoryProcesses")) {
                for (JsonObject node : objects(fp, "nodes")) {
                    for (JsonObject item : objects(node, "items")) {
                        JsonObject m = new JsonObject();
                        m.addProperty("fpniId", text(item, "fpniId"));
                        m.addProperty("fpniName", text(item, "fpniName"));
                        m.addProperty("fpnId", text(node, "fpnId"));
                        m.addProperty("fpnName", text(node, "fpnName"));
                        m.addProperty("fpId", text(fp, "fpId"));
                        m.addProperty("type", "InputNode".equals(text(node, "nodeType")) ? "Input" : "Status");
                        out.add(m);
                    }
                }
            }
            return out;
        });
        s.route("webapi/jht/api/factoryprocess/getfactoryprocessnodeassignusers", call -> {
            JsonObject user = call.user();
            JsonArray out = new JsonArray();
            for (JsonObject fp : st.rows("factoryProcesses")) {
                for (JsonObject node : objects(fp, "nodes")) {
                    for (String uId : strings(node, "users")) {
                        JsonObject m = new JsonObject();
                        m.addProperty("fpId", text(fp, "fpId"));
                        m.addProperty("fpName", text(fp, "fpName"));
                        m.addProperty("fpnId", text(node, "fpnId"));
                        m.addProperty("fpnName", text(node, "fpnName"));
                        m.addProperty("userId", uId);
                        m.addProperty("userName", userName(st, uId));
                        out.add(m);
                    }
                }
            }
            return out;
        });

        // ---- production orders (3.0) ----
        s.route("webapi/jht/api/productmanage/getproductordersformobile", call -> {
            JsonObject user = call.user();
            JsonObject q = call.data();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : orders(st, user)) if (matches(st, order, q)) found.add(order);
            Comparator<JsonObject> byCreated = Comparator.comparing(o -> text(o, "created"));
            found.sort(q.has("des") && !bool(q, "des") ? byCreated : byCreated.reversed());
            JsonArray all = new JsonArray();
            for (JsonObject order : found) all.add(listModel(st, order));
            return call.paged(all);
        });
        s.route("webapi/jht/api/factoryreport/getcardqtyanalysis", call -> {
            JsonObject user = call.user();
            String fpId = call.string("fpId");
            Map<String, Integer> count = new LinkedHashMap<>();
            for (JsonObject order : orders(st, user)) {
                if (fpId != null && !fpId.isEmpty() && !fpId.equals(text(order, "fpId"))) continue;
                count.merge(text(order, "status"), 1, Integer::sum);
            }
            JsonObject out = new JsonObject();
            out.addProperty("producingQty", String.valueOf(count.getOrDefault("生产中", 0)));
            out.addProperty("finishedQty", String.valueOf(count.getOrDefault("生产完成", 0)));
            out.addProperty("waitApprovedQty", String.valueOf(count.getOrDefault("待审核", 0)));
            out.addProperty("notApprovedQty", String.valueOf(count.getOrDefault("审核未通过", 0)));
            return out;
        });
        s.route("webapi/jht/api/productmanage/getproductorderdetail", call -> {
            JsonObject user = call.user();
            return detailModel(st, user, order(st, user, call.string("pcId")));
        });
        s.route("webapi/jht/api/productmanage/getcarddetailforrecordnode", call -> {
            JsonObject user = call.user();
            return EntryRoutes.withRecord(st, recordNodeModel(st, user, order(st, user, call.string("pcId"))), call.string("ppiId"));
        });
        s.route("webapi/jht/factory/productmanage/updateproductorderstatusnodes", call -> {
            JsonObject user = call.user();
            JsonObject q = call.data();
            JsonObject order = order(st, user, text(q, "pcId"));
            String before = text(order, "status");
            String state = q.has("cardState") && !q.get("cardState").isJsonNull() ? text(q, "cardState") : before;
            if (!state.equals(before)) {
                if (!enabled(st, user, "生产状态更新权限")) throw new Refusal("您无生产单状态更新权限");
                checkTransition(order, state);
            }
            String cut = q.has("cutbedStatus") && !q.get("cutbedStatus").isJsonNull() ? text(q, "cutbedStatus") : text(order, "cutbedStatus");
            if (!cut.equals(text(order, "cutbedStatus"))) {
                if (!enabled(st, user, "裁剪状态更新权限")) throw new Refusal("您无裁剪状态更新权限");
                if (!cutStates(order).contains(cut)) throw new Refusal("当前生产单不能更新裁剪状态为" + cut);
                log(order, user, "裁剪状态", cut, text(order, "cutbedStatus") + " → " + cut);
                order.addProperty("cutbedStatus", cut);
            }
            applyNodes(st, order, objects(q, "statusNodeItems"));
            for (JsonObject item : objects(q, "items")) {
                JsonObject line = line(order, text(item, "pciId"));
                if (item.has("isFinishCut") && !item.get("isFinishCut").isJsonNull()) line.addProperty("finishCut", bool(item, "isFinishCut"));
            }
            changeState(order, user, state, q);
            return JsonNull.INSTANCE;
        });
        s.route("webapi/jht/api/productmanage/updateproductorderdetail", call -> {
            JsonObject user = call.user();
            JsonObject q = call.data();
            JsonObject order = order(st, user, text(q, "pcId"));
            String before = text(order, "status");
            if ("待审核".equals(before) ? !enabled(st, user, "审核") : !enabled(st, user, "编辑")) {
                throw new Refusal("待审核".equals(before) ? "您无审核权限" : "您无编辑权限");
            }
            String state = q.has("cardState") && !text(q, "cardState").isEmpty() ? text(q, "cardState") : before;
            if (!state.equals(before)) checkTransition(order, state);
            String cusId = text(q, "cusId");
            if (!cusId.isEmpty() && st.find("customers", "cusId", cusId) == null) throw new Refusal("客户不存在");
            String supplierId = text(q, "supplierId");
            if (!supplierId.isEmpty() && st.find("suppliers", "supplierId", supplierId) == null) throw new Refusal("生产供应商不存在");
            String businessUser = text(q, "businessUser");
            if (!businessUser.isEmpty() && st.findUser("uId", businessUser) == null) throw new Refusal("业务员不存在");
            String inWms = text(q, "inWmsCoId");
            if (!inWms.isEmpty() && st.find("warehouses", "wmsCoId", inWms) == null) throw new Refusal("收货仓不存在");
            Map<String, BigDecimal> qty = new LinkedHashMap<>();
            for (JsonObject item : objects(q, "items")) {
                line(order, text(item, "pciId"));
                BigDecimal n = number(text(item, "qty"));
                if (n == null || n.signum() < 0) throw new Refusal("款" + text(item, "skuId") + "的数量不正确");
                qty.put(text(item, "pciId"), n);
            }
            for (String k : new String[]{"cusId", "supplierId", "businessUser", "contractNo", "name", "remark", "inWmsCoId",
                    "beforeDeliveryDate", "planProduceDate"}) {
                if (q.has(k) && !q.get(k).isJsonNull()) order.addProperty(k, text(q, k));
            }
            for (String k : new String[]{"remarkPics", "cooperateUserIds", "cooperateGroupIds"}) {
                if (q.has(k) && q.get(k).isJsonArray()) order.add(k, q.getAsJsonArray(k).deepCopy());
            }
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject line : objects(order, "items")) {
                BigDecimal n = qty.get(text(line, "pciId"));
                if (n != null) line.addProperty("qty", n);
                total = total.add(num(text(line, "qty")));
            }
            order.addProperty("qty", total);
            applyNodes(st, order, objects(q, "statusNodeItems"));
            log(order, user, "生产单", "编辑", "");
            changeState(order, user, state, q);
            return JsonNull.INSTANCE;
        });

        // ---- pickers ----
        s.route("webapi/jht/api/customer/getsimplecustomerlist", call -> {
            call.user();
            String key = call.string("cusName");
            JsonArray out = new JsonArray();
            List<JsonObject> customers = st.rows("customers");
            customers.sort(Comparator.comparing(c -> text(c, "mnemonic")));
            for (JsonObject c : customers) {
                if (!bool(c, "enabled")) continue;
                if (key != null && !key.isEmpty() && !containsAny(key, text(c, "cusName"), text(c, "alias"), text(c, "mnemonic"))) continue;
                JsonObject m = new JsonObject();
                for (String k : new String[]{"cusId", "cusName", "alias", "mnemonic", "mobile"}) m.addProperty(k, text(c, k));
                // the index letter: first letter of the mnemonic (the list is sorted by it)
                m.addProperty("flag", text(c, "mnemonic").isEmpty() ? "#" : text(c, "mnemonic").substring(0, 1).toUpperCase(Locale.ROOT));
                m.addProperty("enabled", "true");
                out.add(m);
            }
            return call.paged(out);
        });
        s.route("webapi/jht/api/supplier/loadsupplierlist", call -> {
            call.user();
            boolean onlyEnabled = bool(call.data(), "enabled");
            JsonArray out = new JsonArray();
            for (JsonObject sup : st.rows("suppliers")) {
                if (onlyEnabled && !bool(sup, "enabled")) continue;
                out.add(sup.deepCopy());
            }
            return out;
        });
        s.route("webapi/jht/api/warehouse/getuserwarehouses", call -> {
            JsonObject user = call.user();
            boolean bound = bool(call.data(), "filterUserBind");
            JsonArray out = new JsonArray();
            for (JsonObject w : st.rows("warehouses")) {
                if (bound && w.has("uIds") && !strings(w, "uIds").contains(text(user, "uId"))) continue;
                JsonObject m = new JsonObject();
                for (String k : new String[]{"wmsCoId", "wmsCoName", "warehouseId"}) m.addProperty(k, text(w, k));
                m.addProperty("showName", text(w, "wmsCoName"));
                out.add(m);
            }
            return out;
        });
        s.route("webapi/jht/api/productmanage/getdeptlistwithusers", call -> {
            JsonObject user = call.user();
            boolean onlyEnabled = bool(call.data(), "enabled");
            // Filtered by the caller's role: one who is no administrator sees only himself.
            boolean onlySelf = bool(call.data(), "filterByUserRole") && !roles(user).contains("11");
            JsonArray out = new JsonArray();
            for (JsonObject dept : st.rows("departments")) {
                JsonArray users = new JsonArray();
                for (JsonObject u : st.factoryUsers(user)) {
                    if (!text(u, "deptId").equals(text(dept, "deptId"))) continue;
                    if (onlyEnabled && !Store.enabled(u)) continue;
                    if (onlySelf && !text(u, "uId").equals(text(user, "uId"))) continue;
                    JsonObject m = new JsonObject();
                    for (String k : new String[]{"uId", "name", "loginId"}) m.addProperty(k, text(u, k));
                    users.add(m);
                }
                if (onlySelf && users.isEmpty()) continue;
                JsonObject d = new JsonObject();
                d.addProperty("deptId", text(dept, "deptId"));
                d.addProperty("name", text(dept, "deptName"));
                d.addProperty("disabled", false);
                d.add("users", users);
                out.add(d);
            }
            return out;
        });
        s.route("webapi/jht/api/productmanage/loadusers", call -> {
            JsonObject user = call.user();
            String roleName = call.string("roleName");
            boolean onlySelf = bool(call.data(), "filterByUserRole") && !roles(user).contains("11");
            JsonArray out = new JsonArray();
            for (JsonObject u : st.factoryUsers(user)) {
                if (!Store.enabled(u)) continue;
                if (roleName != null && !roleName.isEmpty() && !strings(u, "roleNames").contains(roleName)) continue;
                if (onlySelf && !text(u, "uId").equals(text(user, "uId"))) continue;
                out.add(passport(st, u));
            }
            return out;
        });
        s.route("webapi/jht/api/productmanage/loadusergroups", call -> {
            call.user();
            String roleName = call.string("roleName");
            JsonArray out = new JsonArray();
            for (JsonObject g : st.rows("userGroups")) {
                if (roleName != null && !roleName.isEmpty() && !roleName.equals(text(g, "roleName"))) continue;
                JsonObject m = new JsonObject();
                m.addProperty("uId", text(g, "groupId"));
                m.addProperty("name", text(g, "name"));
                m.addProperty("enabled", true);
                m.addProperty("type", "group");
                JsonArray roleNames = new JsonArray();
                roleNames.add(text(g, "roleName"));
                m.add("roleNames", roleNames);
                out.add(m);
            }
            return out;
        });
        s.route("webapi/jht/api/productmanage/getproductlabel", call -> {
            call.user();
            JsonArray system = new JsonArray();
            JsonArray custom = new JsonArray();
            for (JsonObject label : st.rows("productLabels")) (bool(label, "system") ? system : custom).add(text(label, "label"));
            JsonObject out = new JsonObject();
            out.add("systemLabels", system);
            out.add("customLabels", custom);
            return out;
        });
        s.route("webapi/jht/api/item/getcategorys", call -> {
            call.user();
            JsonElement level = call.data().get("level");
            return tree(st.rows("categories"), "id", "childs", "0", 1, level == null ? 99 : level.getAsInt());
        });
        s.route("webapi/jht/api/item/getitemskubrands", call -> {
            call.user();
            Set<String> brands = new LinkedHashSet<>();
            for (JsonObject g : st.rows("goods")) if (!text(g, "brand").isEmpty()) brands.add(text(g, "brand"));
            JsonArray out = new JsonArray();
            brands.forEach(out::add);
            return out;
        });
        s.route("webapi/jht/api/productmanage/getfactorythemes", call -> {
            call.user();
            return tree(st.rows("themes"), "fbcId", "children", "0", 1, 99);
        });

        // ---- photos: the upload target, and the upload itself (a form POST like OSS takes) ----
        s.route("webapi/jht/api/file/getuploadossurl", call -> {
            call.user();
            long expire = System.currentTimeMillis() + 3_600_000L;
            String dir = "jht/" + st.coId(call.user()) + "/";
            JsonObject policy = new JsonObject();
            // The expiration is written as epoch milliseconds and the policy has no conditions
            // array, whereas OSS expects an ISO 8601 UTC timestamp string plus conditions; only
            // this server's own oss/upload route reads this policy back.
            policy.addProperty("expiration", expire);
            policy.addProperty("dir", dir);
            String encoded = Base64.getEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject out = new JsonObject();
            out.addProperty("host", s.baseUrl() + "oss/upload");
            out.addProperty("accessId", OSS_ACCESS_ID);
            out.addProperty("policy", encoded);
            out.addProperty("signature", sign(encoded));
            out.addProperty("expire", expire);
            out.addProperty("dir", dir);
            out.addProperty("ossUrlDomain", s.baseUrl() + "oss/");
            out.addProperty("videoId", "");
            return out;
        });
        s.route("oss/upload", call -> {
            Map<String, String> form = formFields(call.text());
            String policy = form.getOrDefault("policy", "");
            if (!OSS_ACCESS_ID.equals(form.get("OSSAccessKeyId")) || !sign(policy).equals(form.get("signature"))) {
                throw new Refusal(403, "签名不正确");
            }
            JsonObject p = com.google.gson.JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
            String key = form.getOrDefault("key", "");
            if (p.get("expiration").getAsLong() < System.currentTimeMillis()) throw new Refusal(403, "上传凭证已过期");
            if (!key.startsWith(text(p, "dir"))) throw new Refusal(403, "文件路径不正确");
            // A key that is already stored is refused here, while OSS by default overwrites an
            // existing object on upload.
            if (st.find("ossFiles", "key", key) != null) throw new Refusal("file exists");
            JsonObject file = new JsonObject();
            file.addProperty("key", key);
            file.addProperty("url", s.baseUrl() + "oss/" + key);
            // Only the key, URL and a size are kept: the file bytes are not stored, unlike OSS,
            // which stores the uploaded object. The size is the character length of the whole
            // multipart body, not the byte size of the file.
            file.addProperty("size", call.text().length());
            st.table("ossFiles").add(file);
            return JsonNull.INSTANCE;
        });

        // ---- production cards (legacy factory) ----
        s.route("webapi/jht/api/factory/getproductioncards", call -> {
            JsonObject user = call.user();
            JsonObject q = call.data();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : orders(st, user)) {
                if (!text(q, "cardState").isEmpty() && !text(q, "cardState").equals(text(order, "status"))) continue;
                if (!containsAny(text(q, "pCId"), text(order, "pcId"))) continue;
                if (!containsAny(text(q, "iId"), text(order, "iId"))) continue;
                String cut = text(q, "cutBedSearchKey");
                if ("已裁床".equals(cut) && cutTotal(order) == 0 || "未裁床".equals(cut) && cutTotal(order) > 0) continue;
                found.add(order);
            }
            Comparator<JsonObject> bySchedule = Comparator.comparing(o -> text(o, "planProduceDate"));
            found.sort(bool(q, "desc") ? bySchedule.reversed() : bySchedule);
            JsonArray all = new JsonArray();
            for (JsonObject order : found) all.add(cardModel(st, order));
            return call.paged(all);
        });
        s.route("webapi/jht/api/factory/getfactorymoprogresslist", call -> {
            JsonObject user = call.user();
            JsonObject order = order(st, user, call.string("strPCId"));
            boolean onlyOut = bool(call.data(), "onlyLoadOutOrder");
            JsonArray out = new JsonArray();
            if (!onlyOut) {
                JsonObject own = new JsonObject();
                own.addProperty("pcId", text(order, "pcId"));
                own.addProperty("strPcId", text(order, "pcId"));
                own.addProperty("supplierName", factoryName(st, user));
                own.addProperty("isOut", false);
                out.add(own);
            }
            for (JsonObject mo : st.rows("moOrders")) {
                if (text(mo, "pcId").equals(text(order, "pcId"))) out.add(moProgress(st, order, mo));
            }
            return out;
        });
        s.route("webapi/jht/api/factory/getfactorysuitelist", call -> {
            call.user();
            JsonArray out = new JsonArray();
            for (JsonObject suite : st.rows("suiteTypes")) out.add(suite.deepCopy());
            return out;
        });
        s.route("webapi/jht/api/factory/getcardappcutbeddetail", call -> {
            JsonObject user = call.user();
            return cutBedModel(st, order(st, user, call.string("pcId")));
        });
        s.route("webapi/jht/api/factory/savecutbedforapp", call -> {
            JsonObject user = call.user();
            JsonObject q = call.data();
            JsonObject order = order(st, user, text(q, "pcId"));
            JsonArray cutbeds = new JsonArray();
            Set<String> suites = new LinkedHashSet<>();
            for (JsonObject item : objects(q, "items")) {
                line(order, text(item, "pciId"));
                BigDecimal n = number(text(item, "bundleNum"));
                if (n == null || n.signum() < 0 || n.stripTrailingZeros().scale() > 0) throw new Refusal("裁床数不正确");
                if (bool(order, "suiteCut") && text(item, "suiteTypeId").isEmpty()) throw new Refusal("请先添加部件");
                JsonObject row = new JsonObject();
                row.addProperty("pciId", text(item, "pciId"));
                if (!text(item, "suiteTypeId").isEmpty()) {
                    row.addProperty("suiteTypeId", text(item, "suiteTypeId"));
                    row.addProperty("suiteType", text(item, "suiteType"));
                    suites.add(text(item, "suiteTypeId"));
                }
                row.addProperty("bundleNum", n.toPlainString());
                cutbeds.add(row);
            }
            for (String sent : outSuites(st, order)) {
                if (!suites.contains(sent) && suitesOf(order).containsKey(sent)) {
                    throw new Refusal("部件「" + suitesOf(order).get(sent) + "」已外发，不允许删除");
                }
            }
            order.add("cutbeds", cutbeds);
            if (!order.has("cutbedDate") && cutTotal(order) > 0) order.addProperty("cutbedDate", now());
            return JsonNull.INSTANCE;
        });
        s.route("webapi/jht/api/factory/searchpcids", call -> {
            JsonObject user = call.user();
            String id = call.string("id");
            JsonArray out = new JsonArray();
            if ("加工单".equals(call.string("searchType"))) {
                Set<String> mine = new LinkedHashSet<>();
                for (JsonObject order : orders(st, user)) mine.add(text(order, "pcId"));
                for (JsonObject mo : st.rows("moOrders")) {
                    if (mine.contains(text(mo, "pcId")) && containsAny(id, text(mo, "moId"))) out.add(text(mo, "moId"));
                }
            } else {
                for (JsonObject order : orders(st, user)) if (containsAny(id, text(order, "pcId"))) out.add(text(order, "pcId"));
            }
            return out;
        });
        s.route("webapi/jht/api/factory/getproductionprogressinfos", call -> {
            JsonObject user = call.user();
            String id = call.string("id");
            String type = call.string("searchType");
            JsonObject order;
            if ("加工单".equals(type)) {
                JsonObject mo = st.find("moOrders", "moId", id);
                if (mo == null) throw new Refusal("未找到加工单" + id);
                order = order(st, user, text(mo, "pcId"));
            } else {
                order = order(st, user, id);
            }
            return progressModel(st, order, id, type);
        });
        s.route("webapi/jht/api/productioncard/getpcprocessprice", call -> {
            JsonObject user = call.user();
            return pcProcessModel(st, order(st, user, call.value()));
        });
        s.route("webapi/jht/api/productioncard/savepcprocessprice", call -> {
            JsonObject user = call.user();
            JsonObject q = call.data();
            JsonObject order = order(st, user, text(q, "pcId"));
            JsonArray saved = new JsonArray();
            Set<String> names = new LinkedHashSet<>();
            int next = 1;
            for (JsonObject p : pcProcesses(st, order)) next = Math.max(next, 1 + intOf(text(p, "pcppId").replaceAll("^.*-T", "")));
            for (JsonObject item : objects(q, "items")) {
                String name = text(item, "processName").trim();
                if (name.isEmpty()) throw new Refusal("请输入工序名称");
                if (!names.add(text(item, "suiteType") + "/" + name)) throw new Refusal("已有相同名工序，请更换工序名");
                BigDecimal price = number(text(item, "price"));
                if (price == null || price.signum() < 0) throw new Refusal("工序" + name + "的工价不正确");
                JsonObject row = new JsonObject();
                String pcppId = text(item, "pcppId");
                if (pcppId.isEmpty()) pcppId = text(order, "pcId") + "-T" + next++;
                row.addProperty("pcppId", pcppId);
                row.addProperty("processId", text(item, "processId").isEmpty() ? pcppId : text(item, "processId"));
                row.addProperty("processName", name);
                row.addProperty("price", price.toPlainString());
                row.addProperty("suiteType", text(item, "suiteType"));
                row.addProperty("suiteName", text(item, "suiteName"));
                row.addProperty("type", text(item, "type"));
                saved.add(row);
            }
            order.add("pcProcesses", saved);
            if (bool(q, "isCover")) {
                // The new prices also apply to the work already reported on the card.
                for (JsonObject report : st.rows("reports")) {
                    if (!text(report, "pcId").equals(text(order, "pcId"))) continue;
                    for (JsonObject p : objects(order, "pcProcesses")) {
                        if (!text(p, "processId").equals(text(report, "processId"))) continue;
                        report.addProperty("price", text(p, "price"));
                        BigDecimal qty = number(text(report, "qty"));
                        if (qty != null) report.addProperty("amount", plain(qty.multiply(new BigDecimal(text(p, "price")))));
                    }
                }
            }
            return JsonNull.INSTANCE;
        });
    }

    // ================================================================ orders

    /** The orders of the caller's factory. */
    static List<JsonObject> orders(Store st, JsonObject user) {
        String co = st.coId(user);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : st.rows("productionOrders")) {
            if (st.coId(order).equals(co)) out.add(order);
        }
        return out;
    }

    /** One order of the caller's factory, refused when unknown. */
    static JsonObject order(Store st, JsonObject user, String pcId) throws Refusal {
        for (JsonObject order : orders(st, user)) if (text(order, "pcId").equals(pcId)) return order;
        throw new Refusal("生产单" + (pcId == null ? "" : pcId) + "不存在");
    }

    private static JsonObject line(JsonObject order, String pciId) throws Refusal {
        for (JsonObject line : objects(order, "items")) if (text(line, "pciId").equals(pciId)) return line;
        throw new Refusal("款明细" + pciId + "不属于生产单" + text(order, "pcId"));
    }

    /** The states an order in its present state may be set to (the state itself included). */
    private static List<String> nextStates(JsonObject order) {
        switch (text(order, "status")) {
            case "生产完成":
                return List.of("生产中", "生产完成");
            case "待审核":
                return List.of("待审核", "生产中", "审核未通过", "已作废");
            case "审核未通过":
                return List.of("审核未通过", "待审核", "已作废");
            case "生产中":
                return List.of("生产中", "生产完成", "已作废");
            case "已作废":
                return "生产中".equals(text(order, "lastCardState")) && bool(order, "isNotResubmit")
                        ? List.of("生产中", "已作废") : List.of("待审核", "已作废");
            default:
                return List.of();
        }
    }

    private static void checkTransition(JsonObject order, String state) throws Refusal {
        if (!nextStates(order).contains(state)) {
            throw new Refusal("生产单" + text(order, "pcId") + "当前为" + text(order, "status") + "，不能改为" + state);
        }
    }

    private static List<String> cutStates(JsonObject order) {
        String state = text(order, "status");
        if ("生产中".equals(state) || "生产完成".equals(state) || "已作废".equals(state) && !text(order, "reviewDate").isEmpty()) {
            return List.of("未裁剪", "裁剪中", "裁剪完成");
        }
        return List.of();
    }

    /** Sets the new state with what goes with it (review, finish and void dates, the pre-purchase choice), logged. */
    private static void changeState(JsonObject order, JsonObject user, String state, JsonObject q) {
        String before = text(order, "status");
        if (q.has("isChgPurchRunStatus") && !q.get("isChgPurchRunStatus").isJsonNull() && bool(q, "isChgPurchRunStatus")
                && ("生产完成".equals(state) || "已作废".equals(state))) {
            order.addProperty("purchaseRunStatus", "");
            order.addProperty("purchaseStatusText", "生产完成".equals(state) ? "采购完成" : "已作废");
            log(order, user, "预采单", "生产完成".equals(state) ? "同步完结" : "同步作废", "");
        }
        if (state.equals(before)) return;
        order.addProperty("status", state);
        if ("待审核".equals(before) && "生产中".equals(state)) order.addProperty("reviewDate", now());
        if ("生产完成".equals(state)) order.addProperty("finishDate", now());
        if ("生产中".equals(state)) order.remove("finishDate");
        if ("已作废".equals(state)) order.addProperty("lastCardState", before);
        log(order, user, "生产单状态", state, before + " → " + state);
    }

    /** Node states, owners, remarks and cycles sent for the order's flow. */
    private static void applyNodes(Store st, JsonObject order, List<JsonObject> items) throws Refusal {
        JsonObject fp = flow(st, order);
        if (!order.has("nodes")) order.add("nodes", new JsonObject());
        for (JsonObject item : items) {
            JsonObject node = null;
            for (JsonObject n : objects(fp, "nodes")) if (text(n, "fpnId").equals(text(item, "fpnId"))) node = n;
            if (node == null) throw new Refusal("环节" + text(item, "fpnId") + "不属于生产单的进程");
            JsonObject state = order.getAsJsonObject("nodes").has(text(node, "fpnId"))
                    ? order.getAsJsonObject("nodes").getAsJsonObject(text(node, "fpnId")) : new JsonObject();
            if ("AssignNode".equals(text(node, "nodeType"))) {
                JsonArray owners = new JsonArray();
                for (String uId : strings(item, "owners")) {
                    if (!strings(node, "users").contains(uId)) throw new Refusal(userName(st, uId) + "不是环节" + text(node, "fpnName") + "的可指派人员");
                    owners.add(uId);
                }
                state.add("owners", owners);
            } else {
                String cur = text(item, "curFpniId");
                if (objects(node, "items").stream().noneMatch(i -> text(i, "fpniId").equals(cur))) {
                    throw new Refusal("环节" + text(node, "fpnName") + "没有状态" + cur);
                }
                if (!cur.equals(text(state, "cur"))) state.addProperty("modified", now());
                state.addProperty("cur", cur);
            }
            if (item.has("fpnRemark") && !item.get("fpnRemark").isJsonNull()) state.addProperty("remark", text(item, "fpnRemark"));
            if (item.has("fpnCycle") && !item.get("fpnCycle").isJsonNull()) state.addProperty("cycle", text(item, "fpnCycle"));
            order.getAsJsonObject("nodes").add(text(node, "fpnId"), state);
        }
    }

    private static void log(JsonObject order, JsonObject user, String node, String status, String remark) {
        if (!order.has("logs")) order.add("logs", new JsonArray());
        JsonObject entry = new JsonObject();
        entry.addProperty("logId", String.valueOf(order.getAsJsonArray("logs").size() + 1));
        entry.addProperty("node", node);
        entry.addProperty("status", status);
        entry.addProperty("remark", remark);
        entry.add("pics", new JsonArray());
        entry.addProperty("created", now());
        entry.addProperty("operator", text(user, "name"));
        order.getAsJsonArray("logs").add(entry);
    }

    /** Whether the order passes the list's filters (ProductionOrderListRequestModel). */
    private static boolean matches(Store st, JsonObject order, JsonObject q) {
        JsonObject goods = st.find("goods", "iId", text(order, "iId"));
        if (!containsAny(text(q, "strPcId"), text(order, "pcId"))) return false;
        if (!strings(q, "statuss").isEmpty() && !strings(q, "statuss").contains(text(order, "status"))) return false;
        if (!text(q, "deliveryStatus").isEmpty() && !text(q, "deliveryStatus").equals(text(delivery(order), "deliveryLabel"))) return false;
        if (!text(q, "fpId").isEmpty() && !text(q, "fpId").equals(text(order, "fpId"))) return false;
        if (!containsAny(text(q, "iId"), text(order, "iId"))) return false;
        if (!containsAny(text(q, "name"), text(order, "name"))) return false;
        if (!containsAny(text(q, "contractNo"), text(order, "contractNo"))) return false;
        if (!containsAny(text(q, "remark"), text(order, "remark"))) return false;
        if (!text(q, "cusId").isEmpty() && !text(q, "cusId").equals(text(order, "cusId"))) return false;
        if (!text(q, "cutbedStatus").isEmpty() && !text(q, "cutbedStatus").equals(text(order, "cutbedStatus"))) return false;
        if (!text(q, "inWmsCoId").isEmpty() && !text(q, "inWmsCoId").equals(text(order, "inWmsCoId"))) return false;
        if (!oneOf(q, "orderSupplierIds", text(order, "supplierId"))) return false;
        if (!oneOf(q, "statementStatuss", text(order, "statementStatus"))) return false;
        if (!oneOf(q, "purchaseStatuss", text(order, "purchaseStatusText"))) return false;
        if (!oneOf(q, "businessUserIds", text(order, "businessUser"))) return false;
        if (!oneOf(q, "poIds", text(order, "poIds"))) return false;
        if (!text(q, "themeId").isEmpty() && !themeIds(st, text(q, "themeId")).contains(text(order, "themeId"))) return false;
        if (!strings(order, "labels").containsAll(strings(q, "labels"))) return false;
        for (String label : strings(q, "notLabels")) if (strings(order, "labels").contains(label)) return false;
        if (!strings(q, "userIds").isEmpty() && strings(q, "userIds").stream().noneMatch(strings(order, "cooperateUserIds")::contains)) return false;
        if (!strings(q, "userGroups").isEmpty() && strings(q, "userGroups").stream().noneMatch(strings(order, "cooperateGroupIds")::contains)) return false;
        if (!text(q, "bedWave").isEmpty() && !strings(order, "bedWaves").contains(text(q, "bedWave"))) return false;
        if (!text(q, "supplierIId").isEmpty() && (goods == null || !containsAny(text(q, "supplierIId"), text(goods, "supplierIId")))) return false;
        if (!strings(q, "brands").isEmpty() && (goods == null || !strings(q, "brands").contains(text(goods, "brand")))) return false;
        if (!strings(q, "categoryIds").isEmpty() && (goods == null || !categoryNames(st, strings(q, "categoryIds")).contains(text(goods, "category")))) return false;
        if (!text(q, "propertiesValue").isEmpty()) {
            boolean any = false;
            for (JsonObject line : objects(order, "items")) {
                JsonObject sku = Store.sku(goods, text(line, "skuId"));
                if (sku != null && containsAny(text(q, "propertiesValue"), skuText(sku))) any = true;
            }
            if (!any) return false;
        }
        BigDecimal qty = num(text(order, "qty"));
        BigDecimal min = number(text(q, "minTaskQty"));
        BigDecimal max = number(text(q, "maxTaskQty"));
        if (min != null && qty.compareTo(min) < 0 || max != null && qty.compareTo(max) > 0) return false;
        String field = Map.of("plan_produce_date", "planProduceDate", "before_delivery_date", "beforeDeliveryDate",
                "finish_date", "finishDate", "review_date", "reviewDate").getOrDefault(text(q, "searchDateType"), "created");
        String date = text(order, field).length() >= 10 ? text(order, field).substring(0, 10) : "";
        if (!text(q, "beginDate").isEmpty() && (date.isEmpty() || date.compareTo(text(q, "beginDate").substring(0, 10)) < 0)) return false;
        if (!text(q, "endDate").isEmpty() && (date.isEmpty() || date.compareTo(text(q, "endDate").substring(0, 10)) > 0)) return false;
        for (int i = 1; i <= 3; i++) {
            String fpnId = text(q, "normalFpnId" + i);
            if (!fpnId.isEmpty() && !text(q, "statusFpniId" + i).equals(text(nodeState(order, fpnId), "cur"))) return false;
        }
        if (!strings(q, "nodeSupplierIds").isEmpty()
                && records(st, order).stream().noneMatch(r -> strings(q, "nodeSupplierIds").contains(text(r, "nodeSupplierId")))) return false;
        if (!text(q, "statusOverTimeFpnId").isEmpty() && !text(q, "statusOverTimeStr").isEmpty()
                && !text(q, "statusOverTimeStr").equals(nodeOverTime(st, order, text(q, "statusOverTimeFpnId")))) return false;
        if (!text(q, "assignFpnId").isEmpty()) {
            List<String> owners = strings(nodeState(order, text(q, "assignFpnId")), "owners");
            if (strings(q, "assignUserIds").isEmpty() ? owners.isEmpty() : strings(q, "assignUserIds").stream().noneMatch(owners::contains)) return false;
        }
        return true;
    }

    /**
     * A node against its monitored time (the cycle days set on it, counted from the order's review or creation):
     * 已超期(未完结), 已超期(已完结) or 未超期.
     */
    private static String nodeOverTime(Store st, JsonObject order, String fpnId) {
        JsonObject state = nodeState(order, fpnId);
        BigDecimal days = number(text(state, "cycle"));
        String start = text(order, "reviewDate").isEmpty() ? text(order, "created") : text(order, "reviewDate");
        if (days == null || start.length() < 19) return "未超期";
        LocalDateTime deadline = LocalDateTime.parse(start.substring(0, 19), TIME).plusDays(days.longValue());
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject node : objects(flow(st, order), "nodes")) if (text(node, "fpnId").equals(fpnId)) items = objects(node, "items");
        boolean finished = !items.isEmpty() && text(items.get(items.size() - 1), "fpniId").equals(text(state, "cur"));
        String modified = text(state, "modified");
        LocalDateTime end = finished && modified.length() >= 19 ? LocalDateTime.parse(modified.substring(0, 19), TIME) : LocalDateTime.now();
        return end.isAfter(deadline) ? (finished ? "已超期(已完结)" : "已超期(未完结)") : "未超期";
    }

    private static boolean oneOf(JsonObject q, String key, String value) {
        return strings(q, key).isEmpty() || strings(q, key).contains(value);
    }

    private static JsonObject nodeState(JsonObject order, String fpnId) {
        JsonObject nodes = order.has("nodes") ? order.getAsJsonObject("nodes") : new JsonObject();
        return nodes.has(fpnId) ? nodes.getAsJsonObject(fpnId) : new JsonObject();
    }

    /** Deadline of an active order: overdue, due within a week, or safe, with the days left. */
    private static JsonObject delivery(JsonObject order) {
        JsonObject out = new JsonObject();
        out.addProperty("finishDate", text(order, "finishDate").isEmpty() ? "--" : text(order, "finishDate"));
        out.addProperty("finishTimeCount", "");
        String state = text(order, "status");
        String due = text(order, "beforeDeliveryDate");
        if (due.length() < 10 || "生产完成".equals(state) || "已作废".equals(state)) {
            out.addProperty("deliveryTimeCount", "");
            out.addProperty("deliveryLabel", "");
            return out;
        }
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(due.substring(0, 10)));
        out.addProperty("deliveryTimeCount", days < 0 ? "已超期" + (-days) + "天" : "剩余" + days + "天");
        out.addProperty("deliveryLabel", days < 0 ? "已超期" : days <= 7 ? "即将超期" : "安全期");
        return out;
    }

    /** One row of the production order list (ProductionOrderListModel). */
    private static JsonObject listModel(Store st, JsonObject order) {
        JsonObject goods = st.find("goods", "iId", text(order, "iId"));
        JsonObject m = new JsonObject();
        m.addProperty("strPcId", text(order, "pcId"));
        m.addProperty("pcId", text(order, "pcId"));
        m.addProperty("fpId", text(order, "fpId"));
        m.addProperty("iId", text(order, "iId"));
        m.addProperty("iName", goods == null ? "" : text(goods, "name"));
        m.addProperty("supplierIId", goods == null ? "" : text(goods, "supplierIId"));
        m.addProperty("pic", goods == null ? "" : text(goods, "pic"));
        m.add("labels", array(strings(order, "labels")));
        m.addProperty("cusId", text(order, "cusId"));
        m.addProperty("cusName", customerName(st, text(order, "cusId")));
        m.addProperty("sellerId", text(order, "supplierId"));
        m.addProperty("seller", st.supplierName(text(order, "supplierId")));
        m.addProperty("taskQty", text(order, "qty"));
        m.addProperty("baseNodeQty", plain(baseQty(st, order, null)));
        m.addProperty("notCutBedQty", plain(num(text(order, "qty")).subtract(baseQty(st, order, null)).max(BigDecimal.ZERO)));
        m.addProperty("creator", text(order, "creator"));
        m.addProperty("creatorName", userName(st, text(order, "creator")));
        for (String k : new String[]{"created", "beforeDeliveryDate", "reviewDate", "finishDate", "remark", "businessUser", "status",
                "contractNo", "name", "cutbedStatus", "statementStatus", "purchaseStatusText", "poIds", "inWmsCoId"}) {
            m.addProperty(k, text(order, k));
        }
        m.addProperty("planProductDate", text(order, "planProduceDate"));
        m.addProperty("businessUserName", userName(st, text(order, "businessUser")));
        m.addProperty("inWmsCoName", st.warehouseName(text(order, "inWmsCoId")));
        m.add("deliveryTimeInfo", delivery(order));
        return m;
    }

    /** The order's detail (ProductionOrderDetailModel). */
    private static JsonObject detailModel(Store st, JsonObject user, JsonObject order) {
        JsonObject goods = st.find("goods", "iId", text(order, "iId"));
        JsonObject fp = flow(st, order);
        JsonObject m = new JsonObject();
        for (String k : new String[]{"pcId", "name", "iId", "cusId", "supplierId", "planProduceDate", "beforeDeliveryDate", "businessUser",
                "lastCardState", "cutbedStatus", "statementStatus", "purchaseStatusText", "remark", "contractNo", "created", "reviewDate",
                "poIds", "inWmsCoId", "purchaseRunStatus"}) {
            m.addProperty(k, text(order, k));
        }
        m.addProperty("cardState", text(order, "status"));
        m.addProperty("iIdName", goods == null ? "" : text(goods, "name"));
        m.addProperty("supplierIId", goods == null ? "" : text(goods, "supplierIId"));
        m.addProperty("pic", goods == null ? "" : text(goods, "pic"));
        m.addProperty("cusName", customerName(st, text(order, "cusId")));
        m.addProperty("supplierName", st.supplierName(text(order, "supplierId")));
        m.addProperty("businessUserName", userName(st, text(order, "businessUser")));
        m.addProperty("creatorName", userName(st, text(order, "creator")));
        m.addProperty("inWmsCoName", st.warehouseName(text(order, "inWmsCoId")));
        m.addProperty("isNotResubmit", bool(order, "isNotResubmit"));
        m.add("remarkPics", array(strings(order, "remarkPics")));
        m.add("labels", array(strings(order, "labels")));
        m.add("bedWaves", array(strings(order, "bedWaves")));
        m.add("cooperateUserIds", array(strings(order, "cooperateUserIds")));
        JsonArray userNames = new JsonArray();
        for (String uId : strings(order, "cooperateUserIds")) userNames.add(userName(st, uId));
        m.add("cooperateUserNames", userNames);
        m.add("cooperateGroupIds", array(strings(order, "cooperateGroupIds")));
        JsonArray groupNames = new JsonArray();
        for (String id : strings(order, "cooperateGroupIds")) {
            JsonObject g = st.find("userGroups", "groupId", id);
            groupNames.add(g == null ? id : text(g, "name"));
        }
        m.add("cooperateGroupNames", groupNames);
        m.add("deliveryTimeInfo", delivery(order));
        m.addProperty("poIdsRemark", "");
        JsonArray processNodes = new JsonArray();
        for (JsonObject item : inputItems(fp)) {
            JsonObject n = new JsonObject();
            n.addProperty("fpniId", text(item, "fpniId"));
            n.addProperty("fpniName", text(item, "fpniName"));
            n.addProperty("isProduceQtyBaseCalc", bool(item, "isProduceQtyBaseCalc"));
            processNodes.add(n);
        }
        m.add("processNodes", processNodes);
        JsonArray statusItems = new JsonArray();
        for (JsonObject node : objects(fp, "nodes")) {
            if ("InputNode".equals(text(node, "nodeType"))) continue;
            JsonObject group = new JsonObject();
            group.addProperty("parentFpnId", text(node, "fpnId"));
            group.addProperty("parentFpnName", text(node, "fpnName"));
            JsonArray nodeItems = new JsonArray();
            nodeItems.add(statusItem(st, user, order, node));
            group.add("nodeItems", nodeItems);
            statusItems.add(group);
        }
        m.add("statusItems", statusItems);
        JsonArray productItems = new JsonArray();
        for (JsonObject line : objects(order, "items")) productItems.add(skuLine(st, fp, order, line, false));
        m.add("productItems", productItems);
        m.add("customFormulaColumns", new JsonArray());
        m.add("logs", logs(st, order));
        m.add("inputDayItems", inputDays(st, fp, order));
        return m;
    }

    /** One status node of the order (ProductionOrderDetailStatusItemModel). */
    private static JsonObject statusItem(Store st, JsonObject user, JsonObject order, JsonObject node) {
        JsonObject state = nodeState(order, text(node, "fpnId"));
        boolean assign = "AssignNode".equals(text(node, "nodeType"));
        JsonObject m = new JsonObject();
        m.addProperty("fpnId", text(node, "fpnId"));
        m.addProperty("fpnName", text(node, "fpnName"));
        m.addProperty("parentFpnId", text(node, "fpnId"));
        m.addProperty("parentFpnName", text(node, "fpnName"));
        m.addProperty("nodeType", text(node, "nodeType"));
        m.addProperty("isTimeMonior", false);
        m.addProperty("modifyDate", text(state, "modified"));
        m.addProperty("fpnRemark", text(state, "remark"));
        m.addProperty("fpnCycle", text(state, "cycle"));
        m.add("leaders", array(strings(node, "leaders")));
        m.addProperty("hasLeaderPower", strings(node, "leaders").isEmpty() || strings(node, "leaders").contains(text(user, "uId")));
        String cur = text(state, "cur");
        List<JsonObject> items = objects(node, "items");
        JsonArray options = new JsonArray();
        for (int i = 0; i < items.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("fpniId", text(items.get(i), "fpniId"));
            o.addProperty("fpniName", text(items.get(i), "fpniName"));
            o.addProperty("isLastItem", i == items.size() - 1);
            o.addProperty("sort", i + 1);
            options.add(o);
            if (text(items.get(i), "fpniId").equals(cur)) {
                m.addProperty("fpniId", cur);
                m.addProperty("fpniName", text(items.get(i), "fpniName"));
                m.addProperty("isFirstStatus", i == 0);
                m.addProperty("isLastStatus", i == items.size() - 1);
                m.addProperty("status", i == items.size() - 1 ? "已完结" : "进行中");
            }
        }
        m.add("statusNodeItems", options);
        JsonObject all = new JsonObject();
        for (String uId : strings(node, "users")) all.addProperty(uId, userName(st, uId));
        m.add("assignAllUsers", all);
        JsonArray ids = new JsonArray();
        JsonArray names = new JsonArray();
        if (assign) {
            for (String uId : strings(state, "owners")) {
                ids.add(uId);
                names.add(userName(st, uId));
            }
        }
        m.add("assignUserIds", ids);
        m.add("assignUserNames", names);
        return m;
    }

    /** One SKU line with its node quantities: the detail's productItems, or (forRecord) the record screens' cardItems. */
    private static JsonObject skuLine(Store st, JsonObject fp, JsonObject order, JsonObject line, boolean forRecord) {
        JsonObject sku = Store.sku(st.find("goods", "iId", text(order, "iId")), text(line, "skuId"));
        JsonObject m = new JsonObject();
        m.addProperty("pciId", text(line, "pciId"));
        m.addProperty("fisId", text(line, "pciId"));
        m.addProperty("skuId", text(line, "skuId"));
        m.addProperty("color", sku == null ? "" : text(sku, "color"));
        m.addProperty("size", sku == null ? "" : text(sku, "size"));
        m.addProperty("propertiesValue", skuText(sku));
        m.addProperty("otherPropertiesValue", "");
        m.addProperty("qty", text(line, "qty"));
        BigDecimal base = baseQty(st, order, text(line, "pciId"));
        m.addProperty("baseNodeQty", plain(base));
        m.addProperty("notCutBedQty", plain(num(text(line, "qty")).subtract(base).max(BigDecimal.ZERO)));
        m.addProperty("inQty", "");
        m.addProperty("productOnWayQty", "");
        m.addProperty("pic", "");
        JsonArray detail = new JsonArray();
        for (JsonObject item : inputItems(fp)) {
            JsonObject d = new JsonObject();
            d.addProperty("fpniId", text(item, "fpniId"));
            d.addProperty("fpniName", text(item, "fpniName"));
            d.addProperty("qty", plain(recorded(st, order, text(item, "fpniId"), text(line, "pciId"))));
            d.addProperty("isProduceQtyBaseCalc", bool(item, "isProduceQtyBaseCalc"));
            detail.add(d);
        }
        m.add("processQtyDetail", detail);
        if (forRecord) {
            JsonObject goods = st.find("goods", "iId", text(order, "iId"));
            m.addProperty("iId", text(order, "iId"));
            m.addProperty("name", goods == null ? "" : text(goods, "name"));
            m.addProperty("taskQty", text(line, "qty"));
            m.addProperty("isFinishCut", bool(line, "finishCut"));
            m.addProperty("inWmsCoId", text(order, "inWmsCoId"));
            m.addProperty("inWmsCoName", st.warehouseName(text(order, "inWmsCoId")));
        } else {
            m.addProperty("superRecording", "");
            m.add("customColumns", new JsonArray());
        }
        return m;
    }

    /** The order and its flow as the node-record screens read it (ProductionOrderDetailRecordNodeModel). */
    static JsonObject recordNodeModel(Store st, JsonObject user, JsonObject order) {
        JsonObject goods = st.find("goods", "iId", text(order, "iId"));
        JsonObject fp = flow(st, order);
        JsonObject m = new JsonObject();
        for (String k : new String[]{"pcId", "name", "contractNo", "beforeDeliveryDate", "iId", "remark", "cutbedStatus", "inWmsCoId"}) {
            m.addProperty(k, text(order, k));
        }
        m.addProperty("ppiId", "");
        m.addProperty("cardState", text(order, "status"));
        m.addProperty("cusName", customerName(st, text(order, "cusId")));
        m.addProperty("pcName", goods == null ? "" : text(goods, "name"));
        m.addProperty("supplierIId", goods == null ? "" : text(goods, "supplierIId"));
        m.addProperty("pic", goods == null ? "" : text(goods, "pic"));
        if (!text(order, "supplierId").isEmpty()) m.addProperty("supplierId", Integer.parseInt(text(order, "supplierId")));
        m.addProperty("supplierName", st.supplierName(text(order, "supplierId")));
        m.addProperty("inWmsCoName", st.warehouseName(text(order, "inWmsCoId")));
        m.add("remarkPics", array(strings(order, "remarkPics")));
        m.addProperty("judgeCutStatusOnSku", !objects(order, "items").isEmpty());
        JsonArray inputs = new JsonArray();
        for (JsonObject item : inputItems(fp)) inputs.add(item.deepCopy());
        m.add("productProcessNodeItems", inputs);
        JsonArray cardItems = new JsonArray();
        for (JsonObject line : objects(order, "items")) cardItems.add(skuLine(st, fp, order, line, true));
        m.add("cardItems", cardItems);
        JsonArray nodes = new JsonArray();
        int sort = 0;
        for (JsonObject node : objects(fp, "nodes")) {
            if ("InputNode".equals(text(node, "nodeType"))) continue;
            JsonObject state = nodeState(order, text(node, "fpnId"));
            JsonObject n = new JsonObject();
            n.addProperty("fpnId", text(node, "fpnId"));
            n.addProperty("fpnName", text(node, "fpnName"));
            n.addProperty("parentFpnId", text(node, "fpnId"));
            n.addProperty("parentFpnName", text(node, "fpnName"));
            n.addProperty("fpId", text(fp, "fpId"));
            n.addProperty("fpName", text(fp, "fpName"));
            n.addProperty("nodeType", "AssignNode".equals(text(node, "nodeType")) ? "1" : "0");
            n.addProperty("curFpniId", text(state, "cur"));
            n.add("owners", array(strings(state, "owners")));
            n.addProperty("remark", text(state, "remark"));
            n.addProperty("cycle", text(state, "cycle"));
            n.add("leaders", array(strings(node, "leaders")));
            n.addProperty("hasLeaderPower", strings(node, "leaders").isEmpty() || strings(node, "leaders").contains(text(user, "uId")));
            n.addProperty("isShow", true);
            n.addProperty("sort", ++sort);
            n.addProperty("created", text(fp, "created"));
            JsonObject all = new JsonObject();
            for (String uId : strings(node, "users")) all.addProperty(uId, userName(st, uId));
            n.add("assignAllUsers", all);
            JsonArray options = new JsonArray();
            List<JsonObject> items = objects(node, "items");
            for (int i = 0; i < items.size(); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("fpniId", text(items.get(i), "fpniId"));
                o.addProperty("fpniName", text(items.get(i), "fpniName"));
                o.addProperty("isLastItem", i == items.size() - 1);
                o.addProperty("sort", i + 1);
                options.add(o);
            }
            n.add("statusNodeItems", options);
            nodes.add(n);
        }
        m.add("productProcessNodes", nodes);
        return m;
    }

    /** The creation of the order, then what was logged on it, oldest first. */
    private static JsonArray logs(Store st, JsonObject order) {
        JsonArray out = new JsonArray();
        JsonObject created = new JsonObject();
        created.addProperty("logId", "0");
        created.addProperty("node", "创建生产单");
        created.addProperty("status", text(order, "status"));
        created.addProperty("remark", "");
        created.add("pics", new JsonArray());
        created.addProperty("created", text(order, "created"));
        created.addProperty("operator", userName(st, text(order, "creator")));
        out.add(created);
        for (JsonObject entry : objects(order, "logs")) out.add(entry.deepCopy());
        return out;
    }

    /** Recorded node quantities per day, newest day first (ProductionOrderDetailGroupDayModel). */
    private static JsonArray inputDays(Store st, JsonObject fp, JsonObject order) {
        Map<String, Map<String, BigDecimal>> days = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (JsonObject record : records(st, order)) {
            String day = text(record, "created").length() >= 10 ? text(record, "created").substring(0, 10) : "";
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject item : objects(record, "items")) sum = sum.add(num(text(item, "qty")));
            days.computeIfAbsent(day, d -> new LinkedHashMap<>()).merge(text(record, "fpniId"), sum, BigDecimal::add);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Map<String, BigDecimal>> day : days.entrySet()) {
            JsonObject d = new JsonObject();
            d.addProperty("date", day.getKey());
            JsonArray items = new JsonArray();
            for (Map.Entry<String, BigDecimal> e : day.getValue().entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("fpniId", e.getKey());
                for (JsonObject node : objects(fp, "nodes")) {
                    for (JsonObject i : objects(node, "items")) {
                        if (text(i, "fpniId").equals(e.getKey())) {
                            item.addProperty("fpniName", text(i, "fpniName"));
                            item.addProperty("fpnId", text(node, "fpnId"));
                        }
                    }
                }
                item.addProperty("qty", plain(e.getValue()));
                items.add(item);
            }
            d.add("items", items);
            out.add(d);
        }
        return out;
    }

    /** The node records of the order that still count (not voided or cancelled); a smart record may hold lines of several orders. */
    private static List<JsonObject> records(Store st, JsonObject order) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : st.rows("nodeRecords")) {
            boolean ofOrder = text(record, "pcId").equals(text(order, "pcId"))
                    || objects(record, "items").stream().anyMatch(item -> ofOrder(item, order));
            if (ofOrder && !"已作废".equals(text(record, "status"))
                    && !"Cancelled".equalsIgnoreCase(text(record, "status"))) out.add(record);
        }
        return out;
    }

    /** Whether a record line is the order's: by its own pcId where it has one. */
    private static boolean ofOrder(JsonObject item, JsonObject order) {
        return text(item, "pcId").equals(text(order, "pcId"));
    }

    /** Quantity recorded on a node item for the order (one line, or all lines when pciId is null). */
    private static BigDecimal recorded(Store st, JsonObject order, String fpniId, String pciId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject record : records(st, order)) {
            if (!text(record, "fpniId").equals(fpniId)) continue;
            for (JsonObject item : objects(record, "items")) {
                if (!text(item, "pcId").isEmpty() && !ofOrder(item, order)) continue;
                if (pciId == null || pciId.equals(text(item, "pciId"))) sum = sum.add(num(text(item, "qty")));
            }
        }
        return sum;
    }

    /** The quantity of the flow's base node (the cut count) for the order or one line. */
    private static BigDecimal baseQty(Store st, JsonObject order, String pciId) {
        for (JsonObject item : inputItems(flow(st, order))) {
            if (bool(item, "isProduceQtyBaseCalc")) return recorded(st, order, text(item, "fpniId"), pciId);
        }
        return BigDecimal.ZERO;
    }

    private static JsonObject flow(Store st, JsonObject order) {
        JsonObject fp = st.find("factoryProcesses", "fpId", text(order, "fpId"));
        return fp != null ? fp : new JsonObject();
    }

    /** The items of the flow's input nodes (the app's InputNodeModel). */
    static List<JsonObject> inputItems(JsonObject fp) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject node : objects(fp, "nodes")) if ("InputNode".equals(text(node, "nodeType"))) out.addAll(objects(node, "items"));
        return out;
    }

    // ================================================================ legacy cards

    private static int cutTotal(JsonObject order) {
        int total = 0;
        for (JsonObject c : objects(order, "cutbeds")) total += intOf(text(c, "bundleNum"));
        return total;
    }

    /** One card of the card list (ProductionCardModel). */
    private static JsonObject cardModel(Store st, JsonObject order) {
        JsonObject goods = st.find("goods", "iId", text(order, "iId"));
        JsonObject m = new JsonObject();
        m.addProperty("pcId", text(order, "pcId"));
        m.addProperty("strPCId", text(order, "pcId"));
        m.addProperty("pic", goods == null ? "" : text(goods, "pic"));
        m.addProperty("schedulingDate", text(order, "planProduceDate").length() >= 10 ? text(order, "planProduceDate").substring(0, 10) : "");
        m.addProperty("cutbedDate", text(order, "cutbedDate"));
        JsonArray iIds = new JsonArray();
        iIds.add(text(order, "iId"));
        m.add("iIds", iIds);
        JsonArray cardItems = new JsonArray();
        for (JsonObject line : objects(order, "items")) {
            JsonObject sku = Store.sku(goods, text(line, "skuId"));
            JsonObject c = new JsonObject();
            c.addProperty("pciId", text(line, "pciId"));
            c.addProperty("skuId", text(line, "skuId"));
            c.addProperty("iId", text(order, "iId"));
            c.addProperty("name", goods == null ? "" : text(goods, "name"));
            c.addProperty("propertyValue", sku == null ? "" : text(sku, "color") + " " + text(sku, "size"));
            c.addProperty("propertiesValue", skuText(sku));
            c.addProperty("qty", text(line, "qty"));
            int cut = 0;
            for (JsonObject cb : objects(order, "cutbeds")) if (text(cb, "pciId").equals(text(line, "pciId"))) cut += intOf(text(cb, "bundleNum"));
            c.addProperty("cutbedQty", cut);
            cardItems.add(c);
        }
        m.add("cardItems", cardItems);
        m.addProperty("qty", text(order, "qty"));
        m.addProperty("cusName", customerName(st, text(order, "cusId")));
        List<String> labels = new ArrayList<>(strings(order, "labels"));
        if (cutTotal(order) > 0 && !labels.contains("已裁床") && !labels.contains("裁床完成")) labels.add("已裁床");
        m.addProperty("lables", String.join(",", labels));
        m.addProperty("isRealCutbed", cutTotal(order) > 0);
        m.addProperty("isCuttingPieces", "生产完成".equals(text(order, "status")));
        return m;
    }

    /** The suites (parts) cut for the card: id to name. */
    private static Map<String, String> suitesOf(JsonObject order) {
        Map<String, String> out = new LinkedHashMap<>();
        for (JsonObject c : objects(order, "cutbeds")) {
            if (!text(c, "suiteTypeId").isEmpty()) out.putIfAbsent(text(c, "suiteTypeId"), text(c, "suiteType"));
        }
        return out;
    }

    /** The suites of the card that were given out to another factory. */
    private static Set<String> outSuites(Store st, JsonObject order) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject mo : st.rows("moOrders")) if (text(mo, "pcId").equals(text(order, "pcId"))) out.addAll(strings(mo, "suiteTypeIds"));
        return out;
    }

    /** The card's cut-bed entry (CutBedDetailModel). */
    private static JsonObject cutBedModel(Store st, JsonObject order) {
        JsonObject goods = st.find("goods", "iId", text(order, "iId"));
        Set<String> out = outSuites(st, order);
        JsonObject m = new JsonObject();
        m.addProperty("pcId", text(order, "pcId"));
        m.addProperty("strPCId", text(order, "pcId"));
        m.addProperty("isCombine", String.valueOf(bool(order, "suiteCut")));
        JsonArray suites = new JsonArray();
        for (Map.Entry<String, String> e : suitesOf(order).entrySet()) {
            JsonObject s = new JsonObject();
            s.addProperty("suiteTypeId", e.getKey());
            s.addProperty("suiteType", e.getValue());
            s.addProperty("hasOutOrder", out.contains(e.getKey()));
            suites.add(s);
        }
        m.add("suites", suites);
        JsonArray items = new JsonArray();
        for (JsonObject line : objects(order, "items")) {
            JsonObject sku = Store.sku(goods, text(line, "skuId"));
            JsonObject i = new JsonObject();
            i.addProperty("pciId", text(line, "pciId"));
            i.addProperty("pcId", text(order, "pcId"));
            i.addProperty("iId", text(order, "iId"));
            i.addProperty("skuId", text(line, "skuId"));
            i.addProperty("name", goods == null ? "" : text(goods, "name"));
            i.addProperty("pic", "");
            i.addProperty("propertiesValue", skuText(sku));
            i.addProperty("qty", text(line, "qty"));
            i.addProperty("inQty", "");
            JsonArray details = new JsonArray();
            for (JsonObject cb : objects(order, "cutbeds")) {
                if (!text(cb, "pciId").equals(text(line, "pciId"))) continue;
                JsonObject d = new JsonObject();
                d.addProperty("bundleNum", text(cb, "bundleNum"));
                d.addProperty("productSkuId", text(line, "skuId"));
                if (!text(cb, "suiteTypeId").isEmpty()) {
                    d.addProperty("suiteTypeId", text(cb, "suiteTypeId"));
                    d.addProperty("suiteType", text(cb, "suiteType"));
                }
                d.addProperty("hasOutRecord", out.contains(text(cb, "suiteTypeId")));
                details.add(d);
            }
            i.add("cutbedDetails", details);
            items.add(i);
        }
        m.add("items", items);
        return m;
    }

    /** Progress of an outsourced order of the card (FactoryMoProgressModel): returned share, delivery state, per process. */
    private static JsonObject moProgress(Store st, JsonObject order, JsonObject mo) {
        JsonObject m = new JsonObject();
        m.addProperty("pcId", text(order, "pcId"));
        m.addProperty("strPcId", text(order, "pcId"));
        m.addProperty("moId", text(mo, "moId"));
        m.addProperty("supplierId", text(mo, "supplierId"));
        m.addProperty("supplierName", st.supplierName(text(mo, "supplierId")));
        m.addProperty("isOut", true);
        BigDecimal qty = num(text(mo, "qty"));
        BigDecimal returned = num(text(mo, "returnedQty"));
        m.addProperty("deliveryRatio", percent(returned, qty));
        String due = text(mo, "beforeDeliveryDate");
        boolean back = returned.compareTo(qty) >= 0;
        if (due.length() >= 10) {
            LocalDate dueDay = LocalDate.parse(due.substring(0, 10));
            String last = text(mo, "lastRecordDate");
            LocalDate doneDay = back && last.length() >= 10 ? LocalDate.parse(last.substring(0, 10)) : LocalDate.now();
            long late = ChronoUnit.DAYS.between(dueDay, doneDay);
            m.addProperty("deliveryDiffTime", back ? (late > 0 ? "超期(已收回)" : "按时交货") : late > 0 ? "超期(未收回)" : late >= -3 ? "即将超期" : "安全期");
            m.addProperty("beforeDeliveryDayHour", late > 0 ? "超期" + late + "天" : back ? "" : "剩余" + (-late) + "天");
        }
        JsonObject info = new JsonObject();
        info.addProperty("wholeProgress", plain(returned) + "/" + plain(qty));
        info.addProperty("wholeProgressRatio", percent(returned, qty));
        info.addProperty("lastRecordProgressTime", text(mo, "lastRecordDate"));
        JsonArray infos = new JsonArray();
        for (JsonObject p : objects(mo, "progress")) {
            JsonObject i = new JsonObject();
            JsonObject process = st.find("processes", "processId", text(p, "processId"));
            i.addProperty("processId", text(p, "processId"));
            i.addProperty("processName", process == null ? text(p, "processId") : text(process, "name"));
            i.addProperty("pcpId", text(order, "pcId") + "-" + text(p, "processId"));
            i.addProperty("progress", plain(num(text(p, "qty"))) + "/" + plain(qty));
            i.addProperty("progressRatio", percent(num(text(p, "qty")), qty));
            infos.add(i);
        }
        info.add("progressInfos", infos);
        m.add("outProgressInfo", info);
        return m;
    }

    /** part / whole as a whole percent, e.g. "38%". */
    private static String percent(BigDecimal part, BigDecimal whole) {
        if (whole.signum() == 0) return "0%";
        return part.multiply(BigDecimal.valueOf(100)).divide(whole, 0, RoundingMode.HALF_UP).toPlainString() + "%";
    }

    /** Per-process progress of the card from the work reports held (ProductionProgressModel). */
    private static JsonObject progressModel(Store st, JsonObject order, String id, String type) {
        BigDecimal qty = num(text(order, "qty"));
        List<JsonObject> reports = new ArrayList<>();
        for (JsonObject r : st.rows("reports")) {
            if (text(r, "pcId").equals(text(order, "pcId")) && !"已作废".equals(text(r, "status")) && !"Cancel".equalsIgnoreCase(text(r, "status"))) reports.add(r);
        }
        Map<String, String> suites = new LinkedHashMap<>();
        for (JsonObject r : reports) if (suiteOf(r) != null) suites.putIfAbsent(suiteOf(r), text(r, "suiteType"));
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("iId", text(order, "iId"));
        m.addProperty("searchType", type);
        m.addProperty("isSuite", !suites.isEmpty());
        if (suites.isEmpty()) {
            m.add("progressInfos", progressInfos(st, order, reports, null, qty));
        } else {
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, String> e : suites.entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("suiteTypeId", e.getKey());
                g.addProperty("suiteType", e.getValue());
                g.add("progressInfos", progressInfos(st, order, reports, e.getKey(), qty));
                groups.add(g);
            }
            m.add("progressGroupInfos", groups);
        }
        return m;
    }

    /** The suite (part) a report is for, or null for the whole piece ("", 0 or -1). */
    private static String suiteOf(JsonObject report) {
        String id = text(report, "suiteTypeId");
        return id.isEmpty() || "0".equals(id) || "-1".equals(id) ? null : id;
    }

    private static JsonArray progressInfos(Store st, JsonObject order, List<JsonObject> reports, String suiteTypeId, BigDecimal qty) {
        JsonArray out = new JsonArray();
        int sort = 0;
        for (JsonObject p : pcProcesses(st, order)) {
            if (suiteTypeId == null ? !"-1".equals(text(p, "suiteType")) && !text(p, "suiteType").isEmpty() && !"临时".equals(text(p, "type")) : false) continue;
            BigDecimal done = BigDecimal.ZERO;
            boolean loss = false;
            JsonArray infos = new JsonArray();
            for (JsonObject r : reports) {
                if (!text(r, "processId").equals(text(p, "processId"))) continue;
                if (suiteTypeId != null && !suiteTypeId.equals(suiteOf(r))) continue;
                done = done.add(num(text(r, "qty")));
                BigDecimal lossQty = number(text(r, "lossQty"));
                if (lossQty != null && lossQty.signum() > 0) {
                    loss = true;
                    JsonObject info = new JsonObject();
                    info.addProperty("ppnId", text(r, "friId"));
                    info.addProperty("pcpId", text(p, "pcppId"));
                    info.addProperty("processName", text(p, "processName"));
                    info.addProperty("realReporterId", text(r, "workerId"));
                    info.addProperty("realReporter", text(r, "workerName"));
                    info.addProperty("created", text(r, "created"));
                    info.addProperty("qty", text(r, "qty"));
                    info.addProperty("lossQty", text(r, "lossQty"));
                    info.addProperty("bundle", text(r, "bundle"));
                    infos.add(info);
                }
            }
            JsonObject i = new JsonObject();
            i.addProperty("processName", text(p, "processName"));
            i.addProperty("processType", "临时".equals(text(p, "type")) ? "临时工序" : "正常工序");
            i.addProperty("sort", ++sort);
            i.addProperty("finishedCount", plain(done));
            i.addProperty("finishedRate", ratio(done, qty));
            i.addProperty("hasLossReport", loss);
            i.add("reportInfos", infos);
            out.add(i);
        }
        return out;
    }

    /** The card's processes with their prices: those saved for it, else the processes of its style at their prices. */
    private static List<JsonObject> pcProcesses(Store st, JsonObject order) {
        if (order.has("pcProcesses")) return objects(order, "pcProcesses");
        List<JsonObject> out = new ArrayList<>();
        for (String processId : strings(order, "processIds")) {
            JsonObject process = st.find("processes", "processId", processId);
            JsonObject p = new JsonObject();
            p.addProperty("pcppId", text(order, "pcId") + "-" + processId);
            p.addProperty("processId", processId);
            p.addProperty("processName", process == null ? processId : text(process, "name"));
            p.addProperty("price", process == null ? "0" : text(process, "price"));
            p.addProperty("suiteType", "-1");
            p.addProperty("suiteName", "整套");
            p.addProperty("type", "正常");
            out.add(p);
        }
        return out;
    }

    /** The card's processes and prices (ItemProcessModel). */
    private static JsonObject pcProcessModel(Store st, JsonObject order) {
        JsonObject goods = st.find("goods", "iId", text(order, "iId"));
        JsonObject m = new JsonObject();
        m.addProperty("pcId", text(order, "pcId"));
        m.addProperty("iId", text(order, "iId"));
        m.addProperty("name", goods == null ? "" : text(goods, "name"));
        m.addProperty("isCover", false);
        Map<String, String> suites = new LinkedHashMap<>();
        suites.put("-1", "整套");
        suites.putAll(suitesOf(order));
        for (JsonObject p : pcProcesses(st, order)) if (!text(p, "suiteType").isEmpty()) suites.putIfAbsent(text(p, "suiteType"), text(p, "suiteName"));
        JsonArray suiteArray = new JsonArray();
        for (Map.Entry<String, String> e : suites.entrySet()) {
            JsonObject s = new JsonObject();
            s.addProperty("suiteTypeId", e.getKey());
            s.addProperty("suiteType", e.getValue());
            s.addProperty("hasOutOrder", false);
            suiteArray.add(s);
        }
        m.add("suites", suiteArray);
        JsonArray items = new JsonArray();
        for (JsonObject p : pcProcesses(st, order)) items.add(p.deepCopy());
        m.add("items", items);
        return m;
    }

    // ================================================================ people, names, trees

    private static String factoryName(Store st, JsonObject user) {
        return text(st.factoryOf(user), "coName");
    }

    private static Set<String> roles(JsonObject user) {
        Set<String> out = new LinkedHashSet<>();
        for (String r : text(user, "roles").split(",")) if (!r.trim().isEmpty()) out.add(r.trim());
        return out;
    }

    private static boolean hasRole(JsonObject user, JsonObject setting) {
        for (String role : strings(setting, "roles")) if (roles(user).contains(role)) return true;
        return false;
    }

    /** Whether an action right of the production orders is on for the user. */
    private static boolean enabled(Store st, JsonObject user, String name) {
        for (JsonObject row : st.rows("roleSettings")) {
            if (ACTION_ROLE.equals(text(row, "key")) && name.equals(text(row, "name"))) return hasRole(user, row);
        }
        return false;
    }

    private static JsonObject passport(Store st, JsonObject u) {
        JsonObject m = new JsonObject();
        m.addProperty("uId", text(u, "uId"));
        m.addProperty("name", text(u, "name"));
        m.addProperty("enabled", Store.enabled(u));
        m.addProperty("roles", text(u, "roles"));
        m.addProperty("type", "user");
        JsonArray groups = new JsonArray();
        for (JsonObject g : st.rows("userGroups")) if (strings(g, "userIds").contains(text(u, "uId"))) groups.add(text(g, "groupId"));
        m.add("groupIds", groups);
        m.add("roleNames", array(strings(u, "roleNames")));
        return m;
    }

    private static String userName(Store st, String uId) {
        JsonObject u = uId == null || uId.isEmpty() ? null : st.findUser("uId", uId);
        return u == null ? "" : text(u, "name");
    }

    private static String customerName(Store st, String cusId) {
        JsonObject c = cusId.isEmpty() ? null : st.find("customers", "cusId", cusId);
        return c == null ? "" : text(c, "cusName");
    }

    /** The names of these categories and of all below them. */
    private static Set<String> categoryNames(Store st, List<String> ids) {
        Set<String> out = new LinkedHashSet<>();
        Set<String> open = new LinkedHashSet<>(ids);
        boolean grown = true;
        while (grown) {
            grown = false;
            for (JsonObject c : st.rows("categories")) {
                if ((open.contains(text(c, "id")) || open.contains(text(c, "pId"))) && open.add(text(c, "id"))) grown = true;
            }
        }
        for (JsonObject c : st.rows("categories")) if (open.contains(text(c, "id"))) out.add(text(c, "name"));
        return out;
    }

    /** This theme and all below it. */
    private static Set<String> themeIds(Store st, String id) {
        Set<String> open = new LinkedHashSet<>(List.of(id));
        boolean grown = true;
        while (grown) {
            grown = false;
            for (JsonObject t : st.rows("themes")) if (open.contains(text(t, "pId")) && open.add(text(t, "fbcId"))) grown = true;
        }
        return open;
    }

    /** The flat rows (id, pId) as a tree under parent, down to maxLevel. */
    private static JsonArray tree(List<JsonObject> rows, String idKey, String childKey, String parent, int level, int maxLevel) {
        JsonArray out = new JsonArray();
        if (level > maxLevel) return out;
        for (JsonObject row : rows) {
            if (!text(row, "pId").equals(parent)) continue;
            JsonObject m = row.deepCopy();
            m.add(childKey, tree(rows, idKey, childKey, text(row, idKey), level + 1, maxLevel));
            out.add(m);
        }
        return out;
    }

    // ================================================================ upload

    private static String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(OSS_SECRET, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text fields of a multipart form body. */
    private static Map<String, String> formFields(String body) {
        Map<String, String> out = new LinkedHashMap<>();
        Matcher m = Pattern.compile("Content-Disposition: form-data; name=\"([^\"]+)\"(?:; filename=\"[^\"]*\")?\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL)
                .matcher(body);
        while (m.find()) out.putIfAbsent(m.group(1), m.group(2));
        return out;
    }

    // ================================================================ values

    /** part / whole with four decimals ("0" when whole is zero). */
    private static String ratio(BigDecimal part, BigDecimal whole) {
        if (part == null || whole == null || whole.signum() == 0) return "0";
        return plain(part.divide(whole, 4, RoundingMode.HALF_UP));
    }

    private static boolean containsAny(String key, String... values) {
        if (key == null || key.isEmpty()) return true;
        String k = key.toLowerCase(Locale.ROOT);
        for (String v : values) if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) return true;
        return false;
    }
}
