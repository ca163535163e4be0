package com.welsara.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static com.welsara.standin.Json.*;

/**
 * Data entry. The input nodes are the items of the "InputNode" nodes of a factory process
 * (factoryProcesses; each item carries its kind: base node, process-managed, ERP-synced, total mode). A record
 * (nodeRecords, keyed by ppiId) holds what was entered at one node: its SKU rows (items: pcId, pciId, skuId, qty,
 * price, pcbId), node supplier, warehouse, dates, fees, remark and pictures, and its state (status Confirmed or
 * Cancelled, reviewStatus WaitConfirmed or Approved). "Normal" records belong to one production order; "Smart" ones
 * come from smart entry and may span orders and styles. The quantities a node holds for an order's SKU are the sums of
 * its records that are not cancelled. Every change is logged (logs, type jht.InputDataLogKey).
 */
final class EntryRoutes {

    static final String LOG_TYPE = "jht.InputDataLogKey";

    private EntryRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store();
        server.route("webapi/jht/api/productmanage/recordproductnode", call -> {
            JsonObject user = call.user();
            JsonObject data = call.data();
            JsonObject order = OrderRoutes.order(store, user, call.required("pcId", "请选择生产单"));
            JsonObject node = node(store, str(order, "fpId"), call.required("fpniId", "请选择数据录入环节"));
            checkNode(store, node, data, order);
            JsonArray items;
            if ("total".equalsIgnoreCase(str(node, "inputMode"))) {
                items = new JsonArray();
                List<JsonObject> slots = slots(store, order, null, node);
                allocate(slots, num(data, "qtyForTotalMode"), str(data, "priceForTotalMode"), null, items);
            } else {
                items = orderItems(order, data.get("items"));
            }
            if (total(items, "qty").signum() <= 0) throw new Refusal("请输入数量");
            JsonObject row = newRecord(store, user, "Normal", data, node, items);
            row.addProperty("pcId", str(order, "pcId"));
            if (bool(node, "isProduceQtyBaseCalc")) {
                // the base node's entry also marks which SKUs are cut completely
                for (JsonObject p : objects(data.get("items"))) {
                    JsonObject line = orderItem(order, str(p, "skuId"));
                    if (line != null && p.has("isFinishCut") && !p.get("isFinishCut").isJsonNull()) line.addProperty("finishCut", bool(p, "isFinishCut"));
                }
            }
            log(store, user, str(row, "ppiId"), "新增", "录入「" + str(node, "fpniName") + "」" + plain(total(items, "qty")) + "件");
            return str(row, "ppiId");
        });
        server.route("webapi/jht/api/productmanage/smartrecorddata", call -> {
            JsonObject user = call.user();
            JsonObject data = call.data();
            JsonObject node = node(store, str(data, "fpId"), call.required("fpniId", "请选择数据录入环节"));
            if (empty(str(data, "nodeSupplierId"))) throw new Refusal("请选择环节合作商");
            checkNode(store, node, data, null);
            List<JsonObject> posted = objects(data.get("items"));
            // tickets already entered at this node are reported back and nothing is saved
            JsonArray reported = new JsonArray();
            for (JsonObject item : posted) {
                String pcbId = str(item, "pcbId");
                if (!empty(pcbId) && !reported.contains(new JsonPrimitive(pcbId)) && ticketRecorded(store, pcbId, str(node, "fpniId"))) reported.add(pcbId);
            }
            JsonObject answer = new JsonObject();
            if (reported.size() > 0) {
                answer.addProperty("success", false);
                answer.add("reportedPcbIds", reported);
                return answer;
            }
            JsonArray items = smartItems(store, user, node, posted);
            if (total(items, "qty").signum() <= 0) throw new Refusal("请选择商品");
            // a record a style when process orders are to be made for several styles
            Map<String, JsonArray> parts = new LinkedHashMap<>();
            for (JsonElement e : items) {
                String key = bool(data, "isManageProcess") ? iIdOf(store, str(e.getAsJsonObject(), "pcId")) : "";
                parts.computeIfAbsent(key, k -> new JsonArray()).add(e);
            }
            JsonArray ids = new JsonArray();
            for (JsonArray part : parts.values()) {
                JsonObject row = newRecord(store, user, "Smart", data, node, part);
                row.addProperty("pcId", str(part.get(0).getAsJsonObject(), "pcId"));
                if (!ids.isEmpty()) {
                    // the extra cost goes with the first record only
                    row.addProperty("otherFee", "0");
                    if (bool(row, "isUnitPriceBased")) row.addProperty("amount", plain(amount(part)));
                }
                ids.add(str(row, "ppiId"));
                log(store, user, str(row, "ppiId"), "新增", "智能录入「" + str(node, "fpniName") + "」" + plain(total(part, "qty")) + "件");
            }
            answer.addProperty("success", true);
            answer.add("ids", ids);
            return answer;
        });
        server.route("webapi/jht/api/productmanage/getskulastrecordprice", call -> {
            JsonObject user = call.user();
            String fpniId = call.string("fpniId");
            String sellerId = call.string("sellerId");
            JsonArray list = new JsonArray();
            for (JsonElement s : array(call.data().get("skuIds"))) {
                JsonObject last = null;
                JsonObject lastItem = null;
                for (JsonObject r : records(store, user)) {
                    if (!Objects.equals(fpniId, str(r, "fpniId")) || cancelled(r)) continue;
                    if (!empty(sellerId) && !sellerId.equals(str(r, "nodeSupplierId"))) continue;
                    for (JsonObject item : objects(r.get("items"))) {
                        if (!s.getAsString().equals(str(item, "skuId")) || empty(str(item, "price"))) continue;
                        if (last == null || str(r, "created").compareTo(str(last, "created")) >= 0) {
                            last = r;
                            lastItem = item;
                        }
                    }
                }
                if (lastItem == null) continue;
                JsonObject price = new JsonObject();
                price.addProperty("skuId", s.getAsString());
                price.addProperty("price", str(lastItem, "price"));
                price.addProperty("ppiId", str(last, "ppiId"));
                list.add(price);
            }
            return list;
        });
        server.route("webapi/jht/api/productmanage/getfactoryitemskus", call -> {
            JsonObject user = call.user();
            JsonObject q = call.data();
            JsonArray list = new JsonArray();
            List<String> statuses = nonBlank(q.get("productOrderStatuss"));
            for (JsonElement g : store.table("goods")) {
                JsonObject goods = g.getAsJsonObject();
                if (!empty(str(q, "iId")) && !str(q, "iId").equals(str(goods, "iId"))) continue;
                if (!contains(str(goods, "iId"), str(q, "blurIIdStr")) || !contains(str(goods, "name"), str(q, "name"))) continue;
                if (goods.has("status") && !empty(str(q, "status")) && !str(q, "status").equals(str(goods, "status"))) continue;
                for (JsonObject sku : objects(goods.get("skus"))) {
                    if (!empty(str(q, "skuId")) && !str(q, "skuId").equals(str(sku, "skuId"))) continue;
                    if (!contains(str(sku, "skuId"), str(q, "blurSkuIdStr")) || !contains(skuText(sku), str(q, "propertiesValue"))) continue;
                    if (!statuses.isEmpty() && ordersWith(store, user, str(sku, "skuId"), statuses).isEmpty()) continue;
                    JsonObject item = skuItem(goods, sku);
                    if (bool(q, "loadOnWayQty")) item.addProperty("productOnWayQty", plain(onWay(store, user, str(sku, "skuId"))));
                    list.add(item);
                }
            }
            return call.paged(list);
        });
        server.route("webapi/jht/api/productmanage/getbflinkinfo", call -> {
            JsonObject user = call.user();
            String code = call.required("code", "请扫描菲票码");
            JsonObject ticket = store.find("tickets", "code", code);
            if (ticket == null) ticket = store.find("tickets", "pcbId", code);
            if (ticket == null) throw new Refusal("未查询到菲票「" + code + "」");
            JsonObject order = OrderRoutes.order(store, user, str(ticket, "pcId"));
            JsonObject goods = store.find("goods", "iId", str(order, "iId"));
            JsonObject sku = goods == null ? null : Store.sku(goods, str(ticket, "skuId"));
            JsonObject model = new JsonObject();
            model.addProperty("fpId", str(order, "fpId"));
            model.addProperty("pcbId", str(ticket, "pcbId"));
            model.addProperty("suiteTypeId", str(ticket, "suiteTypeId"));
            model.addProperty("suiteType", store.suiteName(str(ticket, "suiteTypeId")));
            model.addProperty("supplierId", str(order, "supplierId"));
            model.addProperty("isChildBf", !empty(str(ticket, "parentPcbId")));
            JsonArray items = new JsonArray();
            if (sku != null) {
                JsonObject item = skuItem(goods, sku);
                item.addProperty("qty", str(ticket, "qty"));
                item.addProperty("pciId", str(orderItem(order, str(ticket, "skuId")), "pciId"));
                items.add(item);
            }
            model.add("items", items);
            JsonObject card = new JsonObject();
            card.addProperty("pcId", str(order, "pcId"));
            card.addProperty("inWmsCoId", str(order, "inWmsCoId"));
            card.addProperty("inWmsCoName", store.warehouseName(str(order, "inWmsCoId")));
            JsonArray cards = new JsonArray();
            cards.add(card);
            model.add("cards", cards);
            return model;
        });
        server.route("webapi/jht/api/productmanage/getproductprocesspageitems", call -> {
            JsonObject user = call.user();
            JsonObject q = call.data();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : records(store, user)) {
                if (matches(store, r, q)) rows.add(r);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> str(r, "created")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject r : rows) list.add(listItem(store, r));
            return call.paged(list);
        });
        server.route("webapi/jht/api/productmanage/batchreviewnoderecords", call -> review(store, call, true));
        server.route("webapi/jht/api/productmanage/batchreversereviewnoderecords", call -> review(store, call, false));
        server.route("webapi/jht/api/productmanage/cancelnoderecord", call -> {
            JsonObject user = call.user();
            JsonObject r = record(store, user, call.required("ppiId", "请选择记录"));
            if (cancelled(r)) throw new Refusal("记录id:" + str(r, "ppiId") + "已作废");
            if (finalPassed(r)) throw new Refusal("记录id:" + str(r, "ppiId") + "已财务终审不允许作废。");
            if (approved(r)) throw new Refusal("记录id:" + str(r, "ppiId") + "已审核不允许作废。");
            r.addProperty("status", "Cancelled");
            r.addProperty("modified", now());
            log(store, user, str(r, "ppiId"), "作废", "");
            return null;
        });
        server.route("webapi/jht/api/log/getpagelist", call -> {
            call.user();
            String type = call.required("type", "缺少日志类型");
            String id = call.required("id", "缺少单据");
            JsonArray list = new JsonArray();
            for (JsonElement e : store.table("logs")) {
                JsonObject l = e.getAsJsonObject();
                if (type.equals(str(l, "type")) && id.equals(str(l, "id"))) list.add(l);
            }
            JsonArray newest = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) newest.add(list.get(i));
            return call.paged(newest);
        });
        server.route("webapi/jht/api/productmanage/getsmartrecorddetail", call -> {
            JsonObject user = call.user();
            return smartDetail(store, record(store, user, call.required("ppiId", "请选择记录")));
        });
        server.route("webapi/jht/api/productmanage/updatehistorynoderecord", call -> {
            JsonObject user = call.user();
            JsonObject data = call.data();
            JsonObject r = editable(store, user, call.required("ppiId", "请选择记录"));
            JsonObject order = OrderRoutes.order(store, user, str(r, "pcId"));
            JsonObject node = node(store, str(order, "fpId"), str(r, "fpniId"));
            checkNode(store, node, data, null);
            JsonArray items = orderItems(order, data.get("items"));
            if (total(items, "qty").signum() <= 0) throw new Refusal("请输入数量");
            update(r, data, items);
            log(store, user, str(r, "ppiId"), "编辑", "数量改为" + plain(total(items, "qty")) + "件");
            return null;
        });
        server.route("webapi/jht/api/productmanage/updatesmartrecord", call -> {
            JsonObject user = call.user();
            JsonObject data = call.data();
            JsonObject r = editable(store, user, call.required("ppiId", "请选择记录"));
            JsonArray items = new JsonArray();
            for (JsonObject fi : objects(data.get("fiDetails"))) {
                for (JsonObject pc : objects(fi.get("pcDetails"))) {
                    for (JsonObject d : objects(pc.get("details"))) {
                        JsonObject before = recordItem(r, str(pc, "pcId"), str(d, "skuId"), str(d, "pcbId"));
                        if (before == null) throw new Refusal("商品「" + str(d, "skuId") + "」不在此记录");
                        if (num(d, "qty").signum() <= 0) continue;
                        JsonObject item = before.deepCopy();
                        item.addProperty("qty", plain(num(d, "qty")));
                        item.addProperty("price", str(d, "costPrice"));
                        items.add(item);
                    }
                }
            }
            if (total(items, "qty").signum() <= 0) throw new Refusal("请输入数量");
            if (!empty(str(data, "wmsCoId")) && !Objects.equals(str(data, "wmsCoId"), str(r, "wmsCoId")) && "Confirmed".equals(str(r, "linkInoutStatus"))) {
                throw new Refusal("当前记录关联的入库单已入库，仓库不可修改。");
            }
            update(r, data, items);
            log(store, user, str(r, "ppiId"), "编辑", "数量改为" + plain(total(items, "qty")) + "件");
            return null;
        });
    }

    // ---- orders, goods, nodes

    private static JsonObject order(Store store, String pcId) throws Refusal {
        JsonObject order = pcId == null ? null : store.find("productionOrders", "pcId", pcId);
        if (order == null) throw new Refusal("生产单「" + pcId + "」不存在");
        return order;
    }

    /** The records of the user's factory (those of its orders). */
    private static List<JsonObject> records(Store store, JsonObject user) {
        List<String> pcIds = new ArrayList<>();
        for (JsonObject order : OrderRoutes.orders(store, user)) pcIds.add(str(order, "pcId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : store.rows("nodeRecords")) {
            if (pcIds.contains(str(r, "pcId"))) list.add(r);
        }
        return list;
    }

    private static JsonObject orderItem(JsonObject order, String skuId) {
        for (JsonObject item : objects(order.get("items"))) {
            if (Objects.equals(skuId, str(item, "skuId"))) return item;
        }
        return null;
    }

    private static String iIdOf(Store store, String pcId) {
        JsonObject order = store.find("productionOrders", "pcId", pcId);
        return order == null ? "" : str(order, "iId");
    }

    /** A SKU as the app's CardItem. */
    private static JsonObject skuItem(JsonObject goods, JsonObject sku) {
        JsonObject item = new JsonObject();
        item.addProperty("skuId", str(sku, "skuId"));
        item.addProperty("iId", str(goods, "iId"));
        item.addProperty("name", str(goods, "name"));
        item.addProperty("pic", str(goods, "pic"));
        item.addProperty("color", str(sku, "color"));
        item.addProperty("size", str(sku, "size"));
        item.addProperty("propertiesValue", skuText(sku));
        return item;
    }

    private static List<JsonObject> inputNodes(Store store, String fpId) {
        JsonObject process = fpId == null ? null : store.find("factoryProcesses", "fpId", fpId);
        return process == null ? new ArrayList<>() : OrderRoutes.inputItems(process);
    }

    /** The input node [fpniId] (of process [fpId] when given). */
    private static JsonObject node(Store store, String fpId, String fpniId) throws Refusal {
        for (JsonElement e : store.table("factoryProcesses")) {
            if (!empty(fpId) && !fpId.equals(str(e.getAsJsonObject(), "fpId"))) continue;
            for (JsonObject node : OrderRoutes.inputItems(e.getAsJsonObject())) {
                if (fpniId.equals(str(node, "fpniId"))) return node;
            }
        }
        throw new Refusal("数据录入环节不存在或不属于该生产单的流程");
    }

    /** What a node asks of an entry: a warehouse when it syncs ERP stock; no more base values once cutting is done. */
    private static void checkNode(Store store, JsonObject node, JsonObject data, JsonObject order) throws Refusal {
        if (bool(node, "isSyncErpQty") && (empty(str(data, "wmsCoId")) || empty(str(data, "whId")))) throw new Refusal("请选择仓库");
        if (order != null && bool(node, "isProduceQtyBaseCalc") && "裁剪完成".equals(str(order, "cutbedStatus"))) {
            throw new Refusal("当前生产单已经裁剪完成，不允许继续录入「基础值」名称。");
        }
    }

    /** Quantity of [skuId] of order [pcId] at node [fpniId]: its records that are not cancelled. */
    private static BigDecimal recorded(Store store, String pcId, String skuId, String fpniId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject r : store.rows("nodeRecords")) {
            if (cancelled(r) || !fpniId.equals(str(r, "fpniId"))) continue;
            for (JsonObject item : objects(r.get("items"))) {
                String itemPcId = empty(str(item, "pcId")) ? str(r, "pcId") : str(item, "pcId");
                if (pcId.equals(itemPcId) && skuId.equals(str(item, "skuId"))) sum = sum.add(num(item, "qty"));
            }
        }
        return sum;
    }

    /** Task quantity of [skuId] in orders in production, less what their ERP-synced (stock-in) nodes hold. */
    private static BigDecimal onWay(Store store, JsonObject user, String skuId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject order : ordersWith(store, user, skuId, List.of("生产中"))) sum = sum.add(onWay(store, order, orderItem(order, skuId)));
        return sum;
    }

    private static BigDecimal onWay(Store store, JsonObject order, JsonObject item) {
        BigDecimal qty = num(item, "qty");
        for (JsonObject node : inputNodes(store, str(order, "fpId"))) {
            if (bool(node, "isSyncErpQty")) qty = qty.subtract(recorded(store, str(order, "pcId"), str(item, "skuId"), str(node, "fpniId")));
        }
        return qty;
    }

    /** Orders of these statuses holding [skuId], oldest first. */
    private static List<JsonObject> ordersWith(Store store, JsonObject user, String skuId, List<String> statuses) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : OrderRoutes.orders(store, user)) {
            if (statuses.contains(str(order, "status")) && orderItem(order, skuId) != null) list.add(order);
        }
        list.sort(Comparator.comparing(o -> str(o, "created")));
        return list;
    }

    // ---- the quantities of an entry

    /** The posted rows of one order (the app's Item list) that hold a quantity, as record items. */
    private static JsonArray orderItems(JsonObject order, JsonElement posted) throws Refusal {
        JsonArray items = new JsonArray();
        for (JsonObject p : objects(posted)) {
            if (num(p, "qty").signum() == 0) continue;
            if (num(p, "qty").signum() < 0) throw new Refusal("数量不能小于0");
            JsonObject orderItem = orderItem(order, str(p, "skuId"));
            if (orderItem == null) throw new Refusal("商品「" + str(p, "skuId") + "」不在生产单" + str(order, "pcId"));
            items.add(item(str(order, "pcId"), str(orderItem, "pciId"), str(p, "skuId"), num(p, "qty"), str(p, "costPrice"), str(p, "pcbId")));
        }
        return items;
    }

    /**
     * What a node can still take for each SKU of [order] (only [skuId] when given): its base value (the base node's
     * quantity, else the task quantity) less what the node already holds.
     */
    private static List<JsonObject> slots(Store store, JsonObject order, String skuId, JsonObject node) {
        String base = null;
        for (JsonObject n : inputNodes(store, str(order, "fpId"))) {
            if (bool(n, "isProduceQtyBaseCalc") && !str(n, "fpniId").equals(str(node, "fpniId"))) base = str(n, "fpniId");
        }
        List<JsonObject> slots = new ArrayList<>();
        for (JsonObject item : objects(order.get("items"))) {
            if (skuId != null && !skuId.equals(str(item, "skuId"))) continue;
            BigDecimal baseQty = base == null ? BigDecimal.ZERO : recorded(store, str(order, "pcId"), str(item, "skuId"), base);
            if (baseQty.signum() <= 0) baseQty = num(item, "qty");
            JsonObject slot = new JsonObject();
            slot.addProperty("pcId", str(order, "pcId"));
            slot.addProperty("pciId", str(item, "pciId"));
            slot.addProperty("skuId", str(item, "skuId"));
            slot.addProperty("room", plain(baseQty.subtract(recorded(store, str(order, "pcId"), str(item, "skuId"), str(node, "fpniId")))));
            slots.add(slot);
        }
        return slots;
    }

    /** Spreads [qty] over the slots in order, each up to its room; what is left goes to the last slot. */
    private static void allocate(List<JsonObject> slots, BigDecimal qty, String price, String pcbId, JsonArray into) {
        BigDecimal left = qty;
        for (int i = 0; i < slots.size() && left.signum() > 0; i++) {
            JsonObject slot = slots.get(i);
            BigDecimal take = i == slots.size() - 1 ? left : left.min(num(slot, "room").max(BigDecimal.ZERO));
            if (take.signum() <= 0) continue;
            into.add(item(str(slot, "pcId"), str(slot, "pciId"), str(slot, "skuId"), take, price, pcbId));
            left = left.subtract(take);
        }
    }

    /**
     * The rows of a smart entry, each given to an order: a ticket's row to the ticket's order; a SKU's quantity to the
     * orders in production holding it, oldest first; in total mode a style's quantity to all SKUs of its orders.
     */
    private static JsonArray smartItems(Store store, JsonObject user, JsonObject node, List<JsonObject> posted) throws Refusal {
        boolean total = "total".equalsIgnoreCase(str(node, "inputMode"));
        JsonArray items = new JsonArray();
        Map<String, BigDecimal> styleQty = new LinkedHashMap<>();
        Map<String, String> stylePrice = new LinkedHashMap<>();
        for (JsonObject p : posted) {
            BigDecimal qty = num(p, "qty");
            if (qty.signum() < 0) throw new Refusal("数量不能小于0");
            if (qty.signum() == 0) continue;
            String skuId = str(p, "skuId");
            if (!empty(str(p, "pcbId"))) {
                JsonObject ticket = store.find("tickets", "pcbId", str(p, "pcbId"));
                if (ticket == null) throw new Refusal("菲票「" + str(p, "pcbId") + "」不存在");
                JsonObject order = OrderRoutes.order(store, user, str(ticket, "pcId"));
                items.add(item(str(order, "pcId"), str(orderItem(order, skuId), "pciId"), skuId, qty, str(p, "costPrice"), str(p, "pcbId")));
                continue;
            }
            List<JsonObject> orders = ordersWith(store, user, skuId, List.of("生产中"));
            if (orders.isEmpty()) throw new Refusal("商品「" + skuId + "」没有生产中的生产单");
            if (total) {
                String iId = str(orders.get(0), "iId");
                styleQty.merge(iId, qty, BigDecimal::add);
                stylePrice.putIfAbsent(iId, str(p, "costPrice"));
                continue;
            }
            List<JsonObject> slots = new ArrayList<>();
            for (JsonObject order : orders) slots.addAll(slots(store, order, skuId, node));
            allocate(slots, qty, str(p, "costPrice"), null, items);
        }
        for (Map.Entry<String, BigDecimal> style : styleQty.entrySet()) {
            List<JsonObject> slots = new ArrayList<>();
            for (JsonObject order : OrderRoutes.orders(store, user)) {
                if (style.getKey().equals(str(order, "iId")) && "生产中".equals(str(order, "status"))) slots.addAll(slots(store, order, null, node));
            }
            slots.sort(Comparator.comparing(s -> str(store.find("productionOrders", "pcId", str(s, "pcId")), "created")));
            allocate(slots, style.getValue(), stylePrice.get(style.getKey()), null, items);
        }
        return items;
    }

    private static boolean ticketRecorded(Store store, String pcbId, String fpniId) {
        for (JsonObject r : store.rows("nodeRecords")) {
            if (cancelled(r) || !fpniId.equals(str(r, "fpniId"))) continue;
            for (JsonObject item : objects(r.get("items"))) {
                if (pcbId.equals(str(item, "pcbId"))) return true;
            }
        }
        return false;
    }

    private static JsonObject item(String pcId, String pciId, String skuId, BigDecimal qty, String price, String pcbId) {
        JsonObject item = new JsonObject();
        item.addProperty("pcId", pcId);
        item.addProperty("pciId", pciId);
        item.addProperty("skuId", skuId);
        item.addProperty("qty", plain(qty));
        item.addProperty("price", empty(price) ? "" : price);
        if (!empty(pcbId)) item.addProperty("pcbId", pcbId);
        return item;
    }

    private static BigDecimal total(JsonArray items, String field) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : items) sum = sum.add(num(e.getAsJsonObject(), field));
        return sum;
    }

    /** Σ quantity × unit price. */
    private static BigDecimal amount(JsonArray items) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : items) sum = sum.add(num(e.getAsJsonObject(), "qty").multiply(num(e.getAsJsonObject(), "price")));
        return sum;
    }

    // ---- records

    private static JsonObject record(Store store, JsonObject user, String ppiId) throws Refusal {
        for (JsonObject r : records(store, user)) {
            if (ppiId.equals(str(r, "ppiId"))) return r;
        }
        throw new Refusal("记录id:" + ppiId + "不存在");
    }

    private static boolean cancelled(JsonObject r) {
        return "Cancelled".equalsIgnoreCase(str(r, "status"));
    }

    private static boolean approved(JsonObject r) {
        return "Approved".equalsIgnoreCase(str(r, "reviewStatus"));
    }

    private static boolean finalPassed(JsonObject r) {
        return "FinalPassed".equalsIgnoreCase(str(r, "auditStatus"));
    }

    private static JsonObject editable(Store store, JsonObject user, String ppiId) throws Refusal {
        JsonObject r = record(store, user, ppiId);
        if (cancelled(r)) throw new Refusal("记录id:" + ppiId + "已作废不允许编辑。");
        if (finalPassed(r)) throw new Refusal("记录id:" + ppiId + "已财务终审不允许编辑。");
        if (approved(r)) throw new Refusal("记录id:" + ppiId + "已审核不允许编辑。");
        return r;
    }

    private static JsonObject newRecord(Store store, JsonObject user, String type, JsonObject data, JsonObject node, JsonArray items) {
        JsonObject r = new JsonObject();
        int max = 80000;
        for (JsonObject e : store.rows("nodeRecords")) {
            if (str(e, "ppiId").matches("\\d{1,9}")) max = Math.max(max, Integer.parseInt(str(e, "ppiId")));
        }
        r.addProperty("ppiId", String.valueOf(max + 1));
        r.addProperty("type", type);
        r.addProperty("fpniId", str(node, "fpniId"));
        r.addProperty("created", now());
        r.addProperty("creator", str(user, "uId"));
        r.addProperty("status", "Confirmed");
        r.addProperty("reviewStatus", "WaitConfirmed");
        r.addProperty("productSupplierId", str(data, "productSupplierId"));
        if (bool(node, "isSyncErpQty")) r.addProperty("linkInoutStatus", bool(data, "autoConfirmInout") ? "Confirmed" : "WaitConfirm");
        boolean manage = bool(data, "isManageProcess") && bool(node, "isWorkProcessManage");
        r.addProperty("isManageProcess", manage);
        r.addProperty("processOrderStatus", manage ? "WaitConfirmed" : "");
        r.add("affiliatedGroupIds", manage && data.get("affiliatedGroupIds") != null ? data.get("affiliatedGroupIds") : new JsonArray());
        update(r, data, items);
        store.table("nodeRecords").add(r);
        return r;
    }

    /** Takes what an entry or an edit posted; in unit-price mode the amount is Σ quantity × price + the extra cost. */
    private static void update(JsonObject r, JsonObject data, JsonArray items) {
        for (String field : new String[]{"nodeSupplierId", "wmsCoId", "whId", "dispatchDate", "requiredDeliveryDate", "originalOrderDate", "remark"}) {
            if (data.has(field) && !data.get(field).isJsonNull()) r.addProperty(field, str(data, field));
        }
        r.addProperty("isUnitPriceBased", !data.has("isUnitPriceBased") || data.get("isUnitPriceBased").isJsonNull() || bool(data, "isUnitPriceBased"));
        r.addProperty("otherFee", plain(num(data, "otherFee")));
        BigDecimal amount = bool(r, "isUnitPriceBased") ? amount(items).add(num(data, "otherFee")) : num(data, "amount");
        r.addProperty("amount", plain(amount));
        r.add("remarkPics", data.get("remarkPics") != null && data.get("remarkPics").isJsonArray() ? data.get("remarkPics") : new JsonArray());
        r.add("items", items);
        r.addProperty("modified", now());
    }

    private static Object review(Store store, Call call, boolean approve) throws Refusal {
        JsonObject user = call.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement id : array(call.data().get("ppiIds"))) {
            JsonObject r = record(store, user, id.getAsString());
            String prefix = "记录id:" + str(r, "ppiId");
            if (cancelled(r)) throw new Refusal(prefix + "已作废");
            if (finalPassed(r)) throw new Refusal(prefix + "已财务终审不允许操作。");
            if (approve == approved(r)) throw new Refusal(prefix + (approve ? "已审核" : "未审核"));
            rows.add(r);
        }
        if (rows.isEmpty()) throw new Refusal("请选择记录");
        for (JsonObject r : rows) {
            r.addProperty("reviewStatus", approve ? "Approved" : "WaitConfirmed");
            log(store, user, str(r, "ppiId"), approve ? "审核" : "反审核", "");
        }
        return null;
    }

    private static void log(Store store, JsonObject user, String ppiId, String name, String remark) {
        JsonObject l = new JsonObject();
        l.addProperty("type", LOG_TYPE);
        l.addProperty("id", ppiId);
        l.addProperty("created", now());
        l.addProperty("name", name);
        l.addProperty("creatorName", str(user, "name"));
        l.addProperty("remark", remark);
        store.table("logs").add(l);
    }

    /** The orders a record holds rows of, first the record's own. */
    private static List<String> pcIds(JsonObject r) {
        List<String> list = new ArrayList<>();
        if (!empty(str(r, "pcId"))) list.add(str(r, "pcId"));
        for (JsonObject item : objects(r.get("items"))) {
            if (!empty(str(item, "pcId")) && !list.contains(str(item, "pcId"))) list.add(str(item, "pcId"));
        }
        return list;
    }

    private static JsonObject recordItem(JsonObject r, String pcId, String skuId, String pcbId) {
        for (JsonObject item : objects(r.get("items"))) {
            String itemPcId = empty(str(item, "pcId")) ? str(r, "pcId") : str(item, "pcId");
            if ((empty(pcId) || pcId.equals(itemPcId)) && Objects.equals(skuId, str(item, "skuId")) && Objects.equals(emptyToNull(pcbId), emptyToNull(str(item, "pcbId")))) return item;
        }
        return null;
    }

    private static String userName(Store store, String uId) {
        JsonObject u = uId == null ? null : store.findUser("uId", uId);
        return u == null ? "" : str(u, "name");
    }

    private static String wmsName(Store store, JsonObject r) {
        for (JsonElement e : store.table("warehouses")) {
            JsonObject w = e.getAsJsonObject();
            if (Objects.equals(str(w, "wmsCoId"), str(r, "wmsCoId")) && Objects.equals(str(w, "warehouseId"), str(r, "whId"))) return str(w, "wmsCoName");
        }
        return "";
    }

    private static String nodeName(Store store, String fpniId) {
        try {
            return str(node(store, null, fpniId), "fpniName");
        } catch (Refusal r) {
            return "";
        }
    }

    // ---- answers

    /**
     * Adds record [ppiId]'s entry to the data-entry model of its order (ProductionOrderDetailRecordNodeModel, built by
     * OrderRoutes for getcarddetailforrecordnode): node, supplier, state, fees, dates, and each SKU's entered quantity
     * and price (prevFillQty, prevFillPrice). Without a ppiId the model stays as it is.
     */
    static JsonObject withRecord(Store store, JsonObject m, String ppiId) throws Refusal {
        if (empty(ppiId)) return m;
        JsonObject r = store.find("nodeRecords", "ppiId", ppiId);
        if (r == null || !pcIds(r).contains(str(m, "pcId"))) throw new Refusal("记录id:" + ppiId + "不存在");
        m.addProperty("ppiId", str(r, "ppiId"));
        m.addProperty("curFpniId", str(r, "fpniId"));
        m.addProperty("curFpniName", nodeName(store, str(r, "fpniId")));
        m.addProperty("curNodeSupplierId", str(r, "nodeSupplierId"));
        m.addProperty("curNodeSupplierName", store.supplierName(str(r, "nodeSupplierId")));
        for (String f : new String[]{"remark", "otherFee", "amount", "wmsCoId", "whId", "linkInoutStatus", "originalOrderDate",
                "dispatchDate", "requiredDeliveryDate", "label", "auditStatus", "processOrderStatus"}) {
            m.addProperty(f, str(r, f));
        }
        m.add("remarkPics", r.has("remarkPics") ? r.get("remarkPics") : new JsonArray());
        m.addProperty("status", cancelled(r) ? "Cancelled" : "Confirmed");
        m.addProperty("reviewStatus", approved(r) ? "Approved" : "WaitConfirmed");
        m.addProperty("isUnitPriceBased", !r.has("isUnitPriceBased") || bool(r, "isUnitPriceBased"));
        m.addProperty("isManageProcess", bool(r, "isManageProcess"));
        m.addProperty("wmsAndWhName", wmsName(store, r));
        m.addProperty("recordCreator", userName(store, str(r, "creator")));
        m.addProperty("recordCreated", str(r, "created"));
        m.addProperty("recordModified", empty(str(r, "modified")) ? str(r, "created") : str(r, "modified"));
        for (JsonObject item : objects(m.get("cardItems"))) {
            JsonObject entered = recordItem(r, str(m, "pcId"), str(item, "skuId"), null);
            item.addProperty("ppiId", str(r, "ppiId"));
            item.addProperty("prevFillQty", entered == null ? "" : str(entered, "qty"));
            item.addProperty("prevFillPrice", entered == null ? "" : str(entered, "price"));
        }
        return m;
    }

    /** One row of the record list (ProcessItemModel). */
    private static JsonObject listItem(Store store, JsonObject r) {
        JsonObject order = store.find("productionOrders", "pcId", str(r, "pcId"));
        JsonObject goods = order == null ? null : store.find("goods", "iId", str(order, "iId"));
        JsonObject m = new JsonObject();
        m.addProperty("ppiId", str(r, "ppiId"));
        m.addProperty("pcId", String.join(",", pcIds(r)));
        m.addProperty("iId", order == null ? "" : str(order, "iId"));
        m.addProperty("iIdName", goods == null ? "" : str(goods, "name"));
        m.addProperty("pic", goods == null ? "" : str(goods, "pic"));
        m.addProperty("orderName", order == null ? "" : str(order, "name"));
        m.addProperty("cardState", order == null ? "" : str(order, "status"));
        m.addProperty("contractNo", order == null ? "" : str(order, "contractNo"));
        m.addProperty("fpniId", str(r, "fpniId"));
        m.addProperty("fpniName", nodeName(store, str(r, "fpniId")));
        m.addProperty("nodeSupplierId", str(r, "nodeSupplierId"));
        m.addProperty("nodeSupplierName", store.supplierName(str(r, "nodeSupplierId")));
        m.addProperty("supplierName", order == null ? "" : store.supplierName(str(order, "supplierId")));
        m.addProperty("qty", plain(total(r.has("items") ? r.getAsJsonArray("items") : new JsonArray(), "qty")));
        m.addProperty("status", cancelled(r) ? "Cancelled" : "Confirmed");
        m.addProperty("reviewStatus", approved(r) ? "Approved" : "WaitConfirmed");
        m.addProperty("recorder", userName(store, str(r, "creator")));
        m.addProperty("created", str(r, "created"));
        m.addProperty("modified", empty(str(r, "modified")) ? str(r, "created") : str(r, "modified"));
        m.addProperty("type", empty(str(r, "type")) ? "Normal" : str(r, "type"));
        for (String f : new String[]{"amount", "otherFee", "remark", "label", "originalOrderDate", "processOrderStatus", "auditStatus", "sourceProcessOrderId"}) {
            m.addProperty(f, str(r, f));
        }
        m.add("remarkPics", r.has("remarkPics") ? r.get("remarkPics") : new JsonArray());
        m.addProperty("hasUpdatePower", true);
        JsonArray cusIds = new JsonArray();
        if (order != null && !empty(str(order, "cusId"))) cusIds.add(str(order, "cusId"));
        m.add("cusIds", cusIds);
        m.addProperty("reportWmsWarehouseName", wmsName(store, r));
        m.addProperty("hasWaitConfirmInout", "WaitConfirm".equals(str(r, "linkInoutStatus")));
        return m;
    }

    /** Whether record [r] passes the list filter [q] (ProcessRequestModel). */
    private static boolean matches(Store store, JsonObject r, JsonObject q) {
        JsonObject order = store.find("productionOrders", "pcId", str(r, "pcId"));
        JsonObject goods = order == null ? null : store.find("goods", "iId", str(order, "iId"));
        String status = cancelled(r) ? "Cancelled" : "Confirmed";
        if (!empty(str(q, "status")) && !str(q, "status").equals(status)) return false;
        if (!empty(str(q, "reviewStatus")) && !str(q, "reviewStatus").equals(approved(r) ? "Approved" : "WaitConfirmed")) return false;
        if (!empty(str(q, "fpniId")) && !str(q, "fpniId").equals(str(r, "fpniId"))) return false;
        if (!empty(str(q, "creator")) && !str(q, "creator").equals(str(r, "creator"))) return false;
        if (!empty(str(q, "sourceProcessOrderId")) && !str(q, "sourceProcessOrderId").equals(str(r, "sourceProcessOrderId"))) return false;
        if (!contains(str(r, "remark"), str(q, "remark"))) return false;
        if (!contains(order == null ? "" : str(order, "name"), str(q, "orderName"))) return false;
        if (!contains(order == null ? "" : str(order, "contractNo"), str(q, "contractNo"))) return false;
        if (!contains(goods == null ? "" : str(goods, "name"), str(q, "iIdName"))) return false;
        if (!empty(str(q, "cusId")) && (order == null || !str(q, "cusId").equals(str(order, "cusId")))) return false;
        if (!empty(str(q, "cooperateGroupId")) && !nonBlank(r.get("affiliatedGroupIds")).contains(str(q, "cooperateGroupId"))) return false;
        if (!anyOf(nonBlank(q.get("ppiIds")), one(str(r, "ppiId")))) return false;
        if (!anyOf(nonBlank(q.get("iIds")), one(order == null ? "" : str(order, "iId")))) return false;
        if (!anyOf(nonBlank(q.get("pcIds")), pcIds(r))) return false;
        if (!anyOf(nonBlank(q.get("nodeSupplierIds")), one(str(r, "nodeSupplierId")))) return false;
        if (!anyOf(nonBlank(q.get("labels")), one(str(r, "label")))) return false;
        List<String> pcbIds = new ArrayList<>();
        for (JsonObject item : objects(r.get("items"))) pcbIds.add(str(item, "pcbId"));
        if (!anyOf(nonBlank(q.get("pcbIds")), pcbIds)) return false;
        String time = "edit".equals(str(q, "searchTimeType")) ? str(r, "modified")
                : "originalOrderDate".equals(str(q, "searchTimeType")) ? str(r, "originalOrderDate") : str(r, "created");
        if (empty(time)) time = str(r, "created");
        return within(time, str(q, "beginDate"), str(q, "endDate"));
    }

    /** A record of any kind as the app's RecordDetailModel: styles, then their orders, then the SKU rows. */
    private static JsonObject smartDetail(Store store, JsonObject r) throws Refusal {
        JsonObject node = node(store, null, str(r, "fpniId"));
        JsonObject m = new JsonObject();
        m.addProperty("ppiId", str(r, "ppiId"));
        for (String f : new String[]{"remark", "otherFee", "amount", "fpniId", "dispatchDate", "requiredDeliveryDate", "type", "label", "processOrderStatus",
                "nodeSupplierId", "wmsCoId", "whId", "originalOrderDate", "auditStatus", "sourceProcessOrderId", "created", "modified"}) {
            m.addProperty(f, str(r, f));
        }
        m.addProperty("fpniName", str(node, "fpniName"));
        m.addProperty("isUnitPriceBased", !r.has("isUnitPriceBased") || bool(r, "isUnitPriceBased"));
        m.addProperty("isManageProcess", bool(r, "isManageProcess"));
        m.addProperty("status", cancelled(r) ? "Cancelled" : "Confirmed");
        m.addProperty("reviewStatus", approved(r) ? "Approved" : "WaitConfirmed");
        m.addProperty("nodeSupplierName", store.supplierName(str(r, "nodeSupplierId")));
        m.addProperty("wmsAndWhName", wmsName(store, r));
        m.addProperty("creatorName", userName(store, str(r, "creator")));
        m.add("remarkPics", r.has("remarkPics") ? r.get("remarkPics") : new JsonArray());
        m.add("curNodeItemInfo", node);
        JsonArray columns = new JsonArray();
        for (JsonObject show : objects(node.get("showItems"))) {
            JsonObject column = new JsonObject();
            column.addProperty("fpniId", str(show, "key"));
            column.addProperty("fpniName", str(show, "name"));
            columns.add(column);
        }
        m.add("showFpniColumns", columns);
        JsonArray groups = new JsonArray();
        for (JsonElement g : store.table("userGroups")) {
            if (nonBlank(r.get("affiliatedGroupIds")).contains(str(g.getAsJsonObject(), "groupId"))) groups.add(str(g.getAsJsonObject(), "name"));
        }
        m.add("affiliatedGroupNames", groups);
        if (!empty(str(r, "linkInoutStatus"))) {
            JsonObject inout = new JsonObject();
            inout.addProperty("status", str(r, "linkInoutStatus"));
            inout.addProperty("ioId", "IO" + str(r, "ppiId"));
            JsonArray inouts = new JsonArray();
            inouts.add(inout);
            m.add("linkInouts", inouts);
        }
        Map<String, JsonObject> styles = new LinkedHashMap<>();
        Map<String, JsonObject> cards = new LinkedHashMap<>();
        for (JsonObject item : objects(r.get("items"))) {
            String pcId = empty(str(item, "pcId")) ? str(r, "pcId") : str(item, "pcId");
            JsonObject order = order(store, pcId);
            JsonObject goods = store.find("goods", "iId", str(order, "iId"));
            JsonObject fi = styles.computeIfAbsent(str(order, "iId"), k -> {
                JsonObject f = new JsonObject();
                f.addProperty("fiId", goods == null ? "" : str(goods, "fiId"));
                f.addProperty("iId", str(order, "iId"));
                f.addProperty("name", goods == null ? "" : str(goods, "name"));
                f.addProperty("pic", goods == null ? "" : str(goods, "pic"));
                f.add("pcDetails", new JsonArray());
                return f;
            });
            JsonObject pc = cards.computeIfAbsent(pcId, k -> {
                JsonObject p = new JsonObject();
                p.addProperty("pcId", pcId);
                p.addProperty("name", str(order, "name"));
                p.addProperty("supplierId", str(order, "supplierId"));
                p.addProperty("supplierName", store.supplierName(str(order, "supplierId")));
                p.addProperty("cusId", str(order, "cusId"));
                p.addProperty("contractNo", str(order, "contractNo"));
                p.addProperty("beforeDeliveryDate", str(order, "beforeDeliveryDate"));
                p.add("details", new JsonArray());
                fi.getAsJsonArray("pcDetails").add(p);
                return p;
            });
            JsonObject orderItem = orderItem(order, str(item, "skuId"));
            JsonObject sku = goods == null ? null : Store.sku(goods, str(item, "skuId"));
            JsonObject d = sku == null ? new JsonObject() : skuItem(goods, sku);
            d.addProperty("skuId", str(item, "skuId"));
            d.addProperty("pciId", str(item, "pciId"));
            d.addProperty("pcbId", str(item, "pcbId"));
            d.addProperty("qty", str(item, "qty"));
            d.addProperty("costPrice", str(item, "price"));
            d.addProperty("taskQty", orderItem == null ? "" : str(orderItem, "qty"));
            if (orderItem != null) d.addProperty("productOnWayQty", plain(onWay(store, order, orderItem)));
            d.addProperty("forbidEdit", false);
            JsonArray detail = new JsonArray();
            for (JsonElement c : columns) {
                JsonObject q = new JsonObject();
                q.addProperty("fpniId", str(c.getAsJsonObject(), "fpniId"));
                q.addProperty("qty", plain(recorded(store, pcId, str(item, "skuId"), str(c.getAsJsonObject(), "fpniId"))));
                detail.add(q);
            }
            d.add("processQtyDetail", detail);
            pc.getAsJsonArray("details").add(d);
        }
        JsonArray fiDetails = new JsonArray();
        styles.values().forEach(fiDetails::add);
        m.add("fiDetails", fiDetails);
        return m;
    }

    // ---- values

    private static String emptyToNull(String s) {
        return empty(s) ? null : s;
    }

    /** True when [wanted] is empty or shares a value with [have]. */
    private static boolean anyOf(List<String> wanted, List<String> have) {
        if (wanted.isEmpty()) return true;
        for (String w : wanted) {
            if (have.contains(w)) return true;
        }
        return false;
    }

    private static List<String> one(String value) {
        return List.of(value == null ? "" : value);
    }
}
