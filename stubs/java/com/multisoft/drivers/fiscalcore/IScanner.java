// Stand-in for com.multisoft.drivers.fiscalcore.IScanner, the scanner interface of the Multisoft
// fiscal-core service (an AIDL service on MSPOS devices), which no registry serves.
package com.multisoft.drivers.fiscalcore;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IScanner extends IInterface {

    /** Scans one code and returns its text. */
    String ScanCode(Bundle params) throws RemoteException;
}
