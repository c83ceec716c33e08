package com.jalvator.laca.activities.main.viewwrappers;

import com.jalvator.laca.R;
import com.jalvator.laca.model.Address;

/**
 * An address suggested by the Google search.
 */
public class GoogleAddressViewWrapper extends BaseViewWrapper {
    public void setAddress(Address address) {
        // Street as the title, then the city, with the address icon.
        fill(address.street, address.city, R.drawable.ic_address);
    }
}
