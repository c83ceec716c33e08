// Stand-in for the m4b SDK's accessibility helper: whether spoken feedback is on, and announcing a text from a view.
package com.google.android.m4b.maps.streetview;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

public final class d {
    private d() {
    }

    public static boolean a(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    public static void a(View view, String text) {
        view.announceForAccessibility(text);
    }
}
