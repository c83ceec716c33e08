// Stand-in for the map engine's client credentials (bm.c; mapdata.ClientCredentials is its readable
// name): the API key the layers' tile requests carry, made with the builder c.a.
package com.google.android.m4b.maps.bm;

public class c {
  public static class a {
    private String apiKey;

    public a a(String apiKey) {
      this.apiKey = apiKey;
      return this;
    }

    public c a() {
      return new c(apiKey);
    }
  }

  private final String apiKey;

  protected c(String apiKey) {
    this.apiKey = apiKey;
  }
}
