package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * IP–адрес ОФД для получения чека наличного расчета – «ЭЛЕКТРОННЫЙ ЧЕК».
 *
 */
/* @formatter:off */
public class OfdIpAddressForReceiveCashReceipt extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * IP-адрес ОФД для получения чека.
     */
    public String ipAddress = "";

    /**
     * Конструктор для создания OfdIpAddressForReceiveCashReceipt
     */
    public OfdIpAddressForReceiveCashReceipt() {
        // Binds to OFD_IP_ADDRES_FOR_RECEIVE_CASH_RECEIPT, the electronic receipt address, which
        // is separate from the fiscal-data address parameter.
        super(Parameter.OFD_IP_ADDRES_FOR_RECEIVE_CASH_RECEIPT);
    }

    @Override
    public final String toString() {
        return "OfdIpAddressForReceiveCashReceipt{ipAddress=" + ipAddress + '}';
    }
}
