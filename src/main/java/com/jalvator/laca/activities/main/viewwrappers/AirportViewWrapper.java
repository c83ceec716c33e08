package com.jalvator.laca.activities.main.viewwrappers;

import com.jalvator.laca.R;
import com.jalvator.laca.model.Airport;

/**
 * An airport, with its IATA code and city.
 */
public class AirportViewWrapper extends BaseViewWrapper {
    public void setAirport(Airport airport) {
        // Either the IATA code or the city is left out when empty, e.g. only the city gives
        // "Lisbon".
        fill(airport.name, join(airport.iata, airport.city), R.drawable.ic_airport);
    }
}
