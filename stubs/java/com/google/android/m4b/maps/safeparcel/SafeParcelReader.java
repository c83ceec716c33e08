// Stand-in for the m4b SDK's SafeParcelReader (also named k.SafeParcelReader): reads back what SafeParcelWriter wrote, field by field, given each field's header int.
package com.google.android.m4b.maps.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reads the layout SafeParcelWriter produces. Each field's header int has the id in its low 16
 * bits and the payload size in its high 16 bits; when those high bits are all ones, the size is in
 * the next int instead. Object readers return null for a size of 0. After reading, they move the
 * parcel to the field's recorded end, so a payload shorter than its size still leaves the position
 * correct.
 */
public class SafeParcelReader {
  /** A parcel that does not hold what its headers say. */
  public static class ParseException extends RuntimeException {
    public ParseException(String message, Parcel parcel) {
      super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
  }

  /** ParseException under its other name. */
  public static class ParseException2 extends ParseException {
    public ParseException2(String message, Parcel parcel) {
      super(message, parcel);
    }
  }

  protected SafeParcelReader() {
  }

  /** The payload size of the field whose header is {@code header}. */
  public static int readSize(Parcel parcel, int header) {
    return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
  }

  /** Reads an object header and returns the position where the object ends. */
  public static int validateObjectHeader(Parcel parcel) {
    int header = parcel.readInt();
    int size = readSize(parcel, header);
    int start = parcel.dataPosition();
    if ((header & 0xFFFF) != SafeParcelWriter.OBJECT_ID) {
      throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
    }
    int end = start + size;
    if (end < start || end > parcel.dataSize()) {
      throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
    }
    return end;
  }

  public static int readHeader(Parcel parcel) {
    return validateObjectHeader(parcel);
  }

  public static void skipUnknownField(Parcel parcel, int header) {
    int size = readSize(parcel, header);
    parcel.setDataPosition(parcel.dataPosition() + size);
  }

  public static void skipField(Parcel parcel, int header) {
    skipUnknownField(parcel, header);
  }

  public static int readInt(Parcel parcel, int header) {
    int size = readSize(parcel, header);
    if (size != 4) {
      throw new ParseException("Expected size 4 got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
    }
    return parcel.readInt();
  }

  public static int readInteger(Parcel parcel, int header) {
    return readInt(parcel, header);
  }

  /** A byte is written as a 4-byte int. */
  public static byte readByte(Parcel parcel, int header) {
    return (byte) readInt(parcel, header);
  }

  /** The position past the field's payload, or -1 for an empty (null) field. */
  private static int end(Parcel parcel, int header) {
    int size = readSize(parcel, header);
    return size == 0 ? -1 : parcel.dataPosition() + size;
  }

  private static <T> T at(Parcel parcel, int end, T value) {
    parcel.setDataPosition(end);
    return value;
  }

  public static String createString(Parcel parcel, int header) {
    int end = end(parcel, header);
    return end < 0 ? null : at(parcel, end, parcel.readString());
  }

  public static IBinder readIBinder(Parcel parcel, int header) {
    int end = end(parcel, header);
    return end < 0 ? null : at(parcel, end, parcel.readStrongBinder());
  }

  public static Bundle createBundle(Parcel parcel, int header) {
    int end = end(parcel, header);
    return end < 0 ? null : at(parcel, end, parcel.readBundle());
  }

  public static Bundle readBundle(Parcel parcel, int header) {
    return createBundle(parcel, header);
  }

  public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
    return createParcelable(parcel, header, creator);
  }

  public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
    int end = end(parcel, header);
    return end < 0 ? null : at(parcel, end, creator.createFromParcel(parcel));
  }

  public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
    int end = end(parcel, header);
    return end < 0 ? null : at(parcel, end, parcel.createTypedArray(creator));
  }

  public static <T> List<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
    int end = end(parcel, header);
    return end < 0 ? null : at(parcel, end, parcel.createTypedArrayList(creator));
  }
}
