/*
 * Holds a stored card's id, last digits, brand and expiry text, read by init from the JSON data,
 * with empty strings for missing text keys.
 */
package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import org.json.JSONObject;

public class CreditCard extends BaseEntity {
    public int id;
    public String lastDigits;
    /**
     * The card brand: "visa", "master_card", "american_express" or "discover".
     */
    public String type;
    public String expiresAt;

    public CreditCard(String data) {
        super(data);
    }

    public CreditCard(JSONObject data) {
        super(data);
    }

    @Override
    protected void init() {
        // A missing id gives 0, the optInt default.
        id = data.optInt("id");
        lastDigits = data.optString("last_digits", "");
        type = data.optString("type", "");
        // The expiry stays the raw text of "expires_at"; nothing here parses it into a date.
        expiresAt = data.optString("expires_at", "");
    }
}
