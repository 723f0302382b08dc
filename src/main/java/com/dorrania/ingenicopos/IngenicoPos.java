/*
 * Contract for a USB-attached card payment terminal. It covers lifecycle control, attaching the
 * device, and operations that each hand back a Transaction describing one terminal exchange. It
 * also exposes the current State and an Rx subject that carries events.
 */
package com.dorrania.ingenicopos;

import android.hardware.usb.UsbDevice;

import com.dorrania.usbpos.State;

import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;

public interface IngenicoPos {

    void start();
    
    void stop();

    void reset();

    void attachDevice(UsbDevice device);

    Transaction startPayment(BigDecimal sum);

    Transaction startPaymentWithReference(BigDecimal sum, String reference, Integer code);

    Transaction readCard();

    Transaction startRefund();

    Transaction cancelTransaction();

    Transaction getLastTransaction();

    State getState();

    PublishSubject getEventSubject();

}
