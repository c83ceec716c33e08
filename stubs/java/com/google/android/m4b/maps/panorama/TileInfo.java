// Stand-in for the m4b SDK's description of a panorama's tiled image: its id, sizes, levels, orientation and stats settings.
package com.google.android.m4b.maps.panorama;

final class TileInfo {
    String panoId = "";
    int imageWidth;
    int imageHeight;
    int tileWidth;
    int tileHeight;
    int maxLevels;
    /** Heading of the image's left edge, and the tilt of the camera with the heading it tilts toward, in degrees. */
    float panoYaw;
    float tilt;
    float tiltYaw;
    /** The tiles requested before any other, so a coarse image can always be shown. */
    TileKey[] baseTiles = new TileKey[0];
    int sourceType;
    boolean statsDisabled;
}
