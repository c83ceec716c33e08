// Stand-in for the m4b SDK's protobuf.ProtoBufType: the message descriptor of protocol.ProtoBufType under another name.
package com.google.android.m4b.maps.protobuf;

public class ProtoBufType extends com.google.android.m4b.maps.protocol.ProtoBufType {
}
