/*
 * Defines a binder interface whose calls start transactions, manage state callbacks and return
 * results and reports, together with the code that carries those calls between processes. A client
 * gets an implementation from Stub.asInterface: the service object itself when it lives in the
 * same process, otherwise a Proxy. The Proxy packs the interface token and arguments into a
 * Parcel, sends them through IBinder.transact under a numeric code and unpacks the reply. On the
 * service side Stub.onTransact checks the token, switches on the same code, reads the arguments in
 * the order the proxy wrote them, calls the abstract method and writes a no-exception header
 * followed by the result. Nullable objects travel as an int marker, 1 followed by the data or 0
 * alone, and callbacks travel as binder objects.
 */
package com.elnodex.smartskyposlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Every method declares RemoteException because a call made through a Proxy can fail in the binder
 * layer rather than in the service.
 */
public interface ISmartSkyPos extends IInterface {
  /**
   * Service-side base: a subclass implements the interface methods, and incoming binder calls
   * arrive in onTransact, which decodes them and dispatches to those methods.
   */
  public static abstract class Stub extends Binder implements ISmartSkyPos {
    /**
     * Interface token: every proxy call writes it first and enforceInterface checks it on arrival;
     * attachInterface and queryLocalInterface also use it as the key for finding a local object.
     */
    private static final String DESCRIPTOR = "com.elnodex.smartskyposlib.ISmartSkyPos";

    /**
     * Transaction codes shared by Stub and Proxy; the nineteen values are distinct and cover 1 to
     * 19, though not in declaration order. A call reaches the intended method only if both ends
     * use the same number, so changing a value changes the wire protocol for any peer built
     * separately.
     */
    static final int TRANSACTION_getDailyReport = 15;

    static final int TRANSACTION_getLastTransaction = 7;

    static final int TRANSACTION_getServiceConfig = 16;

    static final int TRANSACTION_getServiceInfo = 9;

    static final int TRANSACTION_getServiceStatus = 10;

    static final int TRANSACTION_getState = 1;

    static final int TRANSACTION_getTerminalData = 4;

    static final int TRANSACTION_isReady = 12;

    static final int TRANSACTION_reconcile = 13;

    static final int TRANSACTION_registerStateCallback = 2;

    static final int TRANSACTION_report = 14;

    static final int TRANSACTION_runService = 11;

    static final int TRANSACTION_startBalanceInquiry = 19;

    static final int TRANSACTION_startCancel = 8;

    static final int TRANSACTION_startPreAuth = 17;

    static final int TRANSACTION_startPurchase = 5;

    static final int TRANSACTION_startRefund = 6;

    static final int TRANSACTION_startVoid = 18;

    static final int TRANSACTION_unregisterStateCallback = 3;

    /**
     * Flags of 0 make every proxy call a blocking two-way transaction, so the reply parcel is
     * filled before transact returns; FLAG_ONEWAY would leave no reply to read.
     */
    public static final int defaultFlags = 0;

    /**
     * Registering this object under DESCRIPTOR lets queryLocalInterface hand it back to callers in
     * the same process, which is what lets asInterface skip the proxy for them.
     */
    public Stub() {
      super();
      this.attachInterface(this, ISmartSkyPos.Stub.DESCRIPTOR);
    }

    /**
     * A null binder yields null. A binder whose local interface is an ISmartSkyPos is returned as
     * is, so its calls run directly with no parceling. The token is not checked here for a remote
     * binder; a mismatch only shows up when the first call reaches enforceInterface.
     */
    public static ISmartSkyPos asInterface(IBinder obj) {
      if(obj == null) {
        return null;
      }

      IInterface iin = obj.queryLocalInterface(ISmartSkyPos.Stub.DESCRIPTOR);
      if(iin != null && iin instanceof ISmartSkyPos) {
        return (ISmartSkyPos)iin;
      }

      // Any other binder, typically one from another process, is wrapped so that each call goes
      // through transact.
      return new ISmartSkyPos.Stub.Proxy(obj);
    }

    /**
     * The stub is itself the binder handed to clients, so returning this exposes the service
     * object.
     */
    @Override
    public IBinder asBinder() {
      return this;
    }

    /**
     * Every handled case keeps the same order: enforceInterface, read the arguments, call the
     * method, writeNoException, write the result, return true. The reads mirror the proxy's writes
     * exactly. For startPurchase that is an int marker, then the params if the marker is nonzero,
     * then the callback binder; reading in another order would misread the bytes.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      ServiceParams _arg07;
      StateCallback _arg0;
      TransactionParams _arg01;
      TransactionCallback _arg1;
      TransactionParams _arg02;
      TransactionCallback _arg12;
      TransactionParams _arg03;
      TransactionCallback _arg13;
      TransactionParams _arg04;
      TransactionCallback _arg14;
      TransactionParams _arg05;
      TransactionCallback _arg15;
      TransactionParams _arg06;
      TransactionCallback _arg16;
      switch (code) {
      case TRANSACTION_getState:
        // Rejects a parcel whose leading token is not DESCRIPTOR by throwing SecurityException, so
        // the method is never called for a mismatched caller.
        data.enforceInterface(ISmartSkyPos.Stub.DESCRIPTOR);
        int result = this.getState();
        // The header must come before any result because the proxy calls readException before it
        // reads anything else from the reply.
        reply.writeNoException();
        // The state goes back as a bare int with no presence marker, unlike the object results.
        reply.writeInt(result);
        return true;
      case TRANSACTION_registerStateCallback:
        data.enforceInterface(ISmartSkyPos.Stub.DESCRIPTOR);
        // The callback arrives as a binder and is converted back into a StateCallback, through
        // which the service can call into the client.
        _arg0 = StateCallback.Stub.asInterface(data.readStrongBinder());
        this.registerStateCallback(_arg0);
        reply.writeNoException();
        return true;
      case TRANSACTION_unregisterStateCallback:
        data.enforceInterface(ISmartSkyPos.Stub.DESCRIPTOR);
        _arg0 = StateCallback.Stub.asInterface(data.readStrongBinder());
        this.unregisterStateCallback(_arg0);
        reply.writeNoException();
        return true;
      case TRANSACTION_getTerminalData:
        data.enforceInterface(ISmartSkyPos.Stub.DESCRIPTOR);
        TerminalData _result = this.getTerminalData();
        reply.writeNoException();
        // Object results use a presence marker: 1 followed by the object's own parcel data, or 0
        // alone when the method returned null, matching the proxy's readInt check before it calls
        // CREATOR.
        if((_result != null)) {
          reply.writeInt(1);
          // PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel that the object is being written as
          // a call's return value.
          _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else {
          reply.writeInt(0);
        }
        return true;
      case TRANSACTION_startPurchase:
        data.enforceInterface(ISmartSkyPos.Stub.DESCRIPTOR);
        // A zero marker means the client passed null params, so the method receives null rather
        // than an empty object.
        if(0 != data.readInt()) {
          _arg01 = TransactionParams.CREATOR.createFromParcel(data);
        }
        else {
          _arg01 = null;
        }
        _arg1 = TransactionCallback.Stub.asInterface(data.readStrongBinder());
        TransactionResult _result2 = this.startPurchase(_arg01, _arg1);
        reply.writeNoException();
        if((_result2 != null)) {
          reply.writeInt(1);
          // Only the result's bundle is written after the marker; the proxy rebuilds the result
          // from the reply with TransactionResult.CREATOR.
          reply.writeBundle(_result2.bundle);
        }
        else {
          reply.writeInt(0);
        }
        return true;
      // Same argument and reply layout as startPurchase; only the code and the called method
      // differ.
      case TRANSACTION_startRefund:
        data.enforceInterface(ISmartSkyPos.Stub.DESCRIPTOR);
        if(0 != data.readInt()) {
          _arg02 = TransactionParams.CREATOR.createFromParcel(data);
        }
        else {
          _arg02 = null;
        }
        _arg12 = TransactionCallback.Stub.asInterface(data.readStrongBinder());
        TransactionResult _result3 = this.startRefund(_arg02, _arg12);
        reply.writeNoException();
        if((_result3 != null)) {
          reply.writeInt(1);
          reply.writeBundle(_result3.bundle);
        }
        else {
          reply.writeInt(0);
        }
        return true;
      case TRANSACTION_getLastTransaction:
        data.enforceInterface(ISmartSkyPos.Stub.DESCRIPTOR);
        TransactionResult _result4 = this.getLastTransaction();
        reply.writeNoException();
        if((_result4 != null)) {
          reply.writeInt(1);
          reply.writeBundle(_result4.bundle);
        }
        else {
          reply.writeInt(0);
        }
        return true;
      // Same layout as startPurchase, dispatched to startCancel.
      case TRANSACTION_startCancel:
        data.enforceInterface(ISmartSkyPos.Stub.DESCRIPTOR);
        if(0 != data.readInt()) {
          _arg03 = TransactionParams.CREATOR.createFromParcel(data);
        }
        else {
          _arg03 = null;
        }
        _arg13 = TransactionCallback.Stub.asInterface(data.readStrongBinder());
        TransactionResult _result5 = this.startCancel(_arg03, _arg13);
        reply.writeNoException();
        if((_result5 != null)) {
          reply.writeInt(1);
          reply.writeBundle(_result5.bundle);
        }
        else {
          reply.writeInt(0);
        }
        return true;
      case TRANSACTION_getServiceInfo:
        data.enforceInterface(ISmartSkyPos.Stub.DESCRIPTOR);
        ServiceResult _result6 = this.getServiceInfo();
        reply.writeNoException();
        if((_result6 != null)) {
          reply.writeInt(1);
          _result6.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else {
          reply.writeInt(0);
        }
        return true;
      case TRANSACTION_getServiceStatus:
        data.enforceInterface(ISmartSkyPos.Stub.DESCRIPTOR);
        ServiceResult _result7 = this.getServiceStatus();
        reply.writeNoException();
        if((_result7 != null)) {
          reply.writeInt(1);
          _result7.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else {
          reply.writeInt(0);
        }
        return true;
      case TRANSACTION_runService:
        data.enforceInterface(ISmartSkyPos.Stub.DESCRIPTOR);
        // The parameters are read from the parcel but not passed on.
        if(0 != data.readInt()) {
          _arg07 = ServiceParams.CREATOR.createFromParcel(data);
        }
        else {
          _arg07 = null;
        }
        ServiceResult _result8 = this.runService();
        reply.writeNoException();
        if((_result8 != null)) {
          reply.writeInt(1);
          _result8.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else {
          reply.writeInt(0);
        }
        return true;
      case TRANSACTION_isReady:
        data.enforceInterface(ISmartSkyPos.Stub.DESCRIPTOR);
        boolean _result9 = this.isReady();
        reply.writeNoException();
        // Booleans cross as ints, 1 for true and 0 for false; the proxy treats any nonzero value
        // as true.
        reply.writeInt(((_result9 != false) ? 1 : 0));
        return true;
      case TRANSACTION_reconcile:
        data.enforceInterface(ISmartSkyPos.Stub.DESCRIPTOR);
        ReconciliationResult _result10 = this.reconcile();
        reply.writeNoException();
        if((_result10 != null)) {
          reply.writeInt(1);
          _result10.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else {
          reply.writeInt(0);
        }
        return true;
      case TRANSACTION_report:
        data.enforceInterface(ISmartSkyPos.Stub.DESCRIPTOR);
        ReportResult _result11 = this.report();
        reply.writeNoException();
        if((_result11 != null)) {
          reply.writeInt(1);
          _result11.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else {
          reply.writeInt(0);
        }
        return true;
      case TRANSACTION_getDailyReport:
        data.enforceInterface(ISmartSkyPos.Stub.DESCRIPTOR);
        ReportResult _result12 = this.getDailyReport();
        reply.writeNoException();
        if((_result12 != null)) {
          reply.writeInt(1);
          _result12.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else {
          reply.writeInt(0);
        }
        return true;
      case TRANSACTION_getServiceConfig:
        data.enforceInterface(ISmartSkyPos.Stub.DESCRIPTOR);
        ServiceResult _result13 = this.getServiceConfig();
        reply.writeNoException();
        if((_result13 != null)) {
          reply.writeInt(1);
          _result13.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else {
          reply.writeInt(0);
        }
        return true;
      // Same layout as startPurchase, dispatched to startPreAuth.
      case TRANSACTION_startPreAuth:
        data.enforceInterface(ISmartSkyPos.Stub.DESCRIPTOR);
        if(0 != data.readInt()) {
          _arg04 = TransactionParams.CREATOR.createFromParcel(data);
        }
        else {
          _arg04 = null;
        }
        _arg14 = TransactionCallback.Stub.asInterface(data.readStrongBinder());
        TransactionResult _result14 = this.startPreAuth(_arg04, _arg14);
        reply.writeNoException();
        if((_result14 != null)) {
          reply.writeInt(1);
          reply.writeBundle(_result14.bundle);
        }
        else {
          reply.writeInt(0);
        }
        return true;
      // Same layout as startPurchase, dispatched to startVoid.
      case TRANSACTION_startVoid:
        data.enforceInterface(ISmartSkyPos.Stub.DESCRIPTOR);
        if(0 != data.readInt()) {
          _arg05 = TransactionParams.CREATOR.createFromParcel(data);
        }
        else {
          _arg05 = null;
        }
        _arg15 = TransactionCallback.Stub.asInterface(data.readStrongBinder());
        TransactionResult _result15 = this.startVoid(_arg05, _arg15);
        reply.writeNoException();
        if((_result15 != null)) {
          reply.writeInt(1);
          reply.writeBundle(_result15.bundle);
        }
        else {
          reply.writeInt(0);
        }
        return true;
      // Same layout as startPurchase, dispatched to startBalanceInquiry.
      case TRANSACTION_startBalanceInquiry:
        data.enforceInterface(ISmartSkyPos.Stub.DESCRIPTOR);
        if(0 != data.readInt()) {
          _arg06 = TransactionParams.CREATOR.createFromParcel(data);
        }
        else {
          _arg06 = null;
        }
        _arg16 = TransactionCallback.Stub.asInterface(data.readStrongBinder());
        TransactionResult _result16 = this.startBalanceInquiry(_arg06, _arg16);
        reply.writeNoException();
        if((_result16 != null)) {
          reply.writeInt(1);
          reply.writeBundle(_result16.bundle);
        }
        else {
          reply.writeInt(0);
        }
        return true;
      // Binder's own descriptor query: it answers with DESCRIPTOR alone, without enforceInterface
      // or a no-exception header, because the platform reads this reply as a plain string.
      case INTERFACE_TRANSACTION:
        reply.writeString(ISmartSkyPos.Stub.DESCRIPTOR);
        return true;
      default:
        // Codes not handled above go to Binder.onTransact, which serves the platform's own codes
        // such as dump and returns false for the rest.
        return super.onTransact(code, data, reply, flags);
      }
    }

    /**
     * Client-side implementation around the service's binder. Each method obtains two pooled
     * parcels, writes the token and arguments, makes a blocking transact, lets readException
     * rethrow any failure the service reported, reads the result and recycles both parcels in
     * finally.
     */
    public static class Proxy implements ISmartSkyPos {
      /**
       * The service's binder, possibly in another process; being final, a proxy always talks to
       * the binder it was built with.
       */
      public final IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      /**
       * Returns the remote binder, so writing this proxy into another parcel sends the service's
       * own binder, not a new object.
       */
      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public TransactionResult startPurchase(TransactionParams params, TransactionCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        TransactionResult _result = null;
        try {
          _data.writeInterfaceToken(ISmartSkyPos.Stub.DESCRIPTOR);
          // Null params go out as a lone 0, and the service then receives null; otherwise a 1 is
          // followed by the params' bundle.
          if((params != null)) {
            _data.writeInt(1);
            _data.writeBundle(params.bundle);
          }
          else {
            _data.writeInt(0);
          }
          // A null callback is sent as a null binder.
          _data.writeStrongBinder((((callback != null))?(callback.asBinder()):(null)));
          // Blocks until the service replies because defaultFlags is 0. If the binder link fails,
          // transact throws RemoteException, which propagates after finally has recycled the
          // parcels.
          boolean _status = this.remote.transact(Stub.TRANSACTION_startPurchase, _data, _reply, ISmartSkyPos.Stub.defaultFlags);
          // Consumes the header written by writeNoException, or rethrows an exception the service
          // reported in its place, so no result is read after a service-side failure.
          _reply.readException();
          // A 0 marker leaves _result null, so a null return means the service itself returned
          // null.
          if((0 != _reply.readInt())) {
            _result = TransactionResult.CREATOR.createFromParcel(_reply);
          }
        }
        finally {
          // Both parcels go back to the pool here and must not be touched afterwards, which is why
          // _result is fully built inside the try.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      /**
       * Sends only the token and the callback's binder. Because the service sees the binder rather
       * than the object, a later unregisterStateCallback names the same callback only if it is
       * given an object whose asBinder is the same binder.
       */
      @Override
      public void registerStateCallback(StateCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(ISmartSkyPos.Stub.DESCRIPTOR);
          _data.writeStrongBinder((((callback != null))?(callback.asBinder()):(null)));
          boolean _status = this.remote.transact(Stub.TRANSACTION_registerStateCallback, _data, _reply, ISmartSkyPos.Stub.defaultFlags);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Same layout as startPurchase under TRANSACTION_startRefund.
       */
      @Override
      public TransactionResult startRefund(TransactionParams params, TransactionCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        TransactionResult _result = null;
        try {
          _data.writeInterfaceToken(ISmartSkyPos.Stub.DESCRIPTOR);
          if((params != null)) {
            _data.writeInt(1);
            _data.writeBundle(params.bundle);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeStrongBinder((((callback != null))?(callback.asBinder()):(null)));
          boolean _status = this.remote.transact(Stub.TRANSACTION_startRefund, _data, _reply, ISmartSkyPos.Stub.defaultFlags);
          _reply.readException();
          if((0 != _reply.readInt())) {
            _result = TransactionResult.CREATOR.createFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      /**
       * Same layout as startPurchase under TRANSACTION_startPreAuth.
       */
      @Override
      public TransactionResult startPreAuth(TransactionParams params, TransactionCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        TransactionResult _result = null;
        try {
          _data.writeInterfaceToken(ISmartSkyPos.Stub.DESCRIPTOR);
          if((params != null)) {
            _data.writeInt(1);
            _data.writeBundle(params.bundle);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeStrongBinder((((callback != null))?(callback.asBinder()):(null)));
          boolean _status = this.remote.transact(Stub.TRANSACTION_startPreAuth, _data, _reply, ISmartSkyPos.Stub.defaultFlags);
          _reply.readException();
          if((0 != _reply.readInt())) {
            _result = TransactionResult.CREATOR.createFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      /**
       * Same layout as startPurchase under TRANSACTION_startBalanceInquiry.
       */
      @Override
      public TransactionResult startBalanceInquiry(TransactionParams params, TransactionCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        TransactionResult _result = null;
        try {
          _data.writeInterfaceToken(ISmartSkyPos.Stub.DESCRIPTOR);
          if((params != null)) {
            _data.writeInt(1);
            _data.writeBundle(params.bundle);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeStrongBinder((((callback != null))?(callback.asBinder()):(null)));
          boolean _status = this.remote.transact(Stub.TRANSACTION_startBalanceInquiry, _data, _reply, ISmartSkyPos.Stub.defaultFlags);
          _reply.readException();
          if((0 != _reply.readInt())) {
            _result = TransactionResult.CREATOR.createFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      /**
       * Same layout as startPurchase under TRANSACTION_startCancel.
       */
      @Override
      public TransactionResult startCancel(TransactionParams params, TransactionCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        TransactionResult _result = null;
        try {
          _data.writeInterfaceToken(ISmartSkyPos.Stub.DESCRIPTOR);
          if((params != null)) {
            _data.writeInt(1);
            _data.writeBundle(params.bundle);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeStrongBinder((((callback != null))?(callback.asBinder()):(null)));
          boolean _status = this.remote.transact(Stub.TRANSACTION_startCancel, _data, _reply, ISmartSkyPos.Stub.defaultFlags);
          _reply.readException();
          if((0 != _reply.readInt())) {
            _result = TransactionResult.CREATOR.createFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      /**
       * Same layout as startPurchase under TRANSACTION_startVoid.
       */
      @Override
      public TransactionResult startVoid(TransactionParams params, TransactionCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        TransactionResult _result = null;
        try {
          _data.writeInterfaceToken(ISmartSkyPos.Stub.DESCRIPTOR);
          if((params != null)) {
            _data.writeInt(1);
            _data.writeBundle(params.bundle);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeStrongBinder((((callback != null))?(callback.asBinder()):(null)));
          boolean _status = this.remote.transact(Stub.TRANSACTION_startVoid, _data, _reply, ISmartSkyPos.Stub.defaultFlags);
          _reply.readException();
          if((0 != _reply.readInt())) {
            _result = TransactionResult.CREATOR.createFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      /**
       * Sends only the token and returns the bare int that follows the exception header; if
       * transact or readException throws, no value is returned.
       */
      @Override
      public int getState() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result = 0;
        try {
          _data.writeInterfaceToken(ISmartSkyPos.Stub.DESCRIPTOR);
          boolean _status = this.remote.transact(Stub.TRANSACTION_getState, _data, _reply, ISmartSkyPos.Stub.defaultFlags);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      /**
       * Mirrors registerStateCallback under its own code; nothing follows the exception header in
       * the reply.
       */
      @Override
      public void unregisterStateCallback(StateCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(ISmartSkyPos.Stub.DESCRIPTOR);
          _data.writeStrongBinder((((callback != null))?(callback.asBinder()):(null)));
          boolean _status = this.remote.transact(Stub.TRANSACTION_unregisterStateCallback, _data, _reply, ISmartSkyPos.Stub.defaultFlags);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Sends only the token; a nonzero marker means a ReconciliationResult follows, rebuilt by
       * its CREATOR, and a 0 marker gives null.
       */
      @Override
      public ReconciliationResult reconcile() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ReconciliationResult _result = null;
        try {
          _data.writeInterfaceToken(ISmartSkyPos.Stub.DESCRIPTOR);
          boolean _status = this.remote.transact(Stub.TRANSACTION_reconcile, _data, _reply, ISmartSkyPos.Stub.defaultFlags);
          _reply.readException();
          if((0 != _reply.readInt())) {
            _result = ReconciliationResult.CREATOR.createFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      /**
       * Decodes the reply int as a boolean: 0 is false and any other value is true.
       */
      @Override
      public boolean isReady() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result = false;
        try {
          _data.writeInterfaceToken(ISmartSkyPos.Stub.DESCRIPTOR);
          boolean _status = this.remote.transact(Stub.TRANSACTION_isReady, _data, _reply, ISmartSkyPos.Stub.defaultFlags);
          _reply.readException();
          _result = 0 != _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      /**
       * Marker first, then TerminalData rebuilt through its CREATOR, or null when the marker is 0.
       */
      @Override
      public TerminalData getTerminalData() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        TerminalData _result = null;
        try {
          _data.writeInterfaceToken(ISmartSkyPos.Stub.DESCRIPTOR);
          boolean _status = this.remote.transact(Stub.TRANSACTION_getTerminalData, _data, _reply, ISmartSkyPos.Stub.defaultFlags);
          _reply.readException();
          if((0 != _reply.readInt())) {
            _result = TerminalData.CREATOR.createFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      // The following calls have no remote implementation in this proxy.
      @Override
      public TransactionResult getLastTransaction() throws RemoteException {
        throw new AbstractMethodError();
      }

      @Override
      public ServiceResult getServiceInfo() throws RemoteException {
        throw new AbstractMethodError();
      }

      @Override
      public ServiceResult getServiceStatus() throws RemoteException {
        throw new AbstractMethodError();
      }

      @Override
      public ServiceResult runService() throws RemoteException {
        throw new AbstractMethodError();
      }

      @Override
      public ReportResult report() throws RemoteException {
        throw new AbstractMethodError();
      }

      @Override
      public ReportResult getDailyReport() throws RemoteException {
        throw new AbstractMethodError();
      }

      @Override
      public ServiceResult getServiceConfig() throws RemoteException {
        throw new AbstractMethodError();
      }
    }
  }

  /**
   * Implements every method with no service behind it. Object-returning calls give null, getState
   * gives 0, isReady gives false, the two callback methods do nothing, and asBinder returns null.
   */
  public static class Default implements ISmartSkyPos {
    @Override
    public TransactionResult startPurchase(TransactionParams params, TransactionCallback callback) throws RemoteException {
      return null;
    }
    @Override
    public void registerStateCallback(StateCallback callback) throws RemoteException {
    }
    @Override
    public TransactionResult startRefund(TransactionParams params, TransactionCallback callback) throws RemoteException {
      return null;
    }
    @Override
    public TransactionResult startPreAuth(TransactionParams params, TransactionCallback callback) throws RemoteException {
      return null;
    }
    @Override
    public TransactionResult startBalanceInquiry(TransactionParams params, TransactionCallback callback) throws RemoteException {
      return null;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
    @Override
    public TransactionResult startCancel(TransactionParams params, TransactionCallback callback) throws RemoteException {
      return null;
    }
    @Override
    public TransactionResult startVoid(TransactionParams params, TransactionCallback callback) throws RemoteException {
      return null;
    }
    @Override
    public int getState() throws RemoteException {
      return 0;
    }
    @Override
    public void unregisterStateCallback(StateCallback callback) throws RemoteException {
    }
    @Override
    public ReconciliationResult reconcile() throws RemoteException {
      return null;
    }
    @Override
    public boolean isReady() throws RemoteException {
      return false;
    }
    @Override
    public TerminalData getTerminalData() throws RemoteException {
      return null;
    }
    // The following calls have no default implementation.
    @Override
    public TransactionResult getLastTransaction() throws RemoteException {
      throw new AbstractMethodError();
    }
    @Override
    public ServiceResult getServiceInfo() throws RemoteException {
      throw new AbstractMethodError();
    }
    @Override
    public ServiceResult getServiceStatus() throws RemoteException {
      throw new AbstractMethodError();
    }
    @Override
    public ServiceResult runService() throws RemoteException {
      throw new AbstractMethodError();
    }
    @Override
    public ReportResult report() throws RemoteException {
      throw new AbstractMethodError();
    }
    @Override
    public ReportResult getDailyReport() throws RemoteException {
      throw new AbstractMethodError();
    }
    @Override
    public ServiceResult getServiceConfig() throws RemoteException {
      throw new AbstractMethodError();
    }
  }

  /**
   * Each start call takes nullable params and a callback. Through a Proxy, null params reach the
   * service as null and the call blocks until the service returns its TransactionResult.
   */
  public TransactionResult startPurchase(TransactionParams params, TransactionCallback callback) throws RemoteException;

  /**
   * When called through a Proxy, the service receives the callback as a binder, not as the
   * client's object.
   */
  public void registerStateCallback(StateCallback callback) throws RemoteException;

  public TransactionResult startRefund(TransactionParams params, TransactionCallback callback) throws RemoteException;

  public TransactionResult startPreAuth(TransactionParams params, TransactionCallback callback) throws RemoteException;

  public TransactionResult startBalanceInquiry(TransactionParams params, TransactionCallback callback) throws RemoteException;

  public TransactionResult startCancel(TransactionParams params, TransactionCallback callback) throws RemoteException;

  public TransactionResult startVoid(TransactionParams params, TransactionCallback callback) throws RemoteException;

  public int getState() throws RemoteException;

  public void unregisterStateCallback(StateCallback callback) throws RemoteException;

  public ReconciliationResult reconcile() throws RemoteException;

  public boolean isReady() throws RemoteException;

  public TerminalData getTerminalData() throws RemoteException;

  /**
   * For this method and the six that follow, both Proxy and Default throw AbstractMethodError, so
   * only a Stub subclass or another implementation supplies them.
   */
  public TransactionResult getLastTransaction() throws RemoteException;

  public ServiceResult getServiceInfo() throws RemoteException;

  public ServiceResult getServiceStatus() throws RemoteException;

  public ServiceResult runService() throws RemoteException;

  public ReportResult report() throws RemoteException;

  public ReportResult getDailyReport() throws RemoteException;

  public ServiceResult getServiceConfig() throws RemoteException;
}
