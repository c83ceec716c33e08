/*
 * Converts LocationResult to and from the safe-parcel layout. createFromParcel reads a header
 * giving the object's end, then walks the tagged fields, matching the low 16 bits of each tag to a
 * field id and skipping any it does not know. writeToParcel emits the same three fields between
 * beginObject and finishObject.
 */
package com.google.android.m4b.maps.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.geo.LocationEntry;
import com.google.android.m4b.maps.safeparcel.SafeParcelReader;
import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Parcel creator for LocationResult data structure.
 *
 */
public final class LocationResultCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    // These defaults of 0 and null remain for any field the parcel lacks, so such a parcel still
    // parses.
    int version = 0;
    List<LocationEntry> locations = null;
    int flags = 0;

    int paraSize = SafeParcelReader.readHeader(parcel);
    while (parcel.dataPosition() < paraSize){
      int paraId = parcel.readInt();
      switch (0xFFFF & paraId) {
        case 1000:
          version = SafeParcelReader.readInt(parcel, paraId);
          break;
        case 1:
          locations = SafeParcelReader.readTypedList(parcel, paraId, LocationEntry.CREATOR);
          break;
        case 2:
          flags = SafeParcelReader.readInt(parcel, paraId);
          break;
        default:
          SafeParcelReader.skipField(parcel, paraId);
      }
    }

    // Ending past paraSize means the last field overran the object's declared end, and the parse
    // fails.
    if (parcel.dataPosition() != paraSize) {
      throw new SafeParcelReader.ParseException2(
          "Overread allowed size end=" + paraSize, parcel);
    }

    return new LocationResult(version, locations, flags);
  }

  @Override
  public Object[] newArray(int size) {
    return new LocationResult[size];
  }

  static void writeToParcel(LocationResult locationResult, Parcel parcel) {
    int pos = SafeParcelWriter.beginObject(parcel);
    SafeParcelWriter.writeTypedList(parcel, 1,
        locationResult.getLocations(), false);
    SafeParcelWriter.writeInt(parcel, 1000,
        locationResult.getVersion());
    SafeParcelWriter.writeInt(parcel, 2,
        locationResult.getFlags());
    // finishObject is given the position returned by beginObject, so the two calls must bracket
    // all of the field writes.
    SafeParcelWriter.finishObject(parcel, pos);
  }
}
