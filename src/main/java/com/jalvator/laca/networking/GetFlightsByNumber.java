/*
 * Looks up scheduled flights for an airline code, flight number and day through the Helios base
 * request, then fills in carrier and airport names from the response's appendix before firing the
 * ScheduledFlight array. The constructor fixes the query values and params() sends them. success()
 * parses the flight array first so the appendix loops can patch its elements in place.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.ScheduledFlight;
import com.jalvator.laca.model.base.BaseEntity;
import com.jalvator.laca.networking.base.BaseHeliosGetRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFlightsByNumber extends BaseHeliosGetRequest {

	private final String airline;
	private final String flightNumber;
	private final Date date;
	
	public GetFlightsByNumber(String airline, String flightNumber, Date date) {
		this.airline = airline;
		this.flightNumber = flightNumber;
		this.date = date;
	}
	
	@Override
	protected String url() {
		return "/flights/by_number";
	}
	
	@Override
	protected HashMap<String, Object> params() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("airline", airline);
		map.put("flight_number", flightNumber);
		map.put("date", formatDate());
		
		return map;
	}
	
	/**
	 * Only the calendar day is sent, as year-month-day in the default time zone; the time of day
	 * held in date is dropped.
	 */
	private String formatDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}
	
	@Override
	public void success(String response) {
		JSONObject json = null;
		try {
			json = new JSONObject(response);
		} catch (JSONException e) {
			e.printStackTrace();
			// An unparseable body fires no event at all.
			return;
		}
		
		ScheduledFlight[] sfs = BaseEntity.extractArray(json, ScheduledFlight.class, "scheduledFlights");
		
		// A response without an "appendix" object (e.g. no flights) has no names to fill in.
		JSONObject appendix = json.optJSONObject("appendix");
		if (appendix == null) {
			appendix = new JSONObject();
		}
		JSONArray airlinesData = appendix.optJSONArray("airlines");
		if (airlinesData != null) {
			// Each appendix entry is matched against every flight, so an entry with fs "XY" names
			// all flights whose carrierFsCode is "XY"; a later entry with the same code overwrites
			// the earlier name.
			for (int i = 0; i < airlinesData.length(); i++) {
				JSONObject airline = airlinesData.optJSONObject(i);
				String fs = airline.optString("fs");
				for (ScheduledFlight flight : sfs) {
					if (flight.carrierFsCode.equals(fs)) {
						flight.carrierName = airline.optString("name", "");
					}
				}
			}
		}
		
		// Same appendix lookup as for airlines.
		JSONArray airportsData = appendix.optJSONArray("airports");
		if (airportsData != null) {
			for (int i = 0; i < airportsData.length(); i++) {
				JSONObject airport = airportsData.optJSONObject(i);
				String fs = airport.optString("fs");
				for (ScheduledFlight flight : sfs) {
					// One airport entry can fill both ends of a flight, so these are two separate
					// checks rather than an else-if.
					if (flight.departureAirportFsCode.equals(fs)) {
						flight.departureAirportName = airport.optString("name");
						flight.departureAirportIata = airport.optString("iata");
					}
					if (flight.arrivalAirportFsCode.equals(fs)) {
						flight.arrivalAirportName = airport.optString("name");
						flight.arrivalAirportIata = airport.optString("iata");
					}
				}
			}
		}
		NetworkingEvents.scheduledFlightsSuccess.fire(sfs);
	}
}
