package com.melrinia.cashdesk.hardware.atol.atol10.entity;

/**
 *  Перечисление состояний смены
 *  CLOSED  Закрыта
 *  OPENED  Открыта
 *  EXPIRED Истек срок действия (смена перейдет в состояние OPENED после печати чеков X или Z)
 */
public class ShiftStatusEntity {
    /**
     * Время блокировки
     * Время, когда смена будет заблокирована,если не делать Z.
     * Отображается только в случаях state = OPEN или EXPIRED.
     */
    private String expiredTime;
    /**
     * Номер смены.
     */
    private int number;
    /**
     * Состояние смены
     */
    private String state;

    /**
     * Can be null; the field doc says it is filled only for open or expired shifts.
     */
    public String getExpiredTime() {
        return expiredTime;
    }

    /**
     * Primitive int: reads 0 when the number was not filled, the same as a real zero.
     */
    public int getNumber() {
        return number;
    }

    public String getState() {
        return state;
    }
}
