/*
 * Carries one online order as mutable fields with getters and setters and no validation: delivery,
 * payment, client, discount, totals, status and tax system. Identifiers come in two forms: id and
 * clientId are Long, while organizationId, tradeObjectId and externalId are strings. The only
 * setter that returns a value is setEndLockTime, which returns the instance for chaining. toString
 * renders the state as text for logging.
 */
package com.melrinia.cashdesk.client.bean;

import java.math.BigDecimal;

/**
 * Data Transfer Object for OnlineOrder.
 */
public class OnlineOrderDto {

    private Long id;
    private String organizationId;
    private String tradeObjectId;
    private String externalId;
    private DeliveryTypeDto deliveryType;
    private BigDecimal deliveryAmount;
    private Long deliveryTime;
    /**
     * Boxed, so an order can be paid, unpaid or unknown (null); code that unboxes it must handle
     * null first.
     */
    private Boolean paid;
    private Long orderTime;
    private Long clientId;
    private String address;
    private String responsiblePersonLogin;
    private BigDecimal discount;
    /**
     * Kept as a raw Integer; nothing here interprets the value, so its meaning is fixed by
     * whatever reads and writes it.
     */
    private Integer discountType;
    private String location;
    private BigDecimal totalAmount;
    private String comment;
    private OnlineOrderStatusTypeDto currentStatusType;
    /**
     * Time values here are Longs with no unit conversion in this class; they are stored and
     * printed exactly as given.
     */
    private Long currentStatusTime;
    private TaxSystemCodeDto taxSystem;
    private Long endLockTime;
    private Long created;

    /**
     * A primitive flag that starts false and is left out of toString, so a logged order does not
     * show whether it is marked for update.
     */
    private boolean needToUpdate;

    public String getAddress() {
        return address;
    }

    public Long getClientId() {
        return clientId;
    }

    public String getComment() {
        return comment;
    }

    public Long getCreated() {
        return created;
    }

    public Long getCurrentStatusTime() {
        return currentStatusTime;
    }

    public OnlineOrderStatusTypeDto getCurrentStatusType() {
        return currentStatusType;
    }

    public BigDecimal getDeliveryAmount() {
        return deliveryAmount;
    }

    public Long getDeliveryTime() {
        return deliveryTime;
    }

    public DeliveryTypeDto getDeliveryType() {
        return deliveryType;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public Integer getDiscountType() {
        return discountType;
    }

    public Long getEndLockTime() {
        return endLockTime;
    }

    public String getExternalId() {
        return externalId;
    }

    public Long getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public Long getOrderTime() {
        return orderTime;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public Boolean getPaid() {
        return paid;
    }

    public String getResponsiblePersonLogin() {
        return responsiblePersonLogin;
    }

    public TaxSystemCodeDto getTaxSystem() {
        return taxSystem;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public String getTradeObjectId() {
        return tradeObjectId;
    }

    public boolean isNeedToUpdate() {
        return needToUpdate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public void setCurrentStatusTime(Long currentStatusTime) {
        this.currentStatusTime = currentStatusTime;
    }

    public void setCurrentStatusType(OnlineOrderStatusTypeDto currentStatusType) {
        this.currentStatusType = currentStatusType;
    }

    public void setDeliveryAmount(BigDecimal deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public void setDeliveryTime(Long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDeliveryType(DeliveryTypeDto deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public void setDiscountType(Integer discountType) {
        this.discountType = discountType;
    }

    /**
     * Returns this, so it can start a chain such as dto.setEndLockTime(t).setPaid(true); it cannot
     * sit in the middle of one, because the other setters return void.
     */
    public OnlineOrderDto setEndLockTime(Long endLockTime) {
        this.endLockTime = endLockTime;
        return this;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNeedToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }

    public void setOrderTime(Long orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setPaid(Boolean paid) {
        this.paid = paid;
    }

    public void setResponsiblePersonLogin(String responsiblePersonLogin) {
        this.responsiblePersonLogin = responsiblePersonLogin;
    }

    public void setTaxSystem(TaxSystemCodeDto taxSystem) {
        this.taxSystem = taxSystem;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTradeObjectId(String tradeObjectId) {
        this.tradeObjectId = tradeObjectId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the others are not, so a null string
        // prints as 'null' and a null number as null. endLockTime, created and needToUpdate are
        // omitted, so two orders that differ only in those print the same.
        return "OnlineOrderDto{" +
                "id=" + id +
                ", organizationId='" + organizationId + '\'' +
                ", tradeObjectId='" + tradeObjectId + '\'' +
                ", externalId='" + externalId + '\'' +
                ", deliveryType=" + deliveryType +
                ", deliveryAmount=" + deliveryAmount +
                ", deliveryTime=" + deliveryTime +
                ", paid=" + paid +
                ", orderTime=" + orderTime +
                ", clientId=" + clientId +
                ", address='" + address + '\'' +
                ", responsiblePersonLogin='" + responsiblePersonLogin + '\'' +
                ", discount=" + discount +
                ", discountType=" + discountType +
                ", location='" + location + '\'' +
                ", totalAmount=" + totalAmount +
                ", comment='" + comment + '\'' +
                ", currentStatusType=" + currentStatusType +
                ", currentStatusTime=" + currentStatusTime +
                ", taxSystem=" + taxSystem +
                '}';
    }
}
