/*
 * Fetches a page of airlines, optionally filtered by a search term, and fires the parsed Airline
 * array.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.Airline;
import com.jalvator.laca.model.base.BaseEntity;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;

import java.util.HashMap;

public class GetAirlines extends BaseGetRequest {
    private final String searchTerm;
    private final int pageIndex;

    /**
     * Defaults to no search term and page 1.
     */
    public GetAirlines() {
        this(null);
    }

    public GetAirlines(String searchTerm) {
        this(searchTerm, 1);
    }

    public GetAirlines(String searchTerm, int pageIndex) {
        this.searchTerm = searchTerm;
        this.pageIndex = pageIndex;
    }

    @Override
    protected String url() {
        return "/airlines";
    }

    @Override
    protected HashMap<String, Object> params() {
        HashMap<String, Object> params = new HashMap<>();
        // Paging values go out as strings, with a fixed page size of 50.
        params.put("page_index", String.valueOf(pageIndex));
        params.put("page_size", String.valueOf(50));

        // A null or empty term leaves the search key out entirely.
        if (searchTerm != null && !searchTerm.isEmpty()) {
            params.put("search", searchTerm);
        }

        return params;
    }

    @Override
    public void success(String response) {
        // A missing items array or a malformed body fires an empty array rather than null.
        Airline[] airlines = BaseEntity.extractArray(response, Airline.class, "items");
        NetworkingEvents.airlinesSuccess.fire(airlines);
    }
}
