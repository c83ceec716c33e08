/*
 * Checks the support screen after a guest sign-in, with the device reporting telephony. It first
 * checks the call row's styling against the config, then clicks each row in turn and reads the
 * intent each one started from the shadow activity's queue. getNextStartedActivity takes intents
 * in click order, so each assertion reads the intent its own click started. The terms row loads
 * its content first, so the test peeks until its intent appears.
 */
package com.jalvator.laca.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.jalvator.laca.R;
import com.jalvator.laca.util.ConfigUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void eachSupportActionOpensItsTarget() {
        Screens.signInAsGuest();
        // Declared before the activity is built, so the screen sees a device able to place the
        // ACTION_CALL checked below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        SupportActivity activity = Screens.open(Robolectric.buildActivity(SupportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class))).get();
        ShadowActivity shadow = shadowOf(activity);
        // The layout's android:tag became the row's customization class, styled from config.json.
        assertEquals("label", activity.findViewById(R.id.call_for_support).getTag(R.id.customization_class));
        // Matching the config's text colour shows that the "label" class was applied to the row.
        assertEquals(ConfigUtils.getInstance().getTextColor(), ((TextView) activity.findViewById(R.id.call_for_support)).getCurrentTextColor());

        activity.findViewById(R.id.call_for_support).performClick();
        Intent call = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+12125550100", call.getDataString());

        activity.findViewById(R.id.send_feedback).performClick();
        // The started intent wraps the mail intent in its EXTRA_INTENT extra, so the fields are
        // read from the inner intent.
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("rides@ride-vendor.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The subject ends with the app version reported in the test build, 100.
        assertEquals("LACA Ride Vendor feedback, app version 100", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.findViewById(R.id.about_us).performClick();
        assertEquals("https://www.ride-vendor.example/", shadow.getNextStartedActivity().getStringExtra(WebViewActivity.URL_KEY));

        activity.findViewById(R.id.terms_conditions).performClick();
        // Peeking does not take the intent from the queue, so the getNextStartedActivity below
        // still returns it.
        Screens.waitFor("the rental agreement", () -> shadow.peekNextStartedActivity() != null);
        Intent terms = shadow.getNextStartedActivity();
        assertEquals("Terms and conditions", terms.getStringExtra(WebViewActivity.TITLE_KEY));
        // The agreement arrives as HTML under DATA_KEY rather than as a URL, and only one phrase
        // of it is checked.
        assertTrue(terms.getStringExtra(WebViewActivity.DATA_KEY).contains("Rental agreement"));

        activity.findViewById(R.id.privacy_policy).performClick();
        // The exact string is compared, including its plain http scheme.
        assertEquals("http://www.ride-vendor.example/privacy-policy", shadow.getNextStartedActivity().getStringExtra(WebViewActivity.URL_KEY));
    }
}
