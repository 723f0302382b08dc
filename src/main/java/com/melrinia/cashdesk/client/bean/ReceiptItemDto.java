/*
 * Holds one receipt line and works out its discounted amounts. The line carries price, quantity, a
 * discount that is either a per-unit sum or a percentage, plus marking and contractor data. The
 * add*Discount methods merge a new discount into the single discount field, converting it to
 * whatever type is already stored. getDiscountPerItem turns the stored value back into money per
 * unit, and getPriceDiscounted, getDiscountForAllItems and getPriceForAllDiscounted build on it.
 * Price and quantity act as divisors, so both must be set, and non-zero where they divide, before
 * the discount methods run.
 */
package com.melrinia.cashdesk.client.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ReceiptItemDto implements Serializable {
    private List<CompositeGood> analogueList;
    private CalculationMethodDto calculationMethod;
    private ContractorActivityTypeDto contractorActivityType;
    private String contractorAddress;
    private String contractorInn;
    private String contractorName;
    private String contractorPhone;
    private String countryCode;
    private String customsDeclaration;
    private String dataMatrix;
    private String dataMatrixRaw;
    private String deptNumber;
    private String description;
    /**
     * Means money per unit when discountType is SUM and percentage points otherwise. The add
     * methods treat any value under 0.01 in magnitude as no discount, because 0.009 moved two
     * places right truncates to 0.
     */
    private BigDecimal discount;
    /**
     * Decides how discount is read; a null type is treated as having no discount by both add
     * methods.
     */
    private DiscountType discountType;
    private List<NomenclatureFeature> features;
    /**
     * Only its presence matters in getItemEstimatedStatus; its content is not read in this class.
     */
    private Fractional fractional;
    private String gtin;
    private Long id;
    private Integer markingResult;
    private MarkCodeStatus markCodeStatus;
    private MarkTypeDto markType;
    private Long nomenclatureId;
    private String organizationPhone;
    private String parentUid;
    private Long parentId;
    private PaymentSubjectDto paymentSubject;
    /**
     * Divisor in the percentage conversions of addDiscount and
     * addPercentDiscountOnDiscountedPrice, and the base for percentage discounts in
     * getDiscountPerItem.
     */
    private BigDecimal price;
    /**
     * Divisor in addDiscount, where a zero quantity throws ArithmeticException.
     */
    private BigDecimal quantity;
    private Long receiptId;
    private String serial;

    private ReceiptItemDtoStatus status;
    /**
     * Stored line total, which getPriceForAllDiscounted returns instead of the recomputed amount
     * when the two are close enough.
     */
    private BigDecimal total;
    private Long unitCode;
    private String uid;
    private BigDecimal vatValue;

    /**
     * Leaves every field null, so price, quantity and a discount must be set before the discount
     * and price methods are called.
     */
    public ReceiptItemDto() {
    }

    /**
     * Spreads a discount given for the whole line over its units and merges it into the stored
     * discount, keeping the stored type if one is already in effect.
     */
    public void addDiscount(final BigDecimal totalDiscount) {
        // The quotient keeps the scale of totalDiscount, so 10.00 over quantity 3 gives 3.33 per
        // unit.
        BigDecimal discountPerItem = totalDiscount.divide(quantity, RoundingMode.HALF_UP);
        // A missing type, a missing value or a value below 0.01 is replaced outright, and the type
        // becomes SUM even if a tiny percentage was stored.
        if (getDiscountType() == null || getDiscount() == null
                || getDiscount().movePointRight(2).longValue() == 0) {
            discountType = DiscountType.SUM;
            discount = discountPerItem;
        } else {
            if (discountType == DiscountType.SUM) {
                discount = discount.add(discountPerItem);
            } else {
                // A percentage discount absorbs the money by re-expressing it as a share of price
                // with five decimals and moving it to points. For example, 10 off a price of 200
                // gives 0.05000, so 5.000 points are added.
                BigDecimal percent = discountPerItem.divide(getPrice(), 5, RoundingMode.HALF_UP).movePointRight(2);
                discount = discount.add(percent);
            }
        }
    }

    /**
     * Merges a percentage into the stored discount. The parameter shadows the field, so the field
     * is reached through this.
     */
    public void addPercentDiscount(final BigDecimal discount) {
        if (getDiscountType() == null || getDiscount() == null
                || getDiscount().movePointRight(2).longValue() == 0) {
            discountType = DiscountType.PERCENT;
            this.discount = discount;
        } else {
            // A stored sum absorbs the percentage as money per unit, the product of price and the
            // points moved two places left. For example, price 200 and 5 points add 200 times
            // 0.05, that is 10.
            if (discountType == DiscountType.SUM) {
                this.discount = this.discount.add(MathUtils.multiply(getPrice(),
                        discount.movePointLeft(2)));
            } else {
                // Two percentages simply add as points, so 5 plus 3 gives 8.
                this.discount = getDiscount().add(discount);
            }
        }
    }

    /**
     * Turns a percentage of the already discounted price into points of the full price, then
     * merges them through addPercentDiscount. For example, price 100 with a stored sum of 20 gives
     * a discounted price of 80. Ten percent of 80 is 8, and 8 divided by 100 at scale 4 is 0.0800,
     * which becomes 8.00 points. Because the stored type is SUM, addPercentDiscount then adds 100
     * times 0.08, so the sum becomes 28.
     */
    public void addPercentDiscountOnDiscountedPrice(final BigDecimal discount) {
        addPercentDiscount(MathUtils.multiply(getPriceDiscounted(), discount.movePointLeft(2))
                .divide(getPrice(), 4, BigDecimal.ROUND_HALF_UP).movePointRight(2));
    }

    public List<CompositeGood> getAnalogueList() {
        return analogueList;
    }

    public CalculationMethodDto getCalculationMethod() {
        return calculationMethod;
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

    public String getCountryCode() {
        return countryCode;
    }

    public String getCustomsDeclaration() {
        return customsDeclaration;
    }

    public String getDataMatrix() {
        return dataMatrix;
    }

    public String getDataMatrixRaw() {
        return dataMatrixRaw;
    }

    public String getDeptNumber() {
        return deptNumber;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    /**
     * The per-unit discount from getDiscountPerItem times quantity, so it follows whichever
     * discount type is stored.
     */
    public BigDecimal getDiscountForAllItems() {
        return MathUtils.multiply(getDiscountPerItem(), getQuantity());
    }

    public BigDecimal getDiscountPerItem() {
        // A null or zero discount yields zero whatever the type, so callers such as
        // getPriceDiscounted always get a non-null amount here.
        if (getDiscount() == null || getDiscount().compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        if (getDiscountType() == DiscountType.SUM) {
            return getDiscount();
        } else {
            // For a percentage discount the points are shifted two places with MathUtils.movePoint
            // and multiplied by price, so price must be non-null on this path.
            BigDecimal percent = MathUtils.movePoint(getDiscount(), 2);
            return MathUtils.multiply(getPrice(), percent);
        }
    }

    public DiscountType getDiscountType() {
        return discountType;
    }

    public List<NomenclatureFeature> getFeatures() {
        return features;
    }

    public Fractional getFractional() {
        return fractional;
    }

    public String getGtin() {
        return gtin;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns 1 or 2 for SALE receipts and 3 or 4 for any other type, null included. The even
     * value of each pair is chosen when fractional is set.
     */
    public int getItemEstimatedStatus(final ReceiptDtoType receiptType) {
        if (fractional != null) {
            return receiptType == ReceiptDtoType.SALE ? 2 : 4;
        }
        return receiptType == ReceiptDtoType.SALE ? 1 : 3;
    }

    public MarkCodeStatus getMarkCodeStatus() {
        return markCodeStatus;
    }

    public MarkTypeDto getMarkType() {
        return markType;
    }

    public Integer getMarkingResult() {
        return markingResult;
    }

    public Long getNomenclatureId() {
        return nomenclatureId;
    }

    public String getOrganizationPhone() {
        return organizationPhone;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getParentUid() {
        return parentUid;
    }

    public PaymentSubjectDto getPaymentSubject() {
        return paymentSubject;
    }

    public BigDecimal getPrice() {
        return price;
    }

    /**
     * Price minus the per-unit discount; with no discount the per-unit amount is zero.
     */
    public BigDecimal getPriceDiscounted() {
        return MathUtils.subtract(getPrice(), getDiscountPerItem());
    }

    /**
     * Price times quantity with no discount applied.
     */
    public BigDecimal getPriceForAll() {
        return MathUtils.multiply(getPrice(), getQuantity());
    }

    /**
     * Recomputes the line total from the discounted unit price, then compares it with the stored
     * total. For example, a computed 9.99 against a stored 10.00 differs by 0.01, which moves to 1
     * and returns 10.00. A stored 10.05 gives 6 and falls back to 9.99. A null total always falls
     * back to the computed amount.
     */
    public BigDecimal getPriceForAllDiscounted() {
        BigDecimal priceForAll = MathUtils.multiply(getPriceDiscounted(), getQuantity());

        // Сохранённая сумма используется, если она отличается от расчётной не более чем на 0.01
        if (total != null && total.subtract(priceForAll).abs().movePointRight(2).longValue() <= 1) {
            return total;
        } else {
            return priceForAll;
        }
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public Long getReceiptId() {
        return receiptId;
    }

    public String getSerial() {
        return serial;
    }

    public ReceiptItemDtoStatus getStatus() {
        return status;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public String getUid() {
        return uid;
    }

    public Long getUnitCode() {
        return unitCode;
    }

    public BigDecimal getVatValue() {
        return vatValue;
    }

    /**
     * Compares codes rather than instances, and reads markType without a null check, so it throws
     * NullPointerException when markType is unset.
     */
    public boolean hasMarkType() {
        return getMarkType().getCode() != MarkTypeDto.UNKNOWN.getCode();
    }

    /**
     * Compares instances and, unlike hasMarkType, also rejects ALCOHOL, so an alcohol item passes
     * hasMarkType but fails this check.
     */
    public boolean isMarkType() {
        return getMarkType() != MarkTypeDto.UNKNOWN && getMarkType() != MarkTypeDto.ALCOHOL;
    }

    public void setAnalogueList(final List<CompositeGood> analogueList) {
        this.analogueList = analogueList;
    }

    public void setCalculationMethod(final CalculationMethodDto calculationMethod) {
        this.calculationMethod = calculationMethod;
    }

    public void setContractorActivityType(final ContractorActivityTypeDto contractorActivityType) {
        this.contractorActivityType = contractorActivityType;
    }

    public void setContractorAddress(final String contractorAddress) {
        this.contractorAddress = contractorAddress;
    }

    public void setContractorInn(final String contractorInn) {
        this.contractorInn = contractorInn;
    }

    public void setContractorName(final String contractorName) {
        this.contractorName = contractorName;
    }

    public void setContractorPhone(final String contractorPhone) {
        this.contractorPhone = contractorPhone;
    }

    public void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCustomsDeclaration(final String customsDeclaration) {
        this.customsDeclaration = customsDeclaration;
    }

    public void setDataMatrix(final String dataMatrix) {
        this.dataMatrix = dataMatrix;
    }

    public void setDataMatrixRaw(final String dataMatrixRaw) {
        this.dataMatrixRaw = dataMatrixRaw;
    }

    public void setDeptNumber(final String deptNumber) {
        this.deptNumber = deptNumber;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setDiscount(final BigDecimal discount) {
        this.discount = discount;
    }

    public void setDiscountType(final DiscountType discountType) {
        this.discountType = discountType;
    }

    public void setFeatures(final List<NomenclatureFeature> features) {
        this.features = features;
    }

    /**
     * Returns this so calls can be chained, as do setMarkingResult and setUnitCode; the remaining
     * setters return void.
     */
    public ReceiptItemDto setFractional(final Fractional fractional) {
        this.fractional = fractional;
        return this;
    }

    public void setGtin(final String gtin) {
        this.gtin = gtin;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setMarkCodeStatus(final MarkCodeStatus markCodeStatus) {
        this.markCodeStatus = markCodeStatus;
    }

    public void setMarkType(final MarkTypeDto markType) {
        this.markType = markType;
    }

    public ReceiptItemDto setMarkingResult(final Integer markingResult) {
        this.markingResult = markingResult;
        return this;
    }

    public void setNomenclatureId(final Long nomenclatureId) {
        this.nomenclatureId = nomenclatureId;
    }

    public void setOrganizationPhone(final String organizationPhone) {
        this.organizationPhone = organizationPhone;
    }

    public void setParentId(final Long parentId) {
        this.parentId = parentId;
    }

    public void setParentUid(final String parentUid) {
        this.parentUid = parentUid;
    }

    public void setPaymentSubject(final PaymentSubjectDto paymentSubject) {
        this.paymentSubject = paymentSubject;
    }

    public void setPrice(final BigDecimal price) {
        this.price = price;
    }

    public void setQuantity(final BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setReceiptId(final Long receiptId) {
        this.receiptId = receiptId;
    }

    public void setSerial(final String serial) {
        this.serial = serial;
    }

    public void setStatus(final ReceiptItemDtoStatus status) {
        this.status = status;
    }

    public void setTotal(final BigDecimal total) {
        this.total = total;
    }

    public void setUid(final String uid) {
        this.uid = uid;
    }

    public ReceiptItemDto setUnitCode(final Long unitCode) {
        this.unitCode = unitCode;
        return this;
    }

    public void setVatValue(final BigDecimal vatValue) {
        this.vatValue = vatValue;
    }

    @Override
    public String toString() {
        // Prints the same 25 fields the full constructor sets. analogueList, features, fractional,
        // dataMatrix, dataMatrixRaw, countryCode, customsDeclaration, markingResult, parentId,
        // total and unitCode are left out.
        return "ReceiptItemDto{" +
                "id=" + id +
                ", receiptId=" + receiptId +
                ", nomenclatureId=" + nomenclatureId +
                ", uid=" + uid +
                ", parentUid=" + parentUid +
                ", description='" + description + '\'' +
                ", price=" + price +
                ", vatValue=" + vatValue +
                ", quantity=" + quantity +
                ", discount=" + discount +
                ", discountType=" + discountType +
                ", status=" + status +
                ", markType=" + markType +
                ", gtin='" + gtin + '\'' +
                ", serial='" + serial + '\'' +
                ", markCodeStatus=" + markCodeStatus +
                ", deptNumber='" + deptNumber + '\'' +
                ", calculationMethod=" + calculationMethod +
                ", paymentSubject=" + paymentSubject +
                ", contractorAddress='" + contractorAddress + '\'' +
                ", contractorInn='" + contractorInn + '\'' +
                ", contractorName='" + contractorName + '\'' +
                ", contractorPhone='" + contractorPhone + '\'' +
                ", organizationPhone='" + organizationPhone + '\'' +
                ", contractorActivityType=" + contractorActivityType +
                '}';
    }

    /**
     * Sets only what the discount and price arithmetic reads, leaving every other field null.
     */
    public ReceiptItemDto(final Long id, final BigDecimal price, final BigDecimal quantity,
                          final BigDecimal discount, final DiscountType discountType) {
        this.id = id;
        this.price = price;
        this.quantity = quantity;
        this.discount = discount;
        this.discountType = discountType;
    }

    /**
     * Arguments follow the order printed by toString. analogueList, features, fractional, total,
     * unitCode and the other fields left out of that list stay null.
     */
    public ReceiptItemDto(final Long id, final Long receiptId, final Long nomenclatureId, final String uid,
                          final String parentUid, final String description, final BigDecimal price, final BigDecimal vatValue,
                          final BigDecimal quantity, final BigDecimal discount, final DiscountType discountType, final ReceiptItemDtoStatus status,
                          final MarkTypeDto markType, final String gtin, final String serial, final MarkCodeStatus markCodeStatus,
                          final String deptNumber, final CalculationMethodDto calculationMethod, final PaymentSubjectDto paymentSubject,
                          final String contractorAddress, final String contractorInn, final String contractorName,
                          final String contractorPhone, final String organizationPhone,
                          final ContractorActivityTypeDto contractorActivityType) {
        this.id = id;
        this.receiptId = receiptId;
        this.nomenclatureId = nomenclatureId;
        this.uid = uid;
        this.parentUid = parentUid;
        this.description = description;
        this.price = price;
        this.vatValue = vatValue;
        this.quantity = quantity;
        this.discount = discount;
        this.discountType = discountType;
        this.status = status;
        this.markType = markType;
        this.gtin = gtin;
        this.serial = serial;
        this.markCodeStatus = markCodeStatus;
        this.deptNumber = deptNumber;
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
