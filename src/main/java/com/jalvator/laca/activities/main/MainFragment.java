/*
 * Drives the ride-booking screen: a map whose resting centre becomes the pickup address, and a
 * booking selector panel that slides up once the pickup is confirmed so the user can set dropoff,
 * time, vehicle, payment and a note before booking. Location fixes, last known positions and map
 * drags all end in reverseGeocode, which fills the selector's pickup and recentres the camera; the
 * mapIsMovingFromCode and onChangeBlock flags keep the camera listener from treating those
 * code-driven moves as drags. Dialogs and other screens return choices through the delegate
 * methods, which update markers and the route, while network replies arrive as event-bus messages
 * handled by the on(...) methods between onResume and onPause. startPerformingBooking waits
 * BOOKING_SANITY_CHECK_MILIS before sending so the user can cancel, and doReset brings everything
 * back to the map-only state. GoogleMapPaddingHelper keeps the map padding matched to the sliding
 * panel.
 */
package com.jalvator.laca.activities.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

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
import com.google.android.m4b.maps.model.Polyline;
import com.google.android.m4b.maps.model.PolylineOptions;
import com.jalvator.laca.App;
import com.jalvator.laca.R;
import com.jalvator.laca.activities.AddCreditCardActivity;
import com.jalvator.laca.activities.BaseDrawerActivity;
import com.jalvator.laca.activities.interfaces.TogglesDrawer;
import com.jalvator.laca.activities.main.dialogs.BookingResultDialogFragment;
import com.jalvator.laca.activities.main.dialogs.NoteToDriverDialogFragment;
import com.jalvator.laca.activities.main.dialogs.PaymentTypePickerDialog;
import com.jalvator.laca.activities.main.dialogs.PriceDetailsDialogFragment;
import com.jalvator.laca.activities.main.dialogs.TimePickerDialogFragment;
import com.jalvator.laca.activities.main.dialogs.VehiclePickerDialogFragment;
import com.jalvator.laca.model.Airport;
import com.jalvator.laca.model.Charge;
import com.jalvator.laca.model.CreditCard;
import com.jalvator.laca.model.PaymentType;
import com.jalvator.laca.model.Rate;
import com.jalvator.laca.model.ScheduledFlight;
import com.jalvator.laca.model.VehicleTypeWithRate;
import com.jalvator.laca.model.locator.Data;
import com.jalvator.laca.networking.Book;
import com.jalvator.laca.networking.GetCreditCards;
import com.jalvator.laca.networking.GetPaymentTypes;
import com.jalvator.laca.networking.GetRateLookupDetails;
import com.jalvator.laca.networking.RateLookup;
import com.jalvator.laca.networking.events.EventBus;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.networking.nonapi.GetGoogleDirections;
import com.jalvator.laca.util.AuthUtils;
import com.jalvator.laca.util.ConfigUtils;
import com.jalvator.laca.util.GpsUtils;
import com.jalvator.laca.util.ImageUtil;
import com.jalvator.laca.util.SettingsUtils;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MainFragment extends Fragment
        implements BookingSelectorFragment.Delegate,
        NoteToDriverDialogFragment.Delegate,
        PaymentTypePickerDialog.Delegate,
        SelectLocationFragment.Delegate,
        TimePickerDialogFragment.Delegate,
        VehiclePickerDialogFragment.Delegate,
        LocationListener,
        BaseDrawerActivity.BackInterceptor {
    private static final String TAG = "BOOK_RIDE_FRAG";
    /**
     * Delay between showing the booking progress and sending the booking request; a cancelBooking
     * inside this window stops the request from being sent.
     */
    public static final int BOOKING_SANITY_CHECK_MILIS = 3000;
    private static final int ZOOM_LEVEL = 14;
    /**
     * Duration in milliseconds of the panel, header, button, pin and map-holder slides and fades
     * in this fragment.
     */
    private static final int animDuration = 300;
    @ColorInt
    public static final int POLYLINE_COLOR = Color.parseColor("#45c201");
    /**
     * Minimum time passed to requestLocationUpdates. Doubled, it is also the 2000 ms the camera
     * must rest before a drag is geocoded and the time the locate-me button stays unclickable
     * after a tap.
     */
    public static int LOCATION_UPDATE_TIME_MILLIS = 1000;
    /**
     * Minimum movement in metres between location updates requested in onResume.
     */
    public static int LOCATION_UPDATE_DELTA_DISTANCE = 5;
    /**
     * Points at the instance most recently resumed; being a weak reference, this static does not
     * by itself keep a destroyed fragment in memory.
     */
    public static WeakReference<MainFragment> WEAK_INSTANCE;
    private View header;
    private View confirmPickup;
    private View resetButton;
    private View resetButtonHolder;
    private View locateMeButton;
    private View bookingProgressHolder;
    private View bookingProgressCancel;
    private View bookingProgressBigSpinner;
    /**
     * Sizes filled by takeMeasurements; -1 means not yet measured. The screen size is read only on
     * the first call and then kept.
     */
    private float headerHeight = -1;
    private float confirmPickupHeight = -1;
    private float screenHeight = -1;
    private float screenWidth = -1;
    /**
     * Marker icons tinted to the theme colour once in onViewCreated and reused each time a marker
     * is added to the map.
     */
    private Bitmap pickupMarkerBitmap;
    private Bitmap dropoffMarkerBitmap;
    /**
     * Null while the marker is not on the map; onPause and clearMarkers drop them, and
     * addDirections and the directions handler need both to be present.
     */
    private Marker pickupMarker;
    private Marker dropoffMarker;
    private Polyline directionPolyline;
    private GoogleMapPaddingHelper mapPaddingHelper = new GoogleMapPaddingHelper();
    /**
     * Becomes true once the camera has been placed by code and is never cleared; after that,
     * location moves keep the user's zoom instead of resetting to ZOOM_LEVEL.
     */
    private boolean cameraWasSet;
    private boolean bookingSelectorOpen = false;
    /**
     * Which end a pending location or airport choice fills: set by selectPickup,
     * selectPickupFlight and selectDropoff, read back by isPickup, addressSelected and
     * airportSelected.
     */
    private boolean locationSelectForPickup = true;
    /**
     * True from confirmPickup until doReset. While set, live location fixes are ignored, and
     * onResume redraws markers and route that onPause cleared.
     */
    private boolean checkoutInProgress = false;
    /**
     * Measured height of the booking selector view, taken at its first layout; mapBottomMargin is
     * the part of it left visible while the selector is closed.
     */
    private float bookingSelectorHeight;
    private float mapBottomMargin;
    /**
     * Cards of the signed-in user, refilled by on(CreditCardsSuccess) and kept in step with add
     * and delete events; also searched for the profile's default card.
     */
    private ArrayList<CreditCard> creditCards = new ArrayList<>();
    private BookingSelectorFragment bookingSelector;
    private PaymentTypePickerDialog paymentTypePickerDialog;
    private NoteToDriverDialogFragment noteToDriverDialogFragment;
    private VehiclePickerDialogFragment vehiclePickerDialogFragment;
    private TimePickerDialogFragment timePickerDialogFragment;
    private PriceDetailsDialogFragment priceDetailsDialogFragment;
    private PaymentType[] paymentTypes;
    /**
     * Created on the first booking and kept for later ones; cancelBooking drops whatever is still
     * posted on it.
     */
    private Handler bookingHandler;
    private boolean bookingCancelled = false;
    /**
     * True while a camera animation started here is running; the camera listener ignores changes
     * then, and mapMovingFromCodeDoneCallback clears it.
     */
    private boolean mapIsMovingFromCode = false;
    /**
     * Set when a code-driven animation ends so the camera listener swallows the single change that
     * follows it.
     */
    private boolean onChangeBlock = false;
    /**
     * Becomes true at the first GPS fix and is never set back in this fragment, after which
     * network fixes are dropped.
     */
    private boolean gpsProviderAvailable = false;
    private SupportMapFragment mapView;
    /**
     * Null until getMapAsync delivers the map; several methods check for null because they can run
     * before that.
     */
    private GoogleMap map;
    /**
     * Last rate lookup result; vehicleTypeSelected searches its results by id and
     * on(RateLookupSuccess) may replace its results with a filtered array.
     */
    private Rate rate;
    /**
     * Passed to every animateCamera call in this fragment. Both a finished and an interrupted
     * animation end the code-driven move and arm onChangeBlock, so exactly one following camera
     * change is ignored before drags count again.
     */
    private GoogleMap.CancelableCallback mapMovingFromCodeDoneCallback = new GoogleMap.CancelableCallback() {
        @Override
        public void onFinish() {
            mapIsMovingFromCode = false;
            onChangeBlock = true;
        }

        @Override
        public void onCancel() {
            mapIsMovingFromCode = false;
            onChangeBlock = true;
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The marker bitmaps are prepared before anything can place a marker, and the booking
        // selector is looked up before initBookingSelector below uses it.
        prepareMarkerBitmaps();
        header = view.findViewById(R.id.header_holder);
        bookingSelector = (BookingSelectorFragment) getChildFragmentManager()
                .findFragmentById(R.id.booking_selector_fragment);
        confirmPickup = view.findViewById(R.id.confirm_pickup);
        confirmPickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmPickup();
            }
        });
        resetButton = view.findViewById(R.id.reset_button);
        resetButtonHolder = view.findViewById(R.id.reset_button_holder);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        // The reset button only reacts while the selector is open; openBookingSelector and
        // closeBookingSelector switch this on and off.
        resetButton.setClickable(false);
        initBookingSelector();
        view.findViewById(R.id.side_menu_toggle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof TogglesDrawer) {
                    ((TogglesDrawer) getActivity()).toggleDrawer();
                }
            }
        });
        mapView = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_view);
        // The map arrives asynchronously; until onMapReady runs, map stays null and the map set-up
        // in initGoogleMap, including the camera listener, has not happened.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                initGoogleMap(map);
            }
        });
        // A transparent overlay watches touches: a press while the selector is closed marks the
        // coming camera changes as user drags and clears the pickup so the map centre will supply
        // a new one. Returning false leaves the event unconsumed, so dispatch goes on past this
        // view.
        view.findViewById(R.id.map_drag_start_hack).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!bookingSelectorOpen) {
                        locationUpdateFromGesture = true;
                        bookingSelector.pickupSelected(null);
                    }
                }
                return false;
            }
        });
        // Every layout change of the selector holder feeds its top position into the map bottom
        // padding.
        view.findViewById(R.id.booking_selector_holder).addOnLayoutChangeListener(mapPaddingHelper);
        // Places the camera from the best last known position at once, before live updates begin
        // in onResume.
        getLocationAsync();
        initBookingProgress();
    }

    private void prepareMarkerBitmaps() {
        pickupMarkerBitmap = prepareMarker(R.drawable.pickup_on_map);
        dropoffMarkerBitmap = prepareMarker(R.drawable.destination_on_map);
    }

    /**
     * Decodes the drawable as a mutable bitmap, since a Canvas can only draw into a mutable one,
     * then draws the same pixels back through the theme tint filter so the returned bitmap itself
     * carries the colour.
     */
    private Bitmap prepareMarker(@DrawableRes int markerId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inMutable = true;
        Bitmap b = BitmapFactory.decodeResource(getResources(), markerId, opt);
        BitmapDrawable bd = new BitmapDrawable(getResources(), b);
        bd.setColorFilter(ImageUtil.getHardTintFilter(ConfigUtils.getInstance().getThemeColor()));
        bd.setBounds(0, 0, b.getWidth(), b.getHeight());
        Canvas c = new Canvas(b);
        bd.draw(c);
        return b;
    }

    /**
     * The progress overlay starts hidden and unclickable, so it takes no taps until
     * showBookingProgress enables it; its cancel button routes to cancelBooking.
     */
    private void initBookingProgress() {
        bookingProgressHolder = getView().findViewById(R.id.booking_progress_holder);
        bookingProgressCancel = bookingProgressHolder.findViewById(R.id.cancel);
        bookingProgressBigSpinner = bookingProgressHolder.findViewById(R.id.big_progress_view);
        bookingProgressHolder.setVisibility(View.INVISIBLE);
        bookingProgressHolder.setClickable(false);
        bookingProgressCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelBooking();
            }
        });
        bookingProgressCancel.setClickable(false);
    }

    private void initGoogleMap(GoogleMap map) {
        // Locate me hands camera control back to location fixes by clearing
        // locationUpdateFromGesture, re-reads the last known position, and leaves the button
        // unclickable for twice LOCATION_UPDATE_TIME_MILLIS, 2000 ms.
        getView().findViewById(R.id.locate_me).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationUpdateFromGesture = false;
                getLocationAsync();
                v.setClickable(false);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setClickable(true);
                    }
                }, LOCATION_UPDATE_TIME_MILLIS * 2);
            }
        });
        // Tilt and rotate gestures are turned off here and again each time closeBookingSelector
        // re-enables the other gestures, so they never come back on.
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.setMyLocationEnabled(true);
        // The my-location layer is shown but its built-in button is hidden; the locate_me view set
        // up above takes that role.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        // Starts at the stored last location at ZOOM_LEVEL. The flag raised right after makes the
        // listener ignore this animation, and cameraWasSet keeps later fixes from resetting the
        // zoom.
        map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                        SettingsUtils.getLastLocation(),
                        ZOOM_LEVEL
                ),
                mapMovingFromCodeDoneCallback
        );
        mapIsMovingFromCode = true;
        cameraWasSet = true;
        map.setOnCameraChangeListener(
                new GoogleMap.OnCameraChangeListener() {
                    // lastPosition is the latest camera target seen during a drag;
                    // firedReverseGeocode is the target already geocoded, so a resting camera is
                    // looked up only once.
                    private LatLng lastPosition;
                    private LatLng firedReverseGeocode;
                    // Runs 2000 ms after the latest drag change. If the target has moved since, or
                    // a code animation is running, it reschedules itself; once the camera rests at
                    // lastPosition it geocodes that point unless it was the last point geocoded.
                    private Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            LatLng cameraPos = map.getCameraPosition().target;
                            View v = getView();
                            // Positions are compared exactly by isSameLocation, so any difference
                            // at all counts as the camera still moving.
                            if (!isSameLocation(lastPosition, cameraPos) || mapIsMovingFromCode) {
                                if (v != null) {
                                    v.removeCallbacks(this);
                                    v.postDelayed(this, LOCATION_UPDATE_TIME_MILLIS * 2);
                                }
                            } else {
                                if (firedReverseGeocode == null || !isSameLocation(cameraPos, firedReverseGeocode)) {
                                    // cameraWasSet was set in initGoogleMap before this listener
                                    // was registered and is never cleared, so a drag geocode never
                                    // resets the user's zoom.
                                    reverseGeocode(lastPosition, !cameraWasSet, "runnable on onCameraChange");
                                    firedReverseGeocode = new LatLng(lastPosition.latitude, lastPosition.longitude);
                                }
                                if (v != null) {
                                    v.removeCallbacks(this);
                                }
                            }
                        }
                    };

                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                        // Only user drags with the selector closed count; code-driven moves and an
                        // open selector leave the pickup alone.
                        if (locationUpdateFromGesture
                                && !bookingSelectorOpen
                                && !mapIsMovingFromCode
                                ) {
                            //first change after a camera move from code needs to be ignored.
                            if (onChangeBlock) {
                                onChangeBlock = false;
                            } else {
                                if (lastPosition != null) {//not first call of this. otherwise we get the same information
                                    // A real move makes the previous pickup and its geocode stale,
                                    // so both are cleared until the camera settles again.
                                    if (!isSameLocation(lastPosition, cameraPosition.target)) {
                                        firedReverseGeocode = null;
                                        bookingSelector.pickupSelected(null);
                                    }
                                }
                                // Each change restarts the 2000 ms wait, so geocoding happens only
                                // after the drag has paused for that long.
                                lastPosition = cameraPosition.target;
                                if (runnable != null) {
                                    getView().removeCallbacks(runnable);
                                }
                                getView().postDelayed(runnable, LOCATION_UPDATE_TIME_MILLIS * 2);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Cuts both coordinates to five decimal places through roundTo.
     */
    private LatLng roundLatLng(LatLng original) {
        return new LatLng(roundTo(original.latitude, 5), roundTo(original.longitude, 5));
    }

    /**
     * Truncates rather than rounds: the cast to long drops the fraction toward zero. For
     * 12.3456789 and 5 decimals, 1234567.89 becomes 1234567 and the result is 12.34567;
     * -12.3456789 likewise gives -12.34567.
     */
    private double roundTo(double orig, int decimal) {
        double factor = Math.pow(10.0, decimal);
        long ret = (long) (orig * factor);
        return ret / factor;
    }

    /**
     * Exact equality of both coordinates with no tolerance, so even a tiny drift reads as a
     * different place.
     */
    private boolean isSameLocation(LatLng a, LatLng b) {
        return Double.compare(a.latitude, b.latitude) == 0
                && Double.compare(a.longitude, b.longitude) == 0;
    }

    /**
     * Tries the last GPS fix, then the last network fix, then the position saved by SettingsUtils;
     * only the saved position skips onLocationChanged and goes straight to reverseGeocode. A
     * provider the device lacks throws IllegalArgumentException and is skipped, while missing
     * location permission ends in a toast.
     */
    private void getLocationAsync() {
        try {
            LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            Location l = null;
            try {
                l = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            } catch (IllegalArgumentException e) {
            }
            if (l != null) {
                onLocationChanged(l);
            } else {
                try {
                    l = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                } catch (IllegalArgumentException e) {
                }
                if (l != null) {
                    onLocationChanged(l);
                } else {
                    LatLng pastLocation = SettingsUtils.getLastLocation();
                    // A default saved value means no real position was ever stored, so nothing is
                    // looked up and the camera stays where it is.
                    if (!SettingsUtils.isLatLngDefault(pastLocation)) {
                        reverseGeocode(pastLocation, !cameraWasSet, "getLocationAsync, after getting location from SettingsUtils");
                    }
                }
            }
        } catch (SecurityException e) {
            App.showToast(getString(R.string.permission_missing));
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Once a GPS fix has been seen, network fixes are ignored from then on, so the less
        // precise provider cannot pull the camera back.
        if (location.getProvider().equals(LocationManager.GPS_PROVIDER)) {
            gpsProviderAvailable = true;
        } else {
            if (gpsProviderAvailable) {
                return;
            }
        }
        // During checkout the pickup is fixed, and a pickup the user dragged the map to is kept,
        // so live fixes must not move the camera or replace the address.
        if (!checkoutInProgress && !locationUpdateFromGesture)
            onLocationChanged(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    public void onLocationChanged(LatLng latLng) {
        onLocationChanged(latLng, false);
    }

    /**
     * The first fix also sets ZOOM_LEVEL. Later fixes only recenter and keep the user's zoom. Without
     * animation, moveCamera does not set mapIsMovingFromCode, so the listener may see this move.
     */
    public void onLocationChanged(LatLng latLng, boolean animateLocationChange) {
        // Saved first so initGoogleMap and getLocationAsync can fall back to this point.
        SettingsUtils.setLastLocation(latLng);
        // The geocode runs alongside the camera move below; its callback later fills the pickup
        // and animates the camera to the same point once more.
        reverseGeocode(latLng, !cameraWasSet, "onLocationChanged(LatLng, boolean)");
        if (map != null) {
            CameraUpdate cu;
            if (cameraWasSet) {
                cu = CameraUpdateFactory.newLatLng(latLng);
            } else {
                cu = CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        ZOOM_LEVEL
                );
            }
            if (animateLocationChange) {
                map.animateCamera(cu, mapMovingFromCodeDoneCallback);
                mapIsMovingFromCode = true;
            } else {
                map.moveCamera(cu);
            }
        }
        // Set even when map is still null, so after any handled fix later fixes only recentre.
        cameraWasSet = true;
    }

    /**
     * True while the user is steering the map by hand: set on touch in onViewCreated, cleared by
     * locate me, onResume and doReset. While true, live fixes do not move the camera and camera
     * changes are treated as pickup choices.
     */
    private boolean locationUpdateFromGesture;

    /**
     * Looks up a street address for latLng through GpsUtils. On a result it makes that address the
     * pickup and animates the camera to the point, applying ZOOM_LEVEL only when animateToZoom is
     * true, and raises mapIsMovingFromCode so the listener ignores that move.
     */
    private void reverseGeocode(
            final LatLng latLng,
            final boolean animateToZoom,
            final String who
    ) {
        if (getActivity() == null || !isAdded()) {//do not even try
            return;
        }

        GpsUtils.getAddressFromLocation(getActivity(), latLng,
                new GpsUtils.AddressFromLocationCallback() {
                    @Override
                    public void call(Address address) {
                        // The lookup finishes later; a missing address, or a fragment that has
                        // detached meanwhile, ends the callback without touching the selector or
                        // the map.
                        if (address == null
                                || getActivity() == null
                                || !isAdded()) {
                            return;
                        }
                        // The platform Address is wrapped in the app's own Address model, which is
                        // the type the selector stores.
                        com.jalvator.laca.model.Address addr = new com.jalvator.laca.model.Address(address);
                        bookingSelector.pickupSelected(addr);
                        CameraUpdate cu;
                        if (animateToZoom) {
                            cu = CameraUpdateFactory.newLatLngZoom(
                                    latLng,
                                    ZOOM_LEVEL
                            );
                        } else {
                            cu = CameraUpdateFactory.newLatLng(latLng);
                        }
                        map.animateCamera(cu, mapMovingFromCodeDoneCallback);
                        mapIsMovingFromCode = true;
                    }
                });
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Undoes onPause: event delivery, back-press interception and location updates resume, and
     * since onPause cleared the map, markers and route are redrawn when a checkout is under way.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Live fixes may move the camera again after the user comes back from another screen.
        locationUpdateFromGesture = false;
        mapIsMovingFromCode = false;
        EventBus.register(this);
        if (getActivity() instanceof BaseDrawerActivity) {
            ((BaseDrawerActivity) getActivity()).add(this);
        }
        // Each resume fetches the payment types again; the reply continues in
        // on(PaymentTypesSuccess) and, for signed-in users, on(CreditCardsSuccess).
        new GetPaymentTypes().execute();
        // Only while the selector is closed; an open checkout keeps its current payment.
        if (!bookingSelectorOpen && bookingSelector != null) {
            bookingSelector.resetPaymentType();
        }
        WEAK_INSTANCE = new WeakReference<>(this);
        if (map != null) {
            map.setMyLocationEnabled(true);
            if (checkoutInProgress) {
                updatePickupMarker();
                updateDropoffMarker();
                addDirections();
            }
        }
        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Both providers report to onLocationChanged(Location), with LOCATION_UPDATE_TIME_MILLIS
        // and LOCATION_UPDATE_DELTA_DISTANCE as minimum time and distance; a missing provider or
        // permission is skipped without notice.
        try {
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_UPDATE_TIME_MILLIS, LOCATION_UPDATE_DELTA_DISTANCE, this);
        } catch (IllegalArgumentException | SecurityException e) {
        }
        try {
            lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_UPDATE_TIME_MILLIS, LOCATION_UPDATE_DELTA_DISTANCE, this);
        } catch (IllegalArgumentException | SecurityException e) {
        }
    }

    @Override
    public void onPause() {
        // Mirrors onResume so no events, back presses or location fixes reach the fragment while
        // it is not in front.
        super.onPause();
        if (getActivity() instanceof BaseDrawerActivity) {
            ((BaseDrawerActivity) getActivity()).remove(this);
        }
        EventBus.unregister(this);
        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        lm.removeUpdates(this);
        if (map != null) {
            // map.clear() removes every marker and polyline from the map itself, so the fields
            // let go of them too; onResume places them again.
            map.clear();
            pickupMarker = null;
            dropoffMarker = null;
            directionPolyline = null;
            map.setMyLocationEnabled(false);
        }
    }

    /**
     * Returns the screen to the map-only state. The time picker and note are cleared before their
     * references are dropped, the dialog fields are nulled so the getters build fresh ones next
     * time, and getLocationAsync puts the pickup back at the device position.
     */
    private void doReset() {
        checkoutInProgress = false;
        locationUpdateFromGesture = false;
        bookingSelector.setBookingParamsChanged(false);
        bookingSelector.setBookingAvailable(false);
        getTimePickerDialogFragment().initDates();
        getNoteToDriverDialogFragment().setNodeText("");
        bookingSelector.resetFields();
        closeBookingSelector();
        clearMarkers();
        noteToDriverDialogFragment = null;
        paymentTypePickerDialog = null;
        vehiclePickerDialogFragment = null;
        timePickerDialogFragment = null;
        priceDetailsDialogFragment = null;
        getLocationAsync();
        clearDirections();
    }

    /**
     * Removes each present marker from the map and forgets it; an absent marker is skipped.
     */
    private void clearMarkers() {
        if (pickupMarker != null) {
            pickupMarker.remove();
            pickupMarker = null;
        }
        if (dropoffMarker != null) {
            dropoffMarker.remove();
            dropoffMarker = null;
        }
    }

    /**
     * Takes markers, route and the location layer off the map as the fragment goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearMarkers();
        clearDirections();
        if (map != null) {
            map.clear();
            map.setMyLocationEnabled(false);
        }
    }

    /**
     * Measures the selector once, on its first global layout, then pushes it down by its height
     * minus mapBottomMargin so only a strip of mapBottomMargin stays in its laid-out place: a
     * height of 600 and a margin of 120 give a translation of 480.
     */
    private void initBookingSelector() {
        bookingSelector.setDelegate(this);
        mapBottomMargin = getResources().getDimension(R.dimen.book_ride_map_bottom_margin);
        Point screenSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
        View bsv = bookingSelector.getView();
        bsv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean done;

            @Override
            public void onGlobalLayout() {
                if (!done) {
                    done = true;
                    // The listener removes itself because global layout fires on every layout
                    // pass; done also stops a repeat call from measuring again.
                    bsv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    bookingSelectorHeight = bsv.getMeasuredHeight();
                    bsv.setTranslationY(bookingSelectorHeight - mapBottomMargin);
                }
            }
        });
    }

    /**
     * Opens checkout once a pickup exists, as an address or a flight, placing both markers first;
     * called again while the selector is open, it refreshes the markers and the pickup layout.
     */
    @App.IBAction
    public void confirmPickup() {
        // With the selector closed and no pickup yet, for instance while geocoding is still
        // running, a tap on confirm does nothing.
        if (bookingSelectorOpen || isPickupSelected()) {
            checkoutInProgress = true;
            updatePickupMarker();
            updateDropoffMarker();
            if (!bookingSelectorOpen) {
                bookingSelectorOpen = true;
                openBookingSelector();
            }
            bookingSelector.updatePickupLayout();
        }
    }

    private boolean isPickupSelected() {
        return bookingSelector.getPickupAddress() != null || bookingSelector.getPickupFlight() != null;
    }

    /**
     * Back first cancels a pending booking, then closes an open checkout through reset; returning
     * false lets the activity handle the press itself.
     */
    @Override
    public boolean backPressConsumed() {
        boolean consumed = false;
        if (bookingProgressHolder.getVisibility() == View.VISIBLE) {
            cancelBooking();
            consumed = true;
        } else if (bookingSelectorOpen) {
            reset();
            consumed = true;
        }
        return consumed;
    }

    /**
     * Slides everything back to the map-only layout: selector down to its closed strip, header,
     * confirm button and map holder back to zero, reset button faded out, centre pin shown, drawer
     * unlocked and gestures restored. The bottom separator is hidden only once the slide has
     * ended.
     */
    private void closeBookingSelector() {
        takeMeasurements();
        bookingSelector.getView().animate()
                .translationY(bookingSelectorHeight - mapBottomMargin)
                .setDuration(animDuration)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        View v = bookingSelector.getView();
                        if (v != null) {
                            v.findViewById(R.id.bottom_separator).setVisibility(View.INVISIBLE);
                        }
                    }
                })
                .start();
        header.animate()
                .translationY(0)
                .setDuration(animDuration)
                .start();
        resetButtonHolder.animate()
                .alpha(0)
                .setDuration(animDuration)
                .start();
        confirmPickup.animate()
                .translationY(0)
                .setDuration(animDuration)
                .start();
        getView().findViewById(R.id.map_view_holder).animate()
                .translationY(0)
                .setDuration(animDuration)
                .start();
        // setTopPadding runs applyPadding while bookingSelectorOpen is still true, so bottom
        // padding is applied once more; the map.setPadding call below then zeroes every side.
        mapPaddingHelper.setTopPadding(0);
        resetButton.setClickable(false);
        bookingSelectorOpen = false;
        if (getActivity() instanceof BaseDrawerActivity)
            ((BaseDrawerActivity) getActivity()).unlockDrawer();
        getView().findViewById(R.id.pickup_on_map).animate()
                .alpha(1.f)
                .setDuration(animDuration)
                .start();
        if (map != null) {
            map.getUiSettings().setAllGesturesEnabled(true);
            map.getUiSettings().setRotateGesturesEnabled(false);
            map.getUiSettings().setTiltGesturesEnabled(false);
            map.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Slides the selector up until only the book-now button height stays below, moves the header
     * up by the distance the panel rose, and shifts the map holder. With a selector height of 800,
     * margin 120, button height 100 and screen height 1920, the header moves by -800 + 120 = -680
     * and the map holder by ((800 - 100) - 1920) / 2 = -610, and the map gets 610 of top padding,
     * matching the part moved above the screen.
     */
    private void openBookingSelector() {
        takeMeasurements();
        float bookNowButtonHeight = getResources().getDimension(R.dimen.book_now_button_height);
        bookingSelector.getView().animate()
                .translationY(bookNowButtonHeight)
                .setDuration(animDuration)
                .start();
        bookingSelector.getView().findViewById(R.id.bottom_separator).setVisibility(View.VISIBLE);
        float headerTranslation = -bookingSelectorHeight + mapBottomMargin;
        float mapViewHolderTranslation = ((bookingSelectorHeight - bookNowButtonHeight) - screenHeight) / 2;
        header.animate()
                .translationY(headerTranslation)
                .setDuration(animDuration)
                .start();
        resetButtonHolder.animate()
                .alpha(1)
                .setDuration(animDuration)
                .start();
        confirmPickup.animate()
                .translationY(confirmPickupHeight * .9f)
                .setDuration(animDuration)
                .start();
        getView().findViewById(R.id.map_view_holder).animate()
                .translationY(mapViewHolderTranslation)
                .setDuration(animDuration)
                .start();
        // Math.abs because the holder translation is negative whenever the selector minus the
        // button is shorter than the screen.
        mapPaddingHelper.setTopPadding((int) Math.abs(mapViewHolderTranslation));
        resetButton.setClickable(true);
        bookingSelectorOpen = true;
        if (getActivity() instanceof BaseDrawerActivity)
            ((BaseDrawerActivity) getActivity()).lockDrawer();
        // The fixed centre pin fades out; from here the pickup is shown by pickupMarker instead.
        getView().findViewById(R.id.pickup_on_map).animate()
                .alpha(0f)
                .setDuration(animDuration)
                .start();
        // All gestures are off while checkout is open, so the map moves only under code control.
        if (map != null) {
            map.getUiSettings().setAllGesturesEnabled(false);
            mapPaddingHelper.applyPadding();
        }
    }

    /**
     * Header and confirm heights are read again on each call; the screen size only once, because
     * screenWidth is no longer negative afterwards.
     */
    private void takeMeasurements() {
        headerHeight = header.getMeasuredHeight();
        confirmPickupHeight = confirmPickup.getMeasuredHeight();
        if (screenWidth < 0) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        }
    }

    /**
     * The panel rises by the button height to reveal book now, and the map's bottom padding grows
     * by the same amount; nothing happens while the selector is closed.
     */
    @Override
    public void showBookNowButton() {
        if (bookingSelectorOpen) {
            mapPaddingHelper.setApplyBookNowButtonHeightToMapPadding(true);
            bookingSelector.getView().animate()
                    .translationY(0)
                    .setDuration(animDuration)
                    .start();
        }
    }

    @Override
    public void hideBookNowButton() {
        if (bookingSelectorOpen) {
            mapPaddingHelper.setApplyBookNowButtonHeightToMapPadding(false);
            float bookNowButtonHeight = getResources().getDimension(R.dimen.book_now_button_height);
            bookingSelector.getView().animate()
                    .translationY(bookNowButtonHeight)
                    .setDuration(animDuration)
                    .start();
        }
    }

    /**
     * The chosen place comes back later through addressSelected, which reads
     * locationSelectForPickup to decide which end it fills.
     */
    @Override
    public void selectPickup() {
        locationSelectForPickup = true;
        Intent intent = new Intent(getActivity(), SelectLocationActivity.class);
        startActivity(intent);
    }

    /**
     * The pickup airport, and the current flight when there is one, are passed as JSON strings for
     * the flight screen to start from.
     */
    @Override
    public void selectPickupFlight() {
        locationSelectForPickup = true;
        Intent intent = new Intent(getActivity(), SelectFlightActivity.class);
        intent.putExtra(SelectFlightActivity.AIRPORT_JSON_KEY, bookingSelector.getPickupAirport().getData().toString());
        if (bookingSelector.getPickupFlight() != null) {
            intent.putExtra(SelectFlightActivity.FLIGHT_JSON_KEY, bookingSelector.getPickupFlight().getData().toString());
        }
        startActivity(intent);
    }

    @Override
    public void selectDropoff() {
        locationSelectForPickup = false;
        Intent intent = new Intent(getActivity(), SelectLocationActivity.class);
        startActivity(intent);
    }

    /**
     * A pickup tied to a flight takes its time from that flight, so the flight picker opens in
     * place of the time picker.
     */
    @Override
    public void selectTime() {
        if (bookingSelector.getPickupFlight() != null) {
            selectPickupFlight();
        } else {
            TimePickerDialogFragment tpdf = getTimePickerDialogFragment();
            tpdf.setDelegate(this);
            tpdf.show(getActivity().getSupportFragmentManager(), tpdf.getClass().getName());
        }
    }

    @Override
    public void selectVehicle() {
        VehiclePickerDialogFragment vpdf = getVehiclePickerDialogFragment();
        vpdf.setDelegate(this);
        vpdf.show(getActivity().getSupportFragmentManager(), vpdf.getClass().getName());
    }

    /**
     * Needs both a chosen vehicle and its charges, which arrive through
     * on(RateLookupDetailsSuccess); a vehicle without a total shows an amount of 0. This dialog
     * uses the child fragment manager, the other pickers the activity's.
     */
    @Override
    public void showPriceDetails() {
        VehicleTypeWithRate vt = bookingSelector.getVehicleType();
        if (vt != null) {
            Charge[] charges = bookingSelector.getCharges();
            if (charges != null) {
                PriceDetailsDialogFragment pddf = getPriceDetailsDialogFragment();
                pddf.setCharges(charges);
                pddf.setAmount(vt.totalAmount != null ? vt.totalAmount : 0);
                pddf.show(getChildFragmentManager(), pddf.getClass().getName());
            }
        }
    }

    /**
     * The picker opens with the selector's current payment type and card preselected.
     */
    @Override
    public void selectPayment() {
        PaymentTypePickerDialog ptpd = getPaymentTypePickerDialog();
        ptpd.setDelegate(this);
        ptpd.setSelectedPaymentTypeId(bookingSelector.getPaymentTypeId(0));
        ptpd.setSelectedCreditCardId(bookingSelector.getCreditCardId(0));
        ptpd.show(getActivity().getSupportFragmentManager(), ptpd.getClass().getName());
    }

    /**
     * Resolves both ids by linear search; an id with no match stays null, so an unknown card id
     * passes the payment type with a null card.
     */
    @Override
    public void paymentTypeSelected(int paymentTypeId, int creditCardId) {
        CreditCard creditCard = null;
        PaymentType paymentType = null;
        for (CreditCard cc : creditCards) {
            if (cc.id == creditCardId) {
                creditCard = cc;
                break;
            }
        }
        for (PaymentType pmt : paymentTypes) {
            if (pmt.id == paymentTypeId) {
                paymentType = pmt;
                break;
            }
        }
        bookingSelector.paymentSelected(paymentType, creditCard);
    }

    @Override
    public void addCreditCard() {
        Intent intent = new Intent(getActivity(), AddCreditCardActivity.class);
        startActivity(intent);
    }

    @Override
    public void addNoteToDriver() {
        NoteToDriverDialogFragment ntddf = getNoteToDriverDialogFragment();
        ntddf.setDelegate(this);
        ntddf.show(getActivity().getSupportFragmentManager(), ntddf.getClass().getName());
    }

    /**
     * No lookup runs without a pickup time. rateLookupStarted here is paired with rateLookupEnded
     * in on(RateLookupSuccess) and on(NetworkFailure).
     */
    @Override
    public void rateLookup() {
        Date pickupTime = bookingSelector.getPickupTime();
        if (pickupTime != null) {
            bookingSelector.rateLookupStarted();
            new RateLookup(
                    bookingSelector.getPickupAddress(),
                    bookingSelector.getPickupAirport(),
                    bookingSelector.getPickupFlight(),
                    bookingSelector.getDropoffAddress(),
                    bookingSelector.getDropoffAirport(),
                    bookingSelector.getPickupTime(),
                    bookingSelector.getDropoffTime()
            ).execute();
        }
    }

    @Override
    public void bookingAvailabilityChanged() {

    }

    /**
     * Shows the progress overlay and delays the real request by BOOKING_SANITY_CHECK_MILIS, 3000
     * ms; the spinner turns three times over the same 3000 ms. bookingCancelled is cleared first
     * so an earlier cancel does not block this booking.
     */
    @Override
    public void startPerformingBooking() {
        bookingCancelled = false;
        showBookingProgress();
        if (bookingHandler == null) {
            bookingHandler = new Handler();
        }
        bookingHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!bookingCancelled) {
                    performBooking();
                }
            }
        }, BOOKING_SANITY_CHECK_MILIS);
    }

    /**
     * removeCallbacksAndMessages(null) drops everything pending on bookingHandler, and the flag
     * stops the posted runnable should it still run.
     */
    public void cancelBooking() {
        bookingCancelled = true;
        if (bookingHandler != null) {
            bookingHandler.removeCallbacksAndMessages(null);
        }
        hideBookingProgress();
    }

    public void showRideFinished() {

    }

    /**
     * Ids default to -1 when no payment type or card is chosen, and without a vehicle no request
     * is made. The outcome arrives as on(BookSuccess) or on(BookFailure).
     */
    private void performBooking() {
        int paymentTypeId = -1;
        int creditCardId = -1;
        PaymentType pmt = bookingSelector.getPaymentType();
        if (pmt != null) {
            paymentTypeId = pmt.id;
        }
        CreditCard cc = bookingSelector.getCreditCard();
        if (cc != null) {
            creditCardId = cc.id;
        }
        VehicleTypeWithRate vehicle = bookingSelector.getVehicleType();
        if (vehicle != null) {
            new Book(
                    vehicle.id,
                    paymentTypeId,
                    creditCardId,
                    bookingSelector.getNoteToDriver()
            ).execute();
        }
    }

    @Override
    public boolean isCheckoutInProgress() {
        return checkoutInProgress;
    }

    @Override
    public void noteToDriverAdded(String input) {
        bookingSelector.noteToDriverAdded(input);
    }

    /**
     * An airport at exactly 0,0 counts as having no location, which removes the marker of that
     * end. A pickup chosen before checkout first runs confirmPickup, then the marker is moved and
     * the route requested afresh.
     */
    @Override
    public void airportSelected(Airport airport, ScheduledFlight flight) {
        LatLng location = null;
        if (airport.latitude != 0 || airport.longitude != 0) {
            location = new LatLng(airport.latitude, airport.longitude);
        }
        if (locationSelectForPickup) {
            if (!checkoutInProgress) {
                confirmPickup();
            }
            updatePickupMarker(location);
            bookingSelector.pickupSelected(airport, flight);
        } else {
            updateDropoffMarker(location);
            bookingSelector.dropoffSelected(airport, flight);
        }
        clearDirections();
        addDirections();
    }

    /**
     * Same flow as airportSelected, for an address; a null address changes nothing at all.
     */
    @Override
    public void addressSelected(com.jalvator.laca.model.Address address) {
        LatLng location = null;
        if (address != null) {
            if (address.latitude != 0 || address.longitude != 0) {
                location = new LatLng(address.latitude, address.longitude);
            }
            if (locationSelectForPickup) {
                if (!checkoutInProgress) {
                    confirmPickup();
                }
                updatePickupMarker(location);
                bookingSelector.pickupSelected(address);
            } else {
                updateDropoffMarker(location);
                bookingSelector.dropoffSelected(address);
            }
            clearDirections();
            addDirections();
        }
    }

    /**
     * Needs both ends on the map; the route comes back as on(GoogleDirectionsSuccess).
     */
    private void addDirections() {
        if (pickupMarker != null && dropoffMarker != null) {
            new GetGoogleDirections(pickupMarker.getPosition(), dropoffMarker.getPosition()).execute();
        }
    }

    /**
     * Takes the route off the map; the field keeps the reference until the next route replaces it.
     */
    private void clearDirections() {
        if (directionPolyline != null) {
            directionPolyline.remove();
        }
    }

    /**
     * Reads the pickup from the selector: an address counts only when both coordinates are
     * non-zero, otherwise the pickup airport is used; with neither, the marker is left as it is.
     */
    private void updatePickupMarker() {
        com.jalvator.laca.model.Address adr = bookingSelector.getPickupAddress();
        if (adr != null && adr.latitude != 0 && adr.longitude != 0) {
            LatLng location = new LatLng(adr.latitude, adr.longitude);
            updatePickupMarker(location);
        } else {
            Airport a = bookingSelector.getPickupAirport();
            if (a != null) {
                LatLng location = new LatLng(a.latitude, a.longitude);
                updatePickupMarker(location);
            }
        }
    }

    /**
     * Adds the marker on first use, moves it later, and removes it for a null location; each path
     * then reframes the camera through animateToMarkers.
     */
    private void updatePickupMarker(LatLng location) {
        if (location != null) {
            if (pickupMarker == null) {
                pickupMarker = map.addMarker(new MarkerOptions()
                        .position(location)
                        .icon(BitmapDescriptorFactory.fromBitmap(pickupMarkerBitmap))
                );
            } else {
                pickupMarker.setPosition(location);
            }
        } else {
            if (pickupMarker != null) {
                pickupMarker.remove();
                pickupMarker = null;
            }
        }
        animateToMarkers();
    }

    /**
     * Same resolution as updatePickupMarker(), for the dropoff end.
     */
    private void updateDropoffMarker() {
        com.jalvator.laca.model.Address adr = bookingSelector.getDropoffAddress();
        if (adr != null && adr.latitude != 0 && adr.longitude != 0) {
            LatLng location = new LatLng(adr.latitude, adr.longitude);
            updateDropoffMarker(location);
        } else {
            Airport a = bookingSelector.getDropoffAirport();
            if (a != null) {
                LatLng location = new LatLng(a.latitude, a.longitude);
                updateDropoffMarker(location);
            }
        }
    }

    /**
     * Dropoff counterpart of updatePickupMarker(LatLng), using the dropoff bitmap.
     */
    private void updateDropoffMarker(LatLng location) {
        if (location != null) {
            if (dropoffMarker == null) {
                dropoffMarker = map.addMarker(new MarkerOptions()
                        .position(location)
                        .icon(BitmapDescriptorFactory.fromBitmap(dropoffMarkerBitmap))
                );
            } else {
                dropoffMarker.setPosition(location);
            }
        } else {
            if (dropoffMarker != null) {
                dropoffMarker.remove();
                dropoffMarker = null;
            }
        }
        animateToMarkers();
    }

    /**
     * With both markers, the bounds are framed using the polyline padding. With the pickup alone,
     * the camera recentres on it.
     */
    private void animateToMarkers() {
        if (pickupMarker != null && dropoffMarker != null) {
            LatLngBounds.Builder b = LatLngBounds.builder();
            b.include(pickupMarker.getPosition());
            b.include(dropoffMarker.getPosition());
            LatLngBounds bounds = b.build();
            map.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(bounds,
                            (int) getResources().getDimension(R.dimen.google_map_polyline_padding)), mapMovingFromCodeDoneCallback
            );
            mapIsMovingFromCode = true;
        } else if (pickupMarker != null) {
            map.animateCamera(CameraUpdateFactory.newLatLng(pickupMarker.getPosition()), mapMovingFromCodeDoneCallback);
            mapIsMovingFromCode = true;
        }
    }

    @Override
    public boolean isPickup() {
        return locationSelectForPickup;
    }

    @Override
    public void timeSelected(Date from, Date to) {
        bookingSelector.timeSelected(from, to);
    }

    /**
     * Looks up the chosen result in the last rate by its id, selects it and fetches its charges;
     * an id not in the results does nothing.
     */
    @Override
    public void vehicleTypeSelected(int id) {
        for (VehicleTypeWithRate vt : rate.results) {
            if (vt.id == id) {
                bookingSelector.vehicleTypeSelected(vt);
                new GetRateLookupDetails(vt.id).execute();
                break;
            }
        }
    }

    @Subscribe
    public void on(NetworkingEvents.GoogleDirectionsSuccess message) {
        // A reset while the route was being fetched dropped the markers, so it is not drawn.
        if (pickupMarker == null || dropoffMarker == null) {
            return;
        }
        // Each encoded string in the reply goes to GpsUtils.decodePoly together with the shared
        // points list, from which the polyline and the framing below are built.
        ArrayList<LatLng> points = new ArrayList<>();
        // Any earlier route is removed first so only one polyline is on the map.
        if (directionPolyline != null) {
            directionPolyline.remove();
        }
        for (String point : message.content.points) {
            GpsUtils.decodePoly(points, point);
        }
        directionPolyline = map.addPolyline(new PolylineOptions()
                .addAll(points)
                .color(POLYLINE_COLOR)
                .width(getResources().getDimension(R.dimen.google_map_polyline_width))
        );
        //zoom map to polyline!
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (LatLng p : points) {
            b.include(p);
        }
        // Both markers are included so the framing covers them even when the decoded route is
        // empty.
        b.include(pickupMarker.getPosition());
        b.include(dropoffMarker.getPosition());
        LatLngBounds bounds = b.build();
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,
                (int) getResources().getDimension(R.dimen.google_map_polyline_padding)
        ), mapMovingFromCodeDoneCallback);
        mapIsMovingFromCode = true;
    }

    /**
     * Ends the lookup spinner, stores the result, filters it when configured, re-matches the
     * vehicle the user had picked, and warns when no rate is left.
     */
    @Subscribe
    public void on(NetworkingEvents.RateLookupSuccess message) {
        bookingSelector.rateLookupEnded();
        rate = message.content;
        VehiclePickerDialogFragment vpdf = getVehiclePickerDialogFragment();
        if (vpdf == null) {
            vpdf = new VehiclePickerDialogFragment();
        }
        // Unless configuration allows booking without rates, only results with a positive
        // totalAmount are kept: totals of 25, 0, null and -3 leave just the 25 entry.
        if (!Data.uiPreferences.isBookingCreationEnabledIfRatesNotFound) {
            ArrayList<VehicleTypeWithRate> results = new ArrayList<>();
            for (VehicleTypeWithRate rate : message.content.results) {
                if (rate.totalAmount != null && rate.totalAmount > 0)//negative and zero fares shouldn't be visible for normal users
                {
                    results.add(rate);
                }
            }
            // After the loop, rate is the field set above again, and its results are replaced by
            // the filtered array used from here on.
            rate.results = results.toArray(new VehicleTypeWithRate[results.size()]);
        }
        vpdf.setVehicleTypes(rate.results);
        boolean foundSelectedVehicleType = false;
        VehicleTypeWithRate vt = bookingSelector.getVehicleType();
        if (vt != null) {//verify vehicles based on vehicleTypeId, not rate lookup item id
            for (VehicleTypeWithRate newType : rate.results) {
                if (vt.vehicleTypeId == newType.vehicleTypeId) {
                    //found same vehicle. update its properties.
                    bookingSelector.setVehicleType(newType);
                    new GetRateLookupDetails(newType.id).execute();
                    foundSelectedVehicleType = true;
                    break;
                }
            }
        }
        // When the earlier vehicle is missing from the new results, the selection is cleared.
        if (!foundSelectedVehicleType) {
            bookingSelector.vehicleTypeSelected(null);
        }
        // With no usable rates the alert names phone1, or phone2 when phone1 is null, or no number
        // at all.
        if (rate.results.length == 0) {
            String phone = Data.companyInfo.phone1;
            if (phone == null) {
                phone = Data.companyInfo.phone2;
            }


            if (phone == null) {
                App.showAlertDialog(getActivity(), -1, getString(R.string.main_fragment_rates_not_available_for_route), R.string.ok);
            } else {
                String format = getString(R.string.main_fragment_rates_not_available_for_route_with_phone_format_string);
                String alertText = String.format(format, phone);
                App.showAlertDialog(getActivity(), -1, alertText, R.string.ok);
            }
        }
    }

    @Subscribe
    public void on(NetworkingEvents.RateLookupDetailsSuccess message) {
        bookingSelector.chargesLoaded(message.content.charges);
    }

    /**
     * Stores the payment types for the picker and for paymentTypeSelected; signed-in users go on
     * to fetch their cards.
     */
    @Subscribe
    public void on(NetworkingEvents.PaymentTypesSuccess message) {
        paymentTypes = message.content;
        getPaymentTypePickerDialog().setPaymentTypes(paymentTypes);
        if (!AuthUtils.getInstance().getAnonymous())
            new GetCreditCards().execute();
    }

    /**
     * Refills the cards, then sets the initial payment: the last used type from settings first,
     * where a credit card type also needs a stored card or nothing is selected; otherwise the
     * profile's default type and card, which are saved as last used; otherwise nothing.
     */
    @Subscribe
    public void on(NetworkingEvents.CreditCardsSuccess message) {
        creditCards.clear();
        Collections.addAll(creditCards, message.content);
        getPaymentTypePickerDialog().setCreditCards(creditCards);
        PaymentType lastPaymentType = SettingsUtils.getLastPaymentType();
        if (lastPaymentType != null) {
            if (lastPaymentType.type.equals("credit_card")) {
                CreditCard lastCreditCard = SettingsUtils.getLastCreditCard();
                if (lastCreditCard != null) {
                    bookingSelector.paymentSelected(lastPaymentType, lastCreditCard);
                }
            } else {
                bookingSelector.paymentSelected(lastPaymentType, null);
            }
        } else {//check from user profile
            PaymentType pt = defaultPaymentTypeFromProfile();
            if (pt != null) {
                SettingsUtils.setLastPaymentType(pt);
                if (pt.type.equals("credit_card")) {
                    CreditCard cc = defaultCreditCardFromProfile();
                    if (cc != null) {
                        SettingsUtils.setLastCreditCard(cc);
                        bookingSelector.paymentSelected(pt, cc);
                    }
                } else {
                    bookingSelector.paymentSelected(pt, null);
                }
            } else {
                bookingSelector.paymentSelected(null, null);
            }
        }
    }

    @Subscribe
    public void on(NetworkingEvents.AddCreditCardSuccess message) {
        creditCards.add(message.content);
        getPaymentTypePickerDialog().setCreditCards(creditCards);
    }

    /**
     * Removes the first card whose id equals the deleted id; an id not in the list leaves it
     * unchanged.
     */
    @Subscribe
    public void on(NetworkingEvents.DeleteCreditCardSuccess message) {
        for (int i = 0; i < creditCards.size(); i++) {
            CreditCard card = creditCards.get(i);
            if (card.id == message.content) {
                creditCards.remove(i);
                break;
            }
        }
        getPaymentTypePickerDialog().setCreditCards(creditCards);
    }

    /**
     * The chosen payment, card and vehicle are saved as last used; payment and card feed the
     * preselection in on(CreditCardsSuccess).
     */
    @Subscribe
    public void on(NetworkingEvents.BookSuccess message) {
        hideBookingProgress();
        SettingsUtils.setLastPaymentType(bookingSelector.getPaymentType());
        SettingsUtils.setLastCreditCard(bookingSelector.getCreditCard());
        SettingsUtils.setLastVehicleType(bookingSelector.getVehicleType());
        BookingResultDialogFragment brdf = new BookingResultDialogFragment();
        brdf.setType(BookingResultDialogFragment.BOOKED);
        // The pickup time is read here, before doReset below clears the selector fields.
        brdf.setDate(bookingSelector.getPickupTime());
        brdf.show(getActivity().getSupportFragmentManager(), brdf.getClass().getName());
        bookingSelector.setBookingParamsChanged(false);
        doReset();
    }

    /**
     * The server text is shown as it comes; the OK button takes the theme colour, which can only
     * be set once the dialog is showing and its button exists.
     */
    @Subscribe
    public void on(NetworkingEvents.BookFailure message) {
        hideBookingProgress();
        AlertDialog ad = new AlertDialog.Builder(getActivity())
                .setMessage(message.content)
                .setNeutralButton(R.string.ok, null)
                .show();
        ad.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ConfigUtils.getInstance().getThemeColor());
    }

    @Subscribe
    public void on(NetworkingEvents.NetworkFailure message) {
        // A failed rate lookup ends here too (RateLookup.failure), so the lookup's spinner stops.
        bookingSelector.rateLookupEnded();
        // A JSON body with a message field shows that field; plain text, or JSON without message,
        // shows the whole content. For a body whose message is No route, the alert reads No route;
        // for the plain text timeout, it reads timeout.
        String text = message.content;
        try {
            text = new JSONObject(message.content).optString("message", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AlertDialog ad = new AlertDialog.Builder(getActivity())
                .setMessage(text != null ? text : message.content)
                .setNeutralButton(R.string.ok, null)
                .show();
        ad.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ConfigUtils.getInstance().getThemeColor());
    }

    /**
     * With pending changes the user confirms first and only the positive button resets; with none,
     * the panel closes and doReset runs at once.
     */
    @App.IBAction
    public void reset() {
        if (bookingSelector.getBookingParamsChanged()) {
            AlertDialog ad = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.reset_dialog_go_back_question)
                    .setMessage(R.string.reset_dialog_message)
                    .setPositiveButton(R.string.reset_dialog_go_back, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            doReset();
                            if (bookingSelectorOpen) {
                                closeBookingSelector();
                                bookingSelectorOpen = false;
                            }
                        }
                    })
                    .setNegativeButton(R.string.reset_dialog_keep_booking, null)
                    .show();
            int buttonTextColor = ConfigUtils.getInstance().getThemeColor();
            ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(buttonTextColor);
            ad.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(buttonTextColor);
        } else {
            if (bookingSelectorOpen) {
                closeBookingSelector();
                bookingSelectorOpen = false;
            }
            doReset();
        }
    }

    /**
     * Finds the card whose id equals the profile's default card id among the loaded cards; null
     * when the profile has no default or that card is not loaded.
     */
    private CreditCard defaultCreditCardFromProfile() {
        Integer defaultCreditCardId = Data.profile.defaultCreditCardId;
        if (defaultCreditCardId != null) {
            for (CreditCard card : creditCards) {
                if (card.id == defaultCreditCardId) {
                    return card;
                }
            }
        }
        return null;
    }

    /**
     * Same search among the loaded payment types, with an extra null check on the profile itself.
     */
    private PaymentType defaultPaymentTypeFromProfile() {
        Integer defaultPaymentType = null;
        if (Data.profile != null) {
            defaultPaymentType = Data.profile.defaultPaymentTypeId;
        }
        if (defaultPaymentType != null) {
            for (PaymentType type : paymentTypes) {
                if (type.id == defaultPaymentType) {
                    return type;
                }
            }
        }
        return null;
    }

    /**
     * Fades the overlay out, and only when the fade ends makes it unclickable and invisible and
     * stops the spinner, so it keeps taking taps during the fade.
     */
    private void hideBookingProgress() {
        BaseDrawerActivity.hideView(
                bookingProgressHolder,
                new App.AnimationEndCallback() {
                    @Override
                    public void run() {
                        bookingProgressCancel.setClickable(false);
                        bookingProgressHolder.setClickable(false);
                        bookingProgressHolder.setVisibility(View.INVISIBLE);
                        bookingProgressBigSpinner.clearAnimation();
                    }
                }
        );
    }

    /**
     * Shows the overlay and makes it and its cancel button clickable, so taps on the screen behind
     * are caught while the booking is pending.
     */
    private void showBookingProgress() {
        BaseDrawerActivity.showView(bookingProgressHolder);
        bookingProgressCancel.setClickable(true);
        bookingProgressHolder.setClickable(true);
        bookingProgressBigSpinner.animate()
                .rotationBy(360 * 3)
                .setDuration(3000)
                .start();
    }

    /**
     * Builds the picker on first use and hands it the payment types and cards already loaded;
     * later replies update it through the same setters.
     */
    public PaymentTypePickerDialog getPaymentTypePickerDialog() {
        if (paymentTypePickerDialog == null) {
            paymentTypePickerDialog = new PaymentTypePickerDialog();
            if (paymentTypes != null) {
                paymentTypePickerDialog.setPaymentTypes(paymentTypes);
            }
            if (creditCards != null) {
                paymentTypePickerDialog.setCreditCards(creditCards);
            }
        }
        return paymentTypePickerDialog;
    }

    /**
     * Cached until doReset nulls it, so the same instance is reused throughout one checkout; the
     * other dialog getters below work the same way.
     */
    public NoteToDriverDialogFragment getNoteToDriverDialogFragment() {
        if (noteToDriverDialogFragment == null) {
            noteToDriverDialogFragment = new NoteToDriverDialogFragment();
        }
        return noteToDriverDialogFragment;
    }

    public VehiclePickerDialogFragment getVehiclePickerDialogFragment() {
        if (vehiclePickerDialogFragment == null) {
            vehiclePickerDialogFragment = new VehiclePickerDialogFragment();
        }
        return vehiclePickerDialogFragment;
    }

    public TimePickerDialogFragment getTimePickerDialogFragment() {
        if (timePickerDialogFragment == null) {
            timePickerDialogFragment = new TimePickerDialogFragment();
        }
        return timePickerDialogFragment;
    }

    public PriceDetailsDialogFragment getPriceDetailsDialogFragment() {
        if (priceDetailsDialogFragment == null) {
            priceDetailsDialogFragment = new PriceDetailsDialogFragment();
        }
        return priceDetailsDialogFragment;
    }

    /**
     * Keeps the map padding matched to the slid panels so the camera centres inside the uncovered
     * part of the map. It recalculates on each layout change of the selector holder and whenever
     * the top padding or the book-now button state changes.
     */
    private class GoogleMapPaddingHelper implements View.OnLayoutChangeListener {
        /**
         * Both tops start at -1, meaning no layout seen yet; lastTop is the holder's most recent
         * top.
         */
        int originalTop = -1;
        int lastTop = -1;
        int lastBottomPadding;
        int topPadding;
        boolean applyBookNowButtonHeightToMapPadding = false;

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (originalTop < 0) {
                originalTop = top;
            }
            lastTop = top;
            applyPadding();
        }

        public void applyPadding() {
            // originalTop is the holder's first laid out top; its shift since then is added to the bottom padding
            takeMeasurements();
            float bookNowButtonHeight = getResources().getDimension(R.dimen.book_now_button_height);
            float headerTranslation = -bookingSelectorHeight + mapBottomMargin;
            float mapViewHolderTranslation = ((bookingSelectorHeight - bookNowButtonHeight) - screenHeight) / 2;
            // With the numbers from openBookingSelector (800, 120, 100, 1920): |-680 - (-610) +
            // 100| = 30, plus any holder shift, plus 100 more while the book-now button shows,
            // giving 130.
            float bottomPadding = Math.abs(headerTranslation - mapViewHolderTranslation + bookNowButtonHeight);
            // A holder whose top moved from 1200 at first layout to 1100 adds 100 here.
            bottomPadding += originalTop - lastTop;
            if (bookingSelectorOpen && applyBookNowButtonHeightToMapPadding) {
                bottomPadding += bookNowButtonHeight;
            }
            // While the selector is closed all padding is zero; with no map yet, only the
            // measurements are taken.
            if (map != null) {
                if (bookingSelectorOpen) {
                    lastBottomPadding = (int) bottomPadding;
                    map.setPadding(0, topPadding, 0, lastBottomPadding);
                } else {
                    lastBottomPadding = 0;
                    map.setPadding(0, 0, 0, 0);
                }
            }
        }

        public void setApplyBookNowButtonHeightToMapPadding(boolean val) {
            applyBookNowButtonHeightToMapPadding = val;
            applyPadding();
        }

        public int getLastBottomPadding() {
            return lastBottomPadding;
        }

        public void setTopPadding(int topPadding) {
            this.topPadding = topPadding;
            applyPadding();
        }
    }
}
