/*
 * Holds the data of one sellable item as mutable fields with plain getters and setters, and adds a
 * few derived checks on top: barcodes, prices, VAT value, unit, flags and related lists. The
 * checks hasMarkType, isAlcohol and isMarkType each read the markType field and compare its code
 * with constants of MarkTypeDto. setMarkType must therefore be called with a non-null value before
 * any of them, or the dereference throws NullPointerException. isAgent reads only
 * contractorActivityType. No method keeps related fields in step with one another, so callers own
 * that consistency.
 */
package com.melrinia.cashdesk.client.bean;

import com.melrinia.cashdesk.client.bean.template.Template;

import java.math.BigDecimal;
import java.util.List;

/**
 * Data Transfer Object for Nomenclature.
 */
public class NomenclatureDto {
    private Long id;
    private String barcode;
    private String vendorCode;
    private String name;
    private Long parentId;
    private BigDecimal vatValue;
    private Long unitCode;
    private BigDecimal volume;
    private BigDecimal purchasePrice;
    private BigDecimal sellingPrice;
    private Long picture;
    /**
     * These false defaults for weighted, grouped and alcohol apply only to the no-argument
     * constructor; the full constructor assigns whatever is passed, including null.
     */
    private Boolean weighted = false;
    private Boolean grouped = false;
    private Boolean alcohol = false;
    private String externalId;
    private String externalCode;
    private PaymentSubjectDto paymentSubject;
    private Boolean adultsOnly;
    private String nomenclatureCode;
    /**
     * New instances start visible; as with the flags above, the full constructor can replace this
     * with false or null.
     */
    private Boolean visible = true;
    private Long created;
    private Long changed;
    /**
     * Primitive, so it reads false rather than null when never set; the full constructor does not
     * touch it.
     */
    private boolean container = false;

    /**
     * Marked transient, so Java serialization and other serializers that honor the modifier skip
     * it; within this class only getUsage and setUsage touch it, and it starts at 0.
     */
    private transient int usage;
    private Template template;
    private List<BlockedNomenclature> blockedNomenclatureList;
    private List<TradeObjectNomenclature> tradeObjectRelations;

    /**
     * Separate from the single barcode field; nothing here copies one into the other, so filling
     * this list leaves getBarcode unchanged.
     */
    private List<String> barcodes;
    private String gtin;
    private boolean custom;
    private GoodsType type;
    private String countryCode;
    private String customsDeclaration;
    private Long contractorId;
    private ContractorActivityTypeDto contractorActivityType;
    private List<CompositeGood> compositeGoods;
    private MarkTypeDto markType;
    private String pluCode;
    private List<NomenclatureFeature> nomenclatureFeatures;

    public NomenclatureDto() {
    }

    /**
     * Fills the first 22 fields in declaration order. barcodes, gtin, custom, type, template,
     * markType, the relation lists and the other later fields keep their defaults (null, or false
     * for primitives), so the mark-type checks below throw NullPointerException until setMarkType
     * is called.
     */
    public NomenclatureDto(Long id, String barcode, String vendorCode, String name, Long parentId, BigDecimal vatValue
            , Long unitCode, BigDecimal volume, BigDecimal purchasePrice, BigDecimal sellingPrice, Long picture, Boolean weighted, Boolean grouped, Boolean alcohol
            , String externalId, String externalCode, PaymentSubjectDto paymentSubject, Boolean adultsOnly, String nomenclatureCode
            , Boolean visible, Long created, Long changed) {
        this.id = id;
        this.barcode = barcode;
        this.vendorCode = vendorCode;
        this.name = name;
        this.parentId = parentId;
        this.vatValue = vatValue;
        this.unitCode = unitCode;
        this.volume = volume;
        this.purchasePrice = purchasePrice;
        this.sellingPrice = sellingPrice;
        this.picture = picture;
        this.weighted = weighted;
        this.grouped = grouped;
        this.alcohol = alcohol;
        this.externalId = externalId;
        this.externalCode = externalCode;
        this.paymentSubject = paymentSubject;
        this.adultsOnly = adultsOnly;
        this.nomenclatureCode = nomenclatureCode;
        this.visible = visible;
        this.created = created;
        this.changed = changed;
    }

    public Boolean getAdultsOnly() {
        return adultsOnly;
    }

    /**
     * Returns the stored flag, which is independent of isAlcohol: an item can report getAlcohol()
     * true while isAlcohol() is false, because the latter looks only at the mark type.
     */
    public Boolean getAlcohol() {
        return alcohol;
    }

    public String getBarcode() {
        return barcode;
    }

    public List<String> getBarcodes() {
        return barcodes;
    }

    public List<BlockedNomenclature> getBlockedNomenclatureList() {
        return blockedNomenclatureList;
    }

    public Long getChanged() {
        return changed;
    }

    public List<CompositeGood> getCompositeGoods() {
        return compositeGoods;
    }

    public ContractorActivityTypeDto getContractorActivityType() {
        return contractorActivityType;
    }

    public Long getContractorId() {
        return contractorId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Long getCreated() {
        return created;
    }

    public String getCustomsDeclaration() {
        return customsDeclaration;
    }

    public String getExternalCode() {
        return externalCode;
    }

    public String getExternalId() {
        return externalId;
    }

    public Boolean getGrouped() {
        return grouped;
    }

    public String getGtin() {
        return gtin;
    }

    public Long getId() {
        return id;
    }

    public MarkTypeDto getMarkType() {
        return markType;
    }

    public String getName() {
        return name;
    }

    public String getNomenclatureCode() {
        return nomenclatureCode;
    }

    public List<NomenclatureFeature> getNomenclatureFeatures() {
        return nomenclatureFeatures;
    }

    public Long getParentId() {
        return parentId;
    }

    public PaymentSubjectDto getPaymentSubject() {
        return paymentSubject;
    }

    public Long getPicture() {
        return picture;
    }

    public String getPluCode() {
        return pluCode;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public BigDecimal getSellingPrice() {
        return sellingPrice;
    }

    public Template getTemplate() {
        return template;
    }

    public List<TradeObjectNomenclature> getTradeObjectRelations() {
        return tradeObjectRelations;
    }

    public GoodsType getType() {
        return type;
    }

    public Long getUnitCode() {
        return unitCode;
    }

    public int getUsage() {
        return usage;
    }

    public BigDecimal getVatValue() {
        return vatValue;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public Boolean getVisible() {
        return visible;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public Boolean getWeighted() {
        return weighted;
    }

    /**
     * True when the mark type's code differs from UNKNOWN's code, so UNKNOWN reads as unmarked
     * while any other constant, ALCOHOL included, counts as marked. Requires markType to be
     * non-null.
     */
    public boolean hasMarkType() {
        return this.getMarkType().getCode() != MarkTypeDto.UNKNOWN.getCode();
    }

    /**
     * Matches the three agent-like constants by identity, stopping at the first match; any other
     * value, including null, yields false without a null check.
     */
    public boolean isAgent() {
        return this.getContractorActivityType() == ContractorActivityTypeDto.COMMISSIONER
                || this.getContractorActivityType() == ContractorActivityTypeDto.ATTORNEY
                || this.getContractorActivityType() == ContractorActivityTypeDto.AGENT;
    }

    /**
     * Derived from the mark type, not from the alcohol field: setMarkType(MarkTypeDto.ALCOHOL)
     * makes this true even after setAlcohol(false), and the reverse also holds. Requires markType
     * to be non-null.
     */
    public boolean isAlcohol() {
        return this.getMarkType().getCode() == MarkTypeDto.ALCOHOL.getCode();
    }

    public boolean isContainer() {
        return container;
    }

    public boolean isCustom() {
        return custom;
    }

    /**
     * True only for items that are marked but not alcohol. UNKNOWN gives false from hasMarkType.
     * ALCOHOL passes hasMarkType but fails the negation. Any other code gives true. Both calls
     * read markType, so a null mark type throws here too.
     */
    public boolean isMarkType() {
        return this.hasMarkType() && !isAlcohol();
    }

    public void setAdultsOnly(Boolean adultsOnly) {
        this.adultsOnly = adultsOnly;
    }

    /**
     * Changes only the stored flag returned by getAlcohol; isAlcohol and isMarkType are
     * unaffected.
     */
    public void setAlcohol(Boolean alcohol) {
        this.alcohol = alcohol;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBarcodes(List<String> barcodes) {
        this.barcodes = barcodes;
    }

    public void setBlockedNomenclatureList(List<BlockedNomenclature> blockedNomenclatureList) {
        this.blockedNomenclatureList = blockedNomenclatureList;
    }

    public void setChanged(Long changed) {
        this.changed = changed;
    }

    public void setCompositeGoods(List<CompositeGood> compositeGoods) {
        this.compositeGoods = compositeGoods;
    }

    public void setContainer(boolean container) {
        this.container = container;
    }

    public void setContractorActivityType(ContractorActivityTypeDto contractorActivityType) {
        this.contractorActivityType = contractorActivityType;
    }

    public void setContractorId(Long contractorId) {
        this.contractorId = contractorId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public void setCustomsDeclaration(String customsDeclaration) {
        this.customsDeclaration = customsDeclaration;
    }

    public void setExternalCode(String externalCode) {
        this.externalCode = externalCode;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setGrouped(Boolean grouped) {
        this.grouped = grouped;
    }

    public void setGtin(String gtin) {
        this.gtin = gtin;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The only input to hasMarkType, isAlcohol and isMarkType; passing null here makes all three
     * throw when next called.
     */
    public void setMarkType(MarkTypeDto markType) {
        this.markType = markType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNomenclatureCode(String nomenclatureCode) {
        this.nomenclatureCode = nomenclatureCode;
    }

    public void setNomenclatureFeatures(List<NomenclatureFeature> nomenclatureFeatures) {
        this.nomenclatureFeatures = nomenclatureFeatures;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setPaymentSubject(PaymentSubjectDto paymentSubject) {
        this.paymentSubject = paymentSubject;
    }

    public void setPicture(Long picture) {
        this.picture = picture;
    }

    public void setPluCode(String pluCode) {
        this.pluCode = pluCode;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setSellingPrice(BigDecimal sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setTemplate(Template template) {
        this.template = template;
    }

    public void setTradeObjectRelations(List<TradeObjectNomenclature> tradeObjectRelations) {
        this.tradeObjectRelations = tradeObjectRelations;
    }

    public void setType(GoodsType type) {
        this.type = type;
    }

    public void setUnitCode(Long unitCode) {
        this.unitCode = unitCode;
    }

    public void setUsage(int usage) {
        this.usage = usage;
    }

    public void setVatValue(BigDecimal vatValue) {
        this.vatValue = vatValue;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    public void setWeighted(Boolean weighted) {
        this.weighted = weighted;
    }
}
