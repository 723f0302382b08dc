/*
 * Plain mutable holder for four industry-requisite strings: date, fois, industryAttribute and
 * number. Each has a getter and a setter, and none is validated or reformatted.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.entity;

public class IndustryInfo {

    /**
     * The date is kept as raw text, and no format is imposed on it here.
     */
    private String date;
    private String fois;
    private String industryAttribute;
    private String number;

    public String getDate() {
        return date;
    }

    public String getFois() {
        return fois;
    }

    public String getIndustryAttribute() {
        return industryAttribute;
    }

    public String getNumber() {
        return number;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFois(String fois) {
        this.fois = fois;
    }

    public void setIndustryAttribute(String industryAttribute) {
        this.industryAttribute = industryAttribute;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
