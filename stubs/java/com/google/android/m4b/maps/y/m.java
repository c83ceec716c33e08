// Stand-in for the m4b SDK's string check under another name (y.m): util.StringUtil's.
package com.google.android.m4b.maps.y;

import com.google.android.m4b.maps.util.StringUtil;

public final class m {
  private m() {
  }

  public static boolean b(String value) {
    return StringUtil.isNullOrEmpty(value);
  }
}
