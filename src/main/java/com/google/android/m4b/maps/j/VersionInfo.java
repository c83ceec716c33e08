/*
 * Holds build constants that a static initializer sets once. Of these, clientVersion, minVersion
 * and featureEnabled are public and not final, so other code can read or change them.
 */
package com.google.android.m4b.maps.j;

public final class VersionInfo {
  private static long buildTime;
  public static int clientVersion;
  private static String buildDetails;
  public static int minVersion;
  private static String versionName;
  private static int buildRevision;
  public static boolean featureEnabled;
  private static boolean verbose;
  private static boolean testMode;

  static {
    clientVersion = 7084000;
    minVersion = 7084000;
    featureEnabled = true;
    verbose = false;
    testMode = false;
    buildTime = 1427870238969L;
    buildRevision = 13;
    versionName = "7.0.84-000";
    buildDetails = "7.0.84 (eng.builder.99999999-000)";
  }
}
