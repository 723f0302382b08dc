package com.melrinia.cashdesk.client.bean;

/**
 * Feature switched on for the organization.
 */
public class Feature {
}
