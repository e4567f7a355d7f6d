/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no
 * registry serves here and whose service cannot be reached. See FirebaseDatabase.
 */
package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** An immutable copy of the value at a location when an event was raised. */
public class DataSnapshot {

    private static final Gson GSON = new Gson();

    private final DatabaseReference ref;
    /** A Map (children in key order), a String, Long, Double or Boolean; null if nothing is there. */
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return ref.getKey();
    }

    /** The value as Map / String / Long / Double / Boolean, or null. */
    public Object getValue() {
        return Repo.copy(value);
    }

    /** The value mapped onto the class, field by field for objects (through Gson), or null. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        return GSON.fromJson(Repo.toJson(value), valueType);
    }

    /** The children in key order; none for a plain value. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    /** Whether something is stored at the slash-separated path below this snapshot. */
    public boolean hasChild(String path) {
        Object node = value;
        for (String segment : Repo.parsePath(path)) {
            if (!(node instanceof Map)) {
                return false;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return node != null;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
