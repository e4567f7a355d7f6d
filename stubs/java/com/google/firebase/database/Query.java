/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no
 * registry serves here and whose service cannot be reached. See FirebaseDatabase.
 */
package com.google.firebase.database;

import java.util.List;

/** A location, optionally narrowed to a window of its children in key order. */
public class Query {

    final Repo repo;
    final List<String> path;
    /** Only children whose key sorts at or before this one, or null. */
    final String endAtKey;
    /** Only the last this-many children, or null. */
    final Integer limitLast;

    Query(Repo repo, List<String> path, String endAtKey, Integer limitLast) {
        this.repo = repo;
        this.path = path;
        this.endAtKey = endAtKey;
        this.limitLast = limitLast;
    }

    /** Children are always in key order here, so this returns the same window. */
    public Query orderByKey() {
        return new Query(repo, path, endAtKey, limitLast);
    }

    public Query endAt(String key) {
        return new Query(repo, path, key, limitLast);
    }

    public Query limitToLast(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        return new Query(repo, path, endAtKey, limit);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        repo.addValueListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        repo.addValueListener(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        repo.addChildListener(this, listener);
        return listener;
    }

    /** Stops the listener at this location (whatever window it was added with). */
    public void removeEventListener(ValueEventListener listener) {
        repo.removeListener(path, listener);
    }

    /** Stops the listener at this location (whatever window it was added with). */
    public void removeEventListener(ChildEventListener listener) {
        repo.removeListener(path, listener);
    }
}
