/*
 * Holds a payment type's id, display name, code and kind, read by init from the JSON data; missing
 * text keys give empty strings and a missing id gives 0.
 */
package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import org.json.JSONObject;

public class PaymentType extends BaseEntity {
    public int id;
    public String name;
    /**
     * "BILL" (direct bill) or "CC" (credit card).
     */
    public String code;
    /**
     * "credit_card" or another kind; never null.
     */
    public String type;

    public PaymentType(String data) {
        super(data);
    }

    public PaymentType(JSONObject data) {
        super(data);
    }

    @Override
    protected void init() {
        id = data.optInt("id");
        name = data.optString("name", "");
        code = data.optString("code", "");
        type = data.optString("type", "");
    }
}
