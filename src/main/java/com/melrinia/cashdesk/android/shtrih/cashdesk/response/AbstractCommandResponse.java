package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.exception.InterfaceException;
import com.melrinia.cashdesk.android.shtrih.cashdesk.exception.KkmException;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Общий класс для ответов команд
 */
public abstract class AbstractCommandResponse {

    /**
     * Код ошибки
     */
    private int errorCode;
    private Command command;

    public AbstractCommandResponse(Command command) {
        this.command = command;
    }

    /**
     * Сформировать ответ в виде массива байт
     */
    public byte[] getBytes() {
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            // STX
            bos.write(2);
            // The length byte comes from getLength, which throws when the command has no fixed
            // length (-1). Subclasses with variable data override getLength.
            bos.write(getLength());
            // Codes that fit in one byte are sent as one byte; all other codes are sent as two
            // bytes.
            if (command.code < 0xFF) {
                bos.write((byte) command.code);
            } else {
                bos.write(ByteUtils.getBytes(command.code, 2), 0, 2);
            }
            bos.write(errorCode);
            byte[] parameters = getParameters();
            if (parameters != null) {
                bos.write(parameters, 0, parameters.length);
            }
            // LRC is written last because it covers every byte already in the stream after
            // STX.
            bos.write(ByteUtils.lrc(bos.toByteArray()));
            return bos.toByteArray();
        } catch (IOException ex) {
            throw new KkmException(ex);
        }
    }

    /**
     * Получить длину команды
     */
    public int getLength() {
        if (command.length == -1) {
            throw new RuntimeException("Invalid Length");
        }
        return command.length;
    }

    /**
     * Проверяет LRC, байт STX, код команды и код ошибки, затем разбирает данные ответа
     */
    public void parse(byte[] bytes) {
        // The checksum is checked on the whole frame before any field is read.
        ByteUtils.checkLrc(bytes);
        try (ByteArrayInputStream bais = new ByteArrayInputStream(bytes)) {

            // STX
            if (2 != bais.read()) {
                throw new InterfaceException("Ожидается STX байт");
            }

            // длина передаётся в parseData
            int length = bais.read();

            // A mismatched code means the reply belongs to another command, so parsing stops here.
            if (command.code > 0xFF) {
                long code = ByteUtils.readBytesToLong(2, bais);
                if (command.code != code) {
                    throw new KkmException("Ожидается ответ на команду " + command.code);
                }
            } else {
                if (command.code != bais.read()) {
                    throw new KkmException("Ожидается ответ на команду " + command.code);
                }
            }

            // The error code is stored before the throw below, so getErrorCode still reports it.
            // parseData runs only for code 0.
            errorCode = bais.read();
            if (errorCode != 0) {
                throw com.melrinia.cashdesk.android.shtrih.cashdesk.exception.Error.fromCode(errorCode);
            }

            // The stream is positioned just after the error byte. length is the raw byte that
            // followed STX.
            parseData(length, bais);
        } catch (IOException ex) {
            throw new KkmException(ex);
        }

    }

    /**
     * Получить код ошибки (0 - ошибки нет)
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Переопределяется в наследующих классах и описывает парсинг в зависимости от команды
     *
     * @param length длина пакета
     * @param bais   поток
     */
    public abstract void parseData(int length, ByteArrayInputStream bais);

    /**
     * Используется для формирования ответа
     */
    public byte[] getParameters() {
        // By default the frame gets no data bytes between the error code and LRC.
        return null;
    }

    /**
     * Установить код ошибки
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
