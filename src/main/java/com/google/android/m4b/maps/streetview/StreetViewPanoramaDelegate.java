package com.google.android.m4b.maps.streetview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.m4b.maps.R;
import com.google.android.m4b.maps.StreetViewPanoramaOptions;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.RuntimeRemoteException;
import com.google.android.m4b.maps.model.StreetViewPanoramaCamera;
import com.google.android.m4b.maps.model.StreetViewPanoramaLocation;
import com.google.android.m4b.maps.model.StreetViewPanoramaOrientation;

import java.util.concurrent.Executor;

public final class StreetViewPanoramaDelegate
extends com.google.android.m4b.maps.x.ah.a
implements View.OnClickListener {
    private static String tag = StreetViewPanoramaDelegate.class.getSimpleName();
    private static StreetViewPanoramaCamera defaultCamera = new StreetViewPanoramaCamera(0.0f, 0.0f, 0.0f);
    private final Context context;
    private final StreetViewPanoramaOptions options;
    private final PanoramaRenderer renderer;
    private final PanoramaOverlay overlay;
    private final FrameLayout container;
    private final ce threadChecker;
    private final cl eventLogger;
    private final ReportLauncher reportLauncher;
    private final Resources resources;
    final com.google.android.m4b.maps.aw.i map;
    final Executor executor;
    final com.google.android.m4b.maps.au.c bootstrapper;
    private PanoramaLoadListener locationListener;

    public static StreetViewPanoramaDelegate create(StreetViewPanoramaOptions streetViewPanoramaOptions, boolean activityCheck, e host) {
        al.a(host);
        Context context = host.c();
        FrameLayout frameLayout = new FrameLayout(context);
        p mapProvider = host.a();
        com.google.android.m4b.maps.aw.i map = mapProvider.a();
        PanoramaRenderer panoramaRenderer = null;
        // Only the "G" renderer can be created; "M" yields no renderer.
        String rendererName = "G";
        char rendererIndex = '\uffff';
        switch (rendererName.hashCode()) {
            case 71: {
                if (!rendererName.equals("G")) break;
                rendererIndex = '\u0001';
                break;
            }
            case 77: {
                if (!rendererName.equals("M")) break;
                rendererIndex = '\u0000';
            }
        }
        switch (rendererIndex) {
            case '\u0000': {
                break;
            }
            case '\u0001': {
                panoramaRenderer = com.google.android.m4b.maps.bt.ad.a(host);
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown renderer: " + "G");
            }
        }
        if (panoramaRenderer == null) {
            throw new IllegalArgumentException("Incompatible renderer: " + "G");
        }
        PanoramaOverlay panoramaOverlay = new PanoramaOverlay(context, host.d());
        com.google.android.m4b.maps.y.h.a(streetViewPanoramaOptions);
        StreetViewPanoramaCamera streetViewPanoramaCamera = streetViewPanoramaOptions.getStreetViewPanoramaCamera();
        StreetViewPanoramaCamera camera = streetViewPanoramaCamera == null ? defaultCamera : streetViewPanoramaCamera;
        panoramaRenderer.setPanorama(streetViewPanoramaOptions.getPanoramaId(), streetViewPanoramaOptions.getPosition(), streetViewPanoramaOptions.getRadius(), PanoramaCamera.fromCamera(camera));
        host.h().a(1);
        ReportLauncher reportLauncher = new ReportLauncher(context);
        frameLayout.addView(panoramaRenderer.getView());
        frameLayout.addView(panoramaOverlay.getView());
        cn loggerConfig = host.b();
        t clientInfo = new t(context, context.getPackageName());
        cl eventLogger = cm.a(context, new com.google.android.m4b.maps.aw.q(clientInfo, map), loggerConfig, "G");
        eventLogger.a(cl.a.PANORAMA_CREATED);
        return new StreetViewPanoramaDelegate(context, host.d(), panoramaRenderer, streetViewPanoramaOptions, host.f(), panoramaOverlay, frameLayout, eventLogger, reportLauncher, mapProvider.a(), host.g(), host.j());
    }

    private StreetViewPanoramaDelegate(Context context, Resources resources, PanoramaRenderer panoramaRenderer, StreetViewPanoramaOptions streetViewPanoramaOptions, ce threadChecker, PanoramaOverlay panoramaOverlay, FrameLayout frameLayout, cl eventLogger, ReportLauncher reportLauncher, com.google.android.m4b.maps.aw.i map, Executor executor, com.google.android.m4b.maps.au.c bootstrapper) {
        this.context = context;
        this.resources = resources;
        this.renderer = panoramaRenderer;
        this.options = streetViewPanoramaOptions;
        this.threadChecker = threadChecker;
        this.overlay = panoramaOverlay;
        this.container = frameLayout;
        this.eventLogger = eventLogger;
        this.reportLauncher = reportLauncher;
        this.map = map;
        this.executor = executor;
        this.bootstrapper = bootstrapper;
        this.locationListener = new PanoramaLoadListener(){

            @Override
            public final void onLocationChanged(String text, StreetViewPanoramaLocation location) {
                boolean showOverlay = location != null && !com.google.android.m4b.maps.m.a.a(context);
                if (showOverlay) {
                    overlay.setText(text);
                    overlay.setVisible(true);
                } else {
                    overlay.setVisible(false);
                }
                if (location != null && d.a(context)) {
                    StreetViewPanoramaDelegate.this.moveCameraTo(location.position);
                }
            }
        };
        this.renderer.setLocationListener(this.locationListener);
        this.overlay.getReportButton().setOnClickListener(this);
        if (this.options.getUserNavigationEnabled() != null) {
            this.c(this.options.getUserNavigationEnabled());
        }
        if (this.options.getZoomGesturesEnabled() != null) {
            this.a(this.options.getZoomGesturesEnabled());
        }
        if (this.options.getPanningGesturesEnabled() != null) {
            this.b(this.options.getPanningGesturesEnabled());
        }
        if (this.options.getStreetNamesEnabled() != null) {
            this.d(this.options.getStreetNamesEnabled());
        }
    }

    public final void restoreState(Bundle bundle) {
        StreetViewPanoramaCamera streetViewPanoramaCamera = (StreetViewPanoramaCamera)com.google.android.m4b.maps.x.am.a(bundle, "camera");
        if (streetViewPanoramaCamera == null) {
            streetViewPanoramaCamera = this.options.getStreetViewPanoramaCamera() != null ? this.options.getStreetViewPanoramaCamera() : defaultCamera;
        }
        this.renderer.setCameraAndPosition(streetViewPanoramaCamera, bundle != null && bundle.containsKey("position") ? bundle.getString("position") : "");
    }

    public final void onResume() {
        this.renderer.onResume();
    }

    public final void onPause() {
        this.renderer.onPause();
    }

    public final void onDestroy() {
        this.eventLogger.a();
    }

    public final void onSaveInstanceState(Bundle bundle) {
        com.google.android.m4b.maps.x.am.a(bundle, "StreetViewPanoramaOptions", this.options);
        com.google.android.m4b.maps.x.am.a(bundle, "camera", this.e());
        if (this.renderer.getLocation() != null) {
            bundle.putString("position", this.renderer.getLocation().panoId);
        }
    }

    public final View getView() {
        return this.container;
    }

    public final boolean usesViewLifecycleInFragment() {
        return this.options.getUseViewLifecycleInFragment() != null && this.options.getUseViewLifecycleInFragment();
    }

    final void moveCameraTo(LatLng latLng) {
        br request = new br(latLng, 21.0f);
        request.a(new br.a(){

            @Override
            public final void a(br result) {
                if (result.i() > 0) {
                    br.b entry = result.a(0);
                    String label = StreetViewPanoramaDelegate.this.resources.getString(R.string.maps_YOUR_LOCATION);
                    String address = entry.a();
                    StringBuilder stringBuilder = new StringBuilder(2 + String.valueOf(label).length() + String.valueOf(address).length());
                    stringBuilder.append(label).append(": ").append(address);
                    d.a(StreetViewPanoramaDelegate.this.renderer.getView(), stringBuilder.toString());
                }
            }
        });
        this.map.c(request);
    }

    @Override
    public final boolean a() {
        this.threadChecker.a();
        return this.renderer.isZoomGesturesEnabled();
    }

    @Override
    public final void a(boolean enabled) {
        this.threadChecker.a();
        this.eventLogger.b(cl.a.PANORAMA_ENABLE_ZOOM);
        this.renderer.setZoomGesturesEnabled(enabled);
    }

    @Override
    public final boolean b() {
        this.threadChecker.a();
        return this.renderer.isPanningGesturesEnabled();
    }

    @Override
    public final void b(boolean enabled) {
        this.threadChecker.a();
        this.eventLogger.b(cl.a.PANORAMA_ENABLE_PANNING);
        this.renderer.setPanningGesturesEnabled(enabled);
    }

    @Override
    public final boolean c() {
        this.threadChecker.a();
        return this.renderer.isUserNavigationEnabled();
    }

    @Override
    public final void c(boolean enabled) {
        this.threadChecker.a();
        this.eventLogger.b(cl.a.PANORAMA_ENABLE_NAVIGATION);
        this.renderer.setUserNavigationEnabled(enabled);
    }

    @Override
    public final boolean d() {
        this.threadChecker.a();
        return this.renderer.isStreetNamesEnabled();
    }

    @Override
    public final void d(boolean enabled) {
        this.threadChecker.a();
        this.eventLogger.b(cl.a.PANORAMA_ENABLE_STREET_NAMES);
        this.renderer.setStreetNamesEnabled(enabled);
    }

    @Override
    public final void a(StreetViewPanoramaCamera streetViewPanoramaCamera, long duration) {
        this.threadChecker.a();
        this.eventLogger.b(cl.a.PANORAMA_ANIMATE_TO);
        this.renderer.animateTo(streetViewPanoramaCamera, duration);
    }

    @Override
    public final StreetViewPanoramaCamera e() {
        this.threadChecker.a();
        return this.renderer.getCamera();
    }

    @Override
    public final void a(String panoId) {
        this.threadChecker.a();
        this.eventLogger.b(cl.a.PANORAMA_SET_POSITION_WITH_ID);
        this.renderer.setPositionWithId(panoId);
    }

    @Override
    public final void a(LatLng latLng) {
        this.threadChecker.a();
        this.eventLogger.b(cl.a.PANORAMA_SET_POSITION);
        this.renderer.setPosition(latLng);
    }

    @Override
    public final void a(LatLng latLng, int radius) {
        this.threadChecker.a();
        this.eventLogger.b(cl.a.PANORAMA_SET_POSITION_WITH_RADIUS);
        this.renderer.setPositionWithRadius(latLng, radius);
    }

    @Override
    public final StreetViewPanoramaLocation f() {
        this.threadChecker.a();
        return this.renderer.getLocation();
    }

    @Override
    public final void a(com.google.android.m4b.maps.x.ab listener) {
        this.threadChecker.a();
        this.eventLogger.b(cl.a.PANORAMA_SET_CHANGE_LISTENER);
        this.renderer.setPanoramaChangeListener(listener);
    }

    @Override
    public final void a(com.google.android.m4b.maps.x.aa listener) {
        this.threadChecker.a();
        this.eventLogger.b(cl.a.PANORAMA_SET_CAMERA_CHANGE_LISTENER);
        this.renderer.setCameraChangeListener(listener);
    }

    @Override
    public final void a(com.google.android.m4b.maps.x.ac listener) {
        this.threadChecker.a();
        this.eventLogger.b(cl.a.PANORAMA_SET_CLICK_LISTENER);
        this.renderer.setClickListener(listener);
    }

    @Override
    public final void a(com.google.android.m4b.maps.x.ad listener) {
        this.threadChecker.a();
        this.eventLogger.b(cl.a.PANORAMA_SET_LONG_CLICK_LISTENER);
        this.renderer.setLongClickListener(listener);
    }

    @Override
    public final StreetViewPanoramaOrientation a(com.google.android.m4b.maps.lifecycle.ObjectWrapper wrappedPoint) {
        this.threadChecker.a();
        this.eventLogger.b(cl.a.PANORAMA_PROJECT_TO_ORIENTATION);
        Point point = (Point)com.google.android.m4b.maps.n.d.a(wrappedPoint);
        return point == null ? null : this.renderer.pointToOrientation(point.x, point.y);
    }

    @Override
    public final com.google.android.m4b.maps.lifecycle.ObjectWrapper a(StreetViewPanoramaOrientation streetViewPanoramaOrientation) {
        this.threadChecker.a();
        this.eventLogger.b(cl.a.PANORAMA_PROJECT_TO_POINT);
        return com.google.android.m4b.maps.n.d.a(this.renderer.orientationToPoint(streetViewPanoramaOrientation));
    }

    @Override
    public final void onClick(View view) {
        if (view == this.overlay.getReportButton()) {
            this.reportLauncher.launchReportPage(this.renderer.getLocation(), this.renderer.getCamera());
        }
    }

    public final void getStreetViewPanoramaAsync(final com.google.android.m4b.maps.x.ae callback) {
        this.threadChecker.a();
        this.eventLogger.b(cl.a.PANORAMA_SET_ON_PANORAMA_READY_CALLBACK);
        Runnable runnable = new Runnable(){

            @Override
            public final void run() {
                try {
                    callback.a(StreetViewPanoramaDelegate.this);
                    return;
                }
                catch (RemoteException remoteException) {
                    throw new RuntimeRemoteException(remoteException);
                }
            }
        };
        if (com.google.android.m4b.maps.g.f.d(this.context)) {
            new bs(this.context).a(new ApiBlockCallback(this, runnable));
            return;
        }
        this.executor.execute(runnable);
    }

    public static interface PanoramaLoadListener {
        public void onLocationChanged(String text, StreetViewPanoramaLocation location);
    }

}
