package com.jalvator.laca.model;

import org.json.JSONObject;

/**
 * A place (point of interest) from a Place Details answer: its address plus its name.
 */
public class PoiAddress extends Address {
    public String name;

    public PoiAddress(String data) {
        super(data, Type.GooglePlaceDetail);
        // Read after super, which has already stored and parsed the data.
        JSONObject result = this.data.optJSONObject("result");
        name = result != null ? result.optString("name", "") : "";
    }
}
