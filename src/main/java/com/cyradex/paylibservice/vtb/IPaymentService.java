package com.cyradex.paylibservice.vtb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * Binder contract for the vtb payment service. It has its own descriptor and its own transaction
 * codes, which do not match the rshb interface: reset is 7 here and 8 there, submitPayment is 6
 * here and 7 there.
 */
public interface IPaymentService extends IInterface {
    Map getAccounts() throws RemoteException;

    Map getBalance() throws RemoteException;

    Map getProfile() throws RemoteException;

    Map getOffers() throws RemoteException;

    Map getQuote() throws RemoteException;

    void reset() throws RemoteException;

    Map createPayment(double amount, String currency, String dstAccount, String comment) throws RemoteException;

    Map submitPayment(double amount, String cardUID, String phone, String operator, String cNumber, String auth, String cardId, String amount_group_id, String amount_index, String req_operator) throws RemoteException;

    abstract class Stub extends Binder implements IPaymentService {
        public static final int NO_FLAGS = 0;

        /**
         * Registering under this descriptor lets queryLocalInterface return this object within the
         * same process. It is also the token every call is checked against.
         */
        public Stub() { this.attachInterface(this, "com.cyradex.paylibservice.vtb.IPaymentService"); }

        /**
         * Returns null for a null binder, the local object when it lives in this process, and a
         * Proxy otherwise.
         */
        public static IPaymentService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface localInterface = binder.queryLocalInterface("com.cyradex.paylibservice.vtb.IPaymentService");
            if (localInterface == null || !(localInterface instanceof IPaymentService))
                return new Proxy(binder);
            return (IPaymentService) localInterface;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // It replies with the descriptor without any enforceInterface check.
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString("com.cyradex.paylibservice.vtb.IPaymentService");
                    return true;
                }
                case 8: {
                    data.enforceInterface("com.cyradex.paylibservice.vtb.IPaymentService");
                    data.readDouble();
                    Map map = getOffers();
                    reply.writeNoException();
                    reply.writeMap(map);
                    return true;
                }
                // Only the status header is written, since reset returns nothing.
                case 7: {
                    data.enforceInterface("com.cyradex.paylibservice.vtb.IPaymentService");
                    reset();
                    reply.writeNoException();
                    return true;
                }
                // Arguments are read left to right in the order Proxy.submitPayment writes them:
                // the amount first, then nine strings.
                case 6: {
                    data.enforceInterface("com.cyradex.paylibservice.vtb.IPaymentService");
                    Map submitPayment = submitPayment(data.readDouble(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeMap(submitPayment);
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.cyradex.paylibservice.vtb.IPaymentService");
                    data.readDouble();
                    data.readString();
                    Map map = getQuote();
                    reply.writeNoException();
                    reply.writeMap(map);
                    return true;
                }
                // Reads the amount, then currency, dstAccount and comment, matching the write
                // order in Proxy.createPayment.
                case 4: {
                    data.enforceInterface("com.cyradex.paylibservice.vtb.IPaymentService");
                    Map createPayment = createPayment(data.readDouble(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeMap(createPayment);
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.cyradex.paylibservice.vtb.IPaymentService");
                    Map map = getAccounts();
                    reply.writeNoException();
                    reply.writeMap(map);
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.cyradex.paylibservice.vtb.IPaymentService");
                    Map map = getProfile();
                    reply.writeNoException();
                    reply.writeMap(map);
                    return true;
                }
                case 1: {
                    data.enforceInterface("com.cyradex.paylibservice.vtb.IPaymentService");
                    Map map = getBalance();
                    reply.writeNoException();
                    reply.writeMap(map);
                    return true;
                }
            }
            // Unhandled codes go to Binder, which returns false for any code it does not know.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public final IBinder asBinder() { return this; }

        /**
         * Client side for a binder in another process. Each call blocks in transact until the
         * service replies.
         */
        public static class Proxy implements IPaymentService {
            public final IBinder remote;

            public Proxy(IBinder binder) { this.remote = binder; }

            @Override
            public final IBinder asBinder() { return this.remote; }

            @Override
            public final Map getAccounts() throws RemoteException {
                // Pooled parcels are recycled in finally, including when transact or readException
                // throws.
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    // This token must match the descriptor or the service rejects the call with
                    // SecurityException.
                    data.writeInterfaceToken("com.cyradex.paylibservice.vtb.IPaymentService");
                    boolean remote = this.remote.transact(3, data, reply, 0);
                    int i = NO_FLAGS;
                    if (!remote) i = NO_FLAGS;
                    // Rethrows an exception the service reported, before any map is read.
                    reply.readException();
                    // The return value is read before finally recycles reply. A null map written
                    // by the service comes back as null.
                    return reply.readHashMap(this.getClass().getClassLoader());
                } finally {
                    reply.recycle(); data.recycle();
                }
            }

            @Override
            public final Map getBalance() throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cyradex.paylibservice.vtb.IPaymentService");
                    boolean remote = this.remote.transact(1, data, reply, 0);
                    int i = NO_FLAGS;
                    if (!remote) i = NO_FLAGS;
                    reply.readException();
                    return reply.readHashMap(this.getClass().getClassLoader());
                } finally {
                    reply.recycle(); data.recycle();
                }
            }

            @Override
            public final Map getProfile() throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cyradex.paylibservice.vtb.IPaymentService");
                    boolean remote = this.remote.transact(2, data, reply, 0);
                    int i = NO_FLAGS;
                    if (!remote) i = NO_FLAGS;
                    reply.readException();
                    return reply.readHashMap(this.getClass().getClassLoader());
                } finally {
                    reply.recycle(); data.recycle();
                }
            }

            @Override
            public final Map createPayment(double amount, String currency, String dstAccount, String comment) throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cyradex.paylibservice.vtb.IPaymentService");
                    // This write order is the wire format for code 4 and must match the reads in
                    // onTransact.
                    data.writeDouble(amount); data.writeString(currency); data.writeString(dstAccount); data.writeString(comment);
                    boolean remote = this.remote.transact(4, data, reply, 0);
                    int i = NO_FLAGS;
                    if (!remote) i = NO_FLAGS;
                    reply.readException();
                    return reply.readHashMap(this.getClass().getClassLoader());
                } finally {
                    reply.recycle(); data.recycle();
                }
            }

            @Override
            public final Map submitPayment(double amount, String cardUID, String phone, String operator, String cNumber, String auth, String cardId, String amount_group_id, String amount_index, String req_operator) throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cyradex.paylibservice.vtb.IPaymentService");
                    data.writeDouble(amount); data.writeString(cardUID); data.writeString(phone); data.writeString(operator); data.writeString(cNumber); data.writeString(auth); data.writeString(cardId); data.writeString(amount_group_id); data.writeString(amount_index); data.writeString(req_operator);
                    // Code 6 is submitPayment in this interface. The double is written first and
                    // the strings follow in parameter order.
                    boolean remote = this.remote.transact(6, data, reply, 0);
                    int i = NO_FLAGS;
                    if (!remote) i = NO_FLAGS;
                    reply.readException();
                    return reply.readHashMap(this.getClass().getClassLoader());
                } finally {
                    reply.recycle(); data.recycle();
                }
            }

            @Override public final Map getQuote() throws RemoteException { return null; }

            @Override
            public final void reset() throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cyradex.paylibservice.vtb.IPaymentService");
                    boolean remote = this.remote.transact(7, data, reply, 0);
                    int i = NO_FLAGS;
                    if (!remote) i = NO_FLAGS;
                    reply.readException();
                } finally {
                    reply.recycle(); data.recycle();
                }
            }

            @Override public final Map getOffers() throws RemoteException { return null; }
        }
    }

    /**
     * Every call does nothing or returns null, and asBinder is null. Callers can keep a non-null
     * reference while no service is bound.
     */
    class Default implements IPaymentService {
        @Override public final IBinder asBinder() { return null; }
        @Override public final Map getAccounts() throws RemoteException { return null; }
        @Override public final Map getBalance() throws RemoteException { return null; }
        @Override public final Map getProfile() throws RemoteException { return null; }
        @Override public final Map createPayment(double amount, String currency, String dstAccount, String comment) throws RemoteException { return null; }
        @Override public final Map getQuote() throws RemoteException { return null; }
        @Override public final Map submitPayment(double amount, String cardUID, String phone, String operator, String cNumber, String auth, String cardId, String amount_group_id, String amount_index, String req_operator) throws RemoteException { return null; }
        @Override public final void reset() throws RemoteException {}
        @Override public final Map getOffers() throws RemoteException { return null; }
    }
}
