/*
 * Binder interface for state callbacks with its Stub and Proxy. The Proxy writes the interface
 * token, the state int and the message string and makes a blocking transact; the Stub's onTransact
 * checks the token, reads the int then the string in that order and calls onStateChanged.
 * asInterface chooses between the two.
 */
package com.elnodex.smartskyposlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback the service calls on every state change, with the State code and a message.
 */
public interface StateCallback extends IInterface {

  public void onStateChanged(int state, String message) throws RemoteException;

  public static abstract class Stub extends Binder implements StateCallback {
    private static final String DESCRIPTOR = "com.elnodex.smartskyposlib.StateCallback";
    /**
     * Sender and receiver must use the same code; FIRST_CALL_TRANSACTION is the first code open to
     * user methods.
     */
    static final int TRANSACTION_onStateChanged = IBinder.FIRST_CALL_TRANSACTION;

    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    public static StateCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      // When the binder lives in this process, the Stub itself is returned and calls skip
      // parcelling.
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin instanceof StateCallback) {
        return (StateCallback) iin;
      }
      return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code == TRANSACTION_onStateChanged) {
        // Throws SecurityException when the caller's interface token is not DESCRIPTOR.
        data.enforceInterface(DESCRIPTOR);
        this.onStateChanged(data.readInt(), data.readString());
        reply.writeNoException();
        return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    private static class Proxy implements StateCallback {
      private final IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public void onStateChanged(int state, String message) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(state);
          _data.writeString(message);
          // Flags 0 means not one-way: the call blocks until the remote onStateChanged returns.
          remote.transact(TRANSACTION_onStateChanged, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
  }
}
