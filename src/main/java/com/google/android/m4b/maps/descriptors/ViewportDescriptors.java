/*
 * Defines defaultViewport, a flat table that StyleDescriptors holds at tag 20. Tags 4 and 5 are
 * absent, tag 2 defaults to a Long 1 and tag 10 to a Long -1.
 */
package com.google.android.m4b.maps.descriptors;

import com.google.android.m4b.maps.protocol.ProtoBufType;

public final class ViewportDescriptors {

  public static final ProtoBufType defaultViewport;

  static {
    defaultViewport = new ProtoBufType();
    defaultViewport.addElement(536, 1, null).addElement(542, 2, Long.valueOf(1))
      .addElement(536, 3, null).addElement(536, 6, null).addElement(542, 7, null)
      .addElement(536, 8, null).addElement(536, 9, null).addElement(533, 10, Long.valueOf(-1))
      .addElement(533, 11, null).addElement(533, 12, null).addElement(548, 13, null);
  }
}
