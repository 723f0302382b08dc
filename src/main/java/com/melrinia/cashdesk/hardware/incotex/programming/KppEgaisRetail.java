package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * КПП, присвоенный единой подведомственной ОГРН организации.
 *
 */
/* @formatter:off */
public class KppEgaisRetail extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * КПП, присвоенный единой подведомственной ОГРН организации.
     */
    public String kpp = "";

    /**
     * Конструктор для создания KppEgaisRetail
     */
    public KppEgaisRetail() {
        // Binds to KPP_EGAIS_RETAIL; kpp is held as a String that starts empty and is not
        // validated here.
        super(Parameter.KPP_EGAIS_RETAIL);
    }

    @Override
    public final String toString() {
        return "KppEgaisRetail{kpp=" + kpp + '}';
    }
}
