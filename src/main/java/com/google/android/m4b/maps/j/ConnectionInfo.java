/*
 * Describes a client connection as a parcelable holding a version code, flags, caller version,
 * session name, service binder, requested features, extras and account. The public constructor
 * makes version 2 and takes the caller version from CallerVerifier. ConnectionInfoCreator uses the
 * full constructor when reading, and that constructor turns an older parcel's binder into an
 * account.
 */
package com.google.android.m4b.maps.j;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.g.CallerVerifier;
import com.google.android.m4b.maps.h.ClientFeature;
import com.google.android.m4b.maps.k.SafeParcelable;

public final class ConnectionInfo implements SafeParcelable {
  public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();
  Account account;
  int callerVersion;
  Bundle extras;
  ClientFeature[] features;
  final int flags;
  IBinder serviceBinder;
  String sessionName;
  final int versionCode;

  public ConnectionInfo(int flags) {
    this.versionCode = 2;
    this.callerVersion = CallerVerifier.versionCode;
    this.flags = flags;
  }

  ConnectionInfo(int versionCode, int flags, int callerVersion, String sessionName, IBinder serviceBinder, ClientFeature[] features, Bundle extras, Account account) {
    this.versionCode = versionCode;
    this.flags = flags;
    this.callerVersion = callerVersion;
    this.sessionName = sessionName;
    // Older versions carry an account accessor binder instead of the account itself.
    if (versionCode < 2) {
      // Below version 2, the binder is asked over IPC for its account and is then dropped, so
      // serviceBinder stays null; a failed call leaves account null.
      this.account = serviceBinder != null ? AccountService.getAccountFromService(AccountAccessor.AccountAccessorStub.asInterface(serviceBinder)) : null;
    } else {
      this.serviceBinder = serviceBinder;
      this.account = account;
    }
    this.features = features;
    this.extras = extras;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    ConnectionInfoCreator.writeContents(this, parcel, flags);
  }
}
