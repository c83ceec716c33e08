/*
 * Transforms each incoming bitmap through the map view and the ax.b.a helper, then hands it to the
 * inherited a(Bitmap, boolean). It then passes the same bitmap to the callback on the b_3
 * executor. The constructor only forwards its arguments, casting the map view to View.
 */
package com.google.android.m4b.maps.mapview;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.m4b.maps.mapview.v;
import com.google.android.m4b.maps.streetview.cn;
import com.google.android.m4b.maps.internal.ag;

import java.util.concurrent.Executor;

public final class BitmapTileRenderer extends com.google.android.m4b.maps.ce.b {

    public BitmapTileRenderer(v mapView, View view, View markupView,
              boolean textureView, Executor executor, cn renderCallback) {
        super((View) mapView, view, markupView, textureView, executor, renderCallback);
    }

    @Override
    protected final void a(final Bitmap bitmap, final ag callback,
            boolean overview) {
        final Bitmap newBitmap = com.google.android.m4b.maps.ax.b.a(((v) this.a).a(bitmap));
        a(newBitmap, overview);
        // The callback runs later on b_3, after a(newBitmap, overview) has already returned on
        // this thread, so it always receives the transformed bitmap.
        b_3.execute(new Runnable() {
            @Override
            public void run() {
                BitmapTileRenderer.this.a(callback, newBitmap);
            }
        });
    }

}
