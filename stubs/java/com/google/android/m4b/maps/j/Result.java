// Stand-in for the m4b SDK's j.Result: a parcelled answer carrying a binder, client features, extras and a name, laid out by ResultCreator.
package com.google.android.m4b.maps.j;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.h.ClientFeature;
import com.google.android.m4b.maps.k.SafeParcelable;

public final class Result implements SafeParcelable {
  public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();
  final int versionCode;
  final IBinder binder;
  private final int flags;
  private final ClientFeature[] features;
  private final Bundle extras;
  private final String name;

  Result(int versionCode, int flags, IBinder binder, ClientFeature[] features, Bundle extras, String name) {
    this.versionCode = versionCode;
    this.flags = flags;
    this.binder = binder;
    this.features = features;
    this.extras = extras;
    this.name = name;
  }

  public int getFlags() {
    return flags;
  }

  public ClientFeature[] getFeatures() {
    return features;
  }

  public Bundle getExtras() {
    return extras;
  }

  public String getName() {
    return name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    ResultCreator.writeResult(this, parcel, flags);
  }
}
