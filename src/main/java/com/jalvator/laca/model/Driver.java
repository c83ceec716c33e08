/*
 * Holds a driver's name, phone, photo URL and car, read by init from the JSON data; the nested
 * "car" object is handed to the Car entity, which reads its name and license plate the same way.
 */
package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import org.json.JSONObject;

public class Driver extends BaseEntity {
    public String firstName;
    public String lastName;
    public String cellularPhone;
    /**
     * Image URL of the driver's photo.
     */
    public String portrait;
    /**
     * Never null: a missing "car" gives empty strings.
     */
    public Car car;

    public Driver(String data) {
        super(data);
    }

    public Driver(JSONObject data) {
        super(data);
    }

    @Override
    protected void init() {
        firstName = data.optString("first_name", "");
        lastName = data.optString("last_name", "");
        cellularPhone = data.optString("cellular_phone", "");
        portrait = data.optString("portrait", "");
        // optJSONObject gives null when "car" is missing or not an object, and that null is passed
        // straight to Car.
        car = new Car(data.optJSONObject("car"));
    }

    /**
     * Car has no String constructor; it is built from the driver's nested object.
     */
    public static class Car extends BaseEntity {
        public String name;
        public String licensePlate;

        public Car(JSONObject data) {
            super(data);
        }

        @Override
        protected void init() {
            name = data.optString("name", "");
            licensePlate = data.optString("license_plate", "");
        }
    }
}
