// Stand-in for the m4b SDK's styling.SharedStyles: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.styling;

import com.google.android.m4b.maps.protobuf.ProtoBufType;

public final class SharedStyles {
  public static final ProtoBufType schema = new ProtoBufType();
}
