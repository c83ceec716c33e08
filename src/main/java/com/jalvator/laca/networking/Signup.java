/*
 * Registers a new customer under the configured company by posting name, email, password and
 * phone, then fires signupSuccess with an empty string, ignoring the response body.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.networking.base.BasePostRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.ConfigUtils;

import java.util.HashMap;

public class Signup extends BasePostRequest {

	private final String firstName, lastName, email, password, phone;
	
	public Signup(String firstName, String lastName, String email, String password, String phone) {
		this.firstName = firstName;
		this.lastName = lastName;
		this.email = email;
		this.password = password;
		this.phone = phone;
	}
	
	@Override
	protected String url() {
		return "/companies/"+ConfigUtils.getInstance().getCompanyAlias()+"/customers/sign_up";
	}
	
	@Override
	protected HashMap<String, Object> params() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		HashMap<String, Object> emailsMap = new HashMap<String, Object>(); 
		// The email is subscribed to all four notification types at once; the array goes as one
		// "type" value on a single emails entry.
		String[] typesStrings = { "confirmation", "automatic_notification", "payment_receipt", "invoice" };
		emailsMap.put("type", typesStrings);
		emailsMap.put("email", email);
		
		params.put("email", email);
		params.put("password", password);
		params.put("first_name", firstName);
		params.put("last_name", lastName);
		// The phone number fills only the first cellular slot.
		params.put("cellular_phone1", phone);
		
		params.put("emails", new HashMap[] { emailsMap });
		
		return params;
	}
	
	@Override
	public void success(String response) {
		NetworkingEvents.signupSuccess.fire("");
	}
}
