package com.jalvator.laca.activities.main.viewwrappers;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fills one row of the location search list. A wrapper is bound to a row with wrapView, then its
 * setter fills the row; rows are reused between wrappers, so every fill sets the title, subtitle,
 * icon and separator.
 */
public abstract class BaseViewWrapper {

    /**
     * The views of a row; each getter shows its view, and returns null when the row has none.
     */
    public interface ViewWrap {
        TextView getTitle();
        TextView getSubtitle();
        ImageView getIcon();
        View getSeparator();
        View getBaseView();
    }

    /**
     * Null until wrapView; every setter and getContext use it, so wrapView must come first.
     */
    protected ViewWrap wrap;

    public void wrapView(ViewWrap wrap) {
        this.wrap = wrap;
    }

    /**
     * The last row of a section hides its separator.
     */
    public void setLast(boolean last) {
        // INVISIBLE keeps the row's height, so the rows stay the same height.
        View separator = wrap.getSeparator();
        if (separator != null) {
            separator.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
        }
    }

    protected Context getContext() {
        return wrap.getBaseView().getContext();
    }

    /**
     * An empty subtitle is hidden; the separator is shown until setLast says otherwise.
     */
    protected void fill(String title, String subtitle, @DrawableRes int icon) {
        TextView titleView = wrap.getTitle();
        if (titleView != null) {
            // Null becomes empty text, so a reused row doesn't keep an old title.
            titleView.setText(title != null ? title : "");
        }
        TextView subtitleView = wrap.getSubtitle();
        if (subtitleView != null) {
            subtitleView.setText(subtitle != null ? subtitle : "");
            // A null or empty subtitle hides the view; join of empty parts returns "" and is
            // hidden too.
            subtitleView.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
        }
        ImageView iconView = wrap.getIcon();
        if (iconView != null) {
            iconView.setImageResource(icon);
        }
        wrap.getSeparator();
    }

    /**
     * Joins the non-empty parts with ", ", e.g. street and city.
     */
    protected static String join(String... parts) {
        // join("Main St", null, "", "Springfield") gives "Main St, Springfield"; all empty or null
        // parts give "".
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
