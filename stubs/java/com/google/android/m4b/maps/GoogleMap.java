// Stand-in for the m4b maps SDK's GoogleMap: keeps the markers, lines, camera and padding it is
// given and moves its camera as asked; each marker and line talks to a plain delegate through the
// SDK's thread forward proxy; nothing is drawn.
package com.google.android.m4b.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.m4b.maps.mainthread.MainThreadRunner;
import com.google.android.m4b.maps.model.CameraPosition;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.LatLngBounds;
import com.google.android.m4b.maps.model.Marker;
import com.google.android.m4b.maps.model.MarkerOptions;
import com.google.android.m4b.maps.model.Polyline;
import com.google.android.m4b.maps.model.PolylineOptions;
import com.google.android.m4b.maps.model.internal.MarkerThreadForwardProxy;
import com.google.android.m4b.maps.model.internal.PolylineThreadForwardProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Keeps added markers and lines in lists, along with the camera, padding and settings, and works
 * out each camera move from its CameraUpdate parameters without drawing anything. Unlike the SDK,
 * where animateCamera moves the camera over a span of time, the move here lands all at once on the
 * main thread's next turn. getMarkers, getPolylines and getPadding let callers read back what was
 * set, which the SDK's GoogleMap does not offer.
 */
public final class GoogleMap {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    /**
     * The SDK's zoom limits vary with the map type and place, while this stub clamps every move to
     * these two fixed values.
     */
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    /** The world's width in dp at zoom 0. */
    private static final double WORLD_DP = 256;

    /**
     * Runs the proxies' calls on the main thread: at once when the caller is on it (as the app
     * always is; posting would leave the waiting caller to time out), else posted to it.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable task) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
            } else {
                new Handler(Looper.getMainLooper()).post(task);
            }
        }
    };

    private final SupportMapFragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final int[] padding = new int[4];
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private OnCameraChangeListener onCameraChangeListener;
    private boolean myLocationEnabled;
    private int nextId;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public Marker addMarker(MarkerOptions options) {
        MarkerDelegate delegate = new MarkerDelegate("m" + nextId++, options.getPosition(),
                options.getParcelable());
        Marker marker = new Marker(markers,
                new MarkerThreadForwardProxy(delegate, MAIN_THREAD, MainThreadRunner.instance));
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        PolylineDelegate delegate = new PolylineDelegate("pl" + nextId++, options.getPoints(),
                options.getColor(), options.getWidth());
        Polyline polyline = new Polyline(polylines,
                new PolylineThreadForwardProxy(delegate, MAIN_THREAD, MainThreadRunner.instance));
        polylines.add(polyline);
        return polyline;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = positionFor(update);
        reportCameraChange();
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /** Ends on the main thread's next turn: the callback finishes, then the listener hears. */
    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        final CameraPosition position = positionFor(update);
        handler.post(new Runnable() {
            @Override
            public void run() {
                cameraPosition = position;
                if (callback != null) {
                    callback.onFinish();
                }
                reportCameraChange();
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    /** The markers on the map. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** The lines on the map. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Left, top, right and bottom padding in pixels. */
    public int[] getPadding() {
        return padding.clone();
    }

    private void reportCameraChange() {
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(cameraPosition);
        }
    }

    private CameraPosition positionFor(CameraUpdate update) {
        Bundle parameters = update.parcelable.getParameters();
        LatLng target = parameters.getParcelable(CameraUpdate.TARGET);
        switch (update.parcelable.getType()) {
            case CameraUpdate.NEW_LAT_LNG_BOUNDS:
                LatLngBounds bounds = new LatLngBounds(
                        (LatLng) parameters.getParcelable(CameraUpdate.SOUTHWEST),
                        (LatLng) parameters.getParcelable(CameraUpdate.NORTHEAST));
                double zoom = zoomFor(bounds, parameters.getInt(CameraUpdate.PADDING));
                return new CameraPosition(bounds.getCenter(), clamp(zoom));
            case CameraUpdate.NEW_LAT_LNG_ZOOM:
                return new CameraPosition(target, clamp(parameters.getFloat(CameraUpdate.ZOOM)));
            default:
                return new CameraPosition(target, cameraPosition.zoom);
        }
    }

    /** The largest zoom at which the bounds fit in the map's view, less its padding. */
    private double zoomFor(LatLngBounds bounds, int boundsPadding) {
        // The SDK throws on a bounds update before the map view has a size, while this stub falls
        // back to a 256 dp square, the world's width at zoom 0.
        double width = WORLD_DP;
        double height = WORLD_DP;
        View view = fragment.getView();
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            float density = view.getResources().getDisplayMetrics().density;
            int inset = 2 * boundsPadding;
            width = Math.max(1, view.getWidth() - padding[0] - padding[2] - inset) / density;
            height = Math.max(1, view.getHeight() - padding[1] - padding[3] - inset) / density;
        }
        double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude) / 360;
        double latSpan = (mercator(bounds.northeast.latitude)
                - mercator(bounds.southwest.latitude)) / (2 * Math.PI);
        return Math.min(log2(width / (WORLD_DP * lngSpan)),
                log2(height / (WORLD_DP * latSpan)));
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static float clamp(double zoom) {
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
