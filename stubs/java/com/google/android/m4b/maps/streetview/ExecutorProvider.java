// Stand-in for the map SDK's executor of callbacks under a readable name
// (streetview.ExecutorProvider): streetview.cg's.
package com.google.android.m4b.maps.streetview;

import java.util.concurrent.Executor;

public final class ExecutorProvider {
    private ExecutorProvider() {
    }

    public static Executor get() {
        return cg.a();
    }
}
