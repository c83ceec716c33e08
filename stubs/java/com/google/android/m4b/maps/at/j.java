// Stand-in for the m4b SDK's at.j: registries.LayerRegistry under its other name (at.r, the twin of BadgeRegistry, nests it twice).
package com.google.android.m4b.maps.at;

import com.google.android.m4b.maps.registries.LayerRegistry;
import com.google.android.m4b.maps.schema.Schema;

public final class j {
  public static final Schema a = LayerRegistry.registry;
}
