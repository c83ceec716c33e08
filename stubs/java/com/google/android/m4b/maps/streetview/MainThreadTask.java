// Stand-in for the map SDK's main-thread task under its readable name (streetview.MainThreadTask):
// ce.aa.
package com.google.android.m4b.maps.streetview;

public class MainThreadTask extends com.google.android.m4b.maps.ce.aa {
    public MainThreadTask(Runnable task) {
        super(task);
    }

    public void schedule() {
        a();
    }
}
