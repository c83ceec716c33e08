/*
 * Starts a password reset for the configured company by posting the customer's email; success
 * fires resetPasswordSuccess with an empty string and ignores the response body, and failure() is
 * not overridden here.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.networking.base.BasePostRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.ConfigUtils;

import java.util.HashMap;

public class ResetPassword extends BasePostRequest {
	
	private final String email;
	
	public ResetPassword(String email) {
		this.email = email;
	}
	
	@Override
	protected String url() {
		return "/companies/"+ConfigUtils.getInstance().getCompanyAlias()+"/customers/passwords/init_set";
	}
	
	@Override
	protected HashMap<String, Object> params() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("email", email);
		
		return map;
	}
	
	@Override
	public void success(String response) {
		NetworkingEvents.resetPasswordSuccess.fire("");
	}
}
