/*
 * Mutable holder for one receipt's values: fee amounts, bill number and date, a goods list, an
 * order length, a total and a bonus-spending flag, each read and written through plain getters and
 * setters. The bonus flag is a primitive field with both Boolean and boolean accessors, so it is
 * never null and reads false until set.
 */
package com.melrinia.cashdesk.client.bean.BMSGroup;

public class BMSGroupReceipt {
    private Integer acquiringFee;
    private String billDate;
    private String billNum;
    private BMSGroupGoodList goodList;
    private Integer orderLen;
    private Integer partnerFee;
    private boolean spendBonus;
    private Integer totalSum;

    public Integer getAcquiringFee() {
        return acquiringFee;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillNum() {
        return billNum;
    }

    public BMSGroupGoodList getGoodList() {
        return goodList;
    }

    public Integer getOrderLen() {
        return orderLen;
    }

    public Integer getPartnerFee() {
        return partnerFee;
    }

    /**
     * Boxes the primitive flag, so this never returns null, and it always gives the same value as
     * isSpendBonus.
     */
    public Boolean getSpendBonus() {
        return spendBonus;
    }

    public Integer getTotalSum() {
        return totalSum;
    }

    public boolean isSpendBonus() {
        return spendBonus;
    }

    public void setAcquiringFee(final Integer acquiringFee) {
        this.acquiringFee = acquiringFee;
    }

    public void setBillDate(final String billDate) {
        this.billDate = billDate;
    }

    public void setBillNum(final String billNum) {
        this.billNum = billNum;
    }

    public void setGoodList(final BMSGroupGoodList goodList) {
        this.goodList = goodList;
    }

    public void setOrderLen(final Integer orderLen) {
        this.orderLen = orderLen;
    }

    public void setPartnerFee(final Integer partnerFee) {
        this.partnerFee = partnerFee;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException instead of storing null;
     * the primitive overload below stores the value without boxing.
     */
    public void setSpendBonus(final Boolean spendBonus) {
        this.spendBonus = spendBonus;
    }

    public void setTotalSum(final Integer totalSum) {
        this.totalSum = totalSum;
    }

    public void setSpendBonus(final boolean spendBonus) {
        this.spendBonus = spendBonus;
    }
}
