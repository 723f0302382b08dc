package com.melrinia.cashdesk.client.common;

/**
 * Told when the server refuses to renew the session, so the user must log in again.
 */
public interface LogoutEvent {
    void logoutUser();
}
