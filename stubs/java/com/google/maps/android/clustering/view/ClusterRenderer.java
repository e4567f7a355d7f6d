/*
 * Stand-in for the Maps SDK utility library (com.google.maps.android:android-maps-utils), whose
 * map underneath (play-services-maps) cannot be had here. See ClusterManager.
 */
package com.google.maps.android.clustering.view;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Set;

/** Turns the manager's clusters into markers. */
public interface ClusterRenderer<T extends ClusterItem> {

    /** Called on the main thread with the new grouping of all items. */
    void onClustersChanged(Set<? extends Cluster<T>> clusters);

    void setOnClusterItemInfoWindowClickListener(ClusterManager.OnClusterItemInfoWindowClickListener<T> listener);

    /** The renderer starts drawing on the manager's marker collections. */
    void onAdd();

    /** The renderer is replaced: its markers go. */
    void onRemove();
}
