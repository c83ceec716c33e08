/*
 * Fetches the record of the company whose alias comes from ConfigUtils, parses it into a
 * CompanyInfo, keeps it in Data.companyInfo and fires companyInfoSuccess with that same object.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.CompanyInfo;
import com.jalvator.laca.model.locator.Data;
import com.jalvator.laca.networking.base.BaseGetRequest;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.ConfigUtils;

public class GetCompanyInfo extends BaseGetRequest {

	@Override
	protected String url() {
		return "/companies/" + ConfigUtils.getInstance().getCompanyAlias();
	}
	
	@Override
	public void success(String response) {
		CompanyInfo result = new CompanyInfo(response);
		Data.companyInfo = result;
		NetworkingEvents.companyInfoSuccess.fire(result);
	}
}
