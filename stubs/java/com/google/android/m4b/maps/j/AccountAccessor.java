// Stand-in for the m4b SDK's j.AccountAccessor: the binder interface through which Play Services asks a client for its account (call code 2).
package com.google.android.m4b.maps.j;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AccountAccessor extends IInterface {
  Account getAccount() throws RemoteException;

  abstract class AccountAccessorStub extends Binder implements AccountAccessor {
    private static final String DESCRIPTOR = "com.google.android.m4b.maps.j.IAccountAccessor";
    private static final int GET_ACCOUNT = 2;

    public AccountAccessorStub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static AccountAccessor asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      return local instanceof AccountAccessor ? (AccountAccessor) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code != GET_ACCOUNT) {
        return super.onTransact(code, data, reply, flags);
      }
      data.enforceInterface(DESCRIPTOR);
      Account account = getAccount();
      reply.writeNoException();
      reply.writeInt(account != null ? 1 : 0);
      if (account != null) {
        account.writeToParcel(reply, 0);
      }
      return true;
    }

    private static final class Proxy implements AccountAccessor {
      private final IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public Account getAccount() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          remote.transact(GET_ACCOUNT, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0 ? Account.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
