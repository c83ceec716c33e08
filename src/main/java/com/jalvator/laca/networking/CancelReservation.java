/*
 * POSTs a cancel for one reservation of the signed-in customer and on success fires an event with
 * the same Reservation object given to the constructor, without parsing the response.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.Reservation;
import com.jalvator.laca.networking.base.BasePostRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;

public class CancelReservation extends BasePostRequest {
    private final Reservation reservation;

    public CancelReservation(Reservation reservation) {
        this.reservation = reservation;
    }

    @Override
    protected String url() {
        return "/customers/self/reservations/" + reservation.id + "/cancel";
    }

    @Override
    public void success(String response) {
        super.success(response);
        NetworkingEvents.cancelReservationSuccess.fire(reservation);
    }
}
