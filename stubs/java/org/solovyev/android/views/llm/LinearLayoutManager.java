// Stand-in for the linear-layout-manager library: a LinearLayoutManager that wraps its content.
package org.solovyev.android.views.llm;

import android.content.Context;

public class LinearLayoutManager extends android.support.v7.widget.LinearLayoutManager {
    public LinearLayoutManager(Context context) {
        super(context);
        // Measures the items, so a RecyclerView with wrap_content fits its list inside a dialog.
        setAutoMeasureEnabled(true);
    }
}
