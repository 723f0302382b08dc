/*
 * Declares a Binder interface for payment operations, most of which return a Map. Stub.asInterface
 * gives callers either the local object or a Proxy that wraps a remote binder. Proxy writes the
 * interface token and arguments into a parcel, calls transact with a fixed code and reads back the
 * result. On the service side, Stub.onTransact reads the same fields in the same order and
 * dispatches on that code. Proxy and Default implement only getSummary, getBalance,
 * processPayment, initiatePayment and clearSession; the other calls are default methods that throw
 * UnsupportedOperationException unless a Stub subclass overrides them.
 */
package com.cyradex.paylibservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public interface IPaymentService extends IInterface {

    /**
     * Service-side base class. A subclass supplies the five abstract methods, plus any default
     * methods it wants reachable, and onTransact routes each incoming code to them.
     */
    abstract class Stub extends Binder implements IPaymentService {
        public Stub() {
            // Attaching the descriptor is what makes asInterface return this same object
            // in-process, so local callers invoke methods directly and no parcels are built.
            this.attachInterface(this, "com.cyradex.paylibservice.IPaymentService");
        }

        /**
         * Returns null for a null binder. If the binder lives in this process and was registered
         * under this descriptor, it returns the local object itself; otherwise it wraps the binder
         * in a Proxy whose calls go through transact.
         */
        public static IPaymentService asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.cyradex.paylibservice.IPaymentService");
            // The instanceof test covers a binder that registered this descriptor with an object
            // of some other type; such a binder falls through to a Proxy instead of failing the
            // cast.
            if(iInterface != null && iInterface instanceof IPaymentService) {
                return (IPaymentService)iInterface;
            }
            // A new Proxy is built on each call that reaches here; a proxy holds nothing but the
            // binder, so several can share one remote object.
            return new Proxy(binder);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Each case must read its arguments in exactly the order and types that Proxy wrote them,
         * because Parcel reads are positional and one skipped or reordered read shifts every later
         * field. writeNoException goes first in each reply because Proxy calls readException
         * before it reads any result.
         */
        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // enforceInterface throws SecurityException when the caller's token does not
                    // match this descriptor, so a parcel meant for another interface is rejected
                    // before any field is read.
                    data.enforceInterface("com.cyradex.paylibservice.IPaymentService");
                    Map summary = this.getSummary();
                    reply.writeNoException();
                    // writeMap writes each key and value through writeValue, so every entry must
                    // be a type Parcel can write or the reply fails at runtime.
                    reply.writeMap(summary);
                    return true;
                case 2:
                    data.enforceInterface("com.cyradex.paylibservice.IPaymentService");
                    Map balance = this.getBalance();
                    reply.writeNoException();
                    reply.writeMap(balance);
                    return true;
                case 3:
                    data.enforceInterface("com.cyradex.paylibservice.IPaymentService");
                    Map history = this.getHistory();
                    reply.writeNoException();
                    reply.writeMap(history);
                    return true;
                case 4:
                    data.enforceInterface("com.cyradex.paylibservice.IPaymentService");
                    Map config = this.getConfig();
                    reply.writeNoException();
                    reply.writeMap(config);
                    return true;
                case 5:
                    data.enforceInterface("com.cyradex.paylibservice.IPaymentService");
                    Map accountInfo = this.getAccountInfo();
                    reply.writeNoException();
                    reply.writeMap(accountInfo);
                    return true;
                case 6:
                    data.enforceInterface("com.cyradex.paylibservice.IPaymentService");
                    // Code 6 carries three strings, but getPaymentStatus takes no parameters, so
                    // these reads only advance the parcel position.
                    data.readString();
                    data.readString();
                    data.readString();
                    Map paymentStatus = this.getPaymentStatus();
                    reply.writeNoException();
                    reply.writeMap(paymentStatus);
                    return true;
                case 7: {
                    data.enforceInterface("com.cyradex.paylibservice.IPaymentService");
                    // Code 7 layout is one double followed by nine strings, in
                    // Proxy.processPayment's write order; a string the caller wrote as null reads
                    // back as null.
                    double entryAmount = data.readDouble();
                    String captureAmount = data.readString();
                    String combinedVASCheckoutAmounts = data.readString();
                    String externalTransactionId = data.readString();
                    String externalCartId = data.readString();
                    String referenceId = data.readString();
                    String referenceId1 = data.readString();
                    String extraIdentification = data.readString();
                    String merchantIdentification = data.readString();
                    String chargePropietaryInformation = data.readString();
                    Map processResult = this.processPayment(entryAmount, captureAmount, combinedVASCheckoutAmounts, externalTransactionId, externalCartId, referenceId, referenceId1, extraIdentification, merchantIdentification, chargePropietaryInformation);
                    reply.writeNoException();
                    reply.writeMap(processResult);
                    return true;
                }
                case 8: {
                    data.enforceInterface("com.cyradex.paylibservice.IPaymentService");
                    // Code 8 reads one double and then eight strings. Here externalCartId precedes
                    // externalTransactionId, matching initiatePayment's parameter order; in code 7
                    // externalTransactionId comes first.
                    double entryAmount = data.readDouble();
                    String captureAmount = data.readString();
                    String currency = data.readString();
                    String transactionType = data.readString();
                    String orderId = data.readString();
                    String merchantId = data.readString();
                    String customerCode = data.readString();
                    String externalCartId = data.readString();
                    String externalTransactionId = data.readString();
                    Map initiateResult = this.initiatePayment(entryAmount, captureAmount, currency, transactionType, orderId, merchantId, customerCode, externalCartId, externalTransactionId);
                    reply.writeNoException();
                    reply.writeMap(initiateResult);
                    return true;
                }
                case 9: {
                    data.enforceInterface("com.cyradex.paylibservice.IPaymentService");
                    data.readDouble();
                    // The binder slot sits between the double and the eight strings, so it must be
                    // read here to reach them; readStrongBinder yields null when the caller wrote
                    // a null binder.
                    IBinder providerBinder = data.readStrongBinder();
                    if (providerBinder != null) {
                        IInterface localInterface = providerBinder.queryLocalInterface("com.cyradex.paylibservice.IPLAmountRecalculationProvider");
                        if (localInterface != null && localInterface instanceof IPLAmountRecalculationProvider) {
                            IPLAmountRecalculationProvider provider = (IPLAmountRecalculationProvider) localInterface;
                        }
                    }
                    // Eight trailing strings complete the code 9 layout and are read in sequence
                    // after the binder.
                    data.readString();
                    data.readString();
                    data.readString();
                    data.readString();
                    data.readString();
                    data.readString();
                    data.readString();
                    data.readString();
                    Map terminalInfo = this.getTerminalInfo();
                    reply.writeNoException();
                    reply.writeMap(terminalInfo);
                    return true;
                }
                case 10:
                    data.enforceInterface("com.cyradex.paylibservice.IPaymentService");
                    // clearSession has no result, so the reply holds only the no-exception header,
                    // which is all Proxy.clearSession reads back.
                    this.clearSession();
                    reply.writeNoException();
                    return true;
                case 11: {
                    data.enforceInterface("com.cyradex.paylibservice.IPaymentService");
                    data.readDouble();
                    // Code 11 uses the same layout as code 9: a double, a binder, then eight
                    // strings.
                    IBinder providerBinder = data.readStrongBinder();
                    if (providerBinder != null) {
                        IInterface localInterface = providerBinder.queryLocalInterface("com.cyradex.paylibservice.IPLAmountRecalculationProvider");
                        if (localInterface != null && localInterface instanceof IPLAmountRecalculationProvider) {
                            IPLAmountRecalculationProvider provider = (IPLAmountRecalculationProvider) localInterface;
                        }
                    }
                    data.readString();
                    data.readString();
                    data.readString();
                    data.readString();
                    data.readString();
                    data.readString();
                    data.readString();
                    data.readString();
                    Map transactionData = this.getTransactionDataWithProvider();
                    reply.writeNoException();
                    reply.writeMap(transactionData);
                    return true;
                }
                case 12:
                    data.enforceInterface("com.cyradex.paylibservice.IPaymentService");
                    Map deviceInfo = this.getDeviceInfo();
                    reply.writeNoException();
                    reply.writeMap(deviceInfo);
                    return true;
                case 13:
                    data.enforceInterface("com.cyradex.paylibservice.IPaymentService");
                    // Code 13 is the only reply that carries a String instead of a map; code 10
                    // carries no payload at all.
                    String serviceVersion = this.getServiceVersion();
                    reply.writeNoException();
                    reply.writeString(serviceVersion);
                    return true;
                case 14:
                    data.enforceInterface("com.cyradex.paylibservice.IPaymentService");
                    // Code 14 carries a double and a string, read before getReceiptData is called.
                    data.readDouble();
                    data.readString();
                    Map receiptData = this.getReceiptData();
                    reply.writeNoException();
                    reply.writeMap(receiptData);
                    return true;
                case 15:
                    data.enforceInterface("com.cyradex.paylibservice.IPaymentService");
                    Map lastResult = this.getLastResult();
                    reply.writeNoException();
                    reply.writeMap(lastResult);
                    return true;
                // Answers descriptor queries, such as getInterfaceDescriptor called on a remote
                // binder, without checking a token.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.cyradex.paylibservice.IPaymentService");
                    return true;
                default:
                    // Unrecognised codes go to Binder.onTransact, which handles the framework's
                    // own transactions and returns false for anything else.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation around the remote binder. Each method obtains a data parcel
         * and a reply parcel, writes the token and arguments, and makes a blocking two-way
         * transact (flags 0). It recycles both parcels in finally, even when transact or
         * readException throws.
         */
        public static class Proxy implements IPaymentService {

            /**
             * Target of every transact call made by this proxy.
             */
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final Map getSummary() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Map ret;
                try {
                    // The token must be the first thing in the data parcel, because the service
                    // side's enforceInterface reads it before any argument.
                    data.writeInterfaceToken("com.cyradex.paylibservice.IPaymentService");
                    if(!this.remote.transact(1, data, reply, 0)) {
                        int noFlags = Stub.NO_FLAGS;
                    }

                    // readException rethrows on this thread any exception the service reported in
                    // the reply header, so the map is read only after a call that completed
                    // normally.
                    reply.readException();
                    ClassLoader classLoader = this.getClass().getClassLoader();
                    // readHashMap resolves custom Parcelable or Serializable values through this
                    // class's loader; a null map written by the service reads back as null.
                    ret = reply.readHashMap(classLoader);
                }
                finally {
                    // Recycling returns both parcels to the shared pool, so neither may be touched
                    // after this block.
                    reply.recycle();
                    data.recycle();
                }
                return ret;
            }

            @Override
            public final Map processPayment(
                double entryAmount,
                String captureAmount,
                String combinedVASCheckoutAmounts,
                String externalTransactionId,
                String externalCartId,
                String referenceId,
                String referenceId1,
                String extraIdentification,
                String merchantIdentification,
                String chargePropietaryInformation) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Map ret;
                try {
                    data.writeInterfaceToken("com.cyradex.paylibservice.IPaymentService");
                    // The write order here defines the code 7 wire layout: entryAmount as a
                    // double, then the nine strings in parameter order.
                    data.writeDouble(entryAmount);
                    data.writeString(captureAmount);
                    data.writeString(combinedVASCheckoutAmounts);
                    data.writeString(externalTransactionId);
                    data.writeString(externalCartId);
                    data.writeString(referenceId);
                    data.writeString(referenceId1);
                    data.writeString(extraIdentification);
                    data.writeString(merchantIdentification);
                    data.writeString(chargePropietaryInformation);
                    // Code 7 selects processPayment in onTransact. The codes are fixed by those
                    // case labels, so changing a code on only one side sends the call to the wrong
                    // method.
                    if(!this.remote.transact(7, data, reply, 0)) {
                        int noFlags = Stub.NO_FLAGS;
                    }

                    reply.readException();
                    ClassLoader classLoader = this.getClass().getClassLoader();
                    ret = reply.readHashMap(classLoader);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                return ret;
            }

            @Override
            public final Map getBalance() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Map ret;
                try {
                    data.writeInterfaceToken("com.cyradex.paylibservice.IPaymentService");
                    // Code 2 is dispatched to getBalance on the service side, and the reply
                    // carries the map it returns.
                    if(!this.remote.transact(2, data, reply, 0)) {
                        int noFlags = Stub.NO_FLAGS;
                    }

                    reply.readException();
                    ClassLoader classLoader = this.getClass().getClassLoader();
                    ret = reply.readHashMap(classLoader);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                return ret;
            }

            @Override
            public final Map initiatePayment(
                double entryAmount,
                String captureAmount,
                String currency,
                String transactionType,
                String orderId,
                String merchantId,
                String customerCode,
                String externalCartId,
                String externalTransactionId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Map ret;
                try {
                    data.writeInterfaceToken("com.cyradex.paylibservice.IPaymentService");
                    // Code 8 layout starts with the double, followed by the eight strings exactly
                    // as onTransact reads them.
                    data.writeDouble(entryAmount);
                    data.writeString(captureAmount);
                    data.writeString(currency);
                    data.writeString(transactionType);
                    data.writeString(orderId);
                    data.writeString(merchantId);
                    data.writeString(customerCode);
                    data.writeString(externalCartId);
                    data.writeString(externalTransactionId);
                    if(!this.remote.transact(8, data, reply, 0)) {
                        int noFlags = Stub.NO_FLAGS;
                    }

                    reply.readException();
                    ClassLoader classLoader = this.getClass().getClassLoader();
                    ret = reply.readHashMap(classLoader);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                return ret;
            }

            @Override
            public final IBinder asBinder() {
                // Returns the remote binder, not this proxy, so passing it to asInterface again
                // yields another Proxy, or the local Stub inside the service's own process.
                return this.remote;
            }

            @Override
            public final void clearSession() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cyradex.paylibservice.IPaymentService");
                    // Code 10 carries no arguments after the token, and its reply carries only the
                    // exception header.
                    if(!this.remote.transact(10, data, reply, 0)) {
                        int noFlags = Stub.NO_FLAGS;
                    }

                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        }

        public static final int NO_FLAGS = 0;
    }

    /**
     * Fallback with no behaviour: clearSession does nothing, and the map methods and asBinder
     * return null. Default methods it does not override still throw UnsupportedOperationException.
     */
    class Default implements IPaymentService {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void clearSession() throws RemoteException {}

        @Override
        public final Map getSummary() throws RemoteException {
            return null;
        }

        @Override
        public final Map processPayment(
            double entryAmount,
            String captureAmount,
            String combinedVASCheckoutAmounts,
            String externalTransactionId,
            String externalCartId,
            String referenceId,
            String referenceId1,
            String extraIdentification,
            String merchantIdentification,
            String chargePropietaryInformation) throws RemoteException {
            return null;
        }

        @Override
        public final Map getBalance() throws RemoteException {
            return null;
        }

        @Override
        public final Map initiatePayment(
            double entryAmount,
            String captureAmount,
            String currency,
            String transactionType,
            String orderId,
            String merchantId,
            String customerCode,
            String externalCartId,
            String externalTransactionId) throws RemoteException {
            return null;
        }
    }

    Map getSummary() throws RemoteException;

    /**
     * Parameters travel in declaration order, and both Proxy.processPayment and onTransact code 7
     * depend on that order, so all three must change together.
     */
    Map processPayment(
        double entryAmount,
        String captureAmount,
        String combinedVASCheckoutAmounts,
        String externalTransactionId,
        String externalCartId,
        String referenceId,
        String referenceId1,
        String extraIdentification,
        String merchantIdentification,
        String chargePropietaryInformation) throws RemoteException;

    Map getBalance() throws RemoteException;

    /**
     * Parameter order is shared with Proxy.initiatePayment and onTransact code 8; reordering one
     * without the others misassigns the strings.
     */
    Map initiatePayment(
        double entryAmount,
        String captureAmount,
        String currency,
        String transactionType,
        String orderId,
        String merchantId,
        String customerCode,
        String externalCartId,
        String externalTransactionId) throws RemoteException;

    // clearSession (methodId=10)
    void clearSession() throws RemoteException;

    // getHistory (TRANSACTION 3)
    default Map getHistory() throws RemoteException {
        // Proxy does not override this method, so calling it on a Proxy throws here and no
        // transaction is sent; only a Stub subclass that overrides it can serve code 3.
        throw new UnsupportedOperationException();
    }

    // getConfig (TRANSACTION 4)
    default Map getConfig() throws RemoteException {
        throw new UnsupportedOperationException();
    }

    // getAccountInfo (TRANSACTION 5)
    default Map getAccountInfo() throws RemoteException {
        throw new UnsupportedOperationException();
    }

    // getPaymentStatus (TRANSACTION 6)
    default Map getPaymentStatus() throws RemoteException {
        // Code 6 carries three strings on the wire, but this method receives none of them.
        throw new UnsupportedOperationException();
    }

    // getTransactionDataWithProvider (TRANSACTION 11)
    default Map getTransactionDataWithProvider() throws RemoteException {
        // Code 11's double, binder and eight strings are all read in onTransact before this method
        // is called, and none of them are passed to it.
        throw new UnsupportedOperationException();
    }

    // getTerminalInfo (TRANSACTION 9)
    default Map getTerminalInfo() throws RemoteException {
        throw new UnsupportedOperationException();
    }

    // getDeviceInfo (TRANSACTION 12)
    default Map getDeviceInfo() throws RemoteException {
        throw new UnsupportedOperationException();
    }

    // getServiceVersion (TRANSACTION 13)
    default String getServiceVersion() throws RemoteException {
        // The only String-returning call; like the other default methods, it throws unless the
        // implementing class overrides it.
        throw new UnsupportedOperationException();
    }

    // getReceiptData (TRANSACTION 14)
    default Map getReceiptData() throws RemoteException {
        throw new UnsupportedOperationException();
    }

    // getLastResult (TRANSACTION 15)
    default Map getLastResult() throws RemoteException {
        // Code 15 carries no arguments, and onTransact returns whatever map an overriding
        // implementation supplies.
        throw new UnsupportedOperationException();
    }
}
