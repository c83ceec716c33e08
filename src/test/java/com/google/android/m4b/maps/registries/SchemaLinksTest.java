/*
 * Loads a fixed list of schema and registry classes by name, then checks that tables read by a
 * numeric tag through getData are the very objects held in the nested tables' own static fields.
 * Because of that, an order of class initialisation that leaves a link unset shows up as a failed
 * assertSame.
 */
package com.google.android.m4b.maps.registries;

import static org.junit.Assert.assertSame;

import com.google.android.m4b.maps.at.p;
import com.google.android.m4b.maps.at.q;
import com.google.android.m4b.maps.config2.ExtensionSchema;
import com.google.android.m4b.maps.config2.StatusSchema;
import com.google.android.m4b.maps.descriptors.MarkerDescriptors;
import com.google.android.m4b.maps.descriptors.RouteDescriptors;
import com.google.android.m4b.maps.descriptors.StyleDescriptors;
import org.junit.Test;

public class SchemaLinksTest {
  /**
   * Loading a table loads the tables it nests; a class-init cycle or a field read before it is set
   * would leave a null link here, and a tag added twice would fail the load.
   */
  @Test
  public void tablesLinkToTheTablesTheyNestAtClassLoad() throws Exception {
    String[] tables = {"at.m", "at.n", "at.o", "at.p", "at.q", "at.r", "at.s", "at.t", "at.u",
        "ck.a", "ck.b", "cl.a", "cl.b", "cl.c", "cm.a", "cm.b", "cn.a", "cs.a", "ct.a", "cu.a",
        "cv.a", "cw.a", "cw.b", "cw.c", "cw.d", "cw.e", "cz.g", "config.StateTables",
        "config2.CommonSchema", "config2.ConfigSchema", "config2.ConfigSchema2", "config2.ErrorSchema",
        "config2.LabelSchema", "config2.RequestSchema", "config2.ResponseSchema",
        "config2.ResponseSchema2", "config2.RootSchema", "config2.StyleSchema", "config2.TileSchema",
        "descriptors.GeometryDescriptors", "descriptors.IconDescriptors", "descriptors.LabelDescriptors",
        "descriptors.PolygonDescriptors", "descriptors.ShaderDescriptors", "descriptors.TileDescriptors",
        "descriptors.ViewportDescriptors", "descriptors2.MessageSchemas", "channels.ChannelRegistry",
        "events.EventRegistry", "registries.BadgeRegistry", "registries.OverlayRegistry",
        "registries.TileRegistry"};
    for (String name : tables) {
      // Class.forName with one argument also initialises the class. Each static initialiser runs
      // now, in array order, unless an earlier class has already loaded it.
      Class.forName("com.google.android.m4b.maps." + name);
    }
    // assertSame compares identity, so a link to an equal copy would still fail.
    assertSame(LayerRegistry.registry, OverlayRegistry.registry.getData(1));
    assertSame(ProfileRegistry.registry, LayerRegistry.registry.getData(500));
    assertSame(AuxRegistry.registry, ProfileRegistry.registry.getData(15));
    assertSame(CounterRegistry.registry, AuxRegistry.registry.getData(1));
    assertSame(LayerRegistry.registry, BadgeRegistry.registry.getData(2));
    assertSame(q.a, p.a.getData(3));
    assertSame(ExtensionSchema.rootDef, StatusSchema.rootDef.getData(1));
    assertSame(RouteDescriptors.routeRoot, MarkerDescriptors.markerProperties.getData(6));
    assertSame(MarkerDescriptors.markerProperties, StyleDescriptors.styleRoot.getData(2));
  }
}
