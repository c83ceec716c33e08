// Stand-in for the map engine's render group of a building level (indoor.LevelGroup).
package com.google.android.m4b.maps.indoor;

import com.google.android.m4b.maps.mapdata.RenderGroup;

public class LevelGroup extends RenderGroup {
}
