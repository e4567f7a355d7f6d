/*
 * Stand-in for the Maps SDK utility library (com.google.maps.android:android-maps-utils), whose
 * map underneath (play-services-maps) cannot be had here.
 *
 * Keeps its items and, on cluster() (and whenever the camera comes to rest), groups them for the
 * map's current zoom: items whose screen positions lie within 100 map points of a group's first
 * item join that group. The groups go to the renderer on the main thread (a DefaultClusterRenderer
 * unless setRenderer() chose another), which turns them into markers in this manager's item and
 * cluster marker collections. Marker and info window clicks the map passes here go to the
 * collection holding the marker.
 */
package com.google.maps.android.clustering;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Holds items, groups them by proximity and has the renderer draw the groups. */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    /** Told when the info window of an item's marker is clicked. */
    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
        void onClusterItemInfoWindowClick(T item);
    }

    /** Items closer than this many map points (at the current zoom) share a group. */
    private static final double CLUSTER_SPAN = 100.0;

    private final GoogleMap map;
    private final MarkerManager markerManager;
    private final MarkerManager.Collection markers;
    private final MarkerManager.Collection clusterMarkers;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<T> items = new ArrayList<>();
    private ClusterRenderer<T> renderer;
    private OnClusterItemInfoWindowClickListener<T> itemInfoWindowClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.markerManager = new MarkerManager(map);
        this.markers = markerManager.newCollection();
        this.clusterMarkers = markerManager.newCollection();
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
        renderer.onAdd();
    }

    public MarkerManager.Collection getMarkerCollection() {
        return markers;
    }

    public MarkerManager.Collection getClusterMarkerCollection() {
        return clusterMarkers;
    }

    public void setRenderer(ClusterRenderer<T> newRenderer) {
        renderer.onRemove();
        renderer = newRenderer;
        renderer.setOnClusterItemInfoWindowClickListener(itemInfoWindowClickListener);
        renderer.onAdd();
        cluster();
    }

    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) {
        itemInfoWindowClickListener = listener;
        renderer.setOnClusterItemInfoWindowClickListener(listener);
    }

    public synchronized boolean addItem(T item) {
        return items.add(item);
    }

    /** Groups the items for the current zoom and has the renderer draw them on the main thread. */
    public void cluster() {
        final Set<StaticCluster<T>> clusters = group(map.getCameraPosition().zoom);
        final ClusterRenderer<T> target = renderer;
        mainHandler.post(() -> {
            if (target == renderer) {
                target.onClustersChanged(clusters);
            }
        });
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return markerManager.onMarkerClick(marker);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        markerManager.onInfoWindowClick(marker);
    }

    private synchronized Set<StaticCluster<T>> group(float zoom) {
        double worldSize = 256.0 * Math.pow(2.0, zoom);
        Set<StaticCluster<T>> clusters = new LinkedHashSet<>();
        List<T> left = new ArrayList<>(items);
        while (!left.isEmpty()) {
            T first = left.remove(0);
            double[] p = point(first.getPosition(), worldSize);
            StaticCluster<T> cluster = new StaticCluster<>(first.getPosition());
            cluster.items.add(first);
            for (int i = 0; i < left.size(); i++) {
                double[] q = point(left.get(i).getPosition(), worldSize);
                if (Math.abs(q[0] - p[0]) <= CLUSTER_SPAN / 2 && Math.abs(q[1] - p[1]) <= CLUSTER_SPAN / 2) {
                    cluster.items.add(left.remove(i--));
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    /** Web Mercator position of a point in a world of the given size. */
    private static double[] point(LatLng latLng, double worldSize) {
        double x = (latLng.longitude / 360.0 + 0.5) * worldSize;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
        return new double[]{x, y};
    }

    /** A group of items, positioned at its first item. */
    private static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final List<T> items = new ArrayList<>();

        StaticCluster(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return Collections.unmodifiableList(items);
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
