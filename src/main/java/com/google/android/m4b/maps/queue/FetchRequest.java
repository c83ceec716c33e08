package com.google.android.m4b.maps.queue;

import com.google.android.m4b.maps.bm.ba;

/**
 * Specifies which tile to fetch and whether it can be handled locally.
 */
public final class FetchRequest {
  /** The tile to fetch. */
  public final ba tile;
  /**
   * True if this request is a local request.
   */
  public final boolean isLocalRequest;
  /**
   * Token issued by the {@link FetchQueue} when this request was created.
   */
  public final long fetchToken;

  /**
   * Create a new FetchRequest.
   * @param tile The tile to fetch.
   * @param token Token corresponding to this instance of this tile.
   * @param isLocal Whether this is a local request.
   */
  public FetchRequest(ba tile, long token, boolean isLocal) {
    this.tile = tile;
    isLocalRequest = isLocal;
    // FetchQueue compares this token with its start token and its latest token. A request from an
    // earlier run, or one that is no longer the latest, is ignored.
    fetchToken = token;
  }

  @Override
  public String toString() {
    StringBuilder s = new StringBuilder();
    s.append(tile);
    s.append(", isLocalRequest=");
    s.append(isLocalRequest);
    s.append(", fetchToken=");
    s.append(fetchToken);
    return s.toString();
  }
}
