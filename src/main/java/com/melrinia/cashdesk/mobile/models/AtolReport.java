/*
 * Holds a report request: a report type plus either a document number or a clear flag, each set by
 * one of the three constructors. Fields that the chosen constructor does not set keep Java
 * defaults, so docNumber is 0 and clearFlag is false unless passed or set later.
 */
package com.melrinia.cashdesk.mobile.models;

import com.melrinia.cashdesk.mobile.enums.AtolReportType;

public class AtolReport {
    private AtolReportType atolReportType;
    private int docNumber;
    private boolean clearFlag;

    public AtolReport(AtolReportType atolReportType) {
        this.atolReportType = atolReportType;
    }

    public AtolReportType getAtolReportType() {
        return atolReportType;
    }

    public int getDocNumber() {
        return docNumber;
    }

    public boolean isClearFlag() {
        return clearFlag;
    }

    public void setAtolReportType(AtolReportType atolReportType) {
        this.atolReportType = atolReportType;
    }

    public void setClearFlag(boolean clearFlag) {
        this.clearFlag = clearFlag;
    }

    public void setDocNumber(int docNumber) {
        this.docNumber = docNumber;
    }

    public AtolReport(AtolReportType atolReportType, int docNumber) {
        this.atolReportType = atolReportType;
        this.docNumber = docNumber;
    }

    /**
     * In the clear-flag variant docNumber stays 0.
     */
    public AtolReport(AtolReportType atolReportType, boolean clearFlag) {
        this.atolReportType = atolReportType;
        this.clearFlag = clearFlag;
    }
}
