/*
 * Exchanges the stored refresh token for new auth data, then re-executes the request that prompted
 * the refresh, when one was given.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.AuthData;
import com.jalvator.laca.networking.base.BaseRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.AuthUtils;

import java.util.HashMap;

public class AuthRefresh extends Auth {
    private final BaseRequest originalRequest;

    public AuthRefresh(BaseRequest originalRequest) {
        this.originalRequest = originalRequest;
    }

    @Override
    protected HashMap<String, Object> params() {
        HashMap<String, Object> params = new HashMap<>();
        // An empty refresh token is sent when no auth data is stored.
        String refreshToken = "";

        AuthData ad = AuthUtils.getInstance().getAuthData();
        if (ad != null) {
            refreshToken = ad.refreshToken;
        }

        params.put("refresh_token", refreshToken);
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("grant_type", "refresh_token");
        return params;
    }

    @Override
    public void success(String response) {
        // Stores the auth data and fires authSuccess once, after the retry has started.
        AuthData data = new AuthData(response);
        // Replaces Auth.success entirely, so Data.username is not set here; storing first means
        // the retried request starts after the new data is in place.
        AuthUtils.getInstance().setAuthData(data);

        // Retry the request that triggered the refresh
        if (originalRequest != null) {
            originalRequest.execute();
        }

        NetworkingEvents.authSuccess.fire(data);
    }

    @Override
    public void failure(int code, String response) {
        // Listeners get authFailure from Auth and then authRefreshFailure, both with the same
        // body.
        super.failure(code, response);
        NetworkingEvents.authRefreshFailure.fire(response);
    }
}
