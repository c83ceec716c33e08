// Stand-in for the m4b SDK's geo.LocationEntry: one location of a LocationResult, a platform Location.
package com.google.android.m4b.maps.geo;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public class LocationEntry extends Location {
  public static final Parcelable.Creator<LocationEntry> CREATOR = new Parcelable.Creator<LocationEntry>() {
    @Override
    public LocationEntry createFromParcel(Parcel parcel) {
      return new LocationEntry(Location.CREATOR.createFromParcel(parcel));
    }

    @Override
    public LocationEntry[] newArray(int size) {
      return new LocationEntry[size];
    }
  };

  public LocationEntry(Location location) {
    super(location);
  }
}
