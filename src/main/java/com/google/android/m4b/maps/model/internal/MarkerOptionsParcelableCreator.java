/*
 * Reads and writes marker options in a parcel as a sized object header followed by tagged fields:
 * id 1 holds the version code and id 2 holds the icon. createFromParcel and writeMarkerOptions
 * must use the same ids. A field missing from the parcel leaves versionCode at 0 and icon at null.
 */
package com.google.android.m4b.maps.model.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.safeparcel.SafeParcelReader;
import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;

/**
 * CREATOR for MarkerOptionsParcelable.
 */
public class MarkerOptionsParcelableCreator implements Parcelable.Creator<MarkerOptionsParcelable> {

  public static final int CONTENT_DESCRIPTION = 0;

  @Override
  public MarkerOptionsParcelable createFromParcel(Parcel in) {
    // The value returned here is the end position of this object, and both the loop and the final
    // check compare against it.
    int parcelableSize = SafeParcelReader.validateObjectHeader(in);
    int versionCode = 0;
    BitmapDescriptorParcelable icon = null;

    while (in.dataPosition() < parcelableSize) {
      int fieldId = in.readInt();
      // Only the low 16 bits of the field header choose the case. A header whose low 16 bits equal
      // 2 is read as the icon, and the full header is still passed to the reader.
      switch (0xffff & fieldId) {
        case 1:
          versionCode = SafeParcelReader.readInt(in, fieldId);
          break;
        case 2:
          icon = SafeParcelReader.createParcelable(in, fieldId, BitmapDescriptorParcelable.CREATOR);
          break;
        default:
          // Skipping ids it does not know lets a parcel that carries extra fields still be read.
          SafeParcelReader.skipUnknownField(in, fieldId);
          break;
      }
    }
    if (in.dataPosition() != parcelableSize) {
      throw new SafeParcelReader.ParseException("Overread allowed size end="
          + parcelableSize, in);
    }
    return new MarkerOptionsParcelable(versionCode, icon);
  }

  @Override
  public MarkerOptionsParcelable[] newArray(int size) {
    return new MarkerOptionsParcelable[size];
  }

  static void writeMarkerOptions(MarkerOptionsParcelable subject, Parcel out,
      int flags) {
    // The offset returned here must be passed back to finishObjectHeader after the field writes,
    // so the header wraps exactly these fields.
    int fieldOffset = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, subject.getVersionCode());
    SafeParcelWriter.writeParcelable(out, 2, subject.getParcelableIcon(), flags, false);
    SafeParcelWriter.finishObjectHeader(out, fieldOffset);
  }

}
