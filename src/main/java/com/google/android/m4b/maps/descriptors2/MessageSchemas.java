/*
 * Builds four b instances at class load and exposes only root, which passes itemSchema for 1;
 * itemSchema passes subItemSchema for 3, and subItemSchema passes leafSchema for 5.
 */
package com.google.android.m4b.maps.descriptors2;

import com.google.android.m4b.maps.layers.e;

public final class MessageSchemas {
  private static com.google.android.m4b.maps.ap.b itemSchema;
  private static com.google.android.m4b.maps.ap.b subItemSchema;
  private static com.google.android.m4b.maps.ap.b leafSchema;
  public static final com.google.android.m4b.maps.ap.b root;

  static {
    // All four are created before any chain runs, because itemSchema's chain passes subItemSchema
    // before subItemSchema's own chain has run.
    itemSchema = new com.google.android.m4b.maps.ap.b();
    subItemSchema = new com.google.android.m4b.maps.ap.b();
    leafSchema = new com.google.android.m4b.maps.ap.b();
    root = new com.google.android.m4b.maps.ap.b();
    itemSchema.a(539, 1, e.b).a(536, 5,
        com.google.android.m4b.maps.ap.a.a_4).a(536, 2,
        com.google.android.m4b.maps.ap.a.a_4).a(1051, 3, subItemSchema).a(536, 4, 
        com.google.android.m4b.maps.ap.a.a_4);
    subItemSchema.a(531, 1, null).a(1051, 5, leafSchema).a(536, 6,
        com.google.android.m4b.maps.ap.a.a_4).a(547, 7, null);
    leafSchema.a(548, 1, null).a(531, 2, null);
    // Second arguments are not in ascending order here: 5 comes first, then 1, 4, 2 and 3.
    root.a(1045, 5, null).a(1051, 1, itemSchema).a(547, 4, null).a(547, 2, null).a(547, 3, null);
  }
}
