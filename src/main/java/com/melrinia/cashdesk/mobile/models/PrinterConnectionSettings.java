/*
 * Describes how to reach a printer: the connection kind, the printer type, a MAC address and a
 * device string, plus whether to send a code page.
 */
package com.melrinia.cashdesk.mobile.models;

import com.melrinia.cashdesk.client.bean.KkmConnectionTypeDto;
import com.melrinia.cashdesk.mobile.printer.PrinterType;

public class PrinterConnectionSettings {

    private KkmConnectionTypeDto connectionType;
    private PrinterType printerType;
    private String mac;
    private String device;
    /**
     * Defaults to true, so a new instance sends the code page unless setSendCodePage(false) is
     * called.
     */
    private boolean sendCodePage = true;

    public KkmConnectionTypeDto getConnectionType() {
        return connectionType;
    }

    public String getDevice() {
        return device;
    }

    public String getMac() {
        return mac;
    }

    public PrinterType getPrinterType() {
        return printerType;
    }

    public boolean isSendCodePage() {
        return sendCodePage;
    }

    public void setConnectionType(KkmConnectionTypeDto connectionType) {
        this.connectionType = connectionType;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPrinterType(PrinterType printerType) {
        this.printerType = printerType;
    }

    public void setSendCodePage(boolean sendCodePage) {
        this.sendCodePage = sendCodePage;
    }
}
