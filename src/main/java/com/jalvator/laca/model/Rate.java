package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import org.json.JSONObject;

/**
 * A rate lookup answer: one priced result per vehicle type.
 */
public class Rate extends BaseEntity {
    public VehicleTypeWithRate[] results;

    public Rate(String data) {
        super(data);
    }

    public Rate(JSONObject data) {
        super(data);
    }

    @Override
    protected void init() {
        // Filled from the answer's "results" key.
        results = extractArray(data, VehicleTypeWithRate.class, "results");
    }
}
