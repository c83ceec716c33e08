// Stand-in for the m4b SDK's layers.MarkerSchemas: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.layers;

import com.google.android.m4b.maps.schema.Schema;

public final class MarkerSchemas {
  public static final Schema extendedSchema = new Schema();
}
