/*
 * Holds one alcohol product record as a mutable bean: string identifiers, the product and unit
 * types, the two names, the container capacity and alcohol share as BigDecimal, and two Long
 * stamps. Each field has a plain getter and setter with no checks, so any field may be null and
 * callers may set fields in any order. toString prints every field and quotes the string ones, so
 * the whole record can be read in logs.
 */
package com.melrinia.cashdesk.client.bean;

import java.math.BigDecimal;

/**
 * Сведения о продукции, учтенной во ВГД по регистру "Продукция для алкогольного рынка"
 */
public class EgaisProduct {
    /**
     * Organization id kept as a free-form string; no format is checked here.
     */
    private String organizationId;

    /**
     * Alcohol code string; it is printed by toString but plays no part in equality, since this
     * class does not override equals or hashCode.
     */
    private String alcCode;
    /**
     * Both type fields may stay null, which toString prints as the text null.
     */
    private EgaisProductType type;
    private EgaisUnitType unitType;
    /**
     * Наименование продукции.
     */
    private String fullName;

    /**
     * Сокращенное наименование продукции.
     */
    private String shortName;

    /**
     * Ёмкость потребительской тары (в литрах).
     */
    private BigDecimal capacity;

    /**
     * Объемная доля алкоголя, процентов
     */
    private BigDecimal alcVolume;

    /**
     * Идентификатор производителя.
     */
    private String producerRegId;

    /**
     * Код продукции в системе ЕГАИС.
     */
    private String productVCode;

    /**
     * Creation and change stamps are nullable Long values with no unit fixed in this class; they
     * are set only through their setters.
     */
    private Long created;
    private Long changed;

    public String getAlcCode() {
        return alcCode;
    }

    public BigDecimal getAlcVolume() {
        return alcVolume;
    }

    public BigDecimal getCapacity() {
        return capacity;
    }

    public Long getChanged() {
        return changed;
    }

    public Long getCreated() {
        return created;
    }

    public String getFullName() {
        return fullName;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getProducerRegId() {
        return producerRegId;
    }

    public String getProductVCode() {
        return productVCode;
    }

    public String getShortName() {
        return shortName;
    }

    public EgaisProductType getType() {
        return type;
    }

    public EgaisUnitType getUnitType() {
        return unitType;
    }

    public void setAlcCode(String alcCode) {
        this.alcCode = alcCode;
    }

    public void setAlcVolume(BigDecimal alcVolume) {
        this.alcVolume = alcVolume;
    }

    public void setCapacity(BigDecimal capacity) {
        this.capacity = capacity;
    }

    public void setChanged(Long changed) {
        this.changed = changed;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setProducerRegId(String producerRegId) {
        this.producerRegId = producerRegId;
    }

    public void setProductVCode(String productVCode) {
        this.productVCode = productVCode;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setType(EgaisProductType type) {
        this.type = type;
    }

    public void setUnitType(EgaisUnitType unitType) {
        this.unitType = unitType;
    }

    @Override
    public String toString() {
        // String concatenation turns null fields into the text null, so this never throws for an
        // empty bean; BigDecimal values print through their own toString and keep their scale,
        // e.g. 0.50 stays 0.50.
        return "EgaisProduct{" +
                "organizationId='" + organizationId + '\'' +
                ", alcCode='" + alcCode + '\'' +
                ", type=" + type +
                ", unitType=" + unitType +
                ", fullName='" + fullName + '\'' +
                ", shortName='" + shortName + '\'' +
                ", capacity=" + capacity +
                ", alcVolume=" + alcVolume +
                ", producerRegId='" + producerRegId + '\'' +
                ", productVCode='" + productVCode + '\'' +
                ", created=" + created +
                ", changed=" + changed +
                '}';
    }
}
