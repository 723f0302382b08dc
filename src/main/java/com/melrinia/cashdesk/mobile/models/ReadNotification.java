/*
 * Holds an id and a user id as one record. Both setters return the same object, so the two values
 * can be set in a chain; the no-argument constructor leaves both null.
 */
package com.melrinia.cashdesk.mobile.models;

/**
 * Класс {@code ReadNotification} содержит данные о прочтении уведомления пользователем
 */
public class ReadNotification {
    private Integer id;
    private String userId;

    public ReadNotification(Integer id, String userId) {
        this.id = id;
        this.userId = userId;
    }

    public ReadNotification() {
    }

    public Integer getId() {
        return id;
    }

    public ReadNotification setId(Integer id) {
        this.id = id;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public ReadNotification setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
