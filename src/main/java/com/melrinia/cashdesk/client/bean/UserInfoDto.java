package com.melrinia.cashdesk.client.bean;

/**
 * Account of the user.
 */
public class UserInfoDto {
}
