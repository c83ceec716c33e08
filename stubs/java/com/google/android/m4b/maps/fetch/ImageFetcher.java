// Stand-in for the map engine's image fetcher (fetch.ImageFetcher).
package com.google.android.m4b.maps.fetch;

public class ImageFetcher {
}
