package com.melrinia.cashdesk.client.bean;

/**
 * Client (buyer) of the organization.
 */
public class ClientDto {
}
