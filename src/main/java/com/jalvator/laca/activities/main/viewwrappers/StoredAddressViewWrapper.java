/*
 * Titles a saved address by its own name or, when that's empty, by the home or work label its type
 * selects, with street and city joined below.
 */
package com.jalvator.laca.activities.main.viewwrappers;

import com.jalvator.laca.R;
import com.jalvator.laca.model.StoredAddress;

/**
 * A home or work address of the customer.
 */
public class StoredAddressViewWrapper extends BaseViewWrapper {
    public void setAddress(StoredAddress address) {
        // Any type other than exactly "work", null included, counts as home.
        boolean work = "work".equals(address.type);
        String title = address.name != null && !address.name.isEmpty() ? address.name
                : getContext().getString(work ? R.string.select_location_work : R.string.select_location_home);
        fill(title, join(address.street, address.city), work ? R.drawable.ic_work : R.drawable.ic_home);
    }
}
