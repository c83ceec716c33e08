/*
 * Builds, once at class load, a ProtoBufType table whose tag 1 to 3 elements hold three other
 * tables, then fills those three.
 */
package com.google.android.m4b.maps.config;

import com.google.android.m4b.maps.protocol.ProtoBufType;

public final class StateTables {

  public static final ProtoBufType primaryTable;
  private static ProtoBufType primaryDefaults = new ProtoBufType();
  private static ProtoBufType secondaryDefaults = new ProtoBufType();
  public static final ProtoBufType secondaryTable = new ProtoBufType();

  static {
    // The three nested tables are already non-null here, because their field initializers run
    // before this static block in textual order.
    primaryTable = new ProtoBufType();
    primaryTable.addElement(539, 1, primaryDefaults).addElement(539, 2, secondaryDefaults)
      .addElement(539, 3, secondaryTable).addElement(530, 4, null);
    primaryDefaults
      .addElement(529, 2, null)
      .addElement(529, 3, null)
      .addElement(529, 1, null);
    secondaryDefaults
      .addElement(530, 1, null)
      .addElement(530, 2, null)
      .addElement(530, 3, null);
    secondaryTable
      .addElement(533, 1, null)
      .addElement(533, 2, null);
  }
}
