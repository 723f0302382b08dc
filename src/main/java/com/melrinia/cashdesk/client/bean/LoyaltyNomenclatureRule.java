/*
 * Describes one nomenclature item in a loyalty rule: its id and name, a BigDecimal value and a
 * bought flag, set through the four-argument constructor or through setters.
 */
package com.melrinia.cashdesk.client.bean;

import java.math.BigDecimal;

public class LoyaltyNomenclatureRule {

    /**
     * The id and bought fields are primitives, so the no-argument constructor gives 0 and false
     * rather than null, and a 0 id cannot be told apart from an unset one.
     */
    private long nomenclatureId;
    private String nomenclatureName;
    private BigDecimal value;
    private boolean bought;

    public LoyaltyNomenclatureRule() {

    }

    public long getNomenclatureId() {
        return nomenclatureId;
    }

    public String getNomenclatureName() {
        return nomenclatureName;
    }

    public BigDecimal getValue() {
        return value;
    }

    public boolean isBought() {
        return bought;
    }

    public void setBought(boolean bought) {
        this.bought = bought;
    }

    public void setNomenclatureId(long nomenclatureId) {
        this.nomenclatureId = nomenclatureId;
    }

    public void setNomenclatureName(String nomenclatureName) {
        this.nomenclatureName = nomenclatureName;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public LoyaltyNomenclatureRule(long nomenclatureId, String nomenclatureName, BigDecimal value, boolean bought) {
        this.nomenclatureId = nomenclatureId;
        this.nomenclatureName = nomenclatureName;
        this.value = value;
        this.bought = bought;
    }
}
