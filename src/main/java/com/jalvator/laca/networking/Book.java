/*
 * POSTs a booking for an earlier search result under the configured company, filling one passenger
 * from the stored profile and adding customer notes and the payment choice. Success fires
 * bookSuccess with an empty string, and failure fires bookFailure with a localized message instead
 * of the server text.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.App;
import com.jalvator.laca.R;
import com.jalvator.laca.model.locator.Data;
import com.jalvator.laca.networking.base.BasePostRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.ConfigUtils;
import com.jalvator.laca.util.JSONUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class Book extends BasePostRequest {
    private final int searchId;
    private final int paymentTypeId;
    private final int creditCardId;
    private final String note;

    public Book(int searchId, int paymentTypeId, int creditCardId, String note) {
        this.searchId = searchId;
        this.paymentTypeId = paymentTypeId;
        this.creditCardId = creditCardId;
        this.note = note;
    }

    @Override
    protected String url() {
        return "/companies/" + ConfigUtils.getInstance().getCompanyAlias() + "/bookings";
    }

    @Override
    protected HashMap<String, Object> params() {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> passengersMap = new HashMap<>();
        HashMap<String, Object> miscMap = new HashMap<>();

        miscMap.put("customer_notes", note);

        // Profile getters give empty strings rather than null when no profile is loaded.
        passengersMap.put("first_name", Data.getProfileFirstName());
        passengersMap.put("last_name", Data.getProfileLastName());
        passengersMap.put("phone", Data.getProfilePhone());
        passengersMap.put("email", Data.getEmail());

        // Ids are sent as strings by concatenating them with an empty string.
        map.put("search_result_id", searchId + "");
        map.put("payment_type_id", paymentTypeId + "");

        JSONArray jsonArray = new JSONArray();
        // passengers is an array holding exactly one object, built from the profile.
        jsonArray.put(JSONUtils.jsonObjectFromMap(passengersMap));

        try {
            jsonArray.toString(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("passengers", jsonArray);

        map.put("misc_info", miscMap);

        // -1 means no card, and then credit_card_id is left out of the body entirely.
        if (creditCardId != -1) {
            map.put("credit_card_id", creditCardId + "");
        }

        return map;
    }

    @Override
    public void success(String response) {
        super.success(response);
        NetworkingEvents.bookSuccess.fire("");
    }

    @Override
    public void failure(int code, String response) {
        super.failure(code, response);

        // The server response is not passed on; listeners always get the same resource string.
        NetworkingEvents.bookFailure.fire(App.getContext().getString(R.string.problem_with_booking_info));
    }
}
