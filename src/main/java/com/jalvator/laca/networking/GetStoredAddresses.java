/*
 * Fetches the customer's saved addresses and fires them as a StoredAddress array read from
 * "items".
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.StoredAddress;
import com.jalvator.laca.model.base.BaseEntity;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;

import java.util.HashMap;

public class GetStoredAddresses extends BaseGetRequest {
	
	@Override
	protected String url() {
		return "/customers/self/addresses";
	}
	
	@Override
	protected HashMap<String, Object> params() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Asks only for the first page of 20, so a customer with more saved addresses receives
		// just 20; both values go as strings.
		map.put("page_index", String.valueOf(1));
		map.put("page_size", String.valueOf(20));
		return map;
	}
	
	@Override
	public void success(String response) {
		StoredAddress[] addresses = BaseEntity.extractArray(response, StoredAddress.class, "items");
		NetworkingEvents.storedAddressesSuccess.fire(addresses);
	}
}
