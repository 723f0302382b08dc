/*
 * Holds the data of one check entry: an identifier, status and mode values, the km values in byte,
 * ASCII and list form, measurement values, a quantity and a weighted flag; every field except
 * reqResult is final.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

public class MarkCheckInfo {
    public final String uuid;
    public final int plannedStatus;
    public final int mode;
    public final byte[] kmBytes;
    public final String kmAscii;
    public final List<byte[]> kmCodes;
    public final byte[] measureBytes;
    public final Integer measureUnit;
    public final BigDecimal quantity;
    public final boolean weightedOrFractional;
    /**
     * The only non-final field; it is null until assigned and shown by toString.
     */
    public Integer reqResult;

    public MarkCheckInfo(String uuid, int plannedStatus, int mode, byte[] kmBytes, String kmAscii, List<byte[]> kmCodes, byte[] measureBytes, Integer measureUnit, BigDecimal quantity, boolean isWeightedOrFractional) {
        // A null or empty uuid is replaced with a random UUID string, so every instance has a
        // non-empty identifier.
        this.uuid = null == uuid || uuid.isEmpty() ? UUID.randomUUID().toString() : uuid;
        this.plannedStatus = plannedStatus;
        this.mode = mode;
        // The arrays and list are stored by reference, not copied, so later changes by the caller
        // show here.
        this.kmBytes = kmBytes;
        this.kmAscii = kmAscii;
        this.kmCodes = kmCodes;
        this.measureBytes = measureBytes;
        this.measureUnit = measureUnit;
        this.quantity = quantity;
        this.weightedOrFractional = isWeightedOrFractional;

    }

    @Override
    public final String toString() {
        // Leaves out kmBytes, kmCodes and measureBytes, printing kmAscii and the scalar fields.
        return "MarkCheckInfo{" +
                "uuid='" + uuid + '\'' + ", plannedStatus2003=" + plannedStatus + ", mode2102=" + mode + ", kmAscii='" + kmAscii + '\'' +
                ", measureUnit2108=" + measureUnit + ", quantity1023=" + quantity + ", isWeightedOrFractional=" + weightedOrFractional + ", reqResult=" + reqResult + '}';
    }
}
