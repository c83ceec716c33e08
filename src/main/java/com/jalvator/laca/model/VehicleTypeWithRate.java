/*
 * Maps one vehicle type offered with a rate: identity and text fields, one display image chosen
 * from two URL arrays, the charges list and an optional total kept as a nullable Double.
 */
package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import org.json.JSONArray;
import org.json.JSONObject;

public class VehicleTypeWithRate extends BaseEntity {
    public int id;
    public int vehicleTypeId;
    public String name;
    public String image;
    public Charge[] charges;
    public String description;
    public int passengerCapacity;
    public int luggageCapacity;
    public Double totalAmount;

    public VehicleTypeWithRate(JSONObject data) {
        super(data);
    }

    public VehicleTypeWithRate(String data) {
        super(data);
    }

    @Override
    protected void init() {
        this.id = data.optInt("id");
        this.vehicleTypeId = data.optInt("vehicle_type_id");
        this.name = data.optString("vehicle_type_name", "");
        this.description = data.optString("vehicle_type_description", null);

        // Takes the first URL that is neither null nor empty; with images ["", "a", "b"] image
        // becomes "a", and it stays null when neither array has a usable entry.
        JSONArray jsonImages = data.optJSONArray("images");
        if (jsonImages != null) {
            for (int i = 0, len = jsonImages.length(); i < len; i++) {
                String url = jsonImages.optString(i, null);
                if (url != null && url.length() > 0) {
                    this.image = url;    // first image
                    break;
                }
            }
        }

        // A non-empty entry in vehicle_type_images takes precedence over "images"
        jsonImages = data.optJSONArray("vehicle_type_images");
        if (jsonImages != null) {
            for (int i = 0, len = jsonImages.length(); i < len; i++) {
                String url = jsonImages.optString(i, null);
                if (url != null && url.length() > 0) {
                    this.image = url;    // first image
                    break;
                }
            }
        }

        JSONArray jsonCharges = data.optJSONArray("charges");
        // One Charge per JSON element, and an empty array when charges is absent; an element that
        // is not an object passes null to the Charge constructor.
        charges = new Charge[jsonCharges != null ? jsonCharges.length() : 0];
        for (int i = 0; i < charges.length; i++) {
            charges[i] = new Charge(jsonCharges.optJSONObject(i));
        }

        // This later read is the value that stands, so an absent key leaves description as an
        // empty string.
        this.description = data.optString("vehicle_type_description");
        this.passengerCapacity = data.optInt("passenger_capacity");
        this.luggageCapacity = data.optInt("luggage_capacity");

        // has() keeps absent apart from present: an absent key gives null, while a present but
        // non-numeric value gives NaN from optDouble.
        if (data.has("total_amount")) {
            this.totalAmount = data.optDouble("total_amount");
        } else {
            this.totalAmount = null;
        }
    }
}
