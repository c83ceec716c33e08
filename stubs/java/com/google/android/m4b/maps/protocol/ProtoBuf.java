// Stand-in for the m4b SDK's protobuf message (also named ap.a and protobuf.ProtoBuf): the boolean field defaults the descriptors use.
package com.google.android.m4b.maps.protocol;

public class ProtoBuf {
  public static final Boolean FALSE = Boolean.FALSE;
  public static final Boolean TRUE = Boolean.TRUE;
}
