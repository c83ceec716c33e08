/*
 * Holds the company's contact details (name, two phone numbers, general email and website
 * address), each read by init from a snake_case key of the JSON data; any missing key gives an
 * empty string.
 */
package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import org.json.JSONObject;

public class CompanyInfo extends BaseEntity {
    public String name;
    public String phone1;
    public String phone2;
    public String generalEmail;
    public String websiteUrl;

    public CompanyInfo(String data) {
        super(data);
    }

    public CompanyInfo(JSONObject data) {
        super(data);
    }

    @Override
    protected void init() {
        name = data.optString("name", "");
        phone1 = data.optString("phone1", "");
        phone2 = data.optString("phone2", "");
        generalEmail = data.optString("general_email", "");
        websiteUrl = data.optString("website_url", "");
    }
}
