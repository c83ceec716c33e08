/*
 * Opens the web view screen twice, first from an intent built around a URL and then from one built
 * around inline HTML. Each time it checks that the header shows the title resource's text and that
 * the shadow web view recorded the matching load.
 */
package com.jalvator.laca.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvator.laca.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void showsAUrlOrHtmlUnderItsTitle() {
        // The title is passed as a string resource id, and the header is expected to show its
        // resolved text.
        Intent intent = WebViewActivity.prepareIntentWithUrl(RuntimeEnvironment.getApplication(),
                R.string.support_about_us, "https://www.ride-vendor.example/");
        WebViewActivity activity = Screens.open(Robolectric.buildActivity(WebViewActivity.class, intent)).get();
        assertEquals("About us", ((TextView) activity.findViewById(R.id.header)).getText().toString());
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.web_view));
        // For a URL intent, the page is loaded by URL, so the shadow's last loaded URL is
        // compared.
        assertEquals("https://www.ride-vendor.example/", web.getLastLoadedUrl());

        intent = WebViewActivity.prepareIntentWithContent(RuntimeEnvironment.getApplication(),
                R.string.support_terms_conditions, "<h1>Terms</h1>");
        activity = Screens.open(Robolectric.buildActivity(WebViewActivity.class, intent)).get();
        assertEquals("Terms and conditions", ((TextView) activity.findViewById(R.id.header)).getText().toString());
        web = shadowOf((WebView) activity.findViewById(R.id.web_view));
        // For HTML content, the data given to loadDataWithBaseURL is compared instead of a URL.
        assertEquals("<h1>Terms</h1>", web.getLastLoadDataWithBaseURL().data);
    }
}
