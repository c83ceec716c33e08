/*
 * Fills a saved address from a JSON record whose location details sit in a nested address object,
 * mapping them onto fields inherited from Address plus its own type, name and country code.
 */
package com.jalvator.laca.model;

import org.json.JSONObject;

public class StoredAddress extends Address {
    public String type;
    public String name;
    public String countryCode;

    public StoredAddress(JSONObject data) {
        super(data);
    }

    public StoredAddress(String data) {
        super(data);
    }

    /**
     * Overrides init without calling super.init, so this mapping alone sets the inherited location
     * fields.
     */
    @Override
    protected void init() {
        this.type = data.optString("type");

        JSONObject location = data.optJSONObject("address");
        // Without a nested address object only type is set, and every location field keeps its
        // default value.
        if (location != null) {
            this.name = location.optString("name", "");
            this.street = location.optString("address_line1", "");
            this.city = location.optString("city", "");
            this.postalCode = location.optString("postal_code", "");
            this.state = location.optString("state_code", "");
            this.countryCode = location.optString("country_code", "");
            this.country = location.optString("country", "");

            this.latitude = location.optDouble("latitude", 0.0);
            this.longitude = location.optDouble("longitude", 0.0);
        }
    }
}
