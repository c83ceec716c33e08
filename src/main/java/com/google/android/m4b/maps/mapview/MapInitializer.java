/*
 * Performs one-time setup for the whole process from the supplied `e`; a static flag checked under
 * the class lock makes every later call a no-op. It passes the app context, resources, the listed
 * icons, a raw resource, the configuration service and the shader programs to ao.a with the load
 * callback. It then builds a `j` backed by private preferences, registers it with the
 * configuration service with a callback that runs ao.d(), and feeds it the shader programs'
 * b().a() value.
 */
package com.google.android.m4b.maps.mapview;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.android.m4b.maps.R;
import com.google.android.m4b.maps.aw.i;
import com.google.android.m4b.maps.bm.bg;
import com.google.android.m4b.maps.bu.g;
import com.google.android.m4b.maps.overlay.ao;
import com.google.android.m4b.maps.streetview.e;
import com.google.android.m4b.maps.streetview.j;
import com.google.android.m4b.maps.streetview.p;
import com.google.android.m4b.maps.cf.d;

public final class MapInitializer {
  private static boolean initialized;

  public static synchronized void initialize(e msd, g onLoadCallback) {
    if (!initialized) {
      // Set before any of the work, so a failure partway through still blocks a retry.
      initialized = true;

      bg[] icons =
          new bg[] {
            bg.a_4, bg.d, bg.f, bg.e, bg.o,
            bg.n,
          };
      p streetViewContext = msd.a();
      i configurationService =
          streetViewContext.a();
      Context applicationContext = msd.c();
      d shaderPrograms = msd.i();
      Resources resources = msd.d();
      msd.e();

      ao.a(applicationContext, resources, icons, R.raw.maps_dav_k2,
          configurationService, shaderPrograms, onLoadCallback);

      SharedPreferences sharedPreferences =
          applicationContext.getSharedPreferences("MapviewInitializerPreferences",
              Context.MODE_PRIVATE);
      j.a callback = new j.a() {

        @Override
        public void a() {
          ao.d();
        }
      };

      j prefInvalidation =
          new j(
              streetViewContext, sharedPreferences, callback);
      configurationService.a(prefInvalidation);
      prefInvalidation.a(shaderPrograms.b().a());
    }
  }
}
