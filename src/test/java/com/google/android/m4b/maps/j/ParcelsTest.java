/*
 * Writes several Parcelable types into a Parcel and reads them back through their creators,
 * checking each field, the versions the readers report, binders read back as the same object, and
 * null fields left null. roundTrip owns the Parcel it obtains: it rewinds it before reading and
 * recycles it in finally. The last two tests check AccountService equality and that getAccount
 * throws SecurityException for a calling uid set through ShadowBinder.
 */
package com.google.android.m4b.maps.j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.accounts.Account;
import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.m4b.maps.h.ClientFeature;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBinder;

// The map SDK runs in any app: its tests don't start the app's own Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelsTest {
  private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
    Parcel parcel = Parcel.obtain();
    try {
      value.writeToParcel(parcel, 0);
      // Writing leaves the position at the end of the data; without rewinding to 0 the creator
      // would read nothing.
      parcel.setDataPosition(0);
      return creator.createFromParcel(parcel);
    } finally {
      // In finally, so the Parcel is recycled even when createFromParcel throws.
      parcel.recycle();
    }
  }

  @Test
  public void connectionInfoReadsBackEveryField() {
    ConnectionInfo info = new ConnectionInfo(5);
    info.sessionName = "session";
    info.serviceBinder = new Binder();
    info.features = new ClientFeature[] {new ClientFeature("maps")};
    info.extras = new Bundle();
    info.extras.putString("key", "value");
    info.account = new Account("rider@example.com", "com.google");

    ConnectionInfo read = roundTrip(info, ConnectionInfo.CREATOR);
    // The constructor argument 5 comes back as flags, while the version read back is 2.
    assertEquals(2, read.versionCode);
    assertEquals(5, read.flags);
    assertEquals(info.callerVersion, read.callerVersion);
    assertEquals("session", read.sessionName);
    // A local Binder written into a Parcel and read back in the same process is the same object,
    // which is why assertSame holds.
    assertSame(info.serviceBinder, read.serviceBinder);
    assertEquals("maps", read.features[0].name);
    assertEquals("value", read.extras.getString("key"));
    assertEquals(info.account, read.account);
  }

  @Test
  public void binderArrayParcelReadsBackItsBinderAndFeatures() {
    AccountService service = new AccountService();
    BinderArrayParcel read = roundTrip(
        new BinderArrayParcel(service, Collections.singleton(new ClientFeature("maps"))), BinderArrayParcel.CREATOR);
    // The version read back is 1, although the constructor call does not pass one.
    assertEquals(1, read.version);
    assertSame(service, read.binder);
    assertEquals("maps", read.items[0].name);
  }

  @Test
  public void binderWrapperReadsBackItsBinder() {
    Binder binder = new Binder();
    Parcel parcel = Parcel.obtain();
    new BinderWrapper(binder).writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    BinderWrapper read = BinderWrapper.CREATOR.createFromParcel(parcel);
    // A second Parcel shows the binder read back is written out again as the same object, checked
    // with readStrongBinder.
    Parcel again = Parcel.obtain();
    read.writeToParcel(again, 0);
    again.setDataPosition(0);
    assertSame(binder, again.readStrongBinder());
  }

  @Test
  public void resultReadsBackWithNullFieldsLeftOut() {
    // Null binder, features and extras must come back null rather than as empty values.
    Result read = roundTrip(new Result(1, 3, null, null, null, "name"), Result.CREATOR);
    assertEquals(1, read.versionCode);
    assertEquals(3, read.getFlags());
    assertNull(read.binder);
    assertNull(read.getFeatures());
    assertNull(read.getExtras());
    assertEquals("name", read.getName());
  }

  @Test
  public void accountServicesHoldingNoAccountAreEqual() {
    assertEquals(new AccountService(), new AccountService());
  }

  @Test(expected = SecurityException.class)
  public void accountServiceRefusesACallerThatIsNotPlayServices() {
    // ShadowBinder makes Binder.getCallingUid return this uid for the call below; the test expects
    // getAccount to refuse it.
    ShadowBinder.setCallingUid(10123);
    new AccountService().getAccount();
  }
}
