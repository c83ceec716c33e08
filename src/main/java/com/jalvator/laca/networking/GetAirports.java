/*
 * Fetches a page of airports matching a search term, 20 per page, and fires the parsed Airport
 * array.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.Airport;
import com.jalvator.laca.model.base.BaseEntity;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;

import java.util.HashMap;

public class GetAirports extends BaseGetRequest {
    private final String searchTerm;
    private final int pageIndex;

    public GetAirports(String searchTerm, int pageIndex) {
        this.searchTerm = searchTerm;
        this.pageIndex = pageIndex;
    }

    public GetAirports(String searchTerm) {
        this(searchTerm, 1);
    }

    public GetAirports() {
        // The no-argument form searches with an empty string on page 1.
        this("", 1);
    }

    @Override
    protected String url() {
        return "/airports";
    }

    @Override
    protected HashMap<String, Object> params() {
        HashMap<String, Object> map = new HashMap<>();
        // Unlike GetAirlines, search is always sent, and the paging values are Integer objects
        // rather than strings.
        map.put("search", searchTerm);
        map.put("page_index", pageIndex);
        map.put("page_size", 20);
        return map;
    }

    @Override
    public void success(String response) {
        // A missing items array or a malformed body yields an empty array.
        Airport[] airports = BaseEntity.extractArray(response, Airport.class, "items");
        NetworkingEvents.airportSuccess.fire(airports);
    }
}
