/*
 * Holds an operator's name and tax number, fixed at construction, since the class exposes no
 * getters or setters.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.entity;

public class OperatorInfoEntity {
    /**
     * Имя оператора
     */
    private String name;
    /**
     * ИНН оператора
     */
    private String vatin;

    public OperatorInfoEntity(String name, String vatin) {
        this.name = name;
        this.vatin = vatin;
    }
}
