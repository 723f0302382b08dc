/*
 * Lists the two ways the modem can be used, each with a display label and a numeric code, and
 * converts between the labels and the constants.
 */
package com.melrinia.cashdesk.mobile.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Перечисление {@code Atol60ModemMode} содержит список возможных режимов работы модема
 */
public enum Atol60ModemMode {

    /**
     * Используется через средства мобильного устройства
     */
    BY_MOBILE_DEVICE("Средствами мобильного устройства", 0),

    /**
     * Используется модем ККМ
     */
    BY_MODEM("Модем ККМ", 1);

    private String name;

    public final int code;

    Atol60ModemMode(String type, int code){
        this.name = type;
        this.code = code;
    }

    /**
     * Returns a new list of the labels in declaration order, so each label's position equals its
     * constant's ordinal.
     */
    public static List<String> getModemModeList(){
        List<String> result = new ArrayList<>();
        for(Atol60ModemMode atol60ModemMode : Atol60ModemMode.values()) {
            result.add(atol60ModemMode.name);
        }
        return result;
    }

    /**
     * Matches the exact label text, not the constant name; an unknown or null name returns null.
     */
    public static Atol60ModemMode fromName(String name){
        for(Atol60ModemMode atol60ModemMode : Atol60ModemMode.values()) {
            if(atol60ModemMode.getName().equals(name)){
                return atol60ModemMode;
            }
        }
        return null;
    }

    public String getName(){
        return name;
    }
}
