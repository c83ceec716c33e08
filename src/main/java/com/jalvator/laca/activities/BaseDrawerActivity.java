/*
 * Base activity for screens with an optional navigation drawer, a progress overlay and back-press
 * interceptors, plus static helpers that animate views. Subclasses supply the drawer layout and
 * drawer view through the abstract finders, which are called again on every onStart; the drawer
 * methods need both to be non-null. Drawer events are forwarded to the listener given to
 * setDrawerListener. Views fade by alpha or grow and shrink in height, and dpToPx uses display
 * metrics saved at the first onStart.
 */
package com.jalvator.laca.activities;

import android.support.annotation.LayoutRes;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.jalvator.laca.App;
import com.jalvator.laca.R;
import com.jalvator.laca.activities.interfaces.TogglesDrawer;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDrawerActivity extends CustomizableActivity implements TogglesDrawer {

    /**
     * Returning true stops the activity's default back handling.
     */
    public interface BackInterceptor {
        boolean backPressConsumed();
    }

    protected View progressBarView;
    /**
     * Kept in the order added; add() skips handlers that are already present.
     */
    protected List<BackInterceptor> backHandlers = new ArrayList<>();
    protected DrawerLayout drawerLayout;
    protected View drawer;
    /**
     * Drawer events are forwarded to this directly, so it must be set before the drawer can move.
     */
    private DrawerLayout.DrawerListener listener;
    /**
     * Static, so every instance and the static dpToPx share it; it is filled once from the first
     * activity that starts.
     */
    private static DisplayMetrics DISPLAY_METRICS;

    @Override
    protected void onStart() {
        super.onStart();

        if (DISPLAY_METRICS == null) {
            DISPLAY_METRICS = getResources().getDisplayMetrics();
        }
        drawerLayout = findDrawerLayout();

        if (drawerLayout != null) {
            drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    listener.onDrawerSlide(drawerView, slideOffset);
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    listener.onDrawerOpened(drawerView);
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    listener.onDrawerClosed(drawerView);
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                    listener.onDrawerStateChanged(newState);
                }
            });
        }
        // May be null, as on screens without a drawer.
        drawer = findDrawer();
    }

    @Override
    public void onBackPressed() {
        boolean backPressConsumed = false;
        for (BackInterceptor handler : backHandlers) {
            // The handler is called before the || check, so every handler runs even after one has
            // consumed the press. If A returns true and B returns false, both run and the press
            // counts as consumed.
            backPressConsumed = handler.backPressConsumed() || backPressConsumed;
        }

        if (!backPressConsumed) {
            super.onBackPressed();
        }
    }

    public void openDrawer() {
        // Both drawerLayout and drawer must be non-null here and in the other drawer methods.
        if (!drawerLayout.isDrawerOpen(drawer)) {
            drawerLayout.openDrawer(drawer);
        }
    }

    public void closeDrawer() {
        if (drawerLayout.isDrawerOpen(drawer)) {
            drawerLayout.closeDrawer(drawer);
        }
    }

    public void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(drawer)) {
            drawerLayout.closeDrawer(drawer);
        } else {
            drawerLayout.openDrawer(drawer);
        }
    }

    /**
     * Locks the drawer in whatever state it is in now, open or closed.
     */
    public void lockDrawer() {
        int lockMode;
        if (drawerLayout.isDrawerOpen(drawer)) {
            lockMode = DrawerLayout.LOCK_MODE_LOCKED_OPEN;
        } else {
            lockMode = DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
        }
        drawerLayout.setDrawerLockMode(lockMode);
    }

    public void unlockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Duplicates, compared by equals, are ignored, so a handler is never asked twice for one
     * press.
     */
    public void add(BackInterceptor handler) {
        if (!backHandlers.contains(handler)) {
            backHandlers.add(handler);
        }
    }

    public void remove(BackInterceptor handler) {
        if (backHandlers.contains(handler)) {
            backHandlers.remove(handler);
        }
    }

    public void showProgressBar() {
        // The overlay is inflated once and added over the content at full size; later calls reuse
        // it.
        if (progressBarView == null) {
            progressBarView = LayoutInflater.from(this).inflate(getProgressBarLayout(), null);
            addContentView(progressBarView, createProgressBarWindowLayoutParams());
        }
        showView(progressBarView);

        // Being clickable makes the overlay take touches, which blocks the views under it.
        progressBarView.setClickable(true);
    }

    protected FrameLayout.LayoutParams createProgressBarWindowLayoutParams() {
        return new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @LayoutRes
    protected int getProgressBarLayout() {
        return R.layout.layout_progress_bar;
    }

    public void hideProgressBar() {
        if (progressBarView != null) {
            // The overlay becomes GONE and stops taking touches only after the fade ends, so it
            // still blocks input while it fades.
            hideView(progressBarView, new App.AnimationEndCallback() {
                @Override
                public void run() {
                    progressBarView.setVisibility(View.GONE);
                    progressBarView.setClickable(false);
                }
            });
        }
    }

    /**
     * The fade time matches how far alpha still has to go. A hidden view starts at 0 and takes 500
     * ms; a view at alpha 0.4 takes 300 ms.
     */
    public static void showView(final View v) {
        float currentAlpha = v.getAlpha();
        if (v.getVisibility() != View.VISIBLE) {
            currentAlpha = 0;
            v.setAlpha(currentAlpha);
            v.setVisibility(View.VISIBLE);
        }

        Animation animation = v.getAnimation();
        // An unfinished view Animation, such as an expand or collapse, is cancelled so it does not
        // run alongside the fade.
        if (animation != null && !animation.hasEnded()) {
            animation.cancel();
            v.clearAnimation();
        }
        v.animate().alpha(1.0f).setDuration((int) (500.0f * (1.0f - currentAlpha))).start();
    }

    public static void hideView(final View v) {
        hideView(v, new App.AnimationEndCallback() {
            @Override
            public void run() {
                // INVISIBLE keeps the view's space in the layout, unlike GONE.
                v.setVisibility(View.INVISIBLE);
            }
        });
    }

    public static void hideView(final View v, App.AnimationEndCallback callback) {
        float currentAlpha = v.getAlpha();

        Animation animation = v.getAnimation();
        if (animation != null && !animation.hasEnded()) {
            animation.cancel();
            v.clearAnimation();
        }
        // The duration is 500 ms times the current alpha. A fully opaque view takes 500 ms; an
        // already transparent one gets zero duration, and the end action still runs.
        v.animate().alpha(0.0f).setDuration((int) (500.0f * (currentAlpha))).withEndAction(callback).start();
    }

    public static void expandView(final View v) {
        expandView(v, false);
    }

    public static void expandView(final View v, final Runnable onEnd) {
        expandView(v, false, onEnd);
    }

    public static void expandView(final View v, boolean includePadding) {
        expandView(v, includePadding, null);
    }

    public static void expandView(final View v, boolean includePadding, final Runnable onEnd) {
        // Measures at the parent's exact width with no height limit to find the natural height, so
        // the parent must already be laid out.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight() + (includePadding ? (v.getPaddingTop() + v.getPaddingBottom()) : 0);

        // Starting at 1 pixel and then making the view visible lets it grow from almost nothing.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(final float interpolatedTime, final Transformation t) {
                int curHeight;
                // On the last frame the height is switched to WRAP_CONTENT, so later content
                // changes resize the view; onEnd runs from inside this final frame.
                if (interpolatedTime >= 1.0f) {
                    curHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                    if (onEnd != null) {
                        onEnd.run();
                    }
                } else {
                    // Grows in a straight line: with a 200 px target, interpolatedTime 0.25 gives
                    // 50 px.
                    curHeight = (int) (targetHeight * interpolatedTime);
                }
                v.getLayoutParams().height = curHeight;
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the framework that this animation changes the view's size.
                return true;
            }
        };

        a.setDuration(300);
        v.startAnimation(a);
    }

    public static void collapseView(final View v) {
        collapseView(v, false);
    }

    public static void collapseView(final View v, final Runnable onEnd) {
        collapseView(v, false, onEnd);
    }

    public static void collapseView(final View v, boolean includePadding) {
        collapseView(v, includePadding, null);
    }

    public static void collapseView(final View v, boolean includePadding, final Runnable onEnd) {
        // Uses the last measured height, so the view must have been laid out already.
        final int initialHeight = v.getMeasuredHeight() + (includePadding ? (v.getPaddingTop() + v.getPaddingBottom()) : 0);

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(final float interpolatedTime, final Transformation t) {
                if (interpolatedTime >= 1.0f) {
                    // At the end the view becomes GONE and its height goes back to WRAP_CONTENT,
                    // so a later expand or show measures its natural height again.
                    v.setVisibility(View.GONE);
                    v.getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;
                    v.requestLayout();
                    if (onEnd != null) {
                        onEnd.run();
                    }
                } else{
                    // Shrinks in a straight line: from 200 px, interpolatedTime 0.75 gives 50 px.
                    v.getLayoutParams().height= initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(300);
        v.startAnimation(a);
    }

    public static void collapseViewInstantly(final View v) {
        // No animation and no change in visibility; the height stays 0 until the layout params
        // change again, as in expandView.
        v.getLayoutParams().height = 0;
        v.requestLayout();
    }

    /**
     * May return null when the screen has no drawer.
     */
    protected abstract DrawerLayout findDrawerLayout();

    protected abstract View findDrawer();

    public void setDrawerListener(DrawerLayout.DrawerListener listener) {
        this.listener = listener;
    }

    public static int dpToPx(int dp) {
        // The cast rounds down: 16 dp at density 2.0 gives 32 px. The metrics must already have
        // been saved by some activity's onStart.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, DISPLAY_METRICS);
    }
}
