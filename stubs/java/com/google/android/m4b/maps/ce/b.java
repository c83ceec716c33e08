// Stand-in for the map engine's snapshot renderer (ce.b; streetview.MapController is its readable
// name): a subclass finishes each snapshot bitmap, which is kept as the latest and handed to the
// snapshot callback on the executor. Reading the GL surface is the engine's work and is not rebuilt.
package com.google.android.m4b.maps.ce;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.view.View;

import com.google.android.m4b.maps.internal.ag;
import com.google.android.m4b.maps.model.RuntimeRemoteException;
import com.google.android.m4b.maps.streetview.bu;
import com.google.android.m4b.maps.streetview.cn;

import java.util.concurrent.Executor;

public abstract class b implements bu {
  /** The map view. */
  protected final View a;
  /** Where snapshot callbacks run. */
  protected final Executor b_3;
  private Bitmap latest;

  public b(View mapView, View view, View markupView, boolean textureView, Executor executor,
      cn config) {
    this.a = mapView;
    this.b_3 = executor;
  }

  /** Finishes a snapshot taken of the map and hands it on. */
  protected abstract void a(Bitmap bitmap, ag callback, boolean overview);

  protected synchronized void a(Bitmap bitmap, boolean overview) {
    latest = bitmap;
  }

  protected void a(ag callback, Bitmap bitmap) {
    try {
      callback.a(bitmap);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }
}
