/*
 * Binder interface for transaction messages, paired with its Stub and Proxy. Proxy.onMessage
 * writes the interface token and one string and transacts with the shared code; Stub.onTransact
 * verifies the token, reads that string and hands it to onMessage, writing an empty reply.
 * asInterface returns the local Stub or wraps a remote binder in a Proxy.
 */
package com.elnodex.smartskyposlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback the service calls with messages while a transaction runs (for example QR reading).
 */
public interface TransactionCallback extends IInterface {

  public void onMessage(String message) throws RemoteException;

  public static abstract class Stub extends Binder implements TransactionCallback {
    private static final String DESCRIPTOR = "com.elnodex.smartskyposlib.TransactionCallback";
    static final int TRANSACTION_onMessage = IBinder.FIRST_CALL_TRANSACTION;

    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    public static TransactionCallback asInterface(IBinder obj) {
      // A null binder gives null, not a Proxy.
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin instanceof TransactionCallback) {
        return (TransactionCallback) iin;
      }
      return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code == TRANSACTION_onMessage) {
        data.enforceInterface(DESCRIPTOR);
        // The read order must match what Proxy writes: token first, then the message.
        this.onMessage(data.readString());
        reply.writeNoException();
        return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    private static class Proxy implements TransactionCallback {
      private final IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public void onMessage(String message) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(message);
          remote.transact(TRANSACTION_onMessage, _data, _reply, 0);
          // Rethrows here an exception the remote side wrote into the reply.
          _reply.readException();
        } finally {
          // Both parcels go back to the pool in finally, even when transact throws.
          _reply.recycle();
          _data.recycle();
        }
      }
    }
  }
}
