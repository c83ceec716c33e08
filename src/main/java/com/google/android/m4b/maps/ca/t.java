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

public final class t implements q {

  private static final com.google.android.m4b.maps.ca.a.b b_3 =
      new com.google.android.m4b.maps.ca.a.b(0.0f, 120.0f, false, -48.0f, 48.0f, true, 0.0f, 1879048191);
  private static final com.google.android.m4b.maps.ca.a.b d_3 =
      new com.google.android.m4b.maps.ca.a.b(0.0f, 60.0f, false, -24.0f, 24.0f, true, 0.0f, 1879048191);
  private static final com.google.android.m4b.maps.ca.a.b f =
      new com.google.android.m4b.maps.ca.a.b(0.0f, 30.0f, false, -6.0f, 6.0f, true, 0.0f, 1879048191);
  private static final com.google.android.m4b.maps.ca.a.b c =
      new com.google.android.m4b.maps.ca.a.b(48.0f, 120.0f, true, -0.0f, 0.0f, false, 0.0f, -855638017);
  private static final com.google.android.m4b.maps.ca.a.b e =
      new com.google.android.m4b.maps.ca.a.b(24.0f, 60.0f, true, -0.0f, 0.0f, false, 0.0f, -855638017);
  private static final com.google.android.m4b.maps.ca.a.b g =
      new com.google.android.m4b.maps.ca.a.b(16.0f, 40.0f, true, -0.0f, 0.0f, false, 0.0f, -855638017);
  public static final com.google.android.m4b.maps.bu.a a_4 = com.google.android.m4b.maps.bu.a.a;

  private static float[] K = new float[8];
  private bg A;
  private int B;
  private o[] k;
  private d[] l_2;
  private j[] m;
  private p[][] n;
  private d[] o_2;
  private j[] p_2;
  private b[] q;
  private s[] r_2;
  private h s_2;
  private ArrayList<com.google.android.m4b.maps.cc.d> t;
  private Set<com.google.android.m4b.maps.av.a> u;
  private int y_2;
  private as z;
  private com.google.android.m4b.maps.by.i h = null;
  private com.google.android.m4b.maps.by.i i = null;
  private final float[] j_2 = new float[4];
  private float[] C = new float[4];
  private long D = 0;
  private volatile int E = -1;
  private com.google.android.m4b.maps.cc.b F = null;
  private Boolean G = null;
  private long H = -1;
  private long I = -1;
  private long J = 0;
  private boolean L = false;
  private a M = null;
  private final ba v;
  private final com.google.android.m4b.maps.bu.g N;
  private final al w;
  private final HashSet<String> x;

  private t(ba context, com.google.android.m4b.maps.bu.g styleProvider) {
    v = context;
    N = styleProvider;
    w = v.i();
    x = new HashSet<String>();
  }

  public static t a(az request, com.google.android.m4b.maps.bu.a config,
      com.google.android.m4b.maps.by.d rc, com.google.android.m4b.maps.bu.g styleProvider) {
    ba context = request.d();
    t layer = new t(context, styleProvider);

    if (request instanceof bo) {
      bo data = (bo) request;
      layer.y_2 = data.n();
      for (String name : data.c()) {
        layer.x.add(name);
      }
      layer.A = data.h();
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

      j.a symbolFactory = new j.a(layer.v,
          strings);
      j.a polygonFactory = new j.a(layer.v,
          strings);
      labelList.add(initialLabels);

      // Indoor outline style, chosen by the level's sign and the zoom.
      com.google.android.m4b.maps.ca.a.b indoorStrokeStyle = null;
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
              // otherwise. For example, a positive level at zoom 17 gets d_3. A level of 0 leaves
              // the style null.
              if (level.f() > 0) {
                // positive
                if (data.d().b() > 18.5f) {
                  indoorStrokeStyle = f;
                } else if (data.d().b() > 16.5f) {
                  indoorStrokeStyle = d_3;
                } else {
                  indoorStrokeStyle = b_3;
                }
              } else if (level.f() < 0) {
                // negative
                if (data.d().b() > 18.5f) {
                  indoorStrokeStyle = g;
                } else if (data.d().b() > 16.5f) {
                  indoorStrokeStyle = e;
                } else {
                  indoorStrokeStyle = c;
                }
              }
            }
          }
        }
      }

      boolean isFirstLabel = true;
      bo.b iter = data.k();
      long start = SystemClock.uptimeMillis();
      while (iter.hasNext()) {
        com.google.android.m4b.maps.bm.k feature = iter.a();
        if (!config.a(feature.h())) {
          // Cases that hand the iterator to a factory consume the feature; skipped and unknown
          // features must call next() directly, otherwise hasNext() keeps seeing the same feature.
          iter.next();
          continue;
        }
        switch (feature.h()) {
          case 2:
            p pointLabel = p.a(
                layer.v, strings, iter, null, rc);
            // Once a point label reports c() true, every later area, line-fill or symbol feature
            // goes to polygonList and polygonFactory instead of fillList and symbolFactory. The
            // first set is drawn in pass 2, the second in pass 9 or 10.
            if (isFirstLabel && pointLabel.c()) {
              isFirstLabel = false;
            }
            initialLabels.add(pointLabel);
            break;

          case 3:
            if (isFirstLabel) {
              fillList.add(com.google.android.m4b.maps.ca.a.a(
                  layer.v, strings, iter, symbolFactory, indoorStrokeStyle, rc));
            } else {
              polygonList.add(com.google.android.m4b.maps.ca.a.a(
                  layer.v, strings, iter, polygonFactory, indoorStrokeStyle, rc));
            }
            break;

          case 4:
            b particle = b.a(
                layer.v, strings, iter);
            pointList.add(particle);
            break;

          case 5:
            if (isFirstLabel) {
              fillList.add(l.a(
                  layer.v, strings, iter, rc));
            } else {
              polygonList.add(l.a(
                  layer.v, strings, iter, rc));
            }
            break;

          case 6:
            o renderer = o.a(
                layer.v, strings, iter, rc);
            lineList.add(renderer);
            break;

          case 8:
            if (l.a((com.google.android.m4b.maps.bm.u) feature)) {
              if (isFirstLabel) {
                fillList.add(l.a(
                    layer.v, strings, iter, rc));
              } else {
                polygonList.add(l.a(
                    layer.v, strings, iter, rc));
              }
            } else if (isFirstLabel) {
              symbolFactory.a(iter);
            } else {
              polygonFactory.a(iter);
            }
            break;

          case 9:
            s text = s.a(layer.v, strings, iter);
            textList.add(text);
            break;

          default:
            iter.next();
            break;
        }
        // Yield the CPU.
        long now = SystemClock.uptimeMillis();
        // Every 10 ms of uptime spent on the build, the thread yields once and the window
        // restarts.
        if (now - start > 10) {
          Thread.yield();
          start = now;
        }
      }
      if (lineList.size() > 0) {
        layer.k = lineList.toArray(
            new o[lineList.size()]);
      }
      if (fillList.size() > 0) {
        layer.l_2 = fillList.toArray(
            new d[fillList.size()]);
      }
      // labelList only ever holds initialLabels, so n is either null or an array with a single
      // row.
      if (initialLabels.size() > 0) {
        layer.n = new p[labelList.size()][];
        for (int i = 0; i < layer.n.length; i++) {
          List<p> labels = labelList.get(i);
          layer.n[i] = labels.toArray(
              new p[labels.size()]);
        }
      }
      if (polygonList.size() > 0) {
        layer.o_2 = polygonList.toArray(
            new d[polygonList.size()]);
      }
      if (pointList.size() > 0) {
        layer.q = pointList.toArray(
            new b[pointList.size()]);
      }
      if (textList.size() > 0) {
        layer.r_2 = textList.toArray(
            new s[textList.size()]);
      }
      // The arguments 3 and 10 are the pass ids under which a() draws m and p_2, so they must stay
      // in step with the switch there.
      layer.m = symbolFactory.a(3);
      layer.p_2 = polygonFactory.a(10);

      int featureCount = data.g();
      layer.t = new ArrayList<com.google.android.m4b.maps.cc.d>(featureCount);
      for (int i = 0; i < featureCount; i++) {
        com.google.android.m4b.maps.bm.k feature = data.a(i);
        switch (feature.h()) {
          case 2:
            ao point = (ao) feature;
            // Point features with no c() count are left out of t, and so never reach a() or g().
            if (point.c() > 0) {
              layer.a(feature);
            }
            break;

          case 7:
            layer.a(feature);
            ag text = (ag) feature;
            // The style is looked up at most once per layer, and only when a case-7 feature
            // exists.
            if (layer.z == null) {
              layer.z = layer.N.a().a(
                  layer.w.f(), layer.A);
            }
            float clampedSize = layer.z.d(text.d());
            // A negative result means the style gives no override, so the feature keeps its own
            // size.
            if (clampedSize < 0) {
              clampedSize = text.d();
            }
            text.a(clampedSize);
            float clampedZoom = layer.z.e(text.f());
            if (clampedZoom < 0) {
              // With no clamp available, the zoom becomes one level above the feature's own,
              // capped at 22. For example 20.0 gives 21.0 and 21.6 gives 22.
              clampedZoom = Math.min(22, text.f() + 1);
            }
            text.b(clampedZoom);
            // Collect names.
            for (int n : feature.l()) {
              // Out-of-range string indices are skipped instead of failing the build.
              if (n >= 0 && n < strings.length) {
                layer.x.add(strings[n]);
              }
            }
            break;

          case 8:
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
      // Features are ordered by ascending type code. Collections.sort is stable, so features of
      // the same type keep their collection order.
      Collections.sort(layer.t, new Comparator<com.google.android.m4b.maps.cc.d>() {

        @Override
        public int compare(com.google.android.m4b.maps.cc.d object1,
            com.google.android.m4b.maps.cc.d object2) {
          return object1.a().h() - object2.a().h();
        }
      });
      if (data instanceof ad) {
        layer.u = ((ad) data).l();
      }
      // This records the request's time as the earliest start, which arms the two checks in
      // a(timer) and b(timer).
      layer.b(data.a());
    }
    return layer;
  }

  @Override
  public final void a(boolean hidden) {
    if (L != hidden) {
      L = hidden;
    }
  }

  @Override
  public final boolean a() {
    // A null G means not yet decided, which counts as true.
    return G == null || G;
  }

  @Override
  public final boolean a(ae visitor) {
    // When t is empty the visitor is never called.
    if (t.isEmpty()) {
      return false;
    }
    visitor.a(t.iterator());
    return true;
  }

  /**
   * This is a one-shot hand-off. The keys are added once and u is cleared, so later calls return
   * false.
   */
  public final boolean a(Set<com.google.android.m4b.maps.av.a> keys) {
    if (u != null) {
      keys.addAll(u);
      u = null;
      return true;
    }
    return false;
  }

  private void a(com.google.android.m4b.maps.bm.k feature) {
    t.add(new com.google.android.m4b.maps.cc.d(feature, null));
  }

  @Override
  public final void a(com.google.android.m4b.maps.cc.b styleId) {
    // Setting the same style again is a no-op. Otherwise every entry is rewrapped with the new
    // style, and the byte count memo is cleared.
    if (com.google.android.m4b.maps.cc.b.a(styleId, F)) {
      return;
    }
    F = styleId;
    for (int i = 0; i < t.size(); i++) {
      com.google.android.m4b.maps.bm.k feature = t.get(i).a();
      t.set(i, new com.google.android.m4b.maps.cc.d(feature, styleId));
    }
    // -1 marks the feature byte count as stale, so g() recomputes it.
    E = -1;
  }

  @Override
  public final int a(com.google.android.m4b.maps.bx.b frame, com.google.android.m4b.maps.bv.i pass) {
    int renderFlags = 0;
    if (k != null) {
      renderFlags |= 0x2;
    }
    if (l_2 != null) {
      renderFlags |= 0x4;
    }
    if (m != null) {
      renderFlags |= 0x8;
    }
    // Label bits come from p.a(), so their values must not collide with the fixed bits set here.
    if (n != null) {
      renderFlags |= p.a(frame, pass);
    }
    if (o_2 != null) {
      renderFlags |= 0x200;
    }
    if (p_2 != null) {
      renderFlags |= 0x400;
    }
    if (q != null) {
      // The 0x1000 bit is always set when q exists; 0x800 is set only when frame.k() is positive.
      if (frame.k() > 0) {
        renderFlags |= 0x800;
      }
      renderFlags |= 0x1000;
    }
    if (r_2 != null) {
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
      p.a(rc, frame.l(), v.b());
      break;
    case 5:
      p.a(rc, frame.l(), v.b(), pass);
      break;
    case 6:
      frame.l();
      p.a(rc);
      break;
    case 7:
      p.b(rc, frame.l(), v.b());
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

    // Ids 11 and 12 share one setup call, which receives the id itself.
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
    // When wide holds, labels are drawn only in pass 5, which issues its own sub-passes; passes 4,
    // 6, 7 and 8 then skip labels so that nothing is drawn twice.
    boolean wide = rc.G() > 0 && rc.H();
    final GL10 gl = rc.x();
    // Every pass, including unknown ids, goes through this push and the pop after the switch, so
    // the matrix stack stays balanced.
    gl.glPushMatrix();
    // The camera transform is rebuilt only when the frame id changes; C keeps the result, and
    // every later pass of the same frame only re-applies it.
    if (frame.a() != D) {
      D = frame.a();
      af current = w.d();
      // Only when frame.d() is false, k() and j() are zero and l() is a whole number is the origin
      // moved to rounded coordinates from K. K is a static scratch array shared by every instance.
      if (!frame.d() && frame.k() == 0 && frame.j() == 0
          && frame.l() == (int) frame.l()) {
        frame.a(current, K);
        current = frame.d(Math.round(K[0]),
            Math.round(K[1]));
      }
      an.a(rc, frame, current, w.g(), C);
    }
    an.a(gl, C);
    switch (pass) {
    case 1:
      if (k != null) {
        for (o lr : k) {
          lr.a(rc, frame, request);
        }
      }
      break;
    case 2:
      if (l_2 != null) {
        for (d r : l_2) {
          r.a(rc, frame, request);
        }
      }
      if (n != null) {
        for (p[] labels : n) {
          for (p label : labels) {
            label.a(rc, frame, request);
          }
        }
      }
      break;
    case 3:
      if (m != null) {
        for (j renderer : m) {
          renderer.a(rc, frame, request);
        }
      }
      break;

    case 4:
      if (!wide && n != null) {
        for (p[] labels : n) {
          for (p label : labels) {
            label.a(rc, frame, request);
          }
        }
      }
      break;
    case 5:
      if (wide && n != null) {
        com.google.android.m4b.maps.bv.i basePass = request.a();
        int renderFlags = p.a(frame, basePass);
        com.google.android.m4b.maps.bv.j halo = new com.google.android.m4b.maps.bv.j(basePass, 4);
        com.google.android.m4b.maps.bv.j fill = new com.google.android.m4b.maps.bv.j(basePass, 6);
        for (p[] renderers : n) {
          // For each label row the order is halo setup and draw, base request, fill after rc.o(),
          // then the base request again after rc.n(). Each step runs only when p.a() set its bit,
          // and each calls b() first so the matching setup case is applied.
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
      } else if (n != null) {
        for (p[] labels : n) {
          for (p label : labels) {
            label.a(rc, frame, request);
          }
        }
      }
      break;
    case 6:
      if (!wide && n != null) {
        for (p[] labels : n) {
          for (p label : labels) {
            label.a(rc, frame, request);
          }
        }
      }
      break;
    case 7:
    case 8:
      if (!wide && n != null) {
        for (p[] labels : n) {
          for (p label : labels) {
            label.a(rc, frame, request);
          }
        }
      }
      break;

    case 9:
      if (o_2 != null) {
        for (d r : o_2) {
          r.a(rc, frame, request);
        }
      }
      break;
    case 10:
      if (p_2 != null) {
        for (j renderer : p_2) {
          renderer.a(rc, frame, request);
        }
      }
      break;
    case 11:
    case 12:
      if (q != null) {
        for (b r : q) {
          r.a(rc, frame, request);
        }
      }
      break;
    case 13:
      if (r_2 != null) {
        for (s renderer : r_2) {
          renderer.a(rc, frame, request);
        }
      }
      break;
    case 15:
      r.a.a(rc, frame, request);
      break;

    default:
      break;
    }
    gl.glPopMatrix();

    // G is decided once, after the first draw. With rc.F() set and the flag off, it is true only
    // when every group except k is null. c() forces it to false.
    if (G == null) {
      if (rc.F() && !com.google.android.m4b.maps.ay.b.a_4) {
        G = l_2 == null && n == null
            && m == null && o_2 == null
            && p_2 == null && q == null
            && r_2 == null;
      } else {
        G = Boolean.TRUE;
      }
    }
  }

  @Override
  public final ba b() {
    return v;
  }

  @Override
  public final void b(com.google.android.m4b.maps.by.d rc) {
    if (k != null) {
      for (o lr : k) {
        lr.b(rc);
      }
    }
    if (l_2 != null) {
      for (d r : l_2) {
        r.b(rc);
      }
    }
    if (m != null) {
      for (j renderer : m) {
        renderer.b(rc);
      }
    }
    if (n != null) {
      for (p[] labels : n) {
        for (p label : labels) {
          label.b(rc);
        }
      }
    }
    if (o_2 != null) {
      for (d r : o_2) {
        r.b(rc);
      }
    }
    if (p_2 != null) {
      for (j renderer : p_2) {
        renderer.b(rc);
      }
    }
    if (q != null) {
      for (b r : q) {
        r.b(rc);
      }
    }
    // s_2 is released once and set to null, so a repeated b() or c() does not touch it again.
    if (s_2 != null) {
      s_2.b(rc);
      s_2 = null;
    }
    if (r_2 != null) {
      for (s renderer : r_2) {
        renderer.b(rc);
      }
    }
  }

  @Override
  public final void c(com.google.android.m4b.maps.by.d rc) {
    G = Boolean.FALSE;
    if (k != null) {
      for (o lr : k) {
        lr.c(rc);
      }
    }
    if (l_2 != null) {
      for (d r : l_2) {
        r.c(rc);
      }
    }
    if (m != null) {
      for (j renderer : m) {
        renderer.c(rc);
      }
    }
    if (n != null) {
      for (p[] labels : n) {
        for (p label : labels) {
          label.c(rc);
        }
      }
    }
    if (o_2 != null) {
      for (d r : o_2) {
        r.c(rc);
      }
    }
    if (p_2 != null) {
      for (j renderer : p_2) {
        renderer.c(rc);
      }
    }
    if (q != null) {
      for (b r : q) {
        r.c(rc);
      }
    }
    if (s_2 != null) {
      s_2.c(rc);
      s_2 = null;
    }
    if (r_2 != null) {
      for (s renderer : r_2) {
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
    // Negative times are ignored and only an earlier start replaces the current one; the second
    // deadline is always the start plus 60 s. For example b(5000) then b(3000) gives H=3000 and
    // I=63000, and a later b(4000) changes nothing.
    if (startTime >= 0
        && (H < 0 || startTime < H)) {
      H = startTime;
      I = 60000L + startTime;
    }
  }

  @Override
  public final boolean c() {
    boolean pending = false;
    if (k != null) {
      for (o lr : k) {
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
    if (k != null) {
      for (o lr : k) {
        lr.e();
      }
    }
  }

  @Override
  public final void a(long millis) {
    if (k != null) {
      for (o lr : k) {
        // The argument is ignored; every line renderer always gets 3000.
        lr.a(3000L);
      }
    }
  }

  @Override
  public final void a(int flags, Collection<String> names) {
    // x holds names from the request and from case-7 features. Renderer names are appended after
    // them, so duplicates can reach a non-set collection.
    names.addAll(x);
    if (k != null) {
      for (o r : k) {
        names.addAll(r.d());
      }
    }
    if (l_2 != null) {
      for (d r : l_2) {
        names.addAll(r.d());
      }
    }
    if (m != null) {
      for (j renderer : m) {
        names.addAll(renderer.d());
      }
    }
    if (n != null) {
      for (p[] renderers : n) {
        for (p r : renderers) {
          names.addAll(r.d());
        }
      }
    }
    if (o_2 != null) {
      for (d r : o_2) {
        names.addAll(r.d());
      }
    }
    if (p_2 != null) {
      for (j renderer : p_2) {
        names.addAll(renderer.d());
      }
    }
    if (q != null) {
      for (b r : q) {
        names.addAll(r.d());
      }
    }
    if (r_2 != null) {
      for (s r : r_2) {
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
    if (k != null) {
      for (o r : k) {
        vertexCount += r.a();
      }
    }
    if (m != null) {
      for (j r : m) {
        vertexCount += r.a();
      }
    }
    if (n != null) {
      for (p[] renderers : n) {
        for (p r : renderers) {
          vertexCount += r.a();
        }
      }
    }
    if (p_2 != null) {
      for (j r : p_2) {
        vertexCount += r.a();
      }
    }
    if (q != null) {
      for (b r : q) {
        vertexCount += r.a();
      }
    }
    if (r_2 != null) {
      for (s r : r_2) {
        vertexCount += r.a();
      }
    }
    if (l_2 != null) {
      for (d r : l_2) {
        vertexCount += r.a();
      }
    }
    if (o_2 != null) {
      for (d r : o_2) {
        vertexCount += r.a();
      }
    }
    return vertexCount;
  }

  @Override
  public final int g() {
    // The base cost is 256, plus 16 per non-null group, plus each renderer's b(). For example, k
    // alone with two renderers of 100 bytes each gives 256+16+200 = 472 before the feature bytes.
    int dataBytes = 256;

    // Each non-empty renderer group adds 16 bytes plus its renderers' sizes.
    if (k != null) {
      dataBytes += 16;
      for (o r : k) {
        dataBytes += r.b();
      }
    }
    if (m != null) {
      dataBytes += 16;
      for (j r : m) {
        dataBytes += r.b();
      }
    }
    if (n != null) {
      dataBytes += 16;
      for (p[] renderers : n) {
        for (p r : renderers) {
          dataBytes += r.b();
        }
      }
    }
    if (p_2 != null) {
      dataBytes += 16;
      for (j r : p_2) {
        dataBytes += r.b();
      }
    }
    if (q != null) {
      dataBytes += 16;
      for (b r : q) {
        dataBytes += r.b();
      }
    }
    if (r_2 != null) {
      dataBytes += 16;
      for (s r : r_2) {
        dataBytes += r.b();
      }
    }
    if (l_2 != null) {
      dataBytes += 16;
      for (d r : l_2) {
        dataBytes += r.b();
      }
    }
    if (o_2 != null) {
      dataBytes += 16;
      for (d r : o_2) {
        dataBytes += r.b();
      }
    }

    // Features (memoized)
    int cacheBytes = E;
    // Feature bytes, 24 plus each entry's d(), are computed once and kept in E until a style
    // change resets it to -1.
    if (cacheBytes == -1) {
      cacheBytes = 24;
      for (com.google.android.m4b.maps.cc.d feature : t) {
        cacheBytes += feature.d();
      }
      E = cacheBytes;
    }

    return dataBytes + cacheBytes;
  }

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
