/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no
 * registry serves here and whose service cannot be reached. See FirebaseDatabase.
 */
package com.google.firebase.database;

/**
 * Receives the children of a location or query: onChildAdded for each existing child on adding,
 * then added/changed/removed children after each write.
 */
public interface ChildEventListener {

    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
