/*
 * Extends KktInfo with status values: serialNumberFn, earnings, cash, lastFdNumber, ofdErrorCode,
 * the unsent-document count, the first unsent document's number and date, voltage and mode text.
 * The fields are pre-filled, so an object that is only partly filled still has a value for most of
 * them.
 */
package com.melrinia.cashdesk.mobile.kkt.bean.srra;

import com.melrinia.cashdesk.mobile.kkt.bean.KktInfo;

import java.util.Date;

public class SRRAKktInfo extends KktInfo {

    /**
     * String fields start as "-" rather than null, so they print as a dash until set. Passing null
     * to a setter replaces the dash with null.
     */
    private String serialNumberFn = "-";

    private String earnings = "-";

    private String cash = "-";

    private String lastFdNumber = "-";

    private String ofdErrorCode = "-";

    /**
     * numberNotSentOfd and numberFirstNotSentDoc start at zero, but their setters accept null, so
     * callers unboxing them still need a null check.
     */
    private Integer numberNotSentOfd = 0;

    private Long numberFirstNotSentDoc = 0L;

    /**
     * This is the only field without an initial value, so getFirstNotSentDocDate returns null
     * until set. The Date passed in is stored by reference, so later changes to that object show
     * here.
     */
    private Date firstNotSentDocDate;

    private String voltage = "-";

    private String modeDescription = "-";

    public String getCash() {
        return cash;
    }

    public String getEarnings() {
        return earnings;
    }

    public Date getFirstNotSentDocDate() {
        return firstNotSentDocDate;
    }

    public String getLastFdNumber() {
        return lastFdNumber;
    }

    public String getModeDescription() {
        return modeDescription;
    }

    public Long getNumberFirstNotSentDoc() {
        return numberFirstNotSentDoc;
    }

    public Integer getNumberNotSentOfd() {
        return numberNotSentOfd;
    }

    public String getOfdErrorCode() {
        return ofdErrorCode;
    }

    public String getSerialNumberFn() {
        return serialNumberFn;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }

    public void setFirstNotSentDocDate(Date firstNotSentDocDate) {
        this.firstNotSentDocDate = firstNotSentDocDate;
    }

    public void setLastFdNumber(String lastFdNumber) {
        this.lastFdNumber = lastFdNumber;
    }

    public void setModeDescription(String modeDescription) {
        this.modeDescription = modeDescription;
    }

    public void setNumberFirstNotSentDoc(Long numberFirstNotSentDoc) {
        this.numberFirstNotSentDoc = numberFirstNotSentDoc;
    }

    public void setNumberNotSentOfd(Integer numberNotSentOfd) {
        this.numberNotSentOfd = numberNotSentOfd;
    }

    public void setOfdErrorCode(String ofdErrorCode) {
        this.ofdErrorCode = ofdErrorCode;
    }

    public void setSerialNumberFn(String serialNumberFn) {
        this.serialNumberFn = serialNumberFn;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    @Override
    public String toString() {
        // super.toString() is not appended, so inherited KktInfo fields are absent from this text,
        // and an unset date prints as "null".
        return "SRRAKktInfo{" +
                "serialNumberFn='" + serialNumberFn + '\'' +
                ", earnings='" + earnings + '\'' +
                ", cash='" + cash + '\'' +
                ", lastFdNumber='" + lastFdNumber + '\'' +
                ", ofdErrorCode='" + ofdErrorCode + '\'' +
                ", numberNotSentOfd=" + numberNotSentOfd +
                ", numberFirstNotSentDoc=" + numberFirstNotSentDoc +
                ", firstNotSentDocDate=" + firstNotSentDocDate +
                ", voltage='" + voltage + '\'' +
                ", modeDescription='" + modeDescription + '\'' +
                '}';
    }
}
