package com.melrinia.cashdesk.client.bean;

/**
 * Contractor of the organization.
 */
public class ContractorDto {
}
