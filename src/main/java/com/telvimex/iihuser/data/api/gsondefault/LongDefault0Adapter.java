/*
 * A Gson deserializer that turns an empty or literal "null" primitive into 0L and otherwise reads
 * a long; text that is not an integer fails as a JSON syntax error rather than a raw
 * NumberFormatException.
 */
package com.telvimex.iihuser.data.api.gsondefault;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * Reads an empty string or "null" in the JSON as 0 where a long is expected.
 */
public class LongDefault0Adapter implements JsonDeserializer<Long> {

    @Override
    public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonPrimitive() && (json.getAsString().isEmpty() || json.getAsString().equals("null"))) {
            return 0L;
        }
        try {
            // The string "7" gives 7, but the string "12.5" fails Long.parseLong and is rethrown
            // below as JsonSyntaxException.
            return json.getAsLong();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
