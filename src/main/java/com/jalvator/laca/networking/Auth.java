/*
 * Requests an OAuth2 token without auth headers; success stores the token data, sets Data.username
 * from the last saved username and fires authSuccess, while failure fires authFailure with the raw
 * body.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.AuthData;
import com.jalvator.laca.model.locator.Data;
import com.jalvator.laca.networking.base.BasePostRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.AuthUtils;
import com.jalvator.laca.util.SettingsUtils;

public class Auth extends BasePostRequest {
    @Override
    protected boolean includeAuthHeaders() {
        return false;
    }

    @Override
    protected String url() {
        return "/oauth2/token";
    }

    @Override
    public void success(String response) {
        AuthData data = new AuthData(response);
        AuthUtils.getInstance().setAuthData(data);

        Data.username = SettingsUtils.getLastUsername();
        NetworkingEvents.authSuccess.fire(data);
    }

    /**
     * Does not call super.failure, so the base failure handling is skipped for token requests.
     */
    @Override
    public void failure(int code, String response) {
        NetworkingEvents.authFailure.fire(response);
    }
}
