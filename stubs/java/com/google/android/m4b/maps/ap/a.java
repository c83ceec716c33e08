// Stand-in for the m4b SDK's ap.a: protocol.ProtoBuf under another name; a_4 is its FALSE, b its TRUE.
package com.google.android.m4b.maps.ap;

import com.google.android.m4b.maps.protocol.ProtoBuf;

public class a extends ProtoBuf {
  public static final Boolean a_4 = FALSE;
  public static final Boolean b = TRUE;
}
