package com.melrinia.cashdesk.hardware.astral.pojo.response;

/**
 * Reply to CloseCheck: only the common result and description.
 */
public class CloseCheckResponse extends AbstractResponse {
}
