package com.melrinia.cashdesk.client.bean;

/**
 * Request to change the password of the user: the phone, the SMS session whose code was
 * confirmed, and the new password's hash.
 */
public class ChangePassRequest {
    private final String phone;
    private final String sessionId;
    private final String password;

    public ChangePassRequest(String phone, String sessionId, String password) {
        this.phone = phone;
        this.sessionId = sessionId;
        this.password = password;
    }
}
