package com.melrinia.cashdesk.client.bean;

import java.math.BigDecimal;

/**
 * Данные об открытии бутылки
 */
public class EgaisBottleOpening {
    /**
     * Идентификатор организации
     */
    private String organizationId;

    /**
     * Номер утм в БД кассы
     */
    private Long utmId;

    /**
     * id пользователя в БД кассы
     */
    private Long userId;

    /**
     * Код товара
     */
    private String productAlcCode;

    /**
     * DataMatrix
     */
    private String mark;

    /**
     * Объем, в литрах
     */
    private BigDecimal quantity;

    /**
     * Сумма в рублях
     */
    private BigDecimal amount;

    /**
     * Время создания, в мс
     */
    private Long created;

    /**
     * Получение организации
     *
     * @return Идентификатор организации
     */
    public String getOrganizationId() {
        // Every field is boxed or a reference, so each getter may return null when the value was
        // never set.
        return organizationId;
    }

    /**
     * Получение id УТМ
     *
     * @return id УТМ
     */
    public Long getUtmId() {
        return utmId;
    }

    /**
     * Получение id пользователя
     *
     * @return id пользователя
     */
    public Long getUserId() {
        return userId;
    }

    /**
     * Получение кода товара
     *
     * @return Код товара
     */
    public String getProductAlcCode() {
        return productAlcCode;
    }

    /**
     * Получение марки
     *
     * @return DataMatrix
     */
    public String getMark() {
        return mark;
    }

    /**
     * Получение объема товара
     *
     * @return Объем, в литрах
     */
    public BigDecimal getQuantity() {
        // Returned exactly as stored. Nothing here rounds or fixes the scale, and nothing checks
        // that the value is positive.
        return quantity;
    }

    /**
     * Получение суммы покупки в рублях
     *
     * @return Сумма покупки в рублях
     */
    public BigDecimal getAmount() {
        // The same applies to amount: no rounding to kopecks and no sign check.
        return amount;
    }

    /**
     * Получение времени создания
     *
     * @return Время создания, в мс
     */
    public Long getCreated() {
        // A value from System.currentTimeMillis() can be stored here directly, since both are
        // milliseconds.
        return created;
    }

    /**
     * Установка идентификатора организации
     *
     * @param organizationId Идентификатор организации
     */
    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * Установка номера УТМ в БД кассы
     *
     * @param utmId Номер УТМ в БД кассы
     */
    public void setUtmId(Long utmId) {
        this.utmId = utmId;
    }

    /**
     * Установка id пользователя в БД кассы
     *
     * @param userId id пользователя в БД кассы
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Установка кода продукта
     *
     * @param productAlcCode Код продукта
     */
    public void setProductAlcCode(String productAlcCode) {
        this.productAlcCode = productAlcCode;
    }

    /**
     * Установка марки товара
     *
     * @param mark Марка товара
     */
    public void setMark(String mark) {
        this.mark = mark;
    }

    /**
     * Установка объема товара
     *
     * @param quantity Объем товара
     */
    public void setQuantity(BigDecimal quantity) {
        // Accepts any BigDecimal, including null, zero and negative values.
        this.quantity = quantity;
    }

    /**
     * Установка суммы покупки
     *
     * @param amount Сумма покупки в рублях
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * Установка времени создания
     *
     * @param created Время создания, в мс
     */
    public void setCreated(Long created) {
        // Not checked against the clock or against other fields.
        this.created = created;
    }

    @Override
    public String toString() {
        // String fields are wrapped in quotes, so a null mark prints as 'null' and cannot be told
        // apart from the text "null".
        return "EgaisBottleOpening{" +
            "organizationId='" + organizationId + '\'' +
            ", utmId=" + utmId +
            ", userId=" + userId +
            ", productAlcCode='" + productAlcCode + '\'' +
            ", mark='" + mark + '\'' +
            ", quantity=" + quantity +
            ", amount=" + amount +
            ", created=" + created +
            '}';
    }
}
