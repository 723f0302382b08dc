/*
 * Links a nomenclature entry, by its Long id, to a trade object and an organization, both
 * identified by strings. It also stores the selling price for that entry as a BigDecimal.
 */
package com.melrinia.cashdesk.client.bean;

import java.math.BigDecimal;

public class TradeObjectNomenclature {

    private Long nomenclatureId;
    private String organizationId;
    /**
     * A BigDecimal, so it combines with the BigDecimal prices of receipt items without float
     * rounding. It stays null until set, since only the implicit constructor exists.
     */
    private BigDecimal sellingPrice;
    private String tradeObjectId;

    public Long getNomenclatureId() {
        return nomenclatureId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public BigDecimal getSellingPrice() {
        return sellingPrice;
    }

    public String getTradeObjectId() {
        return tradeObjectId;
    }

    public void setNomenclatureId(Long nomenclatureId) {
        this.nomenclatureId = nomenclatureId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setSellingPrice(BigDecimal sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setTradeObjectId(String tradeObjectId) {
        this.tradeObjectId = tradeObjectId;
    }
}
