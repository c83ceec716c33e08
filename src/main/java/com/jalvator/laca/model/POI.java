/*
 * Reads a place's id, name, address line and type tags from one result object; the types are
 * copied into an array that is empty when the "types" key is absent.
 */
package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A Google Places search result.
 */
public class POI extends BaseEntity {
    public String id;
    public String name;
    /**
     * Nearby Search gives "vicinity", Text Search "formatted_address".
     */
    public String vicinity;
    public String[] types;

    public POI(String data) {
        super(data);
    }

    public POI(JSONObject data) {
        super(data);
    }

    @Override
    protected void init() {
        id = data.optString("place_id", "");
        name = data.optString("name", "");
        // "vicinity" wins when both keys are present; with neither, the address is an empty
        // string.
        vicinity = data.optString("vicinity", data.optString("formatted_address", ""));
        JSONArray jsonTypes = data.optJSONArray("types");
        types = new String[jsonTypes != null ? jsonTypes.length() : 0];
        for (int i = 0; i < types.length; i++) {
            types[i] = jsonTypes.optString(i);
        }
    }
}
