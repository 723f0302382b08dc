package com.melrinia.cashdesk.hardware.atol.atol10.entity;

/**
 * Данные об организации. Заполняются при регистрации. При формировании нового документа
 * можно указать id организации и заполнить пока не зарегистрированную
 */
public class OrganizationEntity {
    /**
     * Адрес организации
     */
    private String address;
    /**
     * Признаки аген­та. Возможные значения: 0 — банковский платёжный аген­т; 1 — банковский платёжный субагент;
     * 2 — платёжный агент; 3 — платёжный субагент; 4 — аген­т по приёму платежей; 5 — поверенный
     */
    private String[] agents;
    /**
     * Адрес электронной почты организации
     */
    private String email;
    /**
     * Наименование организации
     */
    private String name;
    /**
     * Системы налогообложения. Возможные значения: «ОСН» (общая); «УСНД» (упрощенная, доходы);
     * «УСНДМР» (упрощенная, доходы минус расходы); «ЕНВД»; «ЕСХН»; «ПСН»
     */
    private String[] taxationTypes;
    /**
     * ИНН организации на/от которой работает касса
     */
    private String vatin;

    /**
     * No setters exist: every field, both arrays included, stays null unless filled reflectively.
     */
    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored array itself, not a copy; changing its elements changes this entity.
     */
    public String[] getAgents() {
        return agents;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    /**
     * Same as getAgents: the stored array itself is returned, so edits reach this entity.
     */
    public String[] getTaxationTypes() {
        return taxationTypes;
    }

    public String getVatin() {
        return vatin;
    }
}
