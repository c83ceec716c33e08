/*
 * Fetches a single reservation of the current customer by id and fires it as a Reservation; the
 * id, set in the constructor, becomes the last path segment.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.Reservation;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;

public class GetReservationDetails extends BaseGetRequest {
	
	private final int id;
	
	public GetReservationDetails(int id) {
		this.id = id;
	}

	@Override
	protected String url() {
		return "/customers/self/reservations/"+id;
	}
	
	@Override
	public void success(String response) {
		NetworkingEvents.reservationDetailsSuccess.fire(new Reservation(response));
	}
}
