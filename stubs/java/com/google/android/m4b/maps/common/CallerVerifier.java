// Stand-in for the m4b SDK's Google Play Services check (also named g.CallerVerifier): Play Services is not part of this product, so no caller is taken for it and the services count as missing unless the device has them.
package com.google.android.m4b.maps.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.google.android.m4b.maps.j.VersionInfo;

public class CallerVerifier {
  public static final int versionCode = VersionInfo.clientVersion;
  static final String PACKAGE = "com.google.android.gms";
  static final int SERVICE_MISSING = 1;
  static final int SERVICE_DISABLED = 3;
  static final int SERVICE_INVALID = 9;

  protected CallerVerifier() {
  }

  /** Play Services' signing key is not known here, so no uid can be proven to be Play Services. */
  public static boolean isGooglePlayServicesUid(Context context, int uid) {
    return false;
  }

  /**
   * Unlike Play Services' real availability check, this stub never returns 0 (success): an
   * installed, enabled package still gives SERVICE_INVALID.
   */
  public static int getErrorCode(Context context) {
    try {
      return context.getPackageManager().getApplicationInfo(PACKAGE, 0).enabled ? SERVICE_INVALID : SERVICE_DISABLED;
    } catch (PackageManager.NameNotFoundException e) {
      return SERVICE_MISSING;
    }
  }

  public static String getErrorDescription(Context context, int errorCode) {
    switch (errorCode) {
      case SERVICE_MISSING:
        return "The map needs Google Play services, which are missing from this device.";
      case SERVICE_DISABLED:
        return "The map needs Google Play services, which are disabled on this device.";
      default:
        return "The map needs Google Play services, which could not be verified on this device.";
    }
  }

  /** The label of the button that resolves the error, or null when nothing can. */
  public static String getActionName(Context context, int errorCode) {
    switch (errorCode) {
      case SERVICE_MISSING:
        return "Get Google Play services";
      case SERVICE_DISABLED:
        return "Enable Google Play services";
      default:
        return null;
    }
  }

  public static Intent getActionIntent(int errorCode) {
    switch (errorCode) {
      case SERVICE_MISSING:
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE));
      case SERVICE_DISABLED:
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + PACKAGE));
      default:
        return null;
    }
  }
}
