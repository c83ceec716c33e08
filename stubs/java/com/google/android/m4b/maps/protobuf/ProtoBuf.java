// Stand-in for the m4b SDK's protobuf.ProtoBuf: protocol.ProtoBuf under another name.
package com.google.android.m4b.maps.protobuf;

public class ProtoBuf extends com.google.android.m4b.maps.protocol.ProtoBuf {
}
