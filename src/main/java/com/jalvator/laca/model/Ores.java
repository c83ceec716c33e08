package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The "ores" block of the company's system preferences.
 */
public class Ores extends BaseEntity {
    public boolean billingAddressRequired;
    public boolean cancelAndModifyReservationAllowed;
    /**
     * Seconds before pickup up to which a reservation may be cancelled or changed.
     */
    public int cancelAndModifyReservationAllowedUpTo;
    /**
     * Ids of the payment types the company allows; never null.
     */
    public int[] allowedPaymentTypes;

    public Ores(String data) {
        super(data);
    }

    public Ores(JSONObject data) {
        super(data);
    }

    @Override
    protected void init() {
        billingAddressRequired = data.optBoolean("billing_address_required");
        cancelAndModifyReservationAllowed = data.optBoolean("cancel_and_modify_reservation_allowed");
        // Example: 3600 allows changes until an hour before pickup. A missing value gives 0.
        cancelAndModifyReservationAllowedUpTo = data.optInt("cancel_and_modify_reservation_allowed_up_to");
        JSONArray ids = data.optJSONArray("allowed_payment_types");
        // Sized by the array, so ids is only read when it is not null; a missing array gives an
        // empty one.
        allowedPaymentTypes = new int[ids != null ? ids.length() : 0];
        for (int i = 0; i < allowedPaymentTypes.length; i++) {
            // Non-numeric entries become 0.
            allowedPaymentTypes[i] = ids.optInt(i);
        }
    }
}
