/*
 * Holds five boolean outcomes of a marking code check, with plain getters and setters. The flags
 * are primitives, so on a new instance each one starts false. A flag that is never set therefore
 * reads as false and cannot be told apart from one explicitly set to false.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.entity;

public class ItemInfoCheckResult {


    /**
     * (обязательный) Признак аппаратного криптографического средства
     */
    private boolean ecrStandAloneFlag;

    /**
     * (обязательный) Признак проверки кода маркировки
     */
    private boolean imcCheckFlag;

    /**
     * (обязательный) Результат проверки кода маркировки
     */
    private boolean imcCheckResult;

    /**
     * (обязательный) Признак валидации предполагаемого статуса
     */
    private boolean imcEstimatedStatusCorrect;

    /**
     * (обязательный) Статус товара
     */
    private boolean imcStatusInfo;

    /**
     * An explicit empty constructor. All five flags begin false and keep that value until their
     * setters are called.
     */
    public ItemInfoCheckResult() { }

    public boolean isEcrStandAloneFlag() {
        return ecrStandAloneFlag;
    }

    public boolean isImcCheckFlag() {
        return imcCheckFlag;
    }

    public boolean isImcCheckResult() {
        return imcCheckResult;
    }

    public boolean isImcEstimatedStatusCorrect() {
        return imcEstimatedStatusCorrect;
    }

    public boolean isImcStatusInfo() {
        return imcStatusInfo;
    }

    public void setEcrStandAloneFlag(boolean ecrStandAloneFlag) {
        this.ecrStandAloneFlag = ecrStandAloneFlag;
    }

    public void setImcCheckFlag(boolean imcCheckFlag) {
        this.imcCheckFlag = imcCheckFlag;
    }

    public void setImcCheckResult(boolean imcCheckResult) {
        this.imcCheckResult = imcCheckResult;
    }

    public void setImcEstimatedStatusCorrect(boolean imcEstimatedStatusCorrect) {
        this.imcEstimatedStatusCorrect = imcEstimatedStatusCorrect;
    }

    public void setImcStatusInfo(boolean imcStatusInfo) {
        this.imcStatusInfo = imcStatusInfo;
    }
}
