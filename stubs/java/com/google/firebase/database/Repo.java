/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no
 * registry serves here and whose service cannot be reached. The in-memory tree and its listeners;
 * see FirebaseDatabase for the behaviour.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/** The tree, the registered listeners, and the events raised by writes. */
final class Repo {

    /** Key order: keys that are 32-bit integers first, numerically; then the others as text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a);
        Integer ib = asInt(b);
        if (ia != null && ib != null) {
            return ia.compareTo(ib);
        }
        if (ia != null) {
            return -1;
        }
        if (ib != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    private static final Gson GSON = new Gson();

    /** One listener on one query. */
    private static final class Registration {
        final Query query;
        final Object listener;
        /** What the listener last saw: the value (value listeners) or the children (child listeners). */
        Object last;
        volatile boolean active = true;

        Registration(Query query, Object listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private TreeMap<String, Object> root = new TreeMap<>(KEY_ORDER);

    // ---- paths and values ----

    static List<String> parsePath(String path) {
        List<String> segments = new ArrayList<>();
        if (path != null) {
            for (String s : path.split("/")) {
                if (!s.isEmpty()) {
                    segments.add(s);
                }
            }
        }
        return segments;
    }

    private static Integer asInt(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) {
            return null;
        }
        long v = Long.parseLong(key);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? (int) v : null;
    }

    /** Deep copy of a stored value (maps are copied, leaves are immutable). */
    static Object copy(Object value) {
        if (value instanceof Map) {
            TreeMap<String, Object> m = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                m.put((String) e.getKey(), copy(e.getValue()));
            }
            return m;
        }
        return value;
    }

    /** Converts a written value into the stored form; null (or an empty map) means "nothing". */
    static Object toStored(Object v) {
        if (v == null) {
            return null;
        }
        if (v instanceof String || v instanceof Boolean) {
            return v;
        }
        if (v instanceof Character) {
            return v.toString();
        }
        if (v instanceof Number) {
            return number((Number) v);
        }
        if (v instanceof Enum) {
            return ((Enum<?>) v).name();
        }
        if (v instanceof Map) {
            TreeMap<String, Object> m = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                Object child = toStored(e.getValue());
                if (child != null) {
                    m.put(String.valueOf(e.getKey()), child);
                }
            }
            return m.isEmpty() ? null : m;
        }
        if (v instanceof Collection || v.getClass().isArray()) {
            TreeMap<String, Object> m = new TreeMap<>(KEY_ORDER);
            int i = 0;
            Iterator<?> it = v instanceof Collection ? ((Collection<?>) v).iterator() : null;
            int n = it == null ? Array.getLength(v) : -1;
            while (it != null ? it.hasNext() : i < n) {
                Object child = toStored(it != null ? it.next() : Array.get(v, i));
                if (child != null) {
                    m.put(String.valueOf(i), child);
                }
                i++;
            }
            return m.isEmpty() ? null : m;
        }
        // Objects go through Gson field by field here. The real client uses its own class mapper,
        // which reads public getters and public fields and honours its own annotations, so some
        // classes can be stored differently in this stub.
        return fromJson(GSON.toJsonTree(v));
    }

    private static Object number(Number n) {
        if (n instanceof Double || n instanceof Float) {
            double d = n.doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.0e15 ? (Object) (long) d : (Object) d;
        }
        return n.longValue();
    }

    private static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            TreeMap<String, Object> m = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                Object child = fromJson(entry.getValue());
                if (child != null) {
                    m.put(entry.getKey(), child);
                }
            }
            return m.isEmpty() ? null : m;
        }
        if (e.isJsonArray()) {
            TreeMap<String, Object> m = new TreeMap<>(KEY_ORDER);
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                Object child = fromJson(a.get(i));
                if (child != null) {
                    m.put(String.valueOf(i), child);
                }
            }
            return m.isEmpty() ? null : m;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            String text = p.getAsString();
            if (text.matches("-?[0-9]{1,18}")) {
                return Long.parseLong(text);
            }
            return number(p.getAsDouble());
        }
        return p.getAsString();
    }

    /** A stored value as a Gson tree, for mapping onto classes. */
    static JsonElement toJson(Object value) {
        if (value instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                o.add((String) e.getKey(), toJson(e.getValue()));
            }
            return o;
        }
        if (value instanceof String) {
            return new JsonPrimitive((String) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        return JsonNull.INSTANCE;
    }

    // ---- reads ----

    private Object nodeAt(List<String> path) {
        Object node = root;
        for (String segment : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    /** A copy of what the query sees: the value at its location, narrowed to its window of children. */
    private Object view(Query q) {
        Object node = nodeAt(q.path);
        if (!(node instanceof Map) || (q.endAtKey == null && q.limitLast == null)) {
            return copy(node);
        }
        List<String> keys = new ArrayList<>();
        for (Object k : ((Map<?, ?>) node).keySet()) {
            if (q.endAtKey == null || KEY_ORDER.compare((String) k, q.endAtKey) <= 0) {
                keys.add((String) k);
            }
        }
        if (q.limitLast != null && keys.size() > q.limitLast) {
            keys = keys.subList(keys.size() - q.limitLast, keys.size());
        }
        TreeMap<String, Object> m = new TreeMap<>(KEY_ORDER);
        for (String k : keys) {
            m.put(k, copy(((Map<?, ?>) node).get(k)));
        }
        return m.isEmpty() ? null : m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object view) {
        return view instanceof Map ? (Map<String, Object>) view : Collections.emptyMap();
    }

    // ---- writes ----

    synchronized void setValue(List<String> path, Object value) {
        write(path, toStored(value));
        dispatch();
    }

    synchronized void updateChildren(List<String> base, Map<String, Object> update) {
        // Entries are written one after another in the map's iteration order, so a later path can
        // overwrite an earlier one that lies inside it. The real client rejects an update in which
        // one path is an ancestor of another.
        for (Map.Entry<String, Object> e : update.entrySet()) {
            List<String> p = new ArrayList<>(base);
            p.addAll(parsePath(e.getKey()));
            write(p, toStored(e.getValue()));
        }
        dispatch();
    }

    @SuppressWarnings("unchecked")
    private void write(List<String> path, Object stored) {
        if (path.isEmpty()) {
            root = stored instanceof Map ? (TreeMap<String, Object>) stored : new TreeMap<>(KEY_ORDER);
            return;
        }
        TreeMap<String, Object> parent = root;
        for (int i = 0; i < path.size() - 1; i++) {
            Object child = parent.get(path.get(i));
            if (!(child instanceof TreeMap)) {
                if (stored == null) {
                    return;
                }
                child = new TreeMap<String, Object>(KEY_ORDER);
                parent.put(path.get(i), child);
            }
            parent = (TreeMap<String, Object>) child;
        }
        String last = path.get(path.size() - 1);
        if (stored == null) {
            parent.remove(last);
            prune(root, path, 0);
        } else {
            parent.put(last, stored);
        }
    }

    /** Drops maps left empty along the path, as the database keeps no empty nodes. */
    private static void prune(Map<String, Object> node, List<String> path, int depth) {
        if (depth >= path.size() - 1) {
            return;
        }
        Object child = node.get(path.get(depth));
        if (child instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) child;
            prune(m, path, depth + 1);
            if (m.isEmpty()) {
                node.remove(path.get(depth));
            }
        }
    }

    // ---- listeners and events ----

    void postToMain(Runnable r) {
        mainHandler.post(r);
    }

    private void post(Registration reg, Runnable r) {
        mainHandler.post(() -> {
            if (reg.active) {
                r.run();
            }
        });
    }

    /**
     * Nothing here ever calls onCancelled, which the real client calls when a read is refused.
     */
    synchronized void addValueListener(Query q, ValueEventListener listener, boolean once) {
        Registration reg = new Registration(q, listener);
        reg.last = view(q);
        final Object value = reg.last;
        if (once) {
            post(reg, () -> {
                reg.active = false;
                listener.onDataChange(snapshot(q.path, value));
            });
        } else {
            registrations.add(reg);
            post(reg, () -> listener.onDataChange(snapshot(q.path, value)));
        }
    }

    synchronized void addChildListener(Query q, ChildEventListener listener) {
        Registration reg = new Registration(q, listener);
        reg.last = view(q);
        registrations.add(reg);
        String prev = null;
        for (Map.Entry<String, Object> e : children(reg.last).entrySet()) {
            final String previous = prev;
            final DataSnapshot snap = snapshot(childPath(q.path, e.getKey()), e.getValue());
            post(reg, () -> listener.onChildAdded(snap, previous));
            prev = e.getKey();
        }
    }

    synchronized void removeListener(List<String> path, Object listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration reg = it.next();
            if (reg.listener == listener && reg.query.path.equals(path)) {
                reg.active = false;
                it.remove();
            }
        }
    }

    /**
     * Compares what each listener last saw with what it sees now, and posts the differences: child
     * events first, then value events, as the real client orders them for one write.
     */
    private void dispatch() {
        List<Registration> ordered = new ArrayList<>();
        for (Registration reg : registrations) {
            if (reg.listener instanceof ChildEventListener) {
                ordered.add(reg);
            }
        }
        for (Registration reg : registrations) {
            if (reg.listener instanceof ValueEventListener) {
                ordered.add(reg);
            }
        }
        for (Registration reg : ordered) {
            Object now = view(reg.query);
            Object before = reg.last;
            if (Objects.equals(before, now)) {
                continue;
            }
            reg.last = now;
            if (reg.listener instanceof ValueEventListener) {
                ValueEventListener l = (ValueEventListener) reg.listener;
                DataSnapshot snap = snapshot(reg.query.path, now);
                post(reg, () -> l.onDataChange(snap));
                continue;
            }
            ChildEventListener l = (ChildEventListener) reg.listener;
            Map<String, Object> old = children(before);
            Map<String, Object> cur = children(now);
            for (Map.Entry<String, Object> e : old.entrySet()) {
                if (!cur.containsKey(e.getKey())) {
                    DataSnapshot snap = snapshot(childPath(reg.query.path, e.getKey()), e.getValue());
                    post(reg, () -> l.onChildRemoved(snap));
                }
            }
            String prev = null;
            // Here added and changed events are interleaved in key order, and onChildMoved never
            // fires. The real client posts all removed events, then all added, moved and changed
            // events, each kind as a group.
            for (Map.Entry<String, Object> e : cur.entrySet()) {
                final String previous = prev;
                DataSnapshot snap = snapshot(childPath(reg.query.path, e.getKey()), e.getValue());
                if (!old.containsKey(e.getKey())) {
                    post(reg, () -> l.onChildAdded(snap, previous));
                } else if (!Objects.equals(old.get(e.getKey()), e.getValue())) {
                    post(reg, () -> l.onChildChanged(snap, previous));
                }
                prev = e.getKey();
            }
        }
    }

    private static List<String> childPath(List<String> path, String key) {
        List<String> p = new ArrayList<>(path);
        p.add(key);
        return p;
    }

    private DataSnapshot snapshot(List<String> path, Object value) {
        return new DataSnapshot(new DatabaseReference(this, path), value);
    }
}
