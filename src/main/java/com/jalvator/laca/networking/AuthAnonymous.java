/*
 * Gets an anonymous token through the client credentials grant.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.util.AuthUtils;

import java.util.HashMap;

public class AuthAnonymous extends Auth {
    @Override
    protected HashMap<String, Object> params() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("grant_type","client_credentials");
        return params;
    }

    @Override
    public void success(String response) {
        // Set before super.success so authSuccess listeners already see the anonymous flag.
        AuthUtils.getInstance().setAnonymous(true);
        super.success(response);
    }
}
