/*
 * Opens a problem-report web page for the current panorama. It builds the address from the
 * panorama id and camera values, then fires an ACTION_VIEW intent through the stored context.
 */
package com.google.android.m4b.maps.streetview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.m4b.maps.model.StreetViewPanoramaCamera;
import com.google.android.m4b.maps.model.StreetViewPanoramaLocation;

import java.util.Locale;

public class ReportLauncher {
    private static final String TAG = ReportLauncher.class.getSimpleName();
    private Context context;

    ReportLauncher(Context context) {
        this.context = context;
    }

    public final void launchReportPage(StreetViewPanoramaLocation location, StreetViewPanoramaCamera camera) {
        // Locale.US keeps a dot as the decimal separator, and %f prints six decimals. For example,
        // bearing 90, zoom 1 and tilt 10 give ,90.000000,,1.000000,-10.000000, with the tilt
        // negated.
        String cbp = String.format(Locale.US, "&cbp=1,%f,,%f,%f", Float.valueOf(camera.bearing), Float.valueOf(camera.zoom), Float.valueOf(-1.0f * camera.tilt));
        String panoId = location.panoId;
        // The capacity is the three appended strings plus one for the literal separator.
        StringBuilder stringBuilder = new StringBuilder(1 + String.valueOf("https://cbk0.google.com/cbk?cb_client=an_mobile&output=report&panoid=").length() + String.valueOf(panoId).length() + String.valueOf(cbp).length());
        stringBuilder.append("https://cbk0.google.com/cbk?cb_client=an_mobile&output=report&panoid=").append(panoId).append("&").append(cbp);
        String url = stringBuilder.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A new task is needed since the context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(intent);
            return;
        }
        catch (ActivityNotFoundException e) {
            return;
        }
    }
}
