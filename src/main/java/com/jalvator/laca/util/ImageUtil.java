/*
 * Maps credit card type strings to drawable ids and builds ColorMatrix filters for tinting.
 * hardTint rewrites a matrix so each pixel's color becomes the tint color scaled by the pixel's
 * alpha. getHardTintFilter wraps a fresh tinted matrix. setBackgroundColor and setForegroundColor
 * apply that filter to a view's existing drawable, or else set a plain color.
 */
package com.jalvator.laca.util;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.view.View;

import com.jalvator.laca.R;

public class ImageUtil
{
    public static @DrawableRes int getDrawableIdFromCreditCartType(String type)
    {
        // Null or any unlisted type string falls back to the generic card image.
        if(type == null)
            return R.drawable.generic_card;
        switch (type)
        {
            case "visa": return R.drawable.visa;
            case "master_card": return R.drawable.mastercard;
            case "american_express": return R.drawable.amex;
            case "discover": return R.drawable.discovery;
        }
        return R.drawable.generic_card;
    }

    public static void brightenUp(ColorMatrix cm, float clip)
    {
        float[] matrix = cm.getArray();
        // In the row-major 4x5 matrix, indices 4, 9 and 14 are the offsets added to red, green and
        // blue, so clip 50 adds 50 on the 0 to 255 scale to each.
        matrix[4] = matrix[9] = matrix[14] = clip;
        cm.set(matrix);
    }

    public static void hardTint(ColorMatrix cm, int hardTintColor)
    {
        float[] matrix = cm.getArray();
        // Tint channels are premultiplied by tint alpha, e.g. 0x80FF0000 gives a≈0.50, r≈0.50,
        // g=b=0, so red output is about half the source alpha.
        float a = Color.alpha(hardTintColor) / 255f;
        float r = (Color.red(hardTintColor)    / 255f) * a;
        float g = (Color.green(hardTintColor)  / 255f) * a;
        float b = (Color.blue(hardTintColor)   / 255f) * a;
        // Zeroing the RGB columns discards the source color; the alpha row is untouched, so with a
        // fresh matrix the source alpha passes through.
        matrix[0] = matrix[1] = matrix[2] = 0;    matrix[3] = r;      //red = r * source alpha
        matrix[5] = matrix[6] = matrix[7] = 0;    matrix[8] = g;      //green = g * source alpha
        matrix[10] = matrix[11] = matrix[12] = 0; matrix[13] = b;     //blue = b * source alpha
        cm.set(matrix);
    }
    public static ColorMatrixColorFilter getHardTintFilter(int hardTintColor)
    {
        ColorMatrix cm = new ColorMatrix();
        hardTint(cm, hardTintColor);
        return new ColorMatrixColorFilter(cm);
    }
    public static String ColorMatrixToString(ColorMatrix cm)
    {
        String formatString = "|%.2f, %.2f, %.2f, %.2f, %.2f|\n" +
                              "|%.2f, %.2f, %.2f, %.2f, %.2f|\n" +
                              "|%.2f, %.2f, %.2f, %.2f, %.2f|\n" +
                              "|%.2f, %.2f, %.2f, %.2f, %.2f|";
        float[] m = cm.getArray();
        Float[] floats = new Float[m.length];
        for (int i=0; i<m.length; ++i)
            floats[i] = m[i];
        // Boxing into Float[] lets the 20 entries fill the format's four rows of five.
        return String.format(formatString, (Object[])floats);
    }

    public static void setBackgroundColor(View v, int color)
    {
        Drawable background = v.getBackground();
        if (background != null) background.setColorFilter(getHardTintFilter(color));
        else v.setBackgroundColor(color);
    }

    /**
     * The annotation only silences the lint check; getForeground and setForeground need API 23 at
     * run time.
     */
    @TargetApi(23)
    public static void setForegroundColor(View v, int color)
    {
        Drawable foreground = v.getForeground();
        if (foreground != null) foreground.setColorFilter(getHardTintFilter(color));
        else v.setForeground(new ColorDrawable(color));
    }
}
