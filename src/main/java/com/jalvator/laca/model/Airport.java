/*
 * Holds an airport's IATA code, name, city, country code and coordinates, read by init from the
 * JSON data; missing text keys give empty strings.
 */
package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import org.json.JSONObject;

public class Airport extends BaseEntity {
    public String iata;
    public String name;
    public String city;
    public String countryCode;
    public double latitude;
    public double longitude;

    public Airport(String data) {
        super(data);
    }

    public Airport(JSONObject data) {
        super(data);
    }

    @Override
    protected void init() {
        iata = data.optString("iata", "");
        name = data.optString("name", "");
        city = data.optString("city", "");
        countryCode = data.optString("country_code", "");
        // A missing latitude or longitude gives 0.0, so an airport sent without coordinates sits
        // at (0, 0).
        latitude = data.optDouble("latitude", 0.0);
        longitude = data.optDouble("longitude", 0.0);
    }
}
