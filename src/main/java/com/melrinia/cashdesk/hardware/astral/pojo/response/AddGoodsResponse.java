package com.melrinia.cashdesk.hardware.astral.pojo.response;

/**
 * Reply to AddGoods: only the common result and description.
 */
public class AddGoodsResponse extends AbstractResponse {
}
