/*
 * Static mutable state shared by the simulated replies: shift state and number, document counter,
 * open receipt and stored fiscal records.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import java.util.HashMap;

public class Main {
    public static volatile long shiftState = 1;
    public static volatile long fiscalDocCounter = 256;
    public static volatile long shiftNumber = 1;
    public static volatile ReceiptTest currentReceipt;
    public static final HashMap fiscalDocs = new HashMap();
}
