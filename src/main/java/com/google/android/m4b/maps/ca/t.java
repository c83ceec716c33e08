/*
 * Builds and draws the vector content of one map tile. The static factory a(...) walks the tile's
 * feature iterator once and turns each feature kind into a renderer, sorting the renderers into
 * null-or-non-empty groups for lines, fills, symbols, label rows, polygons, polygon symbols,
 * points and texts. A second, indexed walk builds a feature list sorted by type, which carries a
 * style that a(styleId) can swap. When drawing, a(frame, pass) reports which pass ids have content
 * as bit flags, b(rc, frame, request) sets the shared state for a pass id, and a(rc, frame,
 * request) applies the tile's camera transform and draws the group tied to that id. b(rc) and
 * c(rc) forward to every group, and f() and g() add up the renderers' counts and byte sizes.
 */
package com.google.android.m4b.maps.ca;

import android.os.SystemClock;

import com.google.android.m4b.maps.bm.ad;
import com.google.android.m4b.maps.bm.af;
import com.google.android.m4b.maps.bm.ag;
import com.google.android.m4b.maps.bm.al;
import com.google.android.m4b.maps.bm.ao;
import com.google.android.m4b.maps.bm.az;
import com.google.android.m4b.maps.bm.ba;
import com.google.android.m4b.maps.bm.bd;
import com.google.android.m4b.maps.bm.bg;
import com.google.android.m4b.maps.bm.bo;
import com.google.android.m4b.maps.overlay.ae;
import com.google.android.m4b.maps.overlay.an;
import com.google.android.m4b.maps.overlay.as;
import com.google.android.m4b.maps.cd.y;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

/**
 * Instances come only from the static a(...) factory because the constructor is private. A
 * renderer group stays null when it has no entries, and each method that walks a group checks for
 * null first.
 */
public final class t implements q {

  /**
   * Upper-level and lower-level outline styles come in low, mid and high zoom pairs. In both sets
   * the second float halves from low to mid zoom, so outlines shrink as the zoom rises.
   */
  private static final com.google.android.m4b.maps.ca.a.b UPPER_LEVEL_OUTLINE_LOW_ZOOM =
      new com.google.android.m4b.maps.ca.a.b(0.0f, 120.0f, false, -48.0f, 48.0f, true, 0.0f, 1879048191);
  private static final com.google.android.m4b.maps.ca.a.b UPPER_LEVEL_OUTLINE_MID_ZOOM =
      new com.google.android.m4b.maps.ca.a.b(0.0f, 60.0f, false, -24.0f, 24.0f, true, 0.0f, 1879048191);
  private static final com.google.android.m4b.maps.ca.a.b UPPER_LEVEL_OUTLINE_HIGH_ZOOM =
      new com.google.android.m4b.maps.ca.a.b(0.0f, 30.0f, false, -6.0f, 6.0f, true, 0.0f, 1879048191);
  private static final com.google.android.m4b.maps.ca.a.b LOWER_LEVEL_OUTLINE_LOW_ZOOM =
      new com.google.android.m4b.maps.ca.a.b(48.0f, 120.0f, true, -0.0f, 0.0f, false, 0.0f, -855638017);
  private static final com.google.android.m4b.maps.ca.a.b LOWER_LEVEL_OUTLINE_MID_ZOOM =
      new com.google.android.m4b.maps.ca.a.b(24.0f, 60.0f, true, -0.0f, 0.0f, false, 0.0f, -855638017);
  private static final com.google.android.m4b.maps.ca.a.b LOWER_LEVEL_OUTLINE_HIGH_ZOOM =
      new com.google.android.m4b.maps.ca.a.b(16.0f, 40.0f, true, -0.0f, 0.0f, false, 0.0f, -855638017);
  public static final com.google.android.m4b.maps.bu.a a_4 = com.google.android.m4b.maps.bu.a.a;

  /**
   * frame.a() writes into this array, and only entries 0 and 1 are read back. Because it is
   * static, all instances write into the same array.
   */
  private static float[] screenScratch = new float[8];
  /**
   * Passed with the tile bounds to the style provider when textStyle is first needed.
   */
  private bg layerType;
  private int B;
  /**
   * Drawn in pass 1. This is also the only group that c(), d() and a(long) consult.
   */
  private o[] lines;
  /**
   * Area features that come before the first qualifying point label. They are drawn in pass 2,
   * together with the labels.
   */
  private d[] fills;
  /**
   * Built by symbolFactory once the feature loop ends, under pass id 3.
   */
  private j[] symbols;
  /**
   * Drawn in passes 2, 4, 5, 6, 7 and 8. Which of these passes draw them depends on the wide check
   * in the draw method.
   */
  private p[][] labelRows;
  /**
   * Area features that come after the first qualifying point label. They are drawn in pass 9.
   */
  private d[] polygons;
  /**
   * Built by polygonFactory under pass id 10.
   */
  private j[] polygonSymbols;
  /**
   * Drawn in both pass 11 and pass 12.
   */
  private b[] points;
  /**
   * Drawn in pass 13.
   */
  private s[] texts;
  private h glResources;
  /**
   * Wrappers pairing each kept feature with a style. The list is sorted by feature type and stays
   * null if the request was not a bo.
   */
  private ArrayList<com.google.android.m4b.maps.cc.d> features;
  /**
   * Keys from ad data, handed out once by a(Set) and then cleared.
   */
  private Set<com.google.android.m4b.maps.av.a> pendingKeys;
  private int y_2;
  /**
   * Looked up lazily the first time a case-7 feature needs clamping, then reused for the rest of
   * that feature loop.
   */
  private as textStyle;
  private com.google.android.m4b.maps.by.i h = null;
  private com.google.android.m4b.maps.by.i i = null;
  private final float[] j_2 = new float[4];
  /**
   * Filled by an.a() when a new frame id arrives, and re-applied on each pass of that frame.
   */
  private float[] cameraMatrix = new float[4];
  /**
   * Starting at 0 means that if the first frame's id is also 0, the draw method applies the
   * initial cameraMatrix contents without building it.
   */
  private long lastFrameId = 0;
  /**
   * A value of -1 means not yet computed. g() fills it in and a(styleId) resets it.
   */
  private volatile int featureBytes = -1;
  private com.google.android.m4b.maps.cc.b currentStyle = null;
  /**
   * Stays null until the first draw fixes it, and c() can force it to false.
   */
  private Boolean G = null;
  private long H = -1;
  private long I = -1;
  private long J = 0;
  private boolean isHidden = false;
  private a M = null;
  private final ba tile;
  private final com.google.android.m4b.maps.bu.g styleProvider;
  /**
   * Cached from tile.i() so that drawing and style lookup do not query the tile again.
   */
  private final al tileBounds;
  /**
   * A set, so repeated names from the request or from case-7 features are stored once.
   */
  private final HashSet<String> featureNames;

  private t(ba tile, com.google.android.m4b.maps.bu.g styleProvider) {
    this.tile = tile;
    this.styleProvider = styleProvider;
    tileBounds = tile.i();
    featureNames = new HashSet<String>();
  }

  /**
   * Any request that is not a bo gives a layer with only tile and styleProvider set. Its groups
   * and features are all null, and its label count stays 0.
   */
  public static t a(az request, com.google.android.m4b.maps.bu.a config,
      com.google.android.m4b.maps.by.d rc, com.google.android.m4b.maps.bu.g styleProvider) {
    ba context = request.d();
    t layer = new t(context, styleProvider);

    if (request instanceof bo) {
      bo data = (bo) request;
      layer.y_2 = data.n();
      // Names from data.c() seed featureNames before any feature adds its own.
      for (String name : data.c()) {
        layer.featureNames.add(name);
      }
      layer.layerType = data.h();
      layer.B = data.i();
      String[] strings = data.f();
      ArrayList<o> lineList = new ArrayList<o>();
      ArrayList<d> fillList = new ArrayList<d>();
      ArrayList<List<p>> labelList
          = new ArrayList<List<p>>();
      ArrayList<p> initialLabels = new ArrayList<p>();
      ArrayList<d> polygonList = new ArrayList<d>();
      ArrayList<b> pointList = new ArrayList<b>();
      ArrayList<s> textList = new ArrayList<s>();

      // The two factories share the tile and string table but gather separately. Features before
      // the first label flip feed symbolFactory, and later ones feed polygonFactory.
      j.a symbolFactory = new j.a(layer.tile,
          strings);
      j.a polygonFactory = new j.a(layer.tile,
          strings);
      labelList.add(initialLabels);

      // Indoor outline style, chosen by the level's sign and the zoom.
      com.google.android.m4b.maps.ca.a.b indoorStrokeStyle = null;
      // A missing feature, store, index or level at any step leaves the outline style null.
      // Outlines are then built with a null style.
      com.google.android.m4b.maps.bm.r indoorFeature =
          (com.google.android.m4b.maps.bm.r) data.d().a(bd.a.INDOOR);
      if (indoorFeature != null) {
        com.google.android.m4b.maps.av.a.c indoorKey = indoorFeature.b();
        com.google.android.m4b.maps.bo.d store = com.google.android.m4b.maps.bo.d.a();
        if (store != null) {
          com.google.android.m4b.maps.bm.p indoorIndex = store.a(indoorKey);
          if (indoorIndex != null) {
            com.google.android.m4b.maps.bm.q level = indoorIndex.a(indoorKey);
            if (level != null) {
              // Level sign picks the style set and zoom picks the size: above 18.5, above 16.5, or
              // otherwise. For example, a positive level at zoom 17 gets
              // UPPER_LEVEL_OUTLINE_MID_ZOOM. A level of 0 leaves the style null.
              if (level.f() > 0) {
                // positive
                if (data.d().b() > 18.5f) {
                  indoorStrokeStyle = UPPER_LEVEL_OUTLINE_HIGH_ZOOM;
                } else if (data.d().b() > 16.5f) {
                  indoorStrokeStyle = UPPER_LEVEL_OUTLINE_MID_ZOOM;
                } else {
                  indoorStrokeStyle = UPPER_LEVEL_OUTLINE_LOW_ZOOM;
                }
              } else if (level.f() < 0) {
                // negative
                if (data.d().b() > 18.5f) {
                  indoorStrokeStyle = LOWER_LEVEL_OUTLINE_HIGH_ZOOM;
                } else if (data.d().b() > 16.5f) {
                  indoorStrokeStyle = LOWER_LEVEL_OUTLINE_MID_ZOOM;
                } else {
                  indoorStrokeStyle = LOWER_LEVEL_OUTLINE_LOW_ZOOM;
                }
              }
            }
          }
        }
      }

      // Starts true and turns false at the first point label whose c() is true. After that, area
      // features go to polygonList and polygonFactory instead of fillList and symbolFactory. For
      // example, a type-3 feature before that label lands in fills and draws in pass 2, while one
      // after it lands in polygons and draws in pass 9.
      boolean isFirstLabel = true;
      bo.b iter = data.k();
      long start = SystemClock.uptimeMillis();
      // Rejected and unhandled kinds step with iter.next(). Handled kinds pass iter to their
      // factory and make no next() call here.
      while (iter.hasNext()) {
        com.google.android.m4b.maps.bm.k feature = iter.a();
        // config decides per feature type whether the type is built at all, so a filtered type
        // makes no renderer.
        if (!config.a(feature.h())) {
          iter.next();
          continue;
        }
        switch (feature.h()) {
          case 2:
            // Every point label lands in the single initialLabels row, whether or not it flips
            // isFirstLabel.
            p pointLabel = p.a(
                layer.tile, strings, iter, null, rc);
            if (isFirstLabel && pointLabel.c()) {
              isFirstLabel = false;
            }
            initialLabels.add(pointLabel);
            break;

          case 3:
            if (isFirstLabel) {
              fillList.add(com.google.android.m4b.maps.ca.a.a(
                  layer.tile, strings, iter, symbolFactory, indoorStrokeStyle, rc));
            } else {
              polygonList.add(com.google.android.m4b.maps.ca.a.a(
                  layer.tile, strings, iter, polygonFactory, indoorStrokeStyle, rc));
            }
            break;

          case 4:
            b particle = b.a(
                layer.tile, strings, iter);
            pointList.add(particle);
            break;

          case 5:
            if (isFirstLabel) {
              fillList.add(l.a(
                  layer.tile, strings, iter, rc));
            } else {
              polygonList.add(l.a(
                  layer.tile, strings, iter, rc));
            }
            break;

          case 6:
            o renderer = o.a(
                layer.tile, strings, iter, rc);
            lineList.add(renderer);
            break;

          case 8:
            // The l.a test decides whether a type-8 feature becomes an area renderer or is given
            // to a symbol factory. Symbol factories only gather here, and their arrays are built
            // after the loop.
            if (l.a((com.google.android.m4b.maps.bm.u) feature)) {
              if (isFirstLabel) {
                fillList.add(l.a(
                    layer.tile, strings, iter, rc));
              } else {
                polygonList.add(l.a(
                    layer.tile, strings, iter, rc));
              }
            } else if (isFirstLabel) {
              symbolFactory.a(iter);
            } else {
              polygonFactory.a(iter);
            }
            break;

          case 9:
            s text = s.a(layer.tile, strings, iter);
            textList.add(text);
            break;

          default:
            iter.next();
            break;
        }
        // Yield the CPU.
        long now = SystemClock.uptimeMillis();
        // After more than 10 ms without a yield, the thread yields and the clock restarts. For
        // example, with start at 100 and now at 111, it yields and start becomes 111.
        if (now - start > 10) {
          Thread.yield();
          start = now;
        }
      }
      // Empty lists leave their arrays null. a(frame, pass) depends on that when it sets flags
      // only for groups that exist.
      if (lineList.size() > 0) {
        layer.lines = lineList.toArray(
            new o[lineList.size()]);
      }
      if (fillList.size() > 0) {
        layer.fills = fillList.toArray(
            new d[fillList.size()]);
      }
      // labelList only ever holds initialLabels, so labelRows is either null or an array with a
      // single row.
      if (initialLabels.size() > 0) {
        layer.labelRows = new p[labelList.size()][];
        for (int i = 0; i < layer.labelRows.length; i++) {
          List<p> labels = labelList.get(i);
          layer.labelRows[i] = labels.toArray(
              new p[labels.size()]);
        }
      }
      if (polygonList.size() > 0) {
        layer.polygons = polygonList.toArray(
            new d[polygonList.size()]);
      }
      if (pointList.size() > 0) {
        layer.points = pointList.toArray(
            new b[pointList.size()]);
      }
      if (textList.size() > 0) {
        layer.texts = textList.toArray(
            new s[textList.size()]);
      }
      // The arguments 3 and 10 are the pass ids under which a() draws symbols and polygonSymbols,
      // so they must stay in step with the switch there.
      layer.symbols = symbolFactory.a(3);
      layer.polygonSymbols = polygonFactory.a(10);

      // This walk goes by index over all features and does not use the iterator above. The config
      // filter does not apply here, so it can keep features whose renderers were skipped.
      int featureCount = data.g();
      layer.features = new ArrayList<com.google.android.m4b.maps.cc.d>(featureCount);
      for (int i = 0; i < featureCount; i++) {
        com.google.android.m4b.maps.bm.k feature = data.a(i);
        switch (feature.h()) {
          case 2:
            ao point = (ao) feature;
            // Point features with no c() count are left out of features, and so never reach a() or
            // g().
            if (point.c() > 0) {
              layer.a(feature);
            }
            break;

          // Text features are always kept, and their size and zoom are clamped in place through
          // textStyle.
          case 7:
            layer.a(feature);
            ag text = (ag) feature;
            if (layer.textStyle == null) {
              layer.textStyle = layer.styleProvider.a().a(
                  layer.tileBounds.f(), layer.layerType);
            }
            // A negative result from textStyle means no clamp, so the feature's own size is kept.
            float clampedSize = layer.textStyle.d(text.d());
            if (clampedSize < 0) {
              clampedSize = text.d();
            }
            text.a(clampedSize);
            float clampedZoom = layer.textStyle.e(text.f());
            if (clampedZoom < 0) {
              // With no style limit, the zoom becomes one above the feature's own, capped at 22.
              // For example, 15 gives 16 and 21.5 gives 22.
              clampedZoom = Math.min(22, text.f() + 1);
            }
            text.b(clampedZoom);
            // Collect names.
            for (int n : feature.l()) {
              // Indices outside the string table are skipped silently.
              if (n >= 0 && n < strings.length) {
                layer.featureNames.add(strings[n]);
              }
            }
            break;

          case 8:
          // Types 8 and 11 are both cast to u and are kept only when c() is positive.
          case 11:
            com.google.android.m4b.maps.bm.u line = (com.google.android.m4b.maps.bm.u) feature;
            if (line.c() > 0) {
              layer.a(feature);
            }
            break;

          default:
            break;
        }
      }
      // Sorts by feature type in ascending order. Collections.sort is stable, so features of equal
      // type keep their data order.
      Collections.sort(layer.features, new Comparator<com.google.android.m4b.maps.cc.d>() {

        @Override
        public int compare(com.google.android.m4b.maps.cc.d object1,
            com.google.android.m4b.maps.cc.d object2) {
          return object1.a().h() - object2.a().h();
        }
      });
      if (data instanceof ad) {
        layer.pendingKeys = ((ad) data).l();
      }
      // Passes data.a() to b(long), which sets the start time and the expiry only if this value is
      // earlier.
      layer.b(data.a());
    }
    return layer;
  }

  @Override
  public final void a(boolean hidden) {
    if (isHidden != hidden) {
      isHidden = hidden;
    }
  }

  @Override
  public final boolean a() {
    return G == null || G;
  }

  @Override
  public final boolean a(ae visitor) {
    // When features is empty the visitor is never called.
    if (features.isEmpty()) {
      return false;
    }
    // The visitor gets the live list iterator, not a copy.
    visitor.a(features.iterator());
    return true;
  }

  /**
   * This is a one-shot hand-off. The keys are added once and pendingKeys is cleared, so later calls
   * return false.
   */
  public final boolean a(Set<com.google.android.m4b.maps.av.a> keys) {
    if (pendingKeys != null) {
      keys.addAll(pendingKeys);
      pendingKeys = null;
      return true;
    }
    return false;
  }

  /**
   * New entries carry a null style until a(styleId) replaces them.
   */
  private void a(com.google.android.m4b.maps.bm.k feature) {
    features.add(new com.google.android.m4b.maps.cc.d(feature, null));
  }

  @Override
  public final void a(com.google.android.m4b.maps.cc.b styleId) {
    if (com.google.android.m4b.maps.cc.b.a(styleId, currentStyle)) {
      return;
    }
    currentStyle = styleId;
    for (int i = 0; i < features.size(); i++) {
      com.google.android.m4b.maps.bm.k feature = features.get(i).a();
      features.set(i, new com.google.android.m4b.maps.cc.d(feature, styleId));
    }
    featureBytes = -1;
  }

  @Override
  public final int a(com.google.android.m4b.maps.bx.b frame, com.google.android.m4b.maps.bv.i pass) {
    int renderFlags = 0;
    if (lines != null) {
      renderFlags |= 0x2;
    }
    if (fills != null) {
      renderFlags |= 0x4;
    }
    if (symbols != null) {
      renderFlags |= 0x8;
    }
    if (labelRows != null) {
      renderFlags |= p.a(frame, pass);
    }
    if (polygons != null) {
      renderFlags |= 0x200;
    }
    if (polygonSymbols != null) {
      renderFlags |= 0x400;
    }
    if (points != null) {
      // The 0x1000 bit is always set when points exist; 0x800 is set only when frame.k() is
      // positive.
      if (frame.k() > 0) {
        renderFlags |= 0x800;
      }
      renderFlags |= 0x1000;
    }
    if (texts != null) {
      renderFlags |= 0x2000;
    }
    return renderFlags;
  }

  @Override
  public final void b(com.google.android.m4b.maps.by.d rc, com.google.android.m4b.maps.bx.b frame,
      com.google.android.m4b.maps.bv.j request) {
    com.google.android.m4b.maps.bv.i pass = request.a();
    int id = request.b();
    switch (id) {
    case 1:
      o.a(rc);
      break;
    case 2:
      com.google.android.m4b.maps.ca.a.a(rc, request);
      break;
    case 3:
      j.a(rc);
      break;

    case 4:
      p.a(rc, frame.l(), tile.b());
      break;
    case 5:
      p.a(rc, frame.l(), tile.b(), pass);
      break;
    case 6:
      frame.l();
      p.a(rc);
      break;
    case 7:
      p.b(rc, frame.l(), tile.b());
      break;
    case 8:
      frame.l();
      p.d(rc);
      break;

    case 9:
      com.google.android.m4b.maps.ca.a.a(rc, request);
      break;
    case 10:
      j.a(rc);
      break;

    case 11:
      b.a(rc, id);
      break;
    case 12:
      b.a(rc, id);
      break;
    case 13:
      s.a(rc);
      break;
    case 15:
      r.a(rc, request);
      break;
    default:
      break;
    }
  }

  @Override
  public final void a(com.google.android.m4b.maps.by.d rc, com.google.android.m4b.maps.bx.b frame,
      com.google.android.m4b.maps.bv.j request) {
    int pass = request.b();
    boolean wide = rc.G() > 0 && rc.H();
    final GL10 gl = rc.x();
    gl.glPushMatrix();
    // The camera transform is rebuilt only when the frame id changes; cameraMatrix keeps the
    // result, and every later pass of the same frame only re-applies it.
    if (frame.a() != lastFrameId) {
      lastFrameId = frame.a();
      af current = tileBounds.d();
      // Only when frame.d() is false, k() and j() are zero and l() is a whole number is the origin
      // moved to rounded coordinates from screenScratch, a static scratch array shared by every
      // instance.
      if (!frame.d() && frame.k() == 0 && frame.j() == 0
          && frame.l() == (int) frame.l()) {
        // The rounded first two entries go to frame.d(), whose result becomes the origin for the
        // transform.
        frame.a(current, screenScratch);
        current = frame.d(Math.round(screenScratch[0]),
            Math.round(screenScratch[1]));
      }
      // Builds the camera transform into cameraMatrix from the origin and tileBounds.g().
      an.a(rc, frame, current, tileBounds.g(), cameraMatrix);
    }
    // Runs on every pass, including repeated passes of the same frame that reuse the stored
    // matrix.
    an.a(gl, cameraMatrix);
    switch (pass) {
    case 1:
      if (lines != null) {
        for (o lr : lines) {
          lr.a(rc, frame, request);
        }
      }
      break;
    case 2:
      if (fills != null) {
        for (d r : fills) {
          r.a(rc, frame, request);
        }
      }
      if (labelRows != null) {
        for (p[] labels : labelRows) {
          for (p label : labels) {
            label.a(rc, frame, request);
          }
        }
      }
      break;
    case 3:
      if (symbols != null) {
        for (j renderer : symbols) {
          renderer.a(rc, frame, request);
        }
      }
      break;

    case 4:
      if (!wide && labelRows != null) {
        for (p[] labels : labelRows) {
          for (p label : labels) {
            label.a(rc, frame, request);
          }
        }
      }
      break;
    case 5:
      if (wide && labelRows != null) {
        com.google.android.m4b.maps.bv.i basePass = request.a();
        // Each label bit from p.a enables one sub-pass per row. 0x10 sets up with pass id 4, 0x20
        // with the current request, 0x40 with pass id 6 after rc.o(), and 0x180 with the current
        // request after rc.n(). Each enabled sub-pass calls b() first and then draws every label
        // in the row.
        int renderFlags = p.a(frame, basePass);
        com.google.android.m4b.maps.bv.j halo = new com.google.android.m4b.maps.bv.j(basePass, 4);
        com.google.android.m4b.maps.bv.j fill = new com.google.android.m4b.maps.bv.j(basePass, 6);
        for (p[] renderers : labelRows) {
          if ((renderFlags & 0x10) != 0) {
            b(rc, frame, halo);
            for (p r : renderers) {
              r.a(rc, frame, halo);
            }
          }
          if ((renderFlags & 0x20) != 0) {
            b(rc, frame, request);
            for (p r : renderers) {
              r.a(rc, frame, request);
            }
          }
          if ((renderFlags & 0x40) != 0) {
            rc.o();
            b(rc, frame, fill);
            for (p r : renderers) {
              r.a(rc, frame, fill);
            }
          }
          if ((renderFlags & 0x180) != 0) {
            rc.n();
            b(rc, frame, request);
            for (p r : renderers) {
              r.a(rc, frame, request);
            }
          }
        }
      } else if (labelRows != null) {
        for (p[] labels : labelRows) {
          for (p label : labels) {
            label.a(rc, frame, request);
          }
        }
      }
      break;
    case 6:
      if (!wide && labelRows != null) {
        for (p[] labels : labelRows) {
          for (p label : labels) {
            label.a(rc, frame, request);
          }
        }
      }
      break;
    case 7:
    case 8:
      if (!wide && labelRows != null) {
        for (p[] labels : labelRows) {
          for (p label : labels) {
            label.a(rc, frame, request);
          }
        }
      }
      break;

    case 9:
      if (polygons != null) {
        for (d r : polygons) {
          r.a(rc, frame, request);
        }
      }
      break;
    case 10:
      if (polygonSymbols != null) {
        for (j renderer : polygonSymbols) {
          renderer.a(rc, frame, request);
        }
      }
      break;
    case 11:
    case 12:
      if (points != null) {
        for (b r : points) {
          r.a(rc, frame, request);
        }
      }
      break;
    case 13:
      if (texts != null) {
        for (s renderer : texts) {
          renderer.a(rc, frame, request);
        }
      }
      break;
    case 15:
      // Pass 15 draws through the shared r.a instance and does not use any of this layer's groups.
      r.a.a(rc, frame, request);
      break;

    default:
      break;
    }
    gl.glPopMatrix();

    // G is decided once, after the first draw. With rc.F() set and the flag off, it is true only
    // when every group except lines is null. c() forces it to false.
    if (G == null) {
      if (rc.F() && !com.google.android.m4b.maps.ay.b.a_4) {
        G = fills == null && labelRows == null
            && symbols == null && polygons == null
            && polygonSymbols == null && points == null
            && texts == null;
      } else {
        G = Boolean.TRUE;
      }
    }
  }

  @Override
  public final ba b() {
    return tile;
  }

  @Override
  public final void b(com.google.android.m4b.maps.by.d rc) {
    if (lines != null) {
      for (o lr : lines) {
        lr.b(rc);
      }
    }
    if (fills != null) {
      for (d r : fills) {
        r.b(rc);
      }
    }
    if (symbols != null) {
      for (j renderer : symbols) {
        renderer.b(rc);
      }
    }
    if (labelRows != null) {
      for (p[] labels : labelRows) {
        for (p label : labels) {
          label.b(rc);
        }
      }
    }
    if (polygons != null) {
      for (d r : polygons) {
        r.b(rc);
      }
    }
    if (polygonSymbols != null) {
      for (j renderer : polygonSymbols) {
        renderer.b(rc);
      }
    }
    if (points != null) {
      for (b r : points) {
        r.b(rc);
      }
    }
    // glResources is released once and set to null, so a repeated b() or c() does not touch it
    // again.
    if (glResources != null) {
      glResources.b(rc);
      glResources = null;
    }
    if (texts != null) {
      for (s renderer : texts) {
        renderer.b(rc);
      }
    }
  }

  @Override
  public final void c(com.google.android.m4b.maps.by.d rc) {
    G = Boolean.FALSE;
    if (lines != null) {
      for (o lr : lines) {
        lr.c(rc);
      }
    }
    if (fills != null) {
      for (d r : fills) {
        r.c(rc);
      }
    }
    if (symbols != null) {
      for (j renderer : symbols) {
        renderer.c(rc);
      }
    }
    if (labelRows != null) {
      for (p[] labels : labelRows) {
        for (p label : labels) {
          label.c(rc);
        }
      }
    }
    if (polygons != null) {
      for (d r : polygons) {
        r.c(rc);
      }
    }
    if (polygonSymbols != null) {
      for (j renderer : polygonSymbols) {
        renderer.c(rc);
      }
    }
    if (points != null) {
      for (b r : points) {
        r.c(rc);
      }
    }
    if (glResources != null) {
      glResources.c(rc);
      glResources = null;
    }
    if (texts != null) {
      for (s renderer : texts) {
        renderer.c(rc);
      }
    }
  }

  @Override
  public final boolean a(com.google.android.m4b.maps.aw.b timer) {
    return H >= 0 && com.google.android.m4b.maps.aw.b.c() > H;
  }

  @Override
  public final boolean b(com.google.android.m4b.maps.aw.b timer) {
    return I >= 0 && com.google.android.m4b.maps.aw.b.c() > I;
  }

  // Keeps the earliest start time; the expiry follows one minute later.
  public final void b(long startTime) {
    if (startTime >= 0
        && (H < 0 || startTime < H)) {
      H = startTime;
      I = 60000L + startTime;
    }
  }

  @Override
  public final boolean c() {
    boolean pending = false;
    if (lines != null) {
      for (o lr : lines) {
        if (lr.c()) {
          pending = true;
          break;
        }
      }
    }
    return pending;
  }

  @Override
  public final void d() {
    if (lines != null) {
      for (o lr : lines) {
        lr.e();
      }
    }
  }

  @Override
  public final void a(long millis) {
    if (lines != null) {
      for (o lr : lines) {
        lr.a(3000L);
      }
    }
  }

  @Override
  public final void a(int flags, Collection<String> names) {
    // featureNames holds names from the request and from case-7 features. Renderer names are
    // appended after them, so duplicates can reach a non-set collection.
    names.addAll(featureNames);
    if (lines != null) {
      for (o r : lines) {
        names.addAll(r.d());
      }
    }
    if (fills != null) {
      for (d r : fills) {
        names.addAll(r.d());
      }
    }
    if (symbols != null) {
      for (j renderer : symbols) {
        names.addAll(renderer.d());
      }
    }
    if (labelRows != null) {
      for (p[] renderers : labelRows) {
        for (p r : renderers) {
          names.addAll(r.d());
        }
      }
    }
    if (polygons != null) {
      for (d r : polygons) {
        names.addAll(r.d());
      }
    }
    if (polygonSymbols != null) {
      for (j renderer : polygonSymbols) {
        names.addAll(renderer.d());
      }
    }
    if (points != null) {
      for (b r : points) {
        names.addAll(r.d());
      }
    }
    if (texts != null) {
      for (s r : texts) {
        names.addAll(r.d());
      }
    }
  }

  @Override
  public final void a(Collection<String> names) {
  }

  @Override
  public final int e() {
    return y_2;
  }

  @Override
  public final int f() {
    int vertexCount = 0;
    if (lines != null) {
      for (o r : lines) {
        vertexCount += r.a();
      }
    }
    if (symbols != null) {
      for (j r : symbols) {
        vertexCount += r.a();
      }
    }
    if (labelRows != null) {
      for (p[] renderers : labelRows) {
        for (p r : renderers) {
          vertexCount += r.a();
        }
      }
    }
    if (polygonSymbols != null) {
      for (j r : polygonSymbols) {
        vertexCount += r.a();
      }
    }
    if (points != null) {
      for (b r : points) {
        vertexCount += r.a();
      }
    }
    if (texts != null) {
      for (s r : texts) {
        vertexCount += r.a();
      }
    }
    if (fills != null) {
      for (d r : fills) {
        vertexCount += r.a();
      }
    }
    if (polygons != null) {
      for (d r : polygons) {
        vertexCount += r.a();
      }
    }
    return vertexCount;
  }

  @Override
  public final int g() {
    // The base cost is 256, plus 16 per non-null group, plus each renderer's b(). For example,
    // lines alone with two renderers of 100 bytes each gives 256+16+200 = 472 before the feature
    // bytes.
    int dataBytes = 256;

    // Each non-empty renderer group adds 16 bytes plus its renderers' sizes.
    if (lines != null) {
      dataBytes += 16;
      for (o r : lines) {
        dataBytes += r.b();
      }
    }
    if (symbols != null) {
      dataBytes += 16;
      for (j r : symbols) {
        dataBytes += r.b();
      }
    }
    if (labelRows != null) {
      dataBytes += 16;
      for (p[] renderers : labelRows) {
        for (p r : renderers) {
          dataBytes += r.b();
        }
      }
    }
    if (polygonSymbols != null) {
      dataBytes += 16;
      for (j r : polygonSymbols) {
        dataBytes += r.b();
      }
    }
    if (points != null) {
      dataBytes += 16;
      for (b r : points) {
        dataBytes += r.b();
      }
    }
    if (texts != null) {
      dataBytes += 16;
      for (s r : texts) {
        dataBytes += r.b();
      }
    }
    if (fills != null) {
      dataBytes += 16;
      for (d r : fills) {
        dataBytes += r.b();
      }
    }
    if (polygons != null) {
      dataBytes += 16;
      for (d r : polygons) {
        dataBytes += r.b();
      }
    }

    // Features (memoized)
    int cacheBytes = featureBytes;
    // Feature bytes, 24 plus each entry's d(), are computed once and kept in featureBytes until a
    // style change resets it to -1.
    if (cacheBytes == -1) {
      cacheBytes = 24;
      for (com.google.android.m4b.maps.cc.d feature : features) {
        cacheBytes += feature.d();
      }
      featureBytes = cacheBytes;
    }

    return dataBytes + cacheBytes;
  }

  /**
   * Both traversal methods make the same single call, handing the traverser this instance and y.b.
   */
  static final class a implements com.google.android.m4b.maps.cd.b {

    @Override
    public final void a(com.google.android.m4b.maps.cd.c traverser) {
      traverser.a(this, y.b);
    }

    @Override
    public final void b(com.google.android.m4b.maps.cd.c traverser) {
      traverser.a(this, y.b);
    }
  }
}
