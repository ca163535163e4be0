package com.welsara.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.welsara.standin.Json.*;

/**
 * Reports and employees. The wage reports and the business advisor's figures are computed from what the
 * server holds: the work reports (table reports, one row per reported process, written by the work-reporting routes;
 * a row counts while its status is empty or "Normal"), the production orders (scheduled quantities), the sales
 * (sold quantities) and the outsourced deliveries (supplierDeliveries: planned and actual arrival per supplier) –
 * summed per worker, process, day, month or style within the asked date range, filtered by department or worker.
 * Employees are the users table (an employee added logs in with the password given) in the departments table.
 */
final class ReportRoutes {

    private ReportRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store();

        // 3.0: the piece-rate wage table of one worker (the screen sends the name shown)
        server.route("webapi/jht/api/productmanage/getworkwages", call -> {
            String coId = store.coId(call.user());
            JsonObject data = call.data();
            List<String> reviewStatuss = strings(data.get("reviewStatuss"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : reports(store, coId, data)) {
                if (!matches(r, "workerName", str(data, "workerName")) || !matches(r, "workerId", str(data, "workerId"))
                        || !matches(r, "iId", str(data, "iId")) || !contains(str(r, "bedWave"), str(data, "blurBedWave"))) continue;
                String processOrderId = str(data, "processOrderId");
                if (!empty(processOrderId) && !processOrderId.equals(str(r, "processOrderId")) && !processOrderId.equals(str(r, "pcId"))) continue;
                if (!reviewStatuss.isEmpty() && !reviewStatuss.contains(or(str(r, "reviewStatus"), "UnNeedReview"))) continue;
                rows.add(r);
            }
            JsonObject model = totals(rows);
            JsonArray items = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject item = new JsonObject();
                item.addProperty("reportTime", created(r));
                item.addProperty("dateStr", day(created(r)).toString());
                item.addProperty("processId", str(r, "processId"));
                item.addProperty("processName", str(r, "processName"));
                item.addProperty("iId", str(r, "iId"));
                item.addProperty("propertiesValue", skuText(store.sku(str(r, "skuId"))));
                item.addProperty("fpniName", str(r, "bedWave"));
                item.addProperty("bundle", bundle(store, r));
                item.addProperty("price", plain(num(r, "price")));
                item.addProperty("qty", plain(num(r, "qty")));
                item.addProperty("salary", money(amount(r)));
                item.addProperty("workerId", str(r, "workerId"));
                item.addProperty("worker", str(r, "workerName"));
                item.addProperty("friId", str(r, "friId"));
                item.add("processOrderIds", ids(str(r, "processOrderId")));
                item.addProperty("processOrderIdAndPcId", or(str(r, "processOrderId"), str(r, "pcId")));
                item.addProperty("reportType", str(r, "source"));
                items.add(item);
            }
            model.add("items", items);
            return model;
        });
        // legacy: the piece-rate wage table of one worker (own, or chosen in the total wage report)
        server.route("webapi/jht/api/factory/getworklist", call -> {
            String coId = store.coId(call.user());
            JsonObject data = call.data();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : reports(store, coId, data)) {
                if (!matches(r, "workerName", str(data, "userName")) || !matches(r, "workerId", str(data, "workerId"))
                        || !matches(r, "iId", str(data, "iId")) || !matches(r, "pcId", str(data, "strPcId"))
                        || !contains(str(r, "bedWave"), str(data, "bedWave"))) continue;
                String bundle = str(data, "bundle");
                if (!empty(bundle) && !bundle.equals(bundle(store, r))) continue;
                rows.add(r);
            }
            JsonObject model = totals(rows);
            JsonArray items = new JsonArray();
            for (JsonObject r : rows) {
                LocalDate day = day(created(r));
                JsonObject item = new JsonObject();
                item.addProperty("reportTime", String.format("%04d%02d%02d", day.getYear(), day.getMonthValue(), day.getDayOfMonth()));
                item.addProperty("originalReportTime", created(r));
                item.addProperty("pcId", str(r, "pcId"));
                item.addProperty("strPcId", str(r, "pcId"));
                item.addProperty("processName", str(r, "processName"));
                item.addProperty("iId", str(r, "iId"));
                item.addProperty("pv", skuText(store.sku(str(r, "skuId"))));
                item.addProperty("propertiesValue", skuText(store.sku(str(r, "skuId"))));
                item.addProperty("bedWave", str(r, "bedWave"));
                item.addProperty("bundle", bundle(store, r));
                item.addProperty("price", plain(num(r, "price")));
                item.addProperty("qty", plain(num(r, "qty")));
                item.addProperty("lossQty", plain(num(r, "lossQty")));
                item.addProperty("salary", money(amount(r)));
                item.addProperty("worker", str(r, "workerName"));
                item.addProperty("workerId", str(r, "workerId"));
                item.add("ppnIds", new JsonArray());
                items.add(item);
            }
            model.add("itemList", items);
            return model;
        });
        // each worker's quantity and wage in the range, for the chosen departments
        server.route("webapi/jht/api/factory/getallworklist", call -> {
            JsonObject me = call.user();
            String coId = store.coId(me);
            JsonObject data = call.data();
            List<String> deptIds = strings(data.get("deptIds"));
            Map<String, JsonObject> perWorker = new LinkedHashMap<>();
            BigDecimal totalQty = BigDecimal.ZERO;
            BigDecimal totalSalary = BigDecimal.ZERO;
            for (JsonObject r : reports(store, coId, data)) {
                JsonObject worker = find(store.factoryUsers(me), "uId", str(r, "workerId"));
                if (!deptIds.isEmpty() && (worker == null || deptIds.stream().noneMatch(d -> deptIdsOf(worker).contains(d)))) continue;
                JsonObject line = perWorker.computeIfAbsent(str(r, "workerId"), id -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("worker", worker != null ? str(worker, "name") : str(r, "workerName"));
                    o.addProperty("workerId", id);
                    o.addProperty("qty", "0");
                    o.addProperty("salary", "0");
                    return o;
                });
                line.addProperty("qty", plain(num(line, "qty").add(num(r, "qty"))));
                line.addProperty("salary", money(num(line, "salary").add(amount(r))));
                totalQty = totalQty.add(num(r, "qty"));
                totalSalary = totalSalary.add(amount(r));
            }
            JsonObject model = new JsonObject();
            model.addProperty("totalQty", plain(totalQty));
            model.addProperty("totalSalary", money(totalSalary));
            model.addProperty("totalUserQty", String.valueOf(perWorker.size()));
            JsonArray items = new JsonArray();
            perWorker.values().forEach(items::add);
            model.add("itemList", items);
            return model;
        });

        // the period's styles, scheduled, finished, sold and lost quantities
        server.route("webapi/jht/api/report/getproductperiodreport", call -> {
            String coId = store.coId(call.user());
            LocalDate begin = day(call.string("beginDate"));
            LocalDate end = day(call.string("endDate"));
            Set<String> styles = new java.util.LinkedHashSet<>();
            Set<String> firstStyles = new java.util.LinkedHashSet<>();
            BigDecimal taskQty = BigDecimal.ZERO;
            BigDecimal firstTaskQty = BigDecimal.ZERO;
            for (JsonObject order : rows(store, coId, "productionOrders")) {
                if (!within(str(order, "created"), begin, end)) continue;
                styles.add(str(order, "iId"));
                taskQty = taskQty.add(num(order, "qty"));
                if (order == firstOrder(store, coId, str(order, "iId"))) {
                    firstStyles.add(str(order, "iId"));
                    firstTaskQty = firstTaskQty.add(num(order, "qty"));
                }
            }
            BigDecimal lossQty = BigDecimal.ZERO;
            Map<String, JsonObject> losses = new LinkedHashMap<>();
            for (JsonObject r : reports(store, coId, begin, end)) {
                BigDecimal loss = num(r, "lossQty");
                if (loss.signum() == 0) continue;
                lossQty = lossQty.add(loss);
                JsonObject info = losses.computeIfAbsent(str(r, "processId") + "/" + str(r, "workerId"), k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("lossQty", "0");
                    o.addProperty("workerId", str(r, "workerId"));
                    o.addProperty("workerName", str(r, "workerName"));
                    o.addProperty("processName", str(r, "processName"));
                    o.addProperty("processId", str(r, "processId"));
                    o.addProperty("adminStr", "");
                    return o;
                });
                info.addProperty("lossQty", plain(num(info, "lossQty").add(loss)));
            }
            JsonObject model = new JsonObject();
            model.add("newIIds", array(firstStyles));
            model.add("productIIds", array(styles));
            model.add("productFirstIIds", array(firstStyles));
            model.addProperty("taskQty", plain(taskQty));
            model.addProperty("firstIIdTaskQty", plain(firstTaskQty));
            model.addProperty("productInQty", plain(finished(store, coId, null, begin, end, "qty")));
            model.addProperty("defectiveInQty", plain(finished(store, coId, null, begin, end, "lossQty")));
            model.addProperty("saleQty", plain(sold(store, coId, null, begin, end)));
            model.addProperty("totalLossQty", plain(lossQty));
            JsonArray lossInfos = new JsonArray();
            losses.values().forEach(lossInfos::add);
            model.add("lossInfos", lossInfos);
            return model;
        });
        // scheduled, finished and sold quantities per day and per month of the range
        server.route("webapi/jht/api/report/getproductiontrend", call -> {
            String coId = store.coId(call.user());
            LocalDate begin = day(call.required("beginDate", "请选择开始日期"));
            LocalDate end = day(call.required("endDate", "请选择结束日期"));
            JsonArray days = new JsonArray();
            for (LocalDate d = begin; !d.isAfter(end); d = d.plusDays(1)) {
                JsonObject o = trend(store, coId, d, d);
                o.addProperty("date", d.toString());
                o.addProperty("dateStr", d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth());
                days.add(o);
            }
            JsonArray months = new JsonArray();
            for (LocalDate m = begin.withDayOfMonth(1); !m.isAfter(end); m = m.plusMonths(1)) {
                JsonObject o = trend(store, coId, m.isBefore(begin) ? begin : m, m.plusMonths(1).minusDays(1).isAfter(end) ? end : m.plusMonths(1).minusDays(1));
                o.addProperty("year", String.valueOf(m.getYear()));
                o.addProperty("month", String.valueOf(m.getMonthValue()));
                months.add(o);
            }
            JsonObject model = new JsonObject();
            model.add("dayTrendInfos", days);
            model.add("monthTrends", months);
            return model;
        });
        // the outsourced orders (moOrders) due in the range: how early or late their last return came (none yet:
        // 未交货), and per processing factory how many are late (returned after the due day, or due and not all back)
        server.route("webapi/jht/api/report/getfactoryanalysisforapp", call -> {
            String coId = store.coId(call.user());
            LocalDate begin = day(call.string("beginDate"));
            LocalDate end = day(call.string("endDate"));
            String[] labels = {"提前交货", "准时交货", "超期1-3天", "超期3天以上", "未交货"};
            int[] counts = new int[labels.length];
            int total = 0;
            Map<String, JsonObject> late = new LinkedHashMap<>();
            for (JsonObject mo : rows(store, coId, "moOrders")) {
                if (!within(str(mo, "beforeDeliveryDate"), begin, end)) continue;
                LocalDate due = day(str(mo, "beforeDeliveryDate"));
                boolean returned = num(mo, "returnedQty").signum() > 0 && !empty(str(mo, "lastRecordDate"));
                long days = returned ? ChronoUnit.DAYS.between(due, day(str(mo, "lastRecordDate"))) : 0;
                counts[!returned ? 4 : days < 0 ? 0 : days == 0 ? 1 : days <= 3 ? 2 : 3]++;
                total++;
                boolean allBack = num(mo, "returnedQty").compareTo(num(mo, "qty")) >= 0;
                if (!(returned && days > 0) && !(!allBack && due.isBefore(LocalDate.now()))) continue;
                JsonObject supplier = late.computeIfAbsent(str(mo, "supplierId"), id -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("supplierName", str(store.find("suppliers", "supplierId", id), "name"));
                    o.addProperty("supplierId", id);
                    o.addProperty("overTimeCount", "0");
                    return o;
                });
                supplier.addProperty("overTimeCount", String.valueOf(Integer.parseInt(str(supplier, "overTimeCount")) + 1));
            }
            JsonArray deliveryInfos = new JsonArray();
            for (int i = 0; i < labels.length; i++) {
                if (counts[i] == 0) continue;
                BigDecimal ratio = BigDecimal.valueOf(counts[i] * 100L).divide(BigDecimal.valueOf(total), 2, RoundingMode.HALF_UP);
                JsonObject o = new JsonObject();
                o.addProperty("deliveryLabel", labels[i]);
                o.addProperty("occupyRatio", plain(ratio));
                o.addProperty("ratioStr", plain(ratio) + "%");
                deliveryInfos.add(o);
            }
            List<JsonObject> overTime = new ArrayList<>(late.values());
            overTime.sort(Comparator.comparingInt((JsonObject o) -> Integer.parseInt(str(o, "overTimeCount"))).reversed());
            JsonObject model = new JsonObject();
            model.add("deliveryInfos", deliveryInfos);
            JsonArray list = new JsonArray();
            overTime.forEach(list::add);
            model.add("overTimeFactoryList", list);
            return model;
        });
        // per style of the list, the period's scheduled quantity, orders, sales and the stock now; a top list
        // (isProcuctTop / isReorderTop / isFirstIIdTop) is ranked and cut at 20
        server.route("webapi/jht/api/productioncard/getiidproductinfo", call -> {
            String coId = store.coId(call.user());
            JsonObject data = call.data();
            LocalDate begin = day(str(data, "beginDate"));
            LocalDate end = day(str(data, "endDate"));
            boolean reorderTop = bool(data, "isReorderTop");
            boolean firstTop = bool(data, "isFirstIIdTop");
            boolean top = bool(data, "isProcuctTop") || reorderTop || firstTop;
            List<JsonObject> list = new ArrayList<>();
            for (String iId : strings(data.get("iIds"))) {
                JsonObject goods = store.find("goods", "iId", iId);
                BigDecimal taskQty = BigDecimal.ZERO;
                int orders = 0;
                for (JsonObject order : rows(store, coId, "productionOrders")) {
                    if (!iId.equals(str(order, "iId")) || !within(str(order, "created"), begin, end)) continue;
                    boolean first = order == firstOrder(store, coId, iId);
                    if (firstTop && !first) continue;
                    taskQty = taskQty.add(num(order, "qty"));
                    if (!first) orders++;
                }
                if (reorderTop && orders == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("iId", iId);
                o.addProperty("pic", goods == null ? "" : str(goods, "pic"));
                o.addProperty("designer", goods == null ? "" : str(goods, "designer"));
                o.addProperty("taskQty", plain(taskQty));
                o.addProperty("orderQty", String.valueOf(orders));
                o.addProperty("auditDate", "");
                o.addProperty("saleQty", plain(sold(store, coId, iId, begin, end)));
                o.addProperty("stockQty", plain(finished(store, coId, iId, null, null, "qty").subtract(sold(store, coId, iId, null, null))));
                list.add(o);
            }
            if (top) {
                list.sort(Comparator.comparing((JsonObject o) -> num(o, reorderTop ? "orderQty" : "taskQty")).reversed());
                if (list.size() > 20) list = list.subList(0, 20);
            }
            JsonArray answer = new JsonArray();
            list.forEach(answer::add);
            return answer;
        });

        // departments (enabled ones to choose from; all, with the disabled flag, to show an employee's)
        server.route("webapi/jht/api/factory/getdeptlist", call -> departments(store, call.user(), false));
        server.route("webapi/jht/api/user/getalldepartments", call -> departments(store, call.user(), true));
        // the employees of the user's factory in a department (all when none is given)
        server.route("webapi/jht/api/user/getuserinfolist", call -> {
            String departId = call.string("departId");
            JsonArray list = new JsonArray();
            for (JsonObject u : store.factoryUsers(call.user())) {
                if (empty(departId) || deptIdsOf(u).contains(departId)) list.add(userModel(u));
            }
            return list;
        });
        server.route("webapi/jht/api/user/getuserdetailinfo", call -> {
            JsonObject u = find(store.factoryUsers(call.user()), "uId", call.required("uId", "缺少员工"));
            if (u == null) throw new Refusal("员工不存在");
            return userModel(u);
        });
        // adds an employee to the user's factory (no id) or changes one; the employee logs in with the login id
        // and the password given (unchanged when an edit gives none)
        server.route("erp/webapi/UserDepartmentApi/UserDepartment/Upsert", call -> {
            JsonObject me = call.user();
            JsonObject data = call.data();
            String name = call.required("name", "请输入姓名");
            String loginId = call.required("loginId", "请输入登录账号");
            List<String> deptIds = strings(data.get("deptIds"));
            if (deptIds.isEmpty()) throw new Refusal("请至少选择一个部门");
            List<String> known = new ArrayList<>();
            departments(store, me, false).forEach(d -> known.add(str(d.getAsJsonObject(), "deptId")));
            if (!known.containsAll(deptIds)) throw new Refusal("部门不存在或已停用");
            String id = str(data, "id");
            JsonObject user = empty(id) ? null : find(store.factoryUsers(me), "uId", id);
            if (!empty(id) && user == null) throw new Refusal("员工不存在");
            JsonObject sameLogin = store.findUser("loginId", loginId);
            if (sameLogin != null && sameLogin != user) throw new Refusal("登录账号" + loginId + "已存在");
            String mobile = or(str(data, "mobile"), "");
            JsonObject sameMobile = mobile.isEmpty() ? null : store.findUser("mobile", mobile);
            if (sameMobile != null && sameMobile != user) throw new Refusal("手机号" + mobile + "已被使用");
            if (user == null) {
                call.required("password", "请输入登录密码");
                JsonObject factory = store.factoryOf(me);
                user = new JsonObject();
                user.addProperty("uId", nextId(store));
                if (factory != store.factory()) user.addProperty("coId", str(factory, "coId"));
                user.addProperty("roles", "");
                user.addProperty("safeLevel", "1");
                user.addProperty("enabled", true);
                (factory != store.factory() ? factory.getAsJsonArray("users") : store.table("users")).add(user);
            }
            user.addProperty("loginId", loginId);
            user.addProperty("name", name);
            user.addProperty("mobile", mobile);
            if (!empty(str(data, "password"))) user.addProperty("password", str(data, "password"));
            user.addProperty("deptId", deptIds.get(0));
            user.add("deptIds", array(deptIds));
            user.addProperty("isLeader", bool(data, "isLeader"));
            return str(user, "uId");
        });
    }

    // ---- reports

    /** The counted reports of the factory whose day lies in the data's beginDate..endDate, the latest first. */
    private static List<JsonObject> reports(Store store, String coId, JsonObject data) {
        return reports(store, coId, day(str(data, "beginDate")), day(str(data, "endDate")));
    }

    private static List<JsonObject> reports(Store store, String coId, LocalDate begin, LocalDate end) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : rows(store, coId, "reports")) {
            if (RecordsRoutes.normal(r) && within(created(r), begin, end)) list.add(r);
        }
        list.sort(Comparator.comparing(ReportRoutes::created).reversed());
        return list;
    }

    /** When a report was made (seeded rows get their "created" at start, see RecordsRoutes). */
    private static String created(JsonObject r) {
        return text(r, "created");
    }

    /** totalQty, totalSalary and totalBundle (tickets reported on) of the rows. */
    private static JsonObject totals(List<JsonObject> rows) {
        BigDecimal qty = BigDecimal.ZERO;
        BigDecimal salary = BigDecimal.ZERO;
        Set<String> bundles = new HashSet<>();
        for (JsonObject r : rows) {
            qty = qty.add(num(r, "qty"));
            salary = salary.add(amount(r));
            if (!empty(str(r, "pcbId"))) bundles.add(str(r, "pcbId"));
        }
        JsonObject model = new JsonObject();
        model.addProperty("totalBundle", String.valueOf(bundles.size()));
        model.addProperty("totalQty", plain(qty));
        model.addProperty("totalSalary", money(salary));
        return model;
    }

    /** The report's amount, or its quantity times price when it holds none. */
    static BigDecimal amount(JsonObject r) {
        return empty(str(r, "amount")) ? num(r, "qty").multiply(num(r, "price")) : num(r, "amount");
    }

    /** The bundle number of a report (its own, else its ticket's). */
    private static String bundle(Store store, JsonObject r) {
        if (!empty(str(r, "bundle"))) return str(r, "bundle");
        JsonObject ticket = empty(str(r, "pcbId")) ? null : store.find("tickets", "pcbId", str(r, "pcbId"));
        return ticket == null ? "" : str(ticket, "bundle");
    }

    // ---- production figures

    /** A style's first production order in the factory (the earliest created). */
    private static JsonObject firstOrder(Store store, String coId, String iId) {
        JsonObject first = null;
        for (JsonObject order : rows(store, coId, "productionOrders")) {
            if (iId != null && iId.equals(str(order, "iId"))
                    && (first == null || or(str(order, "created"), "").compareTo(or(str(first, "created"), "")) < 0)) first = order;
        }
        return first;
    }

    /** Pieces finished (the field of the reports on each order's last process) of a style (or all) in the range. */
    private static BigDecimal finished(Store store, String coId, String iId, LocalDate begin, LocalDate end, String field) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject r : reports(store, coId, begin, end)) {
            JsonObject order = store.find("productionOrders", "pcId", str(r, "pcId"));
            if (order == null || (iId != null && !iId.equals(str(order, "iId")))) continue;
            List<String> processIds = strings(order.get("processIds"));
            if (!processIds.isEmpty() && processIds.get(processIds.size() - 1).equals(str(r, "processId"))) sum = sum.add(num(r, field));
        }
        return sum;
    }

    /** Pieces sold (table sales) of a style (or all) in the range. */
    private static BigDecimal sold(Store store, String coId, String iId, LocalDate begin, LocalDate end) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject sale : rows(store, coId, "sales")) {
            if ((iId == null || iId.equals(str(sale, "iId"))) && within(str(sale, "created"), begin, end)) sum = sum.add(num(sale, "qty"));
        }
        return sum;
    }

    /** taskQty, productInQty and saleQty of the days begin..end. */
    private static JsonObject trend(Store store, String coId, LocalDate begin, LocalDate end) {
        BigDecimal taskQty = BigDecimal.ZERO;
        for (JsonObject order : rows(store, coId, "productionOrders")) {
            if (within(str(order, "created"), begin, end)) taskQty = taskQty.add(num(order, "qty"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("taskQty", plain(taskQty));
        o.addProperty("productInQty", plain(finished(store, coId, null, begin, end, "qty")));
        o.addProperty("saleQty", plain(sold(store, coId, null, begin, end)));
        return o;
    }

    // ---- the user's factory

    /** The rows of a table that belong to the factory: by their "coId", else their production order's, else the seeded factory's. */
    private static List<JsonObject> rows(Store store, String coId, String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : store.rows(table)) {
            String own = str(row, "coId");
            if (empty(own) && !"productionOrders".equals(table) && !empty(str(row, "pcId"))) {
                own = str(store.find("productionOrders", "pcId", str(row, "pcId")), "coId");
            }
            if (coId.equals(or(own, str(store.factory(), "coId")))) list.add(row);
        }
        return list;
    }

    /** The departments (the factory's own when it has them). */
    private static JsonArray departments(Store store, JsonObject user, boolean withDisabled) {
        JsonObject factory = store.factoryOf(user);
        JsonArray list = new JsonArray();
        for (JsonElement e : factory.has("departments") ? factory.getAsJsonArray("departments") : store.table("departments")) {
            JsonObject d = e.getAsJsonObject();
            boolean disabled = bool(d, "disabled");
            if (disabled && !withDisabled) continue;
            JsonObject o = new JsonObject();
            o.addProperty("deptId", str(d, "deptId"));
            o.addProperty("name", or(str(d, "deptName"), str(d, "name")));
            o.addProperty("disabled", disabled);
            list.add(o);
        }
        return list;
    }

    // ---- employees

    /** The departments of a user: deptIds, else its one deptId. */
    private static List<String> deptIdsOf(JsonObject user) {
        List<String> ids = strings(user.get("deptIds"));
        if (ids.isEmpty() && !empty(str(user, "deptId"))) ids.add(str(user, "deptId"));
        return ids;
    }

    /** A user as the app's UserModel reads it (never its password). */
    private static JsonObject userModel(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(u, "uId"));
        o.addProperty("uId", str(u, "uId"));
        o.addProperty("loginId", str(u, "loginId"));
        o.addProperty("name", str(u, "name"));
        o.addProperty("mobile", or(str(u, "mobile"), ""));
        o.add("departIds", array(deptIdsOf(u)));
        o.addProperty("isLeader", bool(u, "isLeader"));
        o.addProperty("enabled", Store.enabled(u));
        JsonArray roles = new JsonArray();
        if (!empty(str(u, "roles"))) for (String role : str(u, "roles").split(",")) roles.add(role);
        o.add("roles", roles);
        return o;
    }

    /** The next user id, above all users' of all factories. */
    private static String nextId(Store store) {
        List<JsonElement> all = new ArrayList<>();
        store.table("users").forEach(all::add);
        store.table("factories").forEach(f -> f.getAsJsonObject().getAsJsonArray("users").forEach(all::add));
        long max = 5000;
        for (JsonElement u : all) {
            try {
                max = Math.max(max, Long.parseLong(str(u.getAsJsonObject(), "uId")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not count
            }
        }
        return String.valueOf(max + 1);
    }

    private static JsonObject find(List<JsonObject> rows, String field, String value) {
        for (JsonObject row : rows) if (value != null && value.equals(str(row, field))) return row;
        return null;
    }

    // ---- values

    /** An asked filter value: none asked matches all, else the row's field must be equal. */
    private static boolean matches(JsonObject r, String field, String asked) {
        return empty(asked) || asked.equals(str(r, field));
    }

    private static JsonArray ids(String id) {
        JsonArray a = new JsonArray();
        if (!empty(id)) a.add(id);
        return a;
    }

    /** The day of "yyyy-M-d[ HH:mm:ss]" (months and days with or without a leading zero); null for none. */
    static LocalDate day(String text) {
        if (empty(text)) return null;
        String[] p = text.trim().split("[ T]")[0].split("-");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    /** Whether the day of [text] lies in begin..end (an open end when null). */
    private static boolean within(String text, LocalDate begin, LocalDate end) {
        LocalDate d = day(text);
        return d != null && (begin == null || !d.isBefore(begin)) && (end == null || !d.isAfter(end));
    }
}
