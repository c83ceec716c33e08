/*
 * Groups system preferences by building the ores and service type mapping sub-objects from their
 * nested JSON objects.
 */
package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import org.json.JSONObject;

public class SystemPreferences extends BaseEntity {
    public Ores ores;
    public ServiceTypeMapping serviceTypeMapping;

    public SystemPreferences(String data) {
        super(data);
    }

    public SystemPreferences(JSONObject data) {
        super(data);
    }

    @Override
    protected void init() {
        ores = new Ores(data.optJSONObject("ores"));
        // A missing key passes null, which BaseEntity replaces with an empty object, so this field
        // is never null and all its ids read 0.
        serviceTypeMapping = new ServiceTypeMapping(data.optJSONObject("service_type_mapping"));
    }
}
