package com.melrinia.cashdesk.hardware.astral.pojo.response;

/**
 * Reply to WithdrawMoney: only the common result and description.
 */
public class WithdrawMoneyResponse extends AbstractResponse {
}
