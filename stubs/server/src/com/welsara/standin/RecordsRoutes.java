/*
 * Answers the work-reporting, record, review, ticket-progress and style-reference routes from JSON
 * tables in the shared Store, and mutates those rows in place rather than copying them. register
 * first turns each seeded report's "daysAgo"/"time" into a created stamp, then registers every
 * route group, so date filters and day grouping see real dates. Report and edit routes build
 * per-SKU lines with line, recompute a row's qty, lossQty, amount and skuId with totals, and log
 * each change to "reportLogs". Deleting only sets status to Deleted, so every count and bound
 * check skips rows that normal rejects. Bad input or forbidden actions end a call by throwing
 * Refusal with a message.
 */
package com.welsara.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.welsara.standin.Json.*;

/**
 * Work reporting by quantity, records, review and progress.
 * <p>
 * A report is one row of the shared table "reports" (one reported process). Besides the shared fields (friId, pcbId,
 * pcId, iId, skuId, processId, processName, workerId, workerName, creator, creatorName, qty = good pieces, lossQty,
 * price, amount, created, reviewStatus, status, remark, source, coId, processOrderId, suiteTypeId/suiteType) a row
 * written here holds: reportType (3.0: ScanCode; legacy: ManualReport, FullSuite), pcpId (legacy card process),
 * settleStatus, pics, wmsCoId/whId/warehouseName, and details: one line per SKU {pciId (the production order's item =
 * the app's fisId/ppidId), skuId, qty, lossQty, repairQty, recordQty, attachReportInfos [{id,name,type,qty}]}. A row
 * without details (a ticket report) stands for its one SKU. A legacy record's ppnId is the row's friId. Seeded rows
 * give "daysAgo"/"time" instead of created, filled in at start. reviewStatus: WaitReview (the process asks for review),
 * Reviewed, UnNeedReview; status: Normal or Deleted. What is done to a report is logged in "reportLogs" (linkId =
 * friId). Process orders (processOrders: ppiId, pcId, processId) and production orders/cards (productionOrders: items
 * [{pciId, skuId, qty}]) give what may be reported; "reportSettings" per factory whether good plus loss must stay
 * within what is left (limitReportNum), "attachTypes" the loss/repair/record kinds, "itemInfos" a style's reference
 * info (description, process descriptions of the legacy cards, materials, size chart, properties); the 3.0 process
 * remarks are those of the style's work prices (workPrices).
 */
final class RecordsRoutes {

    private RecordsRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store();
        fillSeedDates(store);
        registerReporting3(server, store);
        registerRecords3(server, store);
        registerFilters3(server, store);
        registerLegacy(server, store);
        registerProgress(server, store);
        registerInfo(server, store);
    }

    // ------------------------------------------------------------------ 3.0: report by process order

    private static void registerReporting3(StandInServer server, Store store) {
        server.route("webapi/jht/api/productmanage/getprereportdetail", call -> {
            JsonObject user = call.user();
            String id = or(call.string("bindcode"), call.string("processOrderId"));
            if (empty(id)) throw new Refusal("请扫描有效工序单");
            JsonObject po = processOrder(store, id);
            JsonObject order = store.find("productionOrders", "pcId", str(po, "pcId"));
            if (order == null) throw new Refusal("工序单" + id + "的生产单不存在");
            JsonObject goods = store.find("goods", "iId", str(order, "iId"));
            JsonObject process = process(store, str(po, "processId"));
            String coId = store.coId(user);

            JsonArray suiteList = new JsonArray();
            for (JsonObject suite : suites(store, goods)) {
                String suiteTypeId = str(suite, "suiteTypeId");
                JsonArray reportable = new JsonArray();
                Set<String> workers = new LinkedHashSet<>();
                for (JsonObject item : objects(order, "items")) {
                    BigDecimal done = BigDecimal.ZERO;
                    for (JsonObject r : poReports(store, id, suiteTypeId)) {
                        for (JsonObject d : details(r)) {
                            if (str(item, "pciId").equals(str(d, "pciId"))) done = done.add(num(d, "qty")).add(num(d, "lossQty"));
                        }
                    }
                    reportable.add(o("fisId", str(item, "pciId"), "reportableQty", plain(num(item, "qty").subtract(done))));
                }
                for (JsonObject r : poReports(store, id, suiteTypeId)) workers.add(str(r, "workerName"));
                JsonObject p = o("fpniId", str(po, "fpniId"), "processId", str(po, "processId"), "processName", str(process, "name"),
                        "reportType", "ScanCode", "hasLookRemark", !processRemarks(store, str(order, "iId"), str(po, "processId")).isEmpty(),
                        "reportInout", bool(process, "reportInout"), "noSkuIds", new JsonArray(), "attachTypeInfos", attachTypes(store),
                        "skuReportableInfos", reportable, "processExtraInfo", processExtraInfo(process),
                        "reportedWorkerNames", array(workers));
                suiteList.add(o("suiteTypeId", suiteTypeId, "suiteType", str(suite, "suiteType"), "processes", arr(p)));
            }

            JsonArray items = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> color : byColor(store, objects(order, "items")).entrySet()) {
                JsonArray details = new JsonArray();
                BigDecimal total = BigDecimal.ZERO;
                for (JsonObject item : color.getValue()) {
                    JsonObject sku = store.sku(str(item, "skuId"));
                    total = total.add(num(item, "qty"));
                    JsonArray reportInfos = new JsonArray();
                    for (JsonObject r : poReports(store, id, null)) {
                        for (JsonObject d : details(r)) {
                            if (!str(item, "pciId").equals(str(d, "pciId"))) continue;
                            reportInfos.add(o("suiteTypeId", str(r, "suiteTypeId"), "processId", str(r, "processId"), "processName", str(r, "processName"),
                                    "created", str(r, "created"), "showWorkerName", str(r, "workerName"), "remark", str(r, "remark"),
                                    "reportedQty", plain(num(d, "qty")), "lossQty", plain(num(d, "lossQty")), "repairQty", plain(num(d, "repairQty")),
                                    "attachReportInfos", attach(d)));
                        }
                    }
                    details.add(o("fisId", str(item, "pciId"), "ppidId", str(item, "pciId"), "taskQty", plain(num(item, "qty")), "pcId", str(order, "pcId"),
                            "iId", str(order, "iId"), "skuId", str(item, "skuId"), "pic", "", "propertiesValue", skuText(sku),
                            "size", str(sku, "size"), "color", str(sku, "color"), "qty", plain(num(item, "qty")), "reportQty", "",
                            "reportInfos", reportInfos));
                }
                items.add(o("iId", str(order, "iId"), "color", color.getKey(), "pic", "", "totalQty", plain(total), "details", details));
            }

            JsonArray remarks = new JsonArray();
            for (JsonObject r : poReports(store, id, null)) {
                if (!empty(str(r, "remark"))) {
                    remarks.add(o("remark", str(r, "remark"), "creator", str(r, "creator"), "creatorName", str(r, "creatorName"),
                            "created", str(r, "created"), "processName", str(r, "processName")));
                }
            }
            return o("pcId", str(order, "pcId"), "processOrderId", id, "fiId", str(goods, "fiId"), "iId", str(order, "iId"),
                    "limitReportNum", limitReportNum(store, coId), "processAliasName", str(goods, "name"), "fromCoId", fromCoId(po, coId),
                    "items", items, "suiteList", suiteList, "historyReportRemarks", remarks, "backWmsWhs", null, "isDispatch", false,
                    "pic", str(goods, "pic"));
        });


        server.route("webapi/jht/api/productmanage/scanprocessorderreport", call -> {
            JsonObject user = call.user();
            JsonObject data = call.data();
            String id = call.required("processOrderId", "请扫描有效工序单");
            JsonObject po = processOrder(store, id);
            if (!str(po, "processId").equals(str(data, "processId"))) throw new Refusal("工序单" + id + "不含所选工序");
            JsonObject order = store.find("productionOrders", "pcId", str(po, "pcId"));
            JsonObject worker = worker(store, or(str(data, "workerId"), str(user, "uId")));
            JsonObject process = process(store, str(po, "processId"));
            String suiteTypeId = or(str(data, "suiteTypeId"), "0");
            String coId = store.coId(user);

            JsonArray details = new JsonArray();
            for (JsonObject d : objects(data, "reportDetails")) {
                String pciId = str(d, "ppidId");
                JsonObject item = item(order, pciId);
                if (item == null) throw new Refusal("工序单" + id + "没有这个规格");
                JsonObject line = line(pciId, str(item, "skuId"), num(d, "reportQty"), objects(d, "attachReportInfos"));
                if (num(line, "qty").add(num(line, "lossQty")).add(num(line, "repairQty")).add(num(line, "recordQty")).signum() > 0) details.add(line);
            }
            if (details.isEmpty()) throw new Refusal("请填写本次报工数量");
            if (limitReportNum(store, coId)) checkBounds(store, id, suiteTypeId, order, details, null);

            JsonObject row = o("friId", nextId(store, "R"), "coId", coId, "source", "J15 填数报工3", "reportType", "ScanCode",
                    "processOrderId", id, "pcbId", null, "pcId", str(po, "pcId"), "iId", str(order, "iId"),
                    "processId", str(po, "processId"), "processName", str(process, "name"), "fpniId", str(po, "fpniId"),
                    "suiteTypeId", suiteTypeId, "suiteType", store.suiteName(suiteTypeId), "price", price(store, po, order, process),
                    "created", or(str(data, "created"), now()), "remark", or(str(data, "remark"), ""),
                    "reviewStatus", bool(process, "reportReview") ? "WaitReview" : "UnNeedReview", "status", "Normal", "settleStatus", "未结算",
                    "pics", data.has("pics") && data.get("pics").isJsonArray() ? data.get("pics") : new JsonArray(),
                    "fromCoId", or(str(data, "fromCoId"), coId), "details", details);
            setWorker(row, worker, user);
            if (bool(process, "reportInout")) {
                JsonObject wh = warehouse(store, str(data, "wmsCoId"), str(data, "whId"));
                if (wh == null) throw new Refusal("请选择入库仓库");
                row.addProperty("wmsCoId", str(wh, "wmsCoId"));
                row.addProperty("whId", str(wh, "warehouseId"));
                row.addProperty("warehouseName", str(wh, "wmsCoName"));
            }
            totals(row);
            store.table("reports").add(row);
            log(store, row, user, "报工", "良品" + plain(num(row, "qty")) + "，报废" + plain(num(row, "lossQty")));
            return o("friIds", arr(str(row, "friId")));
        });

    }

    // ------------------------------------------------------------------ 3.0: records, review, detail

    private static void registerRecords3(StandInServer server, Store store) {
        server.route("webapi/jht/api/productmanage/getpagereporthistory", call -> {
            List<JsonObject> rows = filter3(store, call);
            JsonArray page = all(call, rows);
            BigDecimal qty = BigDecimal.ZERO;
            BigDecimal salary = BigDecimal.ZERO;
            Set<String> bundles = new LinkedHashSet<>();
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonElement e : page) {
                JsonObject r = e.getAsJsonObject();
                if (normal(r)) {
                    qty = qty.add(num(r, "qty"));
                    salary = salary.add(num(r, "amount"));
                    if (!empty(str(r, "pcbId"))) bundles.add(str(r, "pcbId"));
                }
                days.computeIfAbsent(day(str(r, "created")), k -> new JsonArray()).add(recordInfo3(store, r));
            }
            JsonArray items = new JsonArray();
            days.forEach((date, infos) -> items.add(o("date", date, "reportInfos", infos)));
            return o("totalQty", plain(qty), "totalSalary", money(salary), "totalBundle", String.valueOf(bundles.size()), "items", items);
        });

        server.route("webapi/jht/api/productmanage/getpageitemreporthistory", call -> {
            Map<String, List<JsonObject>> styles = new LinkedHashMap<>();
            for (JsonObject r : filter3(store, call)) if (normal(r)) styles.computeIfAbsent(str(r, "iId"), k -> new ArrayList<>()).add(r);
            BigDecimal totalQty = BigDecimal.ZERO;
            BigDecimal totalSalary = BigDecimal.ZERO;
            JsonArray all = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> style : styles.entrySet()) {
                JsonObject goods = store.find("goods", "iId", style.getKey());
                Map<String, Map<String, JsonObject>> skus = new LinkedHashMap<>();
                for (JsonObject r : style.getValue()) {
                    for (JsonObject d : details(r)) {
                        String key = str(d, "skuId") + "|" + str(r, "suiteTypeId");
                        JsonObject p = skus.computeIfAbsent(key, k -> new LinkedHashMap<>()).computeIfAbsent(str(r, "processId"),
                                k -> o("processId", str(r, "processId"), "processName", str(r, "processName"), "fpniId", str(r, "fpniId"),
                                        "fpniName", "", "price", str(r, "price"), "qty", "0", "salary", "0"));
                        BigDecimal q = num(d, "qty");
                        p.addProperty("qty", plain(num(p, "qty").add(q)));
                        p.addProperty("salary", money(num(p, "salary").add(q.multiply(num(r, "price")))));
                    }
                }
                JsonArray reportItems = new JsonArray();
                for (Map.Entry<String, Map<String, JsonObject>> sku : skus.entrySet()) {
                    String[] key = sku.getKey().split("\\|", -1);
                    BigDecimal q = BigDecimal.ZERO;
                    BigDecimal s = BigDecimal.ZERO;
                    JsonArray processes = new JsonArray();
                    for (JsonObject p : sku.getValue().values()) {
                        q = q.add(num(p, "qty"));
                        s = s.add(num(p, "salary"));
                        processes.add(p);
                    }
                    totalQty = totalQty.add(q);
                    totalSalary = totalSalary.add(s);
                    reportItems.add(o("fisId", key[0], "skuId", key[0], "propertiesValues", skuText(store.sku(key[0])),
                            "suiteType", store.suiteName(key[1]), "suiteTypeId", key[1], "cutQty", "", "totalQty", plain(q),
                            "totalSalary", money(s), "details", processes));
                }
                all.add(o("fiId", str(goods, "fiId"), "iId", style.getKey(), "name", str(goods, "name"), "pic", str(goods, "pic"), "reportItems", reportItems));
            }
            return o("totalQty", plain(totalQty), "totalSalary", money(totalSalary), "items", call.paged(all));
        });

        server.route("webapi/jht/api/productmanage/getpagebedwavereportrecord", call -> {
            Map<String, Map<String, List<JsonObject>>> orders = new LinkedHashMap<>();
            for (JsonObject r : filter3(store, call)) {
                if (!normal(r) || empty(str(r, "pcbId")) || !"ScanBf".equalsIgnoreCase(str(r, "reportType"))) continue;
                orders.computeIfAbsent(str(r, "pcId"), k -> new LinkedHashMap<>()).computeIfAbsent(bedWave(store, r), k -> new ArrayList<>()).add(r);
            }
            BigDecimal allQty = BigDecimal.ZERO;
            BigDecimal allSalary = BigDecimal.ZERO;
            Set<String> allBundles = new LinkedHashSet<>();
            int allBeds = 0;
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Map<String, List<JsonObject>>> order : orders.entrySet()) {
                JsonObject po = store.find("productionOrders", "pcId", order.getKey());
                JsonObject goods = po == null ? null : store.find("goods", "iId", str(po, "iId"));
                BigDecimal orderQty = BigDecimal.ZERO;
                BigDecimal orderSalary = BigDecimal.ZERO;
                Set<String> orderBundles = new LinkedHashSet<>();
                JsonArray beds = new JsonArray();
                for (Map.Entry<String, List<JsonObject>> bed : order.getValue().entrySet()) {
                    BigDecimal q = BigDecimal.ZERO;
                    BigDecimal s = BigDecimal.ZERO;
                    Set<String> bundles = new LinkedHashSet<>();
                    JsonArray items = new JsonArray();
                    for (JsonObject r : bed.getValue()) {
                        JsonObject ticket = store.find("tickets", "pcbId", str(r, "pcbId"));
                        q = q.add(num(r, "qty"));
                        s = s.add(num(r, "amount"));
                        bundles.add(str(r, "pcbId"));
                        items.add(o("bundle", ticket == null ? str(r, "bundle") : str(ticket, "bundle"), "pcbId", str(r, "pcbId"),
                                "propertiesValue", skuText(store.sku(str(r, "skuId"))), "suiteTypeName", str(r, "suiteType"),
                                "suiteTypeId", str(r, "suiteTypeId"), "fpniName", "", "processName", str(r, "processName"),
                                "processId", str(r, "processId"), "bundleQty", ticket == null ? "" : plain(num(ticket, "qty")),
                                "qty", plain(num(r, "qty")), "priceRange", str(r, "price"), "salary", money(num(r, "amount"))));
                    }
                    orderQty = orderQty.add(q);
                    orderSalary = orderSalary.add(s);
                    orderBundles.addAll(bundles);
                    beds.add(o("bedWave", bed.getKey(), "totalBundle", String.valueOf(bundles.size()), "totalBundleQty", String.valueOf(bundles.size()),
                            "totalQty", plain(q), "totalSalary", money(s), "bundleProcessReportItems", items));
                }
                allQty = allQty.add(orderQty);
                allSalary = allSalary.add(orderSalary);
                allBundles.addAll(orderBundles);
                allBeds += order.getValue().size();
                list.add(o("pcId", order.getKey(), "iId", po == null ? "" : str(po, "iId"), "iIdName", str(goods, "name"), "iIdPic", str(goods, "pic"),
                        "fiId", str(goods, "fiId"), "totalBedWave", String.valueOf(order.getValue().size()),
                        "totalBundle", String.valueOf(orderBundles.size()), "totalBundleQty", String.valueOf(orderBundles.size()),
                        "totalQty", plain(orderQty), "totalSalary", money(orderSalary), "bedWaveItems", beds));
            }
            return o("totalBedWave", String.valueOf(allBeds), "totalBundle", String.valueOf(allBundles.size()), "totalQty", plain(allQty),
                    "totalSalary", money(allSalary), "items", call.paged(list));
        });

        server.route("webapi/jht/api/productmanage/delreport", call -> {
            JsonObject user = call.user();
            List<JsonObject> rows = byFriIds(store, user, call.data().get("friIds"));
            boolean power = hasPower(store, user, "@报工记录删除权限");
            for (JsonObject r : rows) {
                if (!normal(r)) throw new Refusal("报工" + str(r, "friId") + "已删除");
                if (!power && !str(user, "uId").equals(str(r, "workerId")) && !str(user, "uId").equals(str(r, "creator"))) {
                    throw new Refusal("您无「报工记录删除权限」，不能删除他人的报工");
                }
                if ("Reviewed".equals(str(r, "reviewStatus"))) throw new Refusal("当前报工已审核，不允许删除");
                if ("已结算".equals(str(r, "settleStatus"))) throw new Refusal("当前报工已结算，不允许删除");
            }
            for (JsonObject r : rows) {
                r.addProperty("status", "Deleted");
                log(store, r, user, "删除", "删除报工");
            }
            return true;
        });

        server.route("webapi/jht/api/productmanage/getreportlogs", call -> {
            JsonObject user = call.user();
            JsonArray list = new JsonArray();
            for (JsonObject r : byFriIds(store, user, call.data().get("friIds"))) {
                for (JsonObject l : logs(store, str(r, "friId"))) {
                    JsonObject content = l.has("content") && l.get("content").isJsonObject() ? l.getAsJsonObject("content") : new JsonObject();
                    list.add(o("creator", str(l, "creator"), "creatorName", str(l, "creatorName"), "created", str(l, "created"),
                            "friId", str(l, "linkId"), "remark", or(str(content, "type"), "") + " " + or(str(content, "remark"), "")));
                }
            }
            return list;
        });

        server.route("webapi/jht/api/productmanage/reviewreport", call -> {
            JsonObject user = call.user();
            if (!hasPower(store, user, "@报工审核员权限")) throw new Refusal("您无「报工审核员权限」，请联系管理员开通！");
            List<JsonObject> rows = byFriIds(store, user, call.data().get("friIds"));
            for (JsonObject r : rows) {
                if (!normal(r)) throw new Refusal("报工" + str(r, "friId") + "已删除");
                if (!"WaitReview".equals(str(r, "reviewStatus"))) throw new Refusal("报工" + str(r, "friId") + "不是待审核状态");
            }
            for (JsonObject r : rows) review(store, r, user);
            return true;
        });

        server.route("webapi/jht/api/productmanage/cancelreviewreport", call -> {
            JsonObject user = call.user();
            if (!hasPower(store, user, "@报工审核员权限")) throw new Refusal("您无「报工审核员权限」，请联系管理员开通！");
            List<JsonObject> rows = byFriIds(store, user, call.data().get("friIds"));
            for (JsonObject r : rows) {
                if (!"Reviewed".equals(str(r, "reviewStatus"))) throw new Refusal("报工" + str(r, "friId") + "未审核");
                if ("已结算".equals(str(r, "settleStatus"))) throw new Refusal("当前报工记录已结算，不允许取消审核");
            }
            for (JsonObject r : rows) {
                r.addProperty("reviewStatus", "WaitReview");
                r.remove("reviewerName");
                log(store, r, user, "取消审核", "取消审核");
            }
            return true;
        });

        server.route("webapi/jht/api/productmanage/getreportdetail", call -> {
            JsonObject user = call.user();
            JsonObject r = byFriIds(store, user, arr(call.required("friId", "缺少报工单号"))).get(0);
            String coId = store.coId(user);
            JsonObject goods = store.find("goods", "iId", str(r, "iId"));
            JsonObject order = store.find("productionOrders", "pcId", str(r, "pcId"));
            JsonObject ticket = empty(str(r, "pcbId")) ? null : store.find("tickets", "pcbId", str(r, "pcbId"));
            Map<String, List<JsonObject>> colors = new LinkedHashMap<>();
            for (JsonObject d : details(r)) colors.computeIfAbsent(str(store.sku(str(d, "skuId")), "color"), k -> new ArrayList<>()).add(d);
            JsonArray items = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> color : colors.entrySet()) {
                JsonArray lines = new JsonArray();
                BigDecimal total = BigDecimal.ZERO;
                for (JsonObject d : color.getValue()) {
                    JsonObject item = item(order, str(d, "pciId"));
                    BigDecimal task = item != null ? num(item, "qty") : ticket != null ? num(ticket, "qty") : num(d, "qty");
                    BigDecimal good = BigDecimal.ZERO;
                    BigDecimal loss = BigDecimal.ZERO;
                    BigDecimal repair = BigDecimal.ZERO;
                    JsonArray history = new JsonArray();
                    for (JsonObject other : sameWork(store, r)) {
                        for (JsonObject od : details(other)) {
                            if (!same(d, od)) continue;
                            good = good.add(num(od, "qty"));
                            loss = loss.add(num(od, "lossQty"));
                            repair = repair.add(num(od, "repairQty"));
                            history.add(o("friId", str(other, "friId"), "qty", plain(num(od, "qty")), "workerId", str(other, "workerId"),
                                    "worker", str(other, "workerName"), "created", str(other, "created"), "creator", str(other, "creatorName"),
                                    "showWorkerName", str(other, "workerName"), "remark", str(other, "remark"), "attachReportInfos", attach(od)));
                        }
                    }
                    total = total.add(num(d, "qty"));
                    lines.add(o("fisId", str(d, "pciId"), "propertiesValue", skuText(store.sku(str(d, "skuId"))), "color", color.getKey(),
                            "taskQty", plain(task), "reportQty", plain(num(d, "qty")), "historyReportQty", plain(good),
                            "historyLossQty", plain(loss), "historyRepairQty", plain(repair), "reportableQty", plain(task.subtract(good).subtract(loss)),
                            "attachReportInfos", attach(d), "historyReportItems", history));
                }
                items.add(o("iId", str(r, "iId"), "color", color.getKey(), "pic", "", "totalQty", plain(total), "detail", lines));
            }
            JsonArray remarks = new JsonArray();
            if (!empty(str(r, "remark"))) remarks.add(o("workerName", str(r, "workerName"), "created", str(r, "created"), "remark", str(r, "remark")));
            return o("pcIds", arr(str(r, "pcId")), "processOrderIds", empty(str(r, "processOrderId")) ? new JsonArray() : arr(str(r, "processOrderId")),
                    "friId", str(r, "friId"), "pcbId", str(r, "pcbId"), "fpniId", str(r, "fpniId"), "fpniName", "",
                    "processId", str(r, "processId"), "processName", str(r, "processName"), "iId", str(r, "iId"), "name", str(goods, "name"),
                    "suiteType", str(r, "suiteType"), "cuttingPieces", "", "created", str(r, "created"), "creatorName", str(r, "creatorName"),
                    "workerName", str(r, "workerName"), "salary", money(num(r, "amount")), "priceRange", str(r, "price"),
                    "hasOverReportPower", !limitReportNum(store, coId), "reviewStatus", str(r, "reviewStatus"),
                    "processReportReview", !"UnNeedReview".equals(str(r, "reviewStatus")), "settleStatus", str(r, "settleStatus"),
                    "status", or(str(r, "status"), "Normal"), "isSubstitute", substitute(r), "reportType", str(r, "reportType"),
                    "reportTypeStr", reportTypeStr(str(r, "reportType")), "items", items, "attachTypeInfos", attachTypes(store),
                    "bedWave", bedWave(store, r), "bundle", ticket == null ? or(str(r, "bundle"), "") : str(ticket, "bundle"),
                    "wuId", or(str(r, "wuId"), ""), "wuName", wuName(store, r), "fromCoId", or(str(r, "fromCoId"), coId), "supportPrint", true, "printTypeInfo", printType(r),
                    "poIds", new JsonArray(), "remarks", remarks, "pics", r.has("pics") ? r.get("pics") : new JsonArray(), "pcSupplierNames", new JsonArray());
        });

        server.route("webapi/jht/api/productmanage/editreportdetail", call -> {
            JsonObject user = call.user();
            JsonObject data = call.data();
            JsonObject r = byFriIds(store, user, arr(call.required("friId", "缺少报工单号"))).get(0);
            boolean review = bool(data, "review");
            boolean reviewer = hasPower(store, user, "@报工审核员权限");
            if (!normal(r)) throw new Refusal("当前报工已删除");
            if ("已结算".equals(str(r, "settleStatus"))) throw new Refusal("当前报工已结算，不允许修改");
            if ("Reviewed".equals(str(r, "reviewStatus")) && !reviewer) throw new Refusal("当前报工已审核，不允许修改");
            if (review && !reviewer) throw new Refusal("您无「报工审核员权限」，请联系管理员开通！");
            List<JsonObject> items = objects(data, "items");
            if (items.isEmpty()) {
                if (!hasPower(store, user, "@报工记录删除权限")) throw new Refusal("您无「报工记录删除权限」，请联系管理员开通！");
                r.addProperty("status", "Deleted");
                log(store, r, user, "删除", "做工数全部为0，删除报工");
                return true;
            }
            JsonArray details = new JsonArray();
            for (JsonObject item : items) {
                JsonObject old = null;
                for (JsonObject d : details(r)) if (or(str(d, "pciId"), "").equals(or(str(item, "fisId"), ""))) old = d;
                if (old == null) throw new Refusal("报工" + str(r, "friId") + "没有这个规格");
                JsonObject line = line(str(old, "pciId"), str(old, "skuId"), num(item, "reportQty"), objects(item, "attachReportInfos"));
                details.add(line);
            }
            if (limitReportNum(store, store.coId(user)) && !empty(str(r, "processOrderId"))) {
                checkBounds(store, str(r, "processOrderId"), str(r, "suiteTypeId"), store.find("productionOrders", "pcId", str(r, "pcId")), details, r);
            }
            r.add("details", details);
            if (data.has("pics") && data.get("pics").isJsonArray()) r.add("pics", data.get("pics"));
            totals(r);
            log(store, r, user, "修改", "良品" + plain(num(r, "qty")) + "，报废" + plain(num(r, "lossQty")));
            if (review && "WaitReview".equals(str(r, "reviewStatus"))) review(store, r, user);
            return true;
        });

        server.route("webapi/jht/api/productmanage/getscanblurrycodeinfo", call -> {
            call.user();
            String code = call.required("code", "请扫描有效二维码");
            if (code.contains("bindcode=")) code = code.substring(code.indexOf("bindcode=") + 9);
            JsonObject ticket = store.find("tickets", "code", code);
            if (ticket == null) ticket = store.find("tickets", "pcbId", code);
            if (ticket != null) return o("type", "Bf", "ppiId", "", "pcbId", str(ticket, "pcbId"));
            JsonObject po = store.find("processOrders", "ppiId", code);
            if (po != null) return o("type", "ProcessOrder", "ppiId", str(po, "ppiId"), "pcbId", "");
            throw new Refusal("无法识别的二维码：" + code);
        });


    }

    /** What the 3.0 records filter offers: the factory's temp workers ("tempWorkers": wuId, name, coId), styles by iId. */
    private static void registerFilters3(StandInServer server, Store store) {
        server.route("webapi/jht/factory/tempworker/gettempworkers", call -> {
            String coId = store.coId(call.user());
            JsonArray list = new JsonArray();
            for (JsonObject w : store.rows("tempWorkers")) if (coId.equals(store.coId(w))) list.add(o("value", str(w, "wuId"), "label", str(w, "name")));
            return list;
        });
        server.route("webapi/jht/api/productmanage/searchitemiids", call -> {
            call.user();
            String key = or(call.string("iId"), "").toLowerCase();
            JsonArray list = new JsonArray();
            for (JsonObject goods : store.rows("goods")) if (text(goods, "iId").toLowerCase().contains(key)) list.add(text(goods, "iId"));
            return list;
        });
    }

    /** The name of the report's temp worker ("" for none). */
    private static String wuName(Store store, JsonObject r) {
        JsonObject w = empty(str(r, "wuId")) ? null : store.find("tempWorkers", "wuId", str(r, "wuId"));
        return w == null ? "" : text(w, "name");
    }

    /** The 3.0 report rows of the caller's factory the request filters (WorkRequest3Model), newest first. */
    private static List<JsonObject> filter3(Store store, Call call) throws Refusal {
        JsonObject user = call.user();
        JsonObject q = call.data();
        String begin = str(q, "beginDate");
        String end = str(q, "endDate");
        List<String> workerIds = strings(q.get("workerIds"));
        List<String> processIds = strings(q.get("processIds"));
        List<String> reviewStatuss = strings(q.get("reviewStatuss"));
        List<String> suiteTypeIds = strings(q.get("suiteTypeIds"));
        List<String> pcIds = strings(q.get("pcIds"));
        List<String> wuIds = strings(q.get("wuIds"));
        String status = str(q, "status");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : factoryReports(store, store.coId(user))) {
            if (!within(str(r, "created"), begin, end)) continue;
            if (!empty(status) && !status.equals(or(str(r, "status"), "Normal"))) continue;
            if (!empty(str(q, "workerId")) && !str(q, "workerId").equals(str(r, "workerId"))) continue;
            if (!workerIds.isEmpty() && !workerIds.contains(str(r, "workerId"))) continue;
            if (!empty(str(q, "workerName")) && !or(str(r, "workerName"), "").contains(str(q, "workerName"))) continue;
            if (!empty(str(q, "processId")) && !str(q, "processId").equals(str(r, "processId"))) continue;
            if (!processIds.isEmpty() && !processIds.contains(str(r, "processId"))) continue;
            if (!reviewStatuss.isEmpty() && !reviewStatuss.contains(str(r, "reviewStatus"))) continue;
            if (!suiteTypeIds.isEmpty() && !suiteTypeIds.contains(str(r, "suiteTypeId"))) continue;
            if (!pcIds.isEmpty() && !pcIds.contains(str(r, "pcId"))) continue;
            if (!wuIds.isEmpty() && !wuIds.contains(str(r, "wuId"))) continue;
            if (!empty(str(q, "processOrderId")) && !str(q, "processOrderId").equals(str(r, "processOrderId"))) continue;
            if (!empty(str(q, "pcbId")) && !str(q, "pcbId").equals(str(r, "pcbId"))) continue;
            if (!empty(str(q, "iId")) && !or(str(r, "iId"), "").contains(str(q, "iId"))) continue;
            if (!empty(str(q, "blurBedWave")) && !bedWave(store, r).contains(str(q, "blurBedWave"))) continue;
            list.add(r);
        }
        list.sort(Comparator.comparing((JsonObject r) -> or(str(r, "created"), "")).reversed());
        return list;
    }

    /** The page asked for, or every row when the request loads all data (today / yesterday). */
    private static JsonArray all(Call call, List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        if (bool(call.data(), "loadAllData")) {
            call.body().add("page", o("current", 1, "pageSize", Math.max(1, rows.size())));
        }
        return call.paged(array);
    }

    /** A row as the 3.0 record list reads it (ReportRecordInfo3Model). */
    private static JsonObject recordInfo3(Store store, JsonObject r) {
        JsonObject goods = store.find("goods", "iId", str(r, "iId"));
        BigDecimal good = num(r, "qty");
        BigDecimal loss = num(r, "lossQty");
        BigDecimal repair = BigDecimal.ZERO;
        BigDecimal record = BigDecimal.ZERO;
        List<String> skus = new ArrayList<>();
        for (JsonObject d : details(r)) {
            repair = repair.add(num(d, "repairQty"));
            record = record.add(num(d, "recordQty"));
            skus.add(skuText(store.sku(str(d, "skuId"))));
        }
        JsonObject ticket = empty(str(r, "pcbId")) ? null : store.find("tickets", "pcbId", str(r, "pcbId"));
        return o("friId", str(r, "friId"), "pcIds", arr(str(r, "pcId")),
                "processOrderIds", empty(str(r, "processOrderId")) ? new JsonArray() : arr(str(r, "processOrderId")),
                "totalQty", plain(good.add(loss)), "goodQty", plain(good), "lossQty", plain(loss), "repairQty", plain(repair),
                "remarkQty", plain(record), "processId", str(r, "processId"), "processName", str(r, "processName"), "pcbId", str(r, "pcbId"),
                "fpniId", str(r, "fpniId"), "fpniName", str(goods, "name"), "reportTime", str(r, "created"), "date", str(r, "created"),
                "dateString", day(str(r, "created")), "workerName", str(r, "workerName"), "workerId", str(r, "workerId"),
                "iId", str(r, "iId"), "name", str(goods, "name"), "linkProperties", String.join(",", skus), "workPrice", str(r, "price"),
                "totalSalary", money(num(r, "amount")), "suiteTypeId", str(r, "suiteTypeId"), "suiteType", str(r, "suiteType"),
                "cuttingPieces", "", "reportType", str(r, "reportType"), "reportTypeStr", reportTypeStr(str(r, "reportType")),
                "bundle", ticket == null ? or(str(r, "bundle"), "") : str(ticket, "bundle"), "bundleNum", ticket == null ? "" : plain(num(ticket, "qty")),
                "isSubstitute", substitute(r), "creatorName", str(r, "creatorName"), "settleStatus", str(r, "settleStatus"),
                "reviewStatus", str(r, "reviewStatus"), "processReportReview", !"UnNeedReview".equals(str(r, "reviewStatus")),
                "status", or(str(r, "status"), "Normal"), "isCancelledReportInout", false, "isSelected", false, "bedWave", bedWave(store, r),
                "reportWmsWarehouseName", or(str(r, "warehouseName"), ""), "wuId", or(str(r, "wuId"), ""), "wuName", wuName(store, r), "fromCoId", str(r, "fromCoId"),
                "printTypeInfo", printType(r), "poIds", new JsonArray(), "remark", or(str(r, "remark"), ""), "pic", "", "supportPrint", true);
    }

    private static JsonObject printType(JsonObject r) {
        boolean bf = !empty(str(r, "pcbId"));
        return o("printType", bf ? "BfTicket" : "ProductionProcesses", "name", bf ? "菲票" : "报工码");
    }

    private static String reportTypeStr(String reportType) {
        if (reportType == null) return "";
        switch (reportType) {
            case "ScanBf": return "单菲报工";
            case "ScanCode": return "填数报工";
            case "FullBedScan": return "最小单位批量报工";
            case "FullBedSameItem": return "整床报工";
            case "FullBedSameSku": return "整床同sku批量报工";
            case "FullBedSameColor": return "整床同颜色批量报工";
            case "ManualReport": return "填数报工";
            case "FullSuite": return "整套报工";
            default: return "";
        }
    }

    private static void review(Store store, JsonObject r, JsonObject user) {
        r.addProperty("reviewStatus", "Reviewed");
        r.addProperty("reviewerName", str(user, "name"));
        log(store, r, user, "审核", "审核通过");
    }

    // ------------------------------------------------------------------ legacy (report by quantity, records, review and detail on production cards)

    private static void registerLegacy(StandInServer server, Store store) {
        server.route("webapi/jht/api/factory/getcarddetailbymanualreport", call -> cardDetail(store, call, false));
        server.route("webapi/jht/api/factory/getcarddetailforfullsuite", call -> cardDetail(store, call, true));

        server.route("webapi/jht/api/factory/getreportprocess", call -> {
            JsonObject user = call.user();
            JsonObject card = card(store, user, call.required("pcId", "请先扫描生产卡"), null);
            String suiteTypeId = or(call.string("suiteTypeId"), "");
            JsonArray list = new JsonArray();
            for (String processId : strings(card.get("processIds"))) {
                JsonObject process = process(store, processId);
                if (process == null || (process.has("enabled") && !process.get("enabled").getAsBoolean())) continue;
                BigDecimal good = BigDecimal.ZERO;
                BigDecimal loss = BigDecimal.ZERO;
                boolean scanned = false;
                for (JsonObject r : cardReports(store, str(card, "pcId"), processId, suiteTypeId)) {
                    good = good.add(num(r, "qty"));
                    loss = loss.add(num(r, "lossQty"));
                    scanned |= !empty(str(r, "pcbId"));
                }
                list.add(o("processId", processId, "processName", str(process, "name"), "reportType", scanned ? "BfReport" : "ManualReport",
                        "reportQty", plain(good), "lossQty", plain(loss), "pcpId", str(card, "pcId") + "-" + processId,
                        "linkLossTypes", array(lossTypeIds(store)), "lossInfoDetail", new JsonArray()));
            }
            return list;
        });

        server.route("webapi/jht/api/factory/getfactorybasicconfig", call -> {
            call.user();
            JsonArray list = new JsonArray();
            if ("LossType".equals(call.string("type"))) {
                for (JsonObject t : store.rows("attachTypes")) {
                    if ("0".equals(str(t, "type"))) list.add(o("fbcId", str(t, "id"), "name", str(t, "name"), "value", "", "type", "LossType"));
                }
            }
            return list;
        });

        server.route("webapi/jht/api/factory/manualreportcard", call -> cardReport(store, call, "ManualReport"));
        server.route("webapi/jht/api/factory/fullsuitereport", call -> cardReport(store, call, "FullSuite"));

        server.route("webapi/jht/api/factory/getpagereporthistory", call -> {
            JsonObject user = call.user();
            JsonObject q = call.data();
            List<String> types = strings(q.get("types"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : factoryReports(store, store.coId(user))) {
                if (!normal(r) || !within(str(r, "created"), str(q, "beginDate"), str(q, "endDate"))) continue;
                if (!empty(str(q, "workerId")) && !str(q, "workerId").equals(str(r, "workerId"))) continue;
                if (!types.isEmpty() && !types.contains(legacyType(r))) continue;
                if (!empty(str(q, "iId")) && !or(str(r, "iId"), "").contains(str(q, "iId"))) continue;
                if (!empty(str(q, "strPcId")) && !or(str(r, "pcId"), "").contains(str(q, "strPcId"))) continue;
                List<String> pcbtIds = strings(q.get("pcbtIds"));
                if (!pcbtIds.isEmpty() && !pcbtIds.contains(str(r, "pcbId"))) continue;
                rows.add(r);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> or(str(r, "created"), "")).reversed());
            BigDecimal qty = BigDecimal.ZERO;
            BigDecimal salary = BigDecimal.ZERO;
            Set<String> bundles = new LinkedHashSet<>();
            for (JsonObject r : rows) {
                qty = qty.add(num(r, "qty"));
                salary = salary.add(num(r, "amount"));
                if (!empty(str(r, "pcbId"))) bundles.add(str(r, "pcbId"));
            }
            JsonArray array = new JsonArray();
            rows.forEach(array::add);
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonElement e : call.paged(array)) {
                JsonObject r = e.getAsJsonObject();
                days.computeIfAbsent(day(str(r, "created")), k -> new JsonArray()).add(recordInfo(store, r));
            }
            JsonArray items = new JsonArray();
            days.forEach((date, infos) -> items.add(o("date", date, "reportInfos", infos)));
            return o("totalQty", plain(qty), "totalSalary", money(salary), "totalBundle", String.valueOf(bundles.size()), "items", items);
        });

        server.route("webapi/jht/api/factory/getreporthistorybybatch", call -> {
            JsonObject user = call.user();
            JsonObject q = call.data();
            List<String> statuss = strings(q.get("reviewStatuss"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : factoryReports(store, store.coId(user))) {
                if (!normal(r) || "UnNeedReview".equals(str(r, "reviewStatus")) || !within(str(r, "created"), str(q, "beginDate"), str(q, "endDate"))) continue;
                if (!statuss.isEmpty() && !statuss.contains(str(r, "reviewStatus"))) continue;
                if (!empty(str(q, "iId")) && !or(str(r, "iId"), "").contains(str(q, "iId"))) continue;
                if (!empty(str(q, "strPcId")) && !or(str(r, "pcId"), "").contains(str(q, "strPcId"))) continue;
                if (!empty(str(q, "workerName")) && !or(str(r, "workerName"), "").contains(str(q, "workerName"))) continue;
                rows.add(r);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> or(str(r, "created"), "")).reversed());
            JsonArray array = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject info = recordInfo(store, r);
                info.addProperty("dateString", str(r, "created"));
                array.add(info);
            }
            return call.paged(array);
        });

        server.route("webapi/jht/api/factory/cancelbfreport", call -> {
            JsonObject user = call.user();
            List<String> ppnIds = strings(call.data().get("ppnIds"));
            List<String> pcbtIds = strings(call.data().get("pcbtIds"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : factoryReports(store, store.coId(user))) {
                if (!normal(r)) continue;
                boolean hit = pcbtIds.contains(str(r, "pcbId"));
                for (String ppnId : ppnIds(r)) hit |= ppnIds.contains(ppnId);
                if (hit) rows.add(r);
            }
            if (rows.isEmpty()) throw new Refusal("报工记录不存在或已删除");
            for (JsonObject r : rows) {
                if ("Reviewed".equals(str(r, "reviewStatus"))) throw new Refusal("当前报工已审核，不允许删除");
                if (!hasPower(store, user, "@报工记录删除权限") && !str(user, "uId").equals(str(r, "workerId")) && !str(user, "uId").equals(str(r, "creator"))) {
                    throw new Refusal("您无「报工记录删除权限」，不能删除他人的报工");
                }
            }
            for (JsonObject r : rows) {
                r.addProperty("status", "Deleted");
                log(store, r, user, "删除", "删除报工");
            }
            return true;
        });

        server.route("webapi/jht/api/factory/getreportlogs", call -> {
            JsonObject user = call.user();
            List<String> ppnIds = strings(call.data().get("ppnIds"));
            String pcbId = call.string("pcbId");
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject r : factoryReports(store, store.coId(user))) {
                boolean hit = !empty(pcbId) && pcbId.equals(str(r, "pcbId"));
                for (String ppnId : ppnIds(r)) hit |= ppnIds.contains(ppnId);
                if (hit) logs.addAll(logs(store, str(r, "friId")));
            }
            logs.sort(Comparator.comparing((JsonObject l) -> or(str(l, "created"), "")).reversed());
            JsonArray list = new JsonArray();
            logs.forEach(list::add);
            return list;
        });


        server.route("webapi/jht/api/factory/getreportinfodetail", call -> {
            JsonObject user = call.user();
            JsonObject r = byPpnIds(store, user, strings(call.data().get("ppnIds")));
            JsonObject card = store.find("productionOrders", "pcId", str(r, "pcId"));
            Map<String, List<JsonObject>> colors = new LinkedHashMap<>();
            for (JsonObject d : details(r)) colors.computeIfAbsent(str(store.sku(str(d, "skuId")), "color"), k -> new ArrayList<>()).add(d);
            JsonArray reportDetail = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> color : colors.entrySet()) {
                JsonArray lines = new JsonArray();
                BigDecimal total = BigDecimal.ZERO;
                for (JsonObject d : color.getValue()) {
                    JsonObject sku = store.sku(str(d, "skuId"));
                    JsonObject item = item(card, str(d, "pciId"));
                    BigDecimal good = BigDecimal.ZERO;
                    BigDecimal loss = BigDecimal.ZERO;
                    for (JsonObject other : sameWork(store, r)) {
                        for (JsonObject od : details(other)) {
                            if (same(d, od)) {
                                good = good.add(num(od, "qty"));
                                loss = loss.add(num(od, "lossQty"));
                            }
                        }
                    }
                    total = total.add(num(d, "qty"));
                    lines.add(o("pciId", str(d, "pciId"), "pcId", str(r, "pcId"), "ppnId", ppnId(r, d), "iId", str(r, "iId"), "skuId", str(d, "skuId"),
                            "pic", "", "propertiesValue", skuText(sku), "qty", plain(item == null ? num(d, "qty") : num(item, "qty")), "maxReportQty", -1,
                            "remark", "", "size", str(sku, "size"), "color", str(sku, "color"), "totalLossQty", plain(loss),
                            "reportInfos", arr(o("processId", str(r, "processId"), "processName", str(r, "processName"), "reportType", "ManualReport",
                                    "reportQty", plain(good), "lossQty", plain(loss), "pcpId", str(r, "pcpId"))),
                            "currentReportInfo", o("ppnId", ppnId(r, d), "pciId", str(d, "pciId"), "pcpQty", plain(num(d, "qty")),
                                    "lossQty", plain(num(d, "lossQty")), "lossReportDetail", lossReports(d))));
                }
                reportDetail.add(o("iId", str(r, "iId"), "color", color.getKey(), "pic", "", "totalQty", plain(total), "detail", lines));
            }
            return o("pcId", str(r, "pcId"), "strPcId", str(r, "pcId"), "reportTime", str(r, "created"), "workerId", str(r, "workerId"),
                    "workerName", str(r, "workerName"), "iId", str(r, "iId"), "salary", money(num(r, "amount")), "processId", str(r, "processId"),
                    "processName", str(r, "processName"), "pcpId", or(str(r, "pcpId"), str(r, "pcId") + "-" + str(r, "processId")),
                    "reviewStatus", legacyStatus(r), "linkLossTypes", array(lossTypeIds(store)), "reportDetail", reportDetail);
        });

        server.route("webapi/jht/api/factory/reviewreport", call -> {
            JsonObject user = call.user();
            JsonObject data = call.data();
            List<JsonObject> infos = objects(data, "reportInfos");
            List<String> ppnIds = new ArrayList<>();
            for (JsonObject i : infos) ppnIds.add(str(i, "ppnId"));
            JsonObject r = byPpnIds(store, user, ppnIds);
            boolean review = bool(data, "review");
            boolean reviewer = hasPower(store, user, "@报工审核员权限");
            if (review && !reviewer) throw new Refusal("您无「报工审核员权限」，请联系管理员开通！");
            if ("Reviewed".equals(str(r, "reviewStatus")) && !reviewer) throw new Refusal("当前报工已审核，不允许修改");
            if (review && !"WaitReview".equals(str(r, "reviewStatus"))) throw new Refusal("当前报工不是待审核状态");
            JsonArray details = new JsonArray();
            for (JsonObject d : details(r)) {
                JsonObject info = null;
                for (JsonObject i : infos) if (or(str(d, "pciId"), "").equals(or(str(i, "pciId"), ""))) info = i;
                if (info == null) continue;
                List<JsonObject> losses = new ArrayList<>();
                for (JsonObject l : objects(info, "lossReportDetail")) {
                    losses.add(o("id", str(l, "lossTypeId"), "name", str(l, "lossTypeName"), "type", "0", "qty", plain(num(l, "lossQty"))));
                }
                JsonObject line = line(str(d, "pciId"), str(d, "skuId"), num(info, "pcpQty"), losses);
                if (num(line, "qty").add(num(line, "lossQty")).signum() > 0) details.add(line);
            }
            if (details.isEmpty()) throw new Refusal("请填写修改数量");
            r.add("details", details);
            totals(r);
            log(store, r, user, "修改", "良品" + plain(num(r, "qty")) + "，报废" + plain(num(r, "lossQty")));
            if (review) review(store, r, user);
            return true;
        });
    }

    private static JsonObject cardDetail(Store store, Call call, boolean fullSuite) throws Refusal {
        JsonObject user = call.user();
        String bindCode = call.string("bindCode");
        String bfId = "";
        JsonObject ticket = empty(bindCode) ? null : store.find("tickets", "code", bindCode);
        if (fullSuite && ticket != null) {
            bindCode = str(ticket, "pcId");
            bfId = str(ticket, "pcbId");
        }
        JsonObject card = card(store, user, or(bindCode, call.string("pcId")), fullSuite ? "请扫描有效生产卡或菲票" : "请扫描有效生产卡");
        JsonObject goods = store.find("goods", "iId", str(card, "iId"));
        List<String> processIds = strings(card.get("processIds"));
        String last = processIds.isEmpty() ? "" : processIds.get(processIds.size() - 1);
        JsonArray items = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> color : byColor(store, objects(card, "items")).entrySet()) {
            JsonArray lines = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject item : color.getValue()) {
                JsonObject sku = store.sku(str(item, "skuId"));
                total = total.add(num(item, "qty"));
                JsonArray reportInfos = new JsonArray();
                BigDecimal allLoss = BigDecimal.ZERO;
                for (String processId : processIds) {
                    BigDecimal good = BigDecimal.ZERO;
                    BigDecimal loss = BigDecimal.ZERO;
                    boolean scanned = false;
                    for (JsonObject r : cardReports(store, str(card, "pcId"), processId, null)) {
                        for (JsonObject d : details(r)) {
                            if (!str(item, "pciId").equals(str(d, "pciId")) && !(empty(str(d, "pciId")) && str(item, "skuId").equals(str(d, "skuId")))) continue;
                            good = good.add(num(d, "qty"));
                            loss = loss.add(num(d, "lossQty"));
                            scanned |= !empty(str(r, "pcbId"));
                        }
                    }
                    allLoss = allLoss.add(loss);
                    reportInfos.add(o("processId", processId, "processName", str(process(store, processId), "name"),
                            "reportType", scanned ? "BfReport" : "ManualReport", "reportQty", plain(good), "lossQty", plain(loss),
                            "pcpId", str(card, "pcId") + "-" + processId));
                }
                lines.add(o("pciId", str(item, "pciId"), "pcId", str(card, "pcId"), "ppnId", "", "iId", str(card, "iId"), "skuId", str(item, "skuId"),
                        "pic", "", "propertiesValue", skuText(sku), "qty", plain(num(item, "qty")), "maxReportQty", -1, "remark", "",
                        "size", str(sku, "size"), "color", str(sku, "color"), "totalLossQty", plain(allLoss), "fillQty", "", "reportInfos", reportInfos));
            }
            items.add(o("iId", str(card, "iId"), "color", color.getKey(), "pic", "", "totalQty", plain(total), "detail", lines));
        }
        JsonArray suites = new JsonArray();
        for (JsonObject suite : suites(store, goods)) {
            if (!"0".equals(str(suite, "suiteTypeId"))) {
                suites.add(o("suiteTypeId", str(suite, "suiteTypeId"), "suiteType", str(suite, "suiteType"), "hasOutOrder", false));
            }
        }
        return o("pcId", str(card, "pcId"), "strPcId", str(card, "pcId"), "iId", str(card, "iId"),
                "fullSuiteProcessName", str(process(store, last), "name"), "fullSuiteProcessId", last, "fullSuitePcpId", str(card, "pcId") + "-" + last,
                "bfId", bfId, "items", items, "suiteList", suites);
    }

    private static Object cardReport(Store store, Call call, String type) throws Refusal {
        JsonObject user = call.user();
        JsonObject data = call.data();
        JsonObject card = card(store, user, call.required("pcId", "请先扫描生产卡"), null);
        String processId = call.required("processId", "请先选择工序");
        if (!strings(card.get("processIds")).contains(processId)) throw new Refusal("生产卡" + str(card, "pcId") + "不含所选工序");
        JsonObject process = process(store, processId);
        JsonObject worker = worker(store, or(str(data, "realityWorker"), str(user, "uId")));
        JsonArray details = new JsonArray();
        for (JsonObject d : objects(data, "reportDetail")) {
            JsonObject item = item(card, str(d, "pciId"));
            if (item == null) throw new Refusal("生产卡" + str(card, "pcId") + "没有这个规格");
            List<JsonObject> losses = new ArrayList<>();
            for (JsonObject l : objects(d, "lossReportInfos")) {
                losses.add(o("id", str(l, "lossTypeId"), "name", str(l, "lossTypeName"), "type", "0", "qty", plain(num(l, "lossQty"))));
            }
            JsonObject line = line(str(item, "pciId"), str(item, "skuId"), num(d, "reportQty"), losses);
            if (num(line, "qty").add(num(line, "lossQty")).signum() <= 0) continue;
            details.add(line);
        }
        if (details.isEmpty()) throw new Refusal("请填写本次报工数量");
        String coId = store.coId(user);
        String suiteTypeId = or(str(data, "suiteTypeId"), "");
        JsonObject row = o("friId", nextId(store, "L"), "coId", coId, "source", "FullSuite".equals(type) ? "J15 整套报工" : "J15 填数报工",
                "reportType", type, "processOrderId", null, "pcbId", null, "pcId", str(card, "pcId"),
                "pcpId", str(card, "pcId") + "-" + processId, "iId", str(card, "iId"), "processId", processId, "processName", str(process, "name"),
                "suiteTypeId", suiteTypeId, "suiteType", store.suiteName(suiteTypeId), "price", price(store, null, card, process),
                "created", now(), "remark", "", "reviewStatus", bool(process, "reportReview") ? "WaitReview" : "UnNeedReview",
                "status", "Normal", "settleStatus", "未结算", "details", details);
        setWorker(row, worker, user);
        totals(row);
        store.table("reports").add(row);
        log(store, row, user, "报工", "良品" + plain(num(row, "qty")) + "，报废" + plain(num(row, "lossQty")));
        return true;
    }

    /** A row as the legacy record lists read it (ReportRecordInfoModel, ReportHistoryModel). */
    private static JsonObject recordInfo(Store store, JsonObject r) {
        List<String> skus = new ArrayList<>();
        for (JsonObject d : details(r)) skus.add(skuText(store.sku(str(d, "skuId"))));
        JsonObject ticket = empty(str(r, "pcbId")) ? null : store.find("tickets", "pcbId", str(r, "pcbId"));
        return o("pcId", str(r, "pcId"), "ppnIds", array(ppnIds(r)), "totalQty", plain(num(r, "qty")), "totalLossQty", plain(num(r, "lossQty")),
                "processName", str(r, "processName"), "processId", str(r, "processId"), "reportTime", str(r, "created"), "date", str(r, "created"),
                "dateString", day(str(r, "created")), "strPcId", str(r, "pcId"), "workerName", str(r, "workerName"), "workerId", str(r, "workerId"),
                "iId", str(r, "iId"), "linkProperties", String.join(",", skus), "workPrice", str(r, "price"), "totalSalary", money(num(r, "amount")),
                "suiteType", str(r, "suiteType"), "suiteTypeId", str(r, "suiteTypeId"), "reviewStatus", legacyStatus(r),
                "reportType", "ScanBF".equals(legacyType(r)) ? "BfReport" : legacyType(r), "reportWait", substitute(r) ? "代报" : "普通",
                "bundle", ticket == null ? or(str(r, "bundle"), "") : str(ticket, "bundle"), "totalBundle", ticket == null ? "0" : "1",
                "bundleNum", ticket == null ? "" : str(ticket, "bundle"), "bedWave", bedWave(store, r));
    }

    /** The legacy list type of a row: ScanBF (a ticket report), ManualReport or FullSuite. */
    private static String legacyType(JsonObject r) {
        if ("FullSuite".equals(str(r, "reportType"))) return "FullSuite";
        if (!empty(str(r, "pcbId"))) return "ScanBF";
        return "ManualReport";
    }

    private static String legacyStatus(JsonObject r) {
        return "UnNeedReview".equals(str(r, "reviewStatus")) || empty(str(r, "reviewStatus")) ? "NoReview" : str(r, "reviewStatus");
    }

    private static JsonArray lossReports(JsonObject d) {
        JsonArray list = new JsonArray();
        for (JsonObject a : objects(d, "attachReportInfos")) {
            if ("0".equals(str(a, "type"))) list.add(o("lossTypeId", str(a, "id"), "lossTypeName", str(a, "name"), "lossQty", plain(num(a, "qty"))));
        }
        return list;
    }

    /** A card (production order) of the user's factory. */
    private static JsonObject card(Store store, JsonObject user, String pcId, String missing) throws Refusal {
        if (empty(pcId)) throw new Refusal(missing == null ? "请先扫描生产卡" : missing);
        JsonObject card = store.find("productionOrders", "pcId", pcId);
        if (card == null || !store.coId(user).equals(store.coId(card))) {
            throw new Refusal("生产卡" + pcId + "不存在");
        }
        return card;
    }

    /** The normal reports of a card's process (and suite, when given). */
    private static List<JsonObject> cardReports(Store store, String pcId, String processId, String suiteTypeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : store.rows("reports")) {
            if (normal(r) && pcId.equals(str(r, "pcId")) && processId.equals(str(r, "processId"))
                    && (empty(suiteTypeId) || suiteTypeId.equals(or(str(r, "suiteTypeId"), "")))) list.add(r);
        }
        return list;
    }

    /** A legacy record's ppnIds: the row's friId (a report row is one process node report). */
    private static List<String> ppnIds(JsonObject r) {
        List<String> ids = new ArrayList<>();
        ids.add(str(r, "friId"));
        return ids;
    }

    private static String ppnId(JsonObject r, JsonObject d) {
        return str(r, "friId");
    }

    private static JsonObject byPpnIds(Store store, JsonObject user, List<String> ppnIds) throws Refusal {
        for (JsonObject r : factoryReports(store, store.coId(user))) {
            for (String ppnId : ppnIds(r)) if (ppnIds.contains(ppnId)) return r;
        }
        throw new Refusal("报工记录不存在");
    }

    private static List<String> lossTypeIds(Store store) {
        List<String> ids = new ArrayList<>();
        for (JsonObject t : store.rows("attachTypes")) if ("0".equals(str(t, "type"))) ids.add(str(t, "id"));
        return ids;
    }

    // ------------------------------------------------------------------ ticket progress

    private static void registerProgress(StandInServer server, Store store) {
        server.route("webapi/jht/api/productmanage/getbfprogressinfo", call -> {
            call.user();
            JsonObject ticket = ticket(store, call.string("code"), call.string("pcbId"));
            JsonObject order = store.find("productionOrders", "pcId", str(ticket, "pcId"));
            JsonObject goods = store.find("goods", "iId", order == null ? null : str(order, "iId"));
            JsonObject sku = store.sku(str(ticket, "skuId"));
            JsonArray processOrderIds = new JsonArray();
            for (JsonObject po : store.rows("processOrders")) {
                if (str(ticket, "pcId").equals(str(po, "pcId")) && !"Cancelled".equals(str(po, "status")) && !"Rejected".equals(str(po, "status"))) {
                    processOrderIds.add(str(po, "ppiId"));
                }
            }
            JsonArray progress = new JsonArray();
            int sort = 0;
            for (String processId : order == null ? new ArrayList<String>() : strings(order.get("processIds"))) {
                JsonObject process = process(store, processId);
                BigDecimal qty = BigDecimal.ZERO;
                JsonArray items = new JsonArray();
                for (JsonObject r : store.rows("reports")) {
                    if (!normal(r) || !str(ticket, "pcbId").equals(str(r, "pcbId")) || !processId.equals(str(r, "processId"))) continue;
                    qty = qty.add(num(r, "qty"));
                    items.add(o("friId", str(r, "friId"), "qty", plain(num(r, "qty")), "workerId", str(r, "workerId"), "worker", str(r, "workerName"),
                            "creator", str(r, "creator"), "creatorName", str(r, "creatorName"), "showWorkerName", str(r, "workerName"),
                            "created", str(r, "created"), "remark", or(str(r, "remark"), "")));
                }
                String fpniId = node(store, str(ticket, "pcId"), processId);
                progress.add(o("processId", processId, "processName", str(process, "name"), "processOrderQty", plain(num(ticket, "qty")),
                        "fpniId", fpniId, "fpniName", ScanRoutes.stageName(store, fpniId), "fpniAliasName", str(process, "name"), "reportedQty", plain(qty),
                        "sort", String.valueOf(++sort), "reportItems", items));
            }
            return o("pcbId", str(ticket, "pcbId"), "processOrderIds", processOrderIds, "iId", str(ticket, "iId") == null ? str(order, "iId") : str(ticket, "iId"),
                    "fiId", str(goods, "fiId"), "skuId", str(ticket, "skuId"), "fisId", "", "propertiesValue", skuText(sku),
                    "suiteType", "", "suiteTypeId", "", "cuttingPieces", "", "bundleNum", plain(num(ticket, "qty")), "progressInfos", progress);
        });

        server.route("webapi/jht/api/productmanage/getreportprocessstatistic", call -> {
            call.user();
            List<String> pcbIds = strings(call.data().get("pcbIds"));
            List<String> ppiIds = strings(call.data().get("linkPpiIds"));
            Map<String, Map<String, JsonObject>> processes = new LinkedHashMap<>();
            Map<String, String> nodes = new LinkedHashMap<>();
            for (JsonObject r : store.rows("reports")) {
                if (!normal(r) || !(pcbIds.contains(str(r, "pcbId")) || ppiIds.contains(str(r, "processOrderId")))) continue;
                nodes.putIfAbsent(str(r, "processId"), or(str(r, "fpniId"), node(store, str(r, "pcId"), str(r, "processId"))));
                JsonObject w = processes.computeIfAbsent(str(r, "processId"), k -> new LinkedHashMap<>()).computeIfAbsent(str(r, "workerId"),
                        k -> o("workerId", str(r, "workerId"), "workerName", str(r, "workerName"), "qty", "0", "attachReportInfos", new JsonArray()));
                w.addProperty("qty", plain(num(w, "qty").add(num(r, "qty"))));
                for (JsonObject d : details(r)) {
                    for (JsonObject a : objects(d, "attachReportInfos")) {
                        JsonObject found = null;
                        for (JsonObject x : objects(w, "attachReportInfos")) if (str(a, "id").equals(str(x, "id"))) found = x;
                        if (found == null) {
                            found = o("qty", "0", "id", str(a, "id"), "name", str(a, "name"), "type", (int) num(a, "type").longValue(),
                                    "linkSystemNode", "", "isPrint", false);
                            w.getAsJsonArray("attachReportInfos").add(found);
                        }
                        found.addProperty("qty", plain(num(found, "qty").add(num(a, "qty"))));
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Map<String, JsonObject>> p : processes.entrySet()) {
                JsonArray items = new JsonArray();
                p.getValue().values().forEach(items::add);
                String fpniId = nodes.get(p.getKey());
                list.add(o("fpniId", fpniId, "fpniName", ScanRoutes.stageName(store, fpniId), "processId", p.getKey(), "processName", str(process(store, p.getKey()), "name"), "items", items));
            }
            return list;
        });
    }

    /** The node a process of a production order is reported at: that of its process orders, else none (""). */
    private static String node(Store store, String pcId, String processId) {
        for (JsonObject po : store.rows("processOrders")) if (pcId.equals(str(po, "pcId")) && processId.equals(str(po, "processId"))) return or(str(po, "fpniId"), "");
        return "";
    }

    // ------------------------------------------------------------------ reference info

    private static void registerInfo(StandInServer server, Store store) {
        server.route("webapi/jht/api/productmanage/getproductsremark", call -> {
            call.user();
            JsonObject order = orderOf(store, call.string("processOrderId"), call.string("pcbId"), null);
            JsonArray processOrderIds = new JsonArray();
            for (JsonObject po : store.rows("processOrders")) if (str(order, "pcId").equals(str(po, "pcId"))) processOrderIds.add(str(po, "ppiId"));
            return arr(o("pcId", str(order, "pcId"), "strPcId", str(order, "pcId"), "processOrderIds", processOrderIds,
                    "remark", or(str(order, "remark"), ""), "remarkPics", order.has("remarkPics") ? order.get("remarkPics") : new JsonArray()));
        });
        server.route("webapi/jht/api/factory/getproductremark", call -> {
            call.user();
            JsonObject order = orderOf(store, null, null, dataText(call, "pcId"));
            return o("pcId", str(order, "pcId"), "strPcId", str(order, "pcId"), "processOrderIds", new JsonArray(),
                    "remark", or(str(order, "remark"), ""), "remarkPics", order.has("remarkPics") ? order.get("remarkPics") : new JsonArray());
        });
        server.route("webapi/jht/api/productmanage/getcombinecardsdescription", call -> {
            call.user();
            JsonObject order = orderOf(store, call.string("processOrderId"), call.string("pcbId"), null);
            JsonObject info = store.find("itemInfos", "iId", str(order, "iId"));
            StringBuilder html = new StringBuilder(or(str(info, "description"), ""));
            for (JsonObject remark : objects(info, "processRemarks")) {
                html.append("<p><b>").append(str(remark, "title")).append("</b>：").append(str(remark, "content")).append("</p>");
            }
            return o("combineContent", html.toString());
        });
        server.route("webapi/jht/api/productmanage/getmultiworkpriceremarks", call -> {
            call.user();
            JsonObject data = call.data();
            JsonObject goods = store.find("goods", "fiId", str(data, "fiId"));
            JsonArray list = new JsonArray();
            for (JsonObject item : objects(data, "searchItems")) {
                String processId = str(item, "processId");
                JsonArray remarks = new JsonArray();
                for (JsonObject remark : processRemarks(store, str(goods, "iId"), processId)) {
                    remarks.add(o("title", str(remark, "title"), "content", str(remark, "content"), "isLook", bool(remark, "isLook")));
                }
                String name = str(process(store, processId), "name");
                list.add(o("fpniId", str(item, "fpniId"), "fiId", str(data, "fiId"), "suiteTypeId", str(data, "suiteTypeId"), "processId", processId,
                        "fpniName", name, "fpniAliasName", name, "processName", name, "remarks", remarks));
            }
            return list;
        });
        server.route("webapi/jht/api/factory/getfactoryprocessdesclist", call -> {
            call.user();
            String iId = call.string("iId");
            JsonArray list = new JsonArray();
            int i = 0;
            for (JsonObject remark : objects(store.find("itemInfos", "iId", iId), "processRemarks")) {
                list.add(o("fpdId", iId + "-" + (++i), "iId", iId, "type", str(process(store, str(remark, "processId")), "name"),
                        "title", str(remark, "title"), "descriptions", str(remark, "content"), "created", ""));
            }
            return list;
        });
        server.route("webapi/jht/api/productmanage/getitemskumateriallist", call -> {
            call.user();
            JsonObject goods = goodsOf(store, call.string("fiId"), call.string("iId"));
            JsonArray list = new JsonArray();
            for (JsonObject sku : objects(goods, "skus")) list.add(skuMaterials(store, goods, sku));
            return list;
        });
        server.route("webapi/jht/api/factorybasicdata/getproductcardskumateriallist", call -> {
            JsonObject card = card(store, call.user(), dataText(call, "pcId"), null);
            JsonObject goods = store.find("goods", "iId", str(card, "iId"));
            JsonArray list = new JsonArray();
            for (JsonObject item : objects(card, "items")) list.add(skuMaterials(store, goods, store.sku(str(item, "skuId"))));
            return list;
        });
        server.route("webapi/jht/api/factorybasicdata/getcolorconsumelistbypcbid", call -> {
            call.user();
            JsonObject ticket = ticket(store, null, dataText(call, "pcbId"));
            JsonObject sku = store.sku(str(ticket, "skuId"));
            JsonObject order = store.find("productionOrders", "pcId", str(ticket, "pcId"));
            return skuMaterials(store, store.find("goods", "iId", order == null ? null : str(order, "iId")), sku).get("items");
        });
        server.route("webapi/jht/api/productmanage/getsizecomparison", call -> {
            call.user();
            return sizeChart(store, goodsOf(store, call.string("fiId"), call.string("iId")));
        });
        server.route("webapi/jht/api/factory/getsizecomparison", call -> {
            call.user();
            JsonObject order = orderOf(store, null, call.string("pcbId"), call.string("pcId"));
            return sizeChart(store, store.find("goods", "iId", str(order, "iId")));
        });
        server.route("webapi/jht/api/productmanage/getfactoryitemproperties", call -> {
            call.user();
            JsonObject goods = goodsOf(store, call.string("fiId"), null);
            JsonObject info = store.find("itemInfos", "iId", str(goods, "iId"));
            JsonArray items = new JsonArray();
            items.add(o("pId", "0", "pName", "类目", "pvId", "", "pvValue", or(str(goods, "category"), ""), "created", ""));
            for (JsonObject p : objects(info, "properties")) {
                items.add(o("pId", str(p, "pId"), "pName", str(p, "pName"), "pvId", str(p, "pId"), "pvValue", str(p, "pvValue"), "created", ""));
            }
            return o("fiId", str(goods, "fiId"), "cId", "", "items", items);
        });
    }

    /** A value the app sends as the whole "data" (a bare id), else as a data field. */
    private static String dataText(Call call, String key) {
        String value = call.value();
        return value != null ? value : call.string(key);
    }

    private static JsonObject skuMaterials(Store store, JsonObject goods, JsonObject sku) {
        JsonArray items = new JsonArray();
        for (JsonObject m : objects(store.find("itemInfos", "iId", str(goods, "iId")), "materials")) {
            if (!empty(str(m, "color")) && !str(m, "color").equals(str(sku, "color"))) continue;
            items.add(o("materialName", str(m, "materialName"), "materialColor", str(m, "materialColor"), "propertiesValue", skuText(sku),
                    "materialPropertiesValue", str(m, "materialColor"), "consumeQty", str(m, "consumeQty"), "materialUnit", str(m, "materialUnit"),
                    "isSubMaterial", bool(m, "isSubMaterial")));
        }
        return o("skuId", str(sku, "skuId"), "propertiesValue", skuText(sku), "items", items);
    }

    private static JsonObject sizeChart(Store store, JsonObject goods) {
        List<String> sizes = new ArrayList<>();
        for (JsonObject sku : objects(goods, "skus")) if (!sizes.contains(str(sku, "size"))) sizes.add(str(sku, "size"));
        JsonArray items = new JsonArray();
        int i = 0;
        for (JsonObject row : objects(store.find("itemInfos", "iId", str(goods, "iId")), "sizeChart")) {
            JsonArray cross = new JsonArray();
            JsonObject values = row.has("sizes") ? row.getAsJsonObject("sizes") : new JsonObject();
            String id = str(goods, "iId") + "-" + (++i);
            for (String size : sizes) {
                cross.add(o("fissId", id, "size", size, "sizeValue", values.has(size) ? values.get(size).getAsString() : "", "isSuiteTypeEffective", "true"));
            }
            items.add(o("suiteTypeId", "-1", "suiteType", "", "componentId", id, "componentName", str(row, "componentName"), "iId", str(goods, "iId"),
                    "created", "", "degreeRule", "", "levelDiff", "", "unit", str(row, "unit"), "crossSize", cross,
                    "tolerance", str(row, "tolerance"), "fissId", id));
        }
        return o("sizes", array(sizes), "suiteTyps", new JsonArray(), "items", items);
    }

    private static JsonObject goodsOf(Store store, String fiId, String iId) throws Refusal {
        JsonObject goods = empty(fiId) ? null : store.find("goods", "fiId", fiId);
        if (goods == null && !empty(iId)) goods = store.find("goods", "iId", iId);
        if (goods == null) throw new Refusal("款式不存在");
        return goods;
    }

    /** The production order of a process order, a ticket or a pcId. */
    private static JsonObject orderOf(Store store, String processOrderId, String pcbId, String pcId) throws Refusal {
        if (!empty(processOrderId)) pcId = str(processOrder(store, processOrderId), "pcId");
        else if (!empty(pcbId)) pcId = str(ticket(store, null, pcbId), "pcId");
        JsonObject order = empty(pcId) ? null : store.find("productionOrders", "pcId", pcId);
        if (order == null) throw new Refusal("生产单不存在");
        return order;
    }

    /** A style's remarks on a process: those of its work prices (workPrices: fiId, suites, children per process). */
    private static List<JsonObject> processRemarks(Store store, String iId, String processId) {
        JsonObject goods = store.find("goods", "iId", or(iId, ""));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject price : store.rows("workPrices")) {
            if (goods == null || !or(str(goods, "fiId"), "").equals(str(price, "fiId"))) continue;
            for (JsonObject suite : objects(price, "suiteTypes")) {
                for (JsonObject child : objects(suite, "children")) {
                    if (processId != null && processId.equals(str(child, "processId"))) list.addAll(objects(child, "remarks"));
                }
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ shared helpers

    /** Seeded rows name their day relative to today ("daysAgo", "time"): their created is filled in once. */
    private static void fillSeedDates(Store store) {
        for (JsonObject r : store.rows("reports")) {
            if (r.has("daysAgo") && empty(str(r, "created"))) {
                r.addProperty("created", LocalDate.now().minusDays(r.get("daysAgo").getAsLong()) + " " + or(str(r, "time"), "09:00:00"));
            }
        }
    }

    private static JsonObject processOrder(Store store, String id) throws Refusal {
        JsonObject po = store.find("processOrders", "ppiId", id);
        if (po == null) throw new Refusal("工序单" + id + "不存在");
        if ("Cancelled".equals(str(po, "status"))) throw new Refusal("工序单" + id + "已作废，不能报工");
        if ("Rejected".equals(str(po, "status"))) throw new Refusal("工序单" + id + "已拒绝，不能报工");
        return po;
    }

    /** The normal reports of a process order (and suite, when given). */
    private static List<JsonObject> poReports(Store store, String processOrderId, String suiteTypeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : store.rows("reports")) {
            if (normal(r) && processOrderId.equals(str(r, "processOrderId")) && (suiteTypeId == null || suiteTypeId.equals(str(r, "suiteTypeId")))) list.add(r);
        }
        return list;
    }

    /** Good plus loss per line must stay within what is left of the process order's SKU (the row itself left out). */
    private static void checkBounds(Store store, String processOrderId, String suiteTypeId, JsonObject order, JsonArray details, JsonObject self)
            throws Refusal {
        for (JsonElement e : details) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = item(order, str(line, "pciId"));
            BigDecimal left = item == null ? BigDecimal.ZERO : num(item, "qty");
            for (JsonObject r : poReports(store, processOrderId, suiteTypeId)) {
                if (r == self) continue;
                for (JsonObject d : details(r)) if (str(line, "pciId").equals(str(d, "pciId"))) left = left.subtract(num(d, "qty")).subtract(num(d, "lossQty"));
            }
            if (num(line, "qty").add(num(line, "lossQty")).compareTo(left.max(BigDecimal.ZERO)) > 0) {
                throw new Refusal(skuText(store.sku(str(line, "skuId"))) + "，良品加报废大于最大可报数" + plain(left.max(BigDecimal.ZERO)));
            }
        }
    }

    /** The other normal reports on the same work: same process order (or card), process, suite. */
    private static List<JsonObject> sameWork(Store store, JsonObject r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject other : store.rows("reports")) {
            if (other == r || !normal(other) || !or(str(other, "processId"), "").equals(or(str(r, "processId"), ""))) continue;
            if (!empty(str(r, "processOrderId")) ? str(r, "processOrderId").equals(str(other, "processOrderId"))
                    : or(str(r, "pcId"), "").equals(str(other, "pcId")) && empty(str(other, "processOrderId"))) {
                if (or(str(r, "suiteTypeId"), "").equals(or(str(other, "suiteTypeId"), ""))) list.add(other);
            }
        }
        return list;
    }

    private static boolean same(JsonObject d, JsonObject other) {
        return !empty(str(d, "pciId")) ? str(d, "pciId").equals(str(other, "pciId")) : or(str(d, "skuId"), "").equals(str(other, "skuId"));
    }

    /** One SKU line of a report from the quantities sent: good, and loss / repair / record summed from the attached kinds. */
    private static JsonObject line(String pciId, String skuId, BigDecimal good, List<JsonObject> attach) throws Refusal {
        if (good.signum() < 0) throw new Refusal("数量不能为负数");
        BigDecimal loss = BigDecimal.ZERO;
        BigDecimal repair = BigDecimal.ZERO;
        BigDecimal record = BigDecimal.ZERO;
        JsonArray kept = new JsonArray();
        for (JsonObject a : attach) {
            BigDecimal q = num(a, "qty");
            if (q.signum() < 0) throw new Refusal("数量不能为负数");
            if (q.signum() == 0) continue;
            switch (or(str(a, "type"), "")) {
                case "0": loss = loss.add(q); break;
                case "1": repair = repair.add(q); break;
                case "2": record = record.add(q); break;
                default: throw new Refusal("未知的报损类型");
            }
            kept.add(o("id", str(a, "id"), "name", str(a, "name"), "type", str(a, "type"), "qty", plain(q)));
        }
        return o("pciId", pciId, "skuId", skuId, "qty", plain(good), "lossQty", plain(loss), "repairQty", plain(repair),
                "recordQty", plain(record), "attachReportInfos", kept);
    }

    /** The row's totals from its lines: qty (good), lossQty, amount (good × price), skuId when it holds one SKU. */
    private static void totals(JsonObject r) {
        BigDecimal good = BigDecimal.ZERO;
        BigDecimal loss = BigDecimal.ZERO;
        List<JsonObject> lines = details(r);
        for (JsonObject d : lines) {
            good = good.add(num(d, "qty"));
            loss = loss.add(num(d, "lossQty"));
        }
        r.addProperty("qty", plain(good));
        r.addProperty("lossQty", plain(loss));
        r.addProperty("amount", money(good.multiply(num(r, "price"))));
        if (lines.size() == 1) r.addProperty("skuId", str(lines.get(0), "skuId"));
        else r.add("skuId", JsonNull.INSTANCE);
    }

    /** A row's SKU lines; a row without lines (a ticket report) stands for its one SKU. */
    private static List<JsonObject> details(JsonObject r) {
        if (r.has("details") && r.get("details").isJsonArray()) return objects(r, "details");
        List<JsonObject> one = new ArrayList<>();
        one.add(o("pciId", null, "skuId", str(r, "skuId"), "qty", plain(num(r, "qty")), "lossQty", plain(num(r, "lossQty")),
                "repairQty", plain(num(r, "repairQty")), "recordQty", "0", "attachReportInfos", r.has("attachReportInfos") ? r.get("attachReportInfos") : new JsonArray()));
        return one;
    }

    private static JsonArray attach(JsonObject d) {
        JsonArray list = new JsonArray();
        for (JsonObject a : objects(d, "attachReportInfos")) {
            list.add(o("id", str(a, "id"), "name", str(a, "name"), "type", str(a, "type"), "qty", plain(num(a, "qty")), "isPrint", false));
        }
        return list;
    }

    /** What a process prints after a report (its flags isPrintGood, isPrintLoss, isPrintRemark). */
    static JsonObject processExtraInfo(JsonObject process) {
        return o("isPrintGood", bool(process, "isPrintGood"), "isPrintLoss", bool(process, "isPrintLoss"), "isPrintRemark", bool(process, "isPrintRemark"));
    }

    /** The loss / repair / record kinds a report can carry (attachTypes: id, name, type 0 loss / 1 repair / 2 record). */
    static JsonArray attachTypes(Store store) {
        JsonArray list = new JsonArray();
        for (JsonObject t : store.rows("attachTypes")) {
            list.add(o("id", str(t, "id"), "name", str(t, "name"), "type", str(t, "type"), "qty", "", "isPrint", bool(t, "isPrint")));
        }
        return list;
    }

    private static void setWorker(JsonObject row, JsonObject worker, JsonObject user) {
        row.addProperty("workerId", str(worker, "uId"));
        row.addProperty("workerName", str(worker, "name"));
        row.addProperty("creator", str(user, "uId"));
        row.addProperty("creatorName", str(user, "name"));
    }

    private static boolean substitute(JsonObject r) {
        return !empty(str(r, "creator")) && !str(r, "creator").equals(str(r, "workerId"));
    }

    private static JsonObject worker(Store store, String uId) throws Refusal {
        JsonObject worker = store.findUser("uId", uId);
        if (worker == null) throw new Refusal("做工人不存在");
        return worker;
    }

    /** Logs what was done to a report (reportLogs, in the shape the legacy log list reads; linkId = friId). */
    static void log(Store store, JsonObject r, JsonObject user, String type, String remark) {
        long fclId = 900001;
        for (JsonObject l : store.rows("reportLogs")) {
            String id = str(l, "fclId");
            if (id != null && id.matches("\\d{1,12}")) fclId = Math.max(fclId, Long.parseLong(id) + 1);
        }
        String now = now();
        boolean substitute = !str(user, "uId").equals(str(r, "workerId"));
        JsonObject content = o("type", type, "operatorId", str(r, "workerId"), "operatorName", str(r, "workerName"),
                "substituteId", substitute ? str(user, "uId") : "", "substituteName", substitute ? str(user, "name") : "", "isSubstitute", substitute,
                "remark", remark, "pcbId", or(str(r, "pcbId"), ""), "pcpId", str(r, "pcId") + "-" + str(r, "processId"),
                "processId", str(r, "processId"), "processName", str(r, "processName"));
        store.table("reportLogs").add(o("content", content, "created", now, "creator", str(user, "uId"), "creatorName", str(user, "name"),
                "fclId", String.valueOf(fclId), "linkId", str(r, "friId"), "pcbId", or(str(r, "pcbId"), ""), "logType", type,
                "modified", now, "modifier", str(user, "uId"), "status", "Normal"));
    }

    /** The logs of a report, newest first. */
    private static List<JsonObject> logs(Store store, String friId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : store.rows("reportLogs")) if (friId.equals(str(l, "linkId"))) list.add(0, l);
        return list;
    }

    /** The rows of these friIds of the user's factory; refused when one is unknown. */
    private static List<JsonObject> byFriIds(Store store, JsonObject user, JsonElement friIds) throws Refusal {
        List<String> ids = strings(friIds);
        if (ids.isEmpty()) throw new Refusal("请选择报工单");
        List<JsonObject> list = new ArrayList<>();
        String coId = store.coId(user);
        for (String id : ids) {
            JsonObject r = store.find("reports", "friId", id);
            if (r == null || !coId.equals(store.coId(r))) throw new Refusal("报工记录" + id + "不存在");
            list.add(r);
        }
        return list;
    }

    private static List<JsonObject> factoryReports(Store store, String coId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : store.rows("reports")) if (coId.equals(store.coId(r))) list.add(r);
        return list;
    }

    static boolean normal(JsonObject r) {
        String status = str(r, "status");
        return empty(status) || "Normal".equals(status);
    }

    /** Whether one of the user's roles gives the power (appRoles). */
    static boolean hasPower(Store store, JsonObject user, String power) {
        for (JsonObject role : store.roles(user)) if (strings(role.get("powers")).contains(power)) return true;
        return false;
    }

    static boolean limitReportNum(Store store, String coId) {
        JsonObject setting = store.find("reportSettings", "coId", coId);
        return setting != null && bool(setting, "limitReportNum");
    }

    /** The company the work came from: the sender of a received process order, else the factory itself. */
    private static String fromCoId(JsonObject po, String coId) {
        return "接收".equals(str(po, "type")) && !empty(str(po, "supplierId")) ? str(po, "supplierId") : coId;
    }

    /** The piece price: the process order's, else the style's process price, else the process's. */
    private static String price(Store store, JsonObject po, JsonObject order, JsonObject process) {
        if (po != null && !empty(str(po, "price"))) return str(po, "price");
        for (JsonObject p : store.rows("itemProcessPrices")) {
            if (str(order, "iId").equals(str(p, "iId")) && str(process, "processId").equals(str(p, "processId"))) return str(p, "price");
        }
        return or(str(process, "price"), "0");
    }

    private static JsonObject process(Store store, String processId) {
        return processId == null ? null : store.find("processes", "processId", processId);
    }

    /** The suites a style is made in (goods.suites → suiteTypes); a style without suites is made whole ("0"). */
    private static List<JsonObject> suites(Store store, JsonObject goods) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : strings(goods == null ? null : goods.get("suites"))) list.add(o("suiteTypeId", id, "suiteType", store.suiteName(id)));
        if (list.isEmpty()) list.add(o("suiteTypeId", "0", "suiteType", ""));
        return list;
    }

    private static JsonObject warehouse(Store store, String wmsCoId, String whId) {
        for (JsonObject w : store.rows("warehouses")) {
            if (!empty(wmsCoId) && wmsCoId.equals(str(w, "wmsCoId")) && or(whId, "1").equals(or(str(w, "warehouseId"), "1"))) return w;
        }
        return null;
    }

    private static JsonObject ticket(Store store, String code, String pcbId) throws Refusal {
        JsonObject ticket = empty(code) ? null : store.find("tickets", "code", code);
        if (ticket == null && !empty(code)) ticket = store.find("tickets", "pcbId", code);
        if (ticket == null && !empty(pcbId)) ticket = store.find("tickets", "pcbId", pcbId);
        if (ticket == null && !empty(pcbId)) ticket = store.find("tickets", "code", pcbId);
        if (ticket == null) throw new Refusal("菲票" + or(pcbId, or(code, "")) + "不存在");
        return ticket;
    }

    private static String bedWave(Store store, JsonObject r) {
        if (!empty(str(r, "bedWave"))) return str(r, "bedWave");
        JsonObject ticket = empty(str(r, "pcbId")) ? null : store.find("tickets", "pcbId", str(r, "pcbId"));
        return ticket != null && !empty(str(ticket, "bedWave")) ? str(ticket, "bedWave") : "";
    }

    private static JsonObject item(JsonObject order, String pciId) {
        for (JsonObject item : objects(order, "items")) if (pciId != null && pciId.equals(str(item, "pciId"))) return item;
        return null;
    }

    /** Items grouped by their SKU's colour, in order. */
    private static Map<String, List<JsonObject>> byColor(Store store, List<JsonObject> items) {
        Map<String, List<JsonObject>> map = new LinkedHashMap<>();
        for (JsonObject item : items) map.computeIfAbsent(or(str(store.sku(str(item, "skuId")), "color"), ""), k -> new ArrayList<>()).add(item);
        return map;
    }

    private static String nextId(Store store, String prefix) {
        long max = 1000;
        for (JsonObject r : store.rows("reports")) {
            String digits = or(str(r, "friId"), "").replaceAll("\\D", "");
            if (!digits.isEmpty() && digits.length() < 12) max = Math.max(max, Long.parseLong(digits));
        }
        return prefix + (max + 1);
    }
}
