/*
 * Defines the descriptors for a root message and the types it links to, and publishes sessionDef.
 * The eight objects are allocated first and filled afterwards, so every block can name any other
 * descriptor. Two of the fields take their nested types from other classes: ValueTypes in rootDef
 * and ListTypes in configDef.
 */
package com.google.android.m4b.maps.config2;

import com.google.android.m4b.maps.protobuf.ProtoBuf;
import com.google.android.m4b.maps.protobuf.ProtoBufType;

public final class ConfigSchema2 {
  private static ProtoBufType rootDef;
  private static ProtoBufType configDef;
  public static final ProtoBufType sessionDef;
  private static ProtoBufType userDef;
  private static ProtoBufType authDef;
  private static ProtoBufType keyDef;
  private static ProtoBufType clientDef;
  private static ProtoBufType versionDef;

  static {
    // Allocating every descriptor before populating any lets rootDef link to sessionDef at tag 3
    // even though sessionDef's field is added later.
    rootDef = new ProtoBufType();
    configDef = new ProtoBufType();
    sessionDef = new ProtoBufType();
    userDef = new ProtoBufType();
    authDef = new ProtoBufType();
    keyDef = new ProtoBufType();
    clientDef = new ProtoBufType();
    versionDef = new ProtoBufType();


    // Each entry: field type flags, field tag, default value or nested message type.
    rootDef
      .addElement(542, 6, 0L)
      .addElement(534, 1, null)
      .addElement(539, 2, ValueTypes.firstType)
      .addElement(1051, 3, sessionDef)
      .addElement(548, 4, null)
      .addElement(536, 5, ProtoBuf.FALSE)
      .addElement(548, 7, null);

    // Reading ListTypes.listType here runs that class's static initializer if it has not already
    // run.
    configDef
      .addElement(542, 1, null)
      .addElement(539, 2, ListTypes.listType)
    ;

    sessionDef
      .addElement(547, 1, null)
    ;

    userDef
      .addElement(534, 1, null)
      .addElement(542, 2, null)
      .addElement(1046, 3, null)
    ;

    authDef
      .addElement(548, 1, null)
      .addElement(542, 2, null)
      .addElement(534, 3, null)
    ;

    // keyDef nests authDef under tag 2, so the three fields defined in authDef above describe that
    // nested message.
    keyDef
      .addElement(542, 1, null)
      .addElement(1051, 2, authDef)
    ;

    clientDef
      .addElement(1046, 2, null)
    ;

    versionDef
      .addElement(542, 1, null)
    ;
  }
}
