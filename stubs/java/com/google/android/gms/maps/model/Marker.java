/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps): the map service and its
 * renderer cannot be had here. A marker kept by its GoogleMap, which shows its title.
 */
package com.google.android.gms.maps.model;

/** A marker on a map: its options (as added, then as changed) and a tag. */
public final class Marker {

    /** What the marker belongs to: its map, which can show its info window, redraw and remove it. */
    public interface Owner {
        void showInfoWindow(Marker marker);

        void redraw();

        void remove(Marker marker);
    }

    private final Owner owner;
    private final MarkerOptions options;
    private Object tag;

    /** Made by GoogleMap.addMarker. */
    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.options = new MarkerOptions().position(options.getPosition()).title(options.getTitle())
                .snippet(options.getSnippet()).icon(options.getIcon());
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void setTitle(String title) {
        options.title(title);
        owner.redraw();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** Has the map build this marker's info window (from its InfoWindowAdapter). */
    public void showInfoWindow() {
        owner.showInfoWindow(this);
    }

    public void remove() {
        owner.remove(this);
    }
}
