/*
 * Posts a rate quote request for a single passenger, built from a pickup and a dropoff that are
 * each an airport or an address, a pickup time and an optional end time. params() assembles nested
 * maps: each end gets a type, an address map and, for airports, a flight map. The rate result is
 * fired as a Rate, and failures pass the raw body to networkFailure. Building the parameters reads
 * Data.profile, so the profile must already be loaded.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.Address;
import com.jalvator.laca.model.Airport;
import com.jalvator.laca.model.PoiAddress;
import com.jalvator.laca.model.Rate;
import com.jalvator.laca.model.ScheduledFlight;
import com.jalvator.laca.model.locator.Data;
import com.jalvator.laca.networking.base.BasePostRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.ConfigUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class RateLookup extends BasePostRequest {

	private final Address pickupAddress, dropoffAddress;
	
	private final Airport pickupAirport, dropoffAirport;
	
	/**
	 * Only the pickup carries flight details; the dropoff flight map holds just the airport code.
	 */
	private final ScheduledFlight pickupFlight;
	
	/**
	 * from is required; to is optional and only sets the trip duration.
	 */
	private final Date from, to;
	
	public RateLookup(Address pickupAddress, Airport pickupAirport, ScheduledFlight pickupFlight, Address dropoffAddress, Airport dropoffAirport,
			Date from, Date to) {
		this.pickupAddress = pickupAddress;
		this.dropoffAddress = dropoffAddress;
		this.pickupAirport = pickupAirport;
		this.pickupFlight = pickupFlight;
		this.dropoffAirport = dropoffAirport;
		this.from = from;
		this.to = to;
	}
	
	@Override
	protected String url() {
		return "/companies/"+ConfigUtils.getInstance().getCompanyAlias()+"/rate_lookup";
	}
	
	@Override
	protected HashMap<String, Object> params() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Seconds are written as a literal "00", so any seconds in from are dropped.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm':00'");
		String fromStr = sdf.format(from);
		
		HashMap<String, Object> pickupMap = new HashMap<String, Object>();
		HashMap<String, Object> dropoffMap = new HashMap<String, Object>();
		
		pickupMap.put("type", resolvePickupType());
		pickupMap.put("address", resolveAddress(pickupAddress, pickupAirport));
	    HashMap<String, Object> flight = resolveFlight(pickupAirport, pickupFlight);
		if (flight != null) {
			pickupMap.put("flight", flight);
		}
		
		dropoffMap.put("type", resolveDropoffType());
		dropoffMap.put("address", resolveAddress(dropoffAddress, dropoffAirport));
		flight = resolveFlight(dropoffAirport, null);
		if (flight != null) {
			dropoffMap.put("flight", flight);
		}
		
		long duration = resolveDuration();
		
		params.put("passenger_id", Data.profile.id);
		params.put("scheduled_pickup_at", fromStr);
		params.put("passenger_count", 1);
		params.put("pickup", pickupMap);
		params.put("dropoff", dropoffMap);
		if (duration != -1) {
			params.put("duration", duration);
		}
		
		return params;
	}
	
	private String resolvePickupType() {
		// An airport wins over an address; a null address with no airport still counts as
		// "address".
		return (pickupAirport == null ? (pickupAddress instanceof PoiAddress ? "poi" : "address") : "airport");
	}
	
	private String resolveDropoffType() {
		return (dropoffAirport == null ? (dropoffAddress instanceof PoiAddress ? "poi" : "address") : "airport");
	}
	
	/**
	 * Returns null when there is no airport, which makes params() leave out the "flight" key.
	 */
	private HashMap<String, Object> resolveFlight(Airport airport, ScheduledFlight flight) {
		HashMap<String, Object> map = null;
		
		if (airport != null) {
			if (flight != null) {
				map = new HashMap<String, Object>();
				map.put("airport_code", airport.iata);
				// The terminal comes from the flight's arrival terminal, and missing names become
				// empty strings.
				map.put("airport_terminal", getEmptyIfNull(flight.arrivalTerminal));
				map.put("airline_name", getEmptyIfNull(flight.carrierName));
                map.put("airline_code", flight.carrierFsCode);
				map.put("flight_number", flight.flightNumber);
			} else {
				map = new HashMap<String, Object>();
				map.put("airport_code", airport.iata);
			}
		}
		
		return map;
	}
	
	/**
	 * An airport takes precedence over an address; with neither, an empty map is sent. Coordinates
	 * are turned into strings by concatenation.
	 */
	public HashMap<String, String> resolveAddress(Address address, Airport airport) {
		HashMap<String, String> result;
		
		if (airport != null) {
			 result = new HashMap<String, String>();
			 result.put("name", getEmptyIfNull(airport.name));
			 result.put("country_code", getEmptyIfNull(airport.countryCode));
			 result.put("latitude", "" + airport.latitude);
			 result.put("longitude", "" + airport.longitude);
		} else
			if (address != null) {
				 result = new HashMap<String, String>();
				 result.put("postal_code", getEmptyIfNull(address.postalCode));
				 result.put("city", getEmptyIfNull(address.city));
				 result.put("address_line1", getEmptyIfNull(address.street));
				 result.put("latitude", "" + address.latitude);
				 result.put("longitude", "" + address.longitude);
				 
				 if (address instanceof PoiAddress) {
					 result.put("name", ((PoiAddress) address).name);
				 }
				 
				 String country = getEmptyIfNull(address.country);
				 // Values longer than 5 characters are not treated as codes: "US" is sent as is,
				 // while "United States" becomes an empty country_code.
				 if (country.length() > 5) {
					 result.put("country_code", "");
				 } else {
					 result.put("country_code", country);
				 }

				 String state = getEmptyIfNull(address.state);
				 if (state.length() > 5) {
					 result.put("state_code", "");
				 } else {
					 result.put("state_code", state);
				 }

			} else {
				result = new HashMap<>();
			}
		
		return result;
	}
	
	private long resolveDuration() {
		// Seconds between from and to, for example 7200 when to is two hours later; -1 means no
		// end time and keeps "duration" out of the request.
		return to != null ? (to.getTime() - from.getTime()) / 1000 : -1;
	}
	
	private String getEmptyIfNull(String s) {
		return s == null ? "" : s;
	}
	
	@Override
	public void success(String response) {
		NetworkingEvents.rateLookupSuccess.fire(new Rate(response));
	}
	
	@Override
	public void failure(int code, String response) {
		// Failures forward the raw response body to the shared networkFailure event whatever the
		// code.
		NetworkingEvents.networkFailure.fire(response);
	}
}
