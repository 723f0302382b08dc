/*
 * Mutable parameter set for one marking code. It holds the code itself, its processing mode,
 * estimated status, quantity, units, an optional fractional amount and a nested check result.
 * Every field except imcType has a getter and a setter, and imcType is fixed at "auto".
 */
package com.melrinia.cashdesk.hardware.atol.atol10.entity;

public class ImcParams {

    /**
     * (обязательный) код маркировки
     */
    private String imc;

    /**
     * (обязательный) режим обработки кода маркировки
     */
    private Long imcModeProcessing;

    /**
     * (обязательный) предполагаемый статус товара
     */
    private Integer itemEstimatedStatus;

    /**
     * дробное количество марки
     */
    private String itemFractionalAmount;

    /**
     * параметры проверки маркировки
     */
    private ItemInfoCheckResult itemInfoCheckResult;

    /**
     * (обязательный) количество товара в штуках
     */
    private Long itemQuantity;

    /**
     * (обязательный) единицы измерения количества
     */
    private Integer itemUnits;

    /**
     * Final with an initializer, so every instance carries "auto" and nothing can change it.
     */
    private final String imcType = "auto";

    /**
     * Leaves every settable field null until its setter runs, including the fields marked as
     * required.
     */
    public ImcParams() {
    }

    public String getImc() {
        return imc;
    }

    public Long getImcModeProcessing() {
        return imcModeProcessing;
    }

    public Integer getItemEstimatedStatus() {
        return itemEstimatedStatus;
    }

    public String getItemFractionalAmount() {
        return itemFractionalAmount;
    }

    public ItemInfoCheckResult getItemInfoCheckResult() {
        return itemInfoCheckResult;
    }

    public Long getItemQuantity() {
        return itemQuantity;
    }

    public Integer getItemUnits() {
        return itemUnits;
    }

    public void setImc(String imc) {
        this.imc = imc;
    }

    public void setImcModeProcessing(Long imcModeProcessing) {
        this.imcModeProcessing = imcModeProcessing;
    }

    public void setItemEstimatedStatus(Integer itemEstimatedStatus) {
        this.itemEstimatedStatus = itemEstimatedStatus;
    }

    /**
     * The fractional amount is kept as a String, unlike itemQuantity, which is a Long.
     */
    public void setItemFractionalAmount(String itemFractionalAmount) {
        this.itemFractionalAmount = itemFractionalAmount;
    }

    public void setItemInfoCheckResult(ItemInfoCheckResult itemInfoCheckResult) {
        this.itemInfoCheckResult = itemInfoCheckResult;
    }

    public void setItemQuantity(Long itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public void setItemUnits(Integer itemUnits) {
        this.itemUnits = itemUnits;
    }

    /**
     * Returns the literal instead of the field, but both hold "auto", so the result is the same.
     */
    public String getImcType() {
        return "auto";
    }
}
