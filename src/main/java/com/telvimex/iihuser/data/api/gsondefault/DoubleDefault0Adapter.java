/*
 * A Gson deserializer that turns an empty or literal "null" primitive into 0.0 and otherwise
 * parses the element as a double; text that is not a number fails as a JSON syntax error rather
 * than a raw NumberFormatException.
 */
package com.telvimex.iihuser.data.api.gsondefault;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * Reads an empty string or "null" in the JSON as 0 where a double is expected.
 */
public class DoubleDefault0Adapter implements JsonDeserializer<Double> {

    @Override
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonPrimitive() && (json.getAsString().isEmpty() || json.getAsString().equals("null"))) {
            return 0.0;
        }
        try {
            // A string "2.5" gives 2.5, while "abc" or true throws NumberFormatException, which is
            // rethrown below as JsonSyntaxException.
            return json.getAsDouble();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
