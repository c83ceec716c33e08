// Stand-in for the m4b SDK's store of loaded panorama tile textures: the tile host here loads none, so every tile answers 0, no texture.
package com.google.android.m4b.maps.panorama;

class TileLayout {
    int getTexture(TileKey key) {
        return 0;
    }
}
