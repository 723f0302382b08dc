package ru.taltavia.mpi.client.lib.android;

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
        // Each parameter goes on its own line after a leading separator. With no parameters the
        // result is one line separator.
        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append(System.lineSeparator());
        for(String str: parameters) {
            resultBuilder.append(str);
            resultBuilder.append(System.lineSeparator());
        }

        return resultBuilder.toString();
    }

    /**
     * Создает строку запускаемого метода
     * @param methodName имя метода
     * @return строка запускаемого метода
     */
    public static String createRunMethodLogString(String methodName) {
        // The trailing colon and space let the parameter string be appended directly.
        return "Run " + methodName + " with parameters: ";
    }

    private LoggerUtils(){}
}
