/*
 * Stand-in for the Places SDK (com.google.android.libraries.places:places): the Places service
 * cannot be reached here. A place as the autocomplete stand-in answers it: only the fields the
 * caller asked for are set, the others are null.
 */
package com.google.android.libraries.places.api.model;

/** A place's id, name and address. */
public class Place {

    /** The fields a caller can ask for. */
    public enum Field {
        ID,
        NAME,
        ADDRESS
    }

    private final String id;
    private final String name;
    private final String address;

    /** Made by the autocomplete stand-in. */
    public Place(String id, String name, String address) {
        this.id = id;
        this.name = name;
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "Place{id=" + id + ", name=" + name + ", address=" + address + "}";
    }
}
