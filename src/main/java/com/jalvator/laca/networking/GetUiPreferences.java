/*
 * Fetches the company's UI preferences, parses them into UiPreferences, keeps the object in
 * Data.uiPreferences and then fires that same object, so listeners and later readers of Data share
 * one instance.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.UiPreferences;
import com.jalvator.laca.model.locator.Data;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.ConfigUtils;

public class GetUiPreferences extends BaseGetRequest {

	@Override
	protected String url() {
		return "/companies/"+ConfigUtils.getInstance().getCompanyAlias()+"/preferences/ui";
	}
	
	@Override
	public void success(String response) {
		UiPreferences uiPreferences = new UiPreferences(response);
		Data.uiPreferences = uiPreferences;
		NetworkingEvents.uiPreferencesSuccess.fire(uiPreferences);
	}
}
