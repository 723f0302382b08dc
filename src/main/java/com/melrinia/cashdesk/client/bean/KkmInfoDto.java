/*
 * Holds the state of one cash register as a mutable transfer object: identity and registration
 * numbers, vendor and model, organization, client version and check timing, status, OFD details,
 * connection type, platform, application and two config strings. The thirteen-argument constructor
 * fills only the device and OFD fields. It leaves organization, check timing, client version,
 * application, both configs and the default flag for setters. isDefault is transient, so Java
 * serialization leaves it out.
 */
package com.melrinia.cashdesk.client.bean;

public class KkmInfoDto {
    private String id;
    private String fiscalStorageNumber;
    private String kkmNumber;
    private String vendor;
    private String macAddress;
    private String model;
    private String regNumber;
    /**
     * checkPeriod and lastCheck are boxed Longs whose unit is not fixed here; both stay null until
     * set.
     */
    private Long checkPeriod;
    private String organizationId;
    private String organizationInn;
    private String clientVersion;
    private Long lastCheck;
    private String profile;
    private KkmDtoStatus status;
    private String ofdAddress;
    private String ofdName;
    private KkmConnectionTypeDto connectionType;
    private String platform;
    private Application application;
    /**
     * config and restrictedConfig are opaque strings here; this class neither parses nor validates
     * them.
     */
    private String config;
    private String restrictedConfig;
    /**
     * transient keeps this flag out of Java serialization and out of serializers that honor the
     * modifier, so a deserialized copy starts with false and the flag must be set again with
     * setDefault.
     */
    private transient boolean isDefault;

    /**
     * The no-argument constructor leaves every object field null and isDefault false, for
     * frameworks that build the object and then call setters.
     */
    public KkmInfoDto() {
    }

    public Application getApplication() {
        return application;
    }

    public Long getCheckPeriod() {
        return checkPeriod;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getConfig() {
        return config;
    }

    public KkmConnectionTypeDto getConnectionType() {
        return connectionType;
    }

    public String getFiscalStorageNumber() {
        return fiscalStorageNumber;
    }

    public String getId() {
        return id;
    }

    public String getKkmNumber() {
        return kkmNumber;
    }

    public Long getLastCheck() {
        return lastCheck;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getModel() {
        return model;
    }

    public String getOfdAddress() {
        return ofdAddress;
    }

    public String getOfdName() {
        return ofdName;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationInn() {
        return organizationInn;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProfile() {
        return profile;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public String getRestrictedConfig() {
        return restrictedConfig;
    }

    public KkmDtoStatus getStatus() {
        return status;
    }

    public String getVendor() {
        return vendor;
    }

    /**
     * Named isDefault with a boolean return, so bean tools read it as the property default.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setCheckPeriod(Long checkPeriod) {
        this.checkPeriod = checkPeriod;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setConnectionType(KkmConnectionTypeDto connectionType) {
        this.connectionType = connectionType;
    }

    /**
     * The parameter is named aDefault because default is a Java keyword and cannot be a parameter
     * name.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setFiscalStorageNumber(String fiscalStorageNumber) {
        this.fiscalStorageNumber = fiscalStorageNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKkmNumber(String kkmNumber) {
        this.kkmNumber = kkmNumber;
    }

    public void setLastCheck(Long lastCheck) {
        this.lastCheck = lastCheck;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOfdAddress(String ofdAddress) {
        this.ofdAddress = ofdAddress;
    }

    public void setOfdName(String ofdName) {
        this.ofdName = ofdName;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setOrganizationInn(String organizationInn) {
        this.organizationInn = organizationInn;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }

    public void setRestrictedConfig(String restrictedConfig) {
        this.restrictedConfig = restrictedConfig;
    }

    public void setStatus(KkmDtoStatus status) {
        this.status = status;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    /**
     * Takes values in the order id, fiscalStorageNumber, kkmNumber, vendor, macAddress, model,
     * regNumber, profile, status, ofdAddress, ofdName, connectionType, platform; most are Strings,
     * so swapped arguments still compile.
     */
    public KkmInfoDto(String id, String fiscalStorageNumber, String kkmNumber, String vendor, String macAddress, String model, String regNumber, String profile, KkmDtoStatus status, String ofdAddress, String ofdName, KkmConnectionTypeDto connectionType, String platform) {
        this.id = id;
        this.fiscalStorageNumber = fiscalStorageNumber;
        this.kkmNumber = kkmNumber;
        this.vendor = vendor;
        this.macAddress = macAddress;
        this.model = model;
        this.regNumber = regNumber;
        this.profile = profile;
        this.status = status;
        this.ofdAddress = ofdAddress;
        this.ofdName = ofdName;
        this.connectionType = connectionType;
        this.platform = platform;
    }
}
