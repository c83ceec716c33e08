// Stand-in for the map engine's feature index of a tile (index.FeatureIndex): the ids of the
// features at a cell of the tile's grid, counted from the tile's west and north edges.
package com.google.android.m4b.maps.index;

import java.util.List;

public interface FeatureIndex {
  List<String> getFeatureIds(int column, int row) throws QueryException;

  /** The index could not be read. */
  class QueryException extends Exception {
    public QueryException(String message) {
      super(message);
    }
  }
}
