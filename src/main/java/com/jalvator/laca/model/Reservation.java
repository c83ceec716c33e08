/*
 * Turns a reservation answer into fields: init parses the pickup time, the pickup and dropoff
 * addresses, stops, state, ids, note, total and charge lines. The state helpers each compare
 * reservationState with one fixed string, and the coordinate getters turn an address into a map
 * LatLng, treating (0, 0) as no position.
 */
package com.jalvator.laca.model;

import com.google.android.m4b.maps.model.LatLng;
import com.jalvator.laca.model.base.BaseEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class Reservation extends BaseEntity {
    public int id;
    public String confirmationNumber;
    /**
     * Null when the answer has no parseable scheduled_pickup_at.
     */
    public Date pickupTime;
    /**
     * Never null; an absent pickup or dropoff parses as an empty address (null street).
     */
    public StoredAddress pickupAddress;
    public StoredAddress dropoffAddress;
    public StoredAddress[] stops;
    public String reservationState;
    public int vehicleTypeId;
    public int paymentTypeId;
    public int serviceTypeId;
    /**
     * Seconds.
     */
    public int duration;
    public String note;
    public double totalAmount;
    public Charge[] charges;

    public Reservation(String data) {
        super(data);
    }

    public Reservation(JSONObject data) {
        super(data);
    }

    @Override
    protected void init() {
        id = data.optInt("id");
        confirmationNumber = data.optString("confirmation_number", "");
        try {
            // The pattern has no zone, so the time is read in the device's default time zone;
            // parse ignores text after the seconds, such as a zone suffix, and a missing key gives
            // "", which fails to parse.
            pickupTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(data.optString("scheduled_pickup_at", ""));
        } catch (ParseException e) {
            pickupTime = null;
        }
        pickupAddress = new StoredAddress(data.optJSONObject("pickup"));
        dropoffAddress = new StoredAddress(data.optJSONObject("dropoff"));
        stops = extractArray(data, StoredAddress.class, "stops");
        reservationState = data.optString("state", "");
        vehicleTypeId = data.optInt("vehicle_type_id");
        paymentTypeId = data.optInt("payment_type_id");
        serviceTypeId = data.optInt("service_type_id");
        duration = data.optInt("duration");
        JSONObject misc = data.optJSONObject("misc_info");
        // The customer's note sits inside "misc_info"; without that object the note is empty.
        note = misc != null ? misc.optString("customer_notes", "") : "";
        totalAmount = data.optDouble("total_amount", 0.0);
        charges = extractArray(data, Charge.class, "charges");
    }

    // The ride's states, in order: "scheduled", "driver_en_route" (driver on the way to the
    // pickup), "on_location" (driver at the pickup), "passenger_on_board" (on the way to the
    // dropoff), "done".

    public boolean isPickup() {
        // Any other state, including an empty one, gives false.
        return "driver_en_route".equals(reservationState);
    }

    public boolean isOnLocation() {
        return "on_location".equals(reservationState);
    }

    public boolean isDropoff() {
        return "passenger_on_board".equals(reservationState);
    }

    public boolean isDone() {
        return "done".equals(reservationState);
    }

    /**
     * Null when the pickup has no coordinates.
     */
    public LatLng getPickupLatLng() {
        return latLng(pickupAddress);
    }

    public LatLng getDropoffLatLng() {
        return latLng(dropoffAddress);
    }

    private static LatLng latLng(Address a) {
        // Only the exact pair (0, 0) counts as missing: latitude 0 with longitude 12.5 still gives
        // a LatLng.
        return a.latitude == 0 && a.longitude == 0 ? null : new LatLng(a.latitude, a.longitude);
    }
}
