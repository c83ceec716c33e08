// Stand-in for the map SDK's device facts (device.DeviceInfo): low-end is Android's low-RAM flag.
package com.google.android.m4b.maps.device;

import android.app.ActivityManager;
import android.content.Context;

public final class DeviceInfo {
  public static boolean isLowEndDevice(Context context) {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    return am != null && am.isLowRamDevice();
  }
}
