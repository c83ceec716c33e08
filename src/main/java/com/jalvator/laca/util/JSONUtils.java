/*
 * Converts Java maps, collections and arrays into org.json values, recursively through wrap. wrap
 * turns null into JSONObject.NULL, collections and arrays into JSONArray, and maps into
 * JSONObject. JSON values, boxed primitives, characters and strings pass through unchanged.
 * jsonObjectFromMap and arrayFromCollection call wrap on each element, so nested structures of any
 * depth convert.
 */
package com.jalvator.laca.util;

import android.util.Log;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONUtils is a convenience library of utility functions relating to the parsing or usage of JSON
 */
public class JSONUtils
{
	private static String TAG = "JSON_UTILS";

    //Unwrap a hashmap into a json string
	public static String fromMap(HashMap<String, Object> map)
	{
        // A null map gives "{}", since jsonObjectFromMap leaves the object empty.
        return jsonObjectFromMap(map).toString();
	}

    public static Object wrap(Object o)
    {
        try
        {
            if (o == null)
                o = JSONObject.NULL;
            else if (o instanceof Collection)
                o = arrayFromCollection((Collection)o);
            else if (o.getClass().isArray())
            {
                // Reflection reads primitive arrays too, such as int[].
                Object[] items = new Object[Array.getLength(o)];
                // E.g. int[]{1, 2} is boxed element by element and becomes [1,2].
                for (int i = 0; i < items.length; i++)
                    items[i] = Array.get(o, i);
                o = arrayFromCollection(Arrays.asList(items));
            }
            else if (o instanceof Map)
                o = jsonObjectFromMap((Map)o);
            else
            {
                // Listed types pass through unchanged; any other type, such as a Date, becomes
                // JSONObject.NULL rather than its string form.
                if (o instanceof JSONObject) {}
                else if (o instanceof JSONArray) {}
                else if (JSONObject.NULL.equals(o)) {}
                else if (o instanceof Byte) {}
                else if (o instanceof Character) {}
                else if (o instanceof Short) {}
                else if (o instanceof Integer) {}
                else if (o instanceof Long) {}
                else if (o instanceof Boolean) {}
                else if (o instanceof Float) {}
                else if (o instanceof Double) {}
                else if (o instanceof String) {}
                else o = JSONObject.NULL;
            }
        }
        catch(Exception ignore) { o = null; }

        // A value whose conversion threw is returned as null.
        return o;
    }
    private static JSONArray arrayFromCollection(Collection c)
    {
        JSONArray ja = new JSONArray();
        for (Object o : c)
            ja.put(wrap(o));
        return ja;
    }
    public static JSONObject jsonObjectFromMap(Map map)
    {
        JSONObject jo = new JSONObject();
        Map<String, Object> m = (Map<String, Object>) map;
        if(m != null)
            for (Map.Entry<String, Object> e : m.entrySet())
            {
                // put throws JSONException for a null key or a NaN or infinite number; that entry
                // is logged and skipped while the rest continue.
                try { jo.put(e.getKey(), wrap(e.getValue())); }
                catch (JSONException ex)
                {
                    Log.d(TAG, "jsonObjectFromMap died with key: " + e.getKey());
                }
            }
        return jo;
    }
}
