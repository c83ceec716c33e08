// Stand-in for the map engine's render group made of other groups (mapdata.RenderGroupSet).
package com.google.android.m4b.maps.mapdata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RenderGroupSet extends RenderGroup {
  private final List<RenderGroup> groups;

  public RenderGroupSet(RenderGroup[] groups) {
    this.groups = new ArrayList<RenderGroup>(Arrays.asList(groups));
  }

  public void add(RenderGroup group) {
    groups.add(group);
  }
}
