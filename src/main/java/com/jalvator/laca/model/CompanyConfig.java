/*
 * Holds the company's currency code, read by init from the "currency_code" key of the JSON data; a
 * missing key gives an empty string.
 */
package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import org.json.JSONObject;

public class CompanyConfig extends BaseEntity {
    /**
     * An ISO 4217 code such as "USD".
     */
    public String currencyCode;

    public CompanyConfig(String data) {
        super(data);
    }

    public CompanyConfig(JSONObject data) {
        super(data);
    }

    @Override
    protected void init() {
        currencyCode = data.optString("currency_code", "");
    }
}
