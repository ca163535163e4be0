package com.welsara.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static com.welsara.standin.Json.bool;
import static com.welsara.standin.Json.now;
import static com.welsara.standin.Json.str;

/**
 * Printing. Each user binds cloud printers (table userPrinters; a serial number must be one of
 * cloudPrinterDevices), keeps one template setting per printer and print type (printSettings: the template chosen
 * from printTemplates, paper, copies, options) and chooses one printer per print type (printSelections). The phone's
 * Bluetooth printer goes by the user's id. A print goes to the chosen printer: for a cloud printer the server holds
 * the job as a submitted task (printTasks); for the Bluetooth printer it answers with the label commands (TSPL, Base64)
 * built from the tickets, reports or SKUs, which the app sends to the printer itself.
 */
final class PrintRoutes {

    static final String CLOUD = "cloud";
    static final String BLUE = "蓝牙打印机";

    private PrintRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store();
        server.route("webapi/jht/api/print/loaduserprinterandconfig", call -> {
            String uId = uId(call);
            String type = call.required("type", "缺少打印类型");
            JsonObject chosen = find(store, "printSelections", "uId", uId, "type", type);
            JsonArray list = new JsonArray();
            if (BLUE.equals(call.string("printerType"))) {
                // the Bluetooth printer is listed once a template is set for it
                JsonObject setting = find(store, "printSettings", "uId", uId, "type", type, "printerId", uId);
                if (setting != null) {
                    JsonObject printer = printer(uId, null, BLUE, BLUE, setting, chosen);
                    if (chosen != null && BLUE.equals(str(chosen, "printerType"))) {
                        printer.addProperty("androidPrinterId", str(chosen, "androidPrinterId"));
                    }
                    list.add(printer);
                }
                return list;
            }
            for (JsonElement e : store.table("userPrinters")) {
                JsonObject p = e.getAsJsonObject();
                if (!uId.equals(str(p, "uId"))) continue;
                JsonObject setting = find(store, "printSettings", "uId", uId, "type", type, "printerId", str(p, "printerId"));
                list.add(printer(str(p, "printerId"), str(p, "sn"), str(p, "name"), CLOUD, setting, chosen));
            }
            return list;
        });
        server.route("webapi/jht/api/print/bindcloudprinter", call -> {
            String uId = uId(call);
            String sn = call.string("sn");
            if (sn == null || sn.isEmpty()) return result("fail", "请扫描打印机编号");
            if (store.find("cloudPrinterDevices", "sn", sn) == null) return result("fail", "打印机编号" + sn + "不存在，请重新扫描");
            if (find(store, "userPrinters", "uId", uId, "sn", sn) != null) return result("fail", "打印机" + sn + "已添加");
            if (bool(call.data(), "onlyVerify")) return result("success", "");
            String name = call.string("name");
            if (name == null || name.isEmpty()) return result("fail", "请输入打印机名称");
            JsonObject printer = new JsonObject();
            printer.addProperty("uId", uId);
            printer.addProperty("printerId", store.nextId("userPrinters", "printerId", 801));
            printer.addProperty("sn", sn);
            printer.addProperty("name", name);
            store.table("userPrinters").add(printer);
            return result("success", "添加成功");
        });
        server.route("webapi/jht/api/print/delusercloudprinter", call -> {
            String uId = uId(call);
            JsonObject printer = find(store, "userPrinters", "uId", uId, "sn", call.string("sn"));
            if (printer == null) throw new Refusal("打印机不存在");
            String printerId = str(printer, "printerId");
            remove(store, "userPrinters", "uId", uId, "printerId", printerId);
            remove(store, "printSettings", "uId", uId, "printerId", printerId);
            remove(store, "printSelections", "uId", uId, "printerType", CLOUD, "printerId", printerId);
            return "删除成功";
        });
        server.route("webapi/jht/api/print/selectprinterandsettings", call -> {
            String uId = uId(call);
            String type = call.required("type", "缺少打印类型");
            String printerType = call.string("printerType");
            String printerId = call.string("printerId");
            if (printerName(store, uId, printerType, printerId) == null) return result("fail", "打印机不存在");
            JsonObject setting = find(store, "printSettings", "uId", uId, "type", type, "printerId", printerId);
            if (setting == null || template(store, type, call.string("ptId")) == null) return result("fail", "请先配置模板");
            remove(store, "printSelections", "uId", uId, "type", type);
            JsonObject chosen = call.data().deepCopy();
            chosen.addProperty("uId", uId);
            store.table("printSelections").add(chosen);
            return result("success", "保存成功");
        });
        server.route("webapi/jht/api/print/loadfastprintconfig", call -> {
            String uId = uId(call);
            String type = call.required("type", "缺少打印类型");
            String printerType = call.string("printerType");
            String printerId = call.string("printerId");
            if (printerName(store, uId, printerType, printerId) == null) throw new Refusal("打印机不存在");
            JsonObject model = new JsonObject();
            model.addProperty("printerId", printerId);
            model.addProperty("printerType", printerType);
            model.addProperty("isCompanyLevel", false);
            model.addProperty("isShare", false);
            JsonArray paperSizes = new JsonArray();
            JsonArray templates = new JsonArray();
            for (JsonElement e : store.table("printTemplates")) {
                JsonObject t = e.getAsJsonObject();
                if (!type.equals(str(t, "type"))) continue;
                if (!paperSizes.contains(t.get("paperSize"))) paperSizes.add(t.get("paperSize"));
                JsonObject template = t.deepCopy();
                template.remove("type");
                template.addProperty("templateFormat", str(t, "paperSize"));
                templates.add(template);
            }
            model.add("paperSizes", paperSizes);
            model.add("cloudTemplates", templates);
            JsonObject setting = find(store, "printSettings", "uId", uId, "type", type, "printerId", printerId);
            if (setting != null) {
                model.add("selected", setting.get("selected").deepCopy());
                model.add("options", setting.get("options").deepCopy());
            }
            return model;
        });
        server.route("webapi/jht/api/print/savefastprintconfig", call -> {
            String uId = uId(call);
            JsonObject body = call.data();
            JsonObject selected = body.has("selected") && body.get("selected").isJsonObject() ? body.getAsJsonObject("selected") : new JsonObject();
            String type = str(selected, "type");
            if (type == null || type.isEmpty()) throw new Refusal("缺少打印类型");
            String printerType = str(body, "printerType");
            String printerId = str(body, "printerId");
            String printerName = printerName(store, uId, printerType, printerId);
            if (printerName == null) throw new Refusal("打印机不存在");
            String paperSize = str(selected, "paperSize");
            if (paperSize == null || paperSize.isEmpty()) throw new Refusal("请选择纸张");
            JsonObject template = template(store, type, str(selected, "ptId"));
            if (template == null || !paperSize.equals(str(template, "paperSize"))) throw new Refusal("请选择模板");

            JsonObject setting = find(store, "printSettings", "uId", uId, "type", type, "printerId", printerId);
            if (setting == null) {
                setting = new JsonObject();
                setting.addProperty("uId", uId);
                setting.addProperty("type", type);
                setting.addProperty("printerId", printerId);
                setting.addProperty("printSetId", store.nextId("printSettings", "printSetId", 901));
                store.table("printSettings").add(setting);
            }
            JsonObject saved = selected.deepCopy();
            saved.addProperty("printSetId", str(setting, "printSetId"));
            saved.addProperty("printerId", printerId);
            saved.addProperty("printerType", printerType);
            saved.addProperty("printName", printerName);
            saved.addProperty("templateName", str(template, "name"));
            saved.addProperty("templateType", str(template, "templateType"));
            String copies = str(selected, "copies");
            saved.addProperty("copies", copies == null || copies.isEmpty() ? "1" : copies);

            JsonObject options = body.has("options") && body.get("options").isJsonObject() ? body.getAsJsonObject("options").deepCopy() : new JsonObject();
            options.addProperty("printerId", printerId);
            options.addProperty("type", type);
            // the sort and data-show choice is kept per template type, for the next time that type is chosen
            JsonArray sortOptions = setting.has("options") && setting.getAsJsonObject("options").has("sortOptions")
                    ? setting.getAsJsonObject("options").getAsJsonArray("sortOptions") : new JsonArray();
            for (int i = sortOptions.size() - 1; i >= 0; i--) {
                if (str(template, "templateType").equals(str(sortOptions.get(i).getAsJsonObject(), "templateType"))) sortOptions.remove(i);
            }
            JsonObject sortOption = new JsonObject();
            sortOption.addProperty("templateType", str(template, "templateType"));
            sortOption.addProperty("sort", str(options, "sort"));
            sortOption.addProperty("showOption", str(options, "showOption"));
            sortOptions.add(sortOption);
            options.add("sortOptions", sortOptions);

            setting.add("selected", saved);
            setting.add("options", options);
            return saved;
        });
        server.route("webapi/jht/api/print/getprintsorttype", call -> {
            uId(call);
            JsonObject row = store.find("printSortTypes", "templateType", templateType(call));
            return row == null ? new JsonArray() : row.get("sorts");
        });
        server.route("webapi/jht/api/print/loadprintdatashow", call -> {
            uId(call);
            JsonObject row = store.find("printDataShows", "templateType", templateType(call));
            return row == null ? new JsonArray() : row.get("items");
        });
        server.route("webapi/jht/api/print/submitcloundprint", call -> print(store, call));
        server.route("webapi/jht/api/print/submitPrintTask", call -> print(store, call));
    }

    /**
     * A print job for the printer chosen for its type: held as a task; a Bluetooth job also answers with its commands.
     */
    private static JsonObject print(Store store, Call call) throws Refusal {
        String uId = uId(call);
        String type = call.required("type", "缺少打印类型");
        JsonObject chosen = find(store, "printSelections", "uId", uId, "type", type);
        String printerType = chosen == null ? null : str(chosen, "printerType");
        String printerId = chosen == null ? null : str(chosen, "printerId");
        JsonObject setting = chosen == null ? null : find(store, "printSettings", "uId", uId, "type", type, "printerId", printerId);
        if (setting == null || printerName(store, uId, printerType, printerId) == null) {
            return result("faild-config-print", "请先配置打印机");
        }
        JsonObject selected = setting.getAsJsonObject("selected");
        String[] size = str(selected, "paperSize").split("\\*");
        StringBuilder commands = new StringBuilder();
        JsonObject data = call.data();
        if (data.has("skus")) {
            for (JsonElement e : data.getAsJsonArray("skus")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject[] goodsSku = sku(store, str(item, "skuId"));
                if (goodsSku == null) throw new Refusal("商品" + str(item, "skuId") + "不存在");
                label(commands, size, str(item, "copies"), str(goodsSku[1], "skuId"),
                        str(goodsSku[0], "iId") + " " + str(goodsSku[0], "name"),
                        str(goodsSku[1], "color") + " " + str(goodsSku[1], "size"));
            }
        } else {
            boolean reports = "report".equals(call.string("IdType"));
            JsonArray ids = data.has("ids") ? data.getAsJsonArray("ids") : new JsonArray();
            if (ids.isEmpty()) throw new Refusal("请选择要打印的数据");
            for (JsonElement e : ids) {
                String id = e.getAsString();
                if (reports) {
                    JsonObject report = store.find("reports", "friId", id);
                    if (report == null) throw new Refusal("报工记录" + id + "不存在");
                    JsonObject ticket = store.find("tickets", "pcbId", str(report, "pcbId"));
                    JsonObject process = store.find("processes", "processId", str(report, "processId"));
                    JsonObject worker = store.findUser("uId", str(report, "workerId"));
                    label(commands, size, "1", id,
                            (ticket == null ? "" : str(ticket, "code") + " ") + (process == null ? "" : str(process, "name")),
                            "数量 " + str(report, "qty") + (worker == null ? "" : " " + str(worker, "name")));
                } else {
                    JsonObject ticket = store.find("tickets", "pcbId", id);
                    if (ticket == null) throw new Refusal("菲票" + id + "不存在");
                    JsonObject[] goodsSku = sku(store, str(ticket, "skuId"));
                    label(commands, size, "1", str(ticket, "code"),
                            str(ticket, "pcId") + " 第" + str(ticket, "bundle") + "扎",
                            (goodsSku == null ? str(ticket, "skuId") : str(goodsSku[0], "iId") + " " + str(goodsSku[1], "color") + " " + str(goodsSku[1], "size"))
                                    + " 数量 " + str(ticket, "qty"));
                }
            }
        }
        JsonObject task = new JsonObject();
        task.addProperty("taskId", store.nextId("printTasks", "taskId", 1));
        task.addProperty("uId", uId);
        task.addProperty("type", type);
        task.addProperty("subType", call.string("subType"));
        task.addProperty("printerType", printerType);
        task.addProperty("printerId", printerId);
        JsonObject printer = find(store, "userPrinters", "uId", uId, "printerId", printerId);
        task.addProperty("sn", printer == null ? null : str(printer, "sn"));
        task.addProperty("ptId", str(selected, "ptId"));
        task.addProperty("copies", str(selected, "copies"));
        task.addProperty("content", commands.toString());
        task.addProperty("status", "已提交");
        task.addProperty("created", now());
        store.table("printTasks").add(task);
        if (CLOUD.equals(printerType)) return result("success", "打印数据已提交");
        JsonObject cmd = new JsonObject();
        cmd.addProperty("printCmd", Base64.getEncoder().encodeToString(commands.toString().getBytes(StandardCharsets.UTF_8)));
        cmd.addProperty("isBase64Data", true);
        cmd.addProperty("copies", Integer.parseInt(str(selected, "copies")));
        cmd.addProperty("autoId", str(task, "taskId"));
        return result("success", cmd.toString());
    }

    /** One TSPL label: three lines of text and a QR code of [code], [copies] times. */
    private static void label(StringBuilder out, String[] size, String copies, String code, String... lines) {
        out.append("SIZE ").append(size[0]).append(" mm,").append(size.length > 1 ? size[1] : size[0]).append(" mm\r\n");
        out.append("GAP 2 mm,0 mm\r\nCLS\r\n");
        int y = 16;
        for (String line : lines) {
            out.append("TEXT 16,").append(y).append(",\"TSS24.BF2\",0,1,1,\"").append(line.replace("\"", "")).append("\"\r\n");
            y += 40;
        }
        out.append("QRCODE 16,").append(y).append(",L,4,A,0,\"").append(code.replace("\"", "")).append("\"\r\n");
        out.append("PRINT ").append(copies == null || copies.isEmpty() ? "1" : copies).append(",1\r\n");
    }

    /** A printer as the app lists it (PrinterModel), with the setting for the type, or none yet (template id 0). */
    private static JsonObject printer(String printerId, String sn, String name, String printerType, JsonObject setting, JsonObject chosen) {
        JsonObject printer = new JsonObject();
        printer.addProperty("id", printerId);
        printer.addProperty("printerId", printerId);
        printer.addProperty("sn", sn);
        printer.addProperty("name", name);
        printer.addProperty("printerType", printerType);
        JsonObject selected;
        if (setting != null) {
            selected = setting.getAsJsonObject("selected").deepCopy();
        } else {
            selected = new JsonObject();
            selected.addProperty("printSetId", "0");
            selected.addProperty("printerId", printerId);
            selected.addProperty("ptId", "0");
        }
        printer.add("setting", selected);
        printer.addProperty("selected", chosen != null && printerType.equals(str(chosen, "printerType")) && printerId.equals(str(chosen, "printerId")));
        return printer;
    }

    /** The name of the user's printer of this kind and id, or null when the user has no such printer. */
    private static String printerName(Store store, String uId, String printerType, String printerId) {
        if (BLUE.equals(printerType)) return uId.equals(printerId) ? BLUE : null;
        if (!CLOUD.equals(printerType)) return null;
        JsonObject printer = find(store, "userPrinters", "uId", uId, "printerId", printerId);
        return printer == null ? null : str(printer, "name");
    }

    private static JsonObject template(Store store, String type, String ptId) {
        return find(store, "printTemplates", "type", type, "ptId", ptId);
    }

    /** Goods and SKU rows of a skuId, or null. */
    private static JsonObject[] sku(Store store, String skuId) {
        for (JsonObject g : store.rows("goods")) {
            JsonObject s = Store.sku(g, skuId);
            if (s != null) return new JsonObject[]{g, s};
        }
        return null;
    }

    /** The template type these two calls send as the whole data. */
    private static String templateType(Call call) throws Refusal {
        String type = call.value();
        if (type == null) throw new Refusal("缺少模板类型");
        return type;
    }

    private static String uId(Call call) throws Refusal {
        return call.user().get("uId").getAsString();
    }

    private static JsonObject result(String status, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        result.addProperty("msg", msg);
        return result;
    }

    private static boolean matches(JsonObject row, String... fieldValues) {
        for (int i = 0; i < fieldValues.length; i += 2) {
            if (fieldValues[i + 1] == null || !fieldValues[i + 1].equals(str(row, fieldValues[i]))) return false;
        }
        return true;
    }

    /** The first row of the table with all these field values (field, value, field, value...), or null. */
    private static JsonObject find(Store store, String table, String... fieldValues) {
        for (JsonElement row : store.table(table)) {
            if (matches(row.getAsJsonObject(), fieldValues)) return row.getAsJsonObject();
        }
        return null;
    }

    private static void remove(Store store, String table, String... fieldValues) {
        JsonArray rows = store.table(table);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (matches(rows.get(i).getAsJsonObject(), fieldValues)) rows.remove(i);
        }
    }
}
