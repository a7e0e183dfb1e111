// Stand-in for the game's server: the in-memory JSON store that StandInServer reads and writes.
package fantasyserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Resources keyed by path. A path is split into a stored key (its longest stored prefix) and the
 * segments after it, which walk into the value: an object by field name, an array by element id.
 * Keys of one user start with "@" + user id; paths with a "me" segment, and the paths listed in
 * the seed's "userScoped" (with their default values, "*" matching one segment), are the user's.
 * Version segments (v1, v2, ...) match each other, so /api/v3/x and /api/v4/x are one resource.
 */
final class JsonStore {

    static final class HttpError extends RuntimeException {
        final int status;
        final String code;

        HttpError(int status, String message) {
            this(status, message, null);
        }

        HttpError(int status, String message, String code) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A field of an object or an element of an array, named by seg. */
    static final class Slot {
        final JsonElement parent;
        final String seg;

        Slot(JsonElement parent, String seg) {
            this.parent = parent;
            this.seg = seg;
        }

        JsonElement get() {
            if (parent instanceof JsonObject o) return o.get(seg);
            if (parent instanceof JsonArray a) {
                int i = indexOf(a, seg);
                return i < 0 ? null : a.get(i);
            }
            return null;
        }

        void set(JsonElement v) {
            if (parent instanceof JsonObject o) {
                o.add(seg, v);
            } else if (parent instanceof JsonArray a) {
                int i = indexOf(a, seg);
                if (i < 0) throw new HttpError(404, "no element " + seg);
                a.set(i, v);
            }
        }

        JsonElement remove() {
            if (parent instanceof JsonObject o) return o.remove(seg);
            if (parent instanceof JsonArray a) {
                int i = indexOf(a, seg);
                return i < 0 ? null : a.remove(i);
            }
            return null;
        }
    }

    final JsonObject data;
    private final JsonObject userScoped;
    private long nextId = 1000;

    JsonStore(JsonObject data, JsonObject userScoped) {
        this.data = data;
        this.userScoped = userScoped;
    }

    /** Index of the element equal to id, or whose "id" (then any Id-named) field equals it. */
    static int indexOf(JsonArray a, String id) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < a.size(); i++) {
                JsonElement e = a.get(i);
                if (pass == 0 && e.isJsonPrimitive() && e.getAsString().equals(id)) return i;
                if (!(e instanceof JsonObject o)) continue;
                for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                    String k = f.getKey();
                    boolean idKey = pass == 0 ? k.equalsIgnoreCase("id") : k.startsWith("Id") || k.endsWith("Id");
                    if (idKey && f.getValue().isJsonPrimitive() && f.getValue().getAsString().equals(id)) return i;
                }
            }
        }
        return -1;
    }

    static String idOf(JsonObject o) {
        for (Map.Entry<String, JsonElement> f : o.entrySet()) {
            if (f.getKey().equalsIgnoreCase("id") && f.getValue().isJsonPrimitive()) return f.getValue().getAsString();
        }
        return null;
    }

    /** Gives an object appended to a collection an id if it has none. */
    JsonElement withId(JsonElement e) {
        if (e instanceof JsonObject o && idOf(o) == null) o.addProperty("id", newId());
        return e;
    }

    String newId() {
        return Long.toString(nextId++);
    }

    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String norm(String key) {
        return key.replaceAll("/v\\d+(?=/|\\?|$)", "/v");
    }

    /** The key of o equal to key up to version segments, "*" in o's keys matching one segment. */
    private static String find(JsonObject o, String key) {
        if (o.has(key)) return key;
        String[] want = norm(key).split("/");
        for (String k : o.keySet()) {
            String[] have = norm(k).split("/");
            if (have.length != want.length) continue;
            boolean same = true;
            for (int i = 0; i < have.length && same; i++) same = have[i].equals("*") || have[i].equals(want[i]);
            if (same) return k;
        }
        return null;
    }

    private boolean isUsers(List<String> segs) {
        return segs.contains("me") || find(userScoped, "/" + String.join("/", segs)) != null;
    }

    /** Key for a new resource at path. */
    String keyFor(List<String> segs, String uid) {
        String p = "/" + String.join("/", segs);
        if (!isUsers(segs)) return p;
        if (uid == null) throw new HttpError(401, "sign-in required");
        return "@" + uid + p;
    }

    /** Stored key for exactly these segments, putting a user's default in place when missing. */
    private String rootKey(List<String> segs, String uid) {
        String p = "/" + String.join("/", segs);
        if (!isUsers(segs)) return find(data, p);
        String k = keyFor(segs, uid);
        String found = find(data, k);
        String def = find(userScoped, p);
        if (found == null && def != null) {
            data.add(k, userScoped.get(def).deepCopy());
            found = k;
        }
        return found;
    }

    /**
     * The slot path names, or null when a step before the last one is missing. With create,
     * missing object fields on the way become empty objects.
     */
    Slot locate(String path, String uid, boolean create) {
        List<String> segs = segments(path);
        for (int n = segs.size(); n >= 1; n--) {
            String key = rootKey(segs.subList(0, n), uid);
            if (key == null) continue;
            Slot s = new Slot(data, key);
            for (String seg : segs.subList(n, segs.size())) {
                JsonElement cur = s.get();
                if (cur == null) {
                    if (!create || s.parent instanceof JsonArray) return null;
                    cur = new JsonObject();
                    s.set(cur);
                }
                // "/offer/{offerId}" names the single offer object itself.
                if (cur instanceof JsonObject o && !o.has(seg) && seg.equals(idOf(o))) continue;
                if (cur.isJsonPrimitive() || cur.isJsonNull()) return null;
                s = new Slot(cur, seg);
            }
            return s;
        }
        return new Slot(data, keyFor(segs, uid));
    }

    JsonElement get(String path, String uid) {
        Slot s = locate(path, uid, false);
        return s == null ? null : s.get();
    }

    /** Slot for a resource the server itself keeps: stored under its own key when no stored value holds it. */
    private Slot slot(String path, String uid) {
        Slot s = locate(path, uid, true);
        return s == null || (s.get() == null && s.parent instanceof JsonArray) ? new Slot(data, keyFor(segments(path), uid)) : s;
    }

    /** The array at path, created empty when missing. */
    JsonArray list(String path, String uid) {
        Slot s = slot(path, uid);
        if (!(s.get() instanceof JsonArray)) s.set(new JsonArray());
        return s.get().getAsJsonArray();
    }

    /** The object at path, created empty when missing. */
    JsonObject object(String path, String uid) {
        Slot s = slot(path, uid);
        if (!(s.get() instanceof JsonObject)) s.set(new JsonObject());
        return s.get().getAsJsonObject();
    }

    static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> f : from.entrySet()) into.add(f.getKey(), f.getValue().deepCopy());
    }

    /** Generic write: POST appends to a collection, POST/PUT/PATCH merge into an object or set. */
    JsonElement write(String method, String path, String uid, JsonElement body) {
        List<String> segs = segments(path);
        if (body == null) {
            // No body: answer with what is there, or add the last segment to the collection above.
            Slot s = locate(path, uid, false);
            if (s != null && s.get() != null) return s.get();
            String last = segs.get(segs.size() - 1);
            Slot ps = segs.size() > 1 ? locate("/" + String.join("/", segs.subList(0, segs.size() - 1)), uid, false) : null;
            if (ps == null) return new JsonObject();
            JsonPrimitive item = last.matches("\\d+") ? new JsonPrimitive(Long.parseLong(last)) : new JsonPrimitive(last);
            if (ps.get() instanceof JsonArray a) {
                a.add(item);
                return a;
            }
            if (ps.get() == null && last.matches("\\d+")) {
                JsonArray a = new JsonArray();
                a.add(item);
                ps.set(a);
                return a;
            }
            return new JsonObject();
        }
        Slot s = locate(path, uid, true);
        if (s == null) throw new HttpError(404, "not found: " + path);
        JsonElement cur = s.get();
        if (method.equals("POST") && cur instanceof JsonArray a) {
            JsonElement item = withId(body.deepCopy());
            a.add(item);
            return item;
        }
        if (cur instanceof JsonObject o && body instanceof JsonObject b) {
            merge(o, b);
            return o;
        }
        JsonElement item = method.equals("POST") ? withId(body.deepCopy()) : body.deepCopy();
        s.set(item);
        return item;
    }

    /** Generic DELETE; a trailing "cancel" or "delete" names the resource before it. */
    JsonElement delete(String path, String uid) {
        Slot s = locate(path, uid, false);
        List<String> segs = segments(path);
        String last = segs.get(segs.size() - 1);
        if ((s == null || s.get() == null) && (last.equals("cancel") || last.equals("delete"))) {
            s = locate("/" + String.join("/", segs.subList(0, segs.size() - 1)), uid, false);
        }
        if (s == null || s.get() == null) return null;
        JsonElement removed = s.remove();
        return removed == null ? new JsonObject() : removed;
    }
}
