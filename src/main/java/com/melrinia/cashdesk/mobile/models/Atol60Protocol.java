/*
 * Lists the supported payment protocols, each with a display label, and converts between the
 * labels and the constants.
 */
package com.melrinia.cashdesk.mobile.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Перечисление {@code Atol60Protocol} содержит список возможных протоколов работы
 */
public enum Atol60Protocol {
    /**
     * This label differs from the constant name, so fromName needs the label; fromName("ARCUS_2")
     * returns null.
     */
    ARCUS_2("Ingenico"),
    GALTATRA("GaltaTra"),
    SBERBANK("Сбербанк");

    private String name;

    Atol60Protocol(String name){
        this.name = name;
    }

    public static List<String> getProtocolList(){
        List<String> result = new ArrayList<>();
        for(Atol60Protocol atol60Protocol : Atol60Protocol.values()) {
            result.add(atol60Protocol.name);
        }
        return result;
    }

    /**
     * Looks for an exact label match in declaration order and returns null for unknown or null
     * input.
     */
    public static Atol60Protocol fromName(String name){
        for(Atol60Protocol atol60Protocol : Atol60Protocol.values()) {
            if(atol60Protocol.getName().equals(name)){
                return atol60Protocol;
            }
        }
        return null;
    }

    public String getName(){
        return name;
    }
}
