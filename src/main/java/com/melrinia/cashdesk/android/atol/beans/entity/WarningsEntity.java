/*
 * Mutable holder for one warning flag, set at construction and changeable later through its
 * setter.
 */
package com.melrinia.cashdesk.android.atol.beans.entity;

public final class WarningsEntity {
    private boolean notPrinted;

    public WarningsEntity(boolean notPrinted){
        this.notPrinted = notPrinted;
    }

    public boolean getNotPrinted(){ return notPrinted; }

    public void setNotPrinted(boolean notPrinted){ this.notPrinted = notPrinted; }
}
