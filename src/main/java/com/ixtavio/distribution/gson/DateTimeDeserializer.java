/*
 * Turns a JSON string into a Joda DateTime by choosing a parser from the text's shape. The compact
 * 17-character form goes to DateUtils.parseDateTime, and every other form goes to
 * DateConverters.parseIsoDateTime after its space is turned into 'T'.
 */
package com.ixtavio.distribution.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import app.stockin.codec.DateConverters;
import app.util.DateUtils;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

/**
 * Reads the server's date texts: yyyyMMdd'T'HH:mm:ss, yyyy-MM-dd HH:mm:ss, yyyy-MM-dd'T'HH:mm:ss
 * and yyyy-MM-dd. Empty text gives null.
 */
public class DateTimeDeserializer implements JsonDeserializer<DateTime> {

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The text is trimmed first, so whitespace-only text also gives null.
        String text = json.getAsString().trim();
        if (text.isEmpty())
            return null;
        try {
            // yyyyMMdd'T'HH:mm:ss is 8 digits, then T, then 8 characters, so it has length 17 with
            // T at index 8; the dashed forms never have T at index 8.
            if (text.length() == 17 && text.charAt(8) == 'T')
                return DateUtils.parseDateTime(text);
            return DateConverters.parseIsoDateTime(text.replace(' ', 'T'));
        } catch (IllegalArgumentException e) {
            // A parse failure leaves as a JsonParseException that carries the raw text, so Gson's
            // error shows which value failed.
            throw new JsonParseException(text, e);
        }
    }
}
