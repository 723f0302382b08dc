package com.melrinia.cashdesk.client.bean;

/**
 * One key/value setting of an organization, with both parts held as strings.
 */
public class OrganizationProperty {

    public enum PropertyName {
        SUPPORT_INFO,
        /**
         * Параметр показывающий есть ли на организации хоть один онлайн заказ
         */
        HAS_ONLINE_ORDERS,
        /**
         * Параметр показывающий что некоторые ККМ должны быть отключены
         */
        DISABLE_KKMS,
        RECEIPT_PRICE_LIMIT,
        TOTAL_PRICE_LIMIT
    }

    /**
     * Kept as a String rather than PropertyName, so it may hold names that are not in the enum.
     */
    private String key;
    private String organizationId;
    private String value;

    public String getKey() {
        return key;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getValue() {
        return value;
    }

    public void setKey(final String key) {
        this.key = key;
    }

    public void setOrganizationId(final String organizationId) {
        this.organizationId = organizationId;
    }

    public void setValue(final String value) {
        this.value = value;
    }
}
