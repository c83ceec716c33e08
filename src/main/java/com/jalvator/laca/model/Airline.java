/*
 * Holds an airline's IATA code and name, read by init from the entity's JSON data; a missing key
 * leaves the field an empty string.
 */
package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import org.json.JSONObject;

public class Airline extends BaseEntity {
    public String iata;
    public String name;

    public Airline(String data) {
        super(data);
    }

    public Airline(JSONObject data) {
        super(data);
    }

    @Override
    protected void init() {
        iata = data.optString("iata", "");
        name = data.optString("name", "");
    }
}
