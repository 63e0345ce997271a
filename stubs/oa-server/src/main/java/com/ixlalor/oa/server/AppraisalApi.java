/* Stand-in for the office backend: performance assessment (score sheets, scoring, score
   confirmation by month or quarter, appeals). */
package com.ixlalor.oa.server;

import com.google.gson.*;

import java.util.*;

/**
 * "scoreSheets": {id, assessedId, judgeId, achieveJudgeId ("0" a task sheet scored with the actual
 * accomplishment, else by index), ruleName(Id), ruleNumber(Id), month "yyyy-MM",
 * assessmentDate, describe, state (0 to score, 1 scored), score, appealState (0 none, 2 pending,
 * 3 upheld, 4 rejected), appealContent, rejectExplain, questions[{autoId, ..., achieveA..D}]}.
 * The judge scores the sheet and handles its appeals; the assessed person confirms and appeals.
 */
final class AppraisalApi extends Api {
    AppraisalApi(OaServer s) { super(s); }

    @Override
    void routes() {
        on("/a/achieveAssessmentScore/api/query/select", r -> {
            Map<String, String> names = new LinkedHashMap<>(), numbers = new LinkedHashMap<>();
            for (JsonObject sh : mine(r)) { names.put(s(sh, "ruleNameId"), s(sh, "ruleName")); numbers.put(s(sh, "ruleNumberId"), s(sh, "ruleNumber")); }
            return o("ruleNumber", pairs(numbers), "ruleName", pairs(names));
        });
        on("/a/achieveAssessmentScore/api/list", r -> {
            // the app sends its 考核表 choice (a ruleNumber key) as ruleNameId and its 考核规则 choice (a ruleName key) as ruleNumberId
            String type = r.s("type"), state = r.s("state"), min = r.s("minTime"), max = r.s("maxTime"), rn = r.s("ruleNameId"), no = r.s("ruleNumberId"), depts = r.s("deptIds"), appeal = r.s("appealState");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sh : db.list("scoreSheets")) {
                if (!s(sh, "judgeId").equals(r.uid())) continue;
                String d = s(sh, "assessmentDate"), office = s(user(s(sh, "assessedId")), "office");
                if (min != null && d.compareTo(min) < 0 || max != null && d.substring(0, Math.min(d.length(), max.length())).compareTo(max) > 0
                        || rn != null && !rn.equals(s(sh, "ruleNumberId")) || no != null && !no.equals(s(sh, "ruleNameId"))
                        || appeal != null && !appeal.equals(s(sh, "appealState")) || depts != null && Arrays.stream(depts.split(",")).noneMatch(x -> inDept(office, x.trim()))) continue;
                if (!"1".equals(type) && (state == null || state.equals(s(sh, "state")))) rows.add(row(sh, 0, sh.get("state").getAsInt()));
                if (!"0".equals(type) && sh.get("appealState").getAsInt() >= 2 && (state == null || state.equals(s(sh, "appealState"))))
                    rows.add(row(sh, 1, sh.get("appealState").getAsInt()));
            }
            rows.sort(Comparator.comparing((JsonObject x) -> s(x, "assessmentDate")).reversed());
            return page(rows, r, 10);
        });
        on("/a/achieveAssessmentScoreDetails/api/list", r -> {
            JsonObject sh = sheet(r.need("achieveAssessmentScoreId", "考核表"));
            if (!s(sh, "judgeId").equals(r.uid()) && !s(sh, "assessedId").equals(r.uid())) throw fail("无权查看该考核表");
            double total = 0;
            for (JsonElement q : sh.getAsJsonArray("questions")) total += num(s(q.getAsJsonObject(), "score"));
            return o("describe", s(sh, "describe"), "assessmentTimeFrame", s(sh, "month"), "scoreTotal", money(total),
                    "scoreValueTotal", s(sh, "score"), "standard", rule().get("standard"), "list", sh.get("questions"));
        });
        on("/a/achieveAssessmentScoreDetails/api/scoring", r -> {
            if (r.json == null || !r.json.isJsonArray() || r.json.getAsJsonArray().isEmpty()) throw fail("没有评分内容");
            JsonObject sh = null;
            Map<Integer, JsonObject> answers = new HashMap<>();
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                int autoId = Integer.parseInt(s(a, "key"));
                JsonObject owner = db.find("scoreSheets", x -> question(x, autoId) != null);
                if (owner == null || sh != null && owner != sh) throw fail("评分项不存在");
                sh = owner;
                answers.put(autoId, a);
            }
            if (!s(sh, "judgeId").equals(r.uid())) throw fail("您不是该考核表的评分人");
            if (sh.get("state").getAsInt() != 0) throw fail("该考核表已评分");
            double sum = 0;
            for (JsonElement e : sh.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject(), a = answers.get(q.get("autoId").getAsInt());
                if (a == null) throw fail("请完成所有评分项");
                int level = levelOf(q, s(a, "value"));
                if (level < 0) throw fail("评分选项不存在:" + s(a, "value"));
                double v = num(s(q, "score")) * rule().getAsJsonArray("standard").get(level).getAsDouble() / 100.0;
                q.addProperty("achieveStandardId", s(a, "value"));
                q.addProperty("selected", true);
                q.addProperty("scoreValue", v);
                if (!s(a, "otherInt").isEmpty()) q.addProperty("actualAccomplishment", (int) num(s(a, "otherInt")));
                sum += v;
            }
            sh.addProperty("state", 1);
            sh.addProperty("score", money(sum));
            tell(sh, s(sh, "assessedId"), "您的" + s(sh, "ruleName") + "(" + s(sh, "month") + ")已评分:" + money(sum) + "分", "2", "1");
            return ok(null, "评分成功");
        });
        on("/a/achieveAssessmentScoreConfirm/api/list", r -> {
            int mode = r.i("type", 1);
            String year = r.s("year", r.s("searchTime", fmt(System.currentTimeMillis(), "yyyy")).substring(0, 4));
            Map<Integer, List<JsonObject>> periods = new TreeMap<>();
            for (JsonObject sh : scored(r.uid())) if (s(sh, "month").startsWith(year)) periods.computeIfAbsent(period(sh, mode), k -> new ArrayList<>()).add(sh);
            List<JsonObject> l = new ArrayList<>();
            periods.forEach((v, shs) -> l.add(summary(r.user, mode, year, v, shs)));
            return page(l, r, 20);
        });
        on("/a/achieveAssessmentScoreConfirm/api/listDetails", r -> {
            int mode = r.i("type", 1);
            String st = r.need("searchTime", "考核时间");
            JsonArray out = new JsonArray();
            for (JsonObject sh : scored(r.uid()))
                if (s(sh, "month").startsWith(st.substring(0, 4)) && String.format("%02d", period(sh, mode)).equals(st.substring(st.length() - 2))) {
                    JsonArray details = new JsonArray();
                    for (JsonElement e : sh.getAsJsonArray("questions")) {
                        JsonObject q = e.getAsJsonObject();
                        details.add(o("id", s(q, "id"), "assessmentIndex", s(q, "assessmentIndex"), "score", s(q, "score"), "taskContent", s(q, "taskContent"),
                                "actualAccomplishment", q.get("actualAccomplishment").getAsInt(), "scoreValue", money(num(s(q, "scoreValue")))));
                    }
                    out.add(o("ruleName", s(sh, "ruleName"), "ruleScore", s(sh, "score"), "zid", s(sh, "id"), "achieveJudgeId", s(sh, "achieveJudgeId"),
                            "state", sh.get("appealState").getAsInt(), "appealContent", s(sh, "appealContent"), "rejectExplain", s(sh, "rejectExplain"), "ruleDetails", details));
                }
            return out;
        });
        on("/a/achieveAssessmentScoreConfirm/api/appeal", r -> {
            JsonObject sh = sheet(r.need("id", "考核表"));
            if (!s(sh, "assessedId").equals(r.uid())) throw fail("只能对自己的考核申诉");
            if (sh.get("state").getAsInt() != 1 || sh.get("appealState").getAsInt() != 0) throw fail("该考核当前不能申诉");
            sh.addProperty("appealState", 2);
            sh.addProperty("appealContent", r.need("appealContent", "申诉内容"));
            tell(sh, s(sh, "judgeId"), r.user.get("name").getAsString() + "对" + s(sh, "ruleName") + "提出申诉", "1", "2");
            return ok(null, "申诉已提交");
        });
        on("/a/achieveAssessmentScoreConfirm/api/appealList", r -> {
            JsonObject sh = sheet(r.need("id", "考核表"));
            if (!s(sh, "judgeId").equals(r.uid()) && !s(sh, "assessedId").equals(r.uid())) throw fail("无权查看该申诉");
            return o("id", s(sh, "id"), "appealContent", s(sh, "appealContent"), "score", s(sh, "score"), "assessmentTimeRang", s(sh, "month"), "rejectExplain", s(sh, "rejectExplain"));
        });
        on("/a/achieveAssessmentScoreConfirm/api/appealPassApi", r -> {
            JsonObject sh = pendingAppeal(r);
            double score = num(r.need("appealScore", "调整后分数"));
            if (score < 0 || score > 100) throw fail("分数须在0到100之间");
            sh.addProperty("appealState", 3);
            sh.addProperty("score", money(score));
            tell(sh, s(sh, "assessedId"), "您对" + s(sh, "ruleName") + "的申诉已通过,分数调整为" + money(score), "2", "3");
            return ok(null, "已通过申诉");
        });
        on("/a/achieveAssessmentScoreConfirm/api/reject", r -> {
            JsonObject sh = pendingAppeal(r);
            sh.addProperty("appealState", 4);
            sh.addProperty("rejectExplain", r.need("rejectExplain", "驳回原因"));
            tell(sh, s(sh, "assessedId"), "您对" + s(sh, "ruleName") + "的申诉已被驳回", "2", "4");
            return ok(null, "已驳回申诉");
        });
    }

    private JsonObject sheet(String id) {
        JsonObject sh = db.get("scoreSheets", id);
        if (sh == null) throw fail("考核表不存在");
        return sh;
    }

    private JsonObject pendingAppeal(Req r) {
        JsonObject sh = sheet(r.need("id", "考核表"));
        if (!s(sh, "judgeId").equals(r.uid())) throw fail("您不是该申诉的处理人");
        if (sh.get("appealState").getAsInt() != 2) throw fail("该申诉已处理");
        return sh;
    }

    private List<JsonObject> mine(Req r) { return filter(db.list("scoreSheets"), x -> s(x, "judgeId").equals(r.uid()) || s(x, "assessedId").equals(r.uid())); }

    private List<JsonObject> scored(String uid) { return filter(db.list("scoreSheets"), x -> s(x, "assessedId").equals(uid) && x.get("state").getAsInt() == 1); }

    private static JsonObject question(JsonObject sheet, int autoId) {
        for (JsonElement e : sheet.getAsJsonArray("questions")) if (e.getAsJsonObject().get("autoId").getAsInt() == autoId) return e.getAsJsonObject();
        return null;
    }

    /** The seed's appraisal rule: level percentages (standard), grade bands, form names by cycle, proportion. */
    private JsonObject rule() { return db.config("appraisalRule"); }

    /** The index of the question's level (0 for achieveA … 3 for achieveD) with this value, or -1. */
    private static int levelOf(JsonObject q, String value) {
        for (int i = 0; i < 4; i++) if (s(q.getAsJsonObject("achieve" + "ABCD".charAt(i)), "value").equals(value)) return i;
        return -1;
    }

    /** The month (mode 1) or quarter (mode 2) of a sheet. */
    private static int period(JsonObject sh, int mode) {
        int m = Integer.parseInt(s(sh, "month").substring(5, 7));
        return mode == 2 ? (m + 2) / 3 : m;
    }

    private static JsonArray pairs(Map<String, String> m) {
        JsonArray a = new JsonArray();
        m.forEach((k, v) -> a.add(o("label", v, "key", k, "value", v)));
        return a;
    }

    private JsonObject row(JsonObject sh, int type, int state) {
        JsonObject who = user(s(sh, "assessedId"));
        return o("id", s(sh, "id"), "state", state, "type", type, "ruleName", s(sh, "ruleName"), "stationName", s(who, "station"), "staffName", s(who, "name"),
                "deptName", deptName(s(who, "office")), "ruleNumber", s(sh, "ruleNumber"), "assessmentDate", s(sh, "assessmentDate"),
                "score", num(s(sh, "score")), "achieveJudgeId", s(sh, "achieveJudgeId"), "photo", s(who, "photo"));
    }

    /** A period's composite: average score, its grade, and the period's first and last day. */
    private JsonObject summary(JsonObject u, int mode, String year, int value, List<JsonObject> shs) {
        double avg = shs.stream().mapToDouble(x -> num(s(x, "score"))).average().orElse(0);
        JsonObject rule = rule();
        String grade = rule.getAsJsonObject("grades").entrySet().stream().filter(g -> avg >= g.getValue().getAsDouble()).map(Map.Entry::getKey).findFirst().orElse("");
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(year), mode == 2 ? (value - 1) * 3 : value - 1, 1);
        long start = c.getTimeInMillis();
        c.add(Calendar.MONTH, mode == 2 ? 3 : 1);
        return o("assessedPersonId", s(u, "id"), "evaluationFormName", s(rule.getAsJsonObject("forms"), String.valueOf(mode)), "assessorCycle", mode,
                "compositeScore", money(Math.round(avg * 10) / 10.0), "hierarchicalExpression", grade, "gradeStandard", s(rule, "gradeStandard"),
                "calculateProportion", s(rule, "proportion"), "assessmentTimeRang", year + (mode == 2 ? "年第" + value + "季度" : "年" + value + "月"),
                "assessmentStartDay", start, "assessmentEndDay", c.getTimeInMillis() - 1, "photo", s(u, "photo"), "value", value, "year", year);
    }

    /** An appraisal message (type 4); its assessment tells the app which screen to open. */
    private void tell(JsonObject sh, String uid, String title, String type, String state) {
        notify(uid, "4", title, s(sh, "id"), o("assessment", o("id", s(sh, "id"), "jump", "assessment_" + type, "type", type, "proDefKey", "", "state", state,
                "searchTime", s(sh, "month"), "data", o("searchTime", s(sh, "month"), "type", "1"))));
    }
}
