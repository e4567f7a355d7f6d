/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no
 * registry serves here and whose service cannot be reached. See FirebaseDatabase.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A location in the tree: read it through Query, write it here. */
public class DatabaseReference extends Query {

    /** Told on the main thread when a write has been applied. */
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(Repo repo, List<String> path) {
        super(repo, path, null, null);
    }

    /** The location at a slash-separated path below this one. */
    public DatabaseReference child(String pathString) {
        List<String> p = new ArrayList<>(path);
        p.addAll(Repo.parsePath(pathString));
        return new DatabaseReference(repo, p);
    }

    /** The last path segment, or null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Replaces the value here; null deletes it. */
    public Task<Void> setValue(Object value) {
        repo.setValue(path, value);
        return Tasks.forResult(null);
    }

    /** Sets each (relative path, value) pair below this location in one write. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        repo.updateChildren(path, update);
        return Tasks.forResult(null);
    }

    /** As {@link #updateChildren(Map)}, then tells the listener on the main thread. */
    public void updateChildren(Map<String, Object> update, CompletionListener listener) {
        repo.updateChildren(path, update);
        if (listener != null) {
            repo.postToMain(() -> listener.onComplete(null, this));
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseReference && ((DatabaseReference) o).path.equals(path)
                && ((DatabaseReference) o).repo == repo;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
