/*
 * Extends KktInfo with three text descriptions: the mode, the submode and the device flags. Each
 * is set through a plain setter and stays null until assigned.
 */
package com.melrinia.cashdesk.mobile.kkt.bean.shtrih;

import com.melrinia.cashdesk.mobile.kkt.bean.KktInfo;

/**
 * Основная информация о ККТ.
 */
public class ShtrihKktInfo extends KktInfo {


    private String modeDescription;

    private String submodeDescription;

    private String flagsKktDescription;


    public String getFlagsKktDescription() {
        return flagsKktDescription;
    }

    public String getModeDescription() {
        return modeDescription;
    }

    public String getSubmodeDescription() {
        return submodeDescription;
    }

    public void setFlagsKktDescription(String flagsKktDescription) {
        this.flagsKktDescription = flagsKktDescription;
    }

    public void setModeDescription(String modeDescription) {
        this.modeDescription = modeDescription;
    }

    public void setSubmodeDescription(String submodeDescription) {
        this.submodeDescription = submodeDescription;
    }

    @Override
    public String toString() {
        // super.toString() is appended right after flagsKktDescription's closing quote with no
        // comma or space. The inherited text therefore runs straight on, and anything that splits
        // this output must allow for that.
        return "ShtrihKktInfo{" +
                "modeDescription='" + modeDescription + '\'' +
                ", submodeDescription='" + submodeDescription + '\'' +
                ", flagsKktDescription='" + flagsKktDescription + '\'' +
                super.toString() +
                '}';
    }
}
