/*
 * Round-trips CodeList and LocationResult through a Parcel and checks the version, codes, flags
 * and locations read back. Two CodeLists are written one after the other into the same Parcel and
 * read back in that order, so each reader must consume exactly what its writer wrote.
 */
package com.google.android.m4b.maps.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.location.Location;
import android.os.Parcel;
import com.google.android.m4b.maps.geo.LocationEntry;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The map SDK runs in any app: its tests don't start the app's own Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationParcelsTest {
  @Test
  public void codeListReadsBackItsCodesAndAnEmptyListAsNull() {
    Parcel parcel = Parcel.obtain();
    new CodeList(3, Arrays.asList(2, 4, 6)).writeToParcel(parcel, 0);
    // A null list, which reads back as null rather than as an empty list.
    new CodeList(4, null).writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    CodeList read = CodeList.CREATOR.fromParcel(parcel);
    assertEquals(3, read.getVersion());
    assertEquals(Arrays.asList(2, 4, 6), read.getCodes());
    // This read starts where the first stopped; a byte left unread by the first would shift every
    // field here.
    CodeList empty = CodeList.CREATOR.fromParcel(parcel);
    assertEquals(4, empty.getVersion());
    assertNull(empty.getCodes());
  }

  @Test
  public void locationResultReadsBackItsLocations() {
    Location location = new Location("gps");
    location.setLatitude(52.5);
    location.setLongitude(13.4);
    Parcel parcel = Parcel.obtain();
    // The arguments 1 and 8 come back as version and flags.
    new LocationResult(1, Collections.singletonList(new LocationEntry(location)), 8).writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    LocationResult read = LocationResult.CREATOR.createFromParcel(parcel);
    assertEquals(1, read.getVersion());
    assertEquals(8, read.getFlags());
    // Delta 0: the longitude must come back exactly.
    assertEquals(13.4, read.getLocations().get(0).getLongitude(), 0);
  }
}
