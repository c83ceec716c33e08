// Stand-in for the map engine's marker layer (overlay.q): the layer markers of a map view, kept
// in drawing order (southern markers last, over northern ones), with the listeners of their taps
// and drags. Drawing them is the engine's work and is not rebuilt.
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.layer.m;
import com.google.android.m4b.maps.streetview.be;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class q implements com.google.android.m4b.maps.bv.r {
  /** Told of marker drags. */
  public interface a {
    void c(m marker);

    void d(m marker);

    void e(m marker);
  }

  private final List<m> markers = new ArrayList<m>();
  private com.google.android.m4b.maps.bv.d.a tapListener;
  private a dragListener;

  public void a(com.google.android.m4b.maps.bv.d.a listener) {
    tapListener = listener;
  }

  public void a(a listener) {
    dragListener = listener;
  }

  public synchronized void a(m marker) {
    markers.add(marker);
    f();
  }

  public synchronized void b(m marker) {
    markers.remove(marker);
  }

  /** Puts the markers back in drawing order after one moved. */
  public synchronized void f() {
    Collections.sort(markers, new Comparator<m>() {
      @Override
      public int compare(m first, m second) {
        return Integer.compare(second.c().g(), first.c().g());
      }
    });
  }

  /** The models of the markers, in drawing order. */
  public synchronized List<be> l() {
    List<be> models = new ArrayList<be>();
    for (m marker : markers) {
      models.add(marker.getModel());
    }
    return models;
  }
}
