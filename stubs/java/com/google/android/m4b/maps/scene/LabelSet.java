// Stand-in for the map engine's set of labels of a scene (scene.LabelSet), read through a cursor.
package com.google.android.m4b.maps.scene;

import com.google.android.m4b.maps.layer.TileBuffer;

import java.util.Iterator;
import java.util.List;

public class LabelSet {
  public interface Cursor {
    boolean hasNext();

    TileBuffer nextLabel();
  }

  private final List<TileBuffer> labels;

  public LabelSet(List<TileBuffer> labels) {
    this.labels = labels;
  }

  public Cursor labels() {
    final Iterator<TileBuffer> it = labels.iterator();
    return new Cursor() {
      @Override
      public boolean hasNext() {
        return it.hasNext();
      }

      @Override
      public TileBuffer nextLabel() {
        return it.next();
      }
    };
  }
}
