/*
 * Fetches the customer's stored credit cards, turns the "items" field of the response into a
 * CreditCard array with BaseEntity.extractArray and fires it through creditCardsSuccess.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.CreditCard;
import com.jalvator.laca.model.base.BaseEntity;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;

public class GetCreditCards extends BaseGetRequest {

	@Override
	protected String url() {
		return "/customers/self/credit_cards";
	}
	
	@Override
	public void success(String response) {
		CreditCard[] cards = BaseEntity.extractArray(response, CreditCard.class, "items");
		NetworkingEvents.creditCardsSuccess.fire(cards);
	}
}
