/*
 * GETs the configuration of the company whose alias ConfigUtils provides and caches it globally.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.CompanyConfig;
import com.jalvator.laca.model.locator.Data;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.ConfigUtils;

public class GetCompanyConfig extends BaseGetRequest {
    @Override
    protected String url() {
        return "/companies/" + ConfigUtils.getInstance().getCompanyAlias() + "/config";
    }

    @Override
    public void success(String response) {
        CompanyConfig result = new CompanyConfig(response);
        // Stored in Data before the event fires, so companyConfigSuccess listeners can read
        // Data.companyConfig; super.success is not called.
        Data.companyConfig = result;
        NetworkingEvents.companyConfigSuccess.fire(result);
    }
}
