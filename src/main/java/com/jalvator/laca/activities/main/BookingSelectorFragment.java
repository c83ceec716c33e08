/*
 * Drives a booking form of six tappable rows (pickup, dropoff, time, vehicle, payment and driver
 * note) plus a book button, keeping the chosen values and redrawing each row from them. A tap on a
 * row is forwarded to the Delegate, and the fragment's *Selected and *Added methods store a new
 * value, redraw the affected rows and, once pickup, pickup time and either a dropoff place or a
 * dropoff time are known, ask the delegate for a rate lookup. The delegate brackets each lookup
 * with rateLookupStarted and rateLookupEnded, which switch the book view between a progress
 * animation and the looked-up price. The nested ElementBind owns each row's views and its active,
 * inactive and checked looks. setDelegate must be called before any row is tapped or a pickup is
 * shown, since those paths call the delegate without a null check.
 */
package com.jalvator.laca.activities.main;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvator.laca.App;
import com.jalvator.laca.R;
import com.jalvator.laca.customizer.CustomizerPipe;
import com.jalvator.laca.model.Address;
import com.jalvator.laca.model.Airport;
import com.jalvator.laca.model.Charge;
import com.jalvator.laca.model.CreditCard;
import com.jalvator.laca.model.PaymentType;
import com.jalvator.laca.model.ScheduledFlight;
import com.jalvator.laca.model.StoredAddress;
import com.jalvator.laca.model.VehicleTypeWithRate;
import com.jalvator.laca.util.ConfigUtils;
import com.jalvator.laca.util.CurrencyUtils;
import com.jalvator.laca.util.ImageUtil;
import com.jalvator.laca.util.SettingsUtils;
import com.jalvator.laca.views.PageControlView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BookingSelectorFragment extends Fragment {

	/**
	 * Grey applied to a row title while the row is deactivated; parsed once and shared by all
	 * rows.
	 */
	@ColorInt
	public static final int INACTIVE_TITLE_COLOR = Color.parseColor("#b6b6b6");

	/**
	 * Row bindings are created in onViewCreated and stay null until then, so the update methods
	 * must not run before the view exists.
	 */
	private ElementBind pickup;
	private ElementBind dropoff;
	private ElementBind time;
	private ElementBind vehicle;
	/**
	 * Price-details link inside the vehicle row; it is shown and clickable only while loaded
	 * charges add up to a nonzero total.
	 */
	private View vehiclePriceDetails;
	private ElementBind payment;
	private ElementBind driverNote;
	/**
	 * Book view parts: the clickable view, the separator and price text on its right, and the
	 * progress animation shown in place of the price during a rate lookup.
	 */
	private View bookView;
	private View bookViewSeparator;
	private TextView bookViewPrice;
	private PageControlView bookViewProgress;
	private View vehicleLoader;

	/**
	 * A pickup is either an address or an airport: each pickupSelected overload sets one and nulls
	 * the other, and a flight is only kept alongside an airport.
	 */
	private ScheduledFlight pickupFlight;
	private Address pickupAddress;
	/**
	 * Dropoff follows the same rule: each dropoffSelected overload sets one of these and nulls the
	 * other.
	 */
	private Address dropoffAddress;
	private Airport pickupAirport;
	private Airport dropoffAirport;

	private VehicleTypeWithRate vehicleType;
	private PaymentType paymentType;
	private CreditCard creditCard;
	/**
	 * Null means no charges are loaded for the current vehicle; vehicleTypeSelected and
	 * resetFields clear it so charges for one vehicle are never shown against another.
	 */
	private Charge[] charges;

	/**
	 * Pickup time may be filled from a flight's arrival time; a non-null dropoffTime turns the
	 * time row into a range and can stand in for a dropoff place in areLookupParamsSet.
	 */
	private Date pickupTime;
	private Date dropoffTime;
	/**
	 * Starts as an empty string and must stay non-null, because updateNoteToDriverLayout calls
	 * isEmpty on it.
	 */
	private String noteToDriver = "";

	private Delegate delegate;

	/**
	 * Set true by dropoff, time, vehicle, non-null payment and note changes; within this class
	 * only setBookingParamsChanged sets it back to false.
	 */
	private boolean bookingParamsChanged;
	/**
	 * Last availability reported to the delegate; updateLayoutBeforeRateLookup compares against it
	 * so bookingAvailabilityChanged fires only when the value flips.
	 */
	private boolean bookingAvailable;

	/** Gets payment type id */
	public int getPaymentTypeId(int defVal) {
		// Returns defVal when no payment type is chosen, so each caller picks its own placeholder
		// id.
		return paymentType != null ? paymentType.id : defVal;
	}

	/** Gets credit card id */
	public int getCreditCardId(int defVal) {
		return creditCard != null ? creditCard.id : defVal;
	}

	/** Gets charges */
	public Charge[] getCharges() { return charges; }

	/** Gets vehicle type */
	public VehicleTypeWithRate getVehicleType() { return vehicleType; }

	/** Sets vehicle type */
	public void setVehicleType(VehicleTypeWithRate vehicleType) {
		this.vehicleType = vehicleType;
	}

	/** Gets payment type */
	public PaymentType getPaymentType() { return paymentType; }

	/** Gets credit card */
	public CreditCard getCreditCard() {
		return creditCard;
	}

	/** Gets pickup flight */
	public ScheduledFlight getPickupFlight() { return pickupFlight; }

	/** Sets booking parameter changed to the new state */
	public void setBookingParamsChanged(boolean newState) {
		bookingParamsChanged = newState;
	}

	/** Gets booking parameter changed */
	public boolean getBookingParamsChanged() { return bookingParamsChanged; }

	/** Sets booking availability to the new state */
	public void setBookingAvailable(boolean newState) {
		bookingAvailable = newState;
	}

	/** Gets note to the driver */
	public String getNoteToDriver() { return noteToDriver; }

	/** Sets delegate for the booking selector */
	public void setDelegate(BookingSelectorFragment.Delegate delegate) {
		this.delegate = delegate;
	}

	/** Gets pickup address */
	public Address getPickupAddress() {
		return pickupAddress;
	}

	/** Gets pickup airport */
	public Airport getPickupAirport() {
		return pickupAirport;
	}

	/** Gets dropoff address */
	public Address getDropoffAddress() {
		return dropoffAddress;
	}

	/** Gets dropoff airport */
	public Airport getDropoffAirport() {
		return dropoffAirport;
	}

	/** Gets pickup time */
	public Date getPickupTime() { return pickupTime; }

	/** Gets dropoff time */
	public Date getDropoffTime() { return dropoffTime; }

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without attaching to container; the returned view is attached by the fragment
		// machinery.
		return inflater.inflate(R.layout.fragment_booking_selector, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		// Each row is bound to its holder with a click listener that hands the choice to the
		// delegate; findViewById results go straight to ElementBind, so every row id must exist in
		// the layout.
		pickup = ElementBind.Build(view.findViewById(R.id.pickup), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				delegate.selectPickup();
			}
		});
		// The flight-tracking area is optional in the layout, hence the null check; a tap on it
		// starts flight selection through this listener rather than the row's own.
		View flightTrackingHolder = pickup.holder.findViewById(R.id.flight_tracking_holder);
		if (flightTrackingHolder != null) {
			flightTrackingHolder.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectPickupFlight();
				}
			});
		}
		dropoff = ElementBind.Build(view.findViewById(R.id.dropoff), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				delegate.selectDropoff();
			}
		});
		time = ElementBind.Build(view.findViewById(R.id.time), new View.OnClickListener() {
			@Override
			public void onClick(View v) { delegate.selectTime(); }
		});
		vehicle = ElementBind.Build(view.findViewById(R.id.vehicle), new View.OnClickListener() {
			@Override
			public void onClick(View v) { delegate.selectVehicle(); }
		});
		payment = ElementBind.Build(view.findViewById(R.id.payment), new View.OnClickListener() {
			@Override
			public void onClick(View v) { delegate.selectPayment(); }
		});
		driverNote = ElementBind.Build(view.findViewById(R.id.note), new View.OnClickListener() {
			@Override
			public void onClick(View v) { delegate.addNoteToDriver(); }
		});

		vehiclePriceDetails = vehicle.holder.findViewById(R.id.price_details);
		vehiclePriceDetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { showPriceDetails(); }
		});
		// Stays unclickable until updateVehicleTypeLayout finds charges with a nonzero total.
		vehiclePriceDetails.setClickable(false);

		bookView = view.findViewById(R.id.book_view);
		bookViewSeparator = view.findViewById(R.id.vertical_separator);
		bookViewPrice = (TextView) view.findViewById(R.id.book_view_price);
		bookViewProgress = (PageControlView) view.findViewById(R.id.book_view_progress);
		bookView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { book(); }
		});

		// initToDefault runs before CustomizerPipe.customize, so the customizer is applied to rows
		// already in their placeholder state.
		initToDefault();

		CustomizerPipe.customize(getActivity());
	}

	/**
	 * Sets placeholder titles without animation; only the vehicle row starts deactivated (grey
	 * icon hidden, not clickable), matching updateVehicleTypeLayout, which enables it only once
	 * lookup params are set.
	 */
	private void initToDefault() {
		pickup.activate(false)
			.setChecked(false)
			.title.setText(R.string.booking_selector_updating_location);
		dropoff.activate(false)
			.setChecked(false)
			.title.setText(R.string.booking_selector_select_dropoff);
		time.activate(false)
			.setChecked(false)
			.title.setText(R.string.booking_selector_select_time);
		vehicle.deactivate(false)
			.setChecked(false)
			.title.setText(R.string.booking_selector_select_vehicle);
		payment.activate(false)
			.setChecked(false)
			.title.setText(R.string.booking_selector_select_payment);
		updateNoteToDriverLayout();
	}

	/**
	 * Redraws every row from current state without changing it, except that updateTimeLayout may
	 * copy a flight's arrival time into pickupTime; the book view is not touched.
	 */
	public void updateLayout() {
		updatePickupLayout();
		updateDropoffLayout();
		updateTimeLayout();
		updateVehicleTypeLayout();
		updatePaymentTypeLayout();
		updateNoteToDriverLayout();
	}

	/**
	 * Clears the trip and restores the last vehicle, card and payment type from SettingsUtils
	 * before redrawing; bookingParamsChanged and bookingAvailable keep their values.
	 */
	public void resetFields() {
		pickupAddress = null;
		pickupAirport = null;
		pickupFlight = null;
		dropoffAddress = null;
		dropoffAirport = null;
		pickupTime = null;
		dropoffTime = null;
		vehicleType = SettingsUtils.getLastVehicleType();
		creditCard = SettingsUtils.getLastCreditCard();
		paymentType = SettingsUtils.getLastPaymentType();
		noteToDriver = "";
		charges = null;

		bookView.setClickable(false);

		updatePickupLayout();
		updateDropoffLayout();
		updateTimeLayout();
		updateVehicleTypeLayout();
		updatePaymentTypeLayout();
		updateNoteToDriverLayout();
		updateLayoutAfterRateLookup();
	}

	/** resets only payment type and credit card */
	public void resetPaymentType() {
		// Redraws only the payment row and, unlike paymentSelected, starts no rate lookup.
		creditCard = SettingsUtils.getLastCreditCard();
		paymentType = SettingsUtils.getLastPaymentType();
		updatePaymentTypeLayout();
	}

	@App.IBAction
	public void selectPickup() {
		delegate.selectPickup();
	}

	public void selectPickupFlight() {
		delegate.selectPickupFlight();
	}

	/**
	 * Switching to an address drops any airport and flight but keeps the chosen times; unlike the
	 * dropoff and time setters, it leaves bookingParamsChanged untouched.
	 */
	public void pickupSelected(Address address) {
		pickupAddress = address;
		pickupAirport = null;
		pickupFlight = null;
		updatePickupLayout();
		updateTimeLayout();
		if (areLookupParamsSet()) {
			delegate.rateLookup();
		}
	}

	public void pickupSelected(Airport airport, ScheduledFlight flight) {
		pickupAddress = null;
		pickupAirport = airport;
		pickupFlight = flight;
		// With a flight, the pickup time follows its arrival and any dropoff time is cleared, so
		// the time row shows a single time; without one, earlier times stay.
		if (flight != null) {
			pickupTime = flight.arrivalTime;
			dropoffTime = null;
		}
		updatePickupLayout();
		updateTimeLayout();
		if (areLookupParamsSet()) {
			delegate.rateLookup();
		}
	}

	@App.IBAction
	public void selectDropoff() {
		delegate.selectDropoff();
	}

	public void dropoffSelected(Address address) {
		dropoffAddress = address;
		dropoffAirport = null;
		updateDropoffLayout();
		bookingParamsChanged = true;
		if (areLookupParamsSet()) {
			delegate.rateLookup();
		}
	}

	public void dropoffSelected(Airport airport, ScheduledFlight flight) {
		dropoffAddress = null;
		dropoffAirport = airport;
		updateDropoffLayout();
		bookingParamsChanged = true;
		if (areLookupParamsSet()) {
			delegate.rateLookup();
		}
	}

	@App.IBAction
	public void selectTime() { delegate.selectTime(); }

	/**
	 * A null pickup time leaves lookup params unset, so the else branch hides the book-now button
	 * at once instead of waiting for a lookup.
	 */
	public void timeSelected(Date pickup, Date dropoff) {
		pickupTime = pickup;
		dropoffTime = dropoff;

		updateTimeLayout();

		bookingParamsChanged = true;
		if (areLookupParamsSet()) {
			delegate.rateLookup();
		} else {
			delegate.hideBookNowButton();
		}
	}

	@App.IBAction
	public void selectVehicle() { delegate.selectVehicle(); }

	public void vehicleTypeSelected(VehicleTypeWithRate vehicle) {
		// Clearing charges hides the price-details link until chargesLoaded delivers charges for
		// the new vehicle; a lookup only follows when a vehicle was actually chosen.
		vehicleType = vehicle;
		charges = null;
		updateVehicleTypeLayout();
		bookingParamsChanged = true;
		if (vehicleType != null && areLookupParamsSet()) {
			delegate.rateLookup();
		}
	}

	public void rateLookupStarted() {
		// An update still pending from the previous lookup would offer its price during this one.
		rateLookupEndedHandler.removeCallbacksAndMessages(null);
		updateLayoutBeforeRateLookup();
	}

	/**
	 * Bound to the main looper so the delayed book-view update runs on the UI thread;
	 * rateLookupStarted empties its queue.
	 */
	private final Handler rateLookupEndedHandler = new Handler(Looper.getMainLooper());

	public void rateLookupEnded() {
		// Add a 1000ms delay before updating the "Book Now" button
		rateLookupEndedHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				updateLayoutAfterRateLookup();
			}
		}, 1000);
	}

	public void chargesLoaded(Charge[] charges) {
		// Only the vehicle row is redrawn; an empty array sums to zero and so keeps the
		// price-details link hidden.
		this.charges = charges;
		updateVehicleTypeLayout();
	}

	@App.IBAction
	public void showPriceDetails() {
		delegate.showPriceDetails();
	}

	@App.IBAction
	public void selectPayment() { delegate.selectPayment(); }

	public void paymentSelected(PaymentType paymentType, CreditCard creditCard) {
		this.paymentType = paymentType;
		this.creditCard = creditCard;
		updatePaymentTypeLayout();
		// Only a non-null payment type marks params as changed. Clearing the payment leaves the
		// flag as it was.
		if (paymentType != null) {
			bookingParamsChanged = true;
		}
		if (vehicleType != null && areLookupParamsSet()) {
			delegate.rateLookup();
		}
	}

	public void addNoteToDriver() { delegate.addNoteToDriver(); }

	public void noteToDriverAdded(String noteToDriver) {
		// Marks params changed but starts no rate lookup; a null note would make
		// updateNoteToDriverLayout throw.
		this.noteToDriver = noteToDriver;
		bookingParamsChanged = true;
		updateNoteToDriverLayout();
	}

	@App.IBAction
	public void book() { delegate.startPerformingBooking(); }

	public void updatePickupLayout() {
		// With nothing picked, the row shows the updating-location text; otherwise its check mark
		// follows delegate.isCheckoutInProgress() rather than being set outright.
		if (pickupAddress == null && pickupAirport == null) {
			pickup.setChecked(false);
			pickup.setTitle(getString(R.string.booking_selector_updating_location));
			pickup.setSubtitle("");
		} else if (pickupAddress != null) {
			pickup.setChecked(delegate.isCheckoutInProgress());
			pickup.setTitle(pickupAddress != null ? pickupAddress.street : "");
			// An address with an empty street falls back to the stored name: a StoredAddress with
			// street "" and a name set shows the name as title.
			if (pickup.title.getText().toString().equals("") &&
					pickupAddress instanceof StoredAddress) {
				StoredAddress sa = (StoredAddress) pickupAddress;
				pickup.setTitle(sa.name != null ? sa.name : "");
			}
			String city = "";
			String state = "";
			if (pickupAddress != null) {
				if (pickupAddress.city != null) city = pickupAddress.city;
				if (pickupAddress.state != null) state = pickupAddress.state;
			}
			// The subtitle joins whichever of city and state are non-empty: both give "city,
			// state", one gives just that one, none gives an empty subtitle that setSubtitle
			// hides.
			if (!city.isEmpty() && !state.isEmpty()) {
				pickup.setSubtitle(city + ", " + state);
			} else if (!city.equals("")) {
				pickup.setSubtitle(city);
			} else if (!state.equals("")) {
				pickup.setSubtitle(state);
			} else {
				pickup.setSubtitle("");
			}
		} else {
			pickup.setChecked(delegate.isCheckoutInProgress());
			if (pickupAirport != null) {
				pickup.setTitle(pickupAirport.name != null ? pickupAirport.name : "");
			}
			pickup.setSubtitle("");
		}

		// The flight-tracking prompt shows only for an airport pickup with no flight yet; choosing
		// a flight or an address hides it.
		layoutFlight(pickup,
			(pickupAirport != null) && (pickupFlight == null));
	}

	private void layoutFlight(final BookingSelectorFragment.ElementBind elem,
							  final boolean show) {
		// Rows without a flight-tracking area are left as they are.
		View holder = elem.holder.findViewById(R.id.flight_tracking_holder);
		if (holder != null) {
			holder.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	private void updateDropoffLayout() {
		// Same title and subtitle rules as the pickup row, but a chosen dropoff is always checked.
		if (dropoffAddress == null && dropoffAirport == null) {
			dropoff.setChecked(false);
			dropoff.setTitle(getString(R.string.booking_selector_select_dropoff));
			dropoff.setSubtitle("");
		} else if (dropoffAddress != null) {
			dropoff.setChecked(true);
			dropoff.setTitle(dropoffAddress.street != null ? dropoffAddress.street : "");
			if (dropoff.title.getText().equals("") &&
					dropoffAddress instanceof StoredAddress) {
				StoredAddress sa = (StoredAddress) dropoffAddress;
				dropoff.setTitle(sa.name != null ? sa.name : "");
			}
			String city = "";
			String state = "";
			if (dropoffAddress.city != null) city = dropoffAddress.city;
			if (dropoffAddress.state != null) state = dropoffAddress.state;
			if (!city.isEmpty() && !state.isEmpty()) {
				dropoff.setSubtitle(city + ", " + state);
			} else if (!city.isEmpty()) {
				dropoff.setSubtitle(city);
			} else if (!state.isEmpty()) {
				dropoff.setSubtitle(state);
			} else {
				dropoff.setSubtitle("");
			}
		} else {
			dropoff.setChecked(true);
			dropoff.setTitle(dropoffAirport.name);
			dropoff.setSubtitle("");
		}
	}

	private void updateTimeLayout() {
		// Side effect: a flight with no pickup time fills pickupTime from its arrival, so later
		// lookups see a time.
		if (pickupTime == null && pickupFlight != null) {
			pickupTime = pickupFlight.arrivalTime;
		}

		layoutFlightInfo(time, pickupFlight);

		if (pickupTime == null) {
			time.setChecked(false);
			time.setTitle(getString(R.string.booking_selector_select_time));
		} else {
			time.setChecked(true);
			if (dropoffTime == null) {
				// Uses the default locale; a lone pickup shows month abbreviation, day, '@' and
				// the time with its AM/PM marker.
				SimpleDateFormat sdf = new SimpleDateFormat("MMM d '@' h:mma");
				time.setTitle(sdf.format(pickupTime));
			} else {
				SimpleDateFormat sdf = new SimpleDateFormat("MMM d, h:mma");
				String timeString = sdf.format(pickupTime);
				sdf.applyPattern("- h:mma");
				time.setTitle(timeString + sdf.format(dropoffTime));
			}
		}
	}

	private void layoutFlightInfo(BookingSelectorFragment.ElementBind elem, ScheduledFlight flight) {
		// Shows the flight-arriving string filled with carrier code and flight number
		// concatenated, so code XY and number 12 give XY12; a null flight hides the holder.
		View infoHolder = elem.holder.findViewById(R.id.flight_arrival_info_holder);
		if (infoHolder != null) {
			if (flight == null) {
				infoHolder.setVisibility(View.GONE);
			} else {
				infoHolder.setVisibility(View.VISIBLE);
				TextView arrival = (TextView) infoHolder.findViewById(R.id.flight_arrival_info);
				arrival.setText(getString(R.string.booking_selector_flight_arriving,
					flight.carrierFsCode + flight.flightNumber));
			}
		}
	}

	private void updateVehicleTypeLayout() {
		// first, enable or disable entire control
		boolean lookupParamsSet = areLookupParamsSet();
		vehicle.setEnabled(lookupParamsSet);

		// then, update individual text fields
		if (vehicleType != null) {
			vehicle.setTitle(vehicleType.name != null ? vehicleType.name : "");
			vehicle.setSubtitle("");
			vehicle.setChecked(true);
		} else {
			vehicle.setTitle(getString(R.string.booking_selector_select_vehicle));
			vehicle.setSubtitle("");
			vehicle.setChecked(false);
		}

		// price details
		if (charges == null) {
			vehiclePriceDetails.setVisibility(View.INVISIBLE);
			vehiclePriceDetails.setClickable(false);
		} else {
			// The sum of all charge values decides the link: 12.5 and -12.5 total 0 and hide it,
			// while 12.5 and 3 total 15.5 and show it.
			double total = 0;
			for (Charge charge : charges) {
				total += charge.value;
			}

			if (total == 0) {
				vehiclePriceDetails.setVisibility(View.INVISIBLE);
				vehiclePriceDetails.setClickable(false);
			} else {
				vehiclePriceDetails.setVisibility(View.VISIBLE);
				vehiclePriceDetails.setClickable(true);
			}
		}
	}

	private void updatePaymentTypeLayout() {
		// Optional card image; hidden first so each branch decides whether to show it.
		ImageView creditCardView = (ImageView) payment.holder.findViewById(R.id.credit_card_image);
		if (creditCardView != null) {
			creditCardView.setVisibility(View.GONE);
		}
		// A card takes precedence over a plain payment type: its last digits become the title and
		// its type picks the image.
		if (creditCard != null) {
			payment.setChecked(true);
			payment.setTitle(creditCard.lastDigits);
			payment.setSubtitle("");
			payment.icon.setVisibility(View.VISIBLE);
			// The tags mark both texts as labels for CustomizerPipe, which is rerun on the row so
			// the new text picks up that styling.
			payment.title.setTag(R.id.customization_class, "label");
			payment.subtitle.setTag(R.id.customization_class, "label");
			if (creditCardView != null) {
				creditCardView.setImageDrawable(ContextCompat.getDrawable(getActivity(),
					ImageUtil.getDrawableIdFromCreditCartType(creditCard.type)));
				creditCardView.setVisibility(View.VISIBLE);
			}
			CustomizerPipe.customize(payment.holder);
		} else if (paymentType != null) {
			payment.setChecked(true);
			payment.setTitle(paymentType.name);
			payment.setSubtitle("");
			payment.icon.setVisibility(View.VISIBLE);
			if (creditCardView != null) {
				creditCardView.setImageDrawable(ContextCompat.getDrawable(getActivity(),
					ImageUtil.getDrawableIdFromCreditCartType("")));
				creditCardView.setVisibility(View.VISIBLE);
			}
		} else {
			payment.setChecked(false);
			payment.setTitle(getString(R.string.booking_selector_select_payment));
			payment.setSubtitle("");
			if (creditCardView != null) {
				creditCardView.setVisibility(View.GONE);
			}
		}
	}

	private void updateNoteToDriverLayout() {
		// An empty note shows the prompt text; otherwise the note itself becomes the title.
		if (noteToDriver.isEmpty()) {
			driverNote.setTitle(getString(R.string.booking_selector_note_to_driver));
		} else {
			driverNote.setTitle(noteToDriver);
		}
	}

	private void updateLayoutBeforeRateLookup() {
		// disable book now button
		bookView.setClickable(false);

		// and show the progress bar animation on the right (instead of book price)
		bookViewProgress.setVisibility(View.VISIBLE);
		bookViewSeparator.setVisibility(View.VISIBLE);
		bookViewProgress.startAnimation();
		bookViewPrice.setVisibility(View.GONE);

		if (charges == null && vehicleType != null) {
		}

		// if all booking parameters are set, allow booking
		boolean lookupParamsSet = areLookupParamsSet();

		if (lookupParamsSet && vehicleType != null && paymentType != null) {
			// bookingAvailable flips and the delegate is told only on a change, so two lookups in
			// a row with the same outcome notify once.
			if (!bookingAvailable) {
				bookingAvailable = true;
				delegate.bookingAvailabilityChanged();
			}

			delegate.showBookNowButton();
		} else {
			delegate.hideBookNowButton();
			if (bookingAvailable) {
				bookingAvailable = false;
				delegate.bookingAvailabilityChanged();
			}
		}
	}

	private void updateLayoutAfterRateLookup() {
		// Restores the book view only under the same conditions as the button is shown; otherwise
		// it leaves the book view as it is.
		boolean lookupParamsSet = areLookupParamsSet();

		if (lookupParamsSet && vehicleType != null && paymentType != null) {
			// re-enable book now button
			bookView.setClickable(true);

			// and show the calculated price on the right
			bookViewProgress.setVisibility(View.GONE);
			bookViewPrice.setVisibility(View.VISIBLE);
			bookViewPrice.setText(CurrencyUtils.formatCurrency(vehicleType.totalAmount));

			// Hide the separator if no book price is present
			if (vehicleType.totalAmount != null) {
				bookViewSeparator.setVisibility(View.VISIBLE);
			} else {
				bookViewSeparator.setVisibility(View.GONE);
			}
		}
	}

	private boolean areLookupParamsSet() {
		// True when a pickup and pickup time exist plus either a dropoff place or a dropoff time:
		// address, pickup time and dropoff time with no dropoff gives true; address and dropoff
		// with no pickup time gives false.
		boolean pickupDropoffAndTimeSet =
			((pickupAddress != null || pickupAirport != null) &&
				(dropoffAddress != null || dropoffAirport != null) &&
				(pickupTime != null));
		boolean pickupAndTimeSet =
			((pickupAddress != null || pickupAirport != null) &&
				(pickupTime != null) &&
				(dropoffTime != null));

		return (pickupDropoffAndTimeSet || pickupAndTimeSet);
	}

	/**
	 * Holds one row's holder, icon, check, title and subtitle views; the state methods return this
	 * so calls chain, as in initToDefault.
	 */
	public static class ElementBind {
		View holder;
		View icon, check;
		TextView title, subtitle;

		/** Binds from the found parent view */
		public void initWith(View holder) {
			this.holder = holder;

			this.icon = holder.findViewById(R.id.icon);
			this.check = holder.findViewById(R.id.checkout_check);
			this.title = (TextView) holder.findViewById(R.id.title);
			this.subtitle = (TextView) holder.findViewById(R.id.subtitle);
		}

		/** Binds from the found parent view and sets the view's selection callback */
		public void initWith(View holder, View.OnClickListener clickListener) {
			initWith(holder);
			holder.setOnClickListener(clickListener);
		}

		public ElementBind setEnabled(boolean enabled) {
			// Always uses the animated variants of activate and deactivate.
			return (enabled
				? activate()
				: deactivate());
		}

		/** Activates view. Activate view: draw icon and regular text color */
		public ElementBind activate() {
			return activate(true);
		}

		public ElementBind activate(boolean animated) {
			// Animated: the icon fades in over 300 ms only if it was hidden, and the title fades
			// from its current color to text_color even when already active. Non-animated sets the
			// ConfigUtils text color at once. Either way the row becomes clickable.
			if (animated) {
				if (icon.getVisibility() != View.VISIBLE) {
					icon.setAlpha(0f);
					icon.setVisibility(View.VISIBLE);
					icon.animate().alpha(1f).setDuration(300).start();
				}
				doFadeColorOnUsingColorRes(title, R.color.text_color, 300);
			}
			else {
				icon.setVisibility(View.VISIBLE);
				icon.setAlpha(1f);
				title.setTextColor(ConfigUtils.getInstance().getTextColor());
			}
			holder.setClickable(true);

			return this;
		}

		/** Deactivates view. Deactivate view: hide icon and use light gray color */
		public ElementBind deactivate() {
			return deactivate(true);
		}

		/** Displays the title */
		public ElementBind setTitle(final String titleText) {
			setTextToView(title, titleText);

			return this;
		}

		/** Displays the subtitle */
		public ElementBind setSubtitle(final String subtitleText) {
			setTextToView(subtitle, subtitleText);

			return this;
		}

		/** Helper function for changing the text of TextViews. */
		private void setTextToView(TextView view, final String text) {
			// Null or empty text collapses the view with GONE so a blank subtitle takes no space;
			// a row without that view is skipped.
			if (view != null) {
				view.setText(text);
				if (text == null || text.isEmpty()) {
					view.setVisibility(View.GONE);
				} else {
					view.setVisibility(View.VISIBLE);
				}
			}
		}

		/**
		 * Deactivates view
		 * @param animated  If <code>true</code>, view's properties change
		 *                  are animated. If <code>false</code>, view's properties change
		 *                  are done immediately
		 */
		public ElementBind deactivate(boolean animated) {
			// Only a visible icon is faded or hidden, and the title color changes only then, so
			// deactivating twice does nothing visual; the icon ends INVISIBLE and keeps its space,
			// while clickability is cleared in every case.
			if (icon.getVisibility() == View.VISIBLE) {
				if (animated) {
					icon.animate().alpha(0f).setDuration(300).withEndAction(
						new App.AnimationEndCallback() {
							@Override
							public void run() {
								icon.setVisibility(View.INVISIBLE);
							}
						}
					).start();
					doFadeColorOn(title, INACTIVE_TITLE_COLOR, 300);
				}
				else {
					icon.setVisibility(View.INVISIBLE);
					title.setTextColor(INACTIVE_TITLE_COLOR);
				}
			}
			holder.setClickable(false);

			return this;
		}

		/** Helper functions UI updates */
		private void doFadeColorOnUsingColorRes(TextView view, @ColorRes int endColorId, int durationMsec) {
			final int endColor = ConfigUtils.getColor(endColorId);
			doFadeColorOn(view, endColor, durationMsec);
		}

		private void doFadeColorOn(final TextView view, final int endColor, final int durationMsec) {
			// Starting from the current color lets a new fade continue from where an interrupted
			// one stopped; ArgbEvaluator blends each channel, and the "textColor" property drives
			// TextView.setTextColor(int).
			final int startColor = view.getCurrentTextColor();
			ObjectAnimator colorFade =
				ObjectAnimator.ofObject(view, "textColor", new ArgbEvaluator(), startColor, endColor);
			colorFade.setDuration(durationMsec);
			colorFade.start();
		}

		public ElementBind setChecked(boolean checkedState) {
			// A hidden check uses INVISIBLE, so the row keeps its width whether checked or not.
			if (checkedState) {
				check.setVisibility(View.VISIBLE);
			}
			else {
				check.setVisibility(View.INVISIBLE);
			}

			return this;
		}

		/** Builds element from the found non-null parent view */
		public static ElementBind Build(View holder) {
			ElementBind eb = new ElementBind();
			eb.initWith(holder);
			return eb;
		}

		/** Builds element from the found non-null parent view and assigns the view's click listener */
		public static ElementBind Build(View holder, View.OnClickListener clickListener) {
			// Factory used by onViewCreated; holder must be non-null because initWith calls
			// findViewById on it.
			ElementBind eb = new ElementBind();
			eb.initWith(holder, clickListener);
			return eb;
		}
	}

	/**
	 * Implemented by whoever calls setDelegate; row taps land in the select* methods, and
	 * rateLookup is requested whenever a change leaves lookup params complete.
	 */
	public interface Delegate {
		/// These methods are corresponding in signature to
		/// methods of the booking selector interface.
		/// This interface will be supplied to fragment in
		/// setDelegate method.

		void selectPickup();
		void selectPickupFlight();
		void selectDropoff();
		void selectTime();
		void selectVehicle();
		void showPriceDetails();
		void selectPayment();
		void addNoteToDriver();
		void startPerformingBooking();

		/** Checks to see if we're in order checkout mode, where one of the steps is open */
		boolean isCheckoutInProgress();

		/** Makes a rate lookup */
		void rateLookup();

		/** Gets noticed when booking availability is changed */
		void bookingAvailabilityChanged();
		/**
		 * showBookNowButton and hideBookNowButton are called at each lookup start;
		 * hideBookNowButton is also called from timeSelected when a new time leaves params
		 * incomplete.
		 */
		void showBookNowButton();
		void hideBookNowButton();
	}
}
