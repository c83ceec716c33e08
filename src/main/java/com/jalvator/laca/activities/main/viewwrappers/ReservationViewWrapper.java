/*
 * Shows an address from an earlier ride, titled by its street or, when that's empty, by its name,
 * with the city below.
 */
package com.jalvator.laca.activities.main.viewwrappers;

import com.jalvator.laca.R;
import com.jalvator.laca.model.StoredAddress;

/**
 * An address from an earlier ride.
 */
public class ReservationViewWrapper extends BaseViewWrapper {
    public void setAddress(StoredAddress address) {
        String title = address.street != null && !address.street.isEmpty() ? address.street : address.name;
        fill(title, address.city, R.drawable.ic_history);
    }
}
