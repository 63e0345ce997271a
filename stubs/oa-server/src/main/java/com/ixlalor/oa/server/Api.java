/* Stand-in for the office backend: the shared base of its call areas (request, envelope, lookups). */
package com.ixlalor.oa.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

abstract class Api {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final String DT = "yyyy-MM-dd HH:mm", DAY = "yyyy-MM-dd";
    final OaServer srv;
    final Store db;

    Api(OaServer srv) { this.srv = srv; this.db = srv.store; }

    /** Registers this area's paths. */
    abstract void routes();

    interface H { Object run(Req r) throws Exception; }

    void on(String path, H h) { srv.routes.put(path, h); }

    /** A business error: HTTP 200 with this code and msg. */
    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    static Fail fail(String msg) { return new Fail("500", msg); }

    static final class Res {
        final int status; final String type; final byte[] body; final Map<String, String> headers = new HashMap<>();
        Res(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    static Res json(JsonElement e) { return new Res(200, "application/json;charset=UTF-8", G.toJson(e).getBytes(StandardCharsets.UTF_8)); }

    static Res env(String code, String msg, Object data) {
        return json(o("code", code, "msg", msg, "success", "200".equals(code) || "0".equals(code), "data", data));
    }

    static Res ok(Object data, String msg) { return env("200", msg, data); }

    /** One request: query and form fields in p, multipart files in parts, a JSON body in json. */
    static final class Req {
        final String method, path, host, cookie;
        final Map<String, String> p = new LinkedHashMap<>();
        final List<Part> parts = new ArrayList<>();
        final Map<String, String> headers = new HashMap<>();
        JsonElement json;
        JsonObject user;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            host = Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("127.0.0.1");
            cookie = String.join(";", Optional.ofNullable(ex.getRequestHeaders().get("Cookie")).orElse(List.of()));
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("").toLowerCase();
            if (ct.startsWith("multipart/")) multipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
            else if (ct.contains("json")) json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8));
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                p.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
        }

        private static String dec(String s) {
            try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
        }

        /** multipart/form-data and OkHttp's default multipart/mixed alike. */
        private void multipart(byte[] b, String ct) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
            if (!m.find()) return;
            byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(b, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
                start += 2;
                int next = indexOf(b, delim, start), hEnd = indexOf(b, crlf2, start);
                if (next < 0 || hEnd < 0 || hEnd > next) break;
                String head = new String(b, start, hEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(b, hEnd + 4, Math.max(hEnd + 4, next - 2));
                String name = attr(head, "name"), file = attr(head, "filename");
                Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                if (file != null) parts.add(new Part(name, file, t.find() ? t.group(1).trim() : "application/octet-stream", data));
                else if (name != null) p.put(name, new String(data, StandardCharsets.UTF_8));
                pos = next;
            }
        }

        private static String attr(String head, String a) {
            Matcher m = Pattern.compile("[;\\s]" + a + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] b, byte[] pat, int from) {
            outer:
            for (int i = Math.max(0, from); i <= b.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
                return i;
            }
            return -1;
        }

        String s(String k) { String v = p.get(k); return v == null || v.isEmpty() ? null : v; }

        String s(String k, String def) { String v = s(k); return v == null ? def : v; }

        String need(String k, String what) { String v = s(k); if (v == null) throw fail(what + "不能为空"); return v; }

        int i(String k, int def) { try { return Integer.parseInt(p.get(k).trim()); } catch (Exception e) { return def; } }

        String uid() { return user.get("id").getAsString(); }

        /** Whether the user holds this permission string. */
        boolean can(String permission) { return has(user.getAsJsonArray("permission"), permission); }
    }

    record Part(String name, String fileName, String type, byte[] data) {}

    // ---- JSON helpers ----

    static JsonElement tree(Object v) { return v instanceof JsonElement e ? e : v instanceof Number n ? new JsonPrimitive(n) : G.toJsonTree(v); }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> c) { JsonArray a = new JsonArray(); c.forEach(a::add); return a; }

    static boolean has(JsonArray a, String v) { return a.contains(new JsonPrimitive(v)); }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(String s) { try { return Double.parseDouble(s.trim()); } catch (Exception e) { return 0; } }

    static String money(double d) { return java.math.BigDecimal.valueOf(d).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString(); }

    static String fmt(long ms, String pattern) { return new SimpleDateFormat(pattern).format(new Date(ms)); }

    static String now() { return fmt(System.currentTimeMillis(), DT); }

    /** Parses the date texts the app sends ("yyyy-MM-dd HH:mm[:ss]" or "yyyy-MM-dd"), or epoch ms; -1 if none fits. */
    static long time(String s) {
        if (s == null || s.isEmpty()) return -1;
        if (s.matches("\\d{10,}")) return Long.parseLong(s);
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", DT, DAY, "yyyy-M-d", "yyyy-M"})
            try { SimpleDateFormat d = new SimpleDateFormat(f); d.setLenient(false); return d.parse(s.trim()).getTime(); } catch (ParseException ignored) {}
        return -1;
    }

    /** A page of rows: {pageNo,pageSize,count,list}. */
    static JsonObject page(List<? extends JsonElement> all, Req r, int defSize) {
        int no = Math.max(1, r.i("pageNo", 1)), size = Math.max(1, r.i("pageSize", defSize));
        List<? extends JsonElement> rows = all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size));
        return o("pageNo", no, "pageSize", size, "count", all.size(), "list", arr(rows));
    }

    // ---- lookups on the store ----

    JsonObject user(String id) { return db.get("users", id); }

    JsonObject userByLogin(String login) { return db.find("users", u -> s(u, "loginName").equals(login)); }

    String userName(String id) { return s(user(id), "name"); }

    String deptName(String deptId) { return s(db.get("departments", deptId), "name"); }

    /** A dictionary of the seed ([{value,label}]), empty if there is none of that type. */
    JsonArray dict(String type) {
        JsonArray d = db.config("dicts").getAsJsonArray(type);
        return d == null ? new JsonArray() : d;
    }

    /** The dictionary label for a value; comma-separated values give their labels joined with ",". */
    String label(String type, String value) {
        if (value == null || value.isEmpty()) return "";
        JsonArray d = dict(type);
        return Arrays.stream(value.split(",")).map(v -> {
            for (JsonElement e : d) if (s(e.getAsJsonObject(), "value").equals(v.trim())) return s(e.getAsJsonObject(), "label");
            return v;
        }).collect(Collectors.joining(","));
    }

    /** Attachment objects for a comma-separated id list, url relative to /a. */
    JsonArray attachs(String ids) {
        JsonArray a = new JsonArray();
        if (ids != null) for (String id : ids.split(",")) {
            JsonObject f = db.get("files", id.trim());
            if (f != null) a.add(o("id", s(f, "id"), "fileName", s(f, "fileName"), "ext", s(f, "ext"), "url", "/app/file/download/" + s(f, "id"), "groupId", s(f, "groupId")));
        }
        return a;
    }

    /** Checks that every id in a comma-separated list names a stored file. */
    String fileIds(String ids) {
        if (ids == null) return null;
        for (String id : ids.split(",")) if (db.get("files", id.trim()) == null) throw fail("附件不存在:" + id);
        return ids;
    }

    /** Puts a message into a user's inbox (type 0 training, 1 announcement, 2 approval, 3 meeting, 4 appraisal, 5 other). */
    JsonObject notify(String userId, String type, String title, String infoId, JsonObject extra) {
        String[] names = {"培训", "公告", "审批", "会议", "绩效", "其他"};
        JsonObject m = o("userId", userId, "title", title, "type", type, "typeName", names[Integer.parseInt(type)], "times", now(),
                "infoId", infoId, "procInsId", "", "contentType", type, "contentTypeName", names[Integer.parseInt(type)],
                "flowGroup", "", "flowName", "", "proDefKey", "", "readFlag", "0", "assessment", null, "created", System.currentTimeMillis());
        if (extra != null) extra.entrySet().forEach(e -> m.add(e.getKey(), e.getValue()));
        return db.add("messages", m);
    }

    /** Marks read the messages of this user that link to infoId. */
    void readLinked(String userId, String infoId) {
        db.list("messages").stream().filter(m -> s(m, "userId").equals(userId) && s(m, "infoId").equals(infoId)).forEach(m -> m.addProperty("readFlag", "1"));
    }

    /** The ids of every user, or of the listed users and the staff of the listed departments. */
    List<String> audience(String ids) {
        List<String> out = new ArrayList<>();
        for (JsonObject u : db.list("users")) {
            String id = s(u, "id");
            if (ids == null || Arrays.stream(ids.split(",")).map(String::trim).anyMatch(x -> x.equals(id) || inDept(s(u, "office"), x))) out.add(id);
        }
        return out;
    }

    /** Whether department d is deptId or lies beneath it. */
    boolean inDept(String d, String deptId) {
        for (JsonObject x = db.get("departments", d); x != null; x = db.get("departments", s(x, "parentId")))
            if (s(x, "id").equals(deptId)) return true;
        return false;
    }

    /** A user as the app reads it (User); permissions only for the user themself. */
    JsonObject pub(JsonObject u, boolean self) {
        JsonObject o = o("id", s(u, "id"), "office", deptName(s(u, "office")), "station", s(u, "station"), "loginName", s(u, "loginName"),
                "name", s(u, "name"), "email", s(u, "email"), "mobile", s(u, "mobile"), "qq", s(u, "qq"), "weChat", s(u, "weChat"),
                "code", s(u, "code"), "photo", s(u, "photo"), "staffId", s(u, "code"), "attendence", srv.attendance.state(s(u, "id")));
        if (self) o.add("permission", u.get("permission"));
        return o;
    }

    static <T> List<T> filter(List<T> l, Predicate<T> p) { return l.stream().filter(p).collect(Collectors.toList()); }
}
