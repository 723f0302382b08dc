package com.melrinia.cashdesk.hardware.starrys.response;

/**
 * Value of one field of a settings table of the register; value is text for value type 4,
 * otherwise a number, and null when the field is empty.
 */
public class TableFieldResponse {

    private Long table;
    private Long row;
    private Long field;
    private Long valueType;
    private Object value;

    public TableFieldResponse(Long valueType, Object value) {
        this.valueType = valueType;
        this.value = value;
    }

    public TableFieldResponse(Long table, Long row, Long field, Long valueType, Object value) {
        this.table = table;
        this.row = row;
        this.field = field;
        this.valueType = valueType;
        this.value = value;
    }
}
