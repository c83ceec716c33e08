// Stand-in for the m4b SDK's api.Result: named by LocationRequester only.
package com.google.android.m4b.maps.api;

public interface Result {
}
