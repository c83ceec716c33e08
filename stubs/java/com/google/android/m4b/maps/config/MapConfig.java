// Stand-in for the map engine's configuration (config.MapConfig).
package com.google.android.m4b.maps.config;

public class MapConfig {
}
