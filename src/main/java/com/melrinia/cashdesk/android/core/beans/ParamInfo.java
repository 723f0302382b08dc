package com.melrinia.cashdesk.android.core.beans;

import java.util.List;
import java.util.Map;

/**
 * A connection parameter a device driver asks for (DeviceDriver.connectionParameters): the key
 * it is stored under in the device settings, the name shown, its kind, a default, the fixed or
 * device-chosen entries of a list, and the parameters that depend on the chosen list value.
 */
public class ParamInfo {

    private final String key;
    private final String visibleName;
    private final ParamType type;
    private final String defaultValue;
    private final boolean required;
    private ParamChooseType chooseType;
    private List<String> entries;
    private Map<String, List<ParamInfo>> subParams;
    private boolean executable;
    private boolean scannable;
    private boolean groupScan;
    private boolean editable = true;
    private String buttonName;
    private String value;

    public ParamInfo(String key, String visibleName, ParamType type, String defaultValue, boolean required) {
        this.key = key;
        this.visibleName = visibleName;
        this.type = type;
        this.defaultValue = defaultValue;
        this.required = required;
    }

    public String getKey() {
        return key;
    }

    public String getVisibleName() {
        return visibleName;
    }

    public ParamType getType() {
        return type;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public boolean getRequired() {
        return required;
    }

    public ParamChooseType getChooseType() {
        return chooseType;
    }

    public void setChooseType(ParamChooseType chooseType) {
        this.chooseType = chooseType;
    }

    public List<String> getEntries() {
        return entries;
    }

    public void setEntries(List<String> entries) {
        this.entries = entries;
    }

    public Map<String, List<ParamInfo>> getSubParams() {
        return subParams;
    }

    public void setSubParams(Map<String, List<ParamInfo>> subParams) {
        this.subParams = subParams;
    }

    /** An executable parameter is filled by an action of the driver (a button) rather than typed. */
    public boolean getExecutable() {
        return executable;
    }

    public void setExecutable(boolean executable) {
        this.executable = executable;
    }

    /** The value may be filled from a scanned code. */
    public boolean getScannable() {
        return scannable;
    }

    public void setScannable(boolean scannable) {
        this.scannable = scannable;
    }

    /** One scanned code carries several parameters, split by DeviceDriver.splitScanResult. */
    public boolean isGroupScan() {
        return groupScan;
    }

    public void setGroupScan(boolean groupScan) {
        this.groupScan = groupScan;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean getEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /** Caption of the button an executable parameter shows while it has no value. */
    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
