/*
 * Reads four default service type ids from snake_case keys into int fields; SystemPreferences
 * builds one from its service_type_mapping object.
 */
package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import org.json.JSONObject;

public class ServiceTypeMapping extends BaseEntity {
    public int defaultPointToPointServiceTypeId;
    public int defaultHourlyServiceTypeId;
    public int defaultAirportDepartureServiceTypeId;
    public int defaultAirportArrivalServiceTypeId;

    public ServiceTypeMapping(String data) {
        super(data);
    }

    public ServiceTypeMapping(JSONObject data) {
        super(data);
    }

    @Override
    protected void init() {
        // optInt yields 0 for a missing or non-numeric key, so callers cannot tell an absent id
        // from an explicit 0.
        defaultHourlyServiceTypeId = data.optInt("default_hourly_service_type_id");
        defaultAirportDepartureServiceTypeId = data.optInt("default_airport_departure_service_type_id");
        defaultAirportArrivalServiceTypeId = data.optInt("default_airport_arrival_service_type_id");
        defaultPointToPointServiceTypeId = data.optInt("default_point_to_point_service_type_id");
    }
}
