/*
 * Defines a two-call Binder interface for fetching a transaction's payment data and its receipt
 * Uri by ParcelableUUID, plus the standard Stub/Proxy pair that carries those calls between
 * processes. A client gets an instance through Stub.asInterface: in the same process it is the
 * Stub implementation itself, otherwise a Proxy that writes each argument into a Parcel and calls
 * transact. On the service side Stub.onTransact decodes the Parcel, calls the abstract
 * getTransaction or getReceipt, and writes the result back. Both sides must agree on DESCRIPTOR,
 * on the transaction codes and on the null-flag-then-payload layout of every argument and result.
 */
package com.alnolix.service.transactions;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alnolix.service.payment.PaymentData;

public interface TransactionLogService extends IInterface {
    Uri getReceipt(ParcelableUUID uuid) throws RemoteException;

    PaymentData getTransaction(ParcelableUUID uuid) throws RemoteException;

    /**
     * Service implementations extend this class and supply getTransaction and getReceipt; the
     * Binder plumbing here turns incoming transactions into calls on those two methods.
     */
    abstract class Stub extends Binder implements TransactionLogService {
        private static final String DESCRIPTOR = "com.alnolix.service.transactions.TransactionLogService";
        /**
         * These codes must match the literals the Proxy passes to transact and the case labels in
         * onTransact; changing one side alone sends a call to the wrong method.
         */
        static final int TRANSACTION_getReceipt = 2;
        static final int TRANSACTION_getTransaction = 1;


        private static class Proxy implements TransactionLogService {
            private IBinder mRemote;

            public IBinder asBinder() {
                return this.mRemote;
            }

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            /**
             * Client-side call: marshals the id, blocks in transact until the service replies,
             * then rebuilds a PaymentData from the reply, or returns null when the service sent
             * the 0 flag.
             */
            public PaymentData getTransaction(ParcelableUUID transactionId) throws RemoteException {
                PaymentData parcel;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // An int flag precedes the payload so a null id survives the trip: 1 means a
                    // ParcelableUUID follows, 0 means the service will receive null.
                    if (transactionId != null) {
                        _data.writeInt(1);
                        transactionId.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 make this a two-way call, so the thread waits for the reply Parcel
                    // to be filled.
                    this.mRemote.transact(1, _data, _reply, 0);
                    // Rethrows any exception the service recorded in the reply before the result
                    // flag is read, so a remote failure surfaces here instead of producing a
                    // misread value.
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        parcel = PaymentData.CREATOR.createFromParcel(_reply);
                    } else {
                        parcel = null;
                    }
                    return parcel;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same wire layout as getTransaction but with code 2; the reply's leading int tells
             * whether a Uri follows or the result is null.
             */
            public Uri getReceipt(ParcelableUUID transactionId) throws RemoteException {
                Uri uri;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (transactionId != null) {
                        _data.writeInt(1);
                        transactionId.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        uri = Uri.CREATOR.createFromParcel(_reply);
                    } else {
                        uri = null;
                    }
                    return uri;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public Stub() {
            // Registering the descriptor lets queryLocalInterface find this object, which is how
            // asInterface skips the Proxy for same-process callers.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local implementation when the binder lives in this
         * process, and otherwise a new Proxy that forwards calls over IPC.
         */
        public static TransactionLogService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof TransactionLogService)) {
                return new Proxy(obj);
            }
            return (TransactionLogService) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches by code: 1 and 2 decode the optional id, call the implementation and write a
         * no-exception marker, a result flag and the result; any other code falls through to
         * Binder.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            ParcelableUUID _arg0 = null;
            Uri _result;
            switch (code) {
                case 1:
                    // Rejects a Parcel whose interface token differs from DESCRIPTOR, so a call
                    // meant for another interface never reaches getTransaction.
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        _arg0 = ParcelableUUID.CREATOR.createFromParcel(data);
                    }
                    PaymentData _result2 = getTransaction(_arg0);
                    reply.writeNoException();
                    if (_result2 != null) {
                        reply.writeInt(1);
                        // Flag 1 marks the write as a return value.
                        _result2.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        _arg0 = ParcelableUUID.CREATOR.createFromParcel(data);
                    }
                    _result = getReceipt(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Answers the framework's descriptor query with this interface's name.
                case IBinder.INTERFACE_TRANSACTION /*1598968902*/:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
