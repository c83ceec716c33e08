package com.jalvator.laca.customizer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvator.laca.R;

import org.xmlpull.v1.XmlPullParser;

/**
 * The activities' layout inflater. It creates framework views as the platform's phone inflater
 * does, and gives each inflated view whose layout sets android:tag the customization class of that
 * name (the R.id.customization_class tag), which CustomizerPipe styles.
 */
public class CustomizationLayoutInflater extends LayoutInflater {
    /**
     * Tried in this order by onCreateView; the first package that holds the class wins.
     */
    private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app."};

    public CustomizationLayoutInflater(Context context) {
        super(context);
    }

    // The copy keeps the factories set on the original, such as AppCompat's view factory.
    protected CustomizationLayoutInflater(LayoutInflater original, Context newContext) {
        super(original, newContext);
    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        // Returning this class keeps clones made for other contexts tagging their views too.
        return new CustomizationLayoutInflater(this, newContext);
    }

    @Override
    protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        for (String prefix : PREFIXES) {
            try {
                View view = createView(name, prefix, attrs);
                if (view != null) {
                    return view;
                }
            } catch (ClassNotFoundException ignored) {
                // Not in this package: try the next one.
            }
        }
        // The platform fallback looks in android.view., which covers View, ViewStub and
        // SurfaceView.
        return super.onCreateView(name, attrs);
    }

    @Override
    public View inflate(XmlPullParser parser, ViewGroup root, boolean attachToRoot) {
        // The layout-resource overloads end here too. With a root and attachToRoot, the result is
        // the root, so its older children are walked as well.
        View result = super.inflate(parser, root, attachToRoot);
        setCustomizationClasses(result);
        return result;
    }

    /**
     * A class set in code is kept; an empty android:tag gives none.
     */
    private static void setCustomizationClasses(View view) {
        Object tag = view.getTag();
        // Only text tags count: android:tag="labelError" gives the class "labelError".
        if (tag instanceof CharSequence && tag.toString().length() > 0 && view.getTag(R.id.customization_class) == null) {
            view.setTag(R.id.customization_class, tag.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setCustomizationClasses(group.getChildAt(i));
            }
        }
    }
}
