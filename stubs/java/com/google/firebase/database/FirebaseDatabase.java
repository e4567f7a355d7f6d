/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no
 * registry serves here and whose service cannot be reached.
 *
 * A small working in-memory JSON tree, one per process, with the real database's behaviour as the
 * app uses it: child paths, setValue/updateChildren (null or empty values delete), children in key
 * order (integer keys first, numerically, then the rest as text), queries orderByKey / endAt /
 * limitToLast, value listeners (fired once on adding with the current value, then after every
 * write that changes it) and child listeners (onChildAdded for each current child on adding, then
 * added / changed / removed children after each write), single-value reads, and removal of
 * listeners. Events are delivered on the main thread, after the writing code has returned, as the
 * real client delivers them. Plain values are kept as String, Long, Double or Boolean; objects are
 * stored field by field through Gson, and DataSnapshot.getValue(Class) maps them back the same way.
 * Nothing is persisted or shared with other processes.
 */
package com.google.firebase.database;

/** Entry point: the process's database. */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final Repo repo = new Repo();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(repo, Repo.parsePath(null));
    }

    /** The location at a slash-separated path. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(repo, Repo.parsePath(path));
    }
}
