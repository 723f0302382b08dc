package ru.taltavia.mpi.client.lib;

import java.net.URL;

/**
 * Утилиты для логов
 */
class LoggerUtils {

    /**
     * Создает строку с параметрами
     * @param parameters параметры в виде строк
     * @return строка с параметрами
     */
    public static String createParametersLogString(String... parameters) {
        // Each parameter goes on its own line. The leading separator starts the list below the
        // message prefix. With no parameters the result is a single line separator. For example,
        // ("a", "b") gives "\na\nb\n" where the separator is "\n".
        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append(System.lineSeparator());
        for(String str: parameters) {
            resultBuilder.append(str);
            resultBuilder.append(System.lineSeparator());
        }

        return resultBuilder.toString();
    }

    /**
     * Создает строку для полученного ответа на запрос
     * @param commandForLog команда для логов
     * @param responseCode код ответа
     * @param contentType тип контента
     * @param body тело ответа
     * @return строка для полученного ответа на запрос
     */
    public static String createReceiveResponseLogString(String commandForLog, int responseCode, String contentType, String body) {
        // The arrow direction marks an incoming response and matches the outgoing arrow in
        // createSendRequestLogString, so request and response pairs line up in the log.
        return "<========== Receive response to " + commandForLog + " request: " + System.lineSeparator() +
            "Status Code: " + responseCode + System.lineSeparator() +
            "Content type: " + contentType + System.lineSeparator() +
            "Body: " + body;
    }

    /**
     * Создает строку запускаемого метода
     * @param methodName имя метода
     * @return строка запускаемого метода
     */
    public static String createRunMethodLogString(String methodName) {
        // The trailing colon and space let the string from createParametersLogString be appended
        // directly.
        return "Run " + methodName + " with parameters: ";
    }

    /**
     * Создает строку для отправленного запроса
     * @param commandForLog команда для логов
     * @param requestUrl url запроса
     * @param bodyAsString тело запроса в виде строки
     * @return строка для отправленного запроса
     */
    public static String createSendRequestLogString(String commandForLog, URL requestUrl, String bodyAsString) {
        return "==========> Send " + commandForLog + " request: " + System.lineSeparator() +
            "Url: " + requestUrl + System.lineSeparator() +
            "Body :" + bodyAsString;
    }

    /**
     * Holds only static members, so no instances are made.
     */
    private LoggerUtils(){}
}
