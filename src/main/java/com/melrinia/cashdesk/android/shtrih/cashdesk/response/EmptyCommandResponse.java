package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

import java.io.ByteArrayInputStream;

/**
 * Общий класс для всех команд, которые возвращают только код ошибки
 */
public class EmptyCommandResponse extends AbstractCommandResponse {

    public EmptyCommandResponse(Command command) {
        super(command);
    }

    /**
     * Nothing follows the error code, and any remaining bytes are left unread.
     */
    @Override
    public void parseData(int length, ByteArrayInputStream bais) {
        // Команда не возвращает информации
    }
}
