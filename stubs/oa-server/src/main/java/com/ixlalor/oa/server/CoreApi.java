/* Stand-in for the office backend: login and sessions, users, org tree, dictionaries, files,
   version check, push tokens and the message inbox. */
package com.ixlalor.oa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.file.Files;
import java.util.*;

final class CoreApi extends Api {
    CoreApi(OaServer s) { super(s); }

    @Override
    void routes() {
        on("/a/login", this::login);
        on("/a/app/logout", r -> {
            JsonObject ses = srv.session(r.cookie);
            db.removeIf("sessions", x -> x == ses);
            return ok(null, "已退出登录");
        });
        on("/a/sys/user/app/info", r -> {
            JsonObject u = r.s("id") == null ? r.user : user(r.s("id"));
            if (u == null) throw fail("用户不存在");
            return o("user", pub(u, u == r.user));
        });
        on("/a/sys/user/app/infoEdit", r -> {
            int n = 0;
            for (String k : List.of("qq", "mobile", "weChat", "email"))
                if (r.p.containsKey(k)) { r.user.addProperty(k, r.p.get(k).trim()); n++; }
            if (n == 0) throw fail("没有要修改的内容");
            return ok(pub(r.user, true), "修改成功");
        });
        on("/a/sys/user/app/editPwd", r -> {
            if (!s(r.user, "password").equals(r.p.get("oldPassword"))) throw new Fail("102", "原密码不正确"); // the app's code for a wrong old password
            r.user.addProperty("password", r.need("newPassword", "新密码"));
            return ok(null, "密码修改成功");
        });
        on("/a/sys/user/app/imageUpload", r -> {
            JsonObject f = save(r, r.parts.stream().filter(p -> "file".equals(p.name())).findFirst().orElseThrow(() -> fail("没有上传头像文件")), "");
            r.user.addProperty("photo", OaServer.DOWNLOAD + s(f, "id"));
            return ok(o("photo", s(r.user, "photo")), "头像修改成功");
        });
        on("/a/sys/office/app/bootstrapTreeData", r -> {
            JsonObject root = tree(db.find("departments", d -> s(d, "parentId").isEmpty()), 0, 0);
            for (JsonElement g : root.getAsJsonArray("children")) g.getAsJsonObject().addProperty("itemCount", number(g.getAsJsonObject(), new int[1]));
            return List.of(root);
        });
        on("/a/sys/user/app/addressBook", r -> {
            String dept = r.s("departId");
            JsonArray a = new JsonArray();
            for (JsonObject u : db.list("users")) if (dept == null || inDept(s(u, "office"), dept)) a.add(pub(u, false));
            return o("user", a);
        });
        on("/a/personnel/train/train/type", r -> dict(r.need("type", "字典类型")));
        H upload = r -> {
            if (r.parts.isEmpty()) throw fail("没有上传文件");
            JsonObject f = null;
            for (Part p : r.parts) f = save(r, p, r.s("groupId", ""));
            return ok(o("id", s(f, "id"), "url", "/app/file/download/" + s(f, "id")), "上传成功");
        };
        on("/a/app/file/upload", upload);
        on("/a/sys/file/app/upload", upload);
        on("/a/app/file/delete", r -> {
            String id = r.need("id", "文件id");
            JsonObject f = db.get("files", id);
            if (f == null) throw fail("文件不存在");
            Files.deleteIfExists(db.files().resolve(s(f, "path")));
            db.removeIf("files", x -> x == f);
            for (String c : List.of("projectDocs", "weekly"))
                for (JsonObject rec : db.list(c)) {
                    List<String> ids = new ArrayList<>(Arrays.asList(s(rec, "files").split(",")));
                    if (ids.remove(id)) rec.addProperty("files", String.join(",", ids));
                }
            return ok(null, "删除成功");
        });
        on("/a/item/tenderdoc/tenderDoc/app/findRole", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject u : db.list("users"))
                if (s(u, "roleNames").contains("副总经理"))
                    a.add(o("id", s(u, "id"), "name", s(u, "name"), "no", s(u, "code"), "mobile", s(u, "mobile"), "roleNames", s(u, "roleNames")));
            return o("User", a);
        });
        on("/a/app/common/appTokenRegister", r -> {
            String login = r.need("loginName", "登录名"), phone = r.headers.getOrDefault("phonetype", "0"), token = r.need("token", "token");
            boolean register = !"0".equals(r.s("logType"));
            if (userByLogin(login) == null) throw fail("用户不存在");
            // one token per user and channel; unregistering drops the token it names
            int n = db.removeIf("pushTokens", t -> s(t, "loginName").equals(login) && s(t, "phoneType").equals(phone) && (register || s(t, "token").equals(token)));
            if (register) db.add("pushTokens", o("loginName", login, "phoneType", phone, "token", token, "createDate", now()));
            else if (n == 0) throw fail("该推送token未注册");
            return ok(null, register ? "已注册推送" : "已注销推送");
        });
        on("/a/version/applicationVersionManage/compare", r -> {
            String cur = r.need("versionNumber", "版本号");
            JsonObject best = null;
            for (JsonObject v : db.list("versions"))
                if (v.get("released").getAsBoolean() && s(v, "softType").equals(r.s("softType", "1")) && s(v, "projectCode").equals(r.s("projectCode", ""))
                        && newer(s(v, "versionNumber"), best == null ? cur : s(best, "versionNumber"))) best = v;
            if (best == null) return ok(null, "已是最新版本");
            return env("0", "发现新版本" + s(best, "versionName"), o("url", s(best, "url"), "remarks", s(best, "remarks"), "status", s(best, "status")));
        });
        on("/a/personnel/train/appInfo/data", r -> {
            List<JsonObject> l = filter(db.list("messages"), m -> s(m, "userId").equals(r.uid()) && (r.s("type") == null || s(m, "type").equals(r.s("type"))));
            l.sort(Comparator.comparingLong((JsonObject m) -> m.get("created").getAsLong()).thenComparing(m -> s(m, "id")).reversed());
            return page(l, r, 10);
        });
        on("/a/personnel/train/appInfo/change", r -> {
            JsonObject m = mine(r, r.need("id", "消息id"));
            m.addProperty("readFlag", "1");
            return ok(null, "已读");
        });
        on("/a/personnel/train/appInfo/delete", r -> {
            if (r.s("id") != null) { JsonObject m = mine(r, r.s("id")); db.removeIf("messages", x -> x == m); return ok(null, "删除成功"); }
            String flag = r.need("readFlag", "删除方式");
            int n = db.removeIf("messages", m -> s(m, "userId").equals(r.uid()) && ("2".equals(flag) || "1".equals(s(m, "readFlag"))));
            return ok(null, "已删除" + n + "条消息");
        });
    }

    private Res login(Req r) {
        JsonObject u = userByLogin(r.need("username", "用户名"));
        if (u == null || !s(u, "password").equals(r.p.get("password"))) throw fail("用户名或密码错误");
        String sid = UUID.randomUUID().toString().replace("-", ""), sid2 = UUID.randomUUID().toString().replace("-", "");
        db.add("sessions", o("id", sid, "sid2", sid2, "userId", s(u, "id"), "phoneType", r.headers.getOrDefault("phonetype", "0"), "createDate", now()));
        Res res = ok(o("JSESSIONID", sid, "jeeplus.session.id", sid2, "user", pub(u, true)), "登录成功");
        res.headers.put("Set-Cookie", "JSESSIONID=" + sid + "; Path=/");
        return res;
    }

    private JsonObject mine(Req r, String id) {
        JsonObject m = db.get("messages", id);
        if (m == null || !s(m, "userId").equals(r.uid())) throw fail("消息不存在");
        return m;
    }

    /** A department with its sub-tree; number is its staff count, sub-departments included; position its index among its siblings. */
    private JsonObject tree(JsonObject d, int level, int position) {
        JsonArray kids = new JsonArray();
        for (JsonObject c : filter(db.list("departments"), x -> s(x, "parentId").equals(s(d, "id")))) kids.add(tree(c, level + 1, kids.size()));
        long staff = db.list("users").stream().filter(u -> inDept(s(u, "office"), s(d, "id"))).count();
        return o("id", s(d, "id"), "name", s(d, "name"), "number", staff, "level", level, "position", position, "itemCount", 0, "children", kids);
    }

    /** Numbers a group's descendants depth-first (position) as the org list shows them in rows; returns their count. */
    private static int number(JsonObject d, int[] next) {
        for (JsonElement c : d.getAsJsonArray("children")) {
            c.getAsJsonObject().addProperty("position", next[0]++);
            number(c.getAsJsonObject(), next);
        }
        return next[0];
    }

    /** Keeps an uploaded part under files/ and records it. */
    private JsonObject save(Req r, Part p, String group) throws java.io.IOException {
        String name = p.fileName().isEmpty() ? "file" : p.fileName().replaceAll(".*[/\\\\]", "");
        int dot = name.lastIndexOf('.');
        String id = db.nextId(), ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
        Files.write(db.files().resolve(id + (ext.isEmpty() ? "" : "." + ext)), p.data());
        return db.add("files", o("id", id, "fileName", name, "ext", ext, "path", id + (ext.isEmpty() ? "" : "." + ext), "size", p.data().length,
                "contentType", p.type(), "uploader", r.uid(), "groupId", group, "createDate", now()));
    }

    /** Whether version number a is newer than b (digit strings of a dotted version, compared right-padded). */
    static boolean newer(String a, String b) {
        int n = Math.max(a.length(), b.length());
        return new BigInteger((a + "0".repeat(n - a.length()))).compareTo(new BigInteger(b + "0".repeat(n - b.length()))) > 0;
    }
}
