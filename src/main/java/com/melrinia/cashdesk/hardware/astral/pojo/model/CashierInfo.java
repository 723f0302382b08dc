package com.melrinia.cashdesk.hardware.astral.pojo.model;

/**
 * CashierInfo block of a request; the requests only pass it through to the JSON.
 */
public class CashierInfo {
}
