/*
 * Holds a marker icon as a BitmapDescriptorParcelable together with a version code, and hands the
 * writing of both to MarkerOptionsParcelableCreator.
 */
package com.google.android.m4b.maps.model.internal;

import android.os.Parcel;

import com.google.android.m4b.maps.safeparcel.SafeParcelable;

public final class MarkerOptionsParcelable implements SafeParcelable {
  /**
   * This is the static CREATOR field that Android's Parcelable convention looks up to rebuild
   * instances.
   */
  public static final MarkerOptionsParcelableCreator CREATOR = new MarkerOptionsParcelableCreator();

  private final int versionCode;
  private BitmapDescriptorParcelable icon;

  public MarkerOptionsParcelable() {
    // A new instance always starts at version 1 with no icon.
    versionCode = 1;
  }

  /**
   * This constructor is package-private so the creator can rebuild an instance with whatever
   * version and icon it read.
   */
  MarkerOptionsParcelable(int versionCode, BitmapDescriptorParcelable icon) {
    this.versionCode = versionCode;
    this.icon = icon;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    MarkerOptionsParcelableCreator.writeMarkerOptions(this, out, flags);
  }

  @Override
  public final int describeContents() {
    // Returning 0 flags no special contents such as file descriptors.
    return 0;
  }

  final int getVersionCode() {
    return versionCode;
  }

  public final BitmapDescriptorParcelable getParcelableIcon() {
    return icon;
  }

  public final MarkerOptionsParcelable parcelableIcon(BitmapDescriptorParcelable icon) {
    // The icon is replaced, and null is accepted. The method returns this so calls can be chained.
    this.icon = icon;
    return this;
  }
}
