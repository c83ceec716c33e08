/*
 * Reads two flags that allow booking and quote creation without rates from the nested ores object
 * of the UI preference JSON.
 */
package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import org.json.JSONObject;

public class UiPreferences extends BaseEntity {
    public boolean isBookingCreationEnabledIfRatesNotFound;
    public boolean isQuoteCreationEnabledIfRatesNotFound;

    public UiPreferences(JSONObject data) {
        super(data);
    }

    public UiPreferences(String data) {
        super(data);
    }

    @Override
    protected void init() {
        // When ores is absent the fields are never assigned; optBoolean also accepts the strings
        // true and false, and any other value counts as false.
        JSONObject ores = data.optJSONObject("ores");
        if (ores != null) {
            // Both flags default to false.
            isBookingCreationEnabledIfRatesNotFound = ores.optBoolean("is_booking_creation_enabled_if_rates_not_found");
            isQuoteCreationEnabledIfRatesNotFound = ores.optBoolean("is_quote_creation_enabled_if_rates_not_found");
        }
    }
}
