/*
 * Stand-in for the Maps SDK utility library (com.google.maps.android:android-maps-utils), whose
 * map underneath (play-services-maps) cannot be had here.
 *
 * Draws each cluster the manager hands it: a group for which shouldRenderAsCluster() holds gets one
 * marker in the manager's cluster collection (onBeforeClusterRendered, then onClusterRendered);
 * otherwise each of its items gets its own marker in the item collection, with the item's title
 * and snippet (onBeforeClusterItemRendered, then onClusterItemRendered). On later passes a marker
 * that still shows the same item, or the same group, is kept and onClusterItemUpdated /
 * onClusterUpdated is called instead; markers no longer needed are removed. An info window click
 * on an item's marker goes to the manager's OnClusterItemInfoWindowClickListener with that item.
 * A group's marker is titled with the group's size, for the map to show.
 */
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Renders clusters and items as markers, with hooks for subclasses. */
public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {

    /** Groups smaller than this are drawn item by item (unless shouldRenderAsCluster is overridden). */
    private static final int MIN_CLUSTER_SIZE = 4;

    private final ClusterManager<T> clusterManager;
    private Map<T, Marker> itemMarkers = new HashMap<>();
    private Map<Set<T>, Marker> clusterMarkers = new HashMap<>();
    private final Map<Marker, T> markerItems = new HashMap<>();
    private ClusterManager.OnClusterItemInfoWindowClickListener<T> itemInfoWindowClickListener;

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.clusterManager = clusterManager;
    }

    @Override
    public void onAdd() {
        clusterManager.getMarkerCollection().setOnInfoWindowClickListener(marker -> {
            T item = markerItems.get(marker);
            if (item != null && itemInfoWindowClickListener != null) {
                itemInfoWindowClickListener.onClusterItemInfoWindowClick(item);
            }
        });
    }

    @Override
    public void onRemove() {
        clusterManager.getMarkerCollection().setOnInfoWindowClickListener(null);
        for (Marker m : itemMarkers.values()) {
            clusterManager.getMarkerCollection().remove(m);
        }
        for (Marker m : clusterMarkers.values()) {
            clusterManager.getClusterMarkerCollection().remove(m);
        }
        itemMarkers.clear();
        clusterMarkers.clear();
        markerItems.clear();
    }

    @Override
    public void setOnClusterItemInfoWindowClickListener(ClusterManager.OnClusterItemInfoWindowClickListener<T> listener) {
        itemInfoWindowClickListener = listener;
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        Map<T, Marker> newItemMarkers = new HashMap<>();
        Map<Set<T>, Marker> newClusterMarkers = new HashMap<>();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                Set<T> key = new HashSet<>(cluster.getItems());
                Marker marker = clusterMarkers.remove(key);
                if (marker != null) {
                    marker.setPosition(cluster.getPosition());
                    onClusterUpdated(cluster, marker);
                } else {
                    MarkerOptions options = new MarkerOptions().position(cluster.getPosition())
                            .title(String.valueOf(cluster.getSize()));
                    onBeforeClusterRendered(cluster, options);
                    marker = clusterManager.getClusterMarkerCollection().addMarker(options);
                    onClusterRendered(cluster, marker);
                }
                newClusterMarkers.put(key, marker);
                continue;
            }
            for (T item : cluster.getItems()) {
                Marker marker = itemMarkers.remove(item);
                if (marker != null) {
                    marker.setPosition(item.getPosition());
                    onClusterItemUpdated(item, marker);
                } else {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition())
                            .title(item.getTitle()).snippet(item.getSnippet());
                    onBeforeClusterItemRendered(item, options);
                    marker = clusterManager.getMarkerCollection().addMarker(options);
                    markerItems.put(marker, item);
                    onClusterItemRendered(item, marker);
                }
                newItemMarkers.put(item, marker);
            }
        }
        for (Marker stale : itemMarkers.values()) {
            markerItems.remove(stale);
            clusterManager.getMarkerCollection().remove(stale);
        }
        for (Marker stale : clusterMarkers.values()) {
            clusterManager.getClusterMarkerCollection().remove(stale);
        }
        itemMarkers = newItemMarkers;
        clusterMarkers = newClusterMarkers;
    }

    /** Whether the group gets one marker rather than one per item. */
    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= MIN_CLUSTER_SIZE;
    }

    /** Before an item's marker is added: adjust its options. */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /** After an item's marker was added. */
    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }

    /** An item's existing marker is kept for the new pass. */
    protected void onClusterItemUpdated(T item, Marker marker) {
        marker.setTitle(item.getTitle());
    }

    /** Before a group's marker is added: adjust its options. */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    /** After a group's marker was added. */
    protected void onClusterRendered(Cluster<T> cluster, Marker marker) {
    }

    /** A group's existing marker is kept for the new pass. */
    protected void onClusterUpdated(Cluster<T> cluster, Marker marker) {
    }
}
