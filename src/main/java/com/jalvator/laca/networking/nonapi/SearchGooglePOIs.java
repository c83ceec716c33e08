/*
 * Searches Google Places for points of interest around the last known location, using nearby
 * search when no query is given and text search otherwise. Both paths fire googlePOIsSuccess, with
 * the array built from the response's results on success or an empty array on failure.
 */
package com.jalvator.laca.networking.nonapi;

import com.google.android.m4b.maps.model.LatLng;
import com.jalvator.laca.model.POI;
import com.jalvator.laca.model.base.BaseEntity;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.config.GoogleKeys;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.SettingsUtils;

import java.util.HashMap;

public class SearchGooglePOIs extends BaseGetRequest {


    private final String query;


    public SearchGooglePOIs() {
        // A null query is what selects nearby search in both url and params.
        this(null);
    }

    public SearchGooglePOIs(String query) {
        this.query = query;
    }


    @Override
    protected String url() {
        // Only null picks nearbysearch; an empty string still goes to textsearch.
        return (this.query == null)
                ? "https://maps.googleapis.com/maps/api/place/nearbysearch/json"
                : "https://maps.googleapis.com/maps/api/place/textsearch/json";
    }

    @Override
    protected String baseApiUrl() {
        return ""; // not needed for google urls
    }

    @Override
    protected HashMap<String, Object> params() {
        HashMap<String,Object> params = new HashMap<>();
        LatLng lastLocation = SettingsUtils.getLastLocation();
        params.put("key", GoogleKeys.clientKey);
        params.put("location", lastLocation.latitude + "," + lastLocation.longitude);
        if (this.query == null) { // nearby
            // Nearby results are ranked by distance and sent with no radius, and the types list is
            // pipe-separated.
            params.put("rankby", "distance");
            params.put("types", "bakery|bar|convenience_store|food|grocery_or_supermarket|movie_theater|pharmacy|restaurant|shopping_mall");
        } else { // query
            params.put("query", query);
            // The radius is sent only with a text query; 32000 metres is about 19.9 miles.
            params.put("radius", "" + 32000); // ~ 20 miles
        }
        return params;
    }

    @Override
    protected boolean includeAuthHeaders() {
        return false;
    }


    @Override
    public void success(String response) {
        // BaseEntity.extractArray receives the body, the POI class and the "results" key, and the
        // array it returns is fired unchanged.
        POI[] results = BaseEntity.extractArray(response, POI.class, "results");
        NetworkingEvents.googlePOIsSuccess.fire(results);
    }

    @Override
    public void failure(int code, String response) {
        // display nothing if we have an error
        NetworkingEvents.googlePOIsSuccess.fire(new POI[0]);
    }
}
