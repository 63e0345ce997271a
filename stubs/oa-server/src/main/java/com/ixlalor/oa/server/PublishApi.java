/* Stand-in for the office backend: announcements, meetings, training and internal official
   documents, each with its audience, per-user read state and inbox messages. */
package com.ixlalor.oa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.stream.Collectors;

/**
 * Records in "announcements", "meetings", "trainings" carry receivers (comma-separated user or
 * department ids; group=true for everyone), files, the publisher and readBy (user ids).
 */
final class PublishApi extends Api {
    PublishApi(OaServer s) { super(s); }

    @Override
    void routes() {
        on("/a/annouce/annouce/app/data", r -> page(visible("announcements", r, "publishTime").stream().map(a -> announce(a, r)).toList(), r, 10));
        on("/a/annouce/annouce/app/self", r -> List.of(announce(read("announcements", r), r)));
        on("/a/annouce/annouce/app/delete", r -> delete("announcements", r, "annouce:annouce:add"));
        on("/a/annouce/annouce/app/save", r -> {
            JsonObject a = publish(r, "annouce:annouce:add", "title", "公告", "receivePersons");
            a.addProperty("content", r.need("content", "公告内容"));
            a.addProperty("type", r.i("type", 2));
            a.addProperty("publishTime", now());
            return done("announcements", a, "1", "公告:" + s(a, "title"), "公告发布成功");
        });
        on("/a/official/meeting/meetsummary/app/data", r -> page(visible("meetings", r, "invitedate").stream().map(m -> meeting(m, r)).toList(), r, 10));
        on("/a/official/meeting/meetsummary/app/self", r -> List.of(meeting(read("meetings", r), r)));
        on("/a/official/meeting/meetsummary/app/delete", r -> delete("meetings", r, "official:meeting:meetsummary:add"));
        on("/a/official/meeting/meetsummary/app/save", r -> {
            JsonObject m = publish(r, "official:meeting:meetsummary:add", "meettitle", "会议", "receivePersons");
            m.addProperty("meetcontent", r.need("meetcontent", "会议内容"));
            times(m, r);
            m.addProperty("meettype", r.i("meettype", 1));
            m.addProperty("invitedate", now());
            return done("meetings", m, "3", "会议通知:" + s(m, "meettitle") + "(" + s(m, "startTime") + ")", "会议发布成功");
        });
        on("/a/personnel/train/train/app/data", r -> {
            int state = r.i("state", 0);
            return page(filter(visible("trainings", r, "startTime"), t -> state == 0 || trainState(t) == state).stream().map(t -> train(t, r)).toList(), r, 50);
        });
        on("/a/personnel/train/train/app/self", r -> List.of(train(read("trainings", r), r)));
        on("/a/personnel/train/train/app/delete", r -> delete("trainings", r, "personnel:train:train:add"));
        on("/a/personnel/train/train/app/getTrainType", r -> dict("train_type"));
        on("/a/personnel/train/train/app/save", r -> {
            JsonObject t = publish(r, "personnel:train:train:add", "title", "培训", "trainRecordIds");
            times(t, r);
            t.addProperty("trainType", r.need("trainType", "培训类型"));
            t.addProperty("venue", r.need("venue", "培训地点"));
            t.addProperty("cost", r.s("cost", ""));
            t.addProperty("content", r.s("content", ""));
            t.addProperty("qualifyFlag", "0");
            t.addProperty("createDate", now());
            return done("trainings", t, "0", "培训通知:" + s(t, "title") + "(" + s(t, "startTime") + ")", "培训发布成功");
        });
        on("/a/official/internal/internalOfficial/app/data", r -> db.list("officialDocs").stream().map(this::official).toList());
        on("/a/official/internal/internalOfficial/app/self", r -> {
            JsonObject d = db.get("officialDocs", r.need("id", "公文"));
            if (d == null) throw fail("公文不存在");
            readLinked(r.uid(), s(d, "id"));
            return official(d);
        });
    }

    /** The new record with its publisher, audience ("group" or the receivers field) and files; the title checked. */
    private JsonObject publish(Req r, String permission, String titleKey, String what, String receiversKey) {
        if (!r.can(permission)) throw fail("您没有发布" + what + "的权限");
        JsonObject o = o(titleKey, r.need(titleKey, what + "标题"), "publisherId", r.uid(), "group", r.s("group") != null,
                "receivers", r.s("group") != null ? "" : r.need(receiversKey, what + "接收人"),
                "files", Optional.ofNullable(fileIds(r.s("files"))).orElse(""), "readBy", new JsonArray());
        if (!o.get("group").getAsBoolean() && audience(s(o, "receivers")).isEmpty()) throw fail(what + "接收人不存在");
        return o;
    }

    private static void times(JsonObject o, Req r) {
        long st = time(r.need("startTime", "开始时间")), et = time(r.need("endTime", "结束时间"));
        if (st < 0 || et < 0) throw fail("时间格式不正确");
        if (et < st) throw fail("结束时间不能早于开始时间");
        o.addProperty("startTime", r.s("startTime"));
        o.addProperty("endTime", r.s("endTime"));
    }

    /** Stores the record and puts a message into every receiver's inbox. */
    private Object done(String coll, JsonObject rec, String msgType, String title, String msg) {
        db.add(coll, rec);
        for (String uid : receivers(rec)) notify(uid, msgType, title, s(rec, "id"), null);
        return ok(o("groupId", s(rec, "id")), msg);
    }

    private List<String> receivers(JsonObject rec) { return audience(rec.get("group").getAsBoolean() ? null : s(rec, "receivers")); }

    /** Records the user receives or published, newest first. */
    private List<JsonObject> visible(String coll, Req r, String order) {
        List<JsonObject> l = filter(db.list(coll), x -> s(x, "publisherId").equals(r.uid()) || receivers(x).contains(r.uid()));
        l.sort(Comparator.comparing((JsonObject x) -> s(x, order)).reversed());
        return l;
    }

    /** One record by id, marked read for the user (with its inbox messages). */
    private JsonObject read(String coll, Req r) {
        JsonObject x = db.get(coll, r.need("id", "id"));
        if (x == null || !visible(coll, r, "id").contains(x)) throw fail("内容不存在或已删除");
        if (!has(x.getAsJsonArray("readBy"), r.uid())) x.getAsJsonArray("readBy").add(r.uid());
        readLinked(r.uid(), s(x, "id"));
        return x;
    }

    private Object delete(String coll, Req r, String permission) {
        JsonObject x = db.get(coll, r.need("id", "id"));
        if (x == null) throw fail("内容不存在或已删除");
        if (!s(x, "publisherId").equals(r.uid()) && !r.can(permission)) throw fail("只能删除自己发布的内容");
        db.removeIf(coll, y -> y == x);
        db.removeIf("messages", m -> s(m, "infoId").equals(s(x, "id")));
        return ok(null, "删除成功");
    }

    private String receiverNames(JsonObject x) {
        if (x.get("group").getAsBoolean()) return "全体人员";
        return Arrays.stream(s(x, "receivers").split(",")).map(id -> user(id.trim()) != null ? userName(id.trim()) : deptName(id.trim())).collect(Collectors.joining(","));
    }

    private int unread(JsonObject x, Req r) { return has(x.getAsJsonArray("readBy"), r.uid()) ? 1 : 0; }

    private JsonObject announce(JsonObject a, Req r) {
        JsonObject p = user(s(a, "publisherId"));
        return o("id", s(a, "id"), "title", s(a, "title"), "content", s(a, "content"), "receivePersons", receiverNames(a), "appendix", s(a, "files"),
                "publishPerson", s(p, "name"), "publishTime", s(a, "publishTime"), "type", a.get("type").getAsInt(), "avatar", s(p, "photo"),
                "readState", unread(a, r), "attachs", attachs(s(a, "files")));
    }

    private JsonObject meeting(JsonObject m, Req r) {
        JsonObject p = user(s(m, "publisherId"));
        long now = System.currentTimeMillis();
        return o("id", s(m, "id"), "meettitle", s(m, "meettitle"), "appendix", s(m, "files"), "meetcontent", s(m, "meetcontent"), "startTime", s(m, "startTime"),
                "endTime", s(m, "endTime"), "meettype", m.get("meettype").getAsInt(), "inviteperson", s(p, "id"), "invitepersonName", s(p, "name"),
                "invitedate", s(m, "invitedate"), "receivePersons", receiverNames(m), "status", now < time(s(m, "startTime")) ? "未开始" : now > time(s(m, "endTime")) ? "已结束" : "进行中",
                "readFlag", unread(m, r), "avatar", s(p, "photo"), "attachs", attachs(s(m, "files")));
    }

    private static int trainState(JsonObject t) {
        long now = System.currentTimeMillis();
        return now < time(s(t, "startTime")) ? 1 : now > time(s(t, "endTime")) ? 3 : 2;
    }

    private JsonObject train(JsonObject t, Req r) {
        double hours = (time(s(t, "endTime")) - time(s(t, "startTime"))) / 3600000.0;
        return o("id", s(t, "id"), "title", s(t, "title"), "type", o("label", label("train_type", s(t, "trainType")), "value", s(t, "trainType")),
                "content", s(t, "content"), "startTime", s(t, "startTime"), "endTime", s(t, "endTime"), "cost", s(t, "cost"), "venue", s(t, "venue"),
                "time", money(Math.round(hours * 10) / 10.0) + "小时", "qualifyFlag", s(t, "qualifyFlag"),
                "createBy", o("createDate", s(t, "createDate"), "name", userName(s(t, "publisherId"))), "createDate", s(t, "createDate"), "attachs", attachs(s(t, "files")));
    }

    private JsonObject official(JsonObject d) {
        return o("id", s(d, "id"), "officialTypeName", label("official_type", s(d, "officialType")), "internalname", s(d, "internalname"),
                "publishtime", s(d, "publishtime"), "remarks", s(d, "remarks"), "attachs", attachs(s(d, "files")));
    }
}
