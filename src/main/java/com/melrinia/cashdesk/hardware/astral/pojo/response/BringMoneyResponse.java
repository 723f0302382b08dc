package com.melrinia.cashdesk.hardware.astral.pojo.response;

/**
 * Reply to BringMoney: only the common result and description.
 */
public class BringMoneyResponse extends AbstractResponse {
}
