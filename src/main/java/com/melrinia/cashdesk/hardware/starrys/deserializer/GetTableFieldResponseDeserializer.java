/*
 * Gson deserializer that turns a JSON object with Table, Row, Field, ValueType and Value members
 * into a TableFieldResponse: ValueType 4 keeps Value as a string, any other type reads it as a
 * long, and a JSON null Value gives a response built from 0 and null.
 */
package com.melrinia.cashdesk.hardware.starrys.deserializer;

import com.melrinia.cashdesk.hardware.starrys.response.TableFieldResponse;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public class GetTableFieldResponseDeserializer implements JsonDeserializer<TableFieldResponse> {
    @Override
    public TableFieldResponse deserialize(JsonElement json, Type envelopType, JsonDeserializationContext context) {
        // Gson's getAsJsonPrimitive returns null for an absent member, so a missing Table, Row,
        // Field or ValueType fails here with a NullPointerException.
        Long table = json.getAsJsonObject().getAsJsonPrimitive("Table").getAsLong();
        Long row = json.getAsJsonObject().getAsJsonPrimitive("Row").getAsLong();
        Long field = json.getAsJsonObject().getAsJsonPrimitive("Field").getAsLong();
        Long valueType = json.getAsJsonObject().getAsJsonPrimitive("ValueType").getAsLong();

        // The four members above are read before this check, so they must be present even when
        // Value is null.
        if (json.getAsJsonObject().get("Value").isJsonNull()) {
            return new TableFieldResponse(0L, null);
        }
        JsonPrimitive value = json.getAsJsonObject().getAsJsonPrimitive("Value");

        // The Long unboxes for the comparison with 4.
        if (valueType == 4) { return new TableFieldResponse(table, row, field, valueType, value.getAsString()); }
        else return new TableFieldResponse(table, row, field, valueType, value.getAsLong());
    }
}
