package com.jalvator.laca.activities.interfaces;

/**
 * A host activity whose navigation drawer its fragments can open and close.
 */
public interface TogglesDrawer {
    /**
     * Called by a hosted fragment to open or close the host's drawer.
     */
    void toggleDrawer();
}
