/*
 * Fetches the signed-in customer's profile, stores it in Data.profile, then fires it; RateLookup
 * reads Data.profile.id, so this must have succeeded before a rate lookup builds its parameters.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.Profile;
import com.jalvator.laca.model.locator.Data;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;

public class GetProfile extends BaseGetRequest {

	@Override
	protected String url() {
		return "/customers/self";
	}
	
	@Override
	public void success(String response) {
		super.success(response);
		Data.profile = new Profile(response);
		NetworkingEvents.profileSuccess.fire(Data.profile);
	}
}
