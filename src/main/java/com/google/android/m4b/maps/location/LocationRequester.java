package com.google.android.m4b.maps.location;

import com.google.android.m4b.maps.api.ApiClient;
import com.google.android.m4b.maps.api.PendingResult;
import com.google.android.m4b.maps.api.Result;

/**
 * The request utility interface for requesting location update.
 */
public interface LocationRequester {
  /**
   * Builds a pending request that delivers updates for the request to the listener through the
   * client.
   */
  PendingResult<Result> createRequest(
      ApiClient client, LocationRequest request, LocationCallback listener);
}
