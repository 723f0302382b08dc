/*
 * Holds one JSON-RPC style reply, with jsonrpc defaulting to "2.0", whose result arrives as a JSON
 * string. The typed getters parse that string into a map on first use and then read single keys
 * from it.
 */
package com.melrinia.cashdesk.mobile.kkt.bean.salut;

import com.melrinia.cashdesk.mobile.utils.json.JsonUtils;

import java.util.Map;

/**
 * Контейнер для значений ответа Салют
 */
public class SalutResponse {

    private String jsonrpc = "2.0";
    private int id;

    private String result;
    private Map<String, Object> error;


    private Map<String, Object> resultMap;

    public String getJsonrpc() {
        return jsonrpc;
    }

    public void setJsonrpc(final String jsonrpc) {
        this.jsonrpc = jsonrpc;
    }

    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public String getResult() {
        return result;
    }

    public void setResult(final String result) {
        this.result = result;
    }

    public Map<String, Object> getError() {
        return error;
    }

    /**
     * Parses at most once and caches the map. A later setResult does not clear resultMap, so
     * values keep coming from the first parsed result.
     */
    private void parse() {
        if (resultMap == null) {
            resultMap = JsonUtils.fromJson(result, String.class, Object.class);
        }
    }

    public Boolean getBooleanParam(final String key) {
        parse();
        // A missing key returns null. A value that is not a Boolean throws ClassCastException.
        return (Boolean) resultMap.get(key);
    }

    public String getStringParam(final String key) {
        parse();
        return (String) resultMap.get(key);
    }

    public Integer getIntParam(final String key) {
        parse();

        // Числа в разобранной карте хранятся как Double.
        return ((Double) resultMap.get(key)).intValue();
    }

    public Long getLongParam(final String key) {
        parse();
        // A missing key yields null, and unboxing that null throws NullPointerException. A stored
        // 12.7 becomes 12, because longValue truncates.
        return ((Double) resultMap.get(key)).longValue();
    }

}
