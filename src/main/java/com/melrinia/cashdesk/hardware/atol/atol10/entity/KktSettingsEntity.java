package com.melrinia.cashdesk.hardware.atol.atol10.entity;

/**
 * Параметры ККТ
 */
public class KktSettingsEntity {

    /**
     * Включить автоматический режим
     */
    private boolean autoMode;

    /**
     * Признак АС БСО
     */
    private boolean bso;

    /**
     * Признак шифрования
     */
    private boolean encryption;

    /**
     * признак проведения лотереи
     */
    private boolean lottery;

    /**
     * Признак проведения азартных игр
     */
    private boolean gambling;

    /**
     * Признак услуг
     */
    private boolean service;

    /**
     * Признак работы в сети Интернет
     */
    private boolean internet;

    /**
     * Признак установки в автоматах
     */
    private boolean machineInstallation;

    /**
     * Признак подакцизного товара
     */
    private boolean excise;

    /**
     * Включить автономный режим
     */
    private boolean offlineMode;

    /**
     * Система налогообложения
     */
    private String defaultTaxationType;

    /**
     * Адрес сайта ФНС
     */
    private String fnsUrl;

    /**
     * Адрес расчетов
     */
    private String paymentsAddress;

    /**
     * Номер автомата
     */
    private String machineNumber;

    /**
     * Регистрационный номер ККТ
     */
    private String registrationNumber;

    /**
     * Версия ФФД
     */
    private String ffdVersion;

    /**
     * Канал выхода в сеть для связи с ОФД
     */
    private String ofdChannel;

    /**
     * Only getters are exposed. The boolean flags default to false and the string settings default
     * to null.
     */
    public String getDefaultTaxationType() {
        return defaultTaxationType;
    }

    public String getFfdVersion() {
        return ffdVersion;
    }

    public String getFnsUrl() {
        return fnsUrl;
    }

    public String getMachineNumber() {
        return machineNumber;
    }

    public String getOfdChannel() {
        return ofdChannel;
    }

    public String getPaymentsAddress() {
        return paymentsAddress;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public boolean isAutoMode() {
        return autoMode;
    }

    public boolean isBso() {
        return bso;
    }

    public boolean isEncryption() {
        return encryption;
    }

    public boolean isExcise() {
        return excise;
    }

    public boolean isGambling() {
        return gambling;
    }

    public boolean isInternet() {
        return internet;
    }

    public boolean isLottery() {
        return lottery;
    }

    /**
     * This is only a flag. The machine's own number is kept separately in machineNumber.
     */
    public boolean isMachineInstallation() {
        return machineInstallation;
    }

    /**
     * Nothing here ties offlineMode to autoMode, so both can be true at once.
     */
    public boolean isOfflineMode() {
        return offlineMode;
    }

    public boolean isService() {
        return service;
    }
}
