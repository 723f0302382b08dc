package com.melrinia.cashdesk.client.bean;

/**
 * Role with its permissions.
 */
public class PermissionRole {
}
