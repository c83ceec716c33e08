// Stand-in for the map SDK's marker event handler (streetview.bf; MarkerSupport is its readable
// name): tells the app's marker listeners of clicks, drags and info window clicks, and draws a
// marker's info window through the renderer it is given. The app sets no marker listener through
// this fragment, so a click is left to the map (false) and the other events go to nobody.
package com.google.android.m4b.maps.streetview;

import android.graphics.Bitmap;
import android.os.RemoteException;

import java.util.List;

public class bf {
    /** The map's markers and a sync object for each. */
    public interface a extends MarkerSupport.TouchController {
        List<be> d();

        be.a a(be marker);
    }

    /** Draws a marker's info window for a map of the given size. */
    public interface b {
        Bitmap a(be marker, int mapWidth, int mapHeight) throws RemoteException;
    }

    private final b infoWindows;

    public bf(b infoWindows) {
        this.infoWindows = infoWindows;
    }

    public b b() {
        return infoWindows;
    }

    /** A click on the marker; true when a listener took it. */
    public boolean g(be marker) {
        return false;
    }

    /** The marker's drag started. */
    public void d(be marker) {
    }

    /** The marker was dragged. */
    public void e(be marker) {
    }

    /** The marker's drag ended. */
    public void f(be marker) {
    }

    /** A click on the marker's info window. */
    public void h(be marker) {
    }
}
