// Stand-in for the map environment under another name (ce.e): streetview.e, which MapEnvironment
// names readably.
package com.google.android.m4b.maps.ce;

import android.content.Context;

public class e extends com.google.android.m4b.maps.streetview.e {
  public e(Context context) {
    super(context);
  }
}
