// Stand-in for the map engine's styled feature entry (cc.d): a feature and its style; it holds no
// extra data.
package com.google.android.m4b.maps.cc;

import com.google.android.m4b.maps.bm.k;

public class d {
  private final k feature;
  private final b style;

  public d(k feature, b style) {
    this.feature = feature;
    this.style = style;
  }

  public k a() {
    return feature;
  }

  /** Bytes held beyond the feature. */
  public int d() {
    return 0;
  }
}
