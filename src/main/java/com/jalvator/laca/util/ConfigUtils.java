/*
 * Loads config.json from the app assets into one JSONObject and answers company text, welcome
 * messages, customization data and theme colors from it. String lookups walk nested objects key by
 * key. When a key is missing or has the wrong type, they print the stack trace and return null.
 * The four theme colors come from customizations.colors when present, are parsed with
 * Color.parseColor and cached per field, and otherwise fall back to the app's color resources; the
 * static getColor(id) serves them too.
 */
package com.jalvator.laca.util;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.Pair;

import com.jalvator.laca.App;
import com.jalvator.laca.R;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//this class reads in config.json and provides some convenience functions to access its data
//it really doesn't do much besides that
public class ConfigUtils
{
    //
    //INSTANCE
    //
    private static ConfigUtils instance = null;
    static public ConfigUtils getInstance()
    {
        // Built from the application context on the first call and reused after that, so this
        // accessor reads config.json once; the public constructor makes separate instances that
        // read it again.
        if (instance == null) instance = new ConfigUtils(App.getContext());
        return instance;
    }

    public ConfigUtils(Context context)
    {
        configData = readConfigJson(context);
    }

    //
    //API
    //
    /**
     * @return the alias for the current customization config
     */
    public String getCompanyAlias()
    {
        return getStringUsingPath("company", "alias");
    }

    /**
     * @return the company name for the current customization config
     */
    public String getCompanyName()
    {
        return getStringUsingPath("company", "name");
    }

    /**
     * @return the role for the current customization config
     */
    public String getRoleName()
    {
        return getStringUsingPath("company", "role");
    }

    /**
     * @return an array of pairs of welcome message titles and texts for the current customization config
     */
    public Pair<String, String>[] getWelcomeMessagesAsTitleTextPairs()
    {
        // optJSONArray gives null for a missing or non-array "welcome" key, which yields an empty
        // array.
        JSONArray messages = configData.optJSONArray("welcome");

        Pair<String, String>[] pairs;
        if (messages != null)
        {
            pairs = new Pair[messages.length()];

            for(int i=0; i < pairs.length; i++)
            {
                // Entries that are not objects leave null slots, so the result keeps the JSON
                // array's length.
                JSONObject message = messages.optJSONObject(i);

                if(null != message) {
                    // optString gives "" for a missing key, e.g. {"title":"Hi"} becomes ("Hi",
                    // "").
                    pairs[i] = new Pair(message.optString("title"), message.optString("text"));
                }
            }
        }
        else
            pairs = new Pair[0];

        return pairs;
    }

    /**
     * @return the custom data for the current customization config
     */
    public JSONObject getCustomizationData()
    {
        // Null when "customizations" is absent or is not an object.
        return configData.optJSONObject("customizations");
    }


    //
    //JSON
    //
    private JSONObject getElementUsingPath(String... path)
    {
        JSONObject elem = configData;
        JSONObject val = null;
        try
        {
            // Same walk as getStringUsingPath, but the last key must also hold an object.
            int lastElementIndex = path.length - 1;
            if(path.length > 0)
            {
                for (int p = 0; p < lastElementIndex; p++)
                    elem = elem.getJSONObject(path[p]);
                val = elem.getJSONObject(path[lastElementIndex]);
            }
        }
        catch (JSONException ex) { ex.printStackTrace(); }

        return val;
    }

    private String getStringUsingPath(String... path)
    {
        JSONObject elem = configData;
        String val = null;
        try
        {
            // Every key but the last must name a nested object, e.g. ("company","name") reads
            // configData.company.name. An empty path skips the lookup, and a missing key or wrong
            // type is caught and yields null.
            int lastElementIndex = path.length - 1;
            if(path.length > 0)
            {
                for (int p = 0; p < lastElementIndex; p++)
                    elem = elem.getJSONObject(path[p]);
                val = elem.getString(path[lastElementIndex]);
            }
        }
        catch (JSONException ex) { ex.printStackTrace(); }

        return val;
    }

    private static JSONObject readConfigJson(Context context)
    {
        JSONObject result = null;
        InputStream is = null;
        try
        {
            is = context.getAssets().open("config.json");
            result = new JSONObject(inputStreamToString(is));
        }
        catch (Exception e) { e.printStackTrace(); }
        finally
        {
            if (is != null) try { is.close(); } catch (IOException e) { e.printStackTrace(); }
        }

        return result;
    }

    private static String inputStreamToString(InputStream is) throws IOException
    {
        // Sizes the buffer from available() and fills it with a single read before decoding as
        // UTF-8.
        byte[] data = new byte[is.available()];
        is.read(data);

        return new String(data, "UTF-8");
    }


    private JSONObject configData;

    //
    //COLORS
    //
    public static int getColor(@ColorRes int id)
    {
        // The four themable color resources are redirected to their config-driven values; any
        // other id is read straight from resources.
        switch (id)
        {
            case R.color.attention_color:
                return getInstance().getAttentionColor();
            case R.color.background_color:
                return getInstance().getBackgroundColor();
            case R.color.text_color:
                return getInstance().getTextColor();
            case R.color.theme_color:
                return getInstance().getThemeColor();
        }

        return ContextCompat.getColor(App.getContext(), id);
    }

    public int getThemeColor()
    {
        // Null means not yet resolved; the first call resolves the color and caches it for the
        // life of this instance.
        if (themeColor == null)
            themeColor = getColor("theme", R.color.theme_color);
        return themeColor;
    }
    public int getBackgroundColor()
    {
        if (backgroundColor == null)
            backgroundColor = getColor("background", R.color.background_color);
        return backgroundColor;
    }
    public int getAttentionColor()
    {
        if (attentionColor == null)
            attentionColor = getColor("attention", R.color.attention_color);
        return attentionColor;
    }
    public int getTextColor()
    {
        if (textColor == null)
            textColor = getColor("text", R.color.text_color);
        return textColor;
    }

    private Integer backgroundColor, themeColor, attentionColor, textColor;

    private int getColor(String colorName, @ColorRes int fallbackId)
    {
        // Reads through getInstance() rather than this, so colors come from the shared config,
        // e.g. "theme" looks up customizations.colors.theme. Color.parseColor throws
        // IllegalArgumentException on a string it can't parse.
        String colorString = getInstance().getStringUsingPath("customizations", "colors", colorName);
        return colorString != null ? Color.parseColor(colorString)
                                   : ContextCompat.getColor(App.getContext(), fallbackId);
    }
}
