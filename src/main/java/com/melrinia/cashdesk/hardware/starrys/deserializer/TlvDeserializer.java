/*
 * Gson deserializer that builds a typed Tlv from a JSON object with TagType, TagID and Value.
 * TagType chooses both the Tlv's generic type and how Value is read, and "stlv" nests a JSON array
 * of further Tlv objects that is handed back to the Gson context. The tag id and type are set only
 * after a value type has matched.
 */
package com.melrinia.cashdesk.hardware.starrys.deserializer;

import com.melrinia.cashdesk.hardware.starrys.logger.Logger;
import com.melrinia.cashdesk.hardware.starrys.tlv.Tlv;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class TlvDeserializer implements JsonDeserializer<Tlv> {

    @Override
    public Tlv deserialize(JsonElement json, Type envelopType, JsonDeserializationContext context)
    {
        Tlv tlv = null;
        JsonPrimitive tagType = json.getAsJsonObject().getAsJsonPrimitive("TagType");
        JsonPrimitive tagID = json.getAsJsonObject().getAsJsonPrimitive("TagID");
        // Only "stlv" reads Value as an array; for every other tag type Value must be a JSON
        // primitive, or Gson throws a ClassCastException.
        JsonElement value = "stlv".equals(tagType.getAsString()) ?
                json.getAsJsonObject().getAsJsonArray("Value") :
                json.getAsJsonObject().getAsJsonPrimitive("Value");

        switch (tagType.getAsString()) {
            case "byte[]":
                tlv = new Tlv<byte[]>();
                ((Tlv<byte[]>)tlv).setValue(value.getAsString().getBytes());
                break;
            case "string":
                tlv = new Tlv<String>();
                ((Tlv<String>)tlv).setValue(value.getAsString());
                break;
            case "unixtime":
                tlv = new Tlv<Calendar>();
                try {
                    Calendar cal = Calendar.getInstance();
                    // With the Z pattern, the offset must be numeric, as in +0300; a parse failure
                    // is only logged, leaving a Tlv with no value but with its tag id and type
                    // set.
                    cal.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(value.getAsString()));
                    ((Tlv<Calendar>)tlv).setValue(cal);
                } catch (ParseException ex) {
                    Logger.getInstance().log(ex);
                }
                break;
            // These five tag names all fall through to the same Integer-valued Tlv.
            case "money":
            case "uint32":
            case "unit16":
            case "qry":
            case "rate":
                tlv = new Tlv<Integer>();
                ((Tlv<Integer>)tlv).setValue(value.getAsInt());
                break;
            case "byte":
                tlv = new Tlv<Byte>();
                ((Tlv<Byte>)tlv).setValue(value.getAsByte());
                break;
            // Each element of the array goes through context.deserialize as a Tlv.
            case "stlv":
                tlv = new Tlv<ArrayList<Tlv>>();

                ((Tlv<ArrayList<Tlv>>)tlv).setValue(
                        context.deserialize(value, new TypeToken<ArrayList<Tlv>>(){}.getType())
                );
        }

        if (tlv == null){
            //используем тип tag чтобы задать тип объекта Tlv
            //если мы сюда дошли, то пришел неизвестный нам tagType
            return null;
        }

        tlv.setTagId(tagID.getAsInt());
        tlv.setTagType(tagType.getAsString());
        return tlv;
    }
}
