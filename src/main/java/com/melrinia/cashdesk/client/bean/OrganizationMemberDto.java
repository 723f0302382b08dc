package com.melrinia.cashdesk.client.bean;

/**
 * Member of an organization.
 */
public class OrganizationMemberDto {
}
