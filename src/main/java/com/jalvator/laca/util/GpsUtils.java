/*
 * Reverse-geocodes a map position off the main thread and decodes encoded polyline strings into
 * LatLng lists. getAddressFromLocation runs a Geocoder lookup for one result in an AsyncTask's
 * background step, keeping the first address and an error flag in the task. In onPostExecute it
 * shows an error toast if needed and then hands the address, possibly null, to the callback.
 */
package com.jalvator.laca.util;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.google.android.m4b.maps.model.LatLng;
import com.jalvator.laca.App;
import com.jalvator.laca.R;

import java.io.IOException;
import java.util.List;

public class GpsUtils
{
    public interface AddressFromLocationCallback
    {
        void call(Address address);
    }
    public static void getAddressFromLocation(final Activity activity, final LatLng latLng, final AddressFromLocationCallback callback)
    {
        // For a null or finishing activity nothing runs and the callback is never called.
        if(activity != null && !activity.isFinishing())
        {
            final Geocoder geocoder = new Geocoder(activity);

            new AsyncTask<Void, Void, Void>() {

                Address address = null;
                boolean showError = false;

                @Override
                protected Void doInBackground(Void... params) {

                    try {
                        // Places a request to the geocoder to get the address from the location.
                        List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

                        // Uses the first result, if there is one.
                        if (addresses != null && addresses.size() > 0)
                            address = addresses.get(0);

                    } catch (IOException | IllegalArgumentException ex) {
                        // I/O failures and a location out of range (SettingsUtils' "no location"
                        // value) are shown as an error; an empty result is not.
                        showError = true;
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                    // The callback still runs after an error, then with a null address.
                    if(showError) App.showToast(activity.getString(R.string.geocoder_error));

                    callback.call(address);
                }
            }.execute();
        }
    }


    /**
     * Each value is a run of characters, each minus 63 giving five bits, least significant first,
     * with 0x20 set on all but the last. An odd result marks a negative. Values are deltas added
     * to the running lat and lng, then divided by 100000. E.g. "A?" decodes 2 and then 0, giving
     * one point (0.00001, 0).
     */
    public static List<LatLng> decodePoly(List<LatLng> outPoly, String encoded)
    {
        int len = encoded.length();
        for (int i = 0, lat = 0, lng = 0; i < len; )
        {
            int result = 0;
            for(int shift = 0, b; ; shift += 5)
            {
                b = encoded.charAt(i++) - 63;
                result |= (b & 0x1f) << shift;
                if (b < 0x20)
                    break;
            }
            lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));

            result = 0;
            for (int shift = 0, b; ; shift += 5)
            {
                b = encoded.charAt(i++) - 63;
                result |= (b & 0x1f) << shift;
                if (b < 0x20)
                    break;
            }
            lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));

            LatLng p = new LatLng((lat / 100000.0), (lng / 100000.0));
            // Points are appended to the caller's list, which is also returned; a string that ends
            // mid-value throws from charAt.
            outPoly.add(p);
        }

        return outPoly;
    }
}
