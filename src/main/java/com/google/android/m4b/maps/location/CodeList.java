/*
 * Holds a version number and a list of integer codes, and writes them to a Parcel in the
 * safe-parcel field format: field 1 holds the list and field 1000 the version. CodeListCreator
 * does both the writing and the reading, so the two stay in step.
 */
package com.google.android.m4b.maps.location;

import android.os.Parcel;

import com.google.android.m4b.maps.safeparcel.SafeParcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Data structure for passing a list of codes.
 *
 */
public final class CodeList implements SafeParcelable {
  /** All codes. */
  private static final List<Integer> ALL_CODES = Collections.unmodifiableList(Arrays.asList(
      1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18));

  /** The first and the last code. */
  private static final List<Integer> BOUNDS_CODES = Collections.unmodifiableList(Arrays.asList(
      1, 18));

  /** Even codes between the bounds. */
  private static final List<Integer> EVEN_CODES = Collections.unmodifiableList(Arrays.asList(
      2, 4, 6, 8, 10, 12, 14, 16));

  /** Odd codes between the bounds. */
  private static final List<Integer> ODD_CODES = Collections.unmodifiableList(Arrays.asList(
      3, 5, 7, 9, 11, 13, 15, 17));

  /**
   * Android finds this public static CREATOR field by name when it rebuilds instances from a
   * Parcel.
   */
  public static final CodeListCreator CREATOR = new CodeListCreator();

  private final List<Integer> codes;

  private final int version;

  public int getVersion() {
    return version;
  }

  public List<Integer> getCodes() {
    return codes;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CodeListCreator.writeToParcel(this, parcel);
  }

  CodeList(int version, List<Integer> codes) {
    this.version = version;
    // The list is stored as given, so it is null when the parcel had an empty or absent list
    // field.
    this.codes = codes;
  }
}
