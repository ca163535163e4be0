package com.welsara.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.welsara.standin.Json.*;

/**
 * Process orders, the process manager and piece-rate prices.
 * <p>
 * Process orders (table processOrders: ppiId, pcId of productionOrders, processId of processes, fpniId of
 * factoryProcesses, type 自产/外发/接收, status WaitConfirmed/Confirmed/Finished/Cancelled/Rejected, qty, price, otherFee,
 * supplier, reportedQty = reported before, outsourced "progress") change status by the rules of the list and detail
 * screens; the quantity reported on an order is its reportedQty plus the reports (table reports) whose processOrderId
 * is its ppiId.
 * The processes the app manages as "components" are the rows of processes (sort, flags, bound users and groups).
 * Style prices: 3.0 per factory item and report node (workPrices, templates in workPriceTemplates), legacy per style,
 * suite and process (itemProcessPrices; a style's parts are its goods "suites", of suiteTypes).
 */
final class ProcessRoutes {

    private static final Map<String, String> STATUS_NAMES = new LinkedHashMap<>();
    private static final Map<String, String> TYPES = new LinkedHashMap<>();

    static {
        STATUS_NAMES.put("WaitConfirmed", "未接单");
        STATUS_NAMES.put("Confirmed", "生产中");
        STATUS_NAMES.put("Finished", "已完成");
        STATUS_NAMES.put("Cancelled", "已作废");
        STATUS_NAMES.put("Rejected", "已拒绝");
        TYPES.put("SelfProcess", "自产");
        TYPES.put("OutProcess", "外发");
        TYPES.put("Receive", "接收");
    }

    private static final BigDecimal MAX_PRICE = new BigDecimal("999999.9999");
    private static final BigDecimal MAX_REFERENCE_PRICE = new BigDecimal("9999999.9999");
    private static final String FULL_SUITE = "-1";

    private ProcessRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store();
        registerProcessOrders(server, store);
        registerProcesses(server, store);
        registerNodesAndSuites(server, store);
        registerStylePrices(server, store);
        registerLegacyPrices(server, store);
    }

    // ---------------------------------------------------------------- process orders

    private static void registerProcessOrders(StandInServer server, Store store) {
        server.route("webapi/jht/api/productmanage/getprocessorders", call -> {
            call.user();
            JsonObject d = call.data();
            String type = TYPES.get(call.string("processOrderType"));
            List<String> statuses = nonBlank(d, "processOrderStatuss");
            List<String> ppiIds = nonBlank(d, "ppiIds");
            List<String> pcIds = nonBlank(d, "pcIds");
            List<String> supplierIds = nonBlank(d, "supplierIds");
            List<String> fpniIds = nonBlank(d, "fpniIds");
            List<String> poIds = nonBlank(d, "poIds");
            String iId = blankToNull(call.string("iId"));
            String propertiesValue = blankToNull(call.string("propertiesValue"));
            String bedWave = blankToNull(call.string("bedWave"));
            List<JsonObject> rows = store.rows("processOrders");
            rows.sort(Comparator.comparing((JsonObject r) -> text(r, "created")).reversed());
            JsonArray all = new JsonArray();
            for (JsonObject row : rows) {
                if (type != null && !type.equals(text(row, "type"))) continue;
                if (!statuses.isEmpty() && !statuses.contains(text(row, "status"))) continue;
                if (!ppiIds.isEmpty() && !ppiIds.contains(text(row, "ppiId"))) continue;
                if (!pcIds.isEmpty() && !pcIds.contains(text(row, "pcId"))) continue;
                if (!supplierIds.isEmpty() && !supplierIds.contains(text(row, "supplierId"))) continue;
                if (!fpniIds.isEmpty() && !fpniIds.contains(text(row, "fpniId"))) continue;
                if (!poIds.isEmpty() && nonBlank(row, "poIds").stream().noneMatch(poIds::contains)) continue;
                if (bedWave != null && !bedWave.equals(text(row, "bedWave"))) continue;
                JsonObject order = order(store, row);
                if (iId != null && !text(order, "iId").toLowerCase().contains(iId.toLowerCase())) continue;
                if (propertiesValue != null && nonBlank(order, "propertiesValues").stream().noneMatch(v -> v.contains(propertiesValue))) continue;
                all.add(order);
            }
            JsonObject result = new JsonObject();
            result.add("items", call.paged(all));
            return result;
        });
        server.route("webapi/jht/api/productmanage/updateprocessorderstatus", call -> {
            JsonObject user = call.user();
            JsonObject row = processOrder(store, call.required("ppiId", "请选择工序单"));
            String to = call.string("processOrderStatus");
            checkTransition(store, user, row, to == null ? "" : to);
            setStatus(row, to);
            return true;
        });
        server.route("webapi/jht/api/productmanage/updateprocessordersstatus", call -> {
            JsonObject user = call.user();
            List<String> ppiIds = nonBlank(call.data(), "ppiIds");
            if (ppiIds.isEmpty()) throw new Refusal("请选择工序单");
            String to = call.string("processOrderStatus");
            List<JsonObject> rows = new ArrayList<>();
            for (String ppiId : ppiIds) {
                JsonObject row = processOrder(store, ppiId);
                checkTransition(store, user, row, to == null ? "" : to);
                rows.add(row);
            }
            for (JsonObject row : rows) setStatus(row, to);
            return rows.size();
        });
        server.route("webapi/jht/api/productmanage/getoutprocessorderprogressinfos", call -> {
            call.user();
            JsonObject row = processOrder(store, call.required("ppiId", "请选择工序单"));
            if (!"外发".equals(text(row, "type"))) throw new Refusal("工序单" + text(row, "ppiId") + "不是外发工序单");
            JsonObject po = store.find("productionOrders", "pcId", text(row, "pcId"));
            List<String> processIds = po == null ? List.of(text(row, "processId")) : nonBlank(po, "processIds");
            JsonArray list = new JsonArray();
            for (int i = 0; i < processIds.size(); i++) {
                String processId = processIds.get(i);
                JsonObject reported = null;
                if (row.has("progress")) {
                    for (JsonElement e : row.getAsJsonArray("progress")) {
                        if (processId.equals(text(e.getAsJsonObject(), "processId"))) reported = e.getAsJsonObject();
                    }
                }
                String qty = reported == null ? "0" : text(reported, "qty");
                JsonObject info = new JsonObject();
                info.addProperty("processId", processId);
                info.addProperty("processName", processName(store, processId));
                info.addProperty("sort", i + 1);
                info.addProperty("qty", qty);
                info.addProperty("lossQty", reported == null ? "0" : text(reported, "lossQty"));
                info.addProperty("finishRadio", percent(qty, text(row, "qty")));
                info.addProperty("lastReportTime", reported == null ? "" : text(reported, "lastReportTime"));
                info.add("suits", JsonNull.INSTANCE);
                list.add(info);
            }
            return list;
        });
    }

    /** Refuses a status change the order's status, type or the user's powers do not allow. */
    private static void checkTransition(Store store, JsonObject user, JsonObject row, String to) throws Refusal {
        String from = text(row, "status");
        String type = text(row, "type");
        String ppiId = text(row, "ppiId");
        String need;
        String what;
        String power;
        switch (to) {
            case "Confirmed":
                need = "WaitConfirmed"; what = "接单"; power = "hasPoAcceptRejectPower";
                if ("外发".equals(type)) throw new Refusal("外发工序单" + ppiId + "需由外发工厂接单");
                break;
            case "Rejected":
                need = "WaitConfirmed"; what = "拒单"; power = "hasPoAcceptRejectPower";
                if ("外发".equals(type)) throw new Refusal("外发工序单" + ppiId + "需由外发工厂拒单");
                break;
            case "Cancelled":
                need = "WaitConfirmed"; what = "作废"; power = "hasPoCancelPower";
                if ("接收".equals(type)) throw new Refusal("接收的工序单" + ppiId + "不能作废");
                break;
            case "WaitConfirmed":
                need = "Confirmed"; what = "取消接单"; power = "hasPoAcceptRejectPower";
                if ("外发".equals(type)) throw new Refusal("外发工序单" + ppiId + "不能取消接单");
                break;
            case "Finished":
                need = "Confirmed"; what = "完成"; power = null;
                break;
            default:
                throw new Refusal("不支持的工序单状态");
        }
        if (power != null && !may(store, user, power)) throw new Refusal("您没有" + ("hasPoCancelPower".equals(power) ? "作废" : "接单/拒单") + "权限");
        if (!need.equals(from)) {
            throw new Refusal("工序单" + ppiId + "当前为「" + STATUS_NAMES.getOrDefault(from, from) + "」，不能" + what);
        }
    }

    private static void setStatus(JsonObject row, String to) {
        row.addProperty("status", to);
        row.addProperty("finishedDate", "Finished".equals(to) ? now() : "");
    }

    private static JsonObject processOrder(Store store, String ppiId) throws Refusal {
        JsonObject row = store.find("processOrders", "ppiId", ppiId);
        if (row == null) throw new Refusal("工序单" + ppiId + "不存在");
        return row;
    }

    /** A process order as the app's ProcessOrdersListModel. */
    private static JsonObject order(Store store, JsonObject row) {
        JsonObject po = store.find("productionOrders", "pcId", text(row, "pcId"));
        JsonObject goods = po == null ? null : store.find("goods", "iId", text(po, "iId"));
        String type = text(row, "type");
        String status = text(row, "status");
        String processId = text(row, "processId");
        // reported before + the reports made on this order
        BigDecimal reported = num(text(row, "reportedQty"));
        BigDecimal loss = num(text(row, "lossQty"));
        String lastReportTime = text(row, "lastReportTime");
        for (JsonObject report : store.rows("reports")) {
            // a report counts while it stands (status Normal or none), as the report lists show it
            if (!text(row, "ppiId").equals(text(report, "processOrderId")) || !RecordsRoutes.normal(report)) continue;
            reported = reported.add(num(text(report, "qty")));
            loss = loss.add(num(text(report, "lossQty")));
            if (text(report, "created").compareTo(lastReportTime) > 0) lastReportTime = text(report, "created");
        }
        BigDecimal qty = num(text(row, "qty"));
        BigDecimal price = num(text(row, "price"));
        BigDecimal amount = qty.multiply(price);
        JsonObject m = new JsonObject();
        m.addProperty("ppiId", text(row, "ppiId"));
        m.addProperty("pcId", text(row, "pcId"));
        m.addProperty("fiId", goods == null ? "" : text(goods, "fiId"));
        m.addProperty("iId", goods == null ? "" : text(goods, "iId"));
        m.addProperty("iName", goods == null ? "" : text(goods, "name"));
        m.addProperty("orderName", goods == null ? "" : text(goods, "name"));
        m.addProperty("pic", goods == null ? "" : text(goods, "pic"));
        m.addProperty("processOrderStatus", STATUS_NAMES.getOrDefault(status, status));
        m.addProperty("orderStatus", status);
        m.addProperty("processId", processId);
        m.addProperty("fpniId", text(row, "fpniId"));
        JsonObject node = node(store, text(row, "fpniId"));
        m.addProperty("fpniName", (node == null ? "" : text(node, "fpniName") + "/") + processName(store, processId));
        m.addProperty("created", text(row, "created"));
        m.addProperty("finishedDate", text(row, "finishedDate"));
        m.add("deliveryLeadTimeInfo", deliveryLeadTime(row));
        m.addProperty("processOrderQty", plain(qty));
        m.addProperty("deliveryQty", plain(reported));
        m.addProperty("waitDeliveryQty", plain(qty.subtract(reported).max(BigDecimal.ZERO)));
        m.addProperty("price", text(row, "price"));
        m.addProperty("amount", plain(amount));
        m.addProperty("otherFee", text(row, "otherFee"));
        m.addProperty("totalAmount", plain(amount.add(num(text(row, "otherFee")))));
        boolean self = "自产".equals(type);
        m.addProperty("supplierId", self ? "" : text(row, "supplierId"));
        JsonObject supplier = "外发".equals(type) ? store.find("suppliers", "supplierId", text(row, "supplierId")) : null;
        m.addProperty("supplierName", self ? text(store.factory(), "coName") : supplier != null ? text(supplier, "name") : text(row, "supplierName"));
        m.addProperty("cusName", "接收".equals(type) ? text(row, "supplierName") : "");
        m.addProperty("isOurFactory", self);
        m.addProperty("isOutFactory", "外发".equals(type));
        m.addProperty("isOnlySupplier", false);
        m.addProperty("hasUpdatePower", true);
        m.addProperty("isProcessReport", reported.signum() > 0);
        m.addProperty("poIdsText", String.join(",", nonBlank(row, "poIds")));
        JsonArray properties = new JsonArray();
        if (goods != null) {
            for (JsonElement sku : goods.getAsJsonArray("skus")) {
                properties.add(skuText(sku.getAsJsonObject()));
            }
        }
        m.add("propertiesValues", properties);
        if (!"外发".equals(type)) {
            // the progress of the order's own process
            JsonObject info = new JsonObject();
            info.addProperty("processId", processId);
            info.addProperty("processName", processName(store, processId));
            info.addProperty("sort", 1);
            info.addProperty("qty", plain(reported));
            info.addProperty("lossQty", plain(loss));
            info.addProperty("finishRadio", percent(plain(reported), plain(qty)));
            info.addProperty("lastReportTime", lastReportTime);
            JsonArray infos = new JsonArray();
            infos.add(info);
            m.add("processProgressInfos", infos);
        }
        return m;
    }

    /** Due date, its state (overdue, due soon, delivered on time…) and how many days. */
    private static JsonObject deliveryLeadTime(JsonObject row) {
        String due = text(row, "deliveryDate");
        String status = text(row, "status");
        String type = "";
        String tip = "";
        if (due.length() >= 10) {
            LocalDate dueDate = LocalDate.parse(due.substring(0, 10));
            if ("Finished".equals(status)) {
                String finished = text(row, "finishedDate");
                boolean onTime = finished.length() < 10 || !LocalDate.parse(finished.substring(0, 10)).isAfter(dueDate);
                type = onTime ? "按时交付" : "超期交付";
            } else if ("WaitConfirmed".equals(status) || "Confirmed".equals(status)) {
                long days = ChronoUnit.DAYS.between(LocalDate.now(), dueDate);
                if (days < 0) {
                    type = "已超期";
                    tip = -days + "天";
                } else if (days <= 3) {
                    type = "即将超期";
                    tip = days + "天";
                } else if ("外发".equals(text(row, "type"))) {
                    type = "未收回";
                }
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("deliveryLeadTime", due);
        info.addProperty("deliveryLeadTimeType", type);
        info.addProperty("tip", tip);
        return info;
    }

    // ---------------------------------------------------------------- processes = components

    private static void registerProcesses(StandInServer server, Store store) {
        server.route("webapi/jht/api/productmanage/getcomponents", call -> {
            call.user();
            String status = blankToNull(call.string("status"));
            String name = blankToNull(call.string("cName"));
            JsonArray list = new JsonArray();
            for (JsonObject p : sortedProcesses(store)) {
                boolean enabled = bool(p, "enabled");
                if (status != null && enabled != "启用".equals(status)) continue;
                if (name != null && !text(p, "name").contains(name)) continue;
                list.add(component(store, p));
            }
            return list;
        });
        server.route("webapi/jht/factory/productmanage/savecomponentforapp", call -> {
            mayEditProcesses(store, call.user());
            String cId = text(call.data(), "cId");
            String name = text(call.data(), "cName").trim();
            if (name.isEmpty()) throw new Refusal("请输入工序名");
            for (JsonObject p : store.rows("processes")) {
                if (name.equals(text(p, "name")) && !text(p, "processId").equals(cId)) throw new Refusal("工序「" + name + "」已存在");
            }
            String price = text(call.data(), "price");
            if (!price.isEmpty()) {
                BigDecimal value = decimal(price, "参考价");
                if (value.compareTo(MAX_REFERENCE_PRICE) > 0) throw new Refusal("参考价不能大于9999999.9999");
            }
            JsonObject process;
            if (cId.isEmpty()) {
                process = new JsonObject();
                process.addProperty("processId", store.nextId("processes", "processId", 101));
                process.addProperty("sort", sortedProcesses(store).stream().mapToInt(p -> intOf(text(p, "sort"))).max().orElse(0) + 1);
                store.table("processes").add(process);
            } else {
                process = store.find("processes", "processId", cId);
                if (process == null) throw new Refusal("工序不存在");
            }
            JsonObject d = call.data();
            process.addProperty("name", name);
            process.addProperty("price", price);
            process.addProperty("enabled", "启用".equals(text(d, "status")));
            process.addProperty("reportReview", bool(d, "reportReview"));
            process.addProperty("reportInout", bool(d, "reportInout"));
            process.addProperty("salaryIncludeLoss", bool(d, "salaryIncludeLoss"));
            process.add("userIds", array(nonBlank(d, "userIds")));
            process.add("groupIds", array(nonBlank(d, "userGrouopIds")));
            return text(process, "processId");
        });
        server.route("webapi/jht/factory/productmanage/savecomponentusers", call -> {
            mayEditProcesses(store, call.user());
            List<String> ids = nonBlank(call.data(), "componentIds");
            if (ids.isEmpty()) throw new Refusal("请选择工序");
            List<JsonObject> processes = new ArrayList<>();
            for (String id : ids) {
                JsonObject p = store.find("processes", "processId", id);
                if (p == null) throw new Refusal("工序不存在");
                processes.add(p);
            }
            for (JsonObject p : processes) {
                p.add("userIds", array(nonBlank(call.data(), "users")));
                p.add("groupIds", array(nonBlank(call.data(), "groups")));
            }
            return true;
        });
        server.route("webapi/jht/factory/productmanage/savecomponents", call -> {
            mayEditProcesses(store, call.user());
            JsonElement data = call.body().get("data");
            if (data == null || !data.isJsonArray() || data.getAsJsonArray().isEmpty()) throw new Refusal("请先添加工序");
            // the processes sent take their order; the others follow in the order they had
            List<JsonObject> ordered = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray()) {
                JsonObject p = store.find("processes", "processId", text(e.getAsJsonObject(), "cId"));
                if (p == null) throw new Refusal("工序不存在");
                if (!ordered.contains(p)) ordered.add(p);
            }
            for (JsonObject p : sortedProcesses(store)) if (!ordered.contains(p)) ordered.add(p);
            for (int i = 0; i < ordered.size(); i++) ordered.get(i).addProperty("sort", i + 1);
            return true;
        });
        server.route("webapi/jht/api/productmanage/getusergrouptreeinfos", call -> {
            call.user();
            return groups(store, "");
        });
    }

    private static void mayEditProcesses(Store store, JsonObject user) throws Refusal {
        if (!may(store, user, "hasProcessEditPower")) throw new Refusal("您暂无编辑权限，如需修改请联系管理员。");
    }

    private static List<JsonObject> sortedProcesses(Store store) {
        List<JsonObject> list = store.rows("processes");
        list.sort(Comparator.comparingInt((JsonObject p) -> intOf(text(p, "sort"))).thenComparing(p -> text(p, "processId")));
        return list;
    }

    /** A process as the app's ProcessManagerListModel (and production ProcessModel). */
    private static JsonObject component(Store store, JsonObject p) {
        List<String> userIds = nonBlank(p, "userIds");
        List<String> groupIds = nonBlank(p, "groupIds");
        List<String> userNames = new ArrayList<>();
        for (String id : userIds) {
            JsonObject u = store.findUser("uId", id);
            userNames.add(u == null ? id : text(u, "name"));
        }
        List<String> groupNames = new ArrayList<>();
        for (String id : groupIds) {
            JsonObject g = store.find("departments", "deptId", id);
            groupNames.add(g == null ? id : text(g, "deptName"));
        }
        JsonObject c = new JsonObject();
        c.addProperty("cId", text(p, "processId"));
        c.addProperty("cName", text(p, "name"));
        c.addProperty("type", "工序");
        c.addProperty("sort", intOf(text(p, "sort")));
        c.addProperty("status", bool(p, "enabled") ? "启用" : "禁用");
        c.addProperty("ppId", "");
        c.addProperty("price", text(p, "price"));
        c.addProperty("reportReview", bool(p, "reportReview"));
        c.addProperty("reportInout", bool(p, "reportInout"));
        c.addProperty("salaryIncludeLoss", bool(p, "salaryIncludeLoss"));
        c.add("userIds", array(userIds));
        c.addProperty("userText", String.join(",", userNames));
        c.add("userGrouopIds", array(groupIds));
        c.addProperty("userGroupText", String.join(",", groupNames));
        c.addProperty("setUserCount", userIds.size());
        c.addProperty("setGroupCount", groupIds.size());
        c.addProperty("bfTicket", false);
        c.addProperty("fullSuiteProcess", false);
        return c;
    }

    /** The user groups (departments, "parentId" nesting them) under a parent, as GroupTreeModel. */
    private static JsonArray groups(Store store, String parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject dept : store.rows("departments")) {
            if (!parentId.equals(text(dept, "parentId"))) continue;
            JsonArray children = groups(store, text(dept, "deptId"));
            JsonObject g = new JsonObject();
            g.addProperty("id", text(dept, "deptId"));
            g.addProperty("name", text(dept, "deptName"));
            g.addProperty("parentId", parentId);
            g.add("children", children);
            g.addProperty("isLeaf", children.isEmpty());
            list.add(g);
        }
        return list;
    }

    // ---------------------------------------------------------------- report nodes and suite types

    private static void registerNodesAndSuites(StandInServer server, Store store) {
        server.route("webapi/jht/api/productmanage/getallprocessinputnodes", call -> {
            call.user();
            JsonObject d = call.data();
            Map<String, JsonObject> flows = new LinkedHashMap<>();
            for (JsonObject node : inputNodes(store)) {
                if (bool(d, "assignSetting") && !bool(node, "assignSetting")) continue;
                if (d.has("includeSyncErpNode") && !d.get("includeSyncErpNode").isJsonNull() && !bool(d, "includeSyncErpNode") && bool(node, "isSyncErpQty")) continue;
                if (bool(d, "filterBaseNodeForSmartRecord") && bool(node, "isProduceQtyBaseCalc")) continue;
                JsonObject flow = flows.computeIfAbsent(text(node, "fpId"), id -> {
                    JsonObject f = new JsonObject();
                    f.addProperty("fpId", id);
                    f.addProperty("fpName", text(node, "fpName"));
                    f.add("inputNodes", new JsonArray());
                    return f;
                });
                JsonObject input = node.deepCopy();
                for (String k : new String[]{"fpId", "fpName", "fpnId", "fpnName", "showItems"}) input.remove(k);
                flow.getAsJsonArray("inputNodes").add(input);
            }
            JsonArray list = new JsonArray();
            flows.values().forEach(list::add);
            return list;
        });
        server.route("webapi/jht/api/factoryprocess/getinputtypenodeitemsreturngroup", call -> {
            call.user();
            boolean workProcessOnly = bool(call.data(), "isWorkProcessManage");
            Map<String, JsonObject> flows = new LinkedHashMap<>();
            Map<String, JsonObject> stages = new LinkedHashMap<>();
            for (JsonObject node : inputNodes(store)) {
                if (workProcessOnly && !bool(node, "isWorkProcessManage")) continue;
                JsonObject flow = flows.computeIfAbsent(text(node, "fpId"), id -> {
                    JsonObject f = new JsonObject();
                    f.addProperty("fpId", id);
                    f.addProperty("fpName", text(node, "fpName"));
                    f.addProperty("isDefault", flows.isEmpty());
                    f.add("nodes", new JsonArray());
                    return f;
                });
                JsonObject stage = stages.computeIfAbsent(text(node, "fpnId"), id -> {
                    JsonObject s = new JsonObject();
                    s.addProperty("fpnId", id);
                    s.addProperty("fpnName", text(node, "fpnName"));
                    s.addProperty("costDefault", "");
                    s.add("items", new JsonArray());
                    flow.getAsJsonArray("nodes").add(s);
                    return s;
                });
                JsonObject item = new JsonObject();
                item.addProperty("fpniId", text(node, "fpniId"));
                item.addProperty("fpniName", text(node, "fpniName"));
                stage.getAsJsonArray("items").add(item);
            }
            JsonArray list = new JsonArray();
            flows.values().forEach(list::add);
            return list;
        });
        server.route("webapi/jht/api/productmanage/getfactorysuitelist", call -> {
            call.user();
            JsonElement enable = call.data().get("enable");
            JsonArray list = new JsonArray();
            for (JsonObject suite : store.rows("suiteTypes")) {
                if (enable != null && !enable.isJsonNull() && enable.getAsBoolean() != bool(suite, "enable")) continue;
                list.add(suite.deepCopy());
            }
            return list;
        });
    }

    // ---------------------------------------------------------------- 3.0 style prices per node

    private static void registerStylePrices(StandInServer server, Store store) {
        server.route("webapi/jht/api/productmanage/getfactoryitemspage", call -> {
            call.user();
            JsonObject d = call.data();
            List<String> itemTypes = nonBlank(d, "itemTypes");
            String status = blankToNull(call.string("status"));
            String iId = blankToNull(call.string("iId"));
            String name = blankToNull(call.string("name"));
            JsonArray all = new JsonArray();
            for (JsonObject goods : store.rows("goods")) {
                String itemType = goods.has("itemType") ? text(goods, "itemType") : "成品";
                if (!itemTypes.isEmpty() && !itemTypes.contains(itemType)) continue;
                if (iId != null && !text(goods, "iId").toLowerCase().contains(iId.toLowerCase())) continue;
                if (name != null && !text(goods, "name").contains(name)) continue;
                String workPriceStatus = workPriceStatus(store, text(goods, "fiId"));
                if (status != null && !status.equals(workPriceStatus)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("fiId", text(goods, "fiId"));
                item.addProperty("iId", text(goods, "iId"));
                item.addProperty("name", text(goods, "name"));
                item.addProperty("pic", text(goods, "pic"));
                item.addProperty("isHaveProcessPrice", !"Unset".equals(workPriceStatus));
                item.addProperty("workPriceStatus", workPriceStatus);
                all.add(item);
            }
            return call.paged(all);
        });
        server.route("webapi/jht/api/productmanage/getiidworkprice", call -> {
            call.user();
            String templateName = blankToNull(call.string("templateName"));
            JsonObject model = new JsonObject();
            JsonArray nodeItems = new JsonArray();
            model.add("nodeItems", nodeItems);
            if (templateName != null) {
                JsonObject template = store.find("workPriceTemplates", "templateName", templateName);
                if (template != null) {
                    JsonObject item = new JsonObject();
                    item.add("suiteTypes", withNames(store, template.getAsJsonArray("suiteTypes")));
                    nodeItems.add(item);
                }
                return model;
            }
            JsonObject goods = goodsOf(store, call.string("fiId"), call.string("iId"));
            JsonArray colors = new JsonArray();
            JsonArray sizes = new JsonArray();
            JsonArray properties = new JsonArray();
            for (JsonElement e : goods.getAsJsonArray("skus")) {
                JsonObject sku = e.getAsJsonObject();
                if (!colors.contains(sku.get("color"))) colors.add(sku.get("color"));
                if (!sizes.contains(sku.get("size"))) sizes.add(sku.get("size"));
                properties.add(skuText(sku));
            }
            model.addProperty("fiId", text(goods, "fiId"));
            model.addProperty("iId", text(goods, "iId"));
            model.addProperty("iIdName", text(goods, "name"));
            model.add("colors", colors);
            model.add("sizes", sizes);
            model.add("propertiesValues", properties);
            for (JsonObject row : store.rows("workPrices")) {
                if (!text(goods, "fiId").equals(text(row, "fiId"))) continue;
                JsonObject node = node(store, text(row, "fpniId"));
                JsonObject item = new JsonObject();
                item.addProperty("iId", text(goods, "iId"));
                item.addProperty("fiId", text(goods, "fiId"));
                item.addProperty("fpId", node == null ? "" : text(node, "fpId"));
                item.addProperty("fpName", node == null ? "" : text(node, "fpName"));
                item.addProperty("fpniId", text(row, "fpniId"));
                item.addProperty("fpniName", node == null ? text(row, "fpniId") : text(node, "fpniName"));
                item.addProperty("status", text(row, "status"));
                item.addProperty("calcType", "");
                item.add("suiteTypes", withNames(store, row.getAsJsonArray("suiteTypes")));
                nodeItems.add(item);
            }
            return model;
        });
        server.route("webapi/jht/api/productmanage/saveiidworkprice", call -> {
            JsonObject user = call.user();
            JsonObject d = call.data();
            JsonObject goods = goodsOf(store, call.required("fiId", "请选择商品"), null);
            String fpniId = call.required("fpniId", "请选择节点");
            if (node(store, fpniId) == null) throw new Refusal("节点不存在");
            JsonObject row = workPrice(store, text(goods, "fiId"), fpniId);
            boolean review = priceReview(store, user);
            boolean reviewer = may(store, user, "hasWorkPriceReviewPower");
            String status = text(d, "status");
            if (review && !reviewer) {
                if (row != null && "Confirmed".equals(text(row, "status"))) throw new Refusal("已审核无法操作");
                if ("Confirmed".equals(status)) throw new Refusal("您没有工价审核权限");
            }
            if (status.isEmpty()) status = review ? "Creating" : "Confirmed";
            JsonArray suites = suites(store, d.getAsJsonArray("suiteTypes"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("fiId", text(goods, "fiId"));
                row.addProperty("fpniId", fpniId);
                store.table("workPrices").add(row);
            }
            row.addProperty("status", status);
            row.add("suiteTypes", suites);
            return true;
        });
        server.route("webapi/jht/api/productmanage/delworkpricebyfpniid", call -> {
            JsonObject user = call.user();
            JsonObject row = workPrice(store, call.string("fiId"), call.string("fpniId"));
            if (row == null) throw new Refusal("该节点工价不存在");
            if (priceReview(store, user) && !may(store, user, "hasWorkPriceReviewPower") && "Confirmed".equals(text(row, "status"))) {
                throw new Refusal("已审核无法操作");
            }
            store.table("workPrices").remove(row);
            return true;
        });
        server.route("webapi/jht/api/productmanage/copyiidworkprice", call -> {
            JsonObject user = call.user();
            JsonObject from = workPrice(store, call.string("copyFiId"), call.string("fpniId"));
            if (from == null) throw new Refusal("请先保存本款该节点的工价");
            List<String> fiIds = nonBlank(call.data(), "fiIds");
            if (fiIds.isEmpty()) throw new Refusal("请选择需要拷贝的款");
            List<JsonObject> targets = new ArrayList<>();
            for (String fiId : fiIds) targets.add(goodsOf(store, fiId, null));
            int copied = 0;
            for (JsonObject goods : targets) {
                if (text(goods, "fiId").equals(text(from, "fiId"))) continue;
                JsonObject row = workPrice(store, text(goods, "fiId"), text(from, "fpniId"));
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("fiId", text(goods, "fiId"));
                    row.addProperty("fpniId", text(from, "fpniId"));
                    row.add("suiteTypes", new JsonArray());
                    store.table("workPrices").add(row);
                }
                JsonArray suites = from.getAsJsonArray("suiteTypes").deepCopy();
                int wpId = maxWpId(store);
                for (JsonElement s : suites) {
                    for (JsonElement c : s.getAsJsonObject().getAsJsonArray("children")) {
                        c.getAsJsonObject().addProperty("wpId", String.valueOf(++wpId));
                    }
                }
                row.addProperty("status", priceReview(store, user) ? "Creating" : "Confirmed");
                row.add("suiteTypes", suites);
                copied++;
            }
            return copied;
        });
        server.route("webapi/jht/api/productmanage/loadworkpricetemplatenames", call -> {
            call.user();
            JsonArray names = new JsonArray();
            for (JsonObject t : store.rows("workPriceTemplates")) names.add(text(t, "templateName"));
            JsonObject model = new JsonObject();
            model.add("templates", names);
            return model;
        });
    }

    /** Unset without prices; else the least settled state of its nodes. */
    private static String workPriceStatus(Store store, String fiId) {
        String status = "Unset";
        List<String> order = List.of("Unset", "Confirmed", "Creating", "WaitConfirm", "Returned");
        for (JsonObject row : store.rows("workPrices")) {
            if (!fiId.equals(text(row, "fiId"))) continue;
            String s = text(row, "status");
            if ("Unset".equals(status) || order.indexOf(s) > order.indexOf(status)) status = s;
        }
        return status;
    }

    private static boolean priceReview(Store store, JsonObject user) {
        JsonObject factory = store.factoryOf(user);
        return factory.has("settings") && bool(factory.getAsJsonObject("settings"), "iIdWorkPriceReview");
    }

    private static JsonObject workPrice(Store store, String fiId, String fpniId) {
        for (JsonObject row : store.rows("workPrices")) {
            if (text(row, "fiId").equals(fiId) && text(row, "fpniId").equals(fpniId)) return row;
        }
        return null;
    }

    private static JsonObject goodsOf(Store store, String fiId, String iId) throws Refusal {
        JsonObject goods = fiId == null || fiId.isEmpty() ? null : store.find("goods", "fiId", fiId);
        if (goods == null && iId != null && !iId.isEmpty()) goods = store.find("goods", "iId", iId);
        if (goods == null) throw new Refusal("商品不存在");
        return goods;
    }

    /** The suites sent, checked and kept without the app's local fields; new processes get a price id. */
    private static JsonArray suites(Store store, JsonArray sent) throws Refusal {
        JsonArray suites = new JsonArray();
        if (sent == null) return suites;
        int nextWpId = maxWpId(store);
        for (JsonElement e : sent) {
            JsonObject s = e.getAsJsonObject();
            String suiteName = text(s, "suiteType");
            JsonObject suite = new JsonObject();
            suite.addProperty("suiteTypeId", intOf(text(s, "suiteTypeId")));
            suite.addProperty("suiteType", suiteName);
            JsonArray children = new JsonArray();
            List<String> seen = new ArrayList<>();
            JsonArray sentChildren = s.has("children") && s.get("children").isJsonArray() ? s.getAsJsonArray("children") : new JsonArray();
            for (JsonElement ce : sentChildren) {
                JsonObject c = ce.getAsJsonObject();
                String processId = text(c, "processId");
                JsonObject process = store.find("processes", "processId", processId);
                if (process == null) throw new Refusal("工序不存在");
                String label = (suiteName.isEmpty() ? "" : suiteName + "-") + text(process, "name");
                if (seen.contains(processId)) throw new Refusal("工序「" + label + "」重复");
                seen.add(processId);
                price(text(c, "price"), label + "的单次工价", false);
                String times = text(c, "processNum");
                BigDecimal count = times.isEmpty() ? BigDecimal.ONE : decimal(times, label + "的执行次数");
                if (count.signum() < 0 || count.stripTrailingZeros().scale() > 0 || count.compareTo(new BigDecimal(999999)) > 0) {
                    throw new Refusal(label + "的执行次数须为0-999999的整数");
                }
                JsonObject child = new JsonObject();
                String wpId = text(c, "wpId");
                child.addProperty("wpId", wpId.isEmpty() || "0".equals(wpId) ? String.valueOf(++nextWpId) : wpId);
                child.addProperty("processId", processId);
                child.addProperty("processName", text(process, "name"));
                child.addProperty("status", text(c, "status"));
                child.addProperty("price", text(c, "price"));
                child.addProperty("processNum", plain(count));
                child.addProperty("calcType", text(c, "calcType"));
                child.addProperty("sort", children.size());
                JsonArray propertyPrices = new JsonArray();
                if (c.has("propertyPrices") && c.get("propertyPrices").isJsonArray()) {
                    for (JsonElement pe : c.getAsJsonArray("propertyPrices")) {
                        JsonObject pp = pe.getAsJsonObject();
                        if (bool(pp, "enable")) price(text(pp, "price"), label + "「" + text(pp, "property") + "」的单次工价", true);
                        JsonObject kept = new JsonObject();
                        for (String k : new String[]{"property", "propertyType", "price", "processNum"}) kept.addProperty(k, text(pp, k));
                        kept.addProperty("enable", bool(pp, "enable"));
                        propertyPrices.add(kept);
                    }
                }
                child.add("propertyPrices", propertyPrices);
                child.add("remarks", c.has("remarks") && c.get("remarks").isJsonArray() ? c.getAsJsonArray("remarks").deepCopy() : new JsonArray());
                children.add(child);
            }
            suite.add("children", children);
            suites.add(suite);
        }
        return suites;
    }

    /** A piece price: a number from 0 to 999999.9999 with at most 4 decimals (empty only where allowed). */
    private static void price(String value, String what, boolean emptyAllowed) throws Refusal {
        if (value.isEmpty()) {
            if (emptyAllowed) return;
            throw new Refusal("请输入" + what);
        }
        BigDecimal price = decimal(value, what);
        if (price.signum() < 0 || price.compareTo(MAX_PRICE) > 0 || price.stripTrailingZeros().scale() > 4) {
            throw new Refusal(what + "须在0-999999.9999之间，最多4位小数");
        }
    }

    /** The suites with the processes' current names. */
    private static JsonArray withNames(Store store, JsonArray suites) {
        JsonArray copy = suites.deepCopy();
        for (JsonElement s : copy) {
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("children")) {
                JsonObject child = c.getAsJsonObject();
                child.addProperty("processName", processName(store, text(child, "processId")));
            }
        }
        return copy;
    }

    /** The highest price id given so far. */
    private static int maxWpId(Store store) {
        int max = 7000;
        for (JsonObject row : store.rows("workPrices")) {
            for (JsonElement s : row.getAsJsonArray("suiteTypes")) {
                for (JsonElement c : s.getAsJsonObject().getAsJsonArray("children")) {
                    try {
                        max = Math.max(max, Integer.parseInt(text(c.getAsJsonObject(), "wpId")));
                    } catch (NumberFormatException ignored) {
                        // not a number: no bearing on the next id
                    }
                }
            }
        }
        return max;
    }

    // ---------------------------------------------------------------- legacy style prices

    private static void registerLegacyPrices(StandInServer server, Store store) {
        server.route("webapi/jht/api/item/getitemiids", call -> {
            call.user();
            String key = or(call.value(), "").toLowerCase();
            JsonArray list = new JsonArray();
            for (JsonObject goods : store.rows("goods")) {
                if (!key.isEmpty() && text(goods, "iId").toLowerCase().contains(key)) list.add(text(goods, "iId"));
            }
            return list;
        });
        server.route("webapi/jht/api/productioncard/getitemprocessprice", call -> {
            call.user();
            JsonObject goods = legacyGoods(store, call);
            JsonObject model = new JsonObject();
            model.addProperty("pcId", "");
            model.addProperty("iId", text(goods, "iId"));
            model.addProperty("name", text(goods, "name"));
            model.addProperty("isCover", false);
            JsonArray suites = new JsonArray();
            JsonArray items = new JsonArray();
            List<String> suiteTypes = new ArrayList<>();
            suiteTypes.add(FULL_SUITE);
            suiteTypes.addAll(nonBlank(goods, "suites"));
            for (String suiteType : suiteTypes) {
                String suiteName = suiteName(store, suiteType);
                JsonObject suite = new JsonObject();
                suite.addProperty("suiteTypeId", suiteType);
                suite.addProperty("suiteType", suiteName);
                suites.add(suite);
                for (JsonObject p : sortedProcesses(store)) {
                    if (!bool(p, "enabled")) continue;
                    JsonObject price = itemPrice(store, text(goods, "iId"), suiteType, text(p, "processId"));
                    JsonObject item = new JsonObject();
                    item.addProperty("pcppId", "");
                    item.addProperty("processId", text(p, "processId"));
                    item.addProperty("processName", text(p, "name"));
                    item.addProperty("price", price == null ? "" : text(price, "price"));
                    item.addProperty("suiteType", suiteType);
                    item.addProperty("suiteName", suiteName);
                    item.addProperty("type", "");
                    items.add(item);
                }
            }
            model.add("suites", suites);
            model.add("items", items);
            return model;
        });
        server.route("webapi/jht/api/productioncard/saveitemprocessprice", call -> {
            call.user();
            JsonObject d = call.data();
            String iId = text(d, "iId");
            if (store.find("goods", "iId", iId) == null) throw new Refusal("款号「" + iId + "」不存在");
            JsonArray items = d.has("items") && d.get("items").isJsonArray() ? d.getAsJsonArray("items") : new JsonArray();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                String price = text(item, "price");
                if (!price.isEmpty()) {
                    BigDecimal value = decimal(price, "工序「" + text(item, "processName") + "」的工价");
                    if (value.signum() < 0) throw new Refusal("工序「" + text(item, "processName") + "」的工价不能小于0");
                }
            }
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                setItemPrice(store, iId, text(item, "suiteType"), text(item, "processId"), text(item, "price"));
            }
            if (bool(d, "updateHistoryPrice")) {
                // reports of the style already made in the dates given take the new prices
                String from = text(d, "updateStartDate");
                String to = text(d, "updateEndDate");
                for (JsonObject report : store.rows("reports")) {
                    String day = text(report, "created").length() >= 10 ? text(report, "created").substring(0, 10) : "";
                    if (!iId.equals(text(report, "iId")) || day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
                    String suiteType = text(report, "suiteType").isEmpty() ? FULL_SUITE : text(report, "suiteType");
                    JsonObject price = itemPrice(store, iId, suiteType, text(report, "processId"));
                    if (price == null || text(price, "price").isEmpty()) continue;
                    report.addProperty("price", text(price, "price"));
                    report.addProperty("amount", plain(num(text(report, "qty")).multiply(num(text(price, "price")))));
                }
            }
            return true;
        });
        server.route("webapi/jht/api/productioncard/copyitemprocessprice", call -> {
            call.user();
            String iId = text(call.data(), "iId");
            if (store.find("goods", "iId", iId) == null) throw new Refusal("款号「" + iId + "」不存在");
            String from = text(call.data(), "fromSuiteType");
            List<String> targets = nonBlank(call.data(), "suiteTypeList");
            if (targets.isEmpty()) throw new Refusal("请选择需要复制工价的部件");
            boolean cover = bool(call.data(), "isCover");
            for (JsonObject p : store.rows("processes")) {
                JsonObject source = itemPrice(store, iId, from, text(p, "processId"));
                if (source == null || text(source, "price").isEmpty()) continue;
                for (String target : targets) {
                    JsonObject current = itemPrice(store, iId, target, text(p, "processId"));
                    if (cover || current == null || text(current, "price").isEmpty()) {
                        setItemPrice(store, iId, target, text(p, "processId"), text(source, "price"));
                    }
                }
            }
            return true;
        });
        server.route("webapi/jht/api/factory/getworkpricesuitetype", call -> {
            call.user();
            JsonObject goods = legacyGoods(store, call);
            List<String> has = nonBlank(goods, "suites");
            JsonArray list = new JsonArray();
            for (JsonObject suite : store.rows("suiteTypes")) {
                if (!bool(suite, "enable") || has.contains(text(suite, "fsId"))) continue;
                JsonObject g = new JsonObject();
                g.addProperty("suiteType", text(suite, "fsId"));
                g.addProperty("suiteTypeId", text(suite, "fsId"));
                g.addProperty("suiteTypeName", text(suite, "name"));
                g.addProperty("suiteName", text(suite, "name"));
                list.add(g);
            }
            return list;
        });
        server.route("webapi/jht/api/factory/saveworkpricebysuitetype", call -> {
            call.user();
            String iId = text(call.data(), "iId");
            JsonObject goods = store.find("goods", "iId", iId);
            if (goods == null) throw new Refusal("款号「" + iId + "」不存在");
            List<String> ids = nonBlank(call.data(), "suiteTypeIds");
            if (ids.isEmpty()) throw new Refusal("请选择部件");
            List<String> suites = nonBlank(goods, "suites");
            for (String id : ids) {
                JsonObject suite = store.find("suiteTypes", "fsId", id);
                if (suite == null || !bool(suite, "enable")) throw new Refusal("部件不存在或已停用");
                if (!suites.contains(id)) suites.add(id);
            }
            goods.add("suites", array(suites));
            return true;
        });
    }

    /** The style the call names in its data (the style number itself). */
    private static JsonObject legacyGoods(Store store, Call call) throws Refusal {
        String iId = or(call.value(), "");
        if (iId.isEmpty()) throw new Refusal("请输入款号");
        JsonObject goods = store.find("goods", "iId", iId);
        if (goods == null) throw new Refusal("款号「" + iId + "」不存在");
        return goods;
    }

    private static String suiteName(Store store, String suiteType) {
        if (FULL_SUITE.equals(suiteType)) return "整件";
        JsonObject suite = store.find("suiteTypes", "fsId", suiteType);
        return suite == null ? suiteType : text(suite, "name");
    }

    /** The style's price of a process for a suite (itemProcessPrices), or null. */
    static JsonObject itemPrice(Store store, String iId, String suiteType, String processId) {
        for (JsonObject row : store.rows("itemProcessPrices")) {
            if (iId.equals(text(row, "iId")) && suiteType.equals(text(row, "suiteType")) && processId.equals(text(row, "processId"))) return row;
        }
        return null;
    }

    private static void setItemPrice(Store store, String iId, String suiteType, String processId, String price) {
        JsonObject row = itemPrice(store, iId, suiteType, processId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("iId", iId);
            row.addProperty("suiteType", suiteType);
            row.addProperty("processId", processId);
            store.table("itemProcessPrices").add(row);
        }
        row.addProperty("price", price);
    }

    // ---------------------------------------------------------------- helpers

    /** Whether one of the user's roles (appRoles by code) gives this flag. */
    private static boolean may(Store store, JsonObject user, String flag) {
        for (JsonObject role : store.roles(user)) if (role.getAsJsonArray("flags").contains(new com.google.gson.JsonPrimitive(flag))) return true;
        return false;
    }

    /** The input nodes of the factory's process flows (factoryProcesses), each with its flow and stage. */
    private static List<JsonObject> inputNodes(Store store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject node : allNodes(store)) if ("InputNode".equals(text(node, "nodeType"))) list.add(node);
        return list;
    }

    /** The node item with this id, with its flow and stage, or null. */
    private static JsonObject node(Store store, String fpniId) {
        for (JsonObject node : allNodes(store)) if (text(node, "fpniId").equals(fpniId)) return node;
        return null;
    }

    private static List<JsonObject> allNodes(Store store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject flow : store.rows("factoryProcesses")) {
            for (JsonElement n : flow.getAsJsonArray("nodes")) {
                JsonObject stage = n.getAsJsonObject();
                if (!stage.has("items")) continue;
                for (JsonElement i : stage.getAsJsonArray("items")) {
                    JsonObject node = i.getAsJsonObject().deepCopy();
                    node.addProperty("fpId", text(flow, "fpId"));
                    node.addProperty("fpName", text(flow, "fpName"));
                    node.addProperty("fpnId", text(stage, "fpnId"));
                    node.addProperty("fpnName", text(stage, "fpnName"));
                    node.addProperty("nodeType", text(stage, "nodeType"));
                    list.add(node);
                }
            }
        }
        return list;
    }

    private static String processName(Store store, String processId) {
        JsonObject p = store.find("processes", "processId", processId);
        return p == null ? "" : text(p, "name");
    }

    private static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    /** A number sent by the app, refused with what it is when it is none. */
    private static BigDecimal decimal(String value, String what) throws Refusal {
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(what + "格式不正确");
        }
    }

    /** Done of total in whole percent ("0" when the total is 0). */
    private static String percent(String done, String total) {
        BigDecimal t = num(total);
        if (t.signum() == 0) return "0";
        return num(done).multiply(new BigDecimal(100)).divide(t, 0, RoundingMode.HALF_UP).toPlainString();
    }
}
