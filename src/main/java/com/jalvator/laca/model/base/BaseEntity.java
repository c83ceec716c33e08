/*
 * Base for JSON-backed models: each constructor stores the JSON, then calls the subclass's init to
 * copy values into fields, while static helpers build one entity or an array of them by
 * reflection.
 */
package com.jalvator.laca.model.base;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEntity {
    protected JSONObject data;

    public BaseEntity(JSONObject data) {
        if (data == null) {
            this.data = new JSONObject();
        } else {
            this.data = data;
        }
        // init runs here, before subclass field initializers and constructor bodies, so it must
        // not depend on them, and any field initializer would overwrite what init set.
        init();
    }

    public BaseEntity(String data) {
        try {
            this.data = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON is logged and replaced by an empty object, so init still runs and
            // sees every key as missing.
            this.data = new JSONObject();
        }
        init();
    }

    protected abstract void init();

    public JSONObject getData() {
        return data;
    }

    // Custom build functions
    public static <T extends BaseEntity> T build(Class<T> classy, String data) {
        // Returns null for null data, or when the class has no public String constructor or that
        // constructor throws.
        T entity = null;
        if (data != null) {
            try {
                Constructor<T> constructor = classy.getConstructor(String.class);
                entity = constructor.newInstance(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return entity;
    }

    /**
     * A body that is not a JSON object gives an empty array instead of an exception.
     */
    public static <T extends BaseEntity> T[] extractArray(String json, Class<T> classy, String name) {
        T[] res;
        try {
            res = extractArray(new JSONObject(json), classy, name);
        } catch (JSONException e) {
            res = (T[]) Array.newInstance(classy, 0);
        }
        return res;
    }

    /**
     * Any failure, such as a missing key or a missing JSONObject constructor, returns an empty
     * array and drops elements already built; an element that is not an object is passed as null.
     */
    public static <T extends BaseEntity> T[] extractArray(JSONObject json, Class<T> classy, String name) {
        T[] res;
        try {
            JSONArray ja = json.getJSONArray(name);
            Constructor<T> constructor = classy.getConstructor(JSONObject.class);
            res = (T[]) Array.newInstance(classy, ja.length());

            for (int i = 0; i < res.length; i++) {
                res[i] = constructor.newInstance(ja.optJSONObject(i));
            }

        } catch (Exception e) {
            res = (T[]) Array.newInstance(classy, 0);
        }
        return res;
    }
}
