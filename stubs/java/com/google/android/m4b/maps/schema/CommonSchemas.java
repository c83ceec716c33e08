// Stand-in for the m4b SDK's schema.CommonSchemas: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.schema;

public final class CommonSchemas {
  public static final Schema commonSchema = new Schema();
}
