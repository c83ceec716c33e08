/*
 * Maps a vehicle type JSON object to id, name, description, passenger and luggage capacities and a
 * list of image URLs.
 */
package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import org.json.JSONArray;
import org.json.JSONObject;

public class VehicleType extends BaseEntity {
    public int id;
    public int vehicleTypeId;
    public String name;
    public String[] images;
    public String description;
    public int passengerCapacity;
    public int luggageCapacity;

    public VehicleType(JSONObject data) {
        super(data);
    }

    public VehicleType(String data) {
        super(data);
    }

    @Override
    protected void init() {
        this.id = data.optInt("id");
        this.name = data.optString("name", "");

        JSONArray jsonImages = data.optJSONArray("images");
        // Sized from the JSON array and zero-length when the key is absent, so images is never
        // null; a null entry becomes an empty string through optString.
        images = new String[jsonImages != null ? jsonImages.length() : 0];
        for (int i = 0; i < images.length; i++) {
            images[i] = jsonImages.optString(i);
        }

        this.description = data.optString("description");
        // Capacities read as 0 when the key is missing or not numeric.
        this.passengerCapacity = data.optInt("passenger_capacity");
        this.luggageCapacity = data.optInt("luggage_capacity");
    }
}
