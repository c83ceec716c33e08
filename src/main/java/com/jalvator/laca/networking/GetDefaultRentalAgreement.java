/*
 * Loads the company's default rental agreement and fires its "text" field as a string.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.ConfigUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDefaultRentalAgreement extends BaseGetRequest {

	@Override
	protected String url() {
		return "/companies/"+ConfigUtils.getInstance().getCompanyAlias()+"/rental_agreements/default";
	}
	
	@Override
	public void success(String response) {
		String text = null;
		try {
			text = new JSONObject(response).optString("text");
		} catch (JSONException e) {
			//no-op
		}
		// optString yields an empty string for a missing key, so text stays null only when the
		// body is not a JSON object; listeners then also get an empty string, never null.
		NetworkingEvents.defaultRentalAgreementSuccess.fire(text != null ? text : "");
	}
}
