// Stand-in for the m4b SDK's SafeParcelWriter (also named k.SafeParcelWriter): writes an object as a header and fields, each an int of (size << 16 | id) or (0xFFFF0000 | id) then the size, and the payload.
package com.google.android.m4b.maps.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SafeParcelWriter {
  /** The id of an object header. */
  static final int OBJECT_ID = 0x4F45;

  protected SafeParcelWriter() {
  }

  private static int begin(Parcel parcel, int id) {
    parcel.writeInt(0xFFFF0000 | id);
    parcel.writeInt(0);
    return parcel.dataPosition();
  }

  private static void finish(Parcel parcel, int start) {
    int end = parcel.dataPosition();
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }

  /** Writes an empty field for a null value if {@code writeNull}; returns whether the value is null. */
  private static boolean isNull(Parcel parcel, int id, Object value, boolean writeNull) {
    if (value == null && writeNull) {
      parcel.writeInt(id);
    }
    return value == null;
  }

  public static int beginObjectHeader(Parcel parcel) {
    return begin(parcel, OBJECT_ID);
  }

  public static void finishObjectHeader(Parcel parcel, int start) {
    finish(parcel, start);
  }

  public static int beginObject(Parcel parcel) {
    return beginObjectHeader(parcel);
  }

  public static void finishObject(Parcel parcel, int start) {
    finish(parcel, start);
  }

  public static void writeInt(Parcel parcel, int id, int value) {
    parcel.writeInt(4 << 16 | id);
    parcel.writeInt(value);
  }

  /** Written as a 4-byte int, the parcel's smallest unit. */
  public static void writeByte(Parcel parcel, int id, byte value) {
    writeInt(parcel, id, value);
  }

  public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
    if (!isNull(parcel, id, value, writeNull)) {
      int start = begin(parcel, id);
      parcel.writeString(value);
      finish(parcel, start);
    }
  }

  public static void writeIBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
    if (!isNull(parcel, id, value, writeNull)) {
      int start = begin(parcel, id);
      parcel.writeStrongBinder(value);
      finish(parcel, start);
    }
  }

  public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
    if (!isNull(parcel, id, value, writeNull)) {
      int start = begin(parcel, id);
      parcel.writeBundle(value);
      finish(parcel, start);
    }
  }

  public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
    if (!isNull(parcel, id, value, writeNull)) {
      int start = begin(parcel, id);
      value.writeToParcel(parcel, flags);
      finish(parcel, start);
    }
  }

  public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags, boolean writeNull) {
    if (!isNull(parcel, id, value, writeNull)) {
      int start = begin(parcel, id);
      parcel.writeTypedArray(value, flags);
      finish(parcel, start);
    }
  }

  public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value, boolean writeNull) {
    if (!isNull(parcel, id, value, writeNull)) {
      int start = begin(parcel, id);
      parcel.writeTypedList(value);
      finish(parcel, start);
    }
  }

  /** Writes the count, then each value. */
  public static void writeIntegerList(Parcel parcel, int id, List<Integer> value, boolean writeNull) {
    if (!isNull(parcel, id, value, writeNull)) {
      int start = begin(parcel, id);
      parcel.writeInt(value.size());
      for (int code : value) {
        parcel.writeInt(code);
      }
      finish(parcel, start);
    }
  }
}
