/*
 * Screen for entering a payment card. Formatters watch the number and expiry fields, and billing
 * address fields are hidden when the system preferences say they are not required. Saving checks
 * fields in a fixed order and shows the first problem, or shows progress and runs the
 * AddCreditCard request. Results come back as bus events to the @Subscribe methods, which only
 * receive them between onResume and onPause. The terms link fetches the default rental agreement
 * and opens it in WebViewActivity.
 */
package com.jalvator.laca.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jalvator.laca.App;
import com.jalvator.laca.R;
import com.jalvator.laca.customizer.CustomizerPipe;
import com.jalvator.laca.model.locator.Data;
import com.jalvator.laca.networking.AddCreditCard;
import com.jalvator.laca.networking.GetDefaultRentalAgreement;
import com.jalvator.laca.networking.events.EventBus;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.ConfigUtils;
import com.jalvator.laca.util.CreditCardFormatter;
import com.jalvator.laca.util.DateUtil;
import com.jalvator.laca.util.ExpirationDateFormatter;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.Date;

public class AddCreditCardActivity extends BaseDrawerActivity {

    private TextView name;
    private TextView number;
    private TextView expirationDate;
    private TextView cvv;
    private TextView termsAndConditions;
    private TextView address1;
    private TextView address2;
    private TextView city;
    private TextView zipCode;
    private TextView state;

    /**
     * These TextWatchers insert separators as the user types; their getSeparator values are used
     * again to strip or split the text when it is read.
     */
    private CreditCardFormatter creditCardFormatter = new CreditCardFormatter();
    private ExpirationDateFormatter expirationDateFormatter = new ExpirationDateFormatter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_credit_card);

        name = (TextView) findViewById(R.id.name);
        number = (TextView) findViewById(R.id.number);
        expirationDate = (TextView) findViewById(R.id.expiration_date);
        cvv = (TextView) findViewById(R.id.cvv);
        termsAndConditions = (TextView) findViewById(R.id.terms_and_conditions);
        address1 = (TextView) findViewById(R.id.address_1);
        address2 = (TextView) findViewById(R.id.address_2);
        city = (TextView) findViewById(R.id.city);
        zipCode = (TextView) findViewById(R.id.zipcode);
        state = (TextView) findViewById(R.id.state);

        number.addTextChangedListener(creditCardFormatter);
        expirationDate.addTextChangedListener(expirationDateFormatter);

        setupTermsAndConditionTextView();

        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Fields are hidden only when ores exists and says no billing address is needed; if ores
        // is null they stay visible. CVV then becomes the last field, so its keyboard action turns
        // to Done.
        if (Data.systemPreferences.ores != null && !Data.systemPreferences.ores.billingAddressRequired) {
            findViewById(R.id.billing_address).setVisibility(View.GONE);
            address1.setVisibility(View.GONE);
            address2.setVisibility(View.GONE);
            city.setVisibility(View.GONE);
            zipCode.setVisibility(View.GONE);
            state.setVisibility(View.GONE);
            cvv.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }

        findViewById(R.id.action_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });

        CustomizerPipe.customize(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration runs from resume to pause, so network results that arrive while the screen
        // is paused are not delivered to it.
        EventBus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.unregister(this);
    }

    @Override
    protected DrawerLayout findDrawerLayout() {
        return null;
    }

    @Override
    protected View findDrawer() {
        return null;
    }

    private void setupTermsAndConditionTextView() {
        String themedText = getString(R.string.add_credit_card_terms_themed);
        // The leading space separates the themed text from the label text already in the view; the
        // span covers everything appended, including the space.
        SpannableStringBuilder sb = new SpannableStringBuilder(" " + themedText);
        ForegroundColorSpan fcs = new ForegroundColorSpan(ConfigUtils.getInstance().getThemeColor());
        sb.setSpan(fcs, 0, sb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Appending keeps the text set in the layout in front of the themed link.
        termsAndConditions.append(sb);
        termsAndConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTermsAndConditions();
            }
        });
    }

    /**
     * Checks the name, card number length, that the expiry parses, that the expiry is in the
     * future, and the CVV, in that order. The address fields are checked only when ores requires
     * them. The first failure shows an alert and stops; no request is sent.
     */
    private void onSave() {
        App.hideSoftKeyboard(this);
        if (name.getText().length() == 0) {
            showAlert(getString(R.string.add_credit_card_please_enter_name));
        } else {
            // Separators are removed before the length check, so a 16-digit number shown in groups
            // counts as 16; fewer than 13 digits is rejected.
            String ccNumber = number.getText().toString().replace(creditCardFormatter.getSeparator(), "");
            if (ccNumber.length() < 13) {
                showAlert(getString(R.string.add_credit_card_please_enter_valid_number));
            } else {
                Date expDate = parseExpirationDate();
                if (expDate == null) {
                    showAlert(getString(R.string.add_credit_card_please_enter_exp_date));
                } else if (!DateUtil.isExpirationDateInFuture(expDate)) {
                    showAlert(getString(R.string.add_credit_card_exp_date_must_be_in_future));
                } else if (cvv.getText().length() < 3) {
                    showAlert(getString(R.string.add_credit_card_please_enter_valid_cvv_code));
                } else {

                    if (Data.systemPreferences.ores != null && Data.systemPreferences.ores.billingAddressRequired) {
                        if (address1.getText().length() == 0) {
                            showAlert(getString(R.string.add_credit_card_please_enter_street));
                            return;
                        }
                        if (city.getText().length() == 0) {
                            showAlert(getString(R.string.add_credit_card_please_enter_city));
                            return;
                        }
                        if (zipCode.getText().length() == 0) {
                            showAlert(getString(R.string.add_credit_card_please_enter_zipcode));
                            return;
                        }
                        if (state.getText().length() == 0) {
                            showAlert(getString(R.string.add_credit_card_please_enter_state));
                            return;
                        }
                    }

                    // The progress overlay stays until the success or ApiFailure event hides it.
                    showProgressBar();
                    // Hidden address fields still send their text, which is empty unless the user
                    // filled them in earlier.
                    new AddCreditCard(name.getText().toString(),
                            ccNumber,
                            expDate,
                            cvv.getText().toString(),
                            address1.getText().toString(),
                            address2.getText().toString(),
                            city.getText().toString(),
                            zipCode.getText().toString(),
                            state.getText().toString()).execute();
                }
            }
        }
    }

    /**
     * Expects exactly two numeric parts, month then two-digit year, split by the formatter's
     * separator, which split reads as a regex. Input like "08" and "27" gives 1 August 2027 at
     * 23:59:59 local time. A wrong part count, non-numeric text or a month above 12 gives null.
     */
    private Date parseExpirationDate() {
        Date result = null;

        String value = expirationDate.getText().toString();
        String[] components = value.split(expirationDateFormatter.getSeparator());
        if (components.length == 2) {
            try {
                int month = Integer.parseInt(components[0]);
                int year = Integer.parseInt(components[1]);

                if (month > 12) return null;

                Calendar cal = Calendar.getInstance();
                // Calendar months start at 0, hence month - 1; the two-digit year is moved into
                // the 2000s.
                cal.set(year + 2000, (month - 1), 1, 23, 59, 59);
                result = cal.getTime();
            } catch (NumberFormatException ignored) {
            }
        }

        return result;
    }

    private void showAlert(String text) {
        // A title of -1 means the dialog has no title.
        App.showAlertDialog(this, -1, text, R.string.ok);
    }

    @App.IBAction
    public void showTermsAndConditions() {
        showProgressBar();
        new GetDefaultRentalAgreement().execute();
    }

    @Subscribe
    public void on(NetworkingEvents.DefaultRentalAgreementSuccess message) {
        // The fetched agreement text is shown under the terms-and-conditions title.
        hideProgressBar();
        Intent intent = WebViewActivity.prepareIntentWithContent(this, R.string.support_terms_conditions, message.content);
        startActivity(intent);
    }

    @Subscribe
    public void on(NetworkingEvents.ApiFailure message) {
        hideProgressBar();
        App.showAlertDialog(this, -1, message.content, R.string.ok);
    }

    @Subscribe
    public void on(NetworkingEvents.AddCreditCardSuccess message) {
        hideProgressBar();
        // The screen is closed first. The toast is built from the application context, so it still
        // shows over the previous screen.
        onBackPressed();
        App.showToast(getString(R.string.add_credit_card_successful_toast));
    }
}
