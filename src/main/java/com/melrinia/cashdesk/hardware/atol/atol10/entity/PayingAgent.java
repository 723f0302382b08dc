package com.melrinia.cashdesk.hardware.atol.atol10.entity;

/**
 * Атрибуты для поставщика платежного агента
 */
public class PayingAgent {
    /**
     * Возможные значения	 -- BALANCE_TRANSFERENCE_AGENT = "balance_transference_agent"Перевод средств
     * -- ACCEPTANCE_OF_PAYMENT_AGENT = "acceptance_of_payment_agent" Приём платежей
     * -- BALANCE_PAYMENTS_AGENT = "balance_payments_agent" Расчёт
     * -- OTHERS = "others" Другое - операция платежного агента
     */
    private String operation;
    /**
     * Массив телефонов поставщика
     */
    private String[] phones;

    /**
     * The phones array is kept by reference; later edits to the caller's array show up here.
     */
    public PayingAgent(String operation, String[] phones) {
        this.operation = operation;
        this.phones = phones;
    }

    public String getOperation() {
        return operation;
    }

    public String[] getPhones() {
        return phones;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setPhones(String[] phones) {
        this.phones = phones;
    }

    /**
     * Leaves both fields null, to be filled through the setters.
     */
    public PayingAgent(){
    }
}
