package com.melrinia.cashdesk.android.shtrih.cashdesk.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response builder
 */
public class ResponseBuilder {
    // Сохраняем все параметры в виде ключ-значение
    public final HashMap<String, Object> values = new HashMap<>();

    public ResponseBuilder(int i) {
    }

    public ResponseBuilder() {
    }

    /**
     * Adding a response parameter
     *
     * @param value - Value
     * @param name  - name
     */
    public final void put(Serializable value, String name) {
        // Integer is widened to Long so readers can always cast numeric values to long, for
        // example 5 becomes 5L.
        if (value instanceof Integer)
            values.put(name, (long) (int) value);
        else
            values.put(name, value);
    }

    /**
     * Returns the live map, so later put calls show up in it.
     */
    public final Map<String, Object> getValues() {
        return values;
    }

}
