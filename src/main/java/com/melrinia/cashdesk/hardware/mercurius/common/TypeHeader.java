/*
 * Enumerates packet header types as integer codes with Russian descriptions, and looks a header up
 * by its code or its exact description. Besides NONE, the codes fall into two groups: 0x6400,
 * 0xC800 and 0xC900, then the run from 0x2C01 to 0x3001, where each code is 0x100 above the one
 * before. CMD_READ opens that run and ACK_END closes it.
 */
package com.melrinia.cashdesk.hardware.mercurius.common;

public enum TypeHeader {

    /**
     * Code 0 with an empty description, so fromCode(0) returns this constant.
     */
    NONE(0x0000, ""),
    STARTUP(0x6400, "Установочный пакет"),
    REQ_STATUS(0xC800, "Запрос статуса"),
    STATUS(0xC900, "Пакет со статусом (или ошибкой) на запрос статуса или вместо пакета VCOM_ID_ACK при возникновении ошибки на обратной стороне"),
    CMD_READ(0x2C01, "Запрос на передачу (мастер запрашивает данные VCOM_ID_CMD_SEND у подчинённого)"),
    CMD_SEND(0x2D01, "Передача пакета данных (со стороны того, кто передаёт)"),
    CMD_END(0x2E01, "Пакет сигнализирующий о завершении передачи данных (если в канале конец передачи определяет передающая сторона)"),
    ACK(0x2F01, "Подтверждение на получение пакета данных VCOM_ID_CMD_SEND"),
    ACK_END(0x3001, "Либо подтверждение на VCOM_ID_CMD_END, либо после VCOM_ID_CMD_SEND (если конец передачи определяет передающая сторона)");
    private final int code;

    private final String description;

    TypeHeader(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Because the codes are distinct, the scan returns the single match or null; for example,
     * fromCode(0x2C00) is null, because every code in the run ends in 0x01.
     */
    public static TypeHeader fromCode(int code) {
        for (TypeHeader typeHeader : TypeHeader.values()) {
            if (typeHeader.getCode() == code) {
                return typeHeader;
            }
        }
        return null;
    }

    public static TypeHeader fromDescription(String description) {
        for (TypeHeader typeHeader : TypeHeader.values()) {
            if (typeHeader.getDescription().equals(description)) {
                return typeHeader;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
