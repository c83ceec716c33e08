/*
 * Fetches the company's system preferences, keeps a parsed copy in Data.systemPreferences and
 * fires a separately parsed SystemPreferences.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.SystemPreferences;
import com.jalvator.laca.model.locator.Data;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.ConfigUtils;

public class GetSystemPreferences extends BaseGetRequest {

	@Override
	protected String url() {
		return "/companies/"+ConfigUtils.getInstance().getCompanyAlias()+"/preferences/system";
	}
	
	@Override
	public void success(String response) {
		super.success(response);
		// Stored before the event fires, so GetPaymentTypes and listeners can already filter by
		// it.
		Data.systemPreferences = new SystemPreferences(response);
		NetworkingEvents.systemPreferencesSuccess.fire(new SystemPreferences(response));
	}
}
