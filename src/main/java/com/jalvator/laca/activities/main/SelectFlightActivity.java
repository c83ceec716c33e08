/*
 * Collects a flight number and date, finds the matching scheduled flight, and hands it with its
 * arrival airport to the delegate taken from MainFragment. The airport and an optional preset
 * flight arrive as JSON intent extras. confirm starts GetFlightsByNumber, and the EventBus
 * handlers then take one of three paths: offer a choice dialog for several flights, finish at once
 * when a single flight lands at the known airport, or fetch the arrival airport with GetAirports
 * and finish from on(AirportsSuccess) through flightSelected. selectedFlight carries the flight
 * across that second request, and the handlers receive events only between onResume and onPause.
 */
package com.jalvator.laca.activities.main;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvator.laca.App;
import com.jalvator.laca.R;
import com.jalvator.laca.activities.BaseDrawerActivity;
import com.jalvator.laca.activities.main.dialogs.ConfirmFlightDetailsDialogFragment;
import com.jalvator.laca.customizer.CustomizerPipe;
import com.jalvator.laca.model.Airline;
import com.jalvator.laca.model.Airport;
import com.jalvator.laca.model.ScheduledFlight;
import com.jalvator.laca.networking.GetAirports;
import com.jalvator.laca.networking.GetFlightsByNumber;
import com.jalvator.laca.networking.events.EventBus;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.ConfigUtils;
import com.jalvator.laca.util.SimpleDatePickerDialog;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectFlightActivity extends BaseDrawerActivity implements LookupAirlineFragment.Delegate, DatePickerDialog.OnDateSetListener, ConfirmFlightDetailsDialogFragment.Delegate {
    private static final String TAG = "SEL_FLIGHT";
    public static final String AIRPORT_JSON_KEY = "airport json key";
    public static final String FLIGHT_JSON_KEY = "flight json key";
    /**
     * Taken from MainFragment's weak reference in onCreate. If it is null, flights and skips are
     * not reported and the result stays RESULT_CANCELED.
     */
    SelectLocationFragment.Delegate delegate;
    /**
     * Holds this activity weakly, so the static field does not keep a finished activity alive.
     */
    public static WeakReference<LookupAirlineFragment.Delegate> WEAK_INSTANCE;
    private SimpleDatePickerDialog datePicker = new SimpleDatePickerDialog();
    private EditText flightNumberField;
    private TextView dateField;
    private Airport airport;
    /**
     * Holds the preset flight from the intent, and later the flight waiting for its arrival
     * airport while GetAirports runs.
     */
    private ScheduledFlight selectedFlight;
    private List<ScheduledFlight> flights = new ArrayList<>();
    private int counter;
    /**
     * The date sent with the flight lookup; onCreate sets it and the date picker changes it.
     */
    private Date date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_flight);
        // Sets the default result; only the paths that reach a non-null delegate change it to
        // RESULT_OK.
        setResult(RESULT_CANCELED);
        Intent intent = getIntent();
        // Without this extra, airport stays null and skip reports a null airport.
        if (intent.hasExtra(AIRPORT_JSON_KEY))
            airport = new Airport(intent.getStringExtra(AIRPORT_JSON_KEY));
        if (intent.hasExtra(FLIGHT_JSON_KEY))
            selectedFlight = new ScheduledFlight(intent.getStringExtra(FLIGHT_JSON_KEY));

        // Read before WEAK_INSTANCE is published, so the delegate is whatever MainFragment last
        // stored.
        delegate = MainFragment.WEAK_INSTANCE.get();
        WEAK_INSTANCE = new WeakReference<>(this);

        findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });

        findViewById(R.id.lookup_airline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookupAirline();
            }
        });

        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skip();
            }
        });

        findViewById(R.id.time_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker on the date currently held, not on today.
                datePicker.setDate(SelectFlightActivity.this.date);
                datePicker.show(SelectFlightActivity.this.getSupportFragmentManager(), datePicker.getClass().getName());
            }
        });
        datePicker.setListener(this);
        flightNumberField = (EditText) findViewById(R.id.flight_code);
        dateField = (TextView) findViewById(R.id.time_label);
        // Preset once, when the screen is created, from the preset flight's arrival time or today,
        // so a date picked or an airline looked up later stays on return.
        if (selectedFlight != null) {
            flightNumberField.setText(selectedFlight.carrierFsCode + selectedFlight.flightNumber);
            flightNumberField.setSelection(flightNumberField.getText().length());
            date = selectedFlight.arrivalTime;
        } else {
            date = new Date();
        }

        dateField.setText(formatDate(date));
        App.showSoftKeyboardBySimulatingTouchEvent(flightNumberField);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        CustomizerPipe.customize(this);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Starts from the current moment, so only year, month and day are replaced and the time of
        // day stays as it is now. monthOfYear is zero-based like Calendar.MONTH, so it is set
        // unchanged.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        datePicked(cal.getTime());
    }

    @App.IBAction
    private void lookupAirline() {
        Intent intent = new Intent(this, LookupAirlineActivity.class);
        startActivity(intent);
    }

    @App.IBAction
    private void confirm() {
        String flightNumberString = flightNumberField.getText().toString().trim();
        // Requires two characters of carrier code plus at least one of number: "BA" alone is
        // rejected while "BA1" passes.
        if (flightNumberString.length() < 3) {
            App.showAlertDialog(this, -1, R.string.flight_info_please_enter_flight_number, R.string.ok);
        } else {
            // First two characters are the carrier code, the rest is the flight number
            String code = flightNumberString.substring(0,2);
            // Trimming drops a space after the code, so "BA 123" sends code "BA" and number "123".
            String number = flightNumberString.substring(2).trim();
            // Whichever handler answers, success or ApiFailure, hides the bar again.
            showProgressBar();
            (new GetFlightsByNumber(code, number, date)).execute();
        }
    }

    @App.IBAction
    private void skip() {
        // Without a delegate nothing is reported and the result stays RESULT_CANCELED, but the
        // screen still closes.
        if (delegate != null) {
            delegate.airportSelected(airport, null);
            setResult(RESULT_OK);
        }
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lookups answered after onPause are not delivered to this activity, because it is
        // registered only while resumed.
        EventBus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.unregister(this);
    }

    @Subscribe
    public void on(NetworkingEvents.ScheduledFlightsSuccess message) {
        hideProgressBar();
        List<ScheduledFlight> flights = Arrays.asList(message.content);
        // With several matches, the dialog's callback goes through
        // flightSelectedFromConfirmFlighDetailsDialog, which shows the progress bar before the
        // airport check.
        if (flights.size() > 1) {
            ConfirmFlightDetailsDialogFragment cfddf = new ConfirmFlightDetailsDialogFragment();
            cfddf.init(new ConfirmFlightDetailsDialogFragment.Delegate() {
                @Override
                public void flightSelected(ScheduledFlight flight) {
                    flightSelectedFromConfirmFlighDetailsDialog(flight);
                }
            }, airport, flights);
            cfddf.show(getSupportFragmentManager(), cfddf.getClass().getName());
        }

        if (flights.size() == 1) {
            // Without AIRPORT_JSON_KEY the arrival airport is looked up, as for another airport.
            if (airport != null && airport.iata.equals(flights.get(0).arrivalAirportIata)) {
                if (delegate != null) {
                    delegate.airportSelected(airport, flights.get(0));
                    setResult(RESULT_OK);
                }
                // Closes even without a delegate, unlike flightSelected, which leaves the screen
                // open in that case.
                onBackPressed();
            } else {
                // The arrival airport differs from the given one or is unknown, so it is fetched.
                // AirportsSuccess completes the selection.
                showProgressBar();
                // Kept so on(AirportsSuccess) knows which arrival code to pick from the response.
                selectedFlight = flights.get(0);
                (new GetAirports(flights.get(0).arrivalAirportIata)).execute();
            }
        }

        // With no match, OK only closes the alert, while Skip reports the airport without a flight
        // and leaves the screen.
        if (flights.size() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(App.getSpannedWithColor(getString(R.string.flight_info_flight_not_found), ConfigUtils.getInstance().getThemeColor()));
            builder.setMessage(R.string.flight_info_flight_not_found_message);
            builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.flight_info_skip, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    skip();
                    dialog.dismiss();
                }
            });
            App.showCustomizedAlertDialog(this, builder.create());
        }
    }

    @Subscribe
    public void on(NetworkingEvents.AirportsSuccess message) {
        hideProgressBar();
        // With no pending flight, or when no candidate has the flight's arrival code, the response
        // only hides the progress bar.
        if (selectedFlight != null) {
            for(Airport candidate : message.content) {
                if (candidate.iata.equals(selectedFlight.arrivalAirportIata)) {
                    airport = candidate;
                    // airport now carries the flight's arrival code, so flightSelected takes its
                    // hand-off branch instead of requesting again.
                    flightSelected(selectedFlight);
                    return;
                }
            }
        }
    }

    @Subscribe
    public void on(NetworkingEvents.ApiFailure message) {
        hideProgressBar();
        // Shows the error text from the failed call as it is.
        App.showAlertDialog(this, -1, message.content, R.string.ok);
    }

    /**
     * Shows the bar first; flightSelected hides it at once if the airport is already known, or
     * leaves it for the airport lookup to hide.
     */
    public void flightSelectedFromConfirmFlighDetailsDialog(ScheduledFlight flight) {
        showProgressBar();
        flightSelected(flight);
    }

    @Override
    public void flightSelected(ScheduledFlight flight) {
        // Once the arrival airport is known, the flight is handed to the delegate. With a null
        // delegate, the screen stays open.
        if (airport != null && airport.iata.equals(flight.arrivalAirportIata)) {
            hideProgressBar();
            if (delegate != null) {
                delegate.airportSelected(airport, flight);
                setResult(RESULT_OK);
                onBackPressed();
            }
        } else {
            // Arrival airport unknown yet: look it up first
            showProgressBar();
            selectedFlight = flight;
            (new GetAirports(flight.arrivalAirportIata)).execute();
        }
    }

    private void datePicked(Date date) {
        this.date = date;
        dateField.setText(formatDate(date));
    }

    @Override
    protected DrawerLayout findDrawerLayout() {
        // This screen has no drawer, so both drawer lookups return null.
        return null;
    }

    @Override
    protected View findDrawer() {
        return null;
    }

    @Override
    public void airlineSelected(Airline airline) {
        // Replaces whatever was typed with the airline code and puts the cursor after it, so the
        // number can be typed next, as confirm expects code then number.
        flightNumberField.setText(airline.iata);
        flightNumberField.setSelection(flightNumberField.getText().length());
        flightNumberField.requestFocus();
    }

    private String formatDate(Date date) {
        // The pattern has no year and uses the default locale; dd pads the day, so day 5 shows as
        // 05.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd");
        return sdf.format(date);
    }
}
