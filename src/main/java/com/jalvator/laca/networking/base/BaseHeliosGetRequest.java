package com.jalvator.laca.networking.base;

import com.jalvator.laca.App;
import com.jalvator.laca.R;

/**
 * A GET request to the Helios flight-data service, which takes no customer token.
 */
public abstract class BaseHeliosGetRequest extends BaseGetRequest {
    @Override
    protected String baseApiUrl() {
        return App.getContext().getString(R.string.helios_base_url);
    }

    @Override
    protected boolean includeAuthHeaders() {
        // No Authorization header is sent, and a 401 goes to failure() without a token refresh.
        return false;
    }
}
