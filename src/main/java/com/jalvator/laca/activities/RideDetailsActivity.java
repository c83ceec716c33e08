/*
 * Shows one reservation's details, fetched by the id passed in the launching intent. Each resume
 * registers with the event bus and requests the reservation. Its success handler stores the
 * reservation, sets up the action button, and fires a vehicle-type request and a payment-type
 * request. Two waiting flags gate showDetails, so the cells are filled and the progress bar hidden
 * only after both answers arrive, in either order. Until then every info holder stays invisible.
 * Cancelling goes from a confirmation dialog to a cancel request, then to a result dialog whose
 * dismissal finishes the activity.
 */
package com.jalvator.laca.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvator.laca.App;
import com.jalvator.laca.R;
import com.jalvator.laca.activities.main.dialogs.BookingResultDialogFragment;
import com.jalvator.laca.activities.main.dialogs.PriceDetailsDialogFragment;
import com.jalvator.laca.customizer.CustomizerPipe;
import com.jalvator.laca.model.PaymentType;
import com.jalvator.laca.model.Reservation;
import com.jalvator.laca.model.ServiceTypeMapping;
import com.jalvator.laca.model.VehicleType;
import com.jalvator.laca.model.locator.Data;
import com.jalvator.laca.networking.CancelReservation;
import com.jalvator.laca.networking.GetPaymentTypes;
import com.jalvator.laca.networking.GetReservationDetails;
import com.jalvator.laca.networking.GetVehicleType;
import com.jalvator.laca.networking.events.EventBus;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.ConfigUtils;
import com.jalvator.laca.util.CurrencyUtils;
import com.jalvator.laca.util.ImageUtil;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RideDetailsActivity extends BaseDrawerActivity {
    private static final String TAG = "RIDE_DETAILS";
    /**
     * Intent extra key whose int value is the reservation id to load.
     */
    public static final String RESERVATION_ID_KEY = "reservation id key";

    public interface Delegate {
        void reservationCancelled(Reservation reservation);
    }

    private TextView totalPrice;
    private Reservation reservation;
    private VehicleType vehicleType;
    private PaymentType paymentType;
    private PriceDetailsDialogFragment priceDetailsDialogFragment;

    private View pickupInfoHolder;
    private View dropoffInfoHolder;
    private View timeInfoHolder;
    private View vehicleInfoHolder;
    private View paymentInfoHolder;
    private View noteHolder;

    /**
     * Left at 0 when the intent has no RESERVATION_ID_KEY extra. Whatever value it holds is sent
     * unchanged to GetReservationDetails on every resume.
     */
    private int reservationId;

    /**
     * Both flags are set true again on each reservation result and cleared by the matching lookup
     * handler. showDetails does its work only once both are false.
     */
    private boolean waitingForPaymentTypes = true;
    private boolean waitingForVehicleTypes = true;
    private boolean cancelRideAlert = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_details);

        Intent intent = this.getIntent();
        if (intent.hasExtra(RESERVATION_ID_KEY)) {
            this.reservationId = intent.getIntExtra(RESERVATION_ID_KEY, -1);
        }

        pickupInfoHolder = findViewById(R.id.pickup_info_holder);
        dropoffInfoHolder = findViewById(R.id.dropoff_info_holder);
        timeInfoHolder = findViewById(R.id.time_info_holder);
        vehicleInfoHolder = findViewById(R.id.vehicle_info_holder);
        paymentInfoHolder = findViewById(R.id.payment_info_holder);
        noteHolder = findViewById(R.id.note_holder);

        totalPrice = (TextView)findViewById(R.id.price_label);

        // Holders start INVISIBLE rather than GONE, so they keep their layout space while no data
        // is shown. showDetails reveals them with showView.
        pickupInfoHolder.setVisibility(View.INVISIBLE);
        dropoffInfoHolder.setVisibility(View.INVISIBLE);
        timeInfoHolder.setVisibility(View.INVISIBLE);
        vehicleInfoHolder.setVisibility(View.INVISIBLE);
        paymentInfoHolder.setVisibility(View.INVISIBLE);
        noteHolder.setVisibility(View.INVISIBLE);

        totalPrice.setVisibility(View.INVISIBLE);

        View priceDetails = findViewById(R.id.price_details);
        priceDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPriceDetails();
            }
        });

        View backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        CustomizerPipe.customize(this);
    }

    @Override
    protected DrawerLayout findDrawerLayout() {
        return null;
    }

    @Override
    protected View findDrawer() {
        return null;
    }

    @Override
    protected void onResume() {
        // The reservation is requested again on every resume, so the screen reloads after
        // returning from another screen. Registering first ensures this activity is subscribed
        // when the result events are posted.
        super.onResume();
        EventBus.register(this);
        showProgressBar();
        new GetReservationDetails(this.reservationId).execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, result events are not delivered here. The next resume issues a fresh
        // request, so nothing is lost.
        EventBus.unregister(this);
    }

    @App.IBAction
    private void showPriceDetails() {
        if (priceDetailsDialogFragment == null) {
            priceDetailsDialogFragment = new PriceDetailsDialogFragment();
        }
        // Does nothing until the reservation is loaded. The dialog instance is reused and refilled
        // on each open.
        if (reservation == null) {
            return;
        }
        priceDetailsDialogFragment.setCharges(reservation.charges);
        priceDetailsDialogFragment.setAmount(reservation.totalAmount);
        priceDetailsDialogFragment.show(getSupportFragmentManager(), priceDetailsDialogFragment.getClass().getName());
    }

    /**
     * Needs a loaded reservation. The only caller is the listener that setupCancelButton installs,
     * and it runs only after the reservation has arrived.
     */
    public void cancelRide() {
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM d '@' h:mma");
        // For example, a pickup at 3:30 PM on March 5 formats as "March 5 @ 3:30PM" and is placed
        // into the confirmation message.
        String time = sdf.format(this.reservation.pickupTime);

        cancelRideAlert = true;
        String title = getString(R.string.ride_details_cancel_ride_title);
        String message = getString(R.string.ride_details_cancel_ride_message, time);
        String cancelButtonText = getString(R.string.ride_details_cancel_ride_cancel_button);
        String okButtonText = getString(R.string.ride_details_cancel_ride_ok_button);

        // The positive button sends CancelReservation. On success the result comes back as a
        // CancelReservationSuccess event.
        showAlertDialog(title, message,
                cancelButtonText, okButtonText,
                new Runnable() {
                    @Override
                    public void run() {
                        new CancelReservation(reservation).execute();
                    }
                });
    }

    /**
     * Offers to dial the company's first phone number. The message shows the company name and that
     * number.
     */
    public void callCompany() {
        cancelRideAlert = false;

        String title = getString(R.string.ride_details_call_company_title);
        String message = getString(R.string.ride_details_call_company_message, Data.companyInfo.name, Data.companyInfo.phone1);
        String cancelButtonText = getString(R.string.ride_details_call_company_cancel_button);
        String okButtonText = getString(R.string.ride_details_call_company_call);

        showAlertDialog(title, message,
                cancelButtonText, okButtonText,
                new Runnable() {
                    @Override
                    public void run() {
                        // The company data is checked again at tap time. With no phone number, the
                        // tap dials nothing, and App.callNumber returning false shows a toast.
                        if (Data.companyInfo != null && Data.companyInfo.phone1 != null) {
                            if (!App.callNumber(RideDetailsActivity.this, Data.companyInfo.phone1)) {
                                App.showToast(getString(R.string.can_not_make_phone_call));
                            }
                        }
                    }
                });
    }

    /**
     * Each part of the dialog is added only when its text is non-null and non-empty. With an empty
     * okText there is no positive button, so the callback can never run. The negative button only
     * dismisses the dialog.
     */
    private void showAlertDialog(String title,
                                 String message,
                                 String cancelText,
                                 String okText,
                                 final Runnable callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (title != null && !title.isEmpty()) {
            // Masks off the alpha byte of the theme color and prints the rest as six uppercase hex
            // digits, so 0xFF1A2B3C becomes "#1A2B3C". That value goes into the font tag that
            // colors the title.
            String hexColor = String.format("#%06X", (0xFFFFFF & ConfigUtils.getInstance().getThemeColor()));
            builder.setTitle(Html.fromHtml("<font color='" + hexColor + "'>" + title + "</font>"));
        }
        if (message != null && !message.isEmpty()) {
            builder.setMessage(message);
        }
        if (cancelText != null && !cancelText.isEmpty()) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        if (okText != null && !okText.isEmpty()) {
            builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.run();
                }
            });
        }
        App.showCustomizedAlertDialog(this, builder.create());
    }

    @Subscribe
    public void on(NetworkingEvents.ReservationDetailsSuccess message) {
        // The reservation is stored before setupCancelButton is called, because that method reads
        // its pickup time.
        reservation = message.content;
        setupCancelButton();

        // The flags are reset so that showDetails waits for both fresh lookups for this
        // reservation, not answers left over from an earlier load.
        this.waitingForPaymentTypes = true;
        this.waitingForVehicleTypes = true;
        new GetVehicleType(reservation.vehicleTypeId).execute();
        new GetPaymentTypes().execute();
    }

    @Subscribe
    public void on(NetworkingEvents.VehicleTypeSuccess message) {
        this.vehicleType = message.content;
        this.waitingForVehicleTypes = false;
        this.showDetails();
    }

    @Subscribe
    public void on(NetworkingEvents.PaymentTypesSuccess message) {
        // Searches for the payment type whose id matches the reservation's. If none matches,
        // paymentType keeps its earlier value (null on first load) and the payment cell shows
        // empty text.
        for (PaymentType pt : message.content) {
            if (pt.id == reservation.paymentTypeId) {
                this.paymentType = pt;
                break;
            }
        }
        this.waitingForPaymentTypes = false;
        this.showDetails();
    }

    @Subscribe
    public void on(NetworkingEvents.CancelReservationSuccess message) {
        BookingResultDialogFragment brdf = new BookingResultDialogFragment();
        // The event content is the cancelled Reservation, whose date the result dialog shows. The
        // activity finishes when that dialog closes.
        brdf.setDate(message.content.pickupTime);
        brdf.setType(BookingResultDialogFragment.CANCEL);
        brdf.setOnDismissOrCancel(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
        brdf.show(getSupportFragmentManager(), brdf.getClass().getName());
    }

    /**
     * Both lookup handlers call this method, and only the call from whichever handler answers
     * second gets past the gate.
     */
    private void showDetails() {
        if (waitingForPaymentTypes || waitingForVehicleTypes) {
            return;
        }
        hideProgressBar();

        // Without a reservation, the progress bar is still hidden but every holder stays
        // invisible.
        if (this.reservation != null) {
            TextView reservationConfirmationView = (TextView) findViewById(R.id.header);
            // A confirmation number of 12345 shows as "#12345".
            reservationConfirmationView.setText("#" + this.reservation.confirmationNumber);
            showView(reservationConfirmationView);

            fillPickupCell();
            fillDropoffCell();
            fillTimeCell();
            fillVehicleCell();
            fillPaymentCell();
            fillNoteCell();

            totalPrice.setText(CurrencyUtils.formatCurrency(reservation.totalAmount));
            showView(totalPrice);
        }
    }

    private void fillPickupCell() {
        View pickupView = pickupInfoHolder;
        TextView title = (TextView)pickupView.findViewById(R.id.pickup_title);
        title.setText(reservation.pickupAddress.street);
        ((TextView)pickupView.findViewById(R.id.pickup_subtitle)).setText(reservation.pickupAddress.city);
        // When the street is empty, the title falls back to the address name. The city is always
        // used as the subtitle.
        if (title.length() == 0) {
            title.setText(reservation.pickupAddress.name);
        }
        showView(pickupView);
    }

    private void fillDropoffCell() {
        View dropoffView = dropoffInfoHolder;
        TextView title = (TextView)dropoffView.findViewById(R.id.dropoff_title);
        title.setText(reservation.dropoffAddress.street);
        ((TextView)dropoffView.findViewById(R.id.dropoff_subtitle)).setText(reservation.dropoffAddress.city);
        // Same fallback as the pickup cell: an empty street is replaced by the address name.
        if (title.length() == 0) {
            title.setText(reservation.dropoffAddress.name);
        }
        showView(dropoffView);
    }

    private void fillTimeCell() {
        View timeView = timeInfoHolder;
        Date pickupTime = reservation.pickupTime;
        if (pickupTime != null) {
            ServiceTypeMapping stm = null;
            if (Data.systemPreferences != null) {
                stm = Data.systemPreferences.serviceTypeMapping;
            }
            String timeString;
            // Hourly bookings, whose service type equals the preferences' default hourly id, show
            // a time range; all others show a single time. The duration is in seconds: a pickup at
            // 3:00 PM on March 5 with a duration of 7200 gives "Mar 5, 3:00PM - 5:00PM". Otherwise
            // the result is "Mar 5 @ 3:00PM". The 1000L makes the multiplication use long.
            if (stm != null && stm.defaultHourlyServiceTypeId == reservation.serviceTypeId) {
                Date dropoffTime = new Date(pickupTime.getTime() + reservation.duration * 1000L);
                SimpleDateFormat sdf = new SimpleDateFormat("MMM d, h:mma");
                String pickupTimeString = sdf.format(pickupTime);
                // The same formatter is reused with a time-only pattern, so the drop-off part
                // never repeats the date, even when the drop-off falls on a later day.
                sdf.applyPattern(" - h:mma");
                timeString = pickupTimeString + sdf.format(dropoffTime);
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("MMM d '@' h:mma");
                timeString = sdf.format(pickupTime);
            }

            ((TextView) timeView.findViewById(R.id.time_title)).setText(timeString);
        } else {
            ((TextView) timeView.findViewById(R.id.time_title)).setText("");
        }
        showView(timeView);
    }

    private void fillVehicleCell() {
        View vehicleView = vehicleInfoHolder;
        ((TextView)vehicleView.findViewById(R.id.vehicle_title)).setText(this.vehicleType.name);
        showView(vehicleView);
    }

    private void fillPaymentCell() {
        View paymentView = paymentInfoHolder;
        ((TextView)paymentView.findViewById(R.id.payment_title)).setText(paymentType != null ? paymentType.name : "");
        ImageView creditCardView = (ImageView)paymentView.findViewById(R.id.credit_card_image);
        // The card image may be missing from the layout, hence the null check. A null payment type
        // passes null to ImageUtil to choose the drawable.
        if (creditCardView != null) {
            creditCardView.setImageDrawable(ContextCompat.getDrawable(this, ImageUtil.getDrawableIdFromCreditCartType(paymentType != null ? paymentType.type : null)));
            creditCardView.setVisibility(View.VISIBLE);
        }
        showView(paymentView);
    }

    private void fillNoteCell() {
        // A null or empty note hides the holder with an animation and then sets it GONE, so it
        // frees its space instead of leaving a blank gap.
        if (reservation.note != null && reservation.note.length() > 0) {
            ((TextView)noteHolder.findViewById(R.id.note_text)).setText(reservation.note);
            showView(noteHolder);
        } else {
            hideView(noteHolder, new App.AnimationEndCallback() {
                @Override
                public void run() {
                    noteHolder.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Decides the action button's role. Cancel is offered only when cancelling is allowed and now
     * plus the limit is still before pickup; otherwise the button calls the company. Without
     * system preferences, the button keeps its layout defaults and gets no listener.
     */
    private void setupCancelButton() {
        if (Data.systemPreferences == null || Data.systemPreferences.ores == null) {
            return;
        }

        boolean cancelAllowed = Data.systemPreferences.ores.cancelAndModifyReservationAllowed;
        // The limit comes in seconds and is turned into milliseconds. For example, 3600 becomes
        // 3,600,000 ms, so cancelling is offered only when pickup is more than one hour away.
        int limit = Data.systemPreferences.ores.cancelAndModifyReservationAllowedUpTo * 1000;
        Log.d(TAG, "limit: " + (limit / 1000));

        Date cancellation = new Date();
        cancellation.setTime(cancellation.getTime() + limit);

        TextView cancelView = (TextView)findViewById(R.id.action_button_text);
        if (cancelAllowed && cancellation.getTime() < reservation.pickupTime.getTime()) {
            cancelView.setText(R.string.cancel);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelRide();
                }
            });
        } else {
            cancelView.setText(R.string.ride_details_call_company_call);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callCompany();
                }
            });
        }
    }
}
