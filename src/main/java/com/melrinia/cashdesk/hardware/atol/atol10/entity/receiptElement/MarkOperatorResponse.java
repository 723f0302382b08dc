package com.melrinia.cashdesk.hardware.atol.atol10.entity.receiptElement;

/**
 * Результат проверки данных о маркированном товаре оператором маркировки DataMatrix
 */
public class MarkOperatorResponse {
    /**
     * Флаг успешности проверки статуса элемента
     * true - проверка пройдена успешно (маркированный товар активен или перемаркирован)
     * false - не удалось выполнить проверку (ошибка проверки, нет связи с ресурсом и пр.)
     */
    private boolean itemStatusCheck;
    /**
     * Признак ответа оператора маркировки на запрос проверки кода
     */
    private boolean responseStatus;

    /**
     * Primitive boolean: false both for a failed check and for a flag that was never filled.
     */
    public boolean isItemStatusCheck() {
        return itemStatusCheck;
    }

    /**
     * Also false when unset, so it cannot show that the flag was missing.
     */
    public boolean isResponseStatus() {
        return responseStatus;
    }
}
