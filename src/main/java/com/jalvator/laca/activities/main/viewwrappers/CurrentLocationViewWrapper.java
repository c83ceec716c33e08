package com.jalvator.laca.activities.main.viewwrappers;

import com.jalvator.laca.R;
import com.jalvator.laca.model.Address;

/**
 * The "current location" row; the address is null until the location has been looked up.
 */
public class CurrentLocationViewWrapper extends BaseViewWrapper {
    public void setAddress(Address address) {
        // With no address yet, the subtitle is empty and fill hides it, so only the title shows.
        fill(getContext().getString(R.string.select_location_current_location),
                address != null ? join(address.street, address.city) : "",
                R.drawable.ic_current_location);
    }
}
