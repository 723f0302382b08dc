package com.melrinia.cashdesk.hardware.astral.pojo.response;

/**
 * Reply to Beep: only the common result and description.
 */
public class BeepResponse extends AbstractResponse {
}
