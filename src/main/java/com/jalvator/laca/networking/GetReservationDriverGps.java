/*
 * Fetches the driver's GPS position for one of the customer's reservations, firing a DriverGps on
 * success.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.DriverGps;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;

public class GetReservationDriverGps extends BaseGetRequest {

	private final int id;

	public GetReservationDriverGps(int id) {
		this.id = id;
	}

	@Override
	protected String url() {
		return "/customers/self/reservations/" + id + "/driver/gps";
	}

	@Override
	public void success(String response) {
		NetworkingEvents.driverGpsSuccess.fire(new DriverGps(response));
	}

	@Override
	public void failure(int code, String response) {
		// Every failure, whatever its code, fires driverGspFailure with an empty string and drops
		// the body.
		NetworkingEvents.driverGspFailure.fire("");
	}
}
