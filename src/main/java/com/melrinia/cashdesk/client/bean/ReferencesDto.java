/*
 * Carries a list of units together with a Long unitDate stored beside them.
 */
package com.melrinia.cashdesk.client.bean;

import java.util.ArrayList;
import java.util.List;

public class ReferencesDto {
    private Long unitDate;
    /**
     * Starts as an empty list, so a default-constructed instance never returns null here. The
     * setter and constructor store whatever list they receive, null included.
     */
    private List<UnitDto> units = new ArrayList<>();

    public ReferencesDto() {

    }

    public Long getUnitDate() {
        return unitDate;
    }

    public List<UnitDto> getUnits() {
        return units;
    }

    public void setUnitDate(Long unitDate) {
        this.unitDate = unitDate;
    }

    public void setUnits(List<UnitDto> units) {
        this.units = units;
    }

    public ReferencesDto(List<UnitDto> units, Long unitDate) {
        this.units = units;
        this.unitDate = unitDate;
    }
}
