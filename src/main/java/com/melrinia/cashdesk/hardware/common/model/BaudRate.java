/*
 * Serial baud rates backed by their numeric value. They can be looked up from an int or from its
 * text, and toString prints the bare number.
 */
package com.melrinia.cashdesk.hardware.common.model;

public enum BaudRate {
    BAUDRATE_1200(1200),
    BAUDRATE_4800(4800),
    BAUDRATE_9600(9600),
    BAUDRATE_14400(14400),
    BAUDRATE_19200(19200),
    BAUDRATE_38400(38400),
    BAUDRATE_57600(57600),
    BAUDRATE_115200(115200)
    ;

    private int rate;

    BaudRate(int rate) {
        this.rate = rate;
    }

    /**
     * Scans values() in order for an exact match; 9600 returns BAUDRATE_9600, while 2400 is not
     * listed and throws.
     */
    public static BaudRate findByRate(int value) {
        for(BaudRate rate : values()) {
            if (rate.rate == value) {
                return rate;
            }
        }

        throw new IllegalArgumentException("Illegal rate value");
    }

    /**
     * Text that parseInt rejects, such as "9600bps", is rethrown as the same
     * IllegalArgumentException with the cause kept, so callers only need to catch one type.
     */
    public static BaudRate fromStringRate(String rateString) {
        try {
            int value = Integer.parseInt(rateString);
            return findByRate(value);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Illegal rate value", e);
        }
    }

    public int getRate() {
        return rate;
    }

    /**
     * Gives the plain number, e.g. "115200", so fromStringRate(toString()) returns the same
     * constant.
     */
    @Override
    public String toString() {
        return Integer.toString(getRate());
    }
}
