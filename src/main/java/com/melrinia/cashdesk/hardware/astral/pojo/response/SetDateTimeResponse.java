package com.melrinia.cashdesk.hardware.astral.pojo.response;

/**
 * Reply to SetDateTime: only the common result and description.
 */
public class SetDateTimeResponse extends AbstractResponse {
}
