/*
 * Deletes one saved card by id and fires deleteCreditCardSuccess with that id.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.CreditCard;
import com.jalvator.laca.networking.base.BaseDeleteRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.SettingsUtils;

public class DeleteCreditCard extends BaseDeleteRequest {
    private final int id;

    public DeleteCreditCard(int id) {
        this.id = id;
    }

    @Override
    protected String url() {
        return "/customers/self/credit_cards/" + id;
    }

    @Override
    public void success(String response) {
        CreditCard cc = SettingsUtils.getLastCreditCard();
        // Clears the remembered card and payment type only when the deleted card is the one last
        // used, so that selection is not offered again.
        if (cc != null && cc.id == id) {
            SettingsUtils.setLastCreditCard(null);
            SettingsUtils.setLastPaymentType(null);
        }
        NetworkingEvents.deleteCreditCardSuccess.fire(id);
    }
}
