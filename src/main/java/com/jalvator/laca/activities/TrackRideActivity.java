/*
 * Tracks one reservation on a map until the ride ends. onCreate reads the reservation id and JSON
 * from the intent and wires up the views. Once the map is ready it requests reservation details,
 * driver info and driver GPS. While resumed it re-polls details and GPS every 10 seconds, and
 * results come back through the event bus to the @Subscribe handlers. Those handlers add markers
 * once, update the state label and estimated time, and call tryAnimateToMarkers. That method
 * reframes the camera only after the map exists and all three overlay heights have been measured,
 * because those heights set the map's top padding.
 */
package com.jalvator.laca.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.m4b.maps.CameraUpdate;
import com.google.android.m4b.maps.CameraUpdateFactory;
import com.google.android.m4b.maps.GoogleMap;
import com.google.android.m4b.maps.OnMapReadyCallback;
import com.google.android.m4b.maps.SupportMapFragment;
import com.google.android.m4b.maps.model.BitmapDescriptorFactory;
import com.google.android.m4b.maps.model.CameraPosition;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.LatLngBounds;
import com.google.android.m4b.maps.model.Marker;
import com.google.android.m4b.maps.model.MarkerOptions;
import com.jalvator.laca.App;
import com.jalvator.laca.R;
import com.jalvator.laca.activities.main.MainFragment;
import com.jalvator.laca.activities.main.dialogs.BookingResultDialogFragment;
import com.jalvator.laca.customizer.CustomizerPipe;
import com.jalvator.laca.model.Driver;
import com.jalvator.laca.model.DriverGps;
import com.jalvator.laca.model.Reservation;
import com.jalvator.laca.model.StoredAddress;
import com.jalvator.laca.model.locator.Data;
import com.jalvator.laca.networking.CancelReservation;
import com.jalvator.laca.networking.GetReservationDetails;
import com.jalvator.laca.networking.GetReservationDriver;
import com.jalvator.laca.networking.GetReservationDriverGps;
import com.jalvator.laca.networking.events.EventBus;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.networking.nonapi.GetGoogleDistanceMatrix;
import com.jalvator.laca.util.ConfigUtils;
import com.jalvator.laca.util.SettingsUtils;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackRideActivity extends BaseDrawerActivity {

    /**
     * Intent extra keys; both are read in onCreate, and the JSON is parsed at once so the header
     * can show the confirmation number before any network reply.
     */
    public static final String RESERVATION_JSON_KEY = "reservation json key";
	public static final String RESERVATION_ID_KEY = "reservation id key";

	/**
	 * Milliseconds the ride-finished view stays on screen before the activity finishes itself.
	 */
	private static final int RIDE_DONE_AUTO_CLOSE_DELAY = 4000;

	private int reservationId;
	/**
	 * Built from the intent JSON in onCreate, then replaced by every ReservationDetailsSuccess.
	 */
	private Reservation reservation;
	private Driver driver;

	private GoogleMap map;

	private View rideDoneView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_track_ride);

		// Initialize views
        driverNoGpsView = findViewById(R.id.driver_gps);
		rideDetailsView = findViewById(R.id.ride_details_view);
        optionMenuView = findViewById(R.id.option_menu);
        optionButtonView = findViewById(R.id.option);
        optionButtonView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleOptionMenu();
			}
		});
        optionMenuView.findViewById(R.id.ride_info).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				gotoRideDetails();
			}
		});
        // Cancel starts disabled; setupReservationDetail enables it from the pickup time after the
        // first details reply.
        setCancelButtonEnabled(false);

		stateLabel = (TextView) findViewById(R.id.state_label);
		pickupAddressLabel = (TextView) findViewById(R.id.pickup_address_label);
		driverView = findViewById(R.id.driver_view);
		driverPortrait = (ImageView) findViewById(R.id.driver_portrait);
		driverName = (TextView) findViewById(R.id.driver_name);
		carName = (TextView) findViewById(R.id.car_name);
		plateNumber = (TextView) findViewById(R.id.plate_number);

		rideDoneView = findViewById(R.id.ride_finished_view);
		rideDoneView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clears callbacks still pending on the view's handler, including the delayed
				// auto-close posted when the ride is done, before finishing on tap.
				rideDoneView.getHandler().removeCallbacksAndMessages(null);
				finish();
			}
		});

		findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

        // Defaults to -1 when the extra is absent; every request below is keyed by this id.
        reservationId = getIntent().getIntExtra(RESERVATION_ID_KEY, -1);
        reservation = new Reservation(getIntent().getStringExtra(RESERVATION_JSON_KEY));

		((TextView)findViewById(R.id.header)).setText("#" + reservation.confirmationNumber);

		findViewById(R.id.call_driver).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				call();
			}
		});

		// Each of these three listeners records its view's measured height once, then removes
		// itself. The camera fit waits until all three heights are positive, since boundGoogleMap
		// uses them for top padding.
		driverView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				driverViewHeight = view.getMeasuredHeight();
				driverView.removeOnLayoutChangeListener(this);

				tryAnimateToMarkers();
			}
		});

		rideDetailsView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                rideDetailsHeight = view.getMeasuredHeight();
                rideDetailsView.removeOnLayoutChangeListener(this);

				tryAnimateToMarkers();
			}
		});

		driverNoGpsView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				noGpsHeight = v.getMeasuredHeight();
				driverNoGpsView.removeOnLayoutChangeListener(this);

				tryAnimateToMarkers();
			}
		});

		// At this point the heights are still -1 and map is null, so the gate in
		// tryAnimateToMarkers returns without moving the camera.
		tryAnimateToMarkers();

		showProgressBar();
		getMapAsync();

		CustomizerPipe.customize(this);
	}

    /**
     * A value of -1 means the view has not been laid out yet.
     */
    private int rideDetailsHeight = -1;
    private int noGpsHeight = -1;
	private int driverViewHeight = -1;

	private void tryAnimateToMarkers() {
		// If all expected layout changes has triggered
        if(noGpsHeight > 0
				&& rideDetailsHeight > 0
				&& driverViewHeight > 0
				&& map != null) animateToMarkers();
	}

	/**
	 * The network requests start only inside onMapReady, because the success handlers call
	 * map.addMarker and need map to be set.
	 */
	private void getMapAsync() {
		SupportMapFragment smp = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_view);
		smp.getMapAsync(new OnMapReadyCallback(){
			@Override
			public void onMapReady(GoogleMap googleMap) {
				map = googleMap;

				LatLng lastLocation = SettingsUtils.getLastLocation();
				// A latitude of -1000 is treated as "no stored location", so the camera stays
				// where it is.
				if(lastLocation != null && lastLocation.latitude != -1000)
					moveCameraOnMap(CameraUpdateFactory.newLatLngZoom(lastLocation, ZOOM_LEVEL));

				new GetReservationDetails(reservationId).execute();
				new GetReservationDriver(reservationId).execute();
				new GetReservationDriverGps(reservationId).execute();
			}
		});
	}

	/**
	 * Polling timer; it lives only between onResume and onPause.
	 */
	private Timer updateTimer;
	@Override
	protected void onResume() {
		super.onResume();

		EventBus.register(this);
		// Cancels any previous timer so two polling loops never run at once.
		if(updateTimer != null) updateTimer.cancel();
		updateTimer = new Timer(true);
		// First poll fires 10 s after resume, then every 10 s. The timer thread only starts
		// requests; replies arrive through the event bus.
		updateTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				updateReservation();
			}
		}, 10000 , 10000);

		// On the first resume the map is usually not ready yet, so the my-location layer is
		// switched on only on later resumes.
		if(map != null) map.setMyLocationEnabled(true);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Once unregistered, replies that arrive while paused are not delivered to this activity.
		EventBus.unregister(this);
		if(updateTimer != null) {
			updateTimer.cancel();
			updateTimer = null;
		}
	}

	/**
	 * Driver info is fetched once in onMapReady; only details and GPS are polled here.
	 */
	private void updateReservation() {
		new GetReservationDetails(reservationId).execute();
		new GetReservationDriverGps(reservationId).execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(map != null) map.setMyLocationEnabled(false);
	}

	private boolean driverNoGpsVisible = false;
	private boolean optionMenuOpen = false;
	private boolean firstUpdate = true;
	@Subscribe
	public void on(NetworkingEvents.ReservationDetailsSuccess message) {
		reservation = message.content;
		// setupReservationDetail runs on the first reply only: it hides the progress bar, sets the
		// address label and decides whether cancel is allowed.
		if(firstUpdate) {
            setupReservationDetail();
            firstUpdate = false;
        }

		// A finished ride notifies the main fragment, shows the done view and schedules finish
		// after RIDE_DONE_AUTO_CLOSE_DELAY.
		if(reservation.isDone()) {
			MainFragment.WEAK_INSTANCE.get().showRideFinished();

			showView(rideDoneView);
			rideDoneView.getHandler().postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, RIDE_DONE_AUTO_CLOSE_DELAY);
		} else {
            // Once the driver is on location or the ride is in dropoff, cancel is disabled and
            // this handler never re-enables it.
            if(reservation.isOnLocation() || reservation.isDropoff()) {
                setCancelButtonEnabled(false);
            }

			// The pickup marker is added at most once and is skipped during dropoff. Coordinates
			// of 0 are treated as unset. Resetting zoomedForState makes the next animateToMarkers
			// reframe the camera to include the new marker.
			if(pickupMarker == null && !reservation.isDropoff()) {
				StoredAddress address = reservation.pickupAddress;
				if(address != null && address.latitude != 0 && address.longitude != 0) {
					LatLng location = new LatLng(address.latitude, address.longitude);
					pickupMarker = map.addMarker(new MarkerOptions()
							.position(location)
							.icon(BitmapDescriptorFactory.fromResource(R.drawable.pickup_on_map)));
					zoomedForState = false;
				}
			}

			if(dropoffMarker == null) {
				StoredAddress address = reservation.dropoffAddress;
				if(address != null && address.latitude != 0 && address.longitude != 0) {
					LatLng location = new LatLng(address.latitude, address.longitude);
					dropoffMarker = map.addMarker(new MarkerOptions()
							.position(location)
							.icon(BitmapDescriptorFactory.fromResource(R.drawable.destination_on_map)));
					zoomedForState = false;
				}
			}

			// Stop markers are built once, on the first reply that reaches here; later changes to
			// stops are not reflected.
			if(stopMarkers == null) {
				stopMarkers = new ArrayList();
				for(StoredAddress stop : reservation.stops) {
                    LatLng location = new LatLng(stop.latitude, stop.longitude);
					Marker stopMarker = map.addMarker(new MarkerOptions()
							.position(location)
							.icon(BitmapDescriptorFactory.fromResource(R.drawable.destination_on_map)));
					stopMarkers.add(stopMarker);
				}
			}

			// A state change discards the old estimate, so the label shows "..." until a new
			// distance-matrix result arrives.
			if(!lastState.equals(reservation.reservationState)) {
				estimatedTime = "...";
			}
			updateStateLabel();

			tryAnimateToMarkers();

			// lastState is never null, so the equals call above is safe. animateToMarkers compares
			// against it as well, so it is assigned after tryAnimateToMarkers runs.
			lastState = reservation.reservationState != null ? reservation.reservationState : "";
		}
	}

	/**
	 * On a GPS reply the no-GPS banner is hidden and the driver marker is created or moved. An ETA
	 * request is then sent to the pickup point while in pickup, or to the dropoff point while in
	 * dropoff.
	 */
	@Subscribe
	public void on(NetworkingEvents.DriverGpsSuccess message) {
		if(driverNoGpsVisible) hideNoGps();

		DriverGps gps = message.content;
		LatLng location = new LatLng(gps.latitude, gps.longitude);

		if(driverMarker == null) {
			driverMarker = map.addMarker(new MarkerOptions()
					.position(location)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.book_ride)));
		} else {
			driverMarker.setPosition(location);
		}

		if(reservation != null) {
			if(reservation.isPickup()) {
				LatLng loc = reservation.getPickupLatLng();
				new GetGoogleDistanceMatrix(location, loc).execute();
			}

			if(reservation.isDropoff()) {
				LatLng loc = reservation.getDropoffLatLng();
				new GetGoogleDistanceMatrix(location, loc).execute();
			}

			tryAnimateToMarkers();
		}
	}

	/**
	 * On a GPS failure the driver marker is removed, so animateToMarkers falls back to framing
	 * pickup, dropoff and stops.
	 */
	@Subscribe
	public void on(NetworkingEvents.DriverGpsFailure message) {
		estimatedTime = "...";
		showNoGps();

		if(driverMarker != null) {
			driverMarker.remove();
			driverMarker = null;
		}

		tryAnimateToMarkers();
	}

	/**
	 * Shown in the state label until GoogleDistanceMatrixSuccess supplies a value; reset to "..."
	 * on state change or GPS failure.
	 */
	private String estimatedTime = "...";
	@Subscribe
	public void on(NetworkingEvents.GoogleDistanceMatrixSuccess message) {
		estimatedTime = message.content;
		updateStateLabel();
	}

	@Subscribe
	public void on(NetworkingEvents.DriverSuccess message) {
		driver = message.content;

		driverName.setText(driver.firstName + " " + driver.lastName);
		carName.setText(driver.car.name);
		plateNumber.setText(driver.car.licensePlate);

		// Clears any previous portrait first, so an old image never stays when the new driver has
		// none or the load fails.
		driverPortrait.setImageResource(android.R.color.transparent);
		if(driver.portrait != null && !driver.portrait.equals("")) {
			try {
				Picasso.with(this).load(driver.portrait).into(driverPortrait);
			} catch(IllegalArgumentException e) {}
		}

		showDriverView();
	}

	/**
	 * A single dialog instance is reused for the cancel result.
	 */
	private BookingResultDialogFragment bookingResult = new BookingResultDialogFragment();
	@Subscribe
	public void on(NetworkingEvents.CancelReservationSuccess message) {
		final Reservation reservation = message.content;

		// Dismissing or cancelling the result dialog closes this activity.
		bookingResult.setOnDismissOrCancel(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		});
		bookingResult.setDate(reservation.pickupTime);
		bookingResult.setType(BookingResultDialogFragment.CANCEL);
		bookingResult.show(getSupportFragmentManager(), bookingResult.getClass().getName());
	}

    @Subscribe
    public void on(NetworkingEvents.NetworkFailure message) {
		String text = message.content;
		// The failure content is tried as JSON with a "message" field; if parsing throws, text
		// keeps the raw content.
		try {
			JSONObject response = new JSONObject(message.content);
			text = response.optString("message");
		} catch (JSONException e) { e.printStackTrace(); }

		new AlertDialog.Builder(this)
			.setMessage(text != null ? text : message.content)
			.setNeutralButton(R.string.ok, null)
			.show()
			.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ConfigUtils.getInstance().getThemeColor());
	}

    @Subscribe
    public void on(NetworkingEvents.ApiFailure message) {
		String text = message.content;

		new AlertDialog.Builder(this)
				.setMessage(text != null ? text : message.content)
				.setNeutralButton(R.string.ok, null)
				.show()
				.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ConfigUtils.getInstance().getThemeColor());
	}

	private String lastState = "";
	/**
	 * Pickup shows the estimated time, on-location shows a fixed text, and dropoff shows the
	 * estimated time to dropoff. Any other state leaves the label unchanged.
	 */
	private void updateStateLabel() {
		if(reservation.isPickup()) {
			stateLabel.setText(getString(R.string.track_ride_pickup_in, estimatedTime));
		} else if(reservation.isOnLocation()) {
			stateLabel.setText(getString(R.string.track_ride_driver_on_location));
		} else if(reservation.isDropoff()) {
			// In dropoff the address label switches from pickup to dropoff, and the pickup marker
			// is dropped so it no longer affects camera framing.
			if(reservation.dropoffAddress != null) {
                String dropoffString = getLabelFromAddress(reservation.dropoffAddress);
                pickupAddressLabel.setText(dropoffString);
            }
			if(pickupMarker != null) {
				pickupMarker.remove();
				pickupMarker = null;
			}
			stateLabel.setText(getString(R.string.track_ride_dropoff_in, estimatedTime));
		}
	}

    /**
     * Cancel is enabled only if preferences allow it and now plus the limit (seconds, multiplied
     * by 1000) is still before pickup. For example, with a limit of 3600 and pickup at 14:00, at
     * 12:30 the sum is 13:30, so cancel is enabled; at 13:15 the sum is 14:15, so it is disabled.
     * With no pickup time, the button keeps its earlier setting.
     */
    private void setupReservationDetail() {
		hideProgressBar();
		pickupAddressLabel.setText(getLabelFromAddress(reservation.pickupAddress));

        Date pickupTime = reservation.pickupTime;
        if(pickupTime != null) {
            boolean cancelAllowed = Data.systemPreferences.ores.cancelAndModifyReservationAllowed;
            int limit = Data.systemPreferences.ores.cancelAndModifyReservationAllowedUpTo * 1000;
            Date cancellation = new Date();
            cancellation.setTime(cancellation.getTime() + limit);
            if(cancelAllowed && cancellation.getTime() < reservation.pickupTime.getTime()) {
                setCancelButtonEnabled(true);
            } else {
                setCancelButtonEnabled(false);
            }
        }
    }

    /**
     * True once the camera has been framed for the current state and markers. A state change or a
     * newly added pickup or dropoff marker resets it.
     */
    private boolean zoomedForState = false;
    private void animateToMarkers() {
        if(reservation != null) {
			if(!reservation.reservationState.equals(lastState)) {
				zoomedForState = false;
			}

			// The flag is set before moving, so the camera moves at most once per reset even
			// though this runs on every poll.
			if(!zoomedForState) {
				zoomedForState = true;
				// Without a driver marker, the camera fits every marker present. The build is
				// skipped when there are none, because empty bounds cannot be built.
				if(driverMarker == null) {
					LatLngBounds.Builder b = LatLngBounds.builder();
					if(pickupMarker != null)
						b.include(pickupMarker.getPosition());
					if(dropoffMarker != null)
						b.include(dropoffMarker.getPosition());
					if(stopMarkers != null)
						for(Marker stopMarker : stopMarkers)
							b.include(stopMarker.getPosition());

					if(pickupMarker != null || dropoffMarker != null || (stopMarkers != null && stopMarkers.size() != 0))
						boundGoogleMap(b.build());
				} else if(reservation.isPickup()) {
					if(pickupMarker != null) {
						LatLngBounds.Builder b = LatLngBounds.builder();
						b.include(pickupMarker.getPosition());
						b.include(driverMarker.getPosition());
						boundGoogleMap(b.build());
					}
				} else if(reservation.isOnLocation()) {
					// The zoom is at least ZOOM_LEVEL + 1 (14), but a user who has zoomed in
					// further keeps their closer zoom.
					float zoom = ZOOM_LEVEL + 1;

					CameraPosition cp = map.getCameraPosition();
					if(cp.zoom > zoom) zoom = cp.zoom;

					if(driverMarker != null)
						moveCameraOnMap(CameraUpdateFactory.newLatLngZoom(driverMarker.getPosition(), zoom));
					else
						moveCameraOnMap(CameraUpdateFactory.newLatLngZoom(SettingsUtils.getLastLocation(), zoom));
				} else if(reservation.isDropoff() && dropoffMarker != null) {
					LatLngBounds.Builder b = LatLngBounds.builder();
					b.include(dropoffMarker.getPosition());
					b.include(driverMarker.getPosition());
					boundGoogleMap(b.build());
				}
			}
        }
    }

    /**
     * Disabling swaps in a no-op click listener and grey text; the view itself stays enabled.
     */
    private void setCancelButtonEnabled(boolean enabled) {
        TextView cancel = ((TextView) optionMenuView.findViewById(R.id.cancel_ride));

		if(enabled) {
			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cancelRide();
				}
			});

			cancel.setTextColor(ConfigUtils.getInstance().getAttentionColor());
		} else {
			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {}
			});

			cancel.setTextColor(Color.parseColor("#6d6d6d"));
		}
    }

	/**
	 * Margin in dp, used both in the top padding and as the bounds padding on every side.
	 */
	private static final int MAP_PADDING_DP = 32;
	private static final int DRIVER_ZOOM_LEVEL = 14;
	private static final int ZOOM_LEVEL = 13;

	private View driverNoGpsView;
	private View optionMenuView;
	private View optionButtonView;
	private View rideDetailsView;
	private TextView stateLabel;
	private TextView pickupAddressLabel;
	private View driverView;
	private ImageView driverPortrait;
	private TextView driverName;
	private TextView carName;
	private TextView plateNumber;

	private ArrayList<Marker> stopMarkers;
	private Marker pickupMarker;
	private Marker dropoffMarker;
	private Marker driverMarker;

	@Override
	protected DrawerLayout findDrawerLayout() {
		return null;
	}

	@Override
	protected View findDrawer() {
		return null;
	}

	/**
	 * Top padding equals the ride-details height, plus the no-GPS banner height when it is shown,
	 * plus 32 dp. For example, with details at 300 px, a banner of 80 px and 32 dp converting to
	 * 64 px, the padding is 444 px with the banner and 364 px without it.
	 */
	private void boundGoogleMap(LatLngBounds bounds) {
		int topPadding = (driverNoGpsVisible ? noGpsHeight + rideDetailsHeight : rideDetailsHeight) + dpToPx(MAP_PADDING_DP);
		map.setPadding(0, topPadding, 0, 0);

		moveCameraOnMap(CameraUpdateFactory.newLatLngBounds(bounds, dpToPx(MAP_PADDING_DP)));
	}

	private void moveCameraOnMap(CameraUpdate update) {
		moveCameraOnMap(update, true);
	}

	/**
	 * Animated moves are the default through the one-argument overload; a non-animated move jumps
	 * straight there.
	 */
	private void moveCameraOnMap(CameraUpdate update, boolean animate) {
		if(animate) map.animateCamera(update);
		else map.moveCamera(update);
	}

	@App.IBAction
	private void gotoRideDetails() {
		toggleOptionMenu();

		Intent intent = new Intent(this, RideDetailsActivity.class);
		intent.putExtra(RideDetailsActivity.RESERVATION_ID_KEY, reservation.id);
        startActivity(intent);
	}

	@App.IBAction
	private void call() {
		// The company phone is the fallback when the driver or the driver's cellular number is
		// missing. A toast appears if the call cannot be started.
		String phoneToCall = Data.companyInfo.phone1;
		if(driver != null && driver.cellularPhone != null) phoneToCall = driver.cellularPhone;
		if(!App.callNumber(this, phoneToCall)) App.showToast(getString(R.string.can_not_make_phone_call));
	}

	@App.IBAction
	private void cancelRide() {
		toggleOptionMenu();

		// Formats the pickup time for the confirmation message, e.g. "March 5 @ 2:30PM" in an
		// English locale.
		SimpleDateFormat sdf = new SimpleDateFormat("MMMM d '@' h:mma");
		String time = sdf.format(reservation.pickupTime);
		String title = getString(R.string.ride_details_cancel_ride_title);
		String message = getString(R.string.ride_details_cancel_ride_message, time);
		String cancelButtonText = getString(R.string.ride_details_cancel_ride_cancel_button);
		String okButtonText = getString(R.string.ride_details_cancel_ride_ok_button);
		// Only the OK button sends CancelReservation; on success, the CancelReservationSuccess
		// handler shows the result dialog.
		showAlertDialog(title, message, cancelButtonText, okButtonText, new Runnable() {
			@Override
			public void run() {
				new CancelReservation(reservation).execute();
			}
		});
	}

	/**
	 * Each part is added only when non-null and non-empty. The title is coloured with the theme
	 * colour: the mask drops alpha, so 0xFF3366CC becomes "#3366CC".
	 */
	private void showAlertDialog(String title, String message, String cancelText, String okText, final Runnable callback) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		if(title != null && !title.isEmpty()) {
			String hexColor = String.format("#%06X", (0xFFFFFF & ConfigUtils.getInstance().getThemeColor()));
			builder.setTitle(Html.fromHtml("<font color='" + hexColor + "'>" + title + "</font>"));
		}
		if(message != null && !message.isEmpty()) builder.setMessage(message);
		if(cancelText != null && !cancelText.isEmpty()) builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		if(okText != null && !okText.isEmpty()) builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				callback.run();
			}
		});
		App.showCustomizedAlertDialog(this, builder.create());
	}

	/**
	 * Returns the street when non-empty, otherwise the name, otherwise an empty string; a null
	 * address also gives an empty string.
	 */
	private static String getLabelFromAddress(StoredAddress address) {
		return (address == null ? "" : (address.street != null && address.street.length() > 0 ? address.street : (address.name != null ? address.name : "")));
	}

    public void showDriverView() {
		// Alpha is reset to 0 only when the view was hidden, so an already visible view does not
		// flicker.
		if(driverView.getVisibility() != View.VISIBLE) {
			driverView.setAlpha(0);
			driverView.setVisibility(View.VISIBLE);
		}
		driverView.animate().alpha(1).setDuration(300).start();
    }

    public void hideDriverView() {
		driverView.animate().alpha(0).setDuration(300).withEndAction(new App.AnimationEndCallback() {
			@Override
			public void run() {
				driverView.setVisibility(View.INVISIBLE);
			}
		}).start();
    }

    /**
     * driverNoGpsVisible keeps the slide from being applied twice. The ride details slide down by
     * the banner's height, and hideNoGps slides them back by the same amount.
     */
    public void showNoGps() {
		if(!driverNoGpsVisible) {
            driverNoGpsVisible = true;
			if(driverNoGpsView.getVisibility() != View.VISIBLE) {
				driverNoGpsView.setAlpha(0);
				driverNoGpsView.setVisibility(View.VISIBLE);
			}
			driverNoGpsView.animate().alpha(1).setDuration(300).start();
			driverNoGpsView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int height = driverNoGpsView.getHeight();
			rideDetailsView.animate().translationYBy(height).setDuration(300).start();
        }
    }

    public void hideNoGps() {
		if(driverNoGpsVisible) {
            driverNoGpsVisible = false;
			driverNoGpsView.animate().alpha(0).setDuration(300).withEndAction(new App.AnimationEndCallback() {
				@Override
				public void run() {
					driverNoGpsView.setVisibility(View.INVISIBLE);
				}
			}).start();
			driverNoGpsView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int height = driverNoGpsView.getHeight();
			rideDetailsView.animate().translationYBy(-height).setDuration(300).start();
        }
    }

    /**
     * optionMenuOpen is the only record of the menu's state, so the menu should be opened and
     * closed only through this toggle.
     */
    public void toggleOptionMenu() {
        if(optionMenuOpen) {
            hideOptionMenu();
            optionMenuOpen = false;
        } else {
            showOptionMenu();
            optionMenuOpen = true;
        }
    }

    public void showOptionMenu() {
        expandView(optionMenuView);
    }

    public void hideOptionMenu() {
        collapseView(optionMenuView);
    }
}
