// Stand-in for the m4b SDK's api.PendingResult: named by LocationRequester only.
package com.google.android.m4b.maps.api;

public interface PendingResult<R extends Result> {
}
