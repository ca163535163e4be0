package com.welsara.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.welsara.standin.Json.*;

/**
 * Work reporting by scan (smart scan-and-report, ticket reporting in the 3.0 and legacy flows, taking
 * back outsourced tickets). A ticket (tickets: pcbId, code, pcId, bundle, skuId, qty, suite, bed wave, company
 * coId – else its production order's, else the seeded factory's – and the warehouses its bed was dispatched to)
 * is reported per process: each process reported is one row of the shared reports table, and a ticket's process can
 * take no more than the ticket's quantity (good + loss). The 3.0 flows report the processes the style's work prices
 * (workPrices, per stage fpniId) give for the production order, at those prices; the legacy flows report the
 * production order's processes at the style's process price (itemProcessPrices, else the process's own price).
 * What is done to a report is logged (reportLogs, as RecordsRoutes keeps it). Outsourced tickets are those of an outsourcing order
 * (moOrders: production order, suites, supplier); what comes back is recorded per ticket (moTakeBacks) and added to
 * the order's returned quantity.
 */
final class ScanRoutes {

    private ScanRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store();

        // one ticket (or its bed) with the processes the worker can report
        server.route("webapi/jht/api/productmanage/getbfinfoforreport", call -> {
            JsonObject user = call.user();
            String code = call.string("code");
            String pcbId = call.string("pcbId");
            JsonObject ticket = empty(code) ? ticketOf(store, pcbId, or(call.string("fromCoId"), store.coId(user))) : ticketByCode(store, code);
            JsonObject worker = worker(store, user, call.string("workerId"));
            return quickReportInfo(store, ticket, worker, or(call.string("reportType"), "ScanBf"));
        });
        server.route("webapi/jht/api/productmanage/smartscanbfreport", call -> smartReport(store, call));
        server.route("webapi/jht/api/factorysetting/getcustomizeworktime", call -> workTimeSetting(store, call.user()).get("isOpen"));
        server.route("webapi/jht/api/factorysetting/setcustomizeworktime", call -> {
            JsonObject user = call.user();
            if (!isAdmin(store, user)) throw new Refusal("没有设置权限");
            JsonElement open = call.data().get("isOpen");
            if (open == null || open.isJsonNull()) throw new Refusal("请选择是否开启");
            workTimeSetting(store, user).addProperty("isOpen", open.getAsBoolean());
            return open.getAsBoolean();
        });

        // 3.0: a ticket and its stage processes; reporting the work count on the processes chosen
        server.route("webapi/jht/api/productmanage/getfactorybfinfo", call -> {
            JsonObject user = call.user();
            String code = call.string("code");
            JsonObject ticket = empty(code) ? ticketOf(store, call.string("pcbId"), store.coId(user)) : ownTicket(store, user, ticketByCode(store, code));
            return ticketInfo3(store, ticket);
        });
        server.route("webapi/jht/api/productmanage/bfreport", call -> {
            JsonObject user = call.user();
            JsonObject ticket = ticketOf(store, call.string("pcbId"), or(call.string("fromCoId"), store.coId(user)));
            BigDecimal qty = num(call.string("qty"));
            if (qty.signum() <= 0) throw new Refusal("请确认填写的做工数");
            JsonArray processes = array(call.data().get("reportProcessList"));
            if (processes.size() == 0) throw new Refusal("请选择报工工序");
            List<JsonObject> stages = stageProcesses(store, ticket);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : processes) {
                JsonObject stage = find(stages, text(e.getAsJsonObject(), "fpniId"), text(e.getAsJsonObject(), "processId"));
                if (stage == null) throw new Refusal("菲票" + text(ticket, "pcbId") + "没有工序「" + text(e.getAsJsonObject(), "processName") + "」");
                BigDecimal left = num(text(ticket, "qty")).subtract(done(store, text(ticket, "pcbId"), text(stage, "processId")));
                if (qty.compareTo(left) > 0 && limitsReports(store, user)) {
                    throw new Refusal("「" + text(stage, "processName") + "」可报数量" + plain(left.max(BigDecimal.ZERO)) + "，做工数" + plain(qty) + "超出可报数量");
                }
                rows.add(report(store, ticket, stage, user, user, qty, BigDecimal.ZERO, call.string("remark"), null, "ScanBf", "J16 扫码入菲3"));
            }
            return save(store, rows, user);
        });

        // ticket reporting, both flows: changing a ticket's cut-bed count
        server.route("webapi/jht/api/factory/modifycutbedbfinfo", call -> {
            JsonObject user = call.user();
            JsonObject ticket = ticketOf(store, call.string("pcbId"), store.coId(user));
            String text = call.required("bundleNum", "请输入裁床数");
            BigDecimal bundleNum;
            try {
                bundleNum = new BigDecimal(text);
            } catch (NumberFormatException e) {
                throw new Refusal("裁床数需要是大于0的整数");
            }
            if (bundleNum.signum() <= 0 || bundleNum.stripTrailingZeros().scale() > 0) throw new Refusal("裁床数需要是大于0的整数");
            BigDecimal most = BigDecimal.ZERO;
            for (JsonObject r : reports(store, text(ticket, "pcbId"))) most = most.max(done(store, text(ticket, "pcbId"), text(r, "processId")));
            if (bundleNum.compareTo(most) < 0) throw new Refusal("裁床数不能小于已报工数量" + plain(most));
            ticket.addProperty("qty", bundleNum.intValueExact());
            return "修改成功";
        });
        server.route("webapi/jht/api/factory/getcardsuitetypes", call -> {
            String coId = store.coId(call.user());
            String pcId = call.required("strPcId", "请输入生产卡");
            Map<String, JsonObject> suites = new java.util.LinkedHashMap<>();
            for (JsonObject t : store.rows("tickets")) {
                if (!pcId.equals(text(t, "pcId")) || !coId.equals(ticketCo(store, t)) || empty(text(t, "suiteTypeId"))) continue;
                JsonObject suite = new JsonObject();
                suite.addProperty("suiteTypeId", text(t, "suiteTypeId"));
                suite.addProperty("suiteType", text(t, "suiteType"));
                suite.addProperty("hasOutOrder", !moOrders(store, t).isEmpty());
                suites.putIfAbsent(text(t, "suiteTypeId"), suite);
            }
            JsonArray list = new JsonArray();
            suites.values().forEach(list::add);
            return list;
        });

        // legacy: a ticket by its code or by card and bundle number, with the card's processes
        server.route("webapi/jht/api/factory/getscanbfticketresult", call -> {
            JsonObject user = call.user();
            String code = call.string("code");
            if (empty(code)) throw new Refusal("请扫描有效菲票");
            JsonObject ticket = ownTicket(store, user, ticketByCode(store, code));
            return ticketInfo(store, user, ticket, bool(call.data(), "loadFullBedInfo"));
        });
        server.route("webapi/jht/api/factory/getbfresultbymanual", call -> {
            JsonObject user = call.user();
            String pcId = call.required("pcId", "请输入生产卡");
            String bundle = call.required("bundle", "请输入扎号");
            String suiteTypeId = call.string("suiteTypeId");
            String coId = store.coId(user);
            for (JsonObject t : store.rows("tickets")) {
                if (pcId.equals(text(t, "pcId")) && bundle.equals(text(t, "bundle")) && coId.equals(ticketCo(store, t))
                        && (empty(suiteTypeId) || suiteTypeId.equals(text(t, "suiteTypeId")))) {
                    return ticketInfo(store, user, t, false);
                }
            }
            throw new Refusal("生产卡" + pcId + "没有扎号" + bundle + "的菲票");
        });
        server.route("webapi/jht/api/factory/bfreport", call -> legacyReport(store, call));
        server.route("webapi/jht/api/factory/changereportinfo", call -> {
            JsonObject user = call.user();
            JsonObject report = store.find("reports", "friId", or(call.string("ppnId"), ""));
            if (report == null || !RecordsRoutes.normal(report)) throw new Refusal("报工记录不存在");
            if (!text(report, "workerId").equals(text(user, "uId"))) throw new Refusal("只能修改本人的报工");
            String type = or(call.string("changeType"), "");
            BigDecimal qty = num(text(report, "qty"));
            BigDecimal loss = num(text(report, "lossQty"));
            String what;
            switch (type) {
                case "修改报废": {
                    BigDecimal newLoss = num(call.required("lossQty", "修改报损数量不能为空"));
                    if (newLoss.signum() < 0 || newLoss.compareTo(qty.add(loss)) > 0) throw new Refusal("报废数不能大于" + plain(qty.add(loss)));
                    qty = qty.add(loss).subtract(newLoss);
                    what = "报废 " + plain(loss) + " 改为 " + plain(newLoss);
                    loss = newLoss;
                    break;
                }
                case "补修": {
                    BigDecimal repair = num(call.required("repairQty", "补修数量不能小于1"));
                    if (repair.signum() <= 0) throw new Refusal("补修数量不能小于1");
                    if (repair.compareTo(loss) > 0) throw new Refusal("补修数量不能大于本人报废数" + plain(loss));
                    qty = qty.add(repair);
                    loss = loss.subtract(repair);
                    what = "补修 " + plain(repair);
                    break;
                }
                case "补报": {
                    BigDecimal more = num(call.required("repairQty", "补报数量不能小于1"));
                    JsonObject ticket = store.find("tickets", "pcbId", text(report, "pcbId"));
                    BigDecimal left = num(text(ticket, "qty")).subtract(done(store, text(report, "pcbId"), text(report, "processId")));
                    if (more.signum() <= 0) throw new Refusal("补报数量不能小于1");
                    if (more.compareTo(left) > 0) throw new Refusal("补报数量不能大于" + plain(left.max(BigDecimal.ZERO)));
                    qty = qty.add(more);
                    what = "补报 " + plain(more);
                    break;
                }
                default:
                    throw new Refusal("不支持的修改类型：" + type);
            }
            report.addProperty("qty", plain(qty));
            report.addProperty("lossQty", plain(loss));
            report.addProperty("amount", plain(amount(report)));
            String remark = call.string("reportRemark");
            if (!empty(remark)) report.addProperty("remark", remark);
            RecordsRoutes.log(store, report, user, type, what);
            return type + "成功";
        });
        server.route("webapi/jht/api/user/getusers", call -> {
            JsonObject user = call.user();
            JsonObject factory = store.factoryOf(user);
            boolean onlyEnabled = bool(call.data(), "enabled");
            JsonArray list = new JsonArray();
            for (JsonObject u : store.factoryUsers(user)) {
                if (onlyEnabled && !Store.enabled(u)) continue;
                JsonObject m = new JsonObject();
                m.addProperty("id", text(u, "uId"));
                m.addProperty("uId", text(u, "uId"));
                m.addProperty("loginId", text(u, "loginId"));
                m.addProperty("name", text(u, "name"));
                m.addProperty("mobile", text(u, "mobile"));
                m.addProperty("coId", text(factory, "coId"));
                m.addProperty("coName", text(factory, "coName"));
                m.addProperty("enabled", Store.enabled(u));
                JsonArray roles = new JsonArray();
                for (String role : text(u, "roles").split(",")) if (!role.trim().isEmpty()) roles.add(role.trim());
                m.add("roles", roles);
                list.add(m);
            }
            return list;
        });

        // an outsourced ticket with what went out and came back per processing factory; taking back; mending records
        server.route("webapi/jht/api/factory/getbfinfo", call -> {
            JsonObject user = call.user();
            String code = call.string("code");
            if (empty(code)) throw new Refusal("请扫描有效菲票");
            return takeBackInfo(store, ownTicket(store, user, ticketByCode(store, code)));
        });
        server.route("webapi/jht/api/productioncard/savetakebacknum", call -> {
            JsonObject user = call.user();
            JsonObject mo = store.find("moOrders", "moId", or(call.string("moId"), ""));
            if (mo == null) throw new Refusal("请选择加工厂");
            JsonArray bfs = array(call.data().get("inBfList"));
            if (bfs.size() == 0) throw new Refusal("请扫描收回的菲票");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : bfs) {
                JsonObject ticket = ticketOf(store, text(e.getAsJsonObject(), "bfId"), store.coId(user));
                if (!moOrders(store, ticket).contains(mo)) throw new Refusal("菲票" + text(ticket, "pcbId") + "不属于该外发单");
                BigDecimal qty = num(text(e.getAsJsonObject(), "qty"));
                if (qty.signum() <= 0) throw new Refusal("请输入本次收回数量");
                JsonObject row = new JsonObject();
                row.addProperty("ioId", store.nextId("moTakeBacks", "ioId", 700001));
                row.addProperty("moId", text(mo, "moId"));
                row.addProperty("pcId", text(ticket, "pcId"));
                row.addProperty("pcbId", text(ticket, "pcbId"));
                row.addProperty("qty", plain(qty));
                row.addProperty("created", now());
                row.addProperty("creator", text(user, "uId"));
                store.table("moTakeBacks").add(row);
                rows.add(row);
            }
            for (JsonObject row : rows) mo.addProperty("returnedQty", num(text(mo, "returnedQty")).add(num(text(row, "qty"))));
            return "收回成功";
        });
        server.route("webapi/jht/api/productioncard/editfactorymoinrecord", call -> {
            call.user();
            String moId = or(call.string("moId"), "");
            JsonObject mo = store.find("moOrders", "moId", moId);
            if (mo == null) throw new Refusal("外发单不存在");
            Map<JsonObject, BigDecimal> changes = new HashMap<>();
            for (JsonElement e : array(call.data().get("itemList"))) {
                JsonObject row = store.find("moTakeBacks", "ioId", text(e.getAsJsonObject(), "ioId"));
                if (row == null || !moId.equals(text(row, "moId"))) throw new Refusal("收回记录不存在");
                for (JsonElement item : array(e.getAsJsonObject().get("itemList"))) {
                    if (!text(row, "pcbId").equals(text(item.getAsJsonObject(), "skuId"))) throw new Refusal("收回记录不存在");
                    BigDecimal qty = num(text(item.getAsJsonObject(), "qty"));
                    if (qty.signum() <= 0) throw new Refusal("修改收回数量必须大于0");
                    changes.put(row, qty);
                }
            }
            for (Map.Entry<JsonObject, BigDecimal> c : changes.entrySet()) {
                BigDecimal delta = c.getValue().subtract(num(text(c.getKey(), "qty")));
                c.getKey().addProperty("qty", plain(c.getValue()));
                mo.addProperty("returnedQty", num(text(mo, "returnedQty")).add(delta));
            }
            return "更新成功";
        });
    }

    // ---- smart scan-and-report

    /** The WorkReportingModel of a ticket (a bed's tickets for the whole-bed report types) for the worker. */
    private static JsonObject quickReportInfo(Store store, JsonObject ticket, JsonObject worker, String reportType) {
        List<JsonObject> stages = stageProcesses(store, ticket);
        List<JsonObject> tickets = new ArrayList<>();
        if ("ScanBf".equals(reportType)) {
            tickets.add(ticket);
        } else {
            for (JsonObject t : bed(store, ticket)) {
                boolean same = switch (reportType) {
                    case "FullBedSameSku", "FullBedScan" -> text(t, "skuId").equals(text(ticket, "skuId"));
                    case "FullBedSameColor" -> text(sku(store, t), "color").equals(text(sku(store, ticket), "color"));
                    default -> true;
                };
                if (same) tickets.add(t);
            }
        }
        JsonObject order = order(store, ticket);
        JsonObject goods = goods(store, text(order, "iId"));
        JsonObject m = new JsonObject();
        m.addProperty("iId", text(order, "iId"));
        m.addProperty("fiId", text(goods, "fiId"));
        m.addProperty("fisId", "");
        m.addProperty("skuId", text(ticket, "skuId"));
        m.addProperty("pic", text(goods, "pic"));
        m.add("processOrderIds", processOrderIds(store, ticket));
        m.addProperty("pcIdsText", text(ticket, "pcId"));
        m.addProperty("ppiId", bedId(ticket));
        m.addProperty("pcbId", text(ticket, "pcbId"));
        m.addProperty("bundle", text(ticket, "bundle"));
        m.addProperty("bundleNum", text(ticket, "qty"));
        m.addProperty("totalBundle", String.valueOf(tickets.size()));
        m.addProperty("totalBundleNum", plain(sumQty(tickets)));
        m.addProperty("pcbStatus", "");
        m.addProperty("suiteType", text(ticket, "suiteType"));
        m.addProperty("suiteTypeId", text(ticket, "suiteTypeId"));
        m.addProperty("propertiesValue", skuText(sku(store, ticket)));
        m.addProperty("cuttingPieces", "");
        m.addProperty("hasOverReportPower", !limitsReports(store, worker));
        m.addProperty("hasBedReportPower", RecordsRoutes.hasPower(store, worker, "@整床报工"));
        m.addProperty("bedWave", text(ticket, "bedWave"));
        JsonArray infos = new JsonArray();
        for (JsonObject stage : stages) {
            JsonObject p = processInfo(store, stage, ticket);
            JsonObject process = store.find("processes", "processId", text(stage, "processId"));
            p.addProperty("sort", process == null || !process.has("sort") ? 0 : process.get("sort").getAsInt());
            p.addProperty("canReport", true);
            p.addProperty("isDefault", assigned(process, worker));
            p.addProperty("hasLookRemark", stage.get("hasLookRemark").getAsBoolean());
            p.add("attachTypeInfos", RecordsRoutes.attachTypes(store));
            p.addProperty("reportInout", process != null && bool(process, "reportInout"));
            p.add("processExtraInfo", RecordsRoutes.processExtraInfo(process));
            p.addProperty("salaryIncludeLoss", process != null && bool(process, "salaryIncludeLoss"));
            infos.add(p);
        }
        m.add("processInfos", infos);
        m.add("historyReportRemarks", historyRemarks(store, ticket));
        m.addProperty("fromCoId", ticketCo(store, ticket));
        JsonArray whs = warehouses(store, ticket);
        m.add("backWmsWhs", whs);
        m.addProperty("isDispatch", whs.size() > 0);
        m.addProperty("parentPcbId", "");
        m.addProperty("isChildBf", false);
        m.addProperty("hasLinkProcessOrder", processOrderIds(store, ticket).size() > 0);
        JsonArray items = new JsonArray();
        for (JsonObject t : tickets) {
            JsonObject item = new JsonObject();
            item.addProperty("representPcbId", text(t, "pcbId"));
            item.addProperty("fisId", "");
            item.addProperty("bundle", text(t, "bundle"));
            item.addProperty("bundleNum", text(t, "qty"));
            item.addProperty("totalBundle", "1");
            item.addProperty("totalBundleNum", text(t, "qty"));
            item.addProperty("suiteType", text(t, "suiteType"));
            item.addProperty("suiteTypeId", text(t, "suiteTypeId"));
            item.addProperty("propertiesValue", skuText(sku(store, t)));
            item.addProperty("cuttingPieces", "");
            JsonArray reportable = new JsonArray();
            for (JsonObject stage : stages) reportable.add(processInfo(store, stage, t));
            item.add("reportableProcessInfo", reportable);
            items.add(item);
        }
        m.add("items", items);
        return m;
    }

    /** A stage process of a ticket with what is reported on it and what is left. */
    private static JsonObject processInfo(Store store, JsonObject stage, JsonObject ticket) {
        List<JsonObject> rows = reports(store, text(ticket, "pcbId"), text(stage, "processId"));
        BigDecimal good = BigDecimal.ZERO;
        BigDecimal loss = BigDecimal.ZERO;
        JsonArray names = new JsonArray();
        for (JsonObject r : rows) {
            good = good.add(num(text(r, "qty")));
            loss = loss.add(num(text(r, "lossQty")));
            names.add(text(r, "workerName"));
        }
        JsonObject p = new JsonObject();
        p.addProperty("processId", text(stage, "processId"));
        p.addProperty("processName", text(stage, "processName"));
        p.addProperty("price", text(stage, "price"));
        p.addProperty("taskQty", "");
        p.addProperty("fpniId", text(stage, "fpniId"));
        p.addProperty("fpniName", text(stage, "fpniName"));
        p.addProperty("fpniAliasName", text(stage, "fpniName"));
        p.addProperty("reportedGoodQty", plain(good));
        p.addProperty("reportedLossQty", plain(loss));
        p.addProperty("reportableQty", plain(num(text(ticket, "qty")).subtract(good).subtract(loss)));
        p.add("reportItems", reportItems3(rows));
        p.add("reportedWorkerNames", names);
        return p;
    }

    /** smartscanbfreport: every item's processes are checked against what is left, then all are saved together. */
    private static JsonObject smartReport(Store store, Call call) throws Refusal {
        JsonObject user = call.user();
        JsonObject data = call.data();
        JsonArray items = array(data.get("items"));
        if (items.size() == 0) throw new Refusal("请填写本次报工数量");
        String created = created(call.string("created"));
        Map<String, BigDecimal> pending = new HashMap<>();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject ticket = ticketOf(store, text(item, "pcbId"), or(call.string("fromCoId"), store.coId(user)));
            JsonObject worker = worker(store, user, text(item, "workerId"));
            List<JsonObject> stages = stageProcesses(store, ticket);
            for (JsonElement pe : array(item.get("reportProcessList"))) {
                JsonObject p = pe.getAsJsonObject();
                JsonObject stage = find(stages, text(p, "fpniId"), text(p, "processId"));
                if (stage == null) throw new Refusal("菲票" + text(ticket, "pcbId") + "没有工序「" + text(p, "processName") + "」");
                BigDecimal qty = num(text(p, "qty"));
                BigDecimal[] kinds = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO}; // loss, repair, record
                for (JsonElement a : array(p.get("attachReportInfos"))) {
                    int kind = "1".equals(text(a.getAsJsonObject(), "type")) ? 1 : "2".equals(text(a.getAsJsonObject(), "type")) ? 2 : 0;
                    kinds[kind] = kinds[kind].add(num(text(a.getAsJsonObject(), "qty")));
                }
                BigDecimal loss = kinds[0];
                if (qty.signum() < 0 || loss.signum() < 0) throw new Refusal("报工数量不能小于0");
                if (qty.signum() == 0 && loss.signum() == 0) continue;
                String key = text(ticket, "pcbId") + "#" + text(stage, "processId");
                BigDecimal sum = pending.getOrDefault(key, BigDecimal.ZERO).add(qty).add(loss);
                pending.put(key, sum);
                BigDecimal left = num(text(ticket, "qty")).subtract(done(store, text(ticket, "pcbId"), text(stage, "processId")));
                if (sum.compareTo(left) > 0 && limitsReports(store, user)) {
                    throw new Refusal("菲票" + text(ticket, "pcbId") + "「" + text(stage, "processName") + "」可报数量" + plain(left.max(BigDecimal.ZERO))
                            + "，本次报工" + plain(sum) + "，超出可报数量");
                }
                JsonObject process = store.find("processes", "processId", text(stage, "processId"));
                if (process != null && bool(process, "reportInout") && empty(call.string("whId"))) throw new Refusal("请选择入库仓库");
                JsonObject row = report(store, ticket, stage, worker, user, qty, loss, text(item, "remark"), created,
                        bool(data, "isFullBedScan") ? "FullBedScan" : "ScanBf", "J14 智能报工");
                row.addProperty("repairQty", plain(kinds[1]));
                row.addProperty("recordQty", plain(kinds[2]));
                row.add("attachReportInfos", array(p.get("attachReportInfos")));
                row.addProperty("wmsCoId", call.string("wmsCoId"));
                row.addProperty("whId", call.string("whId"));
                row.add("pics", array(data.get("pics")));
                rows.add(row);
            }
        }
        if (rows.isEmpty()) throw new Refusal("请填写本次报工数量");
        return save(store, rows, user);
    }

    /** The factory's 「自定义做工时间」 setting (made on first use, closed). */
    private static JsonObject workTimeSetting(Store store, JsonObject user) {
        String coId = store.coId(user);
        JsonObject setting = store.find("customizeWorkTime", "coId", coId);
        if (setting == null) {
            setting = new JsonObject();
            setting.addProperty("coId", coId);
            setting.addProperty("isOpen", false);
            store.table("customizeWorkTime").add(setting);
        }
        return setting;
    }

    // ---- ticket reporting, 3.0

    private static JsonObject ticketInfo3(Store store, JsonObject ticket) {
        JsonObject order = order(store, ticket);
        JsonObject goods = goods(store, text(order, "iId"));
        JsonObject sku = sku(store, ticket);
        JsonObject m = new JsonObject();
        m.add("processOrderIds", processOrderIds(store, ticket));
        m.addProperty("pcIdsText", text(ticket, "pcId"));
        m.addProperty("pcbId", text(ticket, "pcbId"));
        m.addProperty("bfId", text(ticket, "pcbId"));
        m.addProperty("fiId", text(goods, "fiId"));
        m.addProperty("iId", text(order, "iId"));
        m.addProperty("skuId", text(ticket, "skuId"));
        m.addProperty("pic", text(goods, "pic"));
        m.addProperty("color", text(sku, "color"));
        m.addProperty("size", text(sku, "size"));
        m.addProperty("bundle", text(ticket, "bundle"));
        m.addProperty("bundleNum", text(ticket, "qty"));
        m.addProperty("suiteType", text(ticket, "suiteType"));
        m.addProperty("suiteTypeId", text(ticket, "suiteTypeId"));
        m.addProperty("cuttingPieces", "");
        m.addProperty("fromCoId", ticketCo(store, ticket));
        JsonArray infos = new JsonArray();
        for (JsonObject stage : stageProcesses(store, ticket)) {
            List<JsonObject> rows = reports(store, text(ticket, "pcbId"), text(stage, "processId"));
            JsonObject p = new JsonObject();
            p.addProperty("processId", text(stage, "processId"));
            p.addProperty("processName", text(stage, "processName"));
            p.addProperty("fpniId", text(stage, "fpniId"));
            p.addProperty("fpniName", text(stage, "fpniName"));
            p.addProperty("showName", text(stage, "processName"));
            p.add("reportItems", reportItems3(rows));
            p.addProperty("canReport", num(text(ticket, "qty")).compareTo(done(store, text(ticket, "pcbId"), text(stage, "processId"))) > 0);
            p.addProperty("hasLookRemark", stage.get("hasLookRemark").getAsBoolean());
            infos.add(p);
        }
        m.add("processInfos", infos);
        m.add("historyReportRemarks", historyRemarks(store, ticket));
        return m;
    }

    // ---- ticket reporting, legacy

    /** The BfFullInfoModel of a ticket (with its bed's totals) for the session user. */
    private static JsonObject ticketInfo(Store store, JsonObject user, JsonObject ticket, boolean fullBed) {
        JsonObject order = order(store, ticket);
        JsonObject goods = goods(store, text(order, "iId"));
        JsonObject sku = sku(store, ticket);
        List<JsonObject> bed = bed(store, ticket);
        JsonObject m = new JsonObject();
        m.addProperty("pcId", text(ticket, "pcId"));
        m.addProperty("strPcId", text(ticket, "pcId"));
        m.addProperty("bfId", text(ticket, "pcbId"));
        m.addProperty("cutbedId", bedId(ticket));
        m.addProperty("bedWave", text(ticket, "bedWave"));
        m.addProperty("pcgId", "");
        m.addProperty("skuId", text(ticket, "skuId"));
        m.addProperty("color", text(sku, "color"));
        m.addProperty("size", text(sku, "size"));
        m.addProperty("iId", text(order, "iId"));
        m.addProperty("suiteType", text(ticket, "suiteType"));
        m.addProperty("suiteTypeId", text(ticket, "suiteTypeId"));
        m.addProperty("component", "");
        m.addProperty("componentId", "");
        m.addProperty("bundle", text(ticket, "bundle"));
        m.addProperty("bundleNum", text(ticket, "qty"));
        m.addProperty("pcbId", text(ticket, "pcbId"));
        m.addProperty("canEditReportQty", false);
        m.addProperty("isAdmin", isAdmin(store, user));
        m.addProperty("totalBundleQty", String.valueOf(bed.size()));
        m.addProperty("totalBundleNum", plain(sumQty(bed)));
        m.addProperty("totalLossQty", plain(lossOf(store, ticket)));
        m.addProperty("pic", text(goods, "pic"));
        JsonArray records = new JsonArray();
        for (JsonObject r : reports(store, text(ticket, "pcbId"))) records.add(reportInfo(r, ticket));
        m.add("reportRecords", records);
        JsonArray processes = new JsonArray();
        for (JsonObject process : cardProcesses(store, ticket)) {
            String processId = text(process, "processId");
            JsonObject p = new JsonObject();
            p.addProperty("pcpId", text(ticket, "pcId") + "-" + processId);
            p.addProperty("pcId", text(ticket, "pcId"));
            p.addProperty("processId", processId);
            p.addProperty("processType", "系统工序");
            p.addProperty("name", text(process, "name"));
            boolean canReport = false;
            for (JsonObject t : fullBed ? bed : List.of(ticket)) canReport |= reports(store, text(t, "pcbId"), processId).isEmpty();
            p.addProperty("canReport", canReport);
            JsonArray infos = new JsonArray();
            for (JsonObject r : reports(store, text(ticket, "pcbId"), processId)) infos.add(reportInfo(r, ticket));
            p.add("reportInfos", infos);
            p.addProperty("reportType", "");
            processes.add(p);
        }
        m.add("cardProcessList", processes);
        m.addProperty("hasOutOrder", !moOrders(store, ticket).isEmpty());
        return m;
    }

    private static JsonObject reportInfo(JsonObject r, JsonObject ticket) {
        JsonObject i = new JsonObject();
        i.addProperty("ppnId", text(r, "friId"));
        i.addProperty("pcpId", text(r, "pcId") + "-" + text(r, "processId"));
        i.addProperty("processName", text(r, "processName"));
        i.addProperty("realReporterId", text(r, "workerId"));
        i.addProperty("realReporter", text(r, "workerName"));
        i.addProperty("created", text(r, "created"));
        i.addProperty("qty", text(r, "qty"));
        i.addProperty("pcbtId", text(r, "pcbId"));
        i.addProperty("bfId", text(r, "pcbId"));
        i.addProperty("bundle", text(ticket, "bundle"));
        i.addProperty("lossQty", text(r, "lossQty"));
        return i;
    }

    /** factory/bfreport: one ticket's processes (work count + the first process's loss), or every ticket of a bed. */
    private static JsonObject legacyReport(Store store, Call call) throws Refusal {
        JsonObject user = call.user();
        JsonObject data = call.data();
        JsonObject worker = user;
        if (bool(data, "subsituteReport")) worker = worker(store, user, call.required("substituteUserId", "请选择做工人"));
        JsonArray list = array(data.get("reportProcessList"));
        if (list.size() == 0) throw new Refusal("请选择报工工序");
        List<JsonObject> tickets = new ArrayList<>();
        JsonObject ticket = ticketOf(store, call.string("pcbId"), store.coId(user));
        if (bool(data, "fullBedReport")) tickets.addAll(bed(store, ticket));
        else tickets.add(ticket);
        String source = bool(data, "fullBedReport") ? "FullBedScan" : "ScanBf";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : tickets) {
            List<JsonObject> processes = cardProcesses(store, t);
            BigDecimal left = num(text(t, "qty")).subtract(lossOf(store, t));
            for (int i = 0; i < list.size(); i++) {
                String processId = text(list.get(i).getAsJsonObject(), "processId");
                JsonObject process = null;
                for (JsonObject p : processes) if (text(p, "processId").equals(processId)) process = p;
                if (process == null) throw new Refusal("生产卡" + text(t, "pcId") + "没有工序「" + text(list.get(i).getAsJsonObject(), "name") + "」");
                if (!reports(store, text(t, "pcbId"), processId).isEmpty()) {
                    if (tickets.size() > 1) continue;
                    throw new Refusal("工序「" + text(process, "name") + "」本扎已报工");
                }
                BigDecimal qty = tickets.size() > 1 ? left : num(call.string("qty"));
                BigDecimal loss = tickets.size() > 1 || i > 0 ? BigDecimal.ZERO : num(call.string("lossQty"));
                if (qty.signum() < 0 || loss.signum() < 0) throw new Refusal("请确认填写的做工数");
                if (qty.signum() == 0 && loss.signum() == 0) {
                    if (tickets.size() > 1) continue;
                    throw new Refusal("做工数&报废数为0，不可以报工");
                }
                if (qty.add(loss).compareTo(left) > 0 && limitsReports(store, user)) {
                    throw new Refusal("做工数" + plain(qty) + "、报废数" + plain(loss) + "合计大于本扎可做数" + plain(left) + "，请联系组长确认");
                }
                JsonObject stage = new JsonObject();
                stage.addProperty("processId", processId);
                stage.addProperty("processName", text(process, "name"));
                stage.addProperty("price", text(process, "price"));
                stage.addProperty("fpniId", "");
                JsonObject row = report(store, t, stage, worker, user, qty, loss,
                        i == 0 ? call.string("reportRemark") : "", null, source, "J16 入菲");
                row.addProperty("pcpId", text(t, "pcId") + "-" + processId);
                rows.add(row);
            }
        }
        if (rows.isEmpty()) throw new Refusal("本床已全部报工，无需重复报工");
        return save(store, rows, user);
    }

    /** A production order's processes with the style's process price (itemProcessPrices), else the process's own. */
    private static List<JsonObject> cardProcesses(Store store, JsonObject ticket) {
        JsonObject order = order(store, ticket);
        List<JsonObject> list = new ArrayList<>();
        for (String processId : strings(order.get("processIds"))) {
            JsonObject process = store.find("processes", "processId", processId);
            if (process == null) continue;
            String suite = empty(text(ticket, "suiteTypeId")) ? "-1" : text(ticket, "suiteTypeId");
            JsonObject ip = ProcessRoutes.itemPrice(store, text(order, "iId"), suite, processId);
            String price = ip == null ? text(process, "price") : text(ip, "price");
            JsonObject p = new JsonObject();
            p.addProperty("processId", processId);
            p.addProperty("name", text(process, "name"));
            p.addProperty("price", price);
            list.add(p);
        }
        return list;
    }

    // ---- taking back outsourced tickets

    private static JsonObject takeBackInfo(Store store, JsonObject ticket) {
        JsonObject order = order(store, ticket);
        JsonObject m = new JsonObject();
        m.addProperty("pcId", text(ticket, "pcId"));
        m.addProperty("strPcId", text(ticket, "pcId"));
        m.addProperty("bfId", text(ticket, "pcbId"));
        m.addProperty("iId", text(order, "iId"));
        m.addProperty("propertiesValue", skuText(sku(store, ticket)));
        m.addProperty("suiteType", text(ticket, "suiteType"));
        m.addProperty("suiteTypeId", text(ticket, "suiteTypeId"));
        JsonArray moInfos = new JsonArray();
        JsonArray sellers = new JsonArray();
        for (JsonObject mo : moOrders(store, ticket)) {
            JsonObject supplier = store.find("suppliers", "supplierId", text(mo, "supplierId"));
            String seller = supplier == null ? text(mo, "supplierId") : text(supplier, "name");
            JsonObject info = new JsonObject();
            info.addProperty("poId", text(mo, "moId"));
            info.addProperty("sellerId", text(mo, "supplierId"));
            info.addProperty("seller", seller);
            List<String> names = new ArrayList<>();
            for (JsonElement p : array(mo.get("progress"))) {
                JsonObject process = store.find("processes", "processId", text(p.getAsJsonObject(), "processId"));
                if (process != null) names.add(text(process, "name"));
            }
            info.addProperty("processsText", String.join("、", names));
            info.addProperty("outQty", text(ticket, "qty"));
            info.addProperty("planArriveQty", text(ticket, "qty"));
            BigDecimal back = BigDecimal.ZERO;
            JsonArray details = new JsonArray();
            for (JsonElement e : store.table("moTakeBacks")) {
                JsonObject row = e.getAsJsonObject();
                if (!text(row, "moId").equals(text(mo, "moId")) || !text(row, "pcbId").equals(text(ticket, "pcbId"))) continue;
                back = back.add(num(text(row, "qty")));
                JsonObject detail = new JsonObject();
                detail.addProperty("ioId", text(row, "ioId"));
                detail.addProperty("created", text(row, "created"));
                detail.addProperty("qty", text(row, "qty"));
                details.add(detail);
            }
            info.addProperty("backQty", plain(back));
            info.add("backDetails", details);
            moInfos.add(info);
            JsonObject s = new JsonObject();
            s.addProperty("item1", text(mo, "supplierId"));
            s.addProperty("item2", seller);
            if (!sellers.contains(s)) sellers.add(s);
        }
        m.add("moInfos", moInfos);
        m.add("sellers", sellers);
        m.addProperty("isCardFinished", "生产完成".equals(text(order, "status")));
        return m;
    }

    // ---- tickets, processes, reports

    /** The ticket a scanned code names (its code, or its ticket number; a "bindcode=" link is cut to the code). */
    private static JsonObject ticketByCode(Store store, String code) throws Refusal {
        String c = code.contains("bindcode=") ? code.substring(code.indexOf("bindcode=") + 9) : code;
        for (JsonObject t : store.rows("tickets")) if (c.equals(text(t, "code"))) return t;
        for (JsonObject t : store.rows("tickets")) if (c.equals(text(t, "pcbId"))) return t;
        throw new Refusal("菲票" + c + "不存在");
    }

    /** A company's ticket by its number. */
    private static JsonObject ticketOf(Store store, String pcbId, String coId) throws Refusal {
        if (empty(pcbId)) throw new Refusal("请扫描有效菲票");
        for (JsonObject t : store.rows("tickets")) if (pcbId.equals(text(t, "pcbId")) && coId.equals(ticketCo(store, t))) return t;
        throw new Refusal("菲票" + pcbId + "不存在");
    }

    private static JsonObject ownTicket(Store store, JsonObject user, JsonObject ticket) throws Refusal {
        if (!store.coId(user).equals(ticketCo(store, ticket))) throw new Refusal("菲票" + text(ticket, "pcbId") + "不是本厂的菲票");
        return ticket;
    }

    private static String ticketCo(Store store, JsonObject ticket) {
        return empty(text(ticket, "coId")) ? store.coId(order(store, ticket)) : text(ticket, "coId");
    }

    private static JsonObject order(Store store, JsonObject ticket) {
        JsonObject order = store.find("productionOrders", "pcId", text(ticket, "pcId"));
        return order == null ? new JsonObject() : order;
    }

    private static JsonObject goods(Store store, String iId) {
        JsonObject goods = store.find("goods", "iId", or(iId, ""));
        return goods == null ? new JsonObject() : goods;
    }

    private static JsonObject sku(Store store, JsonObject ticket) {
        JsonObject sku = Store.sku(goods(store, text(order(store, ticket), "iId")), text(ticket, "skuId"));
        return sku == null ? new JsonObject() : sku;
    }

    /** The tickets cut in the same bed (production order, bed wave and suite). */
    private static List<JsonObject> bed(Store store, JsonObject ticket) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : store.rows("tickets")) {
            if (text(t, "pcId").equals(text(ticket, "pcId")) && text(t, "bedWave").equals(text(ticket, "bedWave"))
                    && text(t, "suiteTypeId").equals(text(ticket, "suiteTypeId")) && ticketCo(store, t).equals(ticketCo(store, ticket))) {
                list.add(t);
            }
        }
        return list;
    }

    private static String bedId(JsonObject ticket) {
        return text(ticket, "pcId") + "-" + text(ticket, "bedWave") + "-" + text(ticket, "suiteTypeId");
    }

    private static BigDecimal sumQty(List<JsonObject> tickets) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject t : tickets) sum = sum.add(num(text(t, "qty")));
        return sum;
    }

    /**
     * The 3.0 processes of a ticket: the work prices of its style (per stage) for its suite, those of its production
     * order's processes, priced per size where the work price says so.
     */
    private static List<JsonObject> stageProcesses(Store store, JsonObject ticket) {
        JsonObject order = order(store, ticket);
        JsonObject goods = goods(store, text(order, "iId"));
        String size = text(sku(store, ticket), "size");
        List<String> processIds = strings(order.get("processIds"));
        String suite = empty(text(ticket, "suiteTypeId")) ? "0" : text(ticket, "suiteTypeId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.table("workPrices")) {
            JsonObject wp = e.getAsJsonObject();
            if (empty(text(goods, "fiId")) || !text(goods, "fiId").equals(text(wp, "fiId"))) continue;
            for (JsonElement s : array(wp.get("suiteTypes"))) {
                if (!suite.equals(text(s.getAsJsonObject(), "suiteTypeId"))) continue;
                for (JsonElement c : array(s.getAsJsonObject().get("children"))) {
                    JsonObject child = c.getAsJsonObject();
                    if (!processIds.contains(text(child, "processId"))) continue;
                    String price = text(child, "price");
                    for (JsonElement pp : array(child.get("propertyPrices"))) {
                        JsonObject p = pp.getAsJsonObject();
                        if ("Size".equals(text(p, "propertyType")) && size.equals(text(p, "property")) && bool(p, "enable")) price = text(p, "price");
                    }
                    boolean look = false;
                    for (JsonElement r : array(child.get("remarks"))) look |= bool(r.getAsJsonObject(), "isLook");
                    JsonObject stage = new JsonObject();
                    stage.addProperty("fpniId", text(wp, "fpniId"));
                    stage.addProperty("fpniName", stageName(store, text(wp, "fpniId")));
                    stage.addProperty("processId", text(child, "processId"));
                    stage.addProperty("processName", text(child, "processName"));
                    stage.addProperty("price", price);
                    stage.addProperty("hasLookRemark", look);
                    list.add(stage);
                }
            }
        }
        return list;
    }

    /** The name of a stage (a node item of the factory's production flows), else its id. */
    static String stageName(Store store, String fpniId) {
        for (JsonElement f : store.table("factoryProcesses")) {
            for (JsonElement n : array(f.getAsJsonObject().get("nodes"))) {
                for (JsonElement i : array(n.getAsJsonObject().get("items"))) {
                    if (fpniId.equals(text(i.getAsJsonObject(), "fpniId"))) return text(i.getAsJsonObject(), "fpniName");
                }
            }
        }
        return fpniId;
    }

    private static JsonObject find(List<JsonObject> stages, String fpniId, String processId) {
        for (JsonObject s : stages) {
            if (text(s, "processId").equals(processId) && (empty(fpniId) || text(s, "fpniId").equals(fpniId))) return s;
        }
        return null;
    }

    /** The production order's process orders (工序单) that are not cancelled or rejected. */
    private static JsonArray processOrderIds(Store store, JsonObject ticket) {
        JsonArray ids = new JsonArray();
        for (JsonElement e : store.table("processOrders")) {
            JsonObject po = e.getAsJsonObject();
            if (text(po, "pcId").equals(text(ticket, "pcId")) && !"Cancelled".equals(text(po, "status")) && !"Rejected".equals(text(po, "status"))
                    && !"外发".equals(text(po, "type"))) {
                ids.add(text(po, "ppiId"));
            }
        }
        return ids;
    }

    /** The process order a report on this process of the ticket belongs to, or "". */
    private static String processOrderId(Store store, JsonObject ticket, String processId) {
        for (JsonElement id : processOrderIds(store, ticket)) {
            JsonObject po = store.find("processOrders", "ppiId", id.getAsString());
            if (processId.equals(text(po, "processId"))) return text(po, "ppiId");
        }
        return "";
    }

    /** The outsourcing orders that took this ticket (its production order, and its suite where the order names suites). */
    private static List<JsonObject> moOrders(Store store, JsonObject ticket) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.table("moOrders")) {
            JsonObject mo = e.getAsJsonObject();
            List<String> suites = strings(mo.get("suiteTypeIds"));
            if (text(mo, "pcId").equals(text(ticket, "pcId")) && (suites.isEmpty() || suites.contains(text(ticket, "suiteTypeId")))) list.add(mo);
        }
        return list;
    }

    /** The warehouses a ticket's bed was dispatched to (empty when not dispatched). */
    private static JsonArray warehouses(Store store, JsonObject ticket) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array(ticket.get("dispatchWarehouses"))) {
            JsonObject d = e.getAsJsonObject();
            for (JsonElement w : store.table("warehouses")) {
                JsonObject wh = w.getAsJsonObject();
                if (!text(wh, "wmsCoId").equals(text(d, "wmsCoId")) || !text(wh, "warehouseId").equals(text(d, "warehouseId"))) continue;
                JsonObject m = new JsonObject();
                m.addProperty("wmsCoId", text(wh, "wmsCoId"));
                m.addProperty("wmsCoName", text(wh, "wmsCoName"));
                m.addProperty("showName", text(wh, "wmsCoName"));
                m.addProperty("warehouseId", text(wh, "warehouseId"));
                list.add(m);
            }
        }
        return list;
    }

    /** The live reports of a ticket. */
    private static List<JsonObject> reports(Store store, String pcbId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.table("reports")) {
            JsonObject r = e.getAsJsonObject();
            if (pcbId.equals(text(r, "pcbId")) && RecordsRoutes.normal(r)) list.add(r);
        }
        return list;
    }

    /** The live reports of one process of a ticket. */
    private static List<JsonObject> reports(Store store, String pcbId, String processId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : reports(store, pcbId)) if (processId.equals(text(r, "processId"))) list.add(r);
        return list;
    }

    /** Good + loss reported on one process of a ticket. */
    private static BigDecimal done(Store store, String pcbId, String processId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject r : reports(store, pcbId, processId)) sum = sum.add(num(text(r, "qty"))).add(num(text(r, "lossQty")));
        return sum;
    }

    /** The loss reported on a ticket (over its processes): the pieces no later process can work on. */
    private static BigDecimal lossOf(Store store, JsonObject ticket) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject r : reports(store, text(ticket, "pcbId"))) sum = sum.add(num(text(r, "lossQty")));
        return sum;
    }

    private static JsonArray reportItems3(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject i = new JsonObject();
            i.addProperty("friId", text(r, "friId"));
            i.addProperty("qty", text(r, "qty"));
            i.addProperty("workerId", text(r, "workerId"));
            i.addProperty("worker", text(r, "workerName"));
            i.addProperty("created", text(r, "created"));
            i.addProperty("creator", text(r, "creatorName"));
            i.addProperty("showWorkerName", text(r, "workerName"));
            i.addProperty("remark", text(r, "remark"));
            i.add("attachReportInfos", array(r.get("attachReportInfos")));
            list.add(i);
        }
        return list;
    }

    private static JsonArray historyRemarks(Store store, JsonObject ticket) {
        JsonArray list = new JsonArray();
        for (JsonObject r : reports(store, text(ticket, "pcbId"))) {
            if (empty(text(r, "remark"))) continue;
            JsonObject m = new JsonObject();
            m.addProperty("remark", text(r, "remark"));
            m.addProperty("creator", text(r, "creator"));
            m.addProperty("creatorName", text(r, "creatorName"));
            m.addProperty("created", text(r, "created"));
            m.addProperty("processName", text(r, "processName"));
            list.add(m);
        }
        return list;
    }

    /** A reports row (not yet saved) of one process of a ticket, done by [worker] and entered by [user]. */
    private static JsonObject report(Store store, JsonObject ticket, JsonObject stage, JsonObject worker, JsonObject user,
                                     BigDecimal qty, BigDecimal loss, String remark, String created, String reportType, String source) {
        JsonObject order = order(store, ticket);
        JsonObject process = store.find("processes", "processId", text(stage, "processId"));
        JsonObject r = new JsonObject();
        r.addProperty("pcbId", text(ticket, "pcbId"));
        r.addProperty("pcId", text(ticket, "pcId"));
        r.addProperty("iId", text(order, "iId"));
        r.addProperty("skuId", text(ticket, "skuId"));
        r.addProperty("bedWave", text(ticket, "bedWave"));
        r.addProperty("suiteTypeId", text(ticket, "suiteTypeId"));
        r.addProperty("suiteType", text(ticket, "suiteType"));
        r.addProperty("coId", store.coId(user));
        r.addProperty("fromCoId", ticketCo(store, ticket));
        r.addProperty("processOrderId", processOrderId(store, ticket, text(stage, "processId")));
        r.addProperty("fpniId", text(stage, "fpniId"));
        r.addProperty("processId", text(stage, "processId"));
        r.addProperty("processName", text(stage, "processName"));
        r.addProperty("workerId", text(worker, "uId"));
        r.addProperty("workerName", text(worker, "name"));
        r.addProperty("creator", text(user, "uId"));
        r.addProperty("creatorName", text(user, "name"));
        r.addProperty("qty", plain(qty));
        r.addProperty("lossQty", plain(loss));
        r.addProperty("price", text(stage, "price"));
        r.addProperty("salaryIncludeLoss", process != null && bool(process, "salaryIncludeLoss"));
        r.addProperty("amount", plain(amount(r)));
        r.addProperty("created", created == null ? now() : created);
        r.addProperty("reviewStatus", process != null && bool(process, "reportReview") ? "WaitReview" : "UnNeedReview");
        r.addProperty("status", "Normal");
        r.addProperty("remark", or(remark, ""));
        r.addProperty("reportType", reportType);
        r.addProperty("source", source);
        return r;
    }

    /** Saves report rows (ids given here), logs them and answers their ids. */
    private static JsonObject save(Store store, List<JsonObject> rows, JsonObject user) {
        JsonArray ids = new JsonArray();
        for (JsonObject r : rows) {
            r.addProperty("friId", store.nextId("reports", "friId", 300001));
            store.table("reports").add(r);
            ids.add(text(r, "friId"));
            RecordsRoutes.log(store, r, user, "报工", "良品" + text(r, "qty") + "，报废" + plain(num(text(r, "lossQty"))));
        }
        JsonObject data = new JsonObject();
        data.add("friIds", ids);
        return data;
    }

    /** Wage of a report: quantity × price, the loss included where the process says so. */
    private static BigDecimal amount(JsonObject r) {
        BigDecimal qty = num(text(r, "qty"));
        if (bool(r, "salaryIncludeLoss")) qty = qty.add(num(text(r, "lossQty")));
        return qty.multiply(num(text(r, "price")));
    }

    // ---- users

    /** The worker a report is for: the session user, or (with 「代人报工」) another user of the same company. */
    private static JsonObject worker(Store store, JsonObject user, String workerId) throws Refusal {
        if (empty(workerId) || workerId.equals(text(user, "uId"))) return user;
        if (!RecordsRoutes.hasPower(store, user, "@代人报工")) throw new Refusal("没有代人报工权限");
        for (JsonObject u : store.factoryUsers(user)) if (workerId.equals(text(u, "uId"))) return u;
        throw new Refusal("做工人不存在");
    }

    /** Whether the user's factory refuses a quantity above what is left (reportSettings limitReportNum). */
    private static boolean limitsReports(Store store, JsonObject user) {
        return RecordsRoutes.limitReportNum(store, store.coId(user));
    }

    private static boolean isAdmin(Store store, JsonObject user) {
        for (JsonObject role : store.roles(user)) if (bool(role, "isAdmin")) return true;
        return false;
    }

    /** Whether a process is the worker's own: given to the worker or to the worker's department. */
    private static boolean assigned(JsonObject process, JsonObject worker) {
        return process != null && (strings(process.get("userIds")).contains(text(worker, "uId"))
                || strings(process.get("groupIds")).contains(text(worker, "deptId")));
    }

    // ---- values

    private static String created(String text) throws Refusal {
        if (empty(text)) return null;
        try {
            return LocalDateTime.parse(text, TIME).format(TIME);
        } catch (DateTimeParseException e) {
            throw new Refusal("做工时间格式错误：" + text);
        }
    }
}
