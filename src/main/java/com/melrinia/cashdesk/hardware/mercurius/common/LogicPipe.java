/*
 * Names the logical channels a frame can be addressed to, each as an integer code with a Russian
 * description, and looks a channel up by either one. Every code has a zero low byte, being a
 * multiple of 0x100; for example, PB_FISK_REG is 0x1400.
 */
package com.melrinia.cashdesk.hardware.mercurius.common;

public enum LogicPipe {
    BROADCAST(0x0000, "Широковещательный канал"),
    PB_COMMON(0x0100, "Вывод сообщений"),
    PB_FILE_CFG(0x0A00, "Загрузка/выгрузка настроек, базы товаров"),
    PRG_FIRMWARE(0x0B00, "Загрузка прошивки"),
    PB_FISK_REG(0x1400, "Команды фискального регистратора"),
    STREAM_OFD_SRV(0x1E00, "канал обмена с ОФД сервером"),
    STREAM_EGAIS_SRV(0x2800, "канал обмена с прокси-сервером ЕГАИС"),
    STREAM_KKT_SRV(0x3200, "канал обмена с ККТ сервером");


    private final int code;

    private final String description;

    LogicPipe(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Returns the first constant whose code equals the argument, so fromCode(0) gives BROADCAST,
     * while a code that is not listed, such as 0x0001, gives null.
     */
    public static LogicPipe fromCode(int code) {
        for (LogicPipe logicPipe : LogicPipe.values()) {
            if (logicPipe.getCode() == code) {
                return logicPipe;
            }
        }
        return null;
    }

    public static LogicPipe fromDescription(String description) {
        for (LogicPipe logicPipe : LogicPipe.values()) {
            if(logicPipe.getDescription().equals(description)){
                return logicPipe;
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
