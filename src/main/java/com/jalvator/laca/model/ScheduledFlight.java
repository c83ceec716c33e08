/*
 * Maps one scheduled flight JSON object onto public fields, filling carrier and airport codes,
 * flight number, arrival terminal and departure and arrival times when BaseEntity runs init during
 * construction.
 */
package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import java.util.Date;

import org.json.JSONObject;

public class ScheduledFlight extends BaseEntity {
    public String departureAirportFsCode;
    public String arrivalAirportFsCode;
    public String departureAirportIata;
    public String arrivalAirportIata;
    public String departureAirportName;
    public String arrivalAirportName;
    public String arrivalTerminal;
    public String carrierFsCode;
    public String flightNumber;
    public String carrierName;
    public Date departureTime;
    public Date arrivalTime;

    public ScheduledFlight(String data) {
        super(data);
    }

    public ScheduledFlight(JSONObject data) {
        super(data);
    }

    @Override
    protected void init() {
        // Stays null when the key is absent, unlike the codes and flight number below, which fall
        // back to an empty string.
        arrivalTerminal = data.optString("arrivalTerminal", null);
        flightNumber = data.optString("flightNumber", "");
        departureAirportFsCode = data.optString("departureAirportFsCode", "");
        arrivalAirportFsCode = data.optString("arrivalAirportFsCode", "");
        carrierFsCode = data.optString("carrierFsCode", "");

        // Times are given in seconds since the epoch
        String dt = data.optString("departureTime", "0");
        String at = data.optString("arrivalTime", "0");

        // Seconds may be fractional and may arrive as a number or a string, since optString
        // returns the text form; 90.25 becomes 90250 ms, a missing key gives the epoch, and
        // non-numeric text makes parseDouble throw out of the constructor.
        this.departureTime = new Date((long)(Double.parseDouble(dt) * 1000));
        this.arrivalTime = new Date((long)(Double.parseDouble(at) * 1000));
    }
}
