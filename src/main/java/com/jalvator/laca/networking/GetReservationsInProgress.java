/*
 * Fetches the customer's reservations that are currently in progress and fires the Reservation
 * array built from the "items" field of the response.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.Reservation;
import com.jalvator.laca.model.base.BaseEntity;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;

public class GetReservationsInProgress extends BaseGetRequest {

	@Override
	protected String url() {
		return "/customers/self/reservations/in_progress";
	}

	@Override
	public void success(String response) {
		Reservation[] reservations = BaseEntity.extractArray(response, Reservation.class, "items");
		NetworkingEvents.reservationsInProgressSuccess.fire(reservations);
	}
}
