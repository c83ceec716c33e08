// Stand-in for the vector tile renderer's symbols (ca.j): j.a takes the symbol features of a tile
// and makes one group of them; it holds and draws nothing.
package com.google.android.m4b.maps.ca;

import com.google.android.m4b.maps.bm.ba;
import com.google.android.m4b.maps.bm.bo;

public class j extends d {
  public static final class a {
    private int count;

    public a(ba tile, String[] strings) {
    }

    public void a(bo.b features) {
      features.next();
      count++;
    }

    /** The groups for a pass, or null when no symbol was taken. */
    public j[] a(int pass) {
      return count == 0 ? null : new j[] {new j()};
    }
  }

  public static void a(com.google.android.m4b.maps.by.d rc) {
  }
}
