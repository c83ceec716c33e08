// Stand-in for the map environment under its readable name (streetview.MapEnvironment): ce.e, the
// streetview.e environment, with readable accessors.
package com.google.android.m4b.maps.streetview;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.m4b.maps.cache.ImageCache;

public class MapEnvironment extends com.google.android.m4b.maps.ce.e {
    public MapEnvironment(Context context) {
        super(context);
    }

    public Context getContext() {
        return c();
    }

    public Resources getResources() {
        return d();
    }

    public p getClientConfig() {
        return a();
    }

    public ImageCache getImageCache() {
        return (ImageCache) i();
    }

    public RenderModel getRenderModel() {
        return (RenderModel) f();
    }

    public RendererConfig getRendererConfig() {
        return (RendererConfig) b();
    }
}
