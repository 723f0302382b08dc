package com.melrinia.cashdesk.client.common;

/**
 * Told each time the server hands out a new refresh token, so it can be saved.
 */
public interface RefreshTokenEvent {
    void updatedRefreshToken(String refreshToken);
}
