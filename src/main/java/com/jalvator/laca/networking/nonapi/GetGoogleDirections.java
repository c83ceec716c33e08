/*
 * Builds a Google Directions request between two coordinates and, on success, turns the response
 * body into a Directions object fired on googleDirectionsSuccess.
 */
package com.jalvator.laca.networking.nonapi;

import com.google.android.m4b.maps.model.LatLng;
import com.jalvator.laca.model.Directions;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.config.GoogleKeys;
import com.jalvator.laca.networking.events.NetworkingEvents;

public class GetGoogleDirections extends BaseGetRequest {


    private final LatLng pickup;
    private final LatLng dropoff;


    public GetGoogleDirections(LatLng pickup, LatLng dropoff) {
        this.pickup = pickup;
        this.dropoff = dropoff;
    }


    @Override
    protected String url() {
        // Coordinates go through %s, so doubles print in Double.toString form: a pickup of (40.7,
        // -74.0) gives origin=40.7,-74.0.
        String path = String.format("/maps/api/directions/json?origin=%s,%s&destination=%s,%s", pickup.latitude, pickup.longitude, dropoff.latitude, dropoff.longitude);
        // The key is applied to the path and query before the scheme and host are prepended.
        path = GoogleKeys.addAuthorizationToQuery(path);
        return "https://maps.googleapis.com" + path;
    }

    @Override
    protected String baseApiUrl() {
        return ""; // not needed for google urls
    }

    @Override
    protected boolean includeAuthHeaders() {
        return false;
    }


    /**
     * There is no failure override here, so unlike the two search requests this class fires
     * nothing on an error.
     */
    @Override
    public void success(String response) {
        Directions dir = new Directions(response);
        NetworkingEvents.googleDirectionsSuccess.fire(dir);
    }
}
