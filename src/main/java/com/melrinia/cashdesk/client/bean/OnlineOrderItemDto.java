/*
 * Describes one line of an online order and computes its money values: item reference, price,
 * quantity, percentage discount, VAT and contractor details. calculateDiscountedPrice applies the
 * discount to the unit price, and calculateTotal multiplies that by quantity unless a total was
 * stored. calculateTotalDiscount subtracts calculateTotal from the undiscounted price times
 * quantity. Computed results are rounded to two decimals with HALF_UP. Apart from a stored total,
 * the arithmetic dereferences price and quantity, so both must be set first.
 */
package com.melrinia.cashdesk.client.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Data Transfer Object for OnlineOrderItem.
 */
public class OnlineOrderItemDto implements Serializable {

    private Long id;
    private Long onlineOrderId;
    private Long nomenclatureId;
    private String barcode;
    private String vendorCode;
    private String description;
    private BigDecimal price;
    private BigDecimal vatValue;
    private BigDecimal quantity;
    /**
     * Held in percentage points, not as a fraction: calculateDiscountedPrice shifts it two places
     * left, so 15 means 15 percent off.
     */
    private BigDecimal discount;
    private CalculationMethodDto calculationMethod;
    private PaymentSubjectDto paymentSubject;

    private String contractorInn;
    private String contractorName;
    private String contractorAddress;
    private String contractorPhone;
    private String organizationPhone;
    private ContractorActivityTypeDto contractorActivityType;

    /**
     * When non-null, calculateTotal returns this value as is instead of the computed product; null
     * means compute from price, discount and quantity.
     */
    private BigDecimal total;
    private MarkTypeDto markType;
    private String codeForOfd;

    public OnlineOrderItemDto() {
    }

    /**
     * With a positive discount the result is price × (1 − discount/100), rounded HALF_UP. For
     * example, price 9.99 with discount 15 gives 9.99 × 0.85 = 8.4915, which rounds to 8.49. A
     * null, zero or negative discount returns price itself with its original scale and no
     * rounding, so 9.9 stays 9.9.
     */
    public BigDecimal calculateDiscountedPrice() {
        return discount != null && discount.compareTo(BigDecimal.ZERO) > 0 ?
                price.multiply(BigDecimal.ONE.subtract(discount.movePointLeft(2))).setScale(2, RoundingMode.HALF_UP) :
                price;
    }

    /**
     * A stored total wins; otherwise the discounted price is multiplied by quantity and rounded
     * again, for example 8.49 × 3 = 25.47. Because the unit price is rounded first, quantity 100
     * gives 849.00, not the 849.15 that the unrounded 8.4915 would give.
     */
    public BigDecimal calculateTotal() {
        return total != null ? total :
                calculateDiscountedPrice()
                        .multiply(quantity)
                        .setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Any non-null discount, even zero or negative, takes the subtraction path. For example, 9.99
     * × 3 = 29.97 minus 25.47 gives 4.50. A null discount returns ZERO without touching price or
     * quantity. A stored total is used as is in the subtraction.
     */
    public BigDecimal calculateTotalDiscount() {
        return discount != null ?
                price.multiply(quantity).subtract(calculateTotal()).setScale(2, RoundingMode.HALF_UP) :
                BigDecimal.ZERO;
    }

    public String getBarcode() {
        return barcode;
    }

    public CalculationMethodDto getCalculationMethod() {
        return calculationMethod;
    }

    public String getCodeForOfd() {
        return codeForOfd;
    }

    public ContractorActivityTypeDto getContractorActivityType() {
        return contractorActivityType;
    }

    public String getContractorAddress() {
        return contractorAddress;
    }

    public String getContractorInn() {
        return contractorInn;
    }

    public String getContractorName() {
        return contractorName;
    }

    public String getContractorPhone() {
        return contractorPhone;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public Long getId() {
        return id;
    }

    public MarkTypeDto getMarkType() {
        return markType;
    }

    public Long getNomenclatureId() {
        return nomenclatureId;
    }

    public Long getOnlineOrderId() {
        return onlineOrderId;
    }

    public String getOrganizationPhone() {
        return organizationPhone;
    }

    public PaymentSubjectDto getPaymentSubject() {
        return paymentSubject;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public BigDecimal getVatValue() {
        return vatValue;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setCalculationMethod(CalculationMethodDto calculationMethod) {
        this.calculationMethod = calculationMethod;
    }

    public void setCodeForOfd(String codeForOfd) {
        this.codeForOfd = codeForOfd;
    }

    public void setContractorActivityType(ContractorActivityTypeDto contractorActivityType) {
        this.contractorActivityType = contractorActivityType;
    }

    public void setContractorAddress(String contractorAddress) {
        this.contractorAddress = contractorAddress;
    }

    public void setContractorInn(String contractorInn) {
        this.contractorInn = contractorInn;
    }

    public void setContractorName(String contractorName) {
        this.contractorName = contractorName;
    }

    public void setContractorPhone(String contractorPhone) {
        this.contractorPhone = contractorPhone;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMarkType(MarkTypeDto markType) {
        this.markType = markType;
    }

    public void setNomenclatureId(Long nomenclatureId) {
        this.nomenclatureId = nomenclatureId;
    }

    public void setOnlineOrderId(Long onlineOrderId) {
        this.onlineOrderId = onlineOrderId;
    }

    public void setOrganizationPhone(String organizationPhone) {
        this.organizationPhone = organizationPhone;
    }

    public void setPaymentSubject(PaymentSubjectDto paymentSubject) {
        this.paymentSubject = paymentSubject;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public void setVatValue(BigDecimal vatValue) {
        this.vatValue = vatValue;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    @Override
    public String toString() {
        // Leaves out barcode, vendorCode, total, markType and codeForOfd. It labels
        // calculationMethod and paymentSubject as calculationMethodDto and paymentSubjectDto, so
        // the log text does not match the field names one to one.
        return "OnlineOrderItemDto{" +
                "id=" + id +
                ", onlineOrderId=" + onlineOrderId +
                ", nomenclatureId=" + nomenclatureId +
                ", description='" + description + '\'' +
                ", price=" + price +
                ", vatValue=" + vatValue +
                ", quantity=" + quantity +
                ", discount=" + discount +
                ", calculationMethodDto=" + calculationMethod +
                ", paymentSubjectDto=" + paymentSubject +
                ", contractorAddress='" + contractorAddress + '\'' +
                ", contractorInn='" + contractorInn + '\'' +
                ", contractorName='" + contractorName + '\'' +
                ", contractorPhone='" + contractorPhone + '\'' +
                ", organizationPhone='" + organizationPhone + '\'' +
                ", contractorActivityType=" + contractorActivityType +
                '}';
    }

    /**
     * Sets every field except barcode, vendorCode, total, markType and codeForOfd, which stay
     * null, so calculateTotal computes the total. The parameters put contractorAddress before
     * contractorInn and contractorName, unlike the field order, so callers must pass the address
     * first.
     */
    public OnlineOrderItemDto(Long id, Long onlineOrderId, Long nomenclatureId, String description,
                              BigDecimal price, BigDecimal vatValue, BigDecimal quantity,
                              BigDecimal discount, CalculationMethodDto calculationMethod, PaymentSubjectDto paymentSubject,
                              String contractorAddress, String contractorInn, String contractorName,
                              String contractorPhone, String organizationPhone, ContractorActivityTypeDto contractorActivityType) {
        this.id = id;
        this.onlineOrderId = onlineOrderId;
        this.nomenclatureId = nomenclatureId;
        this.description = description;
        this.price = price;
        this.vatValue = vatValue;
        this.quantity = quantity;
        this.discount = discount;
        this.calculationMethod = calculationMethod;
        this.paymentSubject = paymentSubject;
        this.contractorAddress = contractorAddress;
        this.contractorInn = contractorInn;
        this.contractorName = contractorName;
        this.contractorPhone = contractorPhone;
        this.organizationPhone = organizationPhone;
        this.contractorActivityType = contractorActivityType;
    }
}
