/*
 * Wires five support rows and a menu toggle to actions: dialing the company phone, composing a
 * feedback email, opening the company website or the privacy page in WebViewActivity, and fetching
 * the default rental agreement. The agreement arrives asynchronously as an event. The fragment
 * listens on the event bus only while resumed and opens the terms page from the success handler.
 * An ApiFailure event shows its message in an alert instead. The call, feedback and about actions
 * read Data.companyInfo and do nothing when the data they need is missing.
 */
package com.jalvator.laca.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvator.laca.App;
import com.jalvator.laca.R;
import com.jalvator.laca.activities.interfaces.TogglesDrawer;
import com.jalvator.laca.model.locator.Data;
import com.jalvator.laca.networking.GetDefaultRentalAgreement;
import com.jalvator.laca.networking.events.EventBus;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.SettingsUtils;
import com.squareup.otto.Subscribe;

public class SupportFragment extends Fragment {
    private View callForSupport;
    private View sendFeedback;
    private View aboutUs;
    private View termsConditions;
    private View privacyPolicy;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_support, container, false);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        callForSupport = v.findViewById(R.id.call_for_support);
        sendFeedback = v.findViewById(R.id.send_feedback);
        aboutUs = v.findViewById(R.id.about_us);
        termsConditions = v.findViewById(R.id.terms_conditions);
        privacyPolicy = v.findViewById(R.id.privacy_policy);

        callForSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call();
            }
        });
        sendFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback();
            }
        });
        aboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                about();
            }
        });
        termsConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                terms();
            }
        });
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacy();
            }
        });

        View menuButton = v.findViewById(R.id.side_menu_toggle);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a host activity that implements TogglesDrawer reacts. In any other host the
                // button does nothing.
                if (getActivity() instanceof TogglesDrawer) {
                    ((TogglesDrawer)getActivity()).toggleDrawer();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, an agreement result is not delivered to this fragment, so no terms page
        // opens for it.
        EventBus.unregister(this);
    }

    private String getAppVersion() {
        return "100";
    }

    @App.IBAction
    private void call() {
        if (Data.companyInfo != null && Data.companyInfo.phone1 != null) {
            // App.callNumber returns false when the call cannot be made, and the user then gets a
            // toast.
            if (!App.callNumber(getActivity(), Data.companyInfo.phone1)) {
                App.showToast(getString(R.string.can_not_make_phone_call));
            }
        }
    }

    @App.IBAction
    private void feedback() {
        if (Data.companyInfo != null && Data.companyInfo.generalEmail != null) {
            Intent i = new Intent(Intent.ACTION_SEND);

            String email = Data.companyInfo.generalEmail;
            // The body starts with two blank lines for the user's text, then the profile number
            // and the last username. The number is an empty string when the profile or its number
            // is missing.
            String userNumber = "";
            if (Data.profile != null && Data.profile.number != null) {
                userNumber = Data.profile.number;
            }
            String username = SettingsUtils.getLastUsername();
            String companyName = "";
            if (Data.companyInfo != null && Data.companyInfo.name != null) {
                companyName = Data.companyInfo.name;
            }
            String version = getAppVersion();
            // The subject joins the prefix string, company name, postfix string and app version
            // with single spaces. With no company name, two spaces end up side by side.
            String subject = getResources().getString(R.string.support_email_subject_prefix) + " " + companyName + " " +
                    getResources().getString(R.string.support_email_subject_postfix) + " " + version;
            String body = "\n\n" + userNumber + "\n" + username;

            // The message/rfc822 type limits the chooser to apps that handle email messages.
            i.setType("message/rfc822");
            i.putExtra(Intent.EXTRA_EMAIL  , new String[]{email});
            i.putExtra(Intent.EXTRA_SUBJECT, subject);
            i.putExtra(Intent.EXTRA_TEXT   , body);
            try {
                startActivity(Intent.createChooser(i, getResources().getString(R.string.support_email_chooser_title)));
            } catch (ActivityNotFoundException ex) {
                App.showAlertDialog(getActivity(), -1, getResources().getString(R.string.support_email_not_configured), R.string.ok);
            }
        }
    }

    @App.IBAction
    private void about() {
        if (Data.companyInfo != null) {
            String companyUrl = Data.companyInfo.websiteUrl;
            if (companyUrl != null) {
                Intent intent = WebViewActivity.prepareIntentWithUrl(getActivity(), R.string.support_about_us, companyUrl);
                startActivity(intent);
            }
        }
    }

    @App.IBAction
    private void terms() {
        showProgressBar();
        // The result comes back as a DefaultRentalAgreementSuccess or ApiFailure event, handled
        // below.
        new GetDefaultRentalAgreement().execute();
    }

    @App.IBAction
    private void privacy() {
        Intent intent = WebViewActivity.prepareIntentWithUrl(getActivity(), R.string.support_privacy_policy, "http://www.ride-vendor.example/privacy-policy");
        startActivity(intent);
    }

    private void showProgressBar() {
        // Not implemented
    }

    private void hideProgressBar() {
        // Not implemented
    }

    @Subscribe
    public void on(NetworkingEvents.DefaultRentalAgreementSuccess message) {
        hideProgressBar();
        // The agreement text is passed as HTML content through DATA_KEY rather than as a URL.
        Intent intent = WebViewActivity.prepareIntentWithContent(getActivity(), R.string.support_terms_conditions, message.content);
        startActivity(intent);
    }

    @Subscribe
    public void on(NetworkingEvents.ApiFailure message) {
        hideProgressBar();
        // Every ApiFailure posted while this fragment is resumed lands here, not only failures of
        // the agreement request.
        App.showAlertDialog(getActivity(), -1, message.content, R.string.ok);
    }
}
