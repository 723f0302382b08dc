// Stand-in for com.felhr.usbserial.UsbSerialInterface of felHR85 UsbSerial, which is served only
// by JitPack, not by Maven Central: the serial-port calls and the read callback.
package com.felhr.usbserial;

public interface UsbSerialInterface {

    interface UsbReadCallback {
        void onReceivedData(byte[] data);
    }

    boolean open();

    void write(byte[] data);

    int read(UsbReadCallback callback);

    void close();

    void setBaudRate(int baudRate);

    void setDataBits(int dataBits);

    void setStopBits(int stopBits);

    void setParity(int parity);

    void setFlowControl(int flowControl);
}
