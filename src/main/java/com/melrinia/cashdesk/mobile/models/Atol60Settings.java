/*
 * Holds the modem mode, protocol and terminal identifier chosen for the device, and converts them
 * to and from JSON through JsonMapper.
 */
package com.melrinia.cashdesk.mobile.models;

import com.melrinia.cashdesk.mobile.util.json.JsonMapper;

/**
 * Класс {@code Atol60Settings} содержит настройки устройства ФР Атол серии 60
 *
 */
public class Atol60Settings {
    private Atol60ModemMode modemMode;
    private Atol60Protocol protocol;
    private String terminalId;

    /**
     * Leaves every field null until a setter or fromJson fills it.
     */
    public Atol60Settings(){}

    /**
     * Builds a new instance from the JSON text; toJson produces the reverse form.
     */
    public static Atol60Settings fromJson(String json){
        return JsonMapper.fromJson(json, Atol60Settings.class);
    }

    public String toJson(){
        return JsonMapper.toJson(this);
    }

    public Atol60Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Atol60Protocol protocol) {
        this.protocol = protocol;
    }

    public Atol60ModemMode getModemMode() {
        return modemMode;
    }

    public void setModemMode(Atol60ModemMode modemMode) {
        this.modemMode = modemMode;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }
}
