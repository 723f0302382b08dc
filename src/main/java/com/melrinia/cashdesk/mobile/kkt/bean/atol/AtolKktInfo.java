/*
 * Holds one snapshot of device status for display, adding status flags, counters and text fields
 * to the KktInfo base through plain getters and setters. The text fields start as "-" and the
 * count starts at 0, so a snapshot that was only partly filled still prints a dash or zero rather
 * than null. softwareVersion and firstNotSentDocDate have no default and stay null until set.
 * Nothing here checks or links the values: a caller sets each field and the UI reads it back.
 */
package com.melrinia.cashdesk.mobile.kkt.bean.atol;

import com.melrinia.cashdesk.mobile.kkt.bean.KktInfo;

import java.util.Date;



public class AtolKktInfo extends KktInfo {
    private boolean fiscal;
    /**
     * An int with no default, so it reads 0 until setMode is called, while modeDescription still
     * reads "-"; the two fields are never kept in step by this class.
     */
    private int mode;
    private boolean sessionOpened;
    private boolean checkPaperPresent;
    private boolean controlPaperPresent;
    private boolean drawerOpened;
    private boolean batteryLow;
    private String softwareVersion;
    /**
     * Every String field from here to modeDescription defaults to "-", so a getter returns the
     * dash for any value the device query did not supply.
     */
    private String serialNumberFn = "-";
    private String earnings = "-";
    private String cash = "-";
    private String lastFdNumber = "-";
    private String ofdErrorCode = "-";
    /**
     * An Integer rather than an int, so it starts at 0 but setNumberNotSentOfd can still store
     * null.
     */
    private Integer numberNotSentOfd = 0;
    /**
     * Null until set, and toString then prints "null" for it.
     */
    private Date firstNotSentDocDate;
    private String voltage = "-";
    private String energySource = "-";
    private String butteryCharge = "-";
    private String modeDescription = "-";

    public String getButteryCharge() {
        return butteryCharge;
    }

    public String getCash() {
        return cash;
    }

    public String getEarnings() {
        return earnings;
    }

    public String getEnergySource() {
        return energySource;
    }

    public Date getFirstNotSentDocDate() {
        return firstNotSentDocDate;
    }

    public String getLastFdNumber() {
        return lastFdNumber;
    }

    public int getMode() {
        return mode;
    }

    public String getModeDescription() {
        return modeDescription;
    }

    /**
     * Can return null if null was passed to setNumberNotSentOfd, so callers that unbox it should
     * check first.
     */
    public Integer getNumberNotSentOfd() {
        return numberNotSentOfd;
    }

    public String getOfdErrorCode() {
        return ofdErrorCode;
    }

    public String getSerialNumberFn() {
        return serialNumberFn;
    }

    /**
     * Returns null when no version was set, unlike the text getters that fall back to "-".
     */
    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getVoltage() {
        return voltage;
    }

    public boolean isBatteryLow() {
        return batteryLow;
    }

    public boolean isCheckPaperPresent() {
        return checkPaperPresent;
    }

    public boolean isControlPaperPresent() {
        return controlPaperPresent;
    }

    public boolean isDrawerOpened() {
        return drawerOpened;
    }

    public boolean isFiscal() {
        return fiscal;
    }

    public boolean isSessionOpened() {
        return sessionOpened;
    }

    public void setBatteryLow(boolean batteryLow) {
        this.batteryLow = batteryLow;
    }

    /**
     * Stores the value as given; passing null removes the "-" fallback for this field, and the
     * same holds for every String setter.
     */
    public void setButteryCharge(String butteryCharge) {
        this.butteryCharge = butteryCharge;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setCheckPaperPresent(boolean checkPaperPresent) {
        this.checkPaperPresent = checkPaperPresent;
    }

    public void setControlPaperPresent(boolean controlPaperPresent) {
        this.controlPaperPresent = controlPaperPresent;
    }

    public void setDrawerOpened(boolean drawerOpened) {
        this.drawerOpened = drawerOpened;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }

    public void setEnergySource(String energySource) {
        this.energySource = energySource;
    }

    public void setFirstNotSentDocDate(Date firstNotSentDocDate) {
        this.firstNotSentDocDate = firstNotSentDocDate;
    }

    public void setFiscal(boolean fiscal) {
        this.fiscal = fiscal;
    }

    public void setLastFdNumber(String lastFdNumber) {
        this.lastFdNumber = lastFdNumber;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setModeDescription(String modeDescription) {
        this.modeDescription = modeDescription;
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

    public void setSessionOpened(boolean sessionOpened) {
        this.sessionOpened = sessionOpened;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    @Override
    public String toString() {
        return "AtolKktInfo{" +
                "fiscal=" + fiscal +
                ", mode=" + mode +
                ", sessionOpened=" + sessionOpened +
                ", checkPaperPresent=" + checkPaperPresent +
                ", controlPaperPresent=" + controlPaperPresent +
                ", drawerOpened=" + drawerOpened +
                ", batteryLow=" + batteryLow +
                ", softwareVersion='" + softwareVersion + '\'' +
                ", serialNumberFn='" + serialNumberFn + '\'' +
                ", earnings='" + earnings + '\'' +
                ", cash='" + cash + '\'' +
                ", lastFdNumber='" + lastFdNumber + '\'' +
                ", ofdErrorCode='" + ofdErrorCode + '\'' +
                ", numberNotSentOfd=" + numberNotSentOfd +
                ", firstNotSentDocDate=" + firstNotSentDocDate +
                ", voltage='" + voltage + '\'' +
                ", energySource='" + energySource + '\'' +
                ", butteryCharge='" + butteryCharge + '\'' +
                ", modeDescription='" + modeDescription + '\'' +
                '}';
    }
}
