/*
 * Serves an account over Binder to callers that pass a Google Play services uid check, and offers
 * a static helper that asks such a service for its account. The helper clears the calling identity
 * around the remote call, restores it in finally, and answers null when there is no service or the
 * call fails; getAccount itself answers null once its check passes.
 */
package com.google.android.m4b.maps.j;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;

import com.google.android.m4b.maps.g.CallerVerifier;

public final class AccountService extends AccountAccessor.AccountAccessorStub {
    private int lastUid;

    public static Account getAccountFromService(AccountAccessor service) {
        if (service != null) {
            long bindToken = Binder.clearCallingIdentity();
            try {
                return service.getAccount();
            } catch (RemoteException e) {
                return null;
            } finally {
                Binder.restoreCallingIdentity(bindToken);
            }
        }
        return null;
    }

    @Override
    public final Account getAccount() {
        int callingUid = Binder.getCallingUid();
        // The last uid that passed is remembered, so repeat calls from that uid skip the verifier.
        if (callingUid != this.lastUid) {
            if (CallerVerifier.isGooglePlayServicesUid(null, callingUid)) {
                this.lastUid = callingUid;
            } else {
                throw new SecurityException("Caller is not GooglePlayServices");
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Neither instance holds an account (getAccount answers null), so their accounts are equal.
        return obj instanceof AccountService;
    }
}
