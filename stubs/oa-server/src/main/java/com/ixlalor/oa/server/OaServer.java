/* Stand-in for the office backend the app talks to: serves the app's HTTP calls on 127.0.0.1
   from its own stored data (seed.json, then what the app sends). */
package com.ixlalor.oa.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@link #start(int, Path)} (port 0 picks a free one), point the app at
 * {@link #address()} (system property oa.server), read what was stored through {@link #store()},
 * go back to the seed with {@link #reset()}, end with {@link #stop()}.
 */
public final class OaServer {
    static final String DOWNLOAD = "/a/app/file/download/";
    private static final Pattern SID = Pattern.compile("(?:JSESSIONID|jeeplus\\.session\\.id)=([^;,\\s]+)");
    /** Paths served without a session. */
    private static final Set<String> OPEN = Set.of("/a/login", "/a/version/applicationVersionManage/compare", "/a/app/common/appTokenRegister");
    final Store store;
    final Map<String, Api.H> routes = new HashMap<>();
    final AttendanceApi attendance;
    final ProjectApi projects;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    private OaServer(int port, Path dataDir) throws IOException {
        store = new Store(dataDir);
        attendance = new AttendanceApi(this);
        projects = new ProjectApi(this);
        for (Api a : List.of(new CoreApi(this), new FlowApi(this), attendance, projects, new PublishApi(this), new AppraisalApi(this)))
            a.routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0: a free port) keeping its state in dataDir. */
    public static OaServer start(int port, Path dataDir) throws IOException { return new OaServer(port, dataDir); }

    public int port() { return http.getAddress().getPort(); }

    /** "127.0.0.1:port", the value for the system property oa.server. */
    public String address() { return "127.0.0.1:" + port(); }

    public Store store() { return store; }

    /** Back to the seed data (users, sessions, records, files). */
    public void reset() { store.reset(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Arguments: port (default 10000), data dir (default ./oa-server-data). */
    public static void main(String[] args) throws IOException {
        Path dir = Paths.get(args.length > 1 ? args[1] : "oa-server-data");
        OaServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 10000, dir);
        System.out.println("oa-server on http://" + s.address() + " , data in " + dir.toAbsolutePath());
    }

    /** The session named in the Cookie header, or null. */
    JsonObject session(String cookie) {
        Matcher m = SID.matcher(cookie);
        while (m.find()) {
            String sid = m.group(1);
            JsonObject s = store.find("sessions", x -> sid.equals(Api.s(x, "id")) || sid.equals(Api.s(x, "sid2")));
            if (s != null) return s;
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        Api.Res res;
        try {
            Api.Req r = new Api.Req(ex);
            Api.H h = routes.get(r.path);
            if (r.path.startsWith(DOWNLOAD)) res = download(r.path.substring(DOWNLOAD.length()));
            else if (h == null) res = new Api.Res(404, "text/plain;charset=UTF-8", ("no such call: " + r.path).getBytes(StandardCharsets.UTF_8));
            else synchronized (store) {
                r.user = store.get("users", Api.s(session(r.cookie), "userId"));
                if (r.user == null && !OPEN.contains(r.path)) res = Api.env("401", "登录已失效,请重新登录", null);
                else {
                    try {
                        Object out = h.run(r);
                        res = out instanceof Api.Res x ? x : Api.ok(out, "操作成功");
                    } finally {
                        store.saveIfChanged();
                    }
                }
            }
        } catch (Api.Fail f) {
            res = Api.env(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            res = Api.env("500", "服务器处理出错:" + e, null);
        }
        res.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(res.body); }
    }

    /** A stored file (attachment, avatar, APK) by id, without a session. */
    private Api.Res download(String id) throws IOException {
        JsonObject f = store.get("files", id);
        Path p = f == null ? null : store.files().resolve(Api.s(f, "path"));
        if (p == null || !Files.exists(p)) return new Api.Res(404, "text/plain;charset=UTF-8", "no such file".getBytes(StandardCharsets.UTF_8));
        String name = Api.s(f, "fileName"), type = URLConnection.guessContentTypeFromName(name);
        Api.Res res = new Api.Res(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(p));
        res.headers.put("Content-Disposition", "attachment; filename*=UTF-8''" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"));
        return res;
    }
}
