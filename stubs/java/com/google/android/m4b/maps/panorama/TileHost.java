// Stand-in for the m4b SDK's Street View tile fetcher: no tile server can be reached here, so requests are not sent.
package com.google.android.m4b.maps.panorama;

class TileHost {
    void requestTile(Client client, TileKey key, boolean highPriority) {
    }

    /** Receives the tiles a host fetched. */
    interface Client {
    }
}
