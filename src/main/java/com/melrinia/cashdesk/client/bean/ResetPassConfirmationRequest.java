package com.melrinia.cashdesk.client.bean;

/**
 * Confirmation of a password reset.
 */
public class ResetPassConfirmationRequest {
}
