// Stand-in for the m4b maps SDK's StreetViewPanoramaOptions: the settings a Street View panorama starts with (unset ones are null).
package com.google.android.m4b.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.StreetViewPanoramaCamera;

/**
 * Has only getters and a parcel round trip, where the SDK's class also has setters such as
 * position and panoramaId. Options built here therefore stay all null, and only ones read back
 * through CREATOR carry values, in the order writeToParcel writes them.
 */
public final class StreetViewPanoramaOptions implements Parcelable {
    private StreetViewPanoramaCamera camera;
    private String panoramaId;
    private LatLng position;
    private Integer radius;
    private Boolean userNavigationEnabled;
    private Boolean zoomGesturesEnabled;
    private Boolean panningGesturesEnabled;
    private Boolean streetNamesEnabled;
    private Boolean useViewLifecycleInFragment;

    public StreetViewPanoramaOptions() {
    }

    public StreetViewPanoramaCamera getStreetViewPanoramaCamera() {
        return camera;
    }

    public String getPanoramaId() {
        return panoramaId;
    }

    public LatLng getPosition() {
        return position;
    }

    public Integer getRadius() {
        return radius;
    }

    public Boolean getUserNavigationEnabled() {
        return userNavigationEnabled;
    }

    public Boolean getZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public Boolean getPanningGesturesEnabled() {
        return panningGesturesEnabled;
    }

    public Boolean getStreetNamesEnabled() {
        return streetNamesEnabled;
    }

    public Boolean getUseViewLifecycleInFragment() {
        return useViewLifecycleInFragment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(camera, flags);
        out.writeString(panoramaId);
        out.writeValue(position == null ? null : new double[] {position.latitude, position.longitude});
        out.writeValue(radius);
        out.writeValue(userNavigationEnabled);
        out.writeValue(zoomGesturesEnabled);
        out.writeValue(panningGesturesEnabled);
        out.writeValue(streetNamesEnabled);
        out.writeValue(useViewLifecycleInFragment);
    }

    public static final Creator<StreetViewPanoramaOptions> CREATOR = new Creator<StreetViewPanoramaOptions>() {
        @Override
        public StreetViewPanoramaOptions createFromParcel(Parcel in) {
            ClassLoader loader = StreetViewPanoramaOptions.class.getClassLoader();
            StreetViewPanoramaOptions options = new StreetViewPanoramaOptions();
            options.camera = in.readParcelable(loader);
            options.panoramaId = in.readString();
            double[] position = (double[]) in.readValue(loader);
            options.position = position == null ? null : new LatLng(position[0], position[1]);
            options.radius = (Integer) in.readValue(loader);
            options.userNavigationEnabled = (Boolean) in.readValue(loader);
            options.zoomGesturesEnabled = (Boolean) in.readValue(loader);
            options.panningGesturesEnabled = (Boolean) in.readValue(loader);
            options.streetNamesEnabled = (Boolean) in.readValue(loader);
            options.useViewLifecycleInFragment = (Boolean) in.readValue(loader);
            return options;
        }

        @Override
        public StreetViewPanoramaOptions[] newArray(int size) {
            return new StreetViewPanoramaOptions[size];
        }
    };
}
