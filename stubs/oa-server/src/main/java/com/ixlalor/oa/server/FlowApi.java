/* Stand-in for the office backend: the process engine behind every application form and the
   approval lists, details, audit and cancel. */
package com.ixlalor.oa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;

/**
 * A "save" call of a form (path → proDefKey from the seed's processes) stores a process instance
 * in "procs": {id=procInsId, proDefKey, name, applicantId, created, taskStart, status, chain,
 * step, history, handledBy, instance}. The instance echoes the submitted fields plus the names the
 * app shows (seed: dicts, users, times, def). Status: 审批中, 已通过, 已驳回, 已撤销.
 */
final class FlowApi extends Api {
    static final String PENDING = "审批中", PASSED = "已通过", REJECTED = "已驳回", CANCELED = "已撤销";

    FlowApi(OaServer s) { super(s); }

    @Override
    void routes() {
        for (Map.Entry<String, JsonElement> e : db.config("processes").entrySet())
            for (JsonElement p : e.getValue().getAsJsonObject().getAsJsonArray("paths")) on(p.getAsString(), r -> save(e.getKey(), r));
        on("/a/act/task/app/todo/data", r -> list(r, p -> PENDING.equals(s(p, "status")) && r.uid().equals(auditor(p))));
        on("/a/act/task/historic/handle/data", r -> list(r, p -> has(p.getAsJsonArray("handledBy"), r.uid())));
        on("/a/act/task/historic/cancel/data", r -> list(r, p -> CANCELED.equals(s(p, "status")) && s(p, "applicantId").equals(r.uid())));
        on("/a/act/task/myApplyed/data", r -> list(r, p -> !CANCELED.equals(s(p, "status")) && s(p, "applicantId").equals(r.uid())));
        on("/a/personnel/overtime/auditOver/findList", r -> list(r, p -> PENDING.equals(s(p, "status")) && r.uid().equals(auditor(p)) && overHours(p) > 0));
        on("/a/app/process/findOne", this::details);
        on("/a/act/task/audit", r -> audit(r, false));
        on("/a/act/task/autoAudit", r -> audit(r, true));
        on("/a/act/process/deleteProcIns", r -> {
            JsonObject p = proc(r.need("procInsId", "流程实例"));
            if (!s(p, "applicantId").equals(r.uid())) throw fail("只能撤销自己的申请");
            if (!PENDING.equals(s(p, "status"))) throw fail("该申请" + s(p, "status") + ",不能撤销");
            p.addProperty("status", CANCELED);
            p.getAsJsonArray("history").add(record(r.user, r.s("reason", "撤销申请"), "撤销申请", p));
            return ok(null, "撤销成功");
        });
    }

    JsonObject cfg(String key) { return db.config("processes").getAsJsonObject(key); }

    private JsonObject proc(String id) {
        JsonObject p = db.get("procs", id);
        if (p == null) throw fail("流程不存在");
        return p;
    }

    /** The pending approver's user id, or null. */
    static String auditor(JsonObject p) {
        JsonArray c = p.getAsJsonArray("chain");
        int step = p.get("step").getAsInt();
        return PENDING.equals(s(p, "status")) && step < c.size() ? c.get(step).getAsJsonObject().get("userId").getAsString() : null;
    }

    /** Hours a pending task has waited beyond the seed's audit time limit, or 0. */
    long overHours(JsonObject p) {
        long waited = (System.currentTimeMillis() - p.get("taskStart").getAsLong()) / 3600_000L;
        return Math.max(0, waited - db.config("roles").get("auditLimitHours").getAsLong());
    }

    private Object save(String key, Req r) {
        JsonObject c = cfg(key), u = r.user, inst = new JsonObject();
        if (c.has("req")) for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("req").entrySet()) r.need(e.getKey(), e.getValue().getAsString());
        long st = time(r.s("startTime")), et = time(r.s("endTime"));
        if (st > 0 && et > 0 && et < st) throw fail("结束时间不能早于开始时间");
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            String k = e.getKey();
            int dot = k.indexOf('.');
            if (dot < 0) inst.addProperty(k, e.getValue());
            else {
                String outer = k.substring(0, dot);
                if (!inst.has(outer) || !inst.get(outer).isJsonObject()) inst.add(outer, new JsonObject());
                inst.getAsJsonObject(outer).addProperty(k.substring(dot + 1), e.getValue());
            }
        }
        String id = db.nextId(), files = fileIds(r.s("files", r.s("attach")));
        inst.addProperty("id", id);
        inst.addProperty("procInsId", id);
        inst.add("createBy", o("id", s(u, "id"), "name", s(u, "name")));
        inst.addProperty("createDate", now());
        inst.addProperty("number", "SP" + fmt(System.currentTimeMillis(), "yyyyMMdd") + id);
        inst.addProperty("department", deptName(s(u, "office")));
        inst.add("attachs", attachs(files));
        if (!inst.has("name")) inst.addProperty("name", s(u, "name"));
        names(c, inst);
        links(inst);
        srv.projects.enrich(key, inst, u);
        if (c.has("def")) for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("def").entrySet()) if (!inst.has(e.getKey())) inst.add(e.getKey(), e.getValue());
        JsonObject p = db.add("procs", o("id", id, "proDefKey", key, "name", s(c, "name"), "applicantId", s(u, "id"), "created", System.currentTimeMillis(),
                "taskStart", System.currentTimeMillis(), "status", PENDING, "chain", chain(c, u), "step", 0, "history", new JsonArray(),
                "handledBy", new JsonArray(), "instance", inst));
        arrive(p);
        return ok(o("procInsId", id), "提交成功");
    }

    /** Display names for dictionary values, user ids and epoch-ms times, as the seed's process entry lists them. */
    private void names(JsonObject c, JsonObject inst) {
        if (c.has("dicts")) for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("dicts").entrySet()) {
            String[] spec = e.getValue().getAsString().split(">");
            String v = s(inst, e.getKey()), out = spec.length > 1 ? spec[1] : e.getKey() + "Name", name = v;
            for (String type : spec[0].split("\\|")) if (!(name = label(type, v)).equals(v)) break;
            inst.addProperty(out, name);
        }
        if (c.has("users")) for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("users").entrySet())
            inst.addProperty(e.getValue().getAsString(), userName(s(inst, e.getKey())));
        if (c.has("times")) for (JsonElement t : c.getAsJsonArray("times")) {
            long ms = time(s(inst, t.getAsString()));
            if (ms > 0) inst.addProperty(t.getAsString(), fmt(ms, DT));
        }
    }

    /** Names of the linked project, contract, bank account and certificate. */
    private void links(JsonObject inst) {
        for (String k : List.of("projectId", "project", "proId")) {
            JsonElement e = inst.get(k);
            String pid = e == null ? "" : e.isJsonObject() ? s(e.getAsJsonObject(), "id") : e.getAsString();
            JsonObject pr = db.get("projects", pid);
            if (pr == null) continue;
            if (e.isJsonObject()) { e.getAsJsonObject().addProperty("proName", s(pr, "proName")); e.getAsJsonObject().addProperty("name", s(pr, "proName")); }
            if (!inst.has("projectName")) inst.addProperty("projectName", s(pr, "proName"));
            inst.addProperty("projectNumber", s(pr, "proCode"));
            if (!inst.has("projectTypeName")) inst.addProperty("projectTypeName", label("project_type", s(pr, "projectType")));
            if (!inst.has("tenderDept")) inst.addProperty("tenderUnit", s(pr, "tenderUnit"));
            inst.addProperty("typeLabel", label("project_nature", s(pr, "nature")));
            break;
        }
        for (String k : List.of("contract", "contractId")) if (inst.get(k) instanceof JsonObject m) {
            JsonObject ct = db.get("contracts", s(m, "id"));
            if (ct != null) { m.addProperty("number", s(ct, "number")); m.addProperty("contractName", s(ct, "contractName")); inst.addProperty("contractCode", s(ct, "number")); }
        }
        JsonObject acc = db.get("bankAccounts", s(inst, "accountId")), cert = db.get("certificates", s(inst, "enocCertId"));
        if (acc != null) inst.addProperty("accountName", s(acc, "bank") + " " + s(acc, "number"));
        if (cert != null) inst.addProperty("enocCertName", s(cert, "number"));
    }

    /** The approver chain of the seed's process entry: "leader" (the applicant's department leader), a role of the seed's roles, or a user id. */
    private JsonArray chain(JsonObject c, JsonObject applicant) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>(List.of(s(applicant, "id")));
        for (JsonElement e : c.has("chain") ? c.getAsJsonArray("chain") : db.config("roles").getAsJsonArray("defaultChain")) {
            String step = e.getAsString(), uid = step.equals("leader") ? leader(applicant) : db.config("roles").has(step) ? s(db.config("roles"), step) : step;
            if (uid != null && user(uid) != null && !seen.contains(uid)) {
                seen.add(uid);
                out.add(o("userId", uid, "activity", step.equals("leader") ? "部门领导审批" : step.equals("manager") ? "总经理审批" : s(user(uid), "station") + "审批"));
            }
        }
        return out;
    }

    /** The nearest department leader above the user who is not the user. */
    private String leader(JsonObject u) {
        for (JsonObject d = db.get("departments", s(u, "office")); d != null; d = db.get("departments", s(d, "parentId")))
            if (!s(d, "leaderId").isEmpty() && !s(d, "leaderId").equals(s(u, "id"))) return s(d, "leaderId");
        return null;
    }

    /** The task reaches its next approver (auto-approving where they asked for it), or the process ends approved. */
    private void arrive(JsonObject p) {
        String who = auditor(p), title = userName(s(p, "applicantId")) + "提交的" + s(p, "name");
        if (who == null) {
            p.addProperty("status", PASSED);
            tell(p, s(p, "applicantId"), "您的" + s(p, "name") + "已审批通过");
            srv.projects.approved(p);
            return;
        }
        p.addProperty("taskStart", System.currentTimeMillis());
        JsonObject approver = user(who);
        if (approver.has("autoAudit") && has(approver.getAsJsonArray("autoAudit"), s(p, "proDefKey"))) decide(p, approver, true, "自动审批");
        else tell(p, who, title + ",请审批");
    }

    private void tell(JsonObject p, String userId, String title) {
        notify(userId, "2", title, s(p, "id"), o("procInsId", s(p, "id"), "proDefKey", s(p, "proDefKey"), "flowName", s(p, "name"), "flowGroup", "审批"));
    }

    private void decide(JsonObject p, JsonObject who, boolean yes, String comment) {
        JsonObject step = p.getAsJsonArray("chain").get(p.get("step").getAsInt()).getAsJsonObject();
        p.getAsJsonArray("history").add(record(who, comment == null ? (yes ? "同意" : "驳回") : comment, s(step, "activity"), p));
        if (!has(p.getAsJsonArray("handledBy"), s(who, "id"))) p.getAsJsonArray("handledBy").add(s(who, "id"));
        if (yes) {
            p.addProperty("step", p.get("step").getAsInt() + 1);
            arrive(p);
        } else {
            p.addProperty("status", REJECTED);
            tell(p, s(p, "applicantId"), "您的" + s(p, "name") + "已被驳回" + (comment == null ? "" : ":" + comment));
        }
    }

    private Object audit(Req r, boolean auto) {
        JsonObject p = proc(r.need("procInsId", "流程实例"));
        if (!PENDING.equals(s(p, "status"))) throw fail("该流程" + s(p, "status") + ",不能再审批");
        if (!r.uid().equals(auditor(p))) throw fail("您不是当前审批人");
        String flag = r.need("flag", "审批意见");
        if (!flag.equals("yes") && !flag.equals("no")) throw fail("审批意见只能是yes或no");
        if (auto && flag.equals("yes")) {
            if (!r.user.has("autoAudit")) r.user.add("autoAudit", new JsonArray());
            if (!has(r.user.getAsJsonArray("autoAudit"), s(p, "proDefKey"))) r.user.getAsJsonArray("autoAudit").add(s(p, "proDefKey"));
        }
        decide(p, r.user, flag.equals("yes"), r.s("comment"));
        return ok(null, flag.equals("yes") ? "审批通过" : "已驳回");
    }

    private JsonObject record(JsonObject who, String comment, String activity, JsonObject p) {
        long mins = (System.currentTimeMillis() - p.get("taskStart").getAsLong()) / 60000;
        return o("comment", comment, "assignee", s(who, "id"), "assigneeName", s(who, "name"), "assigneePhoto", s(who, "photo"),
                "endTime", System.currentTimeMillis(), "activityName", activity, "durationTime", mins >= 60 ? mins / 60 + "小时" + mins % 60 + "分钟" : mins + "分钟");
    }

    /** One list row (ApproveInfo). */
    private JsonObject row(JsonObject p) {
        long over = overHours(p);
        return o("proDefKey", s(p, "proDefKey"), "name", s(p, "name"), "assignee", userName(s(p, "applicantId")), "status", s(p, "status"),
                "procInsId", s(p, "id"), "overtime", over > 0 ? "已超时" + over + "小时" : "", "instance", p.get("instance"));
    }

    private Object list(Req r, java.util.function.Predicate<JsonObject> which) {
        String key = r.s("proDefKey");
        List<JsonObject> l = filter(db.list("procs"), p -> which.test(p) && (key == null || key.equals(s(p, "proDefKey"))));
        l.sort(Comparator.comparingLong((JsonObject p) -> p.get("created").getAsLong()).thenComparingLong(p -> Long.parseLong(s(p, "id"))).reversed());
        JsonObject pg = page(l.stream().map(this::row).toList(), r, 15);
        return o("total", l.size(), "rows", pg.get("list"));
    }

    private Object details(Req r) {
        JsonObject p = proc(r.need("procInsId", "流程实例"));
        if (r.s("proDefKey") != null && !r.s("proDefKey").equals(s(p, "proDefKey"))) throw fail("流程类型不符");
        JsonObject applicant = user(s(p, "applicantId"));
        JsonArray flows = new JsonArray();
        flows.add(o("comment", "发起申请", "assignee", s(applicant, "id"), "assigneeName", s(applicant, "name"), "assigneePhoto", s(applicant, "photo"),
                "endTime", p.get("created").getAsLong(), "activityName", "发起申请", "durationTime", ""));
        p.getAsJsonArray("history").forEach(flows::add);
        String who = auditor(p);
        if (who != null) {
            JsonObject step = p.getAsJsonArray("chain").get(p.get("step").getAsInt()).getAsJsonObject();
            flows.add(o("comment", "", "assignee", who, "assigneeName", userName(who), "assigneePhoto", s(user(who), "photo"), "endTime", null,
                    "activityName", s(step, "activity"), "durationTime", ""));
        }
        readLinked(r.uid(), s(p, "id"));
        return o("instance", p.get("instance"), "proDefKey", s(p, "proDefKey"), "status", s(p, "status"), "currentAuditor", who == null ? null : s(user(who), "loginName"),
                "assignee", s(applicant, "name"), "assigneePhoto", s(applicant, "photo"), "flowList", flows);
    }
}
