// Stand-in for com.multisoft.drivers.fiscalcore.IFiscalCore, the AIDL interface of the Multisoft
// fiscal-core service on MSPOS devices, which no registry serves. A binder from another process
// gets a proxy that reports the service as unavailable, because the service's wire protocol is
// not known here.
package com.multisoft.drivers.fiscalcore;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IFiscalCore extends IInterface {

    IScanner GetScanner(Bundle params) throws RemoteException;

    abstract class Stub extends Binder implements IFiscalCore {
        private static final String DESCRIPTOR = "com.multisoft.drivers.fiscalcore.IFiscalCore";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IFiscalCore asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IFiscalCore) {
                return (IFiscalCore) local;
            }
            return new Unavailable(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static final class Unavailable implements IFiscalCore {
            private final IBinder remote;

            Unavailable(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public IScanner GetScanner(Bundle params) throws RemoteException {
                throw new RemoteException("Multisoft fiscal core service is not available");
            }
        }
    }
}
