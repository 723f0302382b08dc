/*
 * Describes one connection point record: a database id, the owning organization and trade object,
 * the EGAIS id, a host and port to reach it, a visibility flag and two Long stamps. Every field is
 * boxed and set through unchecked setters, so any of them may be null. Nothing ties host and port
 * together or validates them. toString lists all nine fields.
 */
package com.melrinia.cashdesk.client.bean;

public class EgaisUtm {

    /**
     * Уникальный идентификатор записи в БД.
     */
    private Long id;
    /**
     * Идентификатор организации, с которой связан данный УТМ.
     */
    private String organizationId;
    /**
     * Идентификатор объекта торговли, с которым связан данный УТМ.
     */
    private String tradeObjectId;
    /**
     * Идентификатор УТМ в ЕГАИС.
     */
    private String fsrarId;
    /**
     * IP адрес УТМ.
     */
    private String host;
    /**
     * Порт УТМ.
     */
    private Integer port;
    /**
     * Признак необходимости отображения данного УТМ в интерфейсе системы.
     */
    private Boolean visible;
    /**
     * Дата/время добавления УТМ в БД.
     */
    private Long created;
    /**
     * Дата/время изменения информации об УТМ.
     */
    private Long updated;

    public Long getCreated() {
        return created;
    }

    public String getFsrarId() {
        return fsrarId;
    }

    public String getHost() {
        return host;
    }

    public Long getId() {
        return id;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    /**
     * port is an Integer, not an int: a missing port stays null, and code that unboxes it to open
     * a connection throws NullPointerException instead of getting 0.
     */
    public Integer getPort() {
        return port;
    }

    public String getTradeObjectId() {
        return tradeObjectId;
    }

    public Long getUpdated() {
        return updated;
    }

    /**
     * visible has three states: TRUE, FALSE, or null when never set; a caller testing it with if
     * (getVisible()) throws on null.
     */
    public Boolean getVisible() {
        return visible;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public void setFsrarId(String fsrarId) {
        this.fsrarId = fsrarId;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public void setTradeObjectId(String tradeObjectId) {
        this.tradeObjectId = tradeObjectId;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    @Override
    public String toString() {
        // Quotes the four string fields and prints the numeric, boolean and stamp fields bare.
        return "EgaisUtm{" +
                "id=" + id +
                ", organizationId='" + organizationId + '\'' +
                ", tradeObjectId='" + tradeObjectId + '\'' +
                ", fsrarId='" + fsrarId + '\'' +
                ", host='" + host + '\'' +
                ", port=" + port +
                ", visible=" + visible +
                ", created=" + created +
                ", updated=" + updated +
                '}';
    }
}
