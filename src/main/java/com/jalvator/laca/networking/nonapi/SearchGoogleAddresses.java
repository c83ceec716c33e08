/*
 * Runs a Google Places autocomplete search for addresses near the last known location and fires
 * googleAddressSuccess from both success and failure. Success parses each entry of the predictions
 * array into an Address of Type.GoogleAddress; failure sends an empty array instead of firing a
 * failure event.
 */
package com.jalvator.laca.networking.nonapi;

import com.google.android.m4b.maps.model.LatLng;
import com.jalvator.laca.model.Address;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.config.GoogleKeys;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.SettingsUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchGoogleAddresses extends BaseGetRequest {


    private final String query;


    public SearchGoogleAddresses(String query) {
        this.query = query;
    }


    @Override
    protected String url() {
        return "https://maps.googleapis.com/maps/api/place/autocomplete/json";
    }

    @Override
    protected String baseApiUrl() {
        return ""; // not needed for google urls
    }


    @Override
    protected HashMap<String, Object> params() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("types", "address");
        params.put("key", GoogleKeys.clientKey);
        LatLng location = SettingsUtils.getLastLocation();
        // Sent as "lat,lng", for example 40.7,-74.0, and read from SettingsUtils each time params
        // is built.
        params.put("location", "" + location.latitude + "," + location.longitude);
        // 32000 metres is about 19.9 miles (32000 / 1609.34).
        params.put("radius", "" + 32000); // ~ 20 miles
        params.put("input", query);
        return params;
    }

    @Override
    protected boolean includeAuthHeaders() {
        return false;
    }


    @Override
    public void success(String response) {
        ArrayList<Address> addresses = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(response);
            JSONArray ja = json.getJSONArray("predictions");
            for (int i = 0; i < ja.length(); i++) {
                addresses.add(new Address(ja.getJSONObject(i), Address.Type.GoogleAddress));
            }
        } catch (JSONException e) {
            // Parse errors are only logged; addresses added before the bad entry are kept, so the
            // event can carry a partial list, for example two of three predictions.
            e.printStackTrace();
        }
        NetworkingEvents.googleAddressSuccess.fire(addresses.toArray(new Address[ addresses.size() ]));
    }

    /**
     * The status code and response body are ignored.
     */
    @Override
    public void failure(int code, String response) {
        // report an empty result list on error
        NetworkingEvents.googleAddressSuccess.fire(new Address[0]);
    }
}
