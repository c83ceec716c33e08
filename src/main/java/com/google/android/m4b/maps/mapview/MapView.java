/*
 * Builds and hosts the map view. The static create gathers context, HTTP factory, tile cache and
 * tile provider from the render thread, builds a session and a LayerFactory that closes over them,
 * and hands everything to the private constructor. The constructor wires the controllers,
 * accessibility, the bitmap renderer and the initial layers. Later, the traffic, b(boolean),
 * indoor and map-type methods add and remove layers through the inherited a(layer)/b(layer),
 * always building them through the LayerFactory. The two listener setters share one event adapter
 * that is installed only while at least one listener is set.
 */
package com.google.android.m4b.maps.mapview;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.android.m4b.maps.mapview.k;
import com.google.android.m4b.maps.mapview.m;
import com.google.android.m4b.maps.mapview.u;
import com.google.android.m4b.maps.mapview.v;
import com.google.android.m4b.maps.bm.af;
import com.google.android.m4b.maps.bm.bg;
import com.google.android.m4b.maps.overlay.UndergroundLayer;
import com.google.android.m4b.maps.overlay.al;
import com.google.android.m4b.maps.overlay.am;
import com.google.android.m4b.maps.overlay.ao;
import com.google.android.m4b.maps.overlay.ap;
import com.google.android.m4b.maps.overlay.ar;
import com.google.android.m4b.maps.streetview.ah;
import com.google.android.m4b.maps.streetview.as;
import com.google.android.m4b.maps.streetview.bf;
import com.google.android.m4b.maps.streetview.bh;
import com.google.android.m4b.maps.streetview.bj;
import com.google.android.m4b.maps.streetview.bu;
import com.google.android.m4b.maps.streetview.cd;
import com.google.android.m4b.maps.streetview.ce;
import com.google.android.m4b.maps.streetview.cg;
import com.google.android.m4b.maps.streetview.cl;
import com.google.android.m4b.maps.streetview.cn;
import com.google.android.m4b.maps.streetview.y;
import com.google.android.m4b.maps.model.RuntimeRemoteException;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** The mapview view. */
public final class MapView extends com.google.android.m4b.maps.bv.v implements v {
    /** Simple tap and drag listener */
    private com.google.android.m4b.maps.x.r readyListener;
    /**
     * Called from mapEventListener's a(af); together with readyListener it decides whether
     * mapEventListener is installed at all.
     */
    private com.google.android.m4b.maps.x.t dragListener;
    private final MapReadyListener zoomController;
    private final com.google.android.m4b.maps.ba.a locationController;
    /**
     * The MarkerManager built from the touch helper and config; its marker layer is added in the
     * constructor, and it is handed to the accessibility delegate and returned by f().
     */
    private final MarkerManager cameraController;
    private final m gestureHandler;
    /**
     * Session shared with the factory's createSatelliteLayer; its isActive() is what b(boolean)
     * reports.
     */
    private final ClientSession renderLoader;
    private final k infoWindowController;
    private final BitmapTileRenderer bitmapRenderer;

    private final u touchHelper;
    private final ap renderer;
    private final ar tileFetcher;

    /**
     * Extra tile layer for the current map type, replaced on every a(int); it stays null for type
     * 0 and for the default type.
     */
    private com.google.android.m4b.maps.bv.r mapTypeLayer;
    /**
     * Non-null only while c(true) is in effect; built from the layer returned by z().
     */
    private com.google.android.m4b.maps.bv.r indoorLayer;
    /**
     * Set only while the session was activated through b(true); b(false) removes it, detaches it
     * and sets it back to null.
     */
    private UndergroundLayer overlayLayer;

    /**
     * Non-null exactly while traffic has been enabled through a(boolean).
     */
    private com.google.android.m4b.maps.bv.r trafficLayer;

    private y accessibilityDelegate;
    private ce config;

    /**
     * A single adapter that reads readyListener and dragListener at call time, so the setters only
     * have to install or remove it, never rebuild it.
     */
    private final com.google.android.m4b.maps.bv.v.b mapEventListener;

    /**
     * Wraps a call to the superclass a(true, false); b() triggers it through redrawThrottle.a().
     */
    private final com.google.android.m4b.maps.ce.aa redrawThrottle;

    private final LayerFactory layerFactory;

    /**
     * Creates the mapview delegate, handling necessary initialization
     */
    public static v create(com.google.android.m4b.maps.ce.e renderThread,
            ScheduledExecutorService workerThread, View markupController,
            com.google.android.m4b.maps.ce.i pcparams, String clientKey, boolean savedStateLoaded, TextView warningView,
            as copyrightLabels, cl loadTimer) {

        @SuppressWarnings("hiding")
        final Context context = renderThread.c();
        @SuppressWarnings("hiding")
        final android.content.res.Resources resources = renderThread.d();
        final com.google.android.m4b.maps.aw.i httpFactory = renderThread.a().a();
        final com.google.android.m4b.maps.cf.d tileCache = renderThread.i();
        // Handed to the tile provider; running it only logs the message through cd.a.
        final Runnable errorHandler = new Runnable() {
            @Override
            public void run() {
                cd.a(6, "Failed to load map. Error contacting Google servers. "
                        + "This is probably an authentication issue (but could be due to "
                        + "network errors).");
            }
        };
        final com.google.android.m4b.maps.bu.g tileProvider =
                new com.google.android.m4b.maps.bu.g(context, httpFactory, errorHandler, tileCache, renderThread.a());
        MapInitializer.initialize(renderThread, tileProvider);
        ap backend = new ap(renderThread.d());

        ar fetcher = new ar(httpFactory);

        // The session is created with a handler bound to the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        final ClientSession renderLoader =
                ClientSession.create(com.google.android.m4b.maps.bk.i.a(), handler,
                        loadTimer);

        // Every layer built here shares the same tile cache and tile provider. Traffic, styled and
        // derived layers also get a parameter built from clientKey unless y.m.b(clientKey) holds.
        // Plain tile layers and the satellite layer never get it.
        LayerFactory layerFactory = new LayerFactory() {

            @Override
            public al createTrafficLayer(Resources resources) {
                am mapManager =
                        al.a(resources, bg.f,
                            tileCache, tileProvider);
                if (!com.google.android.m4b.maps.y.m.b(clientKey)) {
                    mapManager.a(new com.google.android.m4b.maps.bm.c.a().a(clientKey).a());
                }
                return mapManager;
            }

            @Override
            public al createTileLayer(bg layerType, Resources resources) {
                return al.b(layerType, resources, tileCache, tileProvider);
            }

            @Override
            public al createStyledLayer(bg layerType, Resources resources) {
                al styledLayer =
                        al.a(layerType, resources,
                                tileCache, tileProvider);
                if (!com.google.android.m4b.maps.y.m.b(clientKey)) {
                    styledLayer.a(new com.google.android.m4b.maps.bm.c.a().a(clientKey).a());
                }
                return styledLayer;
            }

            @Override
            public UndergroundLayer createSatelliteLayer(Resources resources) {
                // The al.a overload that takes the session's engine must return an
                // UndergroundLayer, or this cast throws ClassCastException.
                return (UndergroundLayer) al.a(resources,
                        renderLoader.getEngine(), tileCache, tileProvider);
            }

            @Override
            public al createDerivedLayer(al layer, Resources resources) {
                // Builds a bg.a_4 layer from layer.p() of the layer it is given.
                al labelsLayer =
                        al.a(layer.p(), bg.a_4,
                                resources, tileCache, tileProvider);
                if (!com.google.android.m4b.maps.y.m.b(clientKey)) {
                    labelsLayer.a(new com.google.android.m4b.maps.bm.c.a().a(clientKey).a());
                }
                return labelsLayer;
            }

        };

        // Under the same clientKey check used by the factory, ao.a runs for bg.j and bg.m_2 before
        // the view exists.
        if (!com.google.android.m4b.maps.y.m.b(clientKey)) {
            ao.a(bg.j, context, resources, httpFactory, tileCache);
            ao.a(bg.m_2, context, resources, httpFactory,
                    tileCache);
        }

        // renderThread.f() supplies the config and renderThread.b() supplies the render callback
        // that goes to BitmapTileRenderer.
        v view = new MapView(context, resources, backend, fetcher, layerFactory,
                renderLoader, workerThread, markupController, pcparams, clientKey, savedStateLoaded, warningView,
                copyrightLabels, renderThread.f(), renderThread.b(), httpFactory, tileCache, tileProvider);

        return view;
    }

    /**
     * Lets the constructor and the toggle methods build layers without holding the cache, provider
     * or key themselves.
     */
    interface LayerFactory {
        UndergroundLayer createSatelliteLayer(Resources resources);

        al createDerivedLayer(al layer, Resources resources);

        al createTileLayer(bg layer, Resources resources);

        al createTrafficLayer(Resources resources);

        al createStyledLayer(bg layerType, Resources resources);

    }

    private MapView(Context context, Resources resources, ap renderer,
                ar fetcher, LayerFactory layerFactory, ClientSession renderLoader,
                ScheduledExecutorService workerThread, View markupController,
                com.google.android.m4b.maps.ce.i pcparams, String clientKey, boolean savedStateLoaded, TextView warningView,
                as copyrightLabels, ce config, cn renderCallback,
                com.google.android.m4b.maps.aw.i httpFactory, com.google.android.m4b.maps.cf.d tileCache,
                com.google.android.m4b.maps.bu.g tileProvider) {
        super(context, resources, warningView, pcparams.e(), tileCache, tileProvider);
        
        this.config = config;

        this.renderer = renderer;
        this.renderer.a(67.5f);
        this.touchHelper = new u(this.renderer, this);

        a(renderer);

        i(true);
        // j gets true only when no saved state was loaded.
        j(!savedStateLoaded);

        tileFetcher = fetcher;
        // The event adapter below reaches the listener fields through self.
        final MapView self = this;
        tileFetcher.a(new ar.b() {});
        this.renderer.a(tileFetcher);

        this.gestureHandler = new m(this, workerThread, httpFactory, tileCache, tileProvider);
        cameraController = MarkerManager.create(this, touchHelper, this.config);
        // The delegate takes the MarkerManager, so it is built after cameraController is assigned.
        accessibilityDelegate = new y(this, cameraController);
        ViewCompat.setAccessibilityDelegate(this, accessibilityDelegate);

        Handler handler = new Handler(Looper.getMainLooper());
        locationController = new com.google.android.m4b.maps.ba.a(this, touchHelper, handler);
        infoWindowController = new k(this);
        zoomController = MapReadyListener.attach(this, copyrightLabels);
        this.renderLoader = renderLoader;
        this.layerFactory = layerFactory;
        // When y.m.b(clientKey) is false, a styled bg.a_4 layer is added here, separate from the
        // bg.o layer added further down.
        if (!com.google.android.m4b.maps.y.m.b(clientKey)) {
            a(this.layerFactory.createStyledLayer(bg.a_4, getResources()));
        }

        // True unless this view is a SurfaceView; the cast to Object lets instanceof compile
        // against a type outside this class's hierarchy.
        boolean textureView = !((Object) this instanceof SurfaceView);
        final Executor executor = cg.a();
        this.bitmapRenderer = new BitmapTileRenderer(this, markupController,
                pcparams.a(), textureView, executor, renderCallback);

        // a(af) forwards to dragListener and b(af) forwards to readyListener, after converting the
        // point with ba.b.a. A RemoteException from either listener is rethrown unchecked as
        // RuntimeRemoteException.
        mapEventListener = new com.google.android.m4b.maps.bv.v.b() {
            @Override
            public void a(af pt) {
                if (dragListener != null) {
                    try {
                        self.dragListener.a(com.google.android.m4b.maps.ba.b.a(pt));
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                }
            }

            @Override
            public void b(af pt) {
                if (readyListener != null) {
                    try {
                        self.readyListener.a(com.google.android.m4b.maps.ba.b.a(pt));
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                }
            }
        };
        // MapView.super skips this class's a(boolean, boolean) override, so redraws triggered here
        // do not notify the accessibility delegate.
        redrawThrottle = new com.google.android.m4b.maps.ce.aa(new Runnable() {
            @Override
            public void run() {
                MapView.super.a(true, false);
            }
        });

        // The styled bg.o layer is always added. The choice between cc.c.u and cc.c.t depends only
        // on bb.a.a(resources).
        a((com.google.android.m4b.maps.bv.r) this.layerFactory.createStyledLayer(bg.o, getResources()));
        if (com.google.android.m4b.maps.bb.a.a(resources)) {
            a(com.google.android.m4b.maps.cc.c.u);
        } else {
            a(com.google.android.m4b.maps.cc.c.t);
        }

        // The marker layer and the gesture handler are added last, after the base layers.
        a(cameraController.getMarkerLayer());

        a((com.google.android.m4b.maps.bv.r) gestureHandler);
    }
    
    /**
     * When both listeners are null, null is passed so that the superclass holds no adapter at all.
     */
    private void updateListeners() {
        if (readyListener == null && dragListener == null) {
            a((com.google.android.m4b.maps.bv.v.b) null);
        } else {
            a(mapEventListener);
        }
    }

    /**
     * Turns off the session layer and calls j(false) before the superclass a() runs.
     */
    @Override
    public void a() {
        b(false);
        j(false);
        super.a();
    }

    @Override
    public void b() {
        zoomController.onCreate();
        redrawThrottle.a();
    }

    @Override
    public void a(com.google.android.m4b.maps.x.r listener) {
        readyListener = listener;
        this.updateListeners();
    }

    @Override
    public void a(com.google.android.m4b.maps.x.t listener) {
        dragListener = listener;
        this.updateListeners();
    }

    /**
     * A null listener clears the superclass listener. Otherwise a(af) returns listener.f(),
     * ignoring the point, and b(af) always returns false.
     */
    @Override
    public void a(final v.a listener) {
        if (listener == null) {
            a((com.google.android.m4b.maps.bv.v.a) null);
        } else {
            a(new com.google.android.m4b.maps.bv.v.a() {
                @Override
                public boolean a(af pt) {
                    return listener.f();
                }

                @Override
                public boolean b(af pt) {
                    return false;
                }
            });
        }
    }

    /**
     * Both scroll checks return u() whatever direction is passed.
     */
    @Override
    public boolean canScrollHorizontally(int i) {
        return this.u();
    }

    @Override
    public boolean canScrollVertically(int i) {
        return this.u();
    }

    @Override
    public com.google.android.m4b.maps.bv.o c() {
        return this.y().f();
    }

    @Override
    public View d() {
        return this;
    }

    @Override
    public com.google.android.m4b.maps.ce.l e() {
        return locationController;
    }

    @Override
    public bf.a f() {
        return cameraController;
    }

    @Override
    public bj g() {
        return gestureHandler;
    }

    @Override
    public bh.a h() {
        return infoWindowController;
    }

    @Override
    public ah i() {
        return renderLoader;
    }

    @Override
    public bu j() {
        return bitmapRenderer;
    }

    /**
     * Repeat calls change nothing: enabling when a layer exists, or disabling when none does, is a
     * no-op. The return value is always the requested state, not whether a layer is present.
     */
    @Override
    public boolean a(boolean enabled) {
        if (enabled) {
            if (trafficLayer == null) {
                trafficLayer = layerFactory.createTrafficLayer(getResources());
                a(trafficLayer);
            }
        } else {
            if (trafficLayer != null) {
                b(trafficLayer);
                trafficLayer = null;
            }
        }

        return enabled;
    }
    
    /**
     * False when there is no session.
     */
    private boolean isRenderReady() {
        return renderLoader != null && renderLoader.isActive();
    }
    
    /**
     * Returns at once when there is no session or it is already in the requested state. Example:
     * b(true) while inactive calls tryActivate; if that returns false, no layer is added and the
     * result is false. Disabling clears the fetcher listener, removes and detaches the layer, and
     * only then deactivates the session.
     */
    @Override
    public boolean b(boolean enabled) {
        if (renderLoader == null || isRenderReady() == enabled) {
            return isRenderReady();
        }

        if (enabled) {
            if (renderLoader.tryActivate()) {
                overlayLayer = layerFactory.createSatelliteLayer(this.getResources());
                a((com.google.android.m4b.maps.bv.r) overlayLayer);
            }
        } else {
            tileFetcher.a((ar.a) null);
            b(overlayLayer);
            overlayLayer.detach();
            overlayLayer = null;

            renderLoader.deactivate();
        }

        return isRenderReady();
    }

    /**
     * Follows the same add-once, remove-once pattern as traffic, and also returns the requested
     * state.
     */
    @Override
    public boolean c(boolean indoorEnabled) {
        if (indoorEnabled) {
            if (indoorLayer == null) {
                al mapmanager =
                        layerFactory.createDerivedLayer(
                                this.z(), this.getResources());
                indoorLayer = mapmanager;
                a(indoorLayer);
            }
        } else {
            if (indoorLayer != null) {
                b(indoorLayer);
                indoorLayer = null;
            }
        }
        return indoorEnabled;
    }

    /**
     * Mapping: 0 gives no layer and RASTER_ONLY; 2 gives bg.d and RASTER_ONLY; 3 gives bg.e and
     * TERRAIN; 4 gives bg.d and HYBRID. Any other value, including 1, gives NORMAL with no extra
     * layer. Example: a(4) removes the old layer, adds a bg.d tile layer and sets HYBRID.
     */
    @Override
    public void a(int mapTypeId) {
        final bg layer;
        com.google.android.m4b.maps.bv.i renderMode;
        switch (mapTypeId) {
            case 0:
                layer = null;
                renderMode = com.google.android.m4b.maps.bv.i.RASTER_ONLY;
                break;
            case 2:
                layer = bg.d;
                renderMode = com.google.android.m4b.maps.bv.i.RASTER_ONLY;
                break;
            case 3:
                layer = bg.e;
                renderMode = com.google.android.m4b.maps.bv.i.TERRAIN;
                break;
            case 4:
                layer = bg.d;
                renderMode = com.google.android.m4b.maps.bv.i.HYBRID;
                break;
            default:
                layer = bg.a_4;
                renderMode = com.google.android.m4b.maps.bv.i.NORMAL;
        }

        // The previous layer is removed first, so at most one map-type layer is present at a time.
        if (this.mapTypeLayer != null) {
            b(this.mapTypeLayer);
            this.mapTypeLayer = null;
        }

        // A null layer and bg.a_4 add no tile layer.
        if (layer != null && layer != bg.a_4) {
            this.mapTypeLayer = layerFactory.createTileLayer(layer, this.getResources());
            a(this.mapTypeLayer);
        }

        a(renderMode);
    }

    @Override
    public void k() {
        ao.d();
    }

    /**
     * The accessibility delegate is notified before the superclass handles the change; a(float,
     * float) below follows the same order.
     */
    @Override
    public void a(boolean visible, boolean topVisibleChanged) {
        accessibilityDelegate.a();
        super.a(visible, topVisibleChanged);
    }

    @Override
    public void a(float dx, float dy) {
        accessibilityDelegate.a();
        super.a(dx, dy);
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        // Let the accessibility helper handle hover events first.
        return (accessibilityDelegate.dispatchHoverEvent(event)
                || super.dispatchHoverEvent(event));
    }
}
