package com.melrinia.cashdesk.client.bean;

/**
 * Kind of an organization in EGAIS.
 */
public enum EgaisOrganizationType {

}
