package com.melrinia.cashdesk.client.bean;

/**
 * Kind of entity a plugin configuration belongs to.
 */
public enum EntityType {
}
