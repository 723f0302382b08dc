package com.melrinia.cashdesk.hardware.astral.pojo.response;

/**
 * Reply to OpenCheck: only the common result and description.
 */
public class OpenCheckResponse extends AbstractResponse {
}
