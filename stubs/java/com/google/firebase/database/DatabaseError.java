/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no
 * registry serves here and whose service cannot be reached. The in-memory database never fails,
 * so no listener ever receives one of these; the type is what the app's listeners take.
 */
package com.google.firebase.database;

/** A failed read or write. */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
