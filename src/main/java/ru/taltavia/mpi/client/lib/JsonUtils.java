package ru.taltavia.mpi.client.lib;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

import ru.taltavia.mpi.client.lib.sbp.qrpayment.exceptions.JsonParsingException;

/**
 * Утилиты для работы с json
 */
class JsonUtils {

    /**
     * Строка для добавления в качестве детального описания при ошибках парсинга json ответа сервиса
     */
    static final String RESPONSE_PARSING_ADDITIONAL_ERROR_INFO_STRING = "Ошибка при обработке ответа сервиса";

    /**
     * Builds the exception that every getter throws. The whole JSON object goes into the message
     * so the rejected response shows in the log. A null object is printed as "null", and the cause
     * is attached only when there is one.
     */
    private static JsonParsingException createInvalidJsonKeyException(JSONObject jsonObject, String jsonKey, Throwable cause) {

        String jsonAsString = jsonObject != null ? jsonObject.toJSONString() : "null";

        return cause != null ? new JsonParsingException("Invalid json key: " + jsonKey + " Json: " + jsonAsString, cause)
                : new JsonParsingException("Invalid json key: " + jsonKey + " Json: " + jsonAsString);
    }

    /**
     * Возвращает значение для ключа типа boolean
     *
     * @param jsonObject - json объект
     * @param jsonKey    - ключ, по которому нужно получить значение
     * @return - значение для ключа типа boolean
     * @throws JsonParsingException - выбрасывается при ошибках парсинга json
     */
    public static boolean getBooleanJsonValue(JSONObject jsonObject, String jsonKey) throws JsonParsingException {
        Boolean jsonValue;
        try {
            // A missing key and a JSON null both give null here and are rejected below. A value of
            // another type fails the cast and is thrown with the ClassCastException as cause. A
            // null jsonObject is caught the same way.
            jsonValue = (Boolean) jsonObject.get(jsonKey);
        } catch (Exception e) {
            throw createInvalidJsonKeyException(jsonObject, jsonKey, e);
        }

        if (jsonValue == null) {
            throw createInvalidJsonKeyException(jsonObject, jsonKey, null);
        } else {
            return jsonValue;
        }
    }

    /**
     * Возвращает json-объект из json-объекта для ключа
     *
     * @param jsonObject - json объект
     * @param jsonKey    - ключ, по которому нужно получить значение
     * @return - json-объект
     * @throws JsonParsingException - выбрасывается при ошибках парсинга json
     */
    public static JSONObject getJsonObjectFromJsonObject(JSONObject jsonObject, String jsonKey) throws JsonParsingException {
        JSONObject subJson;
        try {
            // Unlike the other getters, a missing key or JSON null is returned as null, not
            // thrown, so callers must check the result.
            subJson = (JSONObject) jsonObject.get(jsonKey);
        } catch (Exception e) {
            throw createInvalidJsonKeyException(jsonObject, jsonKey, e);
        }

        return subJson;
    }

    /**
     * Возвращает значение для ключа типа long
     *
     * @param jsonObject - json объект
     * @param jsonKey    - ключ, по которому нужно получить значение
     * @return - значение для ключа типа long
     * @throws JsonParsingException - выбрасывается при ошибках парсинга json
     */
    public static long getLongJsonValue(JSONObject jsonObject, String jsonKey) throws JsonParsingException {
        Long jsonValue;
        try {
            // json-simple parses integral numbers as Long. A number written with a fraction or
            // exponent comes back as Double and fails this cast.
            jsonValue = (Long) jsonObject.get(jsonKey);
        } catch (Exception e) {
            throw createInvalidJsonKeyException(jsonObject, jsonKey, e);
        }

        if (jsonValue == null) {
            throw createInvalidJsonKeyException(jsonObject, jsonKey, null);
        } else {
            return jsonValue;
        }
    }

    /**
     * Возвращает значение для ключа типа String
     *
     * @param jsonObject - json объект
     * @param jsonKey    - ключ, по которому нужно получить значение
     * @return - значение для ключа типа String
     * @throws JsonParsingException - выбрасывается при ошибках парсинга json
     */
    public static String getStringJsonValue(JSONObject jsonObject, String jsonKey) throws JsonParsingException {
        String jsonValue;
        try {
            jsonValue = (String) jsonObject.get(jsonKey);
        } catch (Exception e) {
            throw createInvalidJsonKeyException(jsonObject, jsonKey, e);
        }

        if (jsonValue == null) {
            throw createInvalidJsonKeyException(jsonObject, jsonKey, null);
        } else {
            return jsonValue;
        }
    }

    /**
     * Парсит json объект из строки
     *
     * @param jsonObject - json объект в виде строки
     * @return - json объект
     * @throws JsonParsingException - выбрасывается при ошибках парсинга json
     */
    public static JSONObject parseJsonObject(String jsonObject) throws JsonParsingException {
        try {
            // A valid JSON text whose top level is not an object, such as an array, fails the cast
            // and is wrapped in JsonParsingException.
            return (JSONObject) JSONValue.parseWithException(jsonObject);
        } catch (Exception e) {
            throw new JsonParsingException("Json parsing error", e);
        }
    }

    /**
     * Holds only static members, so no instances are made.
     */
    private JsonUtils(){}
}
