// Stand-in for com.imagealgorithmlab.barcode.SymbologySettingItem of the imagealgorithmlab
// barcode decoder SDK, which no registry serves: a symbology and whether it is enabled (1) or not (0).
package com.imagealgorithmlab.barcode;

public class SymbologySettingItem {

    private final String name;
    private int state;

    public SymbologySettingItem(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }
}
