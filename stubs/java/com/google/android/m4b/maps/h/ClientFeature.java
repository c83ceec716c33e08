// Stand-in for the m4b SDK's h.ClientFeature: a named feature that a client declares, parcelled as its name.
package com.google.android.m4b.maps.h;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClientFeature implements Parcelable {
  public static final Parcelable.Creator<ClientFeature> CREATOR = new Parcelable.Creator<ClientFeature>() {
    @Override
    public ClientFeature createFromParcel(Parcel parcel) {
      return new ClientFeature(parcel.readString());
    }

    @Override
    public ClientFeature[] newArray(int size) {
      return new ClientFeature[size];
    }
  };

  public final String name;

  public ClientFeature(String name) {
    this.name = name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(name);
  }
}
