package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * IP– адрес ОФД для отправки фискальных данных – «ФИСКАЛЬНЫЙ НАКОПИТЕЛЬ».
 *
 */
/* @formatter:off */
public class OfdIpAddressForSendFiscalData extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * IP-адрес ОФД для отправки фискальных данных.
     */
    public String ipAddress = "";

    /**
     * Конструктор для создания OfdIpAddressForSendFiscalData
     */
    public OfdIpAddressForSendFiscalData() {
        // Binds to OFD_IP_ADDRES_FOR_SEND_FISCAL_DATA; OfdThread builds its read request from this
        // class, and ipAddress starts empty.
        super(Parameter.OFD_IP_ADDRES_FOR_SEND_FISCAL_DATA);
    }

    @Override
    public final String toString() {
        return "OfdIpAddressForSendFiscalData{ipAddress=" + ipAddress + '}';
    }
}
