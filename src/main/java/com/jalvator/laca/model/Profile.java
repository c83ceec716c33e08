/*
 * Holds a customer's profile fields, read by init from the JSON data, with the two default ids
 * boxed so that an absent id can be told apart from 0.
 */
package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import org.json.JSONObject;

public class Profile extends BaseEntity {
    public int id;
    /**
     * The customer number.
     */
    public String number;
    public String firstName;
    public String lastName;
    public String email;
    /**
     * Null when the customer has none.
     */
    public Integer defaultPaymentTypeId;
    public Integer defaultCreditCardId;

    public Profile(String data) {
        super(data);
    }

    public Profile(JSONObject data) {
        super(data);
    }

    @Override
    protected void init() {
        id = data.optInt("id");
        number = data.optString("number", "");
        firstName = data.optString("first_name", "");
        lastName = data.optString("last_name", "");
        email = data.optString("email", "");
        // isNull is true for a missing key as well as a JSON null, so both give null; only a
        // present value reaches optInt.
        defaultPaymentTypeId = data.isNull("default_payment_type_id") ? null : data.optInt("default_payment_type_id");
        defaultCreditCardId = data.isNull("default_credit_card_id") ? null : data.optInt("default_credit_card_id");
    }

    /**
     * The phone is read from the raw data on each call rather than stored by init.
     */
    public String getPhone() {
        return data.optString("cellular_phone1", "");
    }
}
