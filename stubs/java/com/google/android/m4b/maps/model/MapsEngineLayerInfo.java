// Stand-in for the m4b maps SDK's MapsEngineLayerInfo: which Maps Engine layer a layer shows; only passed on in this fragment.
package com.google.android.m4b.maps.model;

public final class MapsEngineLayerInfo {
}
