/*
 * Starts Crashlytics through Fabric and stores the application in a static context when the app
 * starts. It also offers static helpers that activities use: a custom toast, showing and hiding
 * the soft keyboard, editor-action callbacks, phone and email checks, themed alert dialogs and
 * placing calls. The alert dialog overloads turn resource ids into strings and all end in
 * showCustomizedAlertDialog, which shows the dialog and then tints its buttons. getContext and
 * showToast depend on onCreate having already run.
 */
package com.jalvator.laca;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.jalvator.laca.util.ConfigUtils;

import io.fabric.sdk.android.Fabric;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class App extends Application {

    /**
     * A Runnable with no extra methods, passed as the end action of fade-out animations.
     */
    public interface AnimationEndCallback extends Runnable {}

    /**
     * Marker annotation with no members, placed on methods started directly by a user action, such
     * as showTermsAndConditions.
     */
    public @interface IBAction {}

    /**
     * Set once in onCreate to the Application itself, so it lives as long as the process and holds
     * no activity.
     */
    private static Context CONTEXT;

    public static Context getContext() {
        // Fails loudly instead of returning null, so a caller that runs too early breaks at the
        // call site.
        if (CONTEXT == null) {
            throw new RuntimeException("Calling App.getContext() before App instance's onCreate()");
        }
        return CONTEXT;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        CONTEXT = this;
    }

    public static void showToast(String s) {
        // Inflating with a null root ignores the layout root's own LayoutParams; the Toast takes
        // the view as it is.
        View toastView = LayoutInflater.from(CONTEXT).inflate(R.layout.layout_custom_toast, null);
        TextView toastText = (TextView) toastView.findViewById(R.id.text);

        Toast t = new Toast(CONTEXT);
        t.setView(toastView);
        toastText.setText(s);
        t.setDuration(Toast.LENGTH_LONG);
        t.show();
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Marks the window's soft input state as hidden so the keyboard stays closed on the next
        // focus change, then closes the keyboard that is open now.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        hideSoftKeyboard(activity.findViewById(android.R.id.content));
    }

    public static void hideSoftKeyboard(View view) {
        // The window token of any attached view in the window is enough to close the keyboard for
        // that window.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyboardBySimulatingTouchEvent(final View v) {
        // Focus is requested first, so the synthetic tap below reaches a focused view and opens
        // its keyboard.
        v.requestFocus();
        v.postDelayed(new Runnable() {
            public void run() {
                long time = SystemClock.uptimeMillis();
                // The event is a bare ACTION_UP at (0,0), sent 150 ms after the request, and it
                // acts like a finished tap on the view.
                v.dispatchTouchEvent(MotionEvent.obtain(time, time+100, MotionEvent.ACTION_UP, 0, 0, 0));
            }
        }, 150);
    }

    public static void setOnDoneCallback(EditText editText, final Runnable runnable) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Treats the Search action the same as Done.
                boolean isActionDone = actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH;

                // event is null for plain IME actions; only the key-down of Enter counts, so the
                // key-up does not run the callback a second time.
                boolean isEnterKey = event != null &&
                        event.getAction() == KeyEvent.ACTION_DOWN &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER;

                if (isActionDone || isEnterKey) {
                    runnable.run();
                }

                // Returning false keeps the default editor-action handling after the callback has
                // run.
                return false;
            }
        });
    }

    /**
     * Returns the number in E.164 form (a plus sign, country code and digits) or null. Numbers
     * with no country code are read as US, null input is parsed as empty text, and any parse
     * failure or invalid number gives null.
     */
    public static String formatPhoneNumber(final String phoneNumber) {
        final PhoneNumberUtil pnu = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber pn = null;
        try {
            // default region is "US"
            pn = pnu.parse((phoneNumber == null ? "" : phoneNumber), "US");
            if (pnu.isValidNumber(pn)) {
                return pnu.format(pn, PhoneNumberUtil.PhoneNumberFormat.E164);
            }
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isEmailValid(final String email) {
        Pattern pattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static void showAlertDialog(Activity activity, @StringRes int title, @StringRes int message, @StringRes int buttonCaption) {
        // A negative resource id, as callers pass with -1, stands for no text; it becomes an empty
        // string, and the last overload leaves empty parts out of the dialog.
        showAlertDialog(activity, title, message >= 0 ? activity.getString(message) : "", buttonCaption);
    }

    public static void showAlertDialog(Activity activity, @StringRes int title, String message, @StringRes int buttonCaption) {
        showAlertDialog(activity, title >= 0 ? activity.getString(title) : "", message, buttonCaption >= 0 ? activity.getString(buttonCaption) : "");
    }

    public static void showAlertDialog(Activity activity, String title, String message, String buttonCaption) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Null or empty title, message or caption is left off the dialog; the title is coloured
        // with the theme colour through an HTML font span.
        if (title != null && !title.isEmpty()) {
            builder.setTitle(getSpannedWithColor(title, ConfigUtils.getInstance().getThemeColor()));
        }
        if (message != null && !message.isEmpty()) {
            builder.setMessage(message);
        }
        if (buttonCaption != null && !buttonCaption.isEmpty()) {
            builder.setNeutralButton(buttonCaption, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        showCustomizedAlertDialog(activity, builder.create());
    }

    /**
     * Dialog buttons exist only after show(), so tinting must come after it; buttons the dialog
     * lacks come back null and are skipped.
     */
    public static void showCustomizedAlertDialog(final Activity activity, AlertDialog dialog) {
        dialog.show();
        setColorOnButton(activity, dialog.getButton(AlertDialog.BUTTON_NEUTRAL), R.color.theme_color);
        setColorOnButton(activity, dialog.getButton(AlertDialog.BUTTON_POSITIVE), R.color.theme_color);
        setColorOnButton(activity, dialog.getButton(AlertDialog.BUTTON_NEGATIVE), R.color.theme_color);
    }

    public static Spanned getSpannedWithColor(String text, @ColorInt int color) {
        // The mask drops the alpha byte, so 0xFF3366CC becomes "#3366CC".
        String hex = String.format("#%06X", (0xFFFFFF & color));
        //noinspection deprecation
        return Html.fromHtml("<font color='" + hex + "'>" + text + "</font>");
    }

    private static void setColorOnButton(Activity activity, Button button, @ColorRes int colorRes) {
        // A dialog without this button passes null here.
        if (button != null) {
            button.setTextColor(ConfigUtils.getColor(colorRes));
        }
    }

    @SuppressWarnings("SpellCheckingInspection")
    public static boolean callNumber(Activity activity, String number) {
        // True only when the device reports telephony and startActivity did not throw a
        // SecurityException, which ACTION_CALL raises without the call permission. With no
        // telephony it returns false and shows nothing.
        boolean called = false;
        PackageManager pm = activity.getPackageManager();
        if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + number));
            try {
                activity.startActivity(callIntent);
                called = true;
            } catch (SecurityException e) {
                showToast(activity.getString(R.string.permission_missing));
            }
        }
        return called;
    }
}
