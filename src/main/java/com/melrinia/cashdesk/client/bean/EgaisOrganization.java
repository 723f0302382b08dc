/*
 * Plain data holder for an organization record. Each field has a getter and a setter that read or
 * assign it directly, with no validation or conversion, and toString lists all thirteen fields.
 * Identifiers such as inn, kpp and regionCode are kept as strings, so any leading zeros survive.
 * The timestamps created and changed are boxed Long values that stay null when absent.
 */
package com.melrinia.cashdesk.client.bean;

/**
 * Организации
 */
public class EgaisOrganization {
    /**
     * Идентификатор организации
     */
    private String organizationId;

    /**
     * Регистрационный номер
     */
    private String clientRegId;

    /**
     * Тип организации
     */
    private EgaisOrganizationType type;

    /**
     * Полное наименование организации
     */
    private String fullName;

    /**
     * Короткое наименование организации
     */
    private String shortName;

    /**
     * ИНН
     */
    private String inn;

    /**
     * КПП
     */
    private String kpp;

    /**
     * Номер сертификата УТМ организации
     */
    private String tsNum;

    /**
     * ФИАС коды (?) страны
     */
    private String country;

    /**
     * ФИАС код (?) региона
     */
    private String regionCode;

    /**
     * адрес в формате криптопро
     */
    private String address;

    /**
     * Время создания
     */
    private Long created;

    /**
     * Время изменения
     */
    private Long changed;

    /**
     * @see EgaisOrganization#organizationId
     */
    public String getOrganizationId() {
        return organizationId;
    }

    /**
     * @see EgaisOrganization#clientRegId
     */
    public String getClientRegId() {
        return clientRegId;
    }

    /**
     * @see EgaisOrganization#type
     */
    public EgaisOrganizationType getType() {
        // May be null when no type was set or deserialized.
        return type;
    }

    /**
     * @see EgaisOrganization#fullName
     */
    public String getFullName() {
        return fullName;
    }

    /**
     * @see EgaisOrganization#shortName
     */
    public String getShortName() {
        return shortName;
    }

    /**
     * @see EgaisOrganization#inn
     */
    public String getInn() {
        return inn;
    }

    /**
     * @see EgaisOrganization#kpp
     */
    public String getKpp() {
        return kpp;
    }

    /**
     * @see EgaisOrganization#tsNum
     */
    public String getTsNum() {
        return tsNum;
    }

    /**
     * @see EgaisOrganization#country
     */
    public String getCountry() {
        return country;
    }

    /**
     * @see EgaisOrganization#regionCode
     */
    public String getRegionCode() {
        return regionCode;
    }

    /**
     * @see EgaisOrganization#address
     */
    public String getAddress() {
        return address;
    }

    /**
     * @see EgaisOrganization#created
     */
    public Long getCreated() {
        // Returns null when unset; assigning the result to a primitive long then throws
        // NullPointerException, and the same holds for getChanged.
        return created;
    }

    /**
     * @see EgaisOrganization#changed
     */
    public Long getChanged() {
        return changed;
    }

    /**
     * @see EgaisOrganization#organizationId
     */
    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * @see EgaisOrganization#clientRegId
     */
    public void setClientRegId(String clientRegId) {
        this.clientRegId = clientRegId;
    }

    /**
     * @see EgaisOrganization#type
     */
    public void setType(EgaisOrganizationType type) {
        this.type = type;
    }

    /**
     * @see EgaisOrganization#fullName
     */
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * @see EgaisOrganization#shortName
     */
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * @see EgaisOrganization#inn
     */
    public void setInn(String inn) {
        this.inn = inn;
    }

    /**
     * @see EgaisOrganization#kpp
     */
    public void setKpp(String kpp) {
        this.kpp = kpp;
    }

    /**
     * @see EgaisOrganization#tsNum
     */
    public void setTsNum(String tsNum) {
        this.tsNum = tsNum;
    }

    /**
     * @see EgaisOrganization#country
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * @see EgaisOrganization#regionCode
     */
    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * @see EgaisOrganization#address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * @see EgaisOrganization#created
     */
    public void setCreated(Long created) {
        // Stored as given; the value is not checked against changed or the current time.
        this.created = created;
    }

    /**
     * @see EgaisOrganization#changed
     */
    public void setChanged(Long changed) {
        this.changed = changed;
    }

    /**
     * String fields are wrapped in single quotes, so a null one prints as 'null'. Type, created
     * and changed print unquoted, with the enum shown by its name.
     */
    @Override
    public String toString() {
        return "EgaisOrganization{" +
                "organizationId='" + organizationId + '\'' +
                ", clientRegId='" + clientRegId + '\'' +
                ", type=" + type +
                ", fullName='" + fullName + '\'' +
                ", shortName='" + shortName + '\'' +
                ", inn='" + inn + '\'' +
                ", kpp='" + kpp + '\'' +
                ", tsNum='" + tsNum + '\'' +
                ", country='" + country + '\'' +
                ", regionCode='" + regionCode + '\'' +
                ", address='" + address + '\'' +
                ", created=" + created +
                ", changed=" + changed +
                '}';
    }
}
