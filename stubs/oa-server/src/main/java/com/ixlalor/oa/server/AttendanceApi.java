/* Stand-in for the office backend: attendance (rules, punches, month view, leave and trip
   durations), face enrolment and the office door. */
package com.ixlalor.oa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.*;

/**
 * Rules come from the seed (attendanceRule, leaveRule, holidays, workdays, wifi); "punches" holds
 * {userId, day, time, location, longitude, latitude, type}: the first punch of a day is the
 * clock-in, the last of several the clock-out. Approved attendance processes (procs) count as
 * leave, overtime, trip and going-out time.
 */
final class AttendanceApi extends Api {
    private static final List<String> KINDS = List.of("leaveProcess", "overtimeProcess", "evectionProcess", "outProcess", "expatriateProcess");
    private static final long DAY_MS = 86400_000L;

    AttendanceApi(OaServer s) { super(s); }

    @Override
    void routes() {
        on("/a/attendance/punchcard/punchCard/findRule", r -> {
            JsonObject a = rule();
            return o("ruleName", s(a, "ruleName"), "isFlexible", a.get("isFlexible").getAsInt(), "onworkTime", at(today(), s(a, "onwork")),
                    "offworkTime", at(today(), s(a, "offwork")), "onTimeStart", at(today(), s(a, "onTimeStart")), "onTimeEnd", at(today(), s(a, "onTimeEnd")),
                    "offTimeStart", at(today(), s(a, "offTimeStart")), "offTimeEnd", at(today(), s(a, "offTimeEnd")),
                    "flexibleWorkingTime", a.get("flexibleMinutes").getAsLong() * 60000);
        });
        on("/a/attendance/punchcard/punchCard/getWifiList", r -> o("date", System.currentTimeMillis(), "wifiList", db.arr("wifi"),
                "appPunchPermission", !r.user.has("appPunch") || r.user.get("appPunch").getAsBoolean()));
        on("/a/attendance/punchcard/punchCard/getPunchRecord", r -> {
            List<JsonObject> l = punches(r.uid(), today());
            JsonObject am = l.isEmpty() ? null : l.get(0), pm = l.size() > 1 ? l.get(l.size() - 1) : null;
            return o("amRecord", am == null ? "" : s(am, "time"), "pmRecord", pm == null ? "" : s(pm, "time"),
                    "am", am == null ? "" : s(am, "status"), "pm", pm == null ? "" : s(pm, "status"), "amLocation", place(am), "pmLocation", place(pm));
        });
        on("/a/attendance/punchcard/punchCard/saveRecord", r -> {
            if (r.user.has("appPunch") && !r.user.get("appPunch").getAsBoolean()) throw fail("您没有手机打卡权限");
            long now = System.currentTimeMillis();
            boolean first = punches(r.uid(), today()).isEmpty();
            JsonObject a = rule();
            long on = at(today(), s(a, "onwork")) + (a.get("isFlexible").getAsInt() == 1 ? a.get("flexibleMinutes").getAsLong() * 60000 : 0);
            String status = first ? (now <= on + 59999 ? "正常" : "迟到") : (now >= offTime(r.uid()) ? "正常" : "早退");
            db.add("punches", o("userId", r.uid(), "day", today(), "time", String.valueOf(now), "type", r.s("type", "2"), "status", status,
                    "location", r.need("location", "打卡地点"), "longitude", num(r.s("longitude", "0")), "latitude", num(r.s("latitude", "0"))));
            return ok(o("punchTime", String.valueOf(now)), "打卡成功");
        });
        on("/a/attendance/statistics_month/statisticsMonth/getMonthRecord", r -> month(r.uid(), Long.parseLong(r.need("monthTime", "月份"))));
        on("/a/app/attendance/getLeaveRule", r -> {
            JsonObject lr = db.config("leaveRule");
            String year = fmt(System.currentTimeMillis(), "yyyy"), month = fmt(System.currentTimeMillis(), "yyyy-MM");
            double annual = used(r.uid(), "leaveProcess", "3", year), overtime = used(r.uid(), "overtimeProcess", null, year), rest = used(r.uid(), "leaveProcess", "7", year);
            // the app swaps the two: it shows restDate as this month's overtime and overtimeDate as the days left to take in lieu
            return o("annualDate", money(lr.get("annualDays").getAsDouble() - annual), "overtimeDate", money(Math.max(0, overtime - rest)),
                    "restDate", money(used(r.uid(), "overtimeProcess", null, month)),
                    "ruleList", lr.get("ruleList"));
        });
        on("/a/app/attendance/countLeaveDays", r -> {
            int type = r.i("leaveType", 0);
            String key = switch (type) { case 4 -> "marriage"; case 5 -> "maternity"; case 6 -> "paternity"; case 8 -> "funeral"; default -> throw fail("该假期类型不按天数自动计算"); };
            int n = (int) num(s(db.config("leaveRule").getAsJsonObject("ruleList"), key));
            long start = time(r.need("startTime", "开始时间"));
            if (start < 0) throw fail("开始时间格式不正确");
            boolean am = start < at(fmt(start, DAY), s(rule(), "onTimeEnd"));
            long d = start;
            for (int counted = 0; ; d += DAY_MS) {
                if (type == 5 || workday(fmt(d, DAY))) counted++;
                if (counted == n) break;
            }
            long e = d + DAY_MS;
            while (type != 5 && !workday(fmt(e, DAY))) e += DAY_MS;
            String end = am ? fmt(at(fmt(d, DAY), s(rule(), "offwork")), DT) : fmt(at(fmt(e, DAY), s(rule(), "onTimeEnd")), DT);
            return o("leaveType", type, "startTime", fmt(start, DT), "endTime", end, "duration", n);
        });
        on("/a/app/attendance/countEvectionDays", r -> {
            long st = time(r.need("startTime", "开始时间")), et = time(r.need("endTime", "结束时间"));
            if (st < 0 || et < 0 || et < st) throw fail("出差时间不正确");
            return o("duration", money(halfDays(st, et) / 2.0));
        });
        on("/a/app/attendance/findFace", r -> faces(r, r.need("account", "账号")));
        on("/a/app/attendance/takeImg", r -> {
            String account = r.need("account", "账号");
            if (db.find("users", u -> s(u, "code").equals(account)) == null) throw fail("没有工号为" + account + "的员工");
            db.add("faceRequests", o("account", account, "name", r.s("name", ""), "type", r.s("type", "add"), "requestedBy", r.uid(), "createDate", now()));
            return ok(faces(r, account), "设备已开启,请面向摄像头");
        });
        on("/a/app/common/openDoor", r -> {
            if (!r.can("app:common:openDoor")) throw fail("您没有开门权限");
            db.add("doorLog", o("userId", r.uid(), "time", System.currentTimeMillis(), "createDate", now()));
            return ok(null, "success");
        });
    }

    private JsonObject rule() { return db.config("attendanceRule"); }

    private static String today() { return fmt(System.currentTimeMillis(), DAY); }

    /** Epoch ms of "HH:mm" on a day "yyyy-MM-dd", in this machine's time zone. */
    private static long at(String day, String hm) { return time(day + " " + hm); }

    boolean workday(String day) {
        if (has(db.config("calendar").getAsJsonArray("workdays"), day)) return true;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time(day));
        int w = c.get(Calendar.DAY_OF_WEEK);
        return w != Calendar.SATURDAY && w != Calendar.SUNDAY && !has(db.config("calendar").getAsJsonArray("holidays"), day);
    }

    private List<JsonObject> punches(String uid, String day) {
        List<JsonObject> l = filter(db.list("punches"), p -> s(p, "userId").equals(uid) && s(p, "day").equals(day));
        l.sort(Comparator.comparingLong(p -> Long.parseLong(s(p, "time"))));
        return l;
    }

    private static JsonObject place(JsonObject p) {
        return p == null ? null : o("longitude", p.get("longitude").getAsDouble(), "latitude", p.get("latitude").getAsDouble(), "location", s(p, "location"));
    }

    /** Today's clock-out time: the rule's, or for flexible hours the clock-in plus the working day. */
    private long offTime(String uid) {
        JsonObject a = rule();
        long on = at(today(), s(a, "onwork")), off = at(today(), s(a, "offwork"));
        List<JsonObject> l = punches(uid, today());
        if (a.get("isFlexible").getAsInt() == 1 && !l.isEmpty()) off = Math.max(off, Long.parseLong(s(l.get(0), "time")) + off - on);
        return off;
    }

    /** Number of half-day slots (morning, afternoon) that [st, et] touches, weekends included. */
    private int halfDays(long st, long et) {
        JsonObject a = rule();
        int n = 0;
        for (long d = time(fmt(st, DAY)); d <= et; d += DAY_MS) {
            String day = fmt(d, DAY);
            if (st < at(day, s(a, "onTimeEnd")) && et > at(day, s(a, "onwork"))) n++;
            if (st < at(day, s(a, "offwork")) && et > at(day, s(a, "offTimeStart"))) n++;
        }
        return n;
    }

    private List<JsonObject> procs(String uid, boolean approvedOnly) {
        return filter(db.list("procs"), p -> s(p, "applicantId").equals(uid) && KINDS.contains(s(p, "proDefKey"))
                && (s(p, "status").equals(FlowApi.PASSED) || !approvedOnly && s(p, "status").equals(FlowApi.PENDING)));
    }

    /** Days (hours for going out) of approved processes of one kind in a year, optionally of one leave type. */
    private double used(String uid, String key, String leaveType, String year) {
        return procs(uid, true).stream().filter(p -> key.equals(s(p, "proDefKey"))).map(p -> p.getAsJsonObject("instance"))
                .filter(i -> (leaveType == null || s(i, "leaveType").equals(leaveType)) && s(i, "startTime").startsWith(year))
                .mapToDouble(i -> num(s(i, "duration"))).sum();
    }

    /** The state shown in the address book: on leave, on a trip, out, at work (punched today) or not punched. */
    String state(String uid) {
        long now = System.currentTimeMillis();
        for (JsonObject p : procs(uid, true)) {
            JsonObject i = p.getAsJsonObject("instance");
            if (time(s(i, "startTime")) <= now && now <= time(s(i, "endTime")))
                switch (s(p, "proDefKey")) { case "leaveProcess": return "请假"; case "evectionProcess": return "出差"; case "outProcess": return "外出"; case "expatriateProcess": return "外派"; default: }
        }
        return punches(uid, today()).isEmpty() ? "未打卡" : "在岗";
    }

    private JsonArray faces(Req r, String account) {
        JsonArray a = new JsonArray();
        for (JsonObject f : db.list("faces"))
            if (s(f, "account").equals(account)) a.add(o("faceId", s(f, "id"), "path", "http://" + r.host + OaServer.DOWNLOAD + s(f, "fileId")));
        return a;
    }

    /** The month view: one entry per workday up to today and per day with punches or processes, and the month's totals. */
    private JsonObject month(String uid, long monthTime) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(monthTime);
        c.set(Calendar.DAY_OF_MONTH, 1);
        String today = today(), ym = fmt(c.getTimeInMillis(), "yyyy-MM");
        JsonObject a = rule();
        int need = 0, real = 0, late = 0, early = 0, absent = 0, noAm = 0, noPm = 0;
        double leave = 0, overtime = 0, trip = 0, out = 0;
        JsonArray days = new JsonArray();
        for (int max = c.getActualMaximum(Calendar.DAY_OF_MONTH), i = 1; i <= max; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            String day = fmt(c.getTimeInMillis(), DAY);
            boolean work = workday(day);
            if (work) need++;
            List<JsonObject> ps = punches(uid, day);
            JsonArray items = new JsonArray(), flows = new JsonArray();
            ps.forEach(p -> items.add(o("longitude", p.get("longitude").getAsDouble(), "latitude", p.get("latitude").getAsDouble(), "createTime", Long.parseLong(s(p, "time")), "location", s(p, "location"))));
            double[] k = new double[4];
            for (JsonObject p : procs(uid, false)) {
                JsonObject in = p.getAsJsonObject("instance");
                long st = time(s(in, "startTime")), et = time(s(in, "endTime"));
                if (st > at(day, "23:59") || et < time(day)) continue;
                flows.add(o("proName", s(p, "name"), "auditStatus", s(p, "status"), "content", s(in, "startTime") + " 至 " + s(in, "endTime") + " " + s(in, "reason"),
                        "proDefKey", s(p, "proDefKey"), "procInsId", s(p, "id")));
                if (s(p, "status").equals(FlowApi.PASSED) && fmt(st, DAY).equals(day))
                    k[switch (s(p, "proDefKey")) { case "leaveProcess" -> 0; case "overtimeProcess" -> 1; case "outProcess" -> 3; default -> 2; }] += num(s(in, "duration"));
            }
            leave += k[0]; overtime += k[1]; trip += k[2]; out += k[3];
            if ((!work || day.compareTo(today) > 0) && ps.isEmpty() && flows.isEmpty()) continue;
            JsonObject am = ps.isEmpty() ? null : ps.get(0), pm = ps.size() > 1 ? ps.get(ps.size() - 1) : null;
            boolean covered = flows.size() > 0, past = day.compareTo(today) < 0;
            String amS = am == null ? (work && past && !covered ? "3" : "0") : s(am, "status").equals("正常") ? "1" : "2";
            String pmS = pm == null ? (work && past && !covered && am == null ? "3" : "0") : s(pm, "status").equals("正常") ? "1" : "2";
            long lateMin = am != null && amS.equals("2") ? (Long.parseLong(s(am, "time")) - at(day, s(a, "onwork"))) / 60000 : 0;
            long earlyMin = pm != null && pmS.equals("2") ? (at(day, s(a, "offwork")) - Long.parseLong(s(pm, "time"))) / 60000 : 0;
            if (!ps.isEmpty()) real++;
            if (amS.equals("2")) late++;
            if (pmS.equals("2")) early++;
            if (amS.equals("3")) absent++;
            if (work && past && am == null && !amS.equals("3") && !covered) noAm++;
            if (work && past && am != null && pm == null) noPm++;
            days.add(o("id", uid + "-" + day, "dateTime", day, "ondutyTime", am == null ? "" : fmt(Long.parseLong(s(am, "time")), "yyyy-MM-dd HH:mm:ss"),
                    "offdutytime", pm == null ? "" : fmt(Long.parseLong(s(pm, "time")), "yyyy-MM-dd HH:mm:ss"), "amStatus", amS, "pmStatus", pmS,
                    "punchCardItemList", items, "processList", flows, "lateTime", String.valueOf(lateMin), "leaveearlyTime", String.valueOf(earlyMin),
                    "absenteeismTime", amS.equals("3") ? "1" : "0", "leaveDays", money(k[0]), "overtimeDays", money(k[1]), "evectionDays", money(k[2]),
                    "outHours", money(k[3]), "ondutyCount", am == null ? "0" : "1", "offdutyCount", pm == null ? "0" : "1"));
        }
        JsonObject pen = a.getAsJsonObject("penalty");
        return o("dayList", days, "monthRecord", o("monthTime", ym, "needDays", String.valueOf(need), "realDays", String.valueOf(real),
                "absenteeismDays", String.valueOf(absent), "lateNum", String.valueOf(late), "leaveearlyNum", String.valueOf(early),
                "absenteeismNum", String.valueOf(absent), "extraAbsenteeismNum", "0", "onworkNopunchNum", String.valueOf(noAm),
                "offworkNopunchNum", String.valueOf(noPm), "leaveDays", money(leave), "overtimeDays", money(overtime), "evectionDays", money(trip),
                "outHours", money(out), "latePenalty", money(late * pen.get("late").getAsDouble()), "leaveearlyPenalty", money(early * pen.get("early").getAsDouble()),
                "absenteeismPenalty", money(absent * pen.get("absent").getAsDouble()), "administrativePenalty", "0", "salary", ""));
    }
}
