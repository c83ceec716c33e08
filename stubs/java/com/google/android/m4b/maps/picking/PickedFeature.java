// Stand-in for the map engine's picked feature (picking.PickedFeature): a feature id found near a
// position, with its layer.
package com.google.android.m4b.maps.picking;

import com.google.android.m4b.maps.model.LatLng;

public class PickedFeature {
  public final String layerId;
  public final String featureId;
  public final LatLng position;

  public PickedFeature(String layerId, String featureId, LatLng position) {
    this.layerId = layerId;
    this.featureId = featureId;
    this.position = position;
  }
}
