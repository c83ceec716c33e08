// Stand-in for the map SDK's indoor building handed to the app's indoor listener (streetview.ad): the
// building, the session it came through and the usage logger.
package com.google.android.m4b.maps.streetview;

import com.google.android.m4b.maps.model.internal.IIndoorBuildingDelegate;

public class ad extends IIndoorBuildingDelegate.Stub {
    private final ah session;
    private final ae building;
    private final cl logger;

    public ad(ah session, ae building, cl logger) {
        this.session = session;
        this.building = building;
        this.logger = logger;
    }
}
