/* Stand-in for the office backend: its one store of collections, kept as JSON in the data dir. */
package com.ixlalor.oa.server;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Collections (users, departments, sessions, files, procs, messages, ...) are JSON arrays of objects
 * with an "id"; settings (dicts, processes, rules, roles) are JSON objects. The seed is
 * seed.json; db.json in the data dir holds the state, rewritten after each change; uploaded files
 * live in files/.
 */
public final class Store {
    private final Path dir, db;
    private JsonObject root;
    private String saved = "";

    Store(Path dir) throws IOException {
        this.dir = dir;
        this.db = dir.resolve("db.json");
        Files.createDirectories(files());
        if (Files.exists(db)) {
            root = JsonParser.parseString(Files.readString(db)).getAsJsonObject();
            saved = Api.G.toJson(root);
        } else reset();
    }

    /** Back to the seed: every collection as seed.json has it, uploaded files removed. */
    public synchronized void reset() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json");
             Stream<Path> old = Files.list(files())) {
            root = JsonParser.parseString(dates(new String(in.readAllBytes(), StandardCharsets.UTF_8))).getAsJsonObject();
            for (Path p : old.collect(Collectors.toList())) Files.deleteIfExists(p);
            for (JsonObject f : list("files"))
                Files.write(files().resolve(Api.s(f, "path")), f.has("seedBase64") ? Base64.getDecoder().decode(Api.s(f, "seedBase64"))
                        : Api.s(f, "seedText").getBytes(StandardCharsets.UTF_8));
            saveIfChanged();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Seed dates relative to today: @Y@ the year, @D-3@ a day "yyyy-MM-dd", @M-1@ a month "yyyy-MM",
     * @MS-1 09:05@ epoch ms of that day and time.
     */
    private static String dates(String seed) {
        Matcher m = Pattern.compile("@(Y|D|M|MS)([+-]\\d+)?( \\d\\d:\\d\\d)?@").matcher(seed);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            Calendar c = Calendar.getInstance();
            int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
            c.add(m.group(1).equals("M") ? Calendar.MONTH : Calendar.DAY_OF_MONTH, n);
            String day = Api.fmt(c.getTimeInMillis(), Api.DAY);
            String v = switch (m.group(1)) {
                case "Y" -> day.substring(0, 4);
                case "M" -> day.substring(0, 7);
                case "D" -> day;
                default -> String.valueOf(Api.time(day + m.group(3)));
            };
            m.appendReplacement(out, v);
        }
        return m.appendTail(out).toString();
    }

    /** The objects of a collection, live: changes to them are the store's. */
    public synchronized List<JsonObject> list(String coll) {
        List<JsonObject> l = new ArrayList<>();
        arr(coll).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    /** The object with this id in a collection, or null. */
    public synchronized JsonObject get(String coll, String id) {
        return id == null ? null : find(coll, o -> id.equals(Api.s(o, "id")));
    }

    /** A settings object of the seed (dicts, processes, roles, leaveRule, attendanceRule, ...). */
    public synchronized JsonObject config(String name) {
        JsonObject o = root.getAsJsonObject(name);
        if (o == null) root.add(name, o = new JsonObject());
        return o;
    }

    synchronized JsonObject find(String coll, Predicate<JsonObject> p) {
        return list(coll).stream().filter(p).findFirst().orElse(null);
    }

    synchronized JsonArray arr(String coll) {
        JsonArray a = root.getAsJsonArray(coll);
        if (a == null) root.add(coll, a = new JsonArray());
        return a;
    }

    /** Adds an object, giving it a fresh id unless it has one. */
    synchronized JsonObject add(String coll, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", nextId());
        arr(coll).add(o);
        return o;
    }

    synchronized String nextId() {
        long n = root.has("seq") ? root.get("seq").getAsLong() + 1 : 1000;
        root.addProperty("seq", n);
        return String.valueOf(n);
    }

    synchronized int removeIf(String coll, Predicate<JsonObject> p) {
        JsonArray a = arr(coll);
        int n = 0;
        for (int i = a.size() - 1; i >= 0; i--) if (p.test(a.get(i).getAsJsonObject())) { a.remove(i); n++; }
        return n;
    }

    Path files() { return dir.resolve("files"); }

    /** Writes db.json when the state differs from what was last written. */
    synchronized void saveIfChanged() {
        String json = Api.G.toJson(root);
        if (json.equals(saved)) return;
        try {
            Path tmp = dir.resolve("db.json.tmp");
            Files.writeString(tmp, json);
            Files.move(tmp, db, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            saved = json;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
