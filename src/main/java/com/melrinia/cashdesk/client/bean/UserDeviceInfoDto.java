package com.melrinia.cashdesk.client.bean;

/**
 * Device of the user.
 */
public class UserDeviceInfoDto {
}
