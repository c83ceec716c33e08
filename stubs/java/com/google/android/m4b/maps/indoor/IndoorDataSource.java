// Stand-in for the map engine's source of indoor data (indoor.IndoorDataSource): it has no data, so
// it never changes.
package com.google.android.m4b.maps.indoor;

public class IndoorDataSource {
  public interface Listener {
    void onDataChanged();
  }

  public void addListener(Listener listener) {
  }

  public void removeListener(Listener listener) {
  }
}
