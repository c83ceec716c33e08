/*
 * Reads and writes CodeList objects in the safe-parcel layout: a header that gives the end
 * position, then fields tagged with an id in the low 16 bits. fromParcel loops over the fields
 * until that end, keeping the version and the code list and skipping unknown ids. It then checks
 * that it stopped exactly at the end.
 */
package com.google.android.m4b.maps.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.safeparcel.SafeParcelReader;
import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcel creator for CodeList data structure.
 *
 */
public final class CodeListCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    return fromParcel(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return new CodeList[size];
  }

  public static CodeList fromParcel(Parcel parcel) {
    int paraSize = SafeParcelReader.readHeader(parcel);
    List<Integer> codes = null;
    int version = 0;

    while (parcel.dataPosition() < paraSize) {
      int paraId = parcel.readInt();
      // Masking with 0xFFFF keeps the field id; the full tag is still passed to SafeParcelReader
      // for its own use.
      switch (0xFFFF & paraId) {
        case 1000:
          version = SafeParcelReader.readInt(parcel, paraId);
          break;
        case 1:
          int length = SafeParcelReader.readSize(parcel, paraId);
          int startPos = parcel.dataPosition();
          // A zero-length field yields a null list, not an empty one; otherwise the first int is
          // the element count.
          if (length == 0) {
            codes = null;
          } else {
            codes = new ArrayList<Integer>();
            int itemSize = parcel.readInt();
            for (int i = 0; i < itemSize; i++) {
              codes.add(parcel.readInt());
            }
            // Jumping to startPos plus length always lands at the field's end, whatever was read;
            // for example, startPos 40 and length 12 lands at 52.
            parcel.setDataPosition(length + startPos);
          }
          break;
        default:
          SafeParcelReader.skipField(parcel, paraId);
      }
    }

    // Stopping past paraSize means a field ran beyond the object's end, so parsing fails instead
    // of returning partial data.
    if (parcel.dataPosition() != paraSize) {
      throw new SafeParcelReader.ParseException2(
          "Overread allowed size end=" + paraSize, parcel);
    }

    return new CodeList(version, codes);
  }

  static void writeToParcel(CodeList codeList, Parcel parcel) {
    int pos = SafeParcelWriter.beginObject(parcel);
    SafeParcelWriter.writeIntegerList(parcel, 1,
        codeList.getCodes(), false);
    SafeParcelWriter.writeInt(parcel, 1000,
        codeList.getVersion());
    SafeParcelWriter.finishObject(parcel, pos);
  }
}
