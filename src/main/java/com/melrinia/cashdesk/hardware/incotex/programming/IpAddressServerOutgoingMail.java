package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * IP-адрес сервера исходящей почты.
 *
 */
/* @formatter:off */
public class IpAddressServerOutgoingMail extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * IP-адрес сервера исходящей почты.
     */
    public String address = "";

    /**
     * Конструктор для создания IpAddressServerOutgoingMail
     */
    public IpAddressServerOutgoingMail() {
        // Binds to IP_ADDRESS_SERVER_OUTGOING_MAIL; the address is a String that starts empty and
        // gets no format check here.
        super(Parameter.IP_ADDRESS_SERVER_OUTGOING_MAIL);
    }

    @Override
    public final String toString() {
        return "IpAddressServerOutgoingMail{address=" + address + '}';
    }
}
