/*
 * Pairs a command with the parameter map that command.parseRequest builds from the request bytes.
 * Typed getters check that a name is present and holds the expected type, and throw
 * RuntimeException otherwise; getAmount returns null instead.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.Map;

public class PacketData {
    public final Command command;
    public final Map<String, Object> params;

    public PacketData(Command command, ByteArrayInputStream byteArrayInputStream) {
        this.command = command;
        // Parsing happens once, here; every getter reads only the resulting map.
        this.params = command.parseRequest(byteArrayInputStream);
    }

    public final byte[] getBytes(String name) {
        if (!params.containsKey(name) || !(params.get(name) instanceof byte[])) {
            // concat appends the name right after the message, with no separator.
            throw new RuntimeException("Некорректный тип или параметр отсутствует".concat(name));
        }
        return (byte[]) params.get(name);
    }

    public final BigDecimal getDecimal(String name) {
        if (!params.containsKey(name) || !(params.get(name) instanceof BigDecimal)) {
            throw new RuntimeException("Некорректный тип или параметр отсутствует".concat(name));
        }
        return (BigDecimal) params.get(name);
    }

    public final long getLong(String name) {
        // Only a Long passes; an Integer stored under the name is rejected.
        if (!params.containsKey(name) || !(params.get(name) instanceof Long)) {
            throw new RuntimeException("Некорректный тип или параметр отсутствует".concat(name));
        }
        return (long) params.get(name);
    }

    /**
     * Unlike the other getters, a missing or non-BigDecimal amount gives null, not an exception.
     */
    public final BigDecimal getAmount() {
        if (params.containsKey("Сумма операции") && params.get("Сумма операции") instanceof BigDecimal) {
            return (BigDecimal) params.get("Сумма операции");
        }
        return null;
    }

    public final String getName() {
        if (!params.containsKey("Наименование товара") || !(params.get("Наименование товара") instanceof String)) {
            throw new RuntimeException("Некорректный тип или параметр отсутствует" + "Наименование товара");
        }
        return (String) params.get("Наименование товара");
    }

    public final Command getCommand() {
        return command;
    }

    @Override
    public final String toString() {
        StringBuilder res = new StringBuilder();
        // Byte arrays print as hex and other values through their string form, each on an indented
        // line, in the map's iteration order.
        for (String key : params.keySet()) {
            if (params.get(key) instanceof byte[]) {
                res.append("\n\t\t").append(key).append(" = ").append(ByteUtils.toHexString((byte[]) params.get(key)));
            } else {
                res.append("\n\t\t").append(key).append(" = ").append(params.get(key));
            }
        }
        return "PacketData{\n\t" + command + res;
    }
}
