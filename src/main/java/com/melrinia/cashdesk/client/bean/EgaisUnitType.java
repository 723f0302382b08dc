package com.melrinia.cashdesk.client.bean;

/**
 * How a product is counted in EGAIS: packed or by volume.
 */
public enum EgaisUnitType {
    Packed,
    Unpacked
}
