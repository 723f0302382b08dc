/*
 * Holds one notification: its id, header and body text, the start and end of its lifetime, the
 * destinations it is addressed to, and whether it has been read. Every setter returns the same
 * object, so several values can be set in one chained call; the class is Serializable.
 */
package com.melrinia.cashdesk.mobile.models;

import java.io.Serializable;
import java.util.List;

/**
 * Класс {@code Notification} содержит данные об уведомлении
 *
 */
public class Notification implements Serializable {

    private Integer id;
    private String header;
    private String body;
    private Long lifeStart;
    private Long lifeEnd;
    private List<String> destinations;
    /**
     * A notification made with the no-argument constructor starts unread.
     */
    private boolean isRead = false;

    public Notification() {
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to the caller's list show
     * up in destinations.
     */
    public Notification(Integer id, String header, String body, Long lifeStart, Long lifeEnd, List<String> destinations, boolean isRead) {
        this.id = id;
        this.header = header;
        this.body = body;
        this.lifeStart = lifeStart;
        this.lifeEnd = lifeEnd;
        this.destinations = destinations;
        this.isRead = isRead;
    }

    public Integer getId() {
        return this.id;
    }

    public Notification setId(Integer id) {
        this.id = id;
        return this;
    }

    public String getHeader() {
        return this.header;
    }

    public Notification setHeader(String msg) {
        this.header = msg;
        return this;
    }

    public String getBody() {
        return this.body;
    }

    public Notification setBody(String detail) {
        this.body = detail;
        return this;
    }

    public Long getLifeStart() {
        return this.lifeStart;
    }

    public Notification setLifeStart(Long lifeStart) {
        this.lifeStart = lifeStart;
        return this;
    }

    public Long getLifeEnd() {
        return this.lifeEnd;
    }

    public Notification setLifeEnd(Long lifeEnd) {
        this.lifeEnd = lifeEnd;
        return this;
    }

    public List<String> getDestinations() {
        return this.destinations;
    }

    public Notification setDestinations(List<String> destinations) {
        this.destinations = destinations;
        return this;
    }

    public boolean isRead() {
        return this.isRead;
    }

    /**
     * Marks the notification read or unread and returns this for chaining.
     */
    public Notification setRead(boolean read) {
        isRead = read;
        return this;
    }
}
