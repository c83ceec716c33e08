/*
 * Fetches one rate lookup result by its id under the configured company and fires it parsed as a
 * VehicleTypeWithRate; the id is fixed at construction and placed in the path.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.VehicleTypeWithRate;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.ConfigUtils;

public class GetRateLookupDetails extends BaseGetRequest {
	
	private final int id;
	
	public GetRateLookupDetails(int id) {
		this.id = id;
	}

	@Override
	protected String url() {
		return "/companies/"+ConfigUtils.getInstance().getCompanyAlias()+"/rate_lookup/results/"+id;
	}
	
	@Override
	public void success(String response) {
		NetworkingEvents.rateLookupDetailsSuccess.fire(new VehicleTypeWithRate(response));
	}
}
