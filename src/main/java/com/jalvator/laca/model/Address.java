/*
 * Builds an address from one of three sources: the plain constructors only keep the JSON, since
 * init sets no field; the typed constructors parse a Google autocomplete prediction or a Place
 * Details answer; the last constructor copies a platform reverse-geocoder result. The typed and
 * geocoder paths set every text field, using empty strings for missing parts. Only Place Details
 * and the geocoder can set coordinates; an autocomplete prediction leaves them at 0.
 */
package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A street address with coordinates; latitude and longitude of 0 mean "no coordinates".
 */
public class Address extends BaseEntity {
    public enum Type { GoogleAddress, GooglePlaceDetail }

    public String id;
    public String street;
    public String city;
    public String state;
    public String postalCode;
    public String country;
    public double latitude;
    public double longitude;

    public Address(String data) {
        super(data);
    }

    public Address(JSONObject data) {
        super(data);
    }

    /**
     * The type is not yet stored while init runs, so the Google shapes are parsed here.
     */
    public Address(JSONObject data, Type type) {
        super(data);
        parse(type);
    }

    public Address(String data, Type type) {
        super(data);
        parse(type);
    }

    /**
     * From a reverse-geocoder result; getData() is then an empty object.
     */
    public Address(android.location.Address a) {
        super((JSONObject) null);
        id = "";
        // House number plus thoroughfare, e.g. "12" and "Main St" give "12 Main St"; without a
        // thoroughfare the first address line is used, or empty when there is none.
        street = a.getThoroughfare() != null
                ? ((a.getSubThoroughfare() != null ? a.getSubThoroughfare() + " " : "") + a.getThoroughfare())
                : (a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "");
        city = emptyIfNull(a.getLocality());
        state = emptyIfNull(a.getAdminArea());
        postalCode = emptyIfNull(a.getPostalCode());
        country = emptyIfNull(a.getCountryCode());
        latitude = a.hasLatitude() ? a.getLatitude() : 0;
        longitude = a.hasLongitude() ? a.getLongitude() : 0;
    }

    @Override
    protected void init() {
        // The shape of data depends on where it came from; subclasses and the typed constructors
        // parse it.
    }

    private void parse(Type type) {
        if (type == Type.GoogleAddress) {
            // An autocomplete prediction: the main text is the street, the secondary text the city.
            JSONObject sf = data.optJSONObject("structured_formatting");
            id = data.optString("place_id", "");
            // Without structured_formatting the whole description becomes the street and the city
            // stays empty.
            street = sf != null ? sf.optString("main_text", "") : data.optString("description", "");
            city = sf != null ? sf.optString("secondary_text", "") : "";
            state = "";
            postalCode = "";
            country = "";
        } else {
            // A Place Details answer: {result:{place_id, address_components[], geometry.location}}.
            JSONObject result = data.optJSONObject("result");
            // A missing result object gives an address of empty strings and zero coordinates
            // instead of an exception.
            if (result == null) result = new JSONObject();
            id = result.optString("place_id", "");
            String number = component(result, "street_number", "long_name");
            String route = component(result, "route", "long_name");
            // trim drops the space when a part is missing: no street_number with route "Main St"
            // gives "Main St", and neither gives "".
            street = (number + " " + route).trim();
            city = component(result, "locality", "long_name");
            // State and country take the short names, the other parts the long names.
            state = component(result, "administrative_area_level_1", "short_name");
            postalCode = component(result, "postal_code", "long_name");
            country = component(result, "country", "short_name");
            JSONObject geometry = result.optJSONObject("geometry");
            JSONObject location = geometry != null ? geometry.optJSONObject("location") : null;
            if (location != null) {
                latitude = location.optDouble("lat", 0.0);
                longitude = location.optDouble("lng", 0.0);
            }
        }
    }

    /**
     * Returns the named field of the first component whose types list holds the given type, or
     * empty when no component matches or the list is missing.
     */
    private static String component(JSONObject result, String type, String nameKey) {
        JSONArray components = result.optJSONArray("address_components");
        if (components != null) {
            for (int i = 0; i < components.length(); i++) {
                JSONObject c = components.optJSONObject(i);
                JSONArray types = c != null ? c.optJSONArray("types") : null;
                for (int j = 0; types != null && j < types.length(); j++) {
                    if (type.equals(types.optString(j))) return c.optString(nameKey, "");
                }
            }
        }
        return "";
    }

    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }
}
