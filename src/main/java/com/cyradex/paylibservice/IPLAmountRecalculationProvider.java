/*
 * Defines a Binder interface with two calls. Transaction 1 returns a recalculated amount as a
 * double, and transaction 2 returns whether recalculation is needed. Stub receives each incoming
 * transaction, checks the interface token, reads the caller's argument and calls the matching
 * method on itself. It then writes a no-exception header followed by the result into the reply.
 * Both methods default to throwing UnsupportedOperationException, so a Stub subclass must override
 * any method its callers use; neither Default nor Proxy overrides them.
 */
package com.cyradex.paylibservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPLAmountRecalculationProvider extends IInterface {

    abstract class Stub extends Binder implements IPLAmountRecalculationProvider {
        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return this
            // object to same-process callers, so their calls skip parcel marshalling.
            this.attachInterface(this, "com.cyradex.paylibservice.IPLAmountRecalculationProvider");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.cyradex.paylibservice.IPLAmountRecalculationProvider");
                    // The string argument is read so the parcel position stays in step with the
                    // caller's layout, but getRecalculatedAmount takes no parameters and does not
                    // receive it.
                    data.readString();
                    double amount = this.getRecalculatedAmount();
                    reply.writeNoException();
                    reply.writeDouble(amount);
                    return true;
                case 2:
                    data.enforceInterface("com.cyradex.paylibservice.IPLAmountRecalculationProvider");
                    // The double argument is read to keep the parcel position in step, but
                    // needsRecalculation takes no parameters and does not receive it.
                    data.readDouble();
                    boolean needed = this.needsRecalculation();
                    reply.writeNoException();
                    // The boolean crosses the parcel as an int: 1 for true, 0 for false, so the
                    // reading side must treat any non-zero value as true.
                    reply.writeInt(needed ? 1 : 0);
                    return true;
                // It is answered with the descriptor and no token check.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.cyradex.paylibservice.IPLAmountRecalculationProvider");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IPLAmountRecalculationProvider {
            @Override  // com.cyradex.paylibservice.IPLAmountRecalculationProvider
            public final IBinder asBinder() {
                return null;
            }
        }
    }

    class Default implements IPLAmountRecalculationProvider {
        @Override
        public final IBinder asBinder() {
            return null;
        }
    }

    // TRANSACTION 1
    default double getRecalculatedAmount() throws RemoteException {
        throw new UnsupportedOperationException();
    }

    // TRANSACTION 2
    default boolean needsRecalculation() throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
