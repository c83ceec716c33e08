package com.jalvator.laca.views;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog fragment without a title bar. Once its window exists it is sized to most of the screen
 * width, or to its content when a subclass asks for that; a subclass that sizes the window itself
 * returns false from useDefaultSize.
 */
public class NoTitleDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, so onCreate is the place; getTheme() keeps
        // the current theme.
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public void onStart() {
        super.onStart();
        // There is no dialog when the fragment is shown as an embedded view, so there is nothing
        // to size.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window == null) {
            return;
        }
        // Wrap content wins over the default size when a subclass asks for both.
        if (useWrapContent()) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (useDefaultSize()) {
            // 90% of the screen width, e.g. 1080 px wide gives 972 px.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Called once the window exists; a subclass may size the window here and return false.
     */
    protected boolean useDefaultSize() {
        return true;
    }

    protected boolean useWrapContent() {
        return false;
    }
}
