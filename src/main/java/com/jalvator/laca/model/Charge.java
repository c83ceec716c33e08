package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import org.json.JSONObject;

/**
 * One line of a price: its name (the row label in the price details) and its amount.
 */
public class Charge extends BaseEntity {
    public String name;
    public double value;

    public Charge(String data) {
        super(data);
    }

    public Charge(JSONObject data) {
        super(data);
    }

    @Override
    protected void init() {
        name = data.optString("name", "");
        // A missing amount reads as 0.0.
        value = data.optDouble("value", 0.0);
    }
}
