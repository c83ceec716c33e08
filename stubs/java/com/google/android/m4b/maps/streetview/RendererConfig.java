// Stand-in for the map SDK's logging configuration under a readable name
// (streetview.RendererConfig): streetview.cn.
package com.google.android.m4b.maps.streetview;

public class RendererConfig extends cn {
}
