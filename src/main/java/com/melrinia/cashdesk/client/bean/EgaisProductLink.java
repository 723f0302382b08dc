/*
 * Pairs an organization id and an alcohol code string with a Long nomenclature id, as a plain
 * mutable bean with unchecked setters and a toString that prints all three fields.
 */
package com.melrinia.cashdesk.client.bean;

/**
 * Привязка к номенклатуре ЦО номенклатуры, учтенной в ВГД для определенного ТСД.
 */
public class EgaisProductLink {

    /**
     * Идентификатор организации ЦО.
     */
    private String organizationId;

    /**
     * Код алкоголя.
     */
    private String productAlcCode;

    /**
     * Идентификатор номенклатуры ТСД.
     */
    private Long nomenclatureId;

    /**
     * nomenclatureId is a boxed Long, so it can be null, and unboxing a null result throws
     * NullPointerException.
     */
    public Long getNomenclatureId() {
        return nomenclatureId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getProductAlcCode() {
        return productAlcCode;
    }

    public void setNomenclatureId(Long nomenclatureId) {
        this.nomenclatureId = nomenclatureId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setProductAlcCode(String productAlcCode) {
        this.productAlcCode = productAlcCode;
    }

    @Override
    public String toString() {
        // Only the two string fields are quoted; nomenclatureId prints bare.
        return "EgaisProductLink{" +
                "organizationId='" + organizationId + '\'' +
                ", productAlcCode='" + productAlcCode + '\'' +
                ", nomenclatureId=" + nomenclatureId +
                '}';
    }
}
