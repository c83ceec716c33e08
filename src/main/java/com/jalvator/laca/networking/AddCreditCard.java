/*
 * POSTs a new credit card for the signed-in customer: the constructor keeps the card and billing
 * values, params nests the billing address under the card fields, and success turns the response
 * into a CreditCard event.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.CreditCard;
import com.jalvator.laca.networking.base.BasePostRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class AddCreditCard extends BasePostRequest {
    private final String name;
    private final String number;
    private final Date expirationDate;
    private final String cvv;
    private final String address1;
    private final String address2;
    private final String city;
    private final String zipCode;
    private final String state;

    public AddCreditCard(String name, String number, Date expirationDate, String cvv, String address1, String address2, String city, String zipCode, String state) {
        this.name = name;
        this.number = number;
        this.expirationDate = expirationDate;
        this.cvv = cvv;
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.zipCode = zipCode;
        this.state = state;
    }

    @Override
    protected String url() {
        return "/customers/self/credit_cards";
    }

    @Override
    protected HashMap<String, Object> params() {
        // Formatted in the device's default time zone with no zone suffix; expirationDate must not
        // be null or format throws.
        final String exp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(expirationDate);
        HashMap<String,Object> billingMap = new HashMap<>();

        // The cardholder name is reused as the billing address name.
        billingMap.put("name", this.name);
        billingMap.put("address_line1", this.address1);
        billingMap.put("address_line2", this.address2);
        billingMap.put("city", city);
        billingMap.put("postal_code", zipCode);
        billingMap.put("state_code", state);

        HashMap<String,Object> map = new HashMap<>();
        map.put("card_number", number);
        map.put("card_holder_name", name);
        map.put("expires_at", exp);
        map.put("cvv", cvv);
        map.put("billing_address", billingMap);
        return map;
    }

    @Override
    public void success(String response) {
        // Base handling runs first, then the body is parsed into a CreditCard for listeners;
        // unparseable JSON still gives a card built from an empty object.
        super.success(response);
        NetworkingEvents.addCreditCardSuccess.fire(new CreditCard(response));
    }
}
