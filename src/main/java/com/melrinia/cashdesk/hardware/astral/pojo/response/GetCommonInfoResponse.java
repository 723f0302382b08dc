package com.melrinia.cashdesk.hardware.astral.pojo.response;

/**
 * Reply to GetCommonInfo: only the common result and description.
 */
public class GetCommonInfoResponse extends AbstractResponse {
}
