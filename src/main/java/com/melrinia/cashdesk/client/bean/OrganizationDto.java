package com.melrinia.cashdesk.client.bean;

/**
 * Organization.
 */
public class OrganizationDto {
}
