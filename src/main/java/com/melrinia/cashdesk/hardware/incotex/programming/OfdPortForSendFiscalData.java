package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Порт ОФД для отправки фискальных данных - «Порт сервера приема ФД».
 *
 */
/* @formatter:off */
public class OfdPortForSendFiscalData extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Порт сервера получения ФД.
     */
    public long port = 0L;

    /**
     * Конструктор для создания OfdPortForSendFiscalData
     */
    public OfdPortForSendFiscalData() {
        // Binds to OFD_PORT_FOR_SEND_FISCAL_DATA; port is a long starting at 0, with no 1 to 65535
        // range check here.
        super(Parameter.OFD_PORT_FOR_SEND_FISCAL_DATA);
    }

    @Override
    public final String toString() {
        return "OfdPortForSendFiscalData{port=" + port + '}';
    }
}
