package com.jalvator.laca.customizer;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvator.laca.R;
import com.jalvator.laca.util.ConfigUtils;
import com.jalvator.laca.util.ImageUtil;

import org.json.JSONObject;

/**
 * Styles a view tree by the customization class of each view (its R.id.customization_class tag,
 * such as "label" or "labelError") with config.json's customizations: "styles" maps a class to
 * its properties (textColor, backgroundColor, tint), and each value is a colour name of "colors"
 * (theme, background, attention, text) or a colour such as "#FF0000". Classes without a style are
 * left as they are.
 */
public class CustomizerPipe {

    public static void customize(Activity activity) {
        // Only the content frame is walked, not the rest of the window's decor.
        customize(activity.findViewById(android.R.id.content));
    }

    public static void customize(Fragment fragment) {
        // Null before the fragment's view exists or after it is gone, and then nothing is styled.
        customize(fragment.getView());
    }

    public static void customize(View view) {
        JSONObject customizations = ConfigUtils.getInstance().getCustomizationData();
        // No customizations or no "styles" leaves the tree untouched.
        JSONObject styles = customizations != null ? customizations.optJSONObject("styles") : null;
        if (view != null && styles != null) {
            apply(view, styles);
        }
    }

    private static void apply(View view, JSONObject styles) {
        Object customizationClass = view.getTag(R.id.customization_class);
        JSONObject style = customizationClass != null ? styles.optJSONObject(customizationClass.toString()) : null;
        if (style != null) {
            String textColor = style.optString("textColor", null);
            // textColor reaches TextView and its subclasses such as Button; other views ignore it.
            if (textColor != null && view instanceof TextView) {
                ((TextView) view).setTextColor(color(textColor));
            }
            String backgroundColor = style.optString("backgroundColor", null);
            if (backgroundColor != null) {
                ImageUtil.setBackgroundColor(view, color(backgroundColor));
            }
            String tint = style.optString("tint", null);
            if (tint != null && view instanceof ImageView) {
                ((ImageView) view).setColorFilter(ImageUtil.getHardTintFilter(color(tint)));
            }
        }
        // Children are visited even when their parent had a style.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i), styles);
            }
        }
    }

    private static int color(String value) {
        ConfigUtils config = ConfigUtils.getInstance();
        switch (value) {
            case "theme":
                return config.getThemeColor();
            case "background":
                return config.getBackgroundColor();
            case "attention":
                return config.getAttentionColor();
            case "text":
                return config.getTextColor();
        }
        // Anything else must parse as a colour, such as "#FF0000" or "#80FF0000"; otherwise
        // Color.parseColor throws IllegalArgumentException and styling stops there.
        return Color.parseColor(value);
    }
}
