/*
 * Fetches the company's active payment types and fires only those allowed by the stored system
 * preferences, in response order.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.PaymentType;
import com.jalvator.laca.model.locator.Data;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.ConfigUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class GetPaymentTypes extends BaseGetRequest {
	
	@Override
	protected String url() {
		return "/companies/"+ConfigUtils.getInstance().getCompanyAlias()+"/payment_types?active=true";
	}
	
	@Override
	public void success(String response) {
		ArrayList<PaymentType> result = new ArrayList<PaymentType>();
		try {
			JSONArray jsonArray = new JSONArray(response);
			PaymentType[] paymentTypes = new PaymentType[jsonArray.length()];
			for (int i = 0; i < paymentTypes.length; i++) {
				paymentTypes[i] = new PaymentType(jsonArray.getJSONObject(i));
			}
			
			for (PaymentType pt : paymentTypes) {
				// Without preferences loaded by GetSystemPreferences every type passes; with them,
				// a type passes only if its id is listed, so ids 1, 2 and 5 against allowed ids 2
				// and 5 fire types 2 and 5.
				if (Data.systemPreferences == null || Data.systemPreferences.ores == null) {
					result.add(pt);
					continue;
				}
				for (int allowedId : Data.systemPreferences.ores.allowedPaymentTypes) {
					if (pt.id == allowedId) {
						result.add(pt);
						// Stops at the first match so a repeated allowed id cannot add the type
						// twice.
						break;
					}
				}
			}
			
			NetworkingEvents.paymentTypesSuccess.fire(result.toArray(new PaymentType[result.size()]));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
