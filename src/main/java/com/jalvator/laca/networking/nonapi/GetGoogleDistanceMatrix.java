package com.jalvator.laca.networking.nonapi;

import com.google.android.m4b.maps.model.LatLng;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.config.GoogleKeys;
import com.jalvator.laca.networking.events.NetworkingEvents;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the Google Distance Matrix API how long the drive from origin to destination takes and
 * fires googleDistanceMatrixSuccess with its text, e.g. "12 mins".
 */
public class GetGoogleDistanceMatrix extends BaseGetRequest {

    private final LatLng origin;
    private final LatLng destination;

    /**
     * destination may be null; origin is read whenever a request is sent, so it must be set.
     */
    public GetGoogleDistanceMatrix(LatLng origin, LatLng destination) {
        this.origin = origin;
        this.destination = destination;
    }

    /**
     * Without a destination (no coordinates) there is nothing to ask.
     */
    @Override
    public void execute() {
        // A null destination makes this a no-op: no request and no event.
        if (destination != null) super.execute();
    }

    @Override
    protected String url() {
        // %s prints each double with Double.toString, so decimals use '.' in every locale, e.g.
        // "origins=52.5,13.4".
        String path = String.format("/maps/api/distancematrix/json?origins=%s,%s&destinations=%s,%s", origin.latitude, origin.longitude, destination.latitude, destination.longitude);
        // The whole URL is built here, which is why baseApiUrl can be empty.
        return "https://maps.googleapis.com" + GoogleKeys.addAuthorizationToQuery(path);
    }

    @Override
    protected String baseApiUrl() {
        return ""; // not needed for google urls
    }

    @Override
    protected boolean includeAuthHeaders() {
        // Google authorizes through the key in the query, so the app's own auth headers are not
        // sent to it.
        return false;
    }

    @Override
    public void success(String response) {
        try {
            // One origin and one destination are asked for, so only the first row and its first
            // element exist.
            String eta = new JSONObject(response).getJSONArray("rows").getJSONObject(0)
                    .getJSONArray("elements").getJSONObject(0).getJSONObject("duration").getString("text");
            NetworkingEvents.googleDistanceMatrixSuccess.fire(eta);
        } catch (JSONException e) {
            // no route: the estimate stays as it is
            e.printStackTrace();
        }
    }
}
