package com.melrinia.cashdesk.client.bean;

/**
 * State of a cash register on the server.
 */
public enum KkmDtoStatus {

}
