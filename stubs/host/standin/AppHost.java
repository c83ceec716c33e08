// Host that runs the app on this machine: Robolectric plays the Android device. It starts the server
// stand-in, starts the app's launcher from its launch intent, plays the device's part (a location fix
// and the Geocoder's answer for it) and writes what the screen shows to a PNG file.
package standin;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppHost.DeviceGeocoder.class, qualifiers = "w360dp-h740dp-mdpi")
public class AppHost {

    /** The device's geocoder: every Geocoder the app makes answers with the run's address. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static List<Address> answer = Collections.emptyList();

        @Implementation
        protected static boolean isPresent() {
            // Always true here, whereas Android's Geocoder.isPresent reports whether the device
            // has a geocoding service.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores latitude, longitude and maxResults and gives whatever run stored (an empty
            // list until then), whereas Android's Geocoder looks up addresses near the given point
            // and returns at most maxResults of them.
            return answer;
        }
    }

    public static void main(String[] args) {
        StandInServer.start();
        Result result = JUnitCore.runClasses(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        double latitude = 40.7580;
        double longitude = -73.9855;
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(fix);
        Address address = new Address(Locale.US);
        address.setSubThoroughfare("1560");
        address.setThoroughfare("Broadway");
        address.setAddressLine(0, address.getSubThoroughfare() + " " + address.getThoroughfare());
        address.setLocality("New York");
        address.setAdminArea("NY");
        address.setPostalCode("10036");
        address.setCountryCode("US");
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        DeviceGeocoder.answer = Collections.singletonList(address);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();

        // Eight seconds for the sign-in and the company data to load.
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = System.getProperty("app.screenshot", "target/app-screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of " + launcher.getSimpleName() + " written to " + file);
    }
}
