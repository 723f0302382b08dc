/*
 * Enumerates the six value kinds a feature may take.
 */
package com.melrinia.cashdesk.client.bean;

public enum FeatureType {
    BOOLEAN,
    STRING,
    NUMBER,
    TAG,
    DATE,
    INTERVAL
}
