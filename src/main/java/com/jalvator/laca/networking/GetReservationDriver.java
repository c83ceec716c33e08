/*
 * Fetches the driver assigned to one of the customer's reservations and fires a Driver on success.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.Driver;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;

public class GetReservationDriver extends BaseGetRequest {
	
	private final int id;
	
	public GetReservationDriver(int id) {
		this.id = id;
	}

	@Override
	protected String url() {
		return "/customers/self/reservations/"+id+"/driver";
	}
	
	@Override
	public void success(String response) {
		NetworkingEvents.driverSuccess.fire(new Driver(response));
	}
	
	@Override
	public void failure(int code, String response) {
		// Any failure code fires driverFailure with an empty string, discarding the response body.
		NetworkingEvents.driverFailure.fire("");
	}
}
