/*
 * Requests the customer's completed reservations from the last month and fires the Reservation
 * array taken from the "items" field of the response.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.Reservation;
import com.jalvator.laca.model.base.BaseEntity;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class GetCompletedReservations extends BaseGetRequest {

	@Override
	protected String url() {
		return "/customers/self/reservations/completed";
	}
	
	@Override
	protected HashMap<String, Object> params() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		
		Calendar cal = Calendar.getInstance();
		// Formatted before cal.add, which changes cal in place; the timestamps carry no zone and
		// follow the default time zone.
		map.put("to", sdf.format(cal.getTime()));
		
		// Calendar clamps the day, so the 31st becomes the 30th when the previous month has only
		// 30 days.
		cal.add(Calendar.MONTH, -1);
		map.put("from", sdf.format(cal.getTime()));
		
		return map;
	}
	
	@Override
	public void success(String response) {
		Reservation[] res = BaseEntity.extractArray(response, Reservation.class, "items");
		NetworkingEvents.completedReservationsSuccess.fire(res);
	}
}
