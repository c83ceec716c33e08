// Stand-in for Crashlytics: the crash-reporting kit, which reports nothing here.
package com.crashlytics.android;

import io.fabric.sdk.android.Fabric;

/**
 * Empty: the real kit's static logging calls are absent.
 */
public class Crashlytics extends Fabric.Kit {
}
