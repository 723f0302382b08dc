package com.cyradex.paylibservice.rshb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * Binder contract for the rshb payment service. Each call may cross a process boundary, so callers
 * must handle RemoteException, and every result comes back as a Map read from a Parcel.
 */
public interface IPaymentService extends IInterface {
    void reset() throws RemoteException;

    Map getProfile() throws RemoteException;

    Map getAccounts() throws RemoteException;

    Map getCards() throws RemoteException;

    Map getBalance() throws RemoteException;

    Map getLimits() throws RemoteException;

    Map getOffers() throws RemoteException;

    Map getQuote() throws RemoteException;

    Map getPaymentData(String phone, String operator, String cardUID) throws RemoteException;

    Map submitPayment(double amount, String cardUID, String phone, String operator, String cNumber, String auth, String cardId, String amount_group_id, String amount_index, String req_operator) throws RemoteException;

    Map getHistory() throws RemoteException;

    /**
     * Service side of the contract. Subclasses supply the methods, and onTransact dispatches each
     * incoming call by its code. Codes and argument order here must stay in step with Proxy, or a
     * call lands on the wrong method or reads the wrong values.
     */
    abstract class Stub extends Binder implements IPaymentService {
        public static final int NO_FLAGS = 0;

        /**
         * Registering under the descriptor lets queryLocalInterface find this object within the
         * same process. The same string is the token that enforceInterface checks on every call.
         */
        public Stub() { this.attachInterface(this, "com.cyradex.paylibservice.rshb.IPaymentService"); }

        /**
         * Returns null for a null binder. Returns the object itself when the binder lives in this
         * process, so calls are direct and nothing is parcelled. Otherwise returns a Proxy that
         * marshals each call.
         */
        public static IPaymentService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.cyradex.paylibservice.rshb.IPaymentService");
            if (localInterface == null || !(localInterface instanceof IPaymentService)) {
                return new Proxy(binder);
            }
            return (IPaymentService) localInterface;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answered before any enforceInterface check, because callers use it to learn which
                // descriptor the binder serves.
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString("com.cyradex.paylibservice.rshb.IPaymentService");
                    return true;
                }
                case 11: {
                    data.enforceInterface("com.cyradex.paylibservice.rshb.IPaymentService");
                    data.readString();
                    data.readString();
                    data.readString();
                    Map map = getHistory();
                    // The status header must go first, because the caller's readException consumes
                    // it before readHashMap reads the map.
                    reply.writeNoException();
                    reply.writeMap(map);
                    return true;
                }
                case 10: {
                    data.enforceInterface("com.cyradex.paylibservice.rshb.IPaymentService");
                    data.readDouble();
                    Map limits = getLimits();
                    reply.writeNoException();
                    reply.writeMap(limits);
                    return true;
                }
                case 9: {
                    data.enforceInterface("com.cyradex.paylibservice.rshb.IPaymentService");
                    Map map = getCards();
                    reply.writeNoException();
                    reply.writeMap(map);
                    return true;
                }
                // reset returns nothing, so only the status header is written and Proxy.reset
                // reads no map.
                case 8: {
                    data.enforceInterface("com.cyradex.paylibservice.rshb.IPaymentService");
                    reset();
                    reply.writeNoException();
                    return true;
                }
                // Java evaluates arguments left to right, so the reads run in the same order
                // Proxy.submitPayment writes them: one double, then nine strings. Reordering the
                // parameters on one side only would shift every value by one slot.
                case 7: {
                    data.enforceInterface("com.cyradex.paylibservice.rshb.IPaymentService");
                    Map submitPayment = submitPayment(data.readDouble(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeMap(submitPayment);
                    return true;
                }
                case 6: {
                    data.enforceInterface("com.cyradex.paylibservice.rshb.IPaymentService");
                    data.readDouble();
                    data.readString();
                    Map map = getQuote();
                    reply.writeNoException();
                    reply.writeMap(map);
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.cyradex.paylibservice.rshb.IPaymentService");
                    data.readDouble();
                    data.readString();
                    Map map = getOffers();
                    reply.writeNoException();
                    reply.writeMap(map);
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.cyradex.paylibservice.rshb.IPaymentService");
                    Map paymentData = getPaymentData(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeMap(paymentData);
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.cyradex.paylibservice.rshb.IPaymentService");
                    Map map = getAccounts();
                    reply.writeNoException();
                    reply.writeMap(map);
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.cyradex.paylibservice.rshb.IPaymentService");
                    Map map = getProfile();
                    reply.writeNoException();
                    reply.writeMap(map);
                    return true;
                }
                case 1: {
                    data.enforceInterface("com.cyradex.paylibservice.rshb.IPaymentService");
                    Map map = getBalance();
                    reply.writeNoException();
                    reply.writeMap(map);
                    return true;
                }
            }
            // Codes not handled above go to Binder, which serves the platform's own transactions
            // and returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Client side for a binder in another process. flags 0 makes transact a blocking two-way
         * call, so each method waits for the service to reply.
         */
        public static class Proxy implements IPaymentService {
            public final IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void reset() throws RemoteException {
                // Both parcels come from a shared pool. They are returned in finally even when
                // transact or readException throws.
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    // This token must equal the descriptor, or enforceInterface on the service
                    // side throws SecurityException.
                    data.writeInterfaceToken("com.cyradex.paylibservice.rshb.IPaymentService");
                    boolean remote = this.remote.transact(8, data, reply, 0);
                    if (!remote) { int i = NO_FLAGS; }
                    // If the service threw, this rethrows that exception here, so no map is read.
                    reply.readException();
                } finally {
                    reply.recycle(); data.recycle();
                }
            }

            @Override
            public final Map getProfile() throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cyradex.paylibservice.rshb.IPaymentService");
                    boolean remote = this.remote.transact(2, data, reply, 0);
                    if (!remote) { int i = NO_FLAGS; }
                    reply.readException();
                    // The map is read before finally recycles reply. The class loader is used to
                    // unmarshal the map's values. A map written as null comes back as null.
                    return reply.readHashMap(this.getClass().getClassLoader());
                } finally {
                    reply.recycle(); data.recycle();
                }
            }

            @Override
            public final Map getAccounts() throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cyradex.paylibservice.rshb.IPaymentService");
                    boolean remote = this.remote.transact(3, data, reply, 0);
                    if (!remote) { int i = NO_FLAGS; }
                    reply.readException();
                    return reply.readHashMap(this.getClass().getClassLoader());
                } finally {
                    reply.recycle(); data.recycle();
                }
            }

            @Override
            public final Map getBalance() throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cyradex.paylibservice.rshb.IPaymentService");
                    boolean remote = this.remote.transact(1, data, reply, 0);
                    if (!remote) { int i = NO_FLAGS; }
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
                    data.writeInterfaceToken("com.cyradex.paylibservice.rshb.IPaymentService");
                    // This write order is the wire format that case 7 in onTransact reads back,
                    // field by field.
                    data.writeDouble(amount); data.writeString(cardUID); data.writeString(phone); data.writeString(operator); data.writeString(cNumber); data.writeString(auth); data.writeString(cardId); data.writeString(amount_group_id); data.writeString(amount_index); data.writeString(req_operator);
                    boolean remote = this.remote.transact(7, data, reply, 0);
                    if (!remote) { int i = NO_FLAGS; }
                    reply.readException();
                    return reply.readHashMap(this.getClass().getClassLoader());
                } finally {
                    reply.recycle(); data.recycle();
                }
            }

            @Override
            public final Map getQuote() throws RemoteException { return null; }

            @Override
            public final Map getPaymentData(String phone, String operator, String cardUID) throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cyradex.paylibservice.rshb.IPaymentService");
                    data.writeString(phone); data.writeString(operator); data.writeString(cardUID);
                    boolean remote = this.remote.transact(4, data, reply, 0);
                    if (!remote) { int i = NO_FLAGS; }
                    reply.readException();
                    return reply.readHashMap(this.getClass().getClassLoader());
                } finally {
                    reply.recycle(); data.recycle();
                }
            }

            @Override public final Map getCards() throws RemoteException { return null; }
            @Override public final Map getLimits() throws RemoteException { return null; }
            @Override public final Map getHistory() throws RemoteException { return null; }
            @Override public final Map getOffers() throws RemoteException { return null; }
        }
    }

    /**
     * Every call does nothing or returns null, and asBinder is null. Callers can hold a non-null
     * IPaymentService while no service is bound.
     */
    class Default implements IPaymentService {
        @Override public final IBinder asBinder() { return null; }
        @Override public final void reset() throws RemoteException {}
        @Override public final Map getProfile() throws RemoteException { return null; }
        @Override public final Map getAccounts() throws RemoteException { return null; }
        @Override public final Map getCards() throws RemoteException { return null; }
        @Override public final Map getBalance() throws RemoteException { return null; }
        @Override public final Map getLimits() throws RemoteException { return null; }
        @Override public final Map getOffers() throws RemoteException { return null; }
        @Override public final Map getQuote() throws RemoteException { return null; }
        @Override public final Map getPaymentData(String phone, String operator, String cardUID) throws RemoteException { return null; }
        @Override public final Map submitPayment(double amount, String cardUID, String phone, String operator, String cNumber, String auth, String cardId, String amount_group_id, String amount_index, String req_operator) throws RemoteException { return null; }
        @Override public final Map getHistory() throws RemoteException { return null; }
    }
}
