// Stand-in for the m4b SDK's key of one panorama tile: panorama id, column, row, face and level.
package com.google.android.m4b.maps.panorama;

final class TileKey {
    final String panoId;
    final int column;
    final int row;
    final int face;
    final int level;

    TileKey(String panoId, int column, int row, int face, int level) {
        this.panoId = panoId;
        this.column = column;
        this.row = row;
        this.face = face;
        this.level = level;
    }
}
