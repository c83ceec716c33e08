/*
 * Carries a version, a list of LocationEntry objects and an int of flags across a Parcel. It uses
 * safe-parcel field id 1 for the list, 2 for the flags and 1000 for the version, all encoded and
 * decoded by LocationResultCreator.
 */
package com.google.android.m4b.maps.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.geo.LocationEntry;
import com.google.android.m4b.maps.safeparcel.SafeParcelable;

import java.util.List;

/**
 * Data structure for passing a list of {@link LocationEntry} objects.
 *
 */
public final class LocationResult implements SafeParcelable {
  public static final Parcelable.Creator<LocationResult> CREATOR
      = new LocationResultCreator();

  private final List<LocationEntry> locations;

  private final int version;

  private final int flags;

  /**
   * Values are stored as given; a parcel without field 1 gives a null list, and one without field
   * 2 gives zero flags.
   */
  LocationResult(int version, List<LocationEntry> locations, int flags) {
    this.version = version;
    this.locations = locations;
    this.flags = flags;
  }

  public int getVersion() {
    return version;
  }

  public List<LocationEntry> getLocations() {
    return locations;
  }

  public int getFlags() {
    return flags;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    LocationResultCreator.writeToParcel(this, parcel);
  }
}
