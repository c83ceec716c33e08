package com.jalvator.laca.activities.main.viewwrappers;

import android.widget.TextView;

/**
 * The header row of a section of search results.
 */
public class SelectLocationSectionViewWrapper extends BaseViewWrapper {
    public void setHeader(String title) {
        // A row without a title view is left unchanged instead of throwing.
        TextView titleView = wrap.getTitle();
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
