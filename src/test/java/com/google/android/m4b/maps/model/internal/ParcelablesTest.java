/*
 * Round-trips the model parcelables through an Android Parcel and their CREATOR objects, checking
 * that version codes, types, bundle parameters, bitmaps and nested images survive and that absent
 * values come back null. A hand-built SafeParcel object checks the reading side. A field id the
 * reader does not know is skipped, and a header that claims fewer bytes than its fields use makes
 * the creator throw ParseException.
 */
package com.google.android.m4b.maps.model.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.m4b.maps.safeparcel.SafeParcelReader;
import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The map SDK runs in any app: its tests don't start the app's own Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelablesTest {
  @Test
  public void bitmapDescriptorsReadBackThroughTheirCreator() {
    // Type 1 carries a resource bundle and no bitmap. The version code must read back as 1 though
    // the constructor is given only type and bundle.
    BitmapDescriptorParcelable byResource =
        roundTrip(new BitmapDescriptorParcelable((byte) 1, resource(42)), BitmapDescriptorParcelable.CREATOR);
    assertEquals(1, byResource.getVersionCode());
    assertEquals(1, byResource.getType());
    assertEquals(42, byResource.getParameters().getInt("id"));
    assertNull(byResource.getBitmap());

    // Type 2 carries a bitmap instead. Its 3x2 size must survive, while the bundle reads back
    // null.
    Bitmap image = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
    BitmapDescriptorParcelable byBitmap =
        roundTrip(new BitmapDescriptorParcelable((byte) 2, image), BitmapDescriptorParcelable.CREATOR);
    assertEquals(2, byBitmap.getType());
    assertEquals(3, byBitmap.getBitmap().getWidth());
    assertEquals(2, byBitmap.getBitmap().getHeight());
    assertNull(byBitmap.getParameters());
  }

  @Test
  public void cameraUpdatesReadBackThroughTheirCreator() {
    Bundle parameters = new Bundle();
    parameters.putFloat("zoom", 15f);
    CameraUpdateParcelable update =
        roundTrip(new CameraUpdateParcelable(2, parameters), CameraUpdateParcelable.CREATOR);
    assertEquals(1, update.getVersionCode());
    assertEquals(2, update.getType());
    assertEquals(15f, update.getParameters().getFloat("zoom"), 0f);
  }

  @Test
  public void optionsReadBackWithTheirNestedImage() {
    MarkerOptionsParcelable marker = roundTrip(new MarkerOptionsParcelable()
        .parcelableIcon(new BitmapDescriptorParcelable((byte) 1, resource(7))), MarkerOptionsParcelable.CREATOR);
    assertEquals(1, marker.getVersionCode());
    assertEquals(7, marker.getParcelableIcon().getParameters().getInt("id"));
    // Options with no icon must read back a null icon, not an empty descriptor.
    assertNull(roundTrip(new MarkerOptionsParcelable(), MarkerOptionsParcelable.CREATOR).getParcelableIcon());

    GroundOverlayOptionsParcelable overlay = roundTrip(new GroundOverlayOptionsParcelable()
        .parcelableImage(new BitmapDescriptorParcelable((byte) 1, resource(9))), GroundOverlayOptionsParcelable.CREATOR);
    assertEquals(1, overlay.getVersionCode());
    assertEquals(9, overlay.getParcelableImage().getParameters().getInt("id"));
  }

  @Test
  public void creatorsSkipUnknownFieldsAndRejectFieldsPastTheObjectsEnd() {
    Parcel parcel = Parcel.obtain();
    // The test later overwrites the int at start - 4, so the object's length sits just before
    // start. finishObjectHeader fills that length in once the fields are written.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // Field 2 holds the type, 3. Field 40 is an id CameraUpdateParcelable does not read, so the
    // creator must step over it by its length and still return type 3.
    SafeParcelWriter.writeInt(parcel, 2, 3);
    SafeParcelWriter.writeString(parcel, 40, "from a newer writer", false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
    parcel.setDataPosition(0);
    assertEquals(3, CameraUpdateParcelable.CREATOR.createFromParcel(parcel).getType());

    // The object claims 4 bytes, but its one field takes 8.
    parcel.setDataPosition(start - 4);
    // The length is overwritten in place and the fields stay as they were, so only the shorter
    // bound differs from the first read.
    parcel.writeInt(4);
    parcel.setDataPosition(0);
    try {
      CameraUpdateParcelable.CREATOR.createFromParcel(parcel);
      fail("read past the object's end");
    } catch (SafeParcelReader.ParseException expected) {
    } finally {
      // Recycling in finally returns the parcel even when the read throws or fail() fires.
      parcel.recycle();
    }
  }

  /**
   * The tests read the resource id back under the key "id".
   */
  private static Bundle resource(int id) {
    Bundle parameters = new Bundle();
    parameters.putInt("id", id);
    return parameters;
  }

  /**
   * Writes with flags 0, then rewinds to position 0 so the creator reads from the start rather
   * than from the end of the written data.
   */
  private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
    Parcel parcel = Parcel.obtain();
    try {
      value.writeToParcel(parcel, 0);
      parcel.setDataPosition(0);
      return creator.createFromParcel(parcel);
    } finally {
      parcel.recycle();
    }
  }
}
