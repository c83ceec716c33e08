/*
 * Builds and runs an interactive map view. A static factory wires a tile downloader, viewport,
 * client session and layer factory. The private constructor then builds the gesture, camera,
 * marker, tile, info-window and renderer helpers around the shared viewport and registers the
 * first layers. The public setters later add or remove optional layers (traffic, terrain, aerial,
 * map type), each kept in a field that is null while that feature is off. Click and long-click
 * callbacks reach callers through one shared listener, and focus, scroll and hover events go to
 * the accessibility helper before the base view.
 */
package com.google.android.m4b.maps.mapview;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.m4b.maps.cache.ImageCache;
import com.google.android.m4b.maps.config.ClientParameters;
import com.google.android.m4b.maps.device.ScreenInfo;
import com.google.android.m4b.maps.engine.EngineProvider;
import com.google.android.m4b.maps.internal.OnMapClickListener;
import com.google.android.m4b.maps.internal.OnMapLongClickListener;
import com.google.android.m4b.maps.mapdata.ClientCredentials;
import com.google.android.m4b.maps.mapdata.GeoPoint;
import com.google.android.m4b.maps.mapdata.TileType;
import com.google.android.m4b.maps.net.TileDownloader;
import com.google.android.m4b.maps.overlay.BaseMapView;
import com.google.android.m4b.maps.overlay.LabeledTileLayer;
import com.google.android.m4b.maps.overlay.LayerCache;
import com.google.android.m4b.maps.mapview.Projection;
import com.google.android.m4b.maps.overlay.RenderLayer;
import com.google.android.m4b.maps.overlay.RenderMode;
import com.google.android.m4b.maps.overlay.TileLayer;
import com.google.android.m4b.maps.overlay.UndergroundLayer;
import com.google.android.m4b.maps.overlay.Viewport;
import com.google.android.m4b.maps.overlay.ViewportHandler;
import com.google.android.m4b.maps.render.TextScale;
import com.google.android.m4b.maps.streetview.CameraHandler;
import com.google.android.m4b.maps.streetview.CompassController;
import com.google.android.m4b.maps.streetview.ExecutorProvider;
import com.google.android.m4b.maps.streetview.HeadingListener;
import com.google.android.m4b.maps.streetview.Logger;
import com.google.android.m4b.maps.streetview.MainThreadTask;
import com.google.android.m4b.maps.streetview.MapAccessibilityHelper;
import com.google.android.m4b.maps.streetview.MapController;
import com.google.android.m4b.maps.streetview.MapEnvironment;
import com.google.android.m4b.maps.streetview.MapOptions;
import com.google.android.m4b.maps.streetview.MarkerSupport;
import com.google.android.m4b.maps.streetview.OverlaySupport;
import com.google.android.m4b.maps.streetview.RenderModel;
import com.google.android.m4b.maps.streetview.RendererConfig;
import com.google.android.m4b.maps.streetview.SessionListener;
import com.google.android.m4b.maps.streetview.TileService;
import com.google.android.m4b.maps.util.StringUtil;
import com.google.android.m4b.maps.model.RuntimeRemoteException;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * {@link MapViewDelegate} implementation that shows an interactive map.
 */
public final class MapViewImpl extends BaseMapView implements MapViewDelegate {

  /**
   * Creates the layers this view adds on demand; the instance built in create captures one image
   * cache, one downloader and the API key, so every layer it makes shares them. Of its five
   * methods, the default, copy and map-type ones attach credentials when the key is non-empty; the
   * raster and aerial ones never do.
   */
  interface LayerFactory {
    TileLayer createDefaultLayer(Resources res);

    TileLayer createTileLayer(TileType layerId, Resources res);

    TileLayer createMapTypeLayer(TileType layerId, Resources res);

    UndergroundLayer createAerialLayer(Resources res);

    TileLayer createLayerCopy(TileLayer source, Resources res);
  }

  /**
   * Creates a new {@link MapViewImpl} together with its layer factory and client session.
   */
  public static MapViewDelegate create(final MapEnvironment engine, ScheduledExecutorService executor,
      View container, MapOptions options, String apiKey, boolean attach, TextView expiryCirclePlaceHolder,
      HeadingListener headingListener, SessionListener sessionListener) {
    Context context = engine.getContext();
    Resources resources = engine.getResources();
    final ClientParameters clientParams = engine.getClientConfig().getParameters();
    ImageCache imageCache = engine.getImageCache();

    // The downloader is built first because MapInitializer, the factory's layers, the tile manager
    // and the base view all take this same instance; the runnable only logs when loading fails.
    TileDownloader downloadManager = new TileDownloader(context,
        clientParams, new Runnable() {
      @Override
      public void run() {
        Logger.log(6, "Failed to load map. Error contacting Google servers. This is probably an " +
            "authentication issue (but could be due to network errors).");
      }
      },
      imageCache, engine.getClientConfig());
    MapInitializer.initialize(engine, downloadManager);

    Viewport viewport = new Viewport(engine.getResources());
    ViewportHandler viewportHandler = new ViewportHandler(clientParams);
    // Posts session callbacks on the main thread regardless of which thread calls create.
    Handler handler = new Handler(Looper.getMainLooper());
    final ClientSession clientSession = ClientSession.create(EngineProvider.get(),
        handler, sessionListener);

    final LayerFactory factory = new LayerFactory() {

      @Override
      public UndergroundLayer createAerialLayer(Resources res) {
        // The generic aerial layer is cast down so the view can later call detach on it when
        // aerial mode is turned off.
        return (UndergroundLayer) TileLayer.createAerialLayer(res,
            clientSession.getEngine(), imageCache, downloadManager);
      }

      @Override
      public TileLayer createDefaultLayer(Resources res) {
        // The default layer is a labeled vector layer of the TRAFFIC type; setTrafficEnabled
        // relies on it for the traffic overlay.
        LabeledTileLayer layer = TileLayer.createVectorLayer(res, TileType.TRAFFIC,
            imageCache, downloadManager);
        if (!StringUtil.isNullOrEmpty(apiKey)) {
          layer.setCredentials(new ClientCredentials.Builder().setApiKey(apiKey).build());
        }
        return layer;
      }

      @Override
      public TileLayer createLayerCopy(TileLayer source, Resources res) {
        // Only the source of the given layer is reused; the copy is always typed NORMAL, whatever
        // type the source layer had.
        TileLayer layer = TileLayer.createFromSource(source.getSource(),
            TileType.NORMAL, res, imageCache, downloadManager);
        if (!StringUtil.isNullOrEmpty(apiKey)) {
          layer.setCredentials(new ClientCredentials.Builder().setApiKey(apiKey).build());
        }
        return layer;
      }

      @Override
      public TileLayer createTileLayer(TileType layerId, Resources res) {
        return TileLayer.createRasterLayer(layerId, res, imageCache,
            downloadManager);
      }

      @Override
      public TileLayer createMapTypeLayer(TileType layerId, Resources res) {
        TileLayer layer = TileLayer.createLayer(layerId, res,
            imageCache, downloadManager);
        if (!StringUtil.isNullOrEmpty(apiKey)) {
          layer.setCredentials(new ClientCredentials.Builder().setApiKey(apiKey).build());
        }
        return layer;
      }
    };

    // Prefetch layers are preloaded into the static cache only when a key is present; with a null
    // or empty key, nothing is warmed up.
    if (!StringUtil.isNullOrEmpty(apiKey)) {
      LayerCache.preload(TileType.PREFETCH_PRIMARY, context, resources, clientParams,
          imageCache);
      LayerCache.preload(TileType.PREFETCH_SECONDARY, context, resources,
          clientParams, imageCache);
    }
    return new MapViewImpl(context, resources, viewport, viewportHandler, factory,
        clientSession, executor, container, options, apiKey, attach,
        expiryCirclePlaceHolder, headingListener, engine.getRenderModel(), engine.getRendererConfig(),
        clientParams, imageCache, downloadManager);
  }

  /**
   * Shared bridge from base-view clicks to the two client listeners; installed or removed by
   * updateClickListener.
   */
  private final BaseMapView.ClickListener gestureListener;

  private final LayerFactory layerFactory;

  /**
   * Holds the ClientSession from create; setAerialEnabled uses its active state as the aerial
   * on/off flag, and a null value disables aerial mode entirely.
   */
  private final ClientSession compassHelper;

  private final GestureHandler gestureHandler;

  private final CameraController cameraController;

  private final Viewport viewport;

  private final MapAccessibilityHelper accessibilityDelegate;

  private final BitmapTileRenderer mapController;

  private final ViewportHandler viewportHandler;

  private final MarkerManager touchController;

  private final TileManager tileManager;

  private final InfoWindowController overlayManager;

  private final MainThreadTask uiThreadRunner;

  /**
   * These four layer fields are null whenever their feature is off, which keeps the enable and
   * disable setters idempotent.
   */
  private RenderLayer trafficLayer;
  private RenderLayer terrainLayer;
  private RenderLayer mapTypeLayer;
  private UndergroundLayer aerialLayer;

  private OnMapClickListener mapEventListener;

  private OnMapLongClickListener mapLoadListener;

  private final MapReadyListener locationHelper;

  private RenderModel renderModel;

  private MapViewImpl(Context context, Resources resources, Viewport viewport,
      ViewportHandler viewportHandler, LayerFactory layerFactory, ClientSession clientSession,
      ScheduledExecutorService executor, View container, MapOptions options, String apiKey,
      boolean attach, TextView copyrightVisualElement, HeadingListener headingListener, RenderModel model,
      final RendererConfig config, final ClientParameters clientParams, ImageCache imageCache,
      final TileDownloader downloadManager) {
    super(context, resources, copyrightVisualElement, options.getDisplayOptions(), imageCache, downloadManager);
    this.renderModel = model;
    this.viewport = viewport;
    // Caps the tilt the viewport allows before any gesture handling is attached to it.
    this.viewport.setMaxTilt(67.5f);
    gestureHandler = new GestureHandler(viewport, this);
    setViewport(viewport);
    setInteractive(true);
    setStandalone(!attach);

    this.viewportHandler = viewportHandler;
    // The registered listener overrides nothing, so the handler gets a listener but no extra
    // reaction to its events.
    this.viewportHandler.setListener(new ViewportHandler.Listener() {  });
    // The handler is wired into the viewport only after its listener is set, so the viewport never
    // holds a handler without one.
    viewport.setViewportHandler(this.viewportHandler);
    tileManager = new TileManager(this, executor, clientParams, imageCache,
        downloadManager);
    // The marker manager needs the gesture handler and render model, so it is made after both; the
    // accessibility helper below takes it in turn.
    touchController = MarkerManager.create(this, gestureHandler, renderModel);

    accessibilityDelegate = new MapAccessibilityHelper(this, touchController);
    ViewCompat.setAccessibilityDelegate(this, accessibilityDelegate);
    Handler handler = new Handler(Looper.getMainLooper());
    cameraController = new CameraController(this, gestureHandler, handler);
    overlayManager = new InfoWindowController(this);
    locationHelper = MapReadyListener.attach(this, headingListener);
    compassHelper = clientSession;
    this.layerFactory = layerFactory;
    // The base NORMAL map-type layer is added only when an API key was given; without one the view
    // starts without it.
    if (!StringUtil.isNullOrEmpty(apiKey)) {
      addLayer(this.layerFactory.createMapTypeLayer(TileType.NORMAL,
          getResources()));
    }
    Executor cameraExecutor = ExecutorProvider.get();
    mapController = new BitmapTileRenderer(this, container, options.getRendererOptions(), false,
        cameraExecutor, config);
    final MapViewImpl self = this;
    gestureListener = new BaseMapView.ClickListener() {
      @Override
      public void onLongClick(GeoPoint worldPos) {
        // The listener field is read on each click, so a listener replaced after construction
        // takes effect at once.
        if (mapLoadListener != null) {
          try {
            mapLoadListener.onMapLongClick(Conversions.toLatLng(worldPos));
          } catch (Exception e) {
            // The listeners' binder proxies rethrow a RemoteException without declaring it.
            if (e instanceof RemoteException) {
              throw new RuntimeRemoteException((RemoteException) e);
            }
            throw e;
          }
        }
      }

      @Override
      public void onClick(GeoPoint worldPos) {
        if (mapEventListener != null) {
          try {
            mapEventListener.onMapClick(Conversions.toLatLng(worldPos));
          } catch (Exception e) {
            // The listeners' binder proxies rethrow a RemoteException without declaring it.
            if (e instanceof RemoteException) {
              throw new RuntimeRemoteException((RemoteException) e);
            }
            throw e;
          }
        }
      }
    };

    // The runnable calls the super-class focus handler directly, which bypasses this class's
    // override and its accessibility refresh.
    uiThreadRunner = new MainThreadTask(new Runnable() {

      @Override
      public void run() {
        self.superOnFocusChanged(true, false);
      }
    });
    // Layers are added in sequence after the renderer exists: base overlay, then markers, then the
    // tile manager.
    addLayer((RenderLayer) this.layerFactory.createMapTypeLayer(
        TileType.BASE_OVERLAY,
        getResources()));
    // Large screens get the LARGE text scale; all others get NORMAL.
    TextScale textScale = ScreenInfo.isLargeScreen(resources)
        ? TextScale.LARGE : TextScale.NORMAL;
    setTextScale(textScale);
    addLayer(touchController.getMarkerLayer());
    addLayer((RenderLayer) tileManager);
  }

  private void updateClickListener() {
    // With neither listener set, no click listener is installed, so the base view does no
    // click-to-lat/lng work.
    if (mapEventListener == null && mapLoadListener == null) {
      setClickListener((BaseMapView.ClickListener) null);
    } else {
      setClickListener(gestureListener);
    }
  }

  @Override
  public void destroy() {
    // Aerial mode is turned off first, so its layer is removed and detached and the session
    // deactivated before the base view is torn down.
    setAerialEnabled(false);
    setStandalone(false);
    super.destroy();
  }

  @Override
  public void pause() {
    // Pausing calls locationHelper.onCreate and schedules the main-thread task that reports focus
    // gained but not interactive to the base view.
    locationHelper.onCreate();
    uiThreadRunner.schedule();
  }

  /**
   * Sets a callback for when the user taps the map.
   * @param listener the callback to set
   */
  @Override
  public void setMapEventListener(
      OnMapClickListener listener) {
    mapEventListener = listener;
    updateClickListener();
  }

  /**
   * Sets a callback for when the user long-presses the map.
   * @param listener the callback to set
   */
  @Override
  public void setMapLoadListener(
      OnMapLongClickListener listener) {
    mapLoadListener = listener;
    updateClickListener();
  }

  /**
   * Supplies an optional gesture callback to this view.
   * @param gcb the callback to set
   */
  @Override
  public void setGestureCallback(final MapViewDelegate.GestureCallback gcb) {
    if (gcb == null) {
      setTapHandler((BaseMapView.TapHandler) null);
    } else {
      // The tap point is ignored; the callback only decides whether a tap is consumed, and long
      // taps are never consumed.
      setTapHandler(new BaseMapView.TapHandler() {
        @Override
        public boolean onTap(GeoPoint p) {
          return gcb.onTap();
        }
        @Override
        public boolean onLongTap(GeoPoint p) {
          return false;
        }
      });
    }
  }

  @Override
  public boolean canScrollHorizontally(int direction) {
    // The direction argument is ignored: the view reports the same scrollability both ways and in
    // both axes.
    return isScrollable();
  }

  @Override
  public boolean canScrollVertically(int direction) {
    return isScrollable();
  }

  @Override
  public Projection getProjection() {
    // Derived from the current camera, so each call reflects the camera at that moment.
    return getCamera().getProjection();
  }

  @Override
  public View asView() {
    return this;
  }

  @Override
  public CameraHandler getCameraController() {
    return cameraController;
  }

  @Override
  public MarkerSupport.TouchController getTouchController() {
    return touchController;
  }

  @Override
  public TileService getTileManager() {
    return tileManager;
  }

  @Override
  public OverlaySupport.OverlayManager getOverlayManager() {
    return overlayManager;
  }

  @Override
  public CompassController getCompassHelper() {
    return compassHelper;
  }

  @Override
  public MapController getMapController() {
    return mapController;
  }

  @Override
  public boolean setTrafficEnabled(boolean enabled) {
    if (enabled) {
      if (trafficLayer == null) {
        trafficLayer = layerFactory.createDefaultLayer(getResources());
        addLayer(trafficLayer);
      }
    } else {
      if (trafficLayer != null) {
        removeLayer(trafficLayer);
        trafficLayer = null;
      }
    }
    return enabled;
  }

  private boolean isCompassEnabled() {
    // A null session counts as disabled, so this never throws when the view was built without one.
    return compassHelper != null && compassHelper.isActive();
  }

  @Override
  public boolean setAerialEnabled(boolean aerial) {
    // Work happens only when the requested state differs from the session's current one. When
    // enabling, the layer is created only if tryActivate succeeds, so a refused activation adds no
    // layer.
    if (compassHelper != null) {
      boolean compassEnabled = isCompassEnabled();
      if (compassEnabled != aerial) {
        if (aerial) {
          if (compassHelper.tryActivate()) {
            aerialLayer = layerFactory.createAerialLayer(
                getResources());
            addLayer((RenderLayer) aerialLayer);
          }
        } else {
          // The viewport callback is cleared before the aerial layer is removed and detached, and
          // the session is deactivated last.
          viewportHandler.setCallback((ViewportHandler.Callback) null);
          removeLayer(aerialLayer);
          aerialLayer.detach();
          aerialLayer = null;
          compassHelper.deactivate();
        }
      }
    }
    // Unlike the traffic and terrain setters, this returns the session's state after the call, not
    // the request: a failed activation shows up to the caller here.
    return isCompassEnabled();
  }

  @Override
  public boolean setTerrainEnabled(boolean terrain) {
    if (terrain) {
      if (terrainLayer == null) {
        // The tile type comes from getCurrentTileType at enable time; a later change of tile type
        // does not rebuild this layer until terrain is turned off and on again.
        terrainLayer = layerFactory.createTileLayer(getCurrentTileType(), getResources());
        addLayer(terrainLayer);
      }
    } else {
      if (terrainLayer != null) {
        removeLayer(terrainLayer);
        terrainLayer = null;
      }
    }
    return terrain;
  }

  @Override
  public void setMapType(int mapType) {
    RenderMode renderMode;
    TileType layerType;
    // 0: no tiles, 2: satellite, 3: terrain, 4: hybrid, anything else: normal.
    switch (mapType) {
      case 0:
        layerType = null;
        renderMode = RenderMode.RASTER_ONLY;
        break;

      case 2:
        layerType = TileType.SATELLITE;
        renderMode = RenderMode.RASTER_ONLY;
        break;

      case 3:
        layerType = TileType.TERRAIN;
        renderMode = RenderMode.TERRAIN;
        break;

      case 4:
        layerType = TileType.SATELLITE;
        renderMode = RenderMode.HYBRID;
        break;

      default:
        layerType = TileType.NORMAL;
        renderMode = RenderMode.NORMAL;
        break;
    }
    // Any previous map-type layer is always removed first, so switching types never stacks layers.
    if (mapTypeLayer != null) {
      removeLayer(mapTypeLayer);
      mapTypeLayer = null;
    }
    // Only non-null types other than NORMAL get a layer of their own. For example, 4 adds a
    // SATELLITE raster layer with HYBRID mode, 1 adds none and sets NORMAL mode, and 0 adds none
    // with RASTER_ONLY mode.
    if (layerType != null && layerType != TileType.NORMAL) {
      mapTypeLayer = layerFactory.createTileLayer(layerType, getResources());
      addLayer(mapTypeLayer);
    }
    setRenderMode(renderMode);
  }

  @Override
  public void clearCaches() {
    // A static call that does not refer to this view, so its effect is not limited to this
    // instance.
    LayerCache.clearAll();
  }

  @Override
  public void onFocusChanged(boolean gainFocus, boolean interactive) {
    // The accessibility helper is refreshed before the base view handles the change, in both focus
    // and scroll handlers.
    accessibilityDelegate.refresh();
    super.onFocusChanged(gainFocus, interactive);
  }

  @Override
  public void onScroll(float dx, float dy) {
    accessibilityDelegate.refresh();
    super.onScroll(dx, dy);
  }

  /**
   * Lets the inner runnable reach the superclass implementation.
   */
  private void superOnFocusChanged(boolean gainFocus, boolean interactive) {
    super.onFocusChanged(gainFocus, interactive);
  }

  @Override
  public boolean dispatchHoverEvent(MotionEvent event) {
    // The accessibility helper gets the hover event first; the base view only sees it when the
    // helper does not consume it.
    if (accessibilityDelegate.dispatchHoverEvent(event)) {
      return true;
    } else {
      return super.dispatchHoverEvent(event);
    }
  }
}
