// Stand-in for the m4b SDK's api.ApiClient: named by LocationRequester only.
package com.google.android.m4b.maps.api;

public interface ApiClient {
}
