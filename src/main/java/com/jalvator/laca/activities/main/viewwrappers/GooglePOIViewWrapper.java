package com.jalvator.laca.activities.main.viewwrappers;

import com.jalvator.laca.R;
import com.jalvator.laca.model.POI;

/**
 * A place found by the Google search.
 */
public class GooglePOIViewWrapper extends BaseViewWrapper {
    public void setPoi(POI poi) {
        // Place name as the title, then its vicinity or formatted address.
        fill(poi.name, poi.vicinity, R.drawable.ic_place);
    }
}
