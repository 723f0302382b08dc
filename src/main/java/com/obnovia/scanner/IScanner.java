/*
 * Defines a Binder IPC contract for a scanner service, together with both ends of its wire
 * protocol. A client holds a Proxy around a remote IBinder. Each Proxy method writes the interface
 * token and its arguments into pooled Parcels, calls transact with a fixed code taken from Stub,
 * rethrows any exception recorded in the reply, and reads back the result. On the service side,
 * Stub.onTransact switches on that code, checks the token, reads the arguments in the same order,
 * calls the concrete implementation and writes the result. Booleans travel as ints, callbacks as
 * strong binders, and images as a presence flag followed by the parcelable; Default answers every
 * call with no action and false, 0 or null.
 */
package com.obnovia.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.tools.XCImage;

/**
 * Every operation declares RemoteException because, through Proxy, it becomes a blocking
 * cross-process call. That call can fail in transport or carry back an exception raised on the
 * service side. Service code extends Stub and client code talks through Proxy, so the two must
 * keep agreeing on the transaction codes and on the argument order below.
 */
public interface IScanner extends IInterface {
    void closeDevice() throws RemoteException;

    boolean isReady() throws RemoteException;

    void setCharset(String charset) throws RemoteException;

    void setCode(String code) throws RemoteException;

    void enableSymbology(String symbology) throws RemoteException;

    void setSuffixFormat(String suffixFormat) throws RemoteException;

    void setDecodeFlag(boolean enableFlag) throws RemoteException;

    void setContinuous(boolean enableFlag) throws RemoteException;

    void setSymbology(String illConstant) throws RemoteException;

    void setAimer(boolean enableFlag) throws RemoteException;

    void setMapping(String strFrom, String strTo) throws RemoteException;

    void setIlluminance(int illLevel) throws RemoteException;

    void setVibrate(boolean enableFlag) throws RemoteException;

    /**
     * Answered by a single int read straight from the reply after the exception header; Default
     * answers 0.
     */
    int getScanCount() throws RemoteException;

    void setSuffix(String suffix) throws RemoteException;

    void open() throws RemoteException;

    void setScanSpeed(int scanSpeed) throws RemoteException;

    void shutdown() throws RemoteException;

    void startPreview() throws RemoteException;

    void setKeyMapping(String strFrom, String strTo) throws RemoteException;

    void disableSound() throws RemoteException;

    /**
     * One string goes out and an int flag comes back, with any nonzero value read as true. This is
     * its own transaction (offset 46), separate from isSymbologyEnabled (offset 14) and
     * isSymbologyMatch (offset 43), even though all three take a symbology string.
     */
    boolean checkSymbology(String symbology) throws RemoteException;

    void setTimeout(int time) throws RemoteException;

    void enableSound() throws RemoteException;

    void setScanMode(int scanMode) throws RemoteException;

    void setLedLevel(int ledMode) throws RemoteException;

    /**
     * The callback crosses as its binder rather than as an object. A null argument is sent as a
     * null binder and reaches the implementation as null.
     */
    void registerSymResultCallBack(IScannerSymResultCallBack scannerCallBack) throws RemoteException;

    /**
     * The threshold travels as a float via writeFloat/readFloat. The answer comes back as an int
     * flag, and any nonzero value becomes true.
     */
    boolean setThreshold(float threshold) throws RemoteException;

    String getServiceVersion() throws RemoteException;

    /**
     * Two strings go on the wire in parameter order, the value first and then the symbology, and
     * Stub reads them back in that order.
     */
    boolean isSymbologyMatch(String string, String symbology) throws RemoteException;

    void initialize() throws RemoteException;

    void cancelScan() throws RemoteException;

    void stopScan() throws RemoteException;

    /**
     * May return null. When the implementation returns null, the reply carries a lone 0 flag
     * instead of image data, and Proxy then returns null without reading further.
     */
    XCImage getImage() throws RemoteException;

    boolean checkCode(String string) throws RemoteException;

    /**
     * On the service side the argument is rebuilt from the received binder. For a caller in
     * another process it arrives as a new IScannerCallBack.Stub.Proxy wrapping that binder, not as
     * the caller's own object.
     */
    void registerCallBack(IScannerCallBack scannerCallBack) throws RemoteException;

    void setLoopMode(boolean loopMode) throws RemoteException;

    void resetSettings() throws RemoteException;

    void setSuffixText(String suffix) throws RemoteException;

    void setTerminator(String terminator) throws RemoteException;

    boolean isSymbologyEnabled(String symbology) throws RemoteException;

    void setPattern(String pattern) throws RemoteException;

    void setMode(int triggerMode) throws RemoteException;

    void setPrefix(String prefix) throws RemoteException;

    boolean isScanning() throws RemoteException;

    /**
     * Marshalled as two int flags followed by five strings, strictly in parameter order. Stub
     * reads them back in exactly that order, so reordering on one side without the other would
     * silently shift values into the wrong parameters.
     */
    void setSymbologyParams(boolean onOff, boolean checkNumber, String minValue, String maxValue, String totalNumber, String value1, String value2) throws RemoteException;

    void setOption(int preProcess, boolean binarization) throws RemoteException;

    void setAutoScan(boolean gettingCode) throws RemoteException;

    void setTimeoutMs(int time) throws RemoteException;

    /**
     * Each cross-process call builds a new IScannerCallBack.Stub.Proxy around the received binder.
     * The object the implementation sees here is therefore a different instance from the one
     * registerCallBack was handed for the same client callback.
     */
    void unregisterCallBack(IScannerCallBack scannerCallBack) throws RemoteException;

    void startScan() throws RemoteException;

    /**
     * Service-side base class. A concrete subclass supplies the IScanner operations, and this
     * class turns each incoming transaction into exactly one of those calls. It implements none of
     * the operations itself, only asBinder and the dispatch, which is why it stays abstract.
     */
    public static abstract class Stub extends Binder implements IScanner{
        public static final int STUB_STATE = 0;

        /**
         * Interface token written first into every request by Proxy and checked by each handled
         * Stub case. The same string answers INTERFACE_TRANSACTION and is registered in the
         * constructor, so client and service must carry an identical value or every call is
         * rejected.
         */
        private static final String DESCRIPTOR = "com.obnovia.scanner.IScanner";
        /**
         * Passed as the flags argument of transact. Zero leaves the one-way bit clear, so each
         * Proxy call blocks until the service has written its reply and the reply Parcel can be
         * read.
         */
        public static final int noFlags= 0;
        /**
         * Transaction codes, one per remote method, offset from IBinder.FIRST_CALL_TRANSACTION so
         * they stay clear of framework codes such as INTERFACE_TRANSACTION. Their order is not the
         * declaration order of the interface. The number alone ties a Proxy call to its Stub case,
         * so renumbering or inserting in the middle changes the protocol for any peer built with
         * the old numbers. For example, registerCallBack uses offset 0 and getImage offset 32.
         */
        static final int TRANSACTION_registerCallBack= (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getServiceVersion= (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_startScan= (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_stopScan= (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_isScanning= (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_startPreview= (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_closeDevice= (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_isReady= (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_setMode= (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_enableSound= (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_disableSound= (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_setPrefix= (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_setSuffix= (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_setSymbology= (IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_isSymbologyEnabled= (IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_enableSymbology= (IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_setAutoScan= (IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_setTimeout= (IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_setTerminator= (IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_setCharset= (IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_setPattern= (IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_setCode= (IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_setSuffixFormat= (IBinder.FIRST_CALL_TRANSACTION + 22);
        static final int TRANSACTION_initialize= (IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_open= (IBinder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_resetSettings= (IBinder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_setOption= (IBinder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_setIlluminance= (IBinder.FIRST_CALL_TRANSACTION + 27);
        static final int TRANSACTION_setScanSpeed= (IBinder.FIRST_CALL_TRANSACTION + 28);
        static final int TRANSACTION_setScanMode= (IBinder.FIRST_CALL_TRANSACTION + 29);
        static final int TRANSACTION_getScanCount= (IBinder.FIRST_CALL_TRANSACTION + 30);
        static final int TRANSACTION_cancelScan= (IBinder.FIRST_CALL_TRANSACTION + 31);
        static final int TRANSACTION_getImage= (IBinder.FIRST_CALL_TRANSACTION + 32);
        static final int TRANSACTION_setMapping= (IBinder.FIRST_CALL_TRANSACTION + 33);
        static final int TRANSACTION_setVibrate= (IBinder.FIRST_CALL_TRANSACTION + 34);
        static final int TRANSACTION_setLedLevel= (IBinder.FIRST_CALL_TRANSACTION + 35);
        static final int TRANSACTION_unregisterCallBack= (IBinder.FIRST_CALL_TRANSACTION + 36);
        static final int TRANSACTION_registerSymResultCallBack= (IBinder.FIRST_CALL_TRANSACTION + 37);
        static final int TRANSACTION_shutdown= (IBinder.FIRST_CALL_TRANSACTION + 38);
        static final int TRANSACTION_setContinuous= (IBinder.FIRST_CALL_TRANSACTION + 39);
        static final int TRANSACTION_setLoopMode= (IBinder.FIRST_CALL_TRANSACTION + 40);
        static final int TRANSACTION_setAimer= (IBinder.FIRST_CALL_TRANSACTION + 41);
        static final int TRANSACTION_setDecodeFlag= (IBinder.FIRST_CALL_TRANSACTION + 42);
        static final int TRANSACTION_isSymbologyMatch= (IBinder.FIRST_CALL_TRANSACTION + 43);
        static final int TRANSACTION_setSymbologyParams= (IBinder.FIRST_CALL_TRANSACTION + 44);
        static final int TRANSACTION_checkCode= (IBinder.FIRST_CALL_TRANSACTION + 45);
        static final int TRANSACTION_checkSymbology= (IBinder.FIRST_CALL_TRANSACTION + 46);
        static final int TRANSACTION_setThreshold= (IBinder.FIRST_CALL_TRANSACTION + 47);
        static final int TRANSACTION_setSuffixText= (IBinder.FIRST_CALL_TRANSACTION + 48);
        static final int TRANSACTION_setTimeoutMs= (IBinder.FIRST_CALL_TRANSACTION + 49);
        /**
         * Offset 50 is the highest in use. Adding a new method with a larger offset leaves every
         * existing code unchanged.
         */
        static final int TRANSACTION_setKeyMapping= (IBinder.FIRST_CALL_TRANSACTION + 50);

        /**
         * attachInterface records this object under DESCRIPTOR. As a result, queryLocalInterface
         * with that descriptor on this binder returns the object itself, and a caller in the same
         * process can invoke it directly instead of going through a Proxy and a Parcel.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * The stub is its own binder. This is what gets handed to other processes, where it
         * appears as a remote IBinder for a Proxy to wrap.
         */
        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches one incoming call. Each handled case checks the token, reads arguments in the
         * order the matching Proxy method wrote them, calls the implementation, then writes the
         * no-exception header and any result, and returns true. If the implementation throws, the
         * exception leaves this method before writeNoException, and what the caller then sees is
         * decided by the Binder framework, not by this code. The method is final, so subclasses
         * change behaviour only through the IScanner operations.
         */
        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's interface query with the descriptor string alone. There
                // is no token check and no exception header here, because the requester reads just
                // that string.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerCallBack: {
                    // Throws when the request's leading token is not DESCRIPTOR, before any
                    // argument is touched. Consuming the token first is also what leaves the read
                    // position at the first argument.
                    data.enforceInterface(DESCRIPTOR);
                    // Rebuilds the callback from its binder, and a null binder leaves the argument
                    // null. When the binder lives in this process and was attached under the
                    // callback descriptor, queryLocalInterface returns that object and it is
                    // called directly. Otherwise the binder is wrapped in a Proxy, so later
                    // callback calls travel back across processes.
                    IScannerCallBack _arg0 = null;
                    IBinder _binder = data.readStrongBinder();
                    if (_binder != null) {
                        // This literal must match the descriptor that the callback's own Stub
                        // attaches. If they differ, queryLocalInterface returns null and even a
                        // same-process callback ends up wrapped in a Proxy.
                        IInterface _iin = _binder.queryLocalInterface("com.obnovia.scanner.IScannerCallBack");
                        if (_iin != null && _iin instanceof IScannerCallBack) {
                            _arg0 = (IScannerCallBack) _iin;
                        } else {
                            _arg0 = new IScannerCallBack.Stub.Proxy(_binder);
                        }
                    }
                    // Receives null when the caller sent a null callback, so the implementation
                    // has to handle that case.
                    this.registerCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getServiceVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getServiceVersion();
                    // The exception header must come before the result, because
                    // Proxy.getServiceVersion calls readException before readString. A null
                    // version string is carried as null.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_startScan: {
                    data.enforceInterface(DESCRIPTOR);
                    this.startScan();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopScan: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopScan();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isScanning: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isScanning();
                    reply.writeNoException();
                    // Booleans are sent as int 1 or 0, and Proxy maps any nonzero value back to
                    // true.
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }
                case TRANSACTION_startPreview: {
                    data.enforceInterface(DESCRIPTOR);
                    this.startPreview();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_closeDevice: {
                    data.enforceInterface(DESCRIPTOR);

                    // No argument follows the token, so nothing more is read, and the reply holds
                    // only the exception header.
                    this.closeDevice();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isReady: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isReady();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }
                case TRANSACTION_setMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // readInt takes the next int from the parcel, matching the single writeInt in
                    // Proxy.setMode. No result follows the header.
                    _arg0 = data.readInt();
                    this.setMode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enableSound: {
                    data.enforceInterface(DESCRIPTOR);

                    this.enableSound();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_disableSound: {
                    data.enforceInterface(DESCRIPTOR);

                    this.disableSound();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setPrefix: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // readString returns null when the caller passed null, because writeString
                    // records null distinctly from an empty string. The implementation receives
                    // exactly what was sent.
                    _arg0 = data.readString();
                    this.setPrefix(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSuffix: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    this.setSuffix(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSymbology: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    this.setSymbology(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isSymbologyEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    // The string argument is read before the call, and the boolean answer is
                    // written only after writeNoException, in that order.
                    boolean _result = this.isSymbologyEnabled(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }
                case TRANSACTION_enableSymbology: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    this.enableSymbology(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setAutoScan: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // Any nonzero int becomes true, so a value other than 1 from some other caller
                    // is still taken as true rather than rejected.
                    _arg0 = (0 != data.readInt());
                    this.setAutoScan(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setTimeout: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // Same single-int shape as setTimeoutMs, but under offset 17. The two reach
                    // different implementation methods only because their codes differ.
                    _arg0 = data.readInt();
                    this.setTimeout(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setTerminator: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    this.setTerminator(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setCharset: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    this.setCharset(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setPattern: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    this.setPattern(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setCode: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    this.setCode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSuffixFormat: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    this.setSuffixFormat(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_initialize: {
                    data.enforceInterface(DESCRIPTOR);

                    // Like open and resetSettings, this carries no arguments. The three differ
                    // only by transaction code: offsets 23, 24 and 25.
                    this.initialize();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_open: {
                    data.enforceInterface(DESCRIPTOR);

                    this.open();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_resetSettings: {
                    data.enforceInterface(DESCRIPTOR);

                    this.resetSettings();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setOption: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _arg1;
                    // Arguments come off the parcel in write order, the int before the boolean.
                    // Swapping these two reads would hand the flag value to preProcess and the int
                    // to the boolean test.
                    _arg1 = (0 != data.readInt());
                    this.setOption(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setIlluminance: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.setIlluminance(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setScanSpeed: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.setScanSpeed(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setScanMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.setScanMode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getScanCount: {
                    data.enforceInterface(DESCRIPTOR);
                    // The int result follows the exception header, and Proxy.getScanCount reads it
                    // with readInt in the same position.
                    int _result = this.getScanCount();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_cancelScan: {
                    data.enforceInterface(DESCRIPTOR);
                    this.cancelScan();
                    reply.writeNoException();
                    return true;
                }
                // Encodes a nullable parcelable. A non-null image is written as int 1 followed by
                // the image's own fields; null is written as a lone 0. Proxy reads the flag first
                // to know whether image data follows.
                case TRANSACTION_getImage: {
                    data.enforceInterface(DESCRIPTOR);
                    XCImage _result = this.getImage();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        // The flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                        // object as a return value for its writeToParcel.
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setMapping: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // Two strings are read in the order Proxy.setMapping writes them, strFrom then
                    // strTo. setKeyMapping has the same shape but its own code.
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.setMapping(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setVibrate: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.setVibrate(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setLedLevel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.setLedLevel(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Same unwrapping as registerCallBack. For a remote caller, this builds a fresh
                // Proxy instance on every call, so it is never the same wrapper object that
                // registerCallBack passed on.
                case TRANSACTION_unregisterCallBack: {
                    data.enforceInterface(DESCRIPTOR);
                    IScannerCallBack _arg0 = null;
                    IBinder _binder = data.readStrongBinder();
                    if (_binder != null) {
                        IInterface _iin = _binder.queryLocalInterface("com.obnovia.scanner.IScannerCallBack");
                        if (_iin != null && _iin instanceof IScannerCallBack) {
                            _arg0 = (IScannerCallBack) _iin;
                        } else {
                            _arg0 = new IScannerCallBack.Stub.Proxy(_binder);
                        }
                    }
                    this.unregisterCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Same unwrapping as registerCallBack, but using the IScannerSymResultCallBack
                // descriptor and that type's Proxy.
                case TRANSACTION_registerSymResultCallBack: {
                    data.enforceInterface(DESCRIPTOR);
                    IScannerSymResultCallBack _arg0 = null;
                    IBinder _binder = data.readStrongBinder();
                    if (_binder != null) {
                        // The descriptor literal must equal the one the result callback's Stub
                        // attaches; otherwise a local callback is still treated as remote and
                        // wrapped.
                        IInterface _iin = _binder.queryLocalInterface("com.obnovia.scanner.IScannerSymResultCallBack");
                        if (_iin != null && _iin instanceof IScannerSymResultCallBack) {
                            _arg0 = (IScannerSymResultCallBack) _iin;
                        } else {
                            _arg0 = new IScannerSymResultCallBack.Stub.Proxy(_binder);
                        }
                    }
                    this.registerSymResultCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_shutdown: {
                    data.enforceInterface(DESCRIPTOR);

                    this.shutdown();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setContinuous: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.setContinuous(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setLoopMode: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.setLoopMode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setAimer: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.setAimer(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setDecodeFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.setDecodeFlag(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isSymbologyMatch: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    // The first string read goes to the first parameter, matching Proxy writing
                    // string before symbology.
                    boolean _result = this.isSymbologyMatch(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }
                // Seven reads in fixed order: two int flags (onOff, checkNumber), then the five
                // strings minValue, maxValue, totalNumber, value1 and value2. A writer using
                // another order would shift each later value into the wrong parameter without
                // raising any error.
                case TRANSACTION_setSymbologyParams: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    String _arg2;
                    _arg2 = data.readString();
                    String _arg3;
                    _arg3 = data.readString();
                    String _arg4;
                    _arg4 = data.readString();
                    String _arg5;
                    _arg5 = data.readString();
                    String _arg6;
                    _arg6 = data.readString();
                    this.setSymbologyParams(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_checkCode: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    boolean _result = this.checkCode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }
                case TRANSACTION_checkSymbology: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    boolean _result = this.checkSymbology(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }
                case TRANSACTION_setThreshold: {
                    data.enforceInterface(DESCRIPTOR);
                    float _arg0;
                    // readFloat pairs with writeFloat in Proxy.setThreshold. The boolean answer
                    // goes back as an int after the header.
                    _arg0 = data.readFloat();
                    boolean _result = this.setThreshold(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }
                case TRANSACTION_setSuffixText: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0_Text;
                    // One string under offset 48, a different transaction from setSuffix (offset
                    // 12) and setSuffixFormat (offset 22), which also send one string each.
                    _arg0_Text = data.readString();
                    this.setSuffixText(_arg0_Text);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setTimeoutMs:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0Ms;
                    // Carries one int the same way setTimeout does, but under offset 49.
                    _arg0Ms = data.readInt();
                    this.setTimeoutMs(_arg0Ms);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setKeyMapping:{
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // Two strings, strFrom then strTo, under offset 50, distinct from setMapping
                    // at offset 33.
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.setKeyMapping(_arg0,_arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unrecognised codes go to Binder.onTransact, which handles the framework's own codes
            // and otherwise returns false. That false reaches the caller as the result of
            // transact.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation over a remote binder. Each method is one synchronous
         * transaction: obtain two Parcels, write the token and arguments, transact with the
         * method's code, let readException rethrow anything the service reported, read the result,
         * and recycle both Parcels in finally. Recycling in finally returns them to the pool even
         * when the call throws.
         */
        public static class Proxy implements IScanner {
            /**
             * The remote binder that every call is sent through; it is also what asBinder hands
             * out.
             */
            public final IBinder mRemote;

            /**
             * Stores the binder without checking it. A null binder fails only when the first
             * method calls transact on it.
             */
            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the wrapped remote binder, so passing this proxy into another binder call
             * sends the remote object itself rather than a new binder.
             */
            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Sends the callback's binder rather than the object, so the service can call back
             * into this process. A null callback is sent as a null binder. Uses offset 0.
             */
            public void registerCallBack(IScannerCallBack scannerCallBack) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();

                try {
                    // The token goes first, because Stub's enforceInterface reads it before any
                    // argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((scannerCallBack != null)) ? (scannerCallBack.asBinder()) : (null)));
                    // Blocks until the service returns. A RemoteException, such as one for a
                    // service process that has died, propagates out from here once finally has
                    // recycled both Parcels.
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_registerCallBack, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    // Rethrows an exception the service recorded in the reply header. Otherwise it
                    // consumes the header, so any following read starts at the result.
                    _reply.readException();
                } finally {
                    // Recycling returns both Parcels to the pool whatever happened; neither may be
                    // used after this.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The string is read only after readException, matching the order in which Stub
             * writes. It may be null if the implementation returned null. Offset 1.
             */
            @Override
            public String getServiceVersion() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_getServiceVersion, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * No arguments, no result; offset 2. Only the exception header is read back.
             */
            @Override
            public void startScan() throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_startScan, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * No arguments, no result; offset 3, distinct from cancelScan at offset 31.
             */
            @Override
            public void stopScan() throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_stopScan, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Reads one int after the header and treats any nonzero value as true, mirroring
             * Stub's 1-or-0 encoding. Offset 4.
             */
            @Override
            public boolean isScanning() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_isScanning, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                    final int anInt = _reply.readInt();
                    final boolean _result = (anInt!= 0);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * No arguments, no result; offset 5.
             */
            @Override
            public void startPreview() throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_startPreview, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * No arguments, no result; offset 6, distinct from shutdown at offset 38.
             */
            @Override
            public void closeDevice() throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_closeDevice, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * _result is assigned inside try and returned after finally. If transact or
             * readException throws, the method exits with that exception, so an unassigned value
             * is never returned. Offset 7.
             */
            @Override
            public boolean isReady() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_isReady, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                    final int anInt = _reply.readInt();
                    _result = ((anInt!= 0));
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Writes one int after the token, which Stub reads back with readInt. Offset 8.
             */
            @Override
            public void setMode(int triggerMode) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(triggerMode);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setMode, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * No arguments, no result; offset 9. Paired with disableSound as a separate code
             * rather than a boolean argument.
             */
            @Override
            public void enableSound() throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_enableSound, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * No arguments, no result; offset 10.
             */
            @Override
            public void disableSound() throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_disableSound, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * writeString keeps null distinct from an empty string, so the service sees exactly
             * the prefix that was passed. Offset 11.
             */
            @Override
            public void setPrefix(String prefix) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(prefix);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setPrefix, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One string under offset 12.
             */
            @Override
            public void setSuffix(String suffix) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(suffix);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setSuffix, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends its single string under offset 13. This is a different transaction from
             * enableSymbology at offset 15, even though both send one string.
             */
            @Override
            public void setSymbology(String illConstant) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(illConstant);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setSymbology, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends the symbology name and converts the int reply to a boolean, where nonzero
             * means true. Offset 14.
             */
            @Override
            public boolean isSymbologyEnabled(String symbology) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(symbology);
                    final boolean status=this.mRemote.transact(Stub.TRANSACTION_isSymbologyEnabled, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                    final int anInt = _reply.readInt();
                    _result = ((anInt!= 0));
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One string under offset 15; the reply carries only the header.
             */
            @Override
            public void enableSymbology(String symbology) throws RemoteException{
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(symbology);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_enableSymbology, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            /**
             * Encodes the flag as int 1 or 0 under offset 42; Stub turns any nonzero value back
             * into true.
             */
            @Override
            public void setDecodeFlag(boolean enableFlag) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enableFlag) ? 1 : 0));
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setDecodeFlag, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Flag as 1 or 0 under offset 39.
             */
            @Override
            public void setContinuous(boolean enableFlag) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enableFlag) ? 1 : 0));
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setContinuous, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Flag as 1 or 0 under offset 41.
             */
            @Override
            public void setAimer(boolean enableFlag) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enableFlag) ? 1 : 0));
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setAimer, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One int under offset 17.
             */
            @Override
            public void setTimeout(int time) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(time);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setTimeout, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One int under offset 29, distinct from setMode at offset 8 and setScanSpeed at
             * offset 28.
             */
            @Override
            public void setScanMode(int scanMode) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(scanMode);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setScanMode, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Flag as 1 or 0 under offset 34.
             */
            @Override
            public void setVibrate(boolean enableFlag) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enableFlag) ? 1 : 0));
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setVibrate, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The int result is read right after the header and returned once finally has recycled
             * the Parcels. Offset 30.
             */
            @Override
            public int getScanCount() throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_getScanCount, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One int under offset 28.
             */
            @Override
            public void setScanSpeed(int scanSpeed) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(scanSpeed);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setScanSpeed, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The gettingCode flag is sent as 1 or 0 under offset 16.
             */
            @Override
            public void setAutoScan(boolean gettingCode) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((gettingCode) ? 1 : 0));
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setAutoScan, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One string under offset 21.
             */
            @Override
            public void setCode(String code) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(code);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setCode, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One string under offset 22.
             */
            @Override
            public void setSuffixFormat(String suffixFormat) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(suffixFormat);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setSuffixFormat, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * No arguments, no result; offset 23.
             */
            @Override
            public void initialize() throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_initialize, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * No arguments, no result; offset 24.
             */
            @Override
            public void open() throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_open, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One string under offset 19. The charset name is passed through as given.
             */
            @Override
            public void setCharset(String charset) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(charset);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setCharset, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * No arguments, no result; offset 25.
             */
            @Override
            public void resetSettings() throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_resetSettings, _data, _reply, Stub.noFlags);

                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the int and then the flag, which is the order Stub reads them in. Offset 26.
             */
            @Override
            public void setOption(int preProcess, boolean binarization) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(preProcess);
                    _data.writeInt(((binarization) ? 1 : 0));
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setOption, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One int under offset 27.
             */
            @Override
            public void setIlluminance(int illLevel) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(illLevel);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setIlluminance, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One int under offset 35.
             */
            @Override
            public void setLedLevel(int ledMode) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(ledMode);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setLedLevel, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One string under offset 20.
             */
            @Override
            public void setPattern(String pattern) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pattern);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setPattern, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * No arguments, no result; offset 38.
             */
            @Override
            public void shutdown() throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_shutdown, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes string then symbology, and reads an int flag back where nonzero means true.
             * Offset 43.
             */
            @Override
            public boolean isSymbologyMatch(String string, String symbology) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(string);
                    _data.writeString(symbology);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_isSymbologyMatch, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                    final int anInt = _reply.readInt();
                    _result = ((anInt!= 0));
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One string out, an int flag back where nonzero means true. Offset 45.
             */
            @Override
            public boolean checkCode(String string) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(string);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_checkCode, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                    final int anInt = _reply.readInt();
                    _result = ((anInt!= 0));
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The only method that sends a float. Its boolean answer is read from an int after the
             * header. Offset 47.
             */
            @Override
            public boolean setThreshold(float threshold) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeFloat(threshold);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setThreshold, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                    final int anInt = _reply.readInt();
                    _result = ((anInt!= 0));
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One string out, an int flag back where nonzero means true. Offset 46.
             */
            @Override
            public boolean checkSymbology(String symbology) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(symbology);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_checkSymbology, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                    final int anInt = _reply.readInt();
                    _result = ((anInt!= 0));
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Reads the presence flag first, and only a nonzero flag is followed by image data.
             * With a 0 flag nothing more is read and null is returned. The image has to be built
             * inside try, before finally recycles the reply it is read from. Offset 32.
             */
            @Override
            public XCImage getImage() throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                XCImage _result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_getImage, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                    int anInt= _reply.readInt();
                    if ((anInt!= 0)) {
                        // XCImage.CREATOR reads the image's fields from the current position,
                        // directly after the flag.
                        _result = XCImage.CREATOR.createFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Writes the two flags as 1 or 0, then the five strings in parameter order, matching
             * Stub's seven reads one for one. Offset 44.
             */
            @Override
            public void setSymbologyParams(boolean onOff, boolean checkNumber, String minValue, String maxValue, String totalNumber, String value1, String value2) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((onOff) ? 1 : 0));
                    _data.writeInt(((checkNumber) ? 1 : 0));
                    _data.writeString(minValue);
                    _data.writeString(maxValue);
                    _data.writeString(totalNumber);
                    _data.writeString(value1);
                    _data.writeString(value2);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setSymbologyParams, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes strFrom then strTo under offset 33.
             */
            @Override
            public void setMapping(String strFrom, String strTo) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(strFrom);
                    _data.writeString(strTo);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setMapping, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            /**
             * Sends the result callback's binder, or a null binder for a null callback, under
             * offset 37.
             */
            @Override
            public void registerSymResultCallBack(IScannerSymResultCallBack scannerCallBack) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((scannerCallBack != null)) ? (scannerCallBack.asBinder()) : (null)));
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_registerSymResultCallBack, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * No arguments, no result; offset 31.
             */
            @Override
            public void cancelScan() throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_cancelScan, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Encodes the callback through asBinder exactly as registerCallBack does, but under
             * offset 36.
             */
            @Override
            public void unregisterCallBack(IScannerCallBack scannerCallBack) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((scannerCallBack != null)) ? (scannerCallBack.asBinder()) : (null)));
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_unregisterCallBack, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Flag as 1 or 0 under offset 40.
             */
            @Override
            public void setLoopMode(boolean loopMode) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((loopMode) ? 1 : 0));
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setLoopMode, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One string under offset 48.
             */
            @Override
            public void setSuffixText(String suffix) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(suffix);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setSuffixText, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One string under offset 18.
             */
            @Override
            public void setTerminator(String terminator) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(terminator);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setTerminator, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One int under offset 49, the same encoding setTimeout uses with offset 17.
             */
            @Override
            public void setTimeoutMs(int time) throws RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(time);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setTimeoutMs, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes strFrom then strTo under offset 50.
             */
            @Override
            public void setKeyMapping(String strFrom,String strTo) throws RemoteException{
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(strFrom);
                    _data.writeString(strTo);
                    final boolean status= this.mRemote.transact(Stub.TRANSACTION_setKeyMapping, _data, _reply, Stub.noFlags);
                    if (!status) {
                        final int statusFlags= Stub.noFlags;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
 /**
  * Inert implementation in which every void method returns at once and every query answers false,
  * 0 or null. It never touches a binder, and its asBinder returns null. Declared inside the
  * interface, it is implicitly public and static.
  */
 class Default implements IScanner {
     @Override
     public void registerCallBack(IScannerCallBack scannerCallBack) throws RemoteException {

     }

     /**
      * Returns null, the same value a Proxy yields when the service sends a null string, so
      * callers of either must handle null.
      */
     @Override
     public String getServiceVersion() throws RemoteException {
         return null;
     }

     @Override
     public void startScan() throws RemoteException {

     }

     @Override
     public void stopScan() throws RemoteException {

     }

     /**
      * Always false, so code relying on it never sees a scan in progress.
      */
     @Override
     public boolean isScanning() throws RemoteException {
         return false;
     }

     @Override
     public void startPreview() throws RemoteException {

     }

     @Override
     public void closeDevice() throws RemoteException {

     }

     /**
      * Always false.
      */
     @Override
     public boolean isReady() throws RemoteException {
         return false;
     }

     @Override
     public void setMode(int triggerMode) throws RemoteException {

     }

     @Override
     public void enableSound() throws RemoteException {

     }

     @Override
     public void disableSound() throws RemoteException {

     }

     @Override
     public void setPrefix(String prefix) throws RemoteException {

     }

     @Override
     public void setSuffix(String suffix) throws RemoteException {

     }

     @Override
     public void setSymbology(String illConstant) throws RemoteException {

     }

     /**
      * Always false, whatever symbology is asked about.
      */
     @Override
     public boolean isSymbologyEnabled(String symbology) throws RemoteException {
         return false;
     }

     @Override
     public void enableSymbology(String symbology) throws RemoteException {

     }

     @Override
     public void setAutoScan(boolean gettingCode) throws RemoteException {

     }

     @Override
     public void setTimeout(int time) throws RemoteException {

     }

     @Override
     public void setTerminator(String terminator) throws RemoteException {

     }

     @Override
     public void setCharset(String charset) throws RemoteException {

     }

     @Override
     public void setPattern(String pattern) throws RemoteException {

     }

     @Override
     public void setCode(String code) throws RemoteException {

     }

     @Override
     public void setSuffixFormat(String suffixFormat) throws RemoteException {

     }

     @Override
     public void initialize() throws RemoteException {

     }

     @Override
     public void open() throws RemoteException {

     }

     @Override
     public void resetSettings() throws RemoteException {

     }

     @Override
     public void setOption(int preProcess, boolean binarization) throws RemoteException {

     }

     @Override
     public void setIlluminance(int illLevel) throws RemoteException {

     }

     @Override
     public void setScanSpeed(int scanSpeed) throws RemoteException {

     }

     @Override
     public void setScanMode(int scanMode) throws RemoteException {

     }

     /**
      * Always 0.
      */
     @Override
     public int getScanCount() throws RemoteException {
         return 0;
     }

     @Override
     public void cancelScan() throws RemoteException {

     }

     /**
      * Returns null because no binder stands behind this object.
      */
     @Override
     public IBinder asBinder() {
         return null;
     }

     /**
      * Always false for any pair of arguments.
      */
     @Override
     public boolean isSymbologyMatch(String string, String symbology) throws RemoteException {
         return false;
     }

     @Override
     public void setSymbologyParams(boolean onOff, boolean checkNumber, String minValue, String maxValue, String totalNumber, String value1, String value2) throws RemoteException {

     }

     /**
      * Returns null, the same result a Proxy gives when the reply carries a 0 flag.
      */
     @Override
     public XCImage getImage() throws RemoteException {
         return null;
     }

     @Override
     public void setSuffixText(String suffix) throws RemoteException {

     }

     @Override
     public void setLoopMode(boolean loopMode) throws RemoteException {

     }

     @Override
     public void setMapping(String strFrom, String strTo) throws RemoteException {

     }

     @Override
     public void setVibrate(boolean enableFlag) throws RemoteException {

     }

     @Override
     public void setLedLevel(int ledMode) throws RemoteException {

     }

     @Override
     public void unregisterCallBack(IScannerCallBack scannerCallBack) throws RemoteException {

     }

     @Override
     public void registerSymResultCallBack(IScannerSymResultCallBack scannerCallBack) throws RemoteException {

     }

     @Override
     public void shutdown() throws RemoteException {

     }

     @Override
     public void setContinuous(boolean enableFlag) throws RemoteException {

     }

     @Override
     public void setDecodeFlag(boolean enableFlag) throws RemoteException {

     }

     @Override
     public void setAimer(boolean enableFlag) throws RemoteException {

     }

     @Override
     public void setKeyMapping(String strFrom, String strTo) throws RemoteException {

     }
     /**
      * Always false.
      */
     @Override
     public boolean checkCode(String string) throws RemoteException {
         return false;
     }

     /**
      * Always false.
      */
     @Override
     public boolean checkSymbology(String symbology) throws RemoteException {
         return false;
     }

     /**
      * Always false, whatever threshold is passed.
      */
     @Override
     public boolean setThreshold(float threshold) throws RemoteException {
         return false;
     }

     /**
      * Ignores the value, like every other setter here.
      */
     @Override
     public void setTimeoutMs(int time) throws RemoteException {

     }
 }
}
