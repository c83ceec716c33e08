/*
 * Fetches one vehicle type of the configured company by the id given at construction and fires it
 * parsed as a VehicleType through vehicleTypeSuccess.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.VehicleType;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.ConfigUtils;

public class GetVehicleType extends BaseGetRequest {
	
	private final int id;
	
	public GetVehicleType(int id) {
		this.id = id;
	}
	
	@Override
	protected String url() {
		return "/companies/"+ConfigUtils.getInstance().getCompanyAlias()+"/vehicle_types/"+id;
	}
	
	@Override
	public void success(String response) {
		NetworkingEvents.vehicleTypeSuccess.fire(new VehicleType(response));
	}
}
