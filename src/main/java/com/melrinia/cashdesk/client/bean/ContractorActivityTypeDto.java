package com.melrinia.cashdesk.client.bean;

/**
 * Role in which the contractor sells the goods.
 */
public enum ContractorActivityTypeDto {
    AGENT,
    ATTORNEY,
    COMMISSIONER;
}
