/*
 * Fetches Google place details for one place id and fires the parsed result on
 * googlePlaceDetailsSuccess, choosing the Address class by where the id came from.
 */
package com.jalvator.laca.networking.nonapi;

import com.jalvator.laca.model.Address;
import com.jalvator.laca.model.PoiAddress;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.config.GoogleKeys;
import com.jalvator.laca.networking.events.NetworkingEvents;

import java.util.HashMap;

public class GetGooglePlaceDetails extends BaseGetRequest {

    private final String placeId;
    /**
     * Read only in success, where Origin.POI is the one value that changes how the body is parsed.
     */
    private final Origin origin;


    public GetGooglePlaceDetails(String placeId, Origin origin) {
        this.placeId = placeId;
        this.origin = origin;
    }


    @Override
    protected HashMap<String, Object> params() {
        // The key and place id are supplied through params, while url stays a fixed string.
        HashMap<String,Object> params = new HashMap<>();
        params.put("key", GoogleKeys.clientKey);
        params.put("placeid", placeId);
        return params;
    }

    @Override
    protected String url() {
        return "https://maps.googleapis.com/maps/api/place/details/json";
    }

    @Override
    protected String baseApiUrl() {
        return ""; // not needed for google urls
    }

    @Override
    protected boolean includeAuthHeaders() {
        return false;
    }


    @Override
    public void success(String response) {
        Address address;
        // Compared with ==, so a null origin falls through to the plain Address of
        // Type.GooglePlaceDetail instead of throwing.
        if (this.origin == Origin.POI)
            address = new PoiAddress(response);
        else
            address = new Address(response, Address.Type.GooglePlaceDetail);
        NetworkingEvents.googlePlaceDetailsSuccess.fire(address);
    }

    public enum Origin { Address, POI }

}
