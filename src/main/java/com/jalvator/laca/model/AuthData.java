package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import org.json.JSONObject;

/**
 * An OAuth2 token answer; the access token goes into the Authorization header.
 */
public class AuthData extends BaseEntity {
    public String accessToken;
    public String refreshToken;

    public AuthData(String data) {
        super(data);
    }

    public AuthData(JSONObject data) {
        super(data);
    }

    @Override
    protected void init() {
        // An empty token makes BaseRequest send no Authorization header.
        accessToken = data.optString("access_token", "");
        refreshToken = data.optString("refresh_token", "");
    }
}
