/*
 * Keeps permission name strings as static constants in a nested permission class.
 */
package com.jalvator.laca;

public final class Manifest {

    public static final class permission {

        /**
         * Permission necessary for Google Maps
         */
        public static final String MAPS_RECEIVE = "com.jalvator.laca.ces.permission.MAPS_RECEIVE";
    }
}
