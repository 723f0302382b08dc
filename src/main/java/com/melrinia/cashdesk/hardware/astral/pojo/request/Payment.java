package com.melrinia.cashdesk.hardware.astral.pojo.request;

/**
 * Payment block of CloseCheck; the request only passes it through to the JSON.
 */
public class Payment {
}
