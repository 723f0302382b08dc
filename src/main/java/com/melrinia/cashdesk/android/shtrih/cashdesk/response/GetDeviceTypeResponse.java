/*
 * Holds the device type reply: parseData fills six one-byte fields and an optional cp1251 name
 * from a received frame, while the setters, getParameters and the getLength override let the same
 * object be built by hand and serialized through the base getBytes. The ok factory uses that path
 * to produce a fixed successful reply, so parsing and building must keep the same field order.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public class GetDeviceTypeResponse extends AbstractCommandResponse {
    private int deviceType;
    private int deviceSubtype;
    private int protocolVersion;
    private int protocolSubversion;
    private int deviceModel;
    private int language;
    private String deviceName;

    public GetDeviceTypeResponse() {
        super(Command.GET_DEVICE_TYPE);
    }

    public int getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceSubtype() {
        return deviceSubtype;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getLanguage() {
        return language;
    }

    @Override
    public int getLength() {
        // Counts the command code, error code and six one-byte fields as 8, plus one byte per name
        // character, which matches cp1251 for characters it can encode; the 15-character fixture
        // name gives 23. A null deviceName throws NullPointerException here.
        return 8 + deviceName.length();
    }

    public int getProtocolSubversion() {
        return protocolSubversion;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public void setDeviceModel(int deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSubtype(int deviceSubtype) {
        this.deviceSubtype = deviceSubtype;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setProtocolSubversion(int protocolSubversion) {
        this.protocolSubversion = protocolSubversion;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    @Override
    public void parseData(int length, ByteArrayInputStream bais) {
        deviceType = bais.read();
        deviceSubtype = bais.read();
        protocolVersion = bais.read();
        protocolSubversion = bais.read();
        deviceModel = bais.read();
        language = bais.read();
        // Name bytes exist only when length exceeds the fixed 8; otherwise deviceName keeps its
        // prior value, null on a fresh object.
        if (length > 8) {
            deviceName = ByteUtils.readCp1251Bytes(length - 8, bais, false);
        }
    }

    /**
     * ---------- FOR TESTS -----------
     */

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream bous = new ByteArrayOutputStream();
        // ByteArrayOutputStream.write(int) keeps only the low eight bits, so values above 255 are
        // truncated; the order mirrors parseData so built frames parse back to the same fields.
        bous.write(deviceType);
        bous.write(deviceSubtype);
        bous.write(protocolVersion);
        bous.write(protocolSubversion);
        bous.write(deviceModel);
        bous.write(language);
        byte[] deviceNameBytes = deviceName.getBytes(Charset.forName("cp1251"));
        bous.write(deviceNameBytes, 0, deviceNameBytes.length);
        return bous.toByteArray();
    }

    /**
     * Builds a successful reply with fields 1 to 6 and a sample name; getBytes on it yields STX,
     * length 23, the command code, error 0, 21 data bytes and the LRC.
     */
    public static GetDeviceTypeResponse ok() {
        GetDeviceTypeResponse response = new GetDeviceTypeResponse();
        response.setErrorCode(0);
        response.setDeviceType(1);
        response.setDeviceSubtype(2);
        response.setProtocolVersion(3);
        response.setProtocolSubversion(4);
        response.setDeviceModel(5);
        response.setLanguage(6);
        response.setDeviceName("Тестовая модель");
        return response;
    }

    /**
     * ---------- FOR TESTS -----------
     */

    @Override
    public String toString() {
        return "\nТип устройства: " + deviceType
                + "\nПодтип устройства: " + deviceSubtype
                + "\nВерсия протокола: " + protocolVersion
                + "\nПодверсия протокола: " + protocolSubversion
                + "\nМодель устройства: " + deviceModel
                + "\nЯзык устройства: " + language
                + "\nНазвание устройства: " + deviceName;
    }
}
