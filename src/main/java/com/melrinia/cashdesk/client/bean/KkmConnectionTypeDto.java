package com.melrinia.cashdesk.client.bean;

/**
 * How the cash register is connected.
 */
public enum KkmConnectionTypeDto {

}
