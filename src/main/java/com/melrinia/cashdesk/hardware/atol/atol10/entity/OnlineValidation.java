package com.melrinia.cashdesk.hardware.atol.atol10.entity;

import com.melrinia.cashdesk.hardware.atol.atol10.entity.receiptElement.MarkOperatorResponse;

/**
 * Результат проверки наличия маркируемого товара в базе маркированного товара DataMatrix WC
 * Онлайн-режим. Для маркированных товаров. Отсутствует в ответе при пробитии в автономном режиме
 */
public class OnlineValidation {
    /**
     * Содержит код маркировки операции
     */
    private String imcBarcode;
    /**
     * Режим проверки кода маркировки
     */
    private Long imcModeProcessing;
    /**
     * Код типа маркировки
     */
    private String imcType;
    /**
     * Статус элемента проверки кода маркировки
     * проверка выполнена: маркированный товар верифицирован и имеет требуемый статус;
     * проверка не выполнена: ошибка кода теста, маркированный товар не имеет требуемый статус
     */
    private String markOperatorItemStatus;
    /**
     * Результат проверки данных о маркированном товаре оператором маркировки DataMatrix
     */
    private MarkOperatorResponse markOperatorResponse;
    /**
     * Сообщение оператора маркировки о статусе проверки DataMatrix
     */
    private String markOperatorResponseResult;

    /**
     * Read-only holder: every field stays null unless filled reflectively, so each getter here may
     * return null.
     */
    public String getImcBarcode() {
        return imcBarcode;
    }

    /**
     * Boxed Long, so null means the mode was absent rather than zero.
     */
    public Long getImcModeProcessing() {
        return imcModeProcessing;
    }

    public String getImcType() {
        return imcType;
    }

    public String getMarkOperatorItemStatus() {
        return markOperatorItemStatus;
    }

    /**
     * Can be null; check it before reading its flags.
     */
    public MarkOperatorResponse getMarkOperatorResponse() {
        return markOperatorResponse;
    }

    public String getMarkOperatorResponseResult() {
        return markOperatorResponseResult;
    }
}
