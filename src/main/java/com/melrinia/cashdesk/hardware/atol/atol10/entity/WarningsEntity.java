package com.melrinia.cashdesk.hardware.atol.atol10.entity;

public class WarningsEntity {
    /**
     * Признак того, что при формировании чека произошла ошибка и чек не распечатан.
     * Чек погашен, но его нет в очереди на печать.
     */
    private boolean notPrinted;

    /**
     * Primitive boolean: false both when the flag was not filled and when printing succeeded.
     */
    public boolean isNotPrinted() {
        return notPrinted;
    }
}
