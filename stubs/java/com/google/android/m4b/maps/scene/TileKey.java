// Stand-in for the map engine's key of a group of tiles drawn together (scene.TileKey).
package com.google.android.m4b.maps.scene;

public class TileKey {
}
