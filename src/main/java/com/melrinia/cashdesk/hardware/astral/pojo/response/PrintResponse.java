package com.melrinia.cashdesk.hardware.astral.pojo.response;

/**
 * Reply to Print: only the common result and description.
 */
public class PrintResponse extends AbstractResponse {
}
