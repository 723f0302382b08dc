package com.melrinia.cashdesk.client.bean;

/**
 * Hall of a trade object.
 */
public class HallDto {
}
