/*
 * Holds device details for one kind of cash register as a mutable bean that extends KktInfo. It
 * adds an application version, a registered name, a cashier, an operating mode code, sets of tax
 * systems, agent tags and operating modes, and three boolean flags. Each setter stores its
 * argument as is and each getter returns that same reference, with no validation. toString prints
 * only the fields declared in this class.
 */
package com.melrinia.cashdesk.mobile.kkt.bean.mspos;

import com.melrinia.cashdesk.client.bean.TaxSystemCodeDto;
import com.melrinia.cashdesk.mobile.enums.AgentTagManual;
import com.melrinia.cashdesk.mobile.enums.OperatingModeManual;
import com.melrinia.cashdesk.mobile.kkt.bean.KktInfo;

import java.util.Set;

/**
 * Основная информация о ККТ.
 */
public class MsposKktInfo extends KktInfo {

    /**
     * opMode is a boxed Integer, so getOpMode returns null until setOpMode runs, and unboxing that
     * result into an int without a check throws NullPointerException.
     */
    private Integer opMode;

    private String appVersion;

    private String registeredName;

    private String cashier;

    /**
     * The three sets stay null until their setters run, and the getters return the stored
     * reference itself, so changes made through a returned set are seen by this object.
     */
    private Set<TaxSystemCodeDto> taxSystems;

    private Set<AgentTagManual> agentTagManuals;

    private Set<OperatingModeManual> operatingModeManuals;

    /**
     * gambling, lottery and excisable are primitives, so they read as false when never set.
     */
    private boolean gambling;

    private boolean lottery;

    private boolean excisable;

    public Set<AgentTagManual> getAgentTagManuals() {
        return agentTagManuals;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCashier() {
        return cashier;
    }

    public Integer getOpMode() {
        return opMode;
    }

    public Set<OperatingModeManual> getOperatingModeManuals() {
        return operatingModeManuals;
    }

    public String getRegisteredName() {
        return registeredName;
    }

    public Set<TaxSystemCodeDto> getTaxSystems() {
        return taxSystems;
    }

    public boolean isExcisable() {
        return excisable;
    }

    public boolean isGambling() {
        return gambling;
    }

    public boolean isLottery() {
        return lottery;
    }

    public void setAgentTagManuals(Set<AgentTagManual> agentTagManuals) {
        this.agentTagManuals = agentTagManuals;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public void setExcisable(boolean excisable) {
        this.excisable = excisable;
    }

    public void setGambling(boolean gambling) {
        this.gambling = gambling;
    }

    public void setLottery(boolean lottery) {
        this.lottery = lottery;
    }

    public void setOpMode(Integer opMode) {
        this.opMode = opMode;
    }

    public void setOperatingModeManuals(Set<OperatingModeManual> operatingModeManuals) {
        this.operatingModeManuals = operatingModeManuals;
    }

    public void setRegisteredName(String registeredName) {
        this.registeredName = registeredName;
    }

    public void setTaxSystems(Set<TaxSystemCodeDto> taxSystems) {
        this.taxSystems = taxSystems;
    }

    @Override
    public String toString() {
        // The cashier field is printed under the label cashierName, and super.toString() is not
        // appended, so inherited KktInfo fields do not appear in this text.
        return "MsposKktInfo{" +
                "appVersion='" + appVersion + '\'' +
                ", registeredName='" + registeredName + '\'' +
                ", opMode=" + opMode +
                ", cashierName='" + cashier + '\'' +
                ", taxSystems=" + taxSystems +
                ", agentTagManuals=" + agentTagManuals +
                ", operatingModeManuals=" + operatingModeManuals +
                ", gambling=" + gambling +
                ", lottery=" + lottery +
                ", excisable=" + excisable +
                '}';
    }
}
