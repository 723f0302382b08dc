package com.melrinia.cashdesk.hardware.astral.pojo.response;

/**
 * Reply to CloseSession: only the common result and description.
 */
public class CloseSessionResponse extends AbstractResponse {
}
