package com.melrinia.cashdesk.hardware.astral.pojo.model;

/**
 * Extra block of a request; the requests only pass it through to the JSON.
 */
public class Extra {
}
