/*
 * Flattens a Directions answer into one array of encoded step polylines, walking the legs in order
 * and each leg's steps in order. A missing routes, legs or steps level, or a non-object entry,
 * only yields fewer points (possibly none) instead of an exception.
 */
package com.jalvator.laca.model;

import com.jalvator.laca.model.base.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A Google Directions answer reduced to the encoded polylines of the first route's steps.
 */
public class Directions extends BaseEntity {
    public String[] points;

    public Directions(String data) {
        super(data);
    }

    public Directions(JSONObject data) {
        super(data);
    }

    @Override
    protected void init() {
        ArrayList<String> list = new ArrayList<>();
        JSONArray routes = data.optJSONArray("routes");
        // Only the first route is read; any alternative routes in the answer are ignored.
        JSONObject route = routes != null ? routes.optJSONObject(0) : null;
        JSONArray legs = route != null ? route.optJSONArray("legs") : null;
        for (int i = 0; legs != null && i < legs.length(); i++) {
            JSONObject leg = legs.optJSONObject(i);
            JSONArray steps = leg != null ? leg.optJSONArray("steps") : null;
            for (int j = 0; steps != null && j < steps.length(); j++) {
                JSONObject step = steps.optJSONObject(j);
                JSONObject polyline = step != null ? step.optJSONObject("polyline") : null;
                // Steps without a polyline object are skipped, while a polyline lacking "points"
                // still adds an empty string.
                if (polyline != null) list.add(polyline.optString("points", ""));
            }
        }
        points = list.toArray(new String[list.size()]);
    }
}
