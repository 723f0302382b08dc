/*
 * Enumerates marking code formats. Each constant's string is its own name in lowercase, so GS1M
 * gives "gs1m" and UNDEFINED gives "undefined".
 */
package com.melrinia.cashdesk.hardware.atol.atol10.entity;

public enum AtolMarkingType {
    UNDEFINED("undefined"), EAN8("ean8"), EAN13("ean13"), ITF14("itf14"), GS10("gs10"), GS1M("gs1m"), SHORT("short"), FURS("furs"),
    EGAIS20("egais20"), EGAIS30("egais30"), F1("f1"), F2("f2"), F3("f3"), F4("f4"), F5("f5"), F6("f6"), CODES("codes");

    private final String type;

    AtolMarkingType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
