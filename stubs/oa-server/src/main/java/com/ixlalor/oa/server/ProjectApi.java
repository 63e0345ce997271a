/* Stand-in for the office backend: projects and tender notices, the finance reference data
   (contracts, bank accounts, certificates, budgets, debts), office materials, project documents
   and weekly reports, and the form details of these areas' processes. */
package com.ixlalor.oa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.stream.Collectors;

final class ProjectApi extends Api {
    ProjectApi(OaServer s) { super(s); }

    @Override
    void routes() {
        on("/a/app/tender/tenReg/list", r -> {
            String year = r.s("year"), name = r.s("proName"), type = r.s("type"), mode = r.s("runMode"), status = r.s("status");
            return page(filter(db.list("projects"), p -> (status == null || s(p, "status").equals(status)) && (year == null || s(p, "createDate").startsWith(year))
                    && (name == null || s(p, "proName").contains(name)) && (type == null || s(p, "type").equals(type)) && (mode == null || s(p, "runMode").equals(mode))), r, 10).get("list");
        });
        on("/a/app/tender/tenReg/project/list", r -> {
            String teg = r.need("tegType", "标讯类型"), name = r.s("projectName");
            boolean registered = r.i("isRegister", 0) == 1;
            return page(filter(db.list("tenderNotices"), n -> s(n, "tegType").equals(teg) && (name == null || s(n, "proName").contains(name))
                    && registered == (db.find("tenderRegs", t -> s(t, "proId").equals(s(n, "id"))) != null)), r, 10).get("list");
        });
        on("/a/item/tender/tenReg/app/save", r -> {
            JsonObject n = db.get("tenderNotices", r.need("proId", "投标项目"));
            if (n == null) throw fail("标讯不存在");
            if (db.find("tenderRegs", t -> s(t, "proId").equals(s(n, "id"))) != null) throw fail("该项目已报名");
            JsonObject reg = o("createBy", r.uid(), "createDate", now(), "attachs", attachs(fileIds(r.s("files"))));
            r.p.forEach(reg::addProperty);
            db.add("tenderRegs", reg);
            db.add("projects", o("proId", s(n, "id"), "proCode", r.s("proCode", s(n, "proCode")), "proName", r.s("proName", s(n, "proName")),
                    "designUnit", r.s("designUnit", ""), "tenderUnit", r.s("tenderUnit", s(n, "tenderUnit")), "projectType", r.s("proType", ""),
                    "projectSmallClass", "", "createDate", now(), "type", r.s("type", "0"), "runMode", "1", "status", "20", "nature", ""));
            return ok(null, "报名成功");
        });
        on("/a/act/task/app/step", r -> {
            db.add("projectSteps", o("proId", r.need("proId", "项目"), "step", r.need("step", "步骤"), "userId", r.uid(), "createDate", now()));
            return ok(null, "操作成功");
        });
        on("/a/finance/financedebt/financeDebt/app/userData", r -> {
            List<JsonObject> l = filter(db.list("debts"), d -> s(d, "userId").equals(r.uid()) && num(s(d, "debtAmount")) > 0);
            JsonArray rows = new JsonArray();
            for (JsonElement e : page(l, r, 10).getAsJsonArray("list")) {
                JsonObject d = e.getAsJsonObject();
                rows.add(o("id", s(d, "id"), "title", s(d, "title"), "amount", s(d, "amount"), "proName", s(db.get("projects", s(d, "projectId")), "proName"), "debtAmount", s(d, "debtAmount")));
            }
            return json(o("code", 200, "msg", "操作成功", "total", l.size(), "rows", rows));
        });
        on("/a/project/charge/expenses/proClaimingExpenses/getJkje", r -> money(db.list("debts").stream().filter(d -> s(d, "userId").equals(r.uid())).mapToDouble(d -> num(s(d, "debtAmount"))).sum()));
        on("/a/app/project/projectContractExp/getProjectContracts", r -> {
            String pid = r.need("projectId", "项目");
            return page(filter(db.list("contracts"), c -> s(c, "projectId").equals(pid)).stream().map(c -> o("id", s(c, "id"), "projectId", pid,
                    "contractName", s(c, "contractName"), "projectName", s(db.get("projects", pid), "proName"), "number", s(c, "number"))).toList(), r, 10).get("list");
        });
        on("/a/project/foreigneconcert/foreignEconomicCert/app/list", r -> filter(db.list("certificates"), c -> s(c, "projectId").equals(r.s("projectId"))
                && (r.s("type") == null || s(c, "type").equals(r.s("type")))).stream().map(c -> o("id", s(c, "id"), "number", s(c, "number"), "contractName", s(c, "contractName"))).toList());
        on("/a/finance/financeaccount/financeAccount/app/list", r -> db.arr("bankAccounts"));
        on("/a/project/charge/pay/projectPayApply/getContractAmountInfo", r -> {
            JsonObject c = contract(r.need("contractId", "合同"));
            double paid = num(s(c, "paid")) + spent("proPayApply", "payAmount", p -> s(p.getAsJsonObject("contract"), "id").equals(s(c, "id")));
            return o("total", s(c, "amount"), "paid", money(paid), "unpay", money(num(s(c, "amount")) - paid));
        });
        on("/a/project/charge/servicefee/proServiceFee/contractInfo", r -> {
            JsonObject c = contract(r.need("contractId", "合同"));
            List<JsonObject> fees = filter(approvedLabor(), i -> s(i.getAsJsonObject("contract"), "id").equals(s(c, "id")) || s(i.getAsJsonObject("contractId"), "id").equals(s(c, "id")));
            double paid = num(s(c, "laborPaid")) + fees.stream().mapToDouble(i -> num(s(i, "bcsflwf"))).sum();
            return o("unpayFee", money(num(s(c, "amount")) - paid), "jscs", String.valueOf(fees.size() + (int) num(s(c, "laborTimes"))), "paidFee", money(paid));
        });
        on("/a/project/charge/expenses/proClaimingExpenses/app/getSurplus", r -> {
            JsonObject b = budget(r.need("projectId", "项目"));
            Map<String, String> cat = Map.of("GLCBF", "40", "SCF", "20", "SWF", "30");
            JsonObject out = new JsonObject();
            cat.forEach((k, feeType) -> out.addProperty(k, money(num(s(b, k)) - spent("proClaimingExpenses", "hj", i -> r.s("projectId").equals(projectOf(i)) && s(i, "feeType").equals(feeType))
                    - spent("financePrettyCash", "amount", i -> r.s("projectId").equals(projectOf(i)) && s(i, "feeType").equals(feeType)))));
            return out;
        });
        on("/a/project/charge/servicefee/proServiceFee/app/getSurplus", r -> {
            String pid = r.need("projectId", "项目");
            JsonObject out = new JsonObject(), lwf = budget(pid).getAsJsonObject("lwf");
            for (Map.Entry<String, JsonElement> e : lwf.entrySet())
                out.addProperty(e.getKey(), money(e.getValue().getAsDouble() - approvedLabor().stream().filter(i -> pid.equals(projectOf(i)) && s(i, "feeType").equals(e.getKey()))
                        .mapToDouble(i -> num(s(i, "bcsflwf"))).sum()));
            return out;
        });
        on("/a/am/put/assetPut/app/select", r -> {
            String type = r.need("type", "物资类型"), name = r.s("name");
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject m : db.list("materials"))
                if (s(m, "type").equals(type) && (name == null || s(m, "name").contains(name)))
                    groups.computeIfAbsent(s(m, "model"), k -> new JsonArray()).add(o("id", s(m, "id"), "name", s(m, "name"), "inventory", money(num(s(m, "inventory")))));
            return groups.entrySet().stream().map(e -> o("model", e.getKey(), "list", e.getValue())).toList();
        });
        on("/a/app/project/doc/list", r -> filter(db.list("projectDocs"), d -> s(d, "projectId").equals(r.need("projectId", "项目"))).stream().map(this::doc).toList());
        on("/a/app/project/doc/add", r -> {
            String pid = r.need("projectId", "项目"), type = r.need("type", "资料类型");
            if (db.get("projects", pid) == null) throw fail("项目不存在");
            db.add("projectDocs", o("projectId", pid, "docName", r.need("docName", "资料名称"), "type", type, "files", Optional.ofNullable(fileIds(r.s("files"))).orElse(""),
                    "createBy", r.uid(), "createDate", now()));
            return ok(null, "保存成功");
        });
        on("/a/app/project/doc/file/add", r -> {
            JsonObject d = db.get("projectDocs", r.need("id", "资料"));
            if (d == null) throw fail("资料不存在");
            String ids = fileIds(r.need("files", "附件"));
            d.addProperty("files", s(d, "files").isEmpty() ? ids : s(d, "files") + "," + ids);
            return ok(null, "上传成功");
        });
        on("/a/app/project/projectWeeklyPaper/list", r -> {
            String month = r.need("date", "月份");
            List<JsonObject> l = filter(db.list("weekly"), w -> s(w, "createBy").equals(r.uid()) && fmt(time(s(w, "createDate")), "yyyy-M").equals(month));
            l.sort(Comparator.comparing((JsonObject w) -> s(w, "createDate")).reversed());
            return page(l.stream().map(this::weekly).toList(), r, 10).get("list");
        });
        on("/a/app/project/projectWeeklyPaper/detail", r -> weekly(mineWeekly(r, r.need("id", "周报"), false)));
        on("/a/app/project/projectWeeklyPaper/add", r -> saveWeekly(r, new JsonObject()));
        on("/a/app/project/projectWeeklyPaper/update", r -> saveWeekly(r, mineWeekly(r, r.need("id", "周报"), true)));
        on("/a/app/project/projectWeeklyPaper/del", r -> {
            JsonObject w = mineWeekly(r, r.need("id", "周报"), true);
            db.removeIf("weekly", x -> x == w);
            return ok(null, "删除成功");
        });
    }

    private JsonObject contract(String id) {
        JsonObject c = db.get("contracts", id);
        if (c == null) throw fail("合同不存在");
        return c;
    }

    private JsonObject budget(String pid) {
        JsonObject b = db.find("budgets", x -> s(x, "projectId").equals(pid));
        if (b == null) throw fail("该项目没有预算");
        return b;
    }

    private static String projectOf(JsonObject inst) {
        for (String k : List.of("project", "projectId")) if (inst.get(k) instanceof JsonObject m) return s(m, "id");
        return s(inst, "projectId");
    }

    /** Instances of approved (or pending, so not spent twice) processes of a key. */
    private List<JsonObject> instances(String key, boolean withPending) {
        return db.list("procs").stream().filter(p -> s(p, "proDefKey").equals(key) && (s(p, "status").equals(FlowApi.PASSED) || withPending && s(p, "status").equals(FlowApi.PENDING)))
                .map(p -> p.getAsJsonObject("instance")).collect(Collectors.toList());
    }

    private double spent(String key, String field, java.util.function.Predicate<JsonObject> which) {
        return instances(key, true).stream().filter(which).mapToDouble(i -> num(s(i, field))).sum();
    }

    private List<JsonObject> approvedLabor() {
        List<JsonObject> l = instances("proServiceFeeApply", false);
        l.addAll(instances("serviceFeeApply", false));
        return l;
    }

    private JsonObject doc(JsonObject d) {
        return o("id", s(d, "id"), "createDate", s(d, "createDate"), "projectId", s(d, "projectId"), "typeName", label("doc_type", s(d, "type")),
                "docName", s(d, "docName"), "attachs", attachs(s(d, "files")));
    }

    private JsonObject weekly(JsonObject w) {
        return o("id", s(w, "id"), "weeklyName", s(w, "weeklyName"), "projectId", s(w, "projectId"), "projectName", s(db.get("projects", s(w, "projectId")), "proName"),
                "updateDate", s(w, "updateDate"), "createDate", s(w, "createDate"), "bzjh", s(w, "bzjh"), "bzwcqk", s(w, "bzwcqk"), "bzyl", s(w, "bzyl"),
                "xzjh", s(w, "xzjh"), "remarks", s(w, "remarks"), "attachs", attachs(s(w, "files")));
    }

    private JsonObject mineWeekly(Req r, String id, boolean own) {
        JsonObject w = db.get("weekly", id);
        if (w == null || own && !s(w, "createBy").equals(r.uid())) throw fail("周报不存在");
        return w;
    }

    private Object saveWeekly(Req r, JsonObject w) {
        JsonObject p = db.get("projects", r.need("projectId", "项目"));
        if (p == null) throw fail("项目不存在");
        for (String k : List.of("bzjh", "bzwcqk", "xzjh")) w.addProperty(k, r.need(k, Map.of("bzjh", "本周计划", "bzwcqk", "本周完成情况", "xzjh", "下周计划").get(k)));
        w.addProperty("projectId", s(p, "id"));
        w.addProperty("bzyl", r.s("bzyl", ""));
        w.addProperty("remarks", r.s("remarks", ""));
        w.addProperty("files", Optional.ofNullable(fileIds(r.s("files"))).orElse(""));
        w.addProperty("updateDate", now());
        if (!w.has("id")) {
            Calendar c = Calendar.getInstance();
            w.addProperty("weeklyName", s(p, "proName") + c.get(Calendar.YEAR) + "年第" + c.get(Calendar.WEEK_OF_YEAR) + "周周报");
            w.addProperty("createBy", r.uid());
            w.addProperty("createDate", now());
            db.add("weekly", w);
        }
        return ok(null, "保存成功");
    }

    /** Comma-separated form fields as rows, one per value of the first field: field → column name in each row. */
    private static JsonArray rows(JsonObject inst, String first, Map<String, String> cols) {
        JsonArray a = new JsonArray();
        String[] n = s(inst, first).split(",", -1);
        for (int i = 0; i < n.length && !s(inst, first).isEmpty(); i++) {
            JsonObject row = new JsonObject();
            for (Map.Entry<String, String> c : cols.entrySet()) {
                String[] v = s(inst, c.getKey()).split(",", -1);
                row.addProperty(c.getValue(), i < v.length ? v[i].trim() : "");
            }
            a.add(row);
        }
        return a;
    }

    /** Form details of this area's processes (lists of rows, linked people, flags). */
    void enrich(String key, JsonObject inst, JsonObject u) {
        String dept = deptName(s(u, "office"));
        switch (key) {
            case "assetApply" -> {
                JsonArray l = rows(inst, "name", Map.of("name", "name", "model", "model", "price", "price", "count", "count", "unit", "unit"));
                inst.add("assetDetailList", l);
                inst.addProperty("applyDepart", dept);
                double sum = 0;
                for (JsonElement e : l) sum += num(s(e.getAsJsonObject(), "price")) * num(s(e.getAsJsonObject(), "count"));
                inst.addProperty("amount", money(sum));
            }
            case "assetReceive" -> {
                JsonArray out = new JsonArray();
                String[] ids = s(inst, "ids").split(","), n = s(inst, "amount").split(",");
                for (int i = 0; i < ids.length; i++) {
                    JsonObject m = db.get("materials", ids[i].trim());
                    double c = i < n.length ? num(n[i]) : 0;
                    if (m == null) throw fail("物资不存在:" + ids[i]);
                    if (c <= 0 || c > num(s(m, "inventory"))) throw fail(s(m, "name") + "领用数量须在库存(" + s(m, "inventory") + ")以内");
                    out.add(o("assetName", s(m, "name"), "count", money(c), "remarks", "", "categoryMa", o("id", s(m, "type"), "name", label("material_type", s(m, "type"))), "materialId", s(m, "id")));
                }
                inst.add("outDataList", out);
                inst.addProperty("applyDepart", dept);
            }
            case "materialPurchaseApply" -> {
                JsonArray l = rows(inst, "wzmc", Map.of("wzmc", "wzmc", "ssbm", "ssbm", "ggxh", "ggxh", "xxcs", "xxcs", "unit", "unit", "amount", "amount", "count", "count", "cglx", "cglx"));
                l.forEach(e -> e.getAsJsonObject().addProperty("cglxName", label("cglx", s(e.getAsJsonObject(), "cglx"))));
                inst.add("materialLists", l);
                inst.add("project", o("id", s(inst, "projectId"), "proName", s(inst, "projectName")));
                inst.add("applyUser", o("id", s(u, "id"), "name", s(u, "name")));
                inst.add("dept", o("id", s(u, "office"), "name", dept));
            }
            case "proClaimingExpenses" -> {
                boolean travel = s(inst, "feeType").equals("10");
                String item = travel ? "fyxm" : "fyxm2";
                JsonArray l = rows(inst, item, Map.of(item, "fyxm", "num", "num", "money", "money", "company", "company", "remarks", "remarks"));
                l.forEach(e -> e.getAsJsonObject().addProperty("fyxmName", label(travel ? "expenses_fee_type" : "expenses_fee_type2", s(e.getAsJsonObject(), "fyxm"))));
                inst.add("items", l);
                for (String k : List.of("startDate", "endDate")) if (time(s(inst, k)) > 0) inst.addProperty(k, time(s(inst, k)));
            }
            case "proPayApply", "financePayApply" -> {
                // names from the dictionaries the form offered: the "_part" ones for a project whose type isn't 0
                String part = s(db.get("projects", projectOf(inst)), "type").matches("0?") ? "" : "_part";
                inst.addProperty("payTypeName", label("pay_type" + part, s(inst, "payType")));
                inst.addProperty("applyPayTypeName", label("apply_pay_type" + part, s(inst, "applyPayType")));
            }
            case "project_apply" -> {
                JsonObject t = new JsonObject();
                for (String k : List.of("sbcglhtje", "gclhtje", "cbwhwxfwlhtje", "srxj", "zsblcgje", "rjlcgje", "fclcgje", "wpcgje", "wlcgzcxj", "sgcrglje", "fwlje",
                        "sghcllje", "rgcgzcxj", "zbwhwxje", "swfzcje", "scfzcje", "sgglfje", "lxzcje", "sczcje", "yzbje", "xmsybje", "fxkzje", "yxcbzcje",
                        "xmjclrje", "xmjclrl", "nhl", "scxstdtc1", "scxstdtc3", "gskfpje", "gskfplrl")) if (inst.has(k)) t.add(k, inst.get(k));
                for (String k : List.of("jszc", "sggl", "scbzjl")) t.addProperty(k, s(inst, k).equals("1") ? "是" : "否");
                inst.add("tableInfo", t);
            }
            case "tenderDocAudit" -> {
                inst.add("specificManager", o("id", s(inst, "specificManager"), "name", userName(s(inst, "specificManager"))));
                inst.addProperty("type", s(inst, "projectNature"));
            }
            case "tenderAgencyFeeProcess" -> inst.addProperty("isDeductionFromDeposit", s(inst, "takeFromDeposit").equals("1"));
            case "tenderDocBuyProcess" -> inst.addProperty("typeName", s(inst, "typeLabel"));
            default -> { }
        }
    }

    /** What an approved process changes: stock, new projects, settled debts. */
    void approved(JsonObject p) {
        JsonObject i = p.getAsJsonObject("instance");
        switch (s(p, "proDefKey")) {
            case "assetApply" -> {
                for (JsonElement e : i.getAsJsonArray("assetDetailList")) {
                    JsonObject d = e.getAsJsonObject(), m = db.find("materials", x -> s(x, "type").equals(s(i, "type")) && s(x, "name").equals(s(d, "name")));
                    if (m == null) m = db.add("materials", o("type", s(i, "type"), "name", s(d, "name"), "model", s(d, "model").isBlank() ? "其他" : s(d, "model"), "unit", s(d, "unit"), "inventory", "0"));
                    m.addProperty("inventory", money(num(s(m, "inventory")) + num(s(d, "count"))));
                }
            }
            case "assetReceive" -> {
                for (JsonElement e : i.getAsJsonArray("outDataList")) {
                    JsonObject d = e.getAsJsonObject(), m = db.get("materials", s(d, "materialId"));
                    if (m != null) m.addProperty("inventory", money(Math.max(0, num(s(m, "inventory")) - num(s(d, "count")))));
                }
            }
            case "project_apply", "TeamProjectInfo" -> db.add("projects", o("proId", s(p, "id"), "proCode", "XM" + s(p, "id"), "proName", s(i, "projectName"),
                    "designUnit", s(i, i.has("clientName") ? "clientName" : "clientDept"), "tenderUnit", s(i, i.has("ownerDept") ? "ownerDept" : "proprietorDept"),
                    "projectType", s(i, i.has("projectLargeClass") ? "projectLargeClass" : "projectType"), "projectSmallClass", s(i, "projectSmallClass"),
                    "createDate", now(), "type", s(p, "proDefKey").equals("project_apply") ? "0" : "1",
                    "runMode", s(i, i.has("runMode") ? "runMode" : "partnerType"), "status", "20", "nature", s(i, "projectNature")));
            case "proClaimingExpenses" -> {
                for (String id : s(i, "debts").split(",")) { JsonObject d = db.get("debts", id.trim()); if (d != null) d.addProperty("debtAmount", "0"); }
            }
            default -> { }
        }
    }
}
