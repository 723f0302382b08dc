package com.melrinia.cashdesk.client.bean;

/**
 * Notification for the user.
 */
public class NotificationDto {
}
