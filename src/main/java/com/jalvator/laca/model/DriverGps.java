/*
 * Holds a driver's current latitude and longitude, read by init from the JSON data; a missing
 * coordinate gives 0.0.
 */
package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import org.json.JSONObject;

public class DriverGps extends BaseEntity {
    public double latitude;
    public double longitude;

    public DriverGps(String data) {
        super(data);
    }

    public DriverGps(JSONObject data) {
        super(data);
    }

    @Override
    protected void init() {
        latitude = data.optDouble("latitude", 0.0);
        longitude = data.optDouble("longitude", 0.0);
    }
}
