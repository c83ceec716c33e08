// Stand-in for the map engine's client credentials under its readable name
// (mapdata.ClientCredentials): bm.c, with a readable builder.
package com.google.android.m4b.maps.mapdata;

public class ClientCredentials extends com.google.android.m4b.maps.bm.c {
  public static class Builder {
    private String apiKey;

    public Builder setApiKey(String apiKey) {
      this.apiKey = apiKey;
      return this;
    }

    public ClientCredentials build() {
      return new ClientCredentials(apiKey);
    }
  }

  private ClientCredentials(String apiKey) {
    super(apiKey);
  }
}
