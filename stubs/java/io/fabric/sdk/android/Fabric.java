// Stand-in for Fabric: starts the kits it is given once, keeps them and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    public abstract static class Kit {
    }

    private static Fabric instance;

    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    /**
     * Unlike Fabric, kits never start.
     */
    public static Fabric with(Context context, Kit... kits) {
        if (instance == null) {
            instance = new Fabric(kits);
        }
        return instance;
    }
}
