// Stand-in for the map engine's render pass (overlay.RenderPass): the pass index, the map's render
// mode and the draw item being drawn.
package com.google.android.m4b.maps.overlay;

public class RenderPass {
  private final int index;
  private final RenderMode mode;
  private final DrawItem item;

  public RenderPass(int index, RenderMode mode, DrawItem item) {
    this.index = index;
    this.mode = mode;
    this.item = item;
  }

  public int getPassIndex() {
    return index;
  }

  public int getIndex() {
    return index;
  }

  public RenderMode getRenderMode() {
    return mode;
  }

  public DrawItem getDrawItem() {
    return item;
  }
}
